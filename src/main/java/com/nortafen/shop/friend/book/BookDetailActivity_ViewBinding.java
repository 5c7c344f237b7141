/*
 * Connects BookDetailActivity to its layout with ButterKnife. The constructor looks up each
 * required view under the given root, casts it to the type of the matching activity field and
 * assigns it. The avatar, area row, remark, home button and send button also get debouncing click
 * listeners, and all of them forward to target.OnClick. The one-argument constructor uses the
 * window's decor view as the root. unbind nulls the activity fields, detaches every listener, and
 * may run only once.
 */
package com.nortafen.shop.friend.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvatro.android.widget.circleImageView.CircleImageView;
import com.nortafen.shop.R;

public class BookDetailActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null here is how a second unbind call is detected.
     */
    private BookDetailActivity target;
    /**
     * Views with listeners are kept here so that unbind can still detach them after the activity's
     * fields have been nulled. The home and send buttons have no activity field, so they exist
     * only here.
     */
    private View ivAvatarView;
    private View llAreaView;
    private View tvRemarkView;
    private View btnHomeView;
    private View btnSendView;

    @UiThread
    public BookDetailActivity_ViewBinding(BookDetailActivity target) {
        // Searches the whole window, so the activity's content view must already be set when
        // binding happens; onCreate calls setContentView before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookDetailActivity_ViewBinding(final BookDetailActivity target, View view) {
        this.target = target;

        View view1;
        // Looks the view up under the given root. ButterKnife fails at bind time, quoting this
        // description, if the layout lacks the id.
        view1 = Utils.findRequiredView(view, R.id.book_detail_iv_avatar, "field 'ivAvatar' and method 'OnClick'");
        target.ivAvatar = Utils.castView(view1, R.id.book_detail_iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        ivAvatarView = view1;
        // The debouncing listener drops a click that follows another one too closely, so a double
        // tap cannot start two screens.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // These views are only assigned to fields and get no click listener.
        target.ivSex = Utils.findRequiredViewAsType(view, R.id.book_detail_iv_sex, "field 'ivSex'", ImageView.class);
        target.tvArea = Utils.findRequiredViewAsType(view, R.id.book_detail_tv_area, "field 'tvArea'", TextView.class);
        target.tvID = Utils.findRequiredViewAsType(view, R.id.book_detail_tv_id, "field 'tvID'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(view, R.id.book_detail_tv_name, "field 'tvName'", TextView.class);
        target.tvNick = Utils.findRequiredViewAsType(view, R.id.book_detail_tv_nick, "field 'tvNick'", TextView.class);
        View view2;
        view2 = Utils.findRequiredView(view, R.id.book_detail_ll_area, "field 'llArea' and method 'OnClick'");
        target.llArea = Utils.castView(view2, R.id.book_detail_ll_area, "field 'llArea'", LinearLayout.class);
        llAreaView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        View view3;
        view3 = Utils.findRequiredView(view, R.id.book_detail_tv_remark, "field 'tvRemark' and method 'OnClick'");
        target.tvRemark = Utils.castView(view3, R.id.book_detail_tv_remark, "field 'tvRemark'", TextView.class);
        tvRemarkView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        
        View view4;
        // Only the click matters for this button, so it is kept in a local field and nothing is
        // assigned to the activity.
        view4 = Utils.findRequiredView(view, R.id.book_detail_btn_home, "method 'OnClick'");
        btnHomeView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        
        View view5;
        view5 = Utils.findRequiredView(view, R.id.book_detail_btn_send, "method 'OnClick'");
        btnSendView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BookDetailActivity target = this.target;
        // A second unbind call throws instead of clearing the views a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.ivAvatar = null;
        target.ivSex = null;
        target.tvArea = null;
        target.tvID = null;
        target.tvName = null;
        target.tvNick = null;
        target.llArea = null;
        target.tvRemark = null;
        // Detaches each listener before dropping the reference, so a view that outlives this
        // binding no longer calls into the activity.
        ivAvatarView.setOnClickListener(null);
        ivAvatarView = null;
        llAreaView.setOnClickListener(null);
        llAreaView = null;
        tvRemarkView.setOnClickListener(null);
        tvRemarkView = null;
        btnHomeView.setOnClickListener(null);
        btnHomeView = null;
        btnSendView.setOnClickListener(null);
        btnSendView = null;
    }
}
