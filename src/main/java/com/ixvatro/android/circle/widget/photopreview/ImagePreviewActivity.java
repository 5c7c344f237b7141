/*
 * Shows the ImageInfo list from the intent as swipeable full-screen pages, starting at the
 * CURRENT_ITEM index (default 0), with a "page/total" counter. Each bigImageUrl is first turned
 * into a full address, and the adapter then loads those URLs. A tap on a page finishes the
 * activity, and finish is overridden so it closes with no exit animation.
 */
package com.ixvatro.android.circle.widget.photopreview;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ixvatro.android.circle.R;
import com.ixvatro.android.circle.largerMap.PhotoGalleryAdapter;
import com.ixvatro.android.common.BaseActivity;
import com.ixvatro.android.config.ConfigurationImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen preview of the "IMAGE_INFO" list (ImageInfo), opened at "CURRENT_ITEM". A tap closes
 * it without a transition.
 */
public class ImagePreviewActivity extends BaseActivity {
    public static final String IMAGE_INFO = "IMAGE_INFO";
    public static final String CURRENT_ITEM = "CURRENT_ITEM";
    ViewPager mViewPager;
    TextView tvIndex;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, which applies the status bar colour.
        setSystemBarColor(R.color.cm_transparent);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_gallery);
        mViewPager = findViewById(R.id.photo_gallery_view_pager);
        tvIndex = findViewById(R.id.photo_gallery_tv_index);
        List<ImageInfo> imageInfo = (List<ImageInfo>) getIntent().getSerializableExtra(IMAGE_INFO);
        int current = getIntent().getIntExtra(CURRENT_ITEM, 0);
        final List<String> urls = new ArrayList<>();
        for (ImageInfo info : imageInfo) {
            // A null URL becomes "", which does not start with "http" and so ends up as the bare
            // media base URL.
            String url = info.bigImageUrl == null ? "" : info.bigImageUrl;
            urls.add(url.startsWith("http") ? url : ConfigurationImpl.get().getApiLoadImage() + url);
        }
        mViewPager.setAdapter(new PhotoGalleryAdapter(urls, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based, so position 2 of 5 images shows "3/5".
                tvIndex.setText((position + 1) + "/" + urls.size());
            }
        });
        // false jumps straight to the page with no scroll animation.
        mViewPager.setCurrentItem(current, false);
        // Sets the counter for the opening page directly, e.g. current 0 with 4 images shows
        // "1/4", in case no page change is reported for it.
        tvIndex.setText((current + 1) + "/" + urls.size());
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish so the activity closes with no transition, whether it
        // closes from the tap handler or another finish call.
        overridePendingTransition(0, 0);
    }
}
