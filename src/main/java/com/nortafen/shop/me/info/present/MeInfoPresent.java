/*
 * Presenter contract for the profile screen: sex, avatar and name edits plus the base lifecycle.
 */
package com.nortafen.shop.me.info.present;

import com.ixvatro.android.common.IBasePresent;

public interface MeInfoPresent extends IBasePresent {

    void uploadSex(String sex);

    void uploadIcon(String path);

    void updateMeInfo();

}
