/*
 * Works from two sides: as layout manager it sees layouts, scroll steps and scroll state, and as a
 * child-attach listener on its RecyclerView it sees pages leave. mCurrentPosition links them: the
 * first layout with children sets it to 0 and fires onInitComplete, and each idle snap onto a
 * different position updates it and fires onPageSelected. mDrift is written on every scroll step
 * and read when a view detaches, giving onPageRelease its direction.
 */
package com.ixvatro.android.circle.videoPlay.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A LinearLayoutManager that snaps one full-size item per page, like a ViewPager, and reports the
 * first page, each newly settled page and each page that leaves the screen.
 */
public class PagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {
    /**
     * Attached in onAttachedToWindow; when scrolling goes idle it names the page that was settled
     * on.
     */
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mOnViewPagerListener;
    /**
     * Sign of the last scroll step: positive means towards the next page.
     */
    private int mDrift;
    /**
     * NO_POSITION until the first layout with children, which is also what keeps onInitComplete to
     * a single call.
     */
    private int mCurrentPosition = RecyclerView.NO_POSITION;

    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.mOnViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Both need the RecyclerView, so they are hooked here rather than in the constructor; the
        // attach listener is removed again on detach.
        mSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        view.removeOnChildAttachStateChangeListener(this);
        super.onDetachedFromWindow(view, recycler);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // The first layout that has items shows page 0.
        if (mCurrentPosition == RecyclerView.NO_POSITION && getChildCount() > 0) {
            mCurrentPosition = 0;
            if (mOnViewPagerListener != null) {
                // Passes the view at position 0, or null when that position is not laid out.
                mOnViewPagerListener.onInitComplete(findViewByPosition(0));
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        View snapView = mSnapHelper.findSnapView(this);
        if (snapView == null) {
            return;
        }
        int position = getPosition(snapView);
        // Settling back on the same page fires nothing; a short drag that snaps back to page 3
        // leaves mCurrentPosition at 3.
        if (position != mCurrentPosition) {
            mCurrentPosition = position;
            if (mOnViewPagerListener != null) {
                // The flag marks the last item; with 10 items it is true only for position 9.
                mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1, snapView);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only the sign of this step is used later.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        if (mOnViewPagerListener != null) {
            // Zero drift counts as forward.
            mOnViewPagerListener.onPageRelease(mDrift >= 0, getPosition(view), view);
        }
    }
}
