package com.nortafen.shop.me.message.system.present;

import com.ixvatro.android.common.IBasePresent;

/**
 * Detail screen presenter; adds nothing beyond IBasePresent.
 */
public interface MessageDetailPresent extends IBasePresent {

}
