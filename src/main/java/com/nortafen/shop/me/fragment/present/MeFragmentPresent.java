/*
 * Presenter contract for the me screen: upload an image and open or close the shop.
 */
package com.nortafen.shop.me.fragment.present;

import com.ixvatro.android.common.IBasePresent;

public interface MeFragmentPresent extends IBasePresent {
    void uploadIcon(String path);

    void openShop();

    void closeShop();
}
