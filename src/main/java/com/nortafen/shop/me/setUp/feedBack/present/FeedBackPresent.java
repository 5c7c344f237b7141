/*
 * Presenter contract with one action, feedBack, alongside the lifecycle calls inherited from
 * IBasePresent.
 */
package com.nortafen.shop.me.setUp.feedBack.present;

import com.ixvatro.android.common.IBasePresent;

public interface FeedBackPresent extends IBasePresent {

    void feedBack();

}
