/*
 * Supplies one ImageView per URL to a ViewPager, loaded by Glide and fitted to the screen. Each
 * page gets its own GestureDetector. A confirmed single tap goes to the listener passed in, and a
 * double tap switches the view between normal size and ZOOM around the tapped point. Pages are
 * plain views, added in instantiateItem and removed in destroyItem.
 */
package com.ixvatro.android.circle.largerMap;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvatro.android.circle.R;

import java.util.List;

/**
 * One full-screen image per page. A tap reports to the listener; a double tap zooms the page to
 * twice its size and back.
 */
public class PhotoGalleryAdapter extends PagerAdapter {
    /**
     * The scale that a double tap switches to from normal size.
     */
    private static final float ZOOM = 2f;
    private final List<String> mUrls;
    private final View.OnClickListener mOnTapListener;

    public PhotoGalleryAdapter(List<String> urls, View.OnClickListener onTapListener) {
        this.mUrls = urls;
        this.mOnTapListener = onTapListener;
    }

    @Override
    public int getCount() {
        return mUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        final GestureDetector detector = new GestureDetector(container.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event keeps the rest of the gesture coming to the detector;
                // returning false would end delivery after ACTION_DOWN.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only once a double tap is ruled out, so a double tap zooms without also
                // closing the gallery.
                if (mOnTapListener != null) {
                    mOnTapListener.onClick(imageView);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A scale above 1 means the page is zoomed, so the tap resets it to 1; at 1 it
                // goes to ZOOM (2).
                float scale = imageView.getScaleX() > 1f ? 1f : ZOOM;
                // Putting the pivot at the finger keeps the tapped point in place while scaling.
                imageView.setPivotX(e.getX());
                imageView.setPivotY(e.getY());
                imageView.setScaleX(scale);
                imageView.setScaleY(scale);
                return true;
            }
        });
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
        // The same default image shows while loading and on failure.
        Glide.with(container.getContext()).load(mUrls.get(position))
                .apply(new RequestOptions().fitCenter().placeholder(R.mipmap.img_default).error(R.mipmap.img_default))
                .into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key from instantiateItem is the view, so it can be removed directly.
        container.removeView((View) object);
    }
}
