// Stand-in for omadahealth SwipyRefreshLayout (no registry serves the library): wraps one scrolling
// child. Pulling down past its top (or up past its bottom), where the direction allows, shows a
// spinner at that edge and calls onRefresh with the edge pulled.
package com.omadahealth.github.swipyrefreshlayout.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A FrameLayout that watches touches on its one scrolling child and, after a long enough pull at
 * an allowed edge, shows a spinner at that edge and reports the edge. Unlike the library, no
 * circle follows the finger during the pull; the spinner only appears after release, with no
 * animation in or out.
 */
public class SwipyRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    private final ProgressBar spinner;
    private final int pullDistance;
    private final int touchSlop;
    private SwipyRefreshLayoutDirection direction = SwipyRefreshLayoutDirection.TOP;
    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;
    private boolean dragging;

    public SwipyRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = Math.round(64 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        spinner.setVisibility(GONE);
        addView(spinner, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    /**
     * Only the first colour is used, as a fixed tint; the library cycles its spinner through all
     * the given colours.
     */
    public void setColorSchemeColors(int... colors) {
        if (colors.length > 0) {
            spinner.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setDirection(SwipyRefreshLayoutDirection direction) {
        this.direction = direction;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        spinner.setVisibility(refreshing ? VISIBLE : GONE);
        if (refreshing) {
            spinner.bringToFront();
        }
    }

    /** The scrolling child: the first child that is not the spinner. */
    private View getTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != spinner) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private boolean allows(SwipyRefreshLayoutDirection edge) {
        return direction == SwipyRefreshLayoutDirection.BOTH || direction == edge;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    /** Also sees the gesture when no child took it. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return isEnabled() && !refreshing && getTarget() != null;
    }

    /** Follows a vertical pull; returns whether it has become a refresh drag. */
    private boolean track(MotionEvent ev) {
        View target = getTarget();
        if (!isEnabled() || refreshing || target == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && allows(SwipyRefreshLayoutDirection.TOP) && !target.canScrollVertically(-1)) {
                    dragging = true;
                } else if (dy < -touchSlop && allows(SwipyRefreshLayoutDirection.BOTTOM) && !target.canScrollVertically(1)) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    release(ev.getY() - downY);
                }
                dragging = false;
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    /** A pull at least pullDistance long refreshes from the edge it was pulled at. */
    private void release(float dy) {
        if (Math.abs(dy) < pullDistance) {
            return;
        }
        SwipyRefreshLayoutDirection edge = dy > 0 ? SwipyRefreshLayoutDirection.TOP : SwipyRefreshLayoutDirection.BOTTOM;
        if (!allows(edge)) {
            return;
        }
        LayoutParams lp = (LayoutParams) spinner.getLayoutParams();
        lp.gravity = (edge == SwipyRefreshLayoutDirection.TOP ? Gravity.TOP : Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL;
        spinner.setLayoutParams(lp);
        setRefreshing(true);
        if (listener != null) {
            listener.onRefresh(edge);
        }
    }
}
