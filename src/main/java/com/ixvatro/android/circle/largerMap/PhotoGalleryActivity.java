/*
 * Shows a swipeable full-screen gallery built from a PhotoGalleryData, with a "current/total"
 * label. getUrls turns the data's paths into loadable strings. The adapter draws one page per
 * string and closes the activity on a tap, and a page listener keeps the label in step.
 */
package com.ixvatro.android.circle.largerMap;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ixvatro.android.circle.R;
import com.ixvatro.android.common.BaseActivity;

import java.util.List;

/**
 * Full-screen gallery of the PhotoGalleryData passed as the "Data" extra, opened at its index.
 * Swipe between images; a tap closes it.
 */
public class PhotoGalleryActivity extends BaseActivity {
    ViewPager mViewPager;
    TextView tvIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSystemBarColor(R.color.cm_transparent);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_gallery);
        mViewPager = findViewById(R.id.photo_gallery_view_pager);
        tvIndex = findViewById(R.id.photo_gallery_tv_index);
        PhotoGalleryData data = (PhotoGalleryData) getIntentData();
        final List<String> urls = data.getUrls();
        mViewPager.setAdapter(new PhotoGalleryAdapter(urls, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the third of five images reads "3/5".
                tvIndex.setText((position + 1) + "/" + urls.size());
            }
        });
        // Clamps the start index into the list: index 7 with 3 images opens the last one, shown as
        // "3/3", and a negative index opens the first.
        int index = Math.max(0, Math.min(data.index, urls.size() - 1));
        mViewPager.setCurrentItem(index, false);
        // The label is set directly because opening at the first page reports no page change to
        // the listener.
        tvIndex.setText((index + 1) + "/" + urls.size());
    }
}
