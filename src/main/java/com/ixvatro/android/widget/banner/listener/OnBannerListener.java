package com.ixvatro.android.widget.banner.listener;

/**
 * Click on a banner page; position is the index in the list given to setImages.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
