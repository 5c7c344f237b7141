/*
 * Wires each view field of an OrderDetailActivity to the view with a matching id under a source
 * view, and sends clicks on six views to the activity's onViewClicked. unbind undoes all of this.
 * The one-argument constructor searches from the activity window's decor view. The two-argument
 * constructor does every lookup and keeps each clickable view in a field of this class so that
 * unbind can later detach its listener. Every lookup is required, so a layout missing any of these
 * ids makes construction fail. unbind works once; the next call throws.
 */
package com.nortafen.shop.home.orderDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ixvatro.android.widget.BCScrollGridView;
import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.nortafen.shop.R;
import com.nortafen.shop.widget.MapContainer;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the activity. It is set to null there, and that null is how a
     * repeated unbind is detected.
     */
    private OrderDetailActivity target;
    /**
     * The six View fields below hold the clickable views purely so unbind can remove their
     * listeners. ivPhoneView has no matching field on the activity.
     */
    private View tvCancelView;
    private View tvUrgeView;
    private View tvUserPhoneView;
    private View tvRepayView;
    private View tvExpressView;
    private View ivPhoneView;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Searching from the decor view covers the whole window, so the activity's content view
        // must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view. findRequiredView is called first and castView after it,
        // so a failure message names both the field and the onViewClicked method.
        View view;
        target.tvState = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_state, "field 'tvState'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.order_detail_tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.order_detail_tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        // ButterKnife's debouncing listener lets a fast double tap reach doClick only once,
        // because a second click arriving before the main thread's next message is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six handlers call the same method, so onViewClicked has to tell them apart
                // by the id of the view it receives.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_detail_tv_urge, "field 'tvUrge' and method 'onViewClicked'");
        target.tvUrge = Utils.castView(view, R.id.order_detail_tv_urge, "field 'tvUrge'", TextView.class);
        tvUrgeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The view types must match, for example RoundedImageView here; a view of another class
        // fails the cast inside the lookup.
        target.ivSendAvatar = Utils.findRequiredViewAsType(source, R.id.order_detail_iv_send, "field 'ivSendAvatar'", RoundedImageView.class);
        target.tvSendName = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_send_name, "field 'tvSendName'", TextView.class);
        target.rlSend = Utils.findRequiredViewAsType(source, R.id.order_detail_rl_send, "field 'rlSend'", LinearLayout.class);
        target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.order_detail_rv, "field 'rvGoodsList'", RecyclerView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_price, "field 'tvPrice'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_number, "field 'tvNumber'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_time, "field 'tvTime'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_biz_name, "field 'tvName'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.order_detail_mapView, "field 'mMapView'", MapView.class);
        target.tvFee = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_fee, "field 'tvFee'", TextView.class);
        target.rlFee = Utils.findRequiredViewAsType(source, R.id.order_detail_rv_fee, "field 'rlFee'", LinearLayout.class);
        target.llBot = Utils.findRequiredViewAsType(source, R.id.bot, "field 'llBot'", LinearLayout.class);
        // findViewById-style lookups search every descendant of source, so ids with other
        // prefixes, such as these item_home_order ones, are found wherever they sit in the view
        // tree.
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.item_home_order_tv_user_name, "field 'tvUserName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_home_order_tv_user_phone, "field 'tvUserPhone' and method 'onViewClicked'");
        target.tvUserPhone = Utils.castView(view, R.id.item_home_order_tv_user_phone, "field 'tvUserPhone'", TextView.class);
        tvUserPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.item_home_order_tv_user_address, "field 'tvUserAddress'", TextView.class);
        target.ivUrge = Utils.findRequiredViewAsType(source, R.id.order_detail_iv_urge_state, "field 'ivUrge'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.order_detail_tv_repay, "field 'tvRepay' and method 'onViewClicked'");
        target.tvRepay = Utils.castView(view, R.id.order_detail_tv_repay, "field 'tvRepay'", TextView.class);
        tvRepayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back_goods views are also required, so the layout must contain them even when the
        // order has no returned goods.
        target.tvReasonRefund = Utils.findRequiredViewAsType(source, R.id.back_goods_tv_reasonRefund, "field 'tvReasonRefund'", TextView.class);
        target.gvGoods = Utils.findRequiredViewAsType(source, R.id.back_goods_gv, "field 'gvGoods'", BCScrollGridView.class);
        target.llGoodsAll = Utils.findRequiredViewAsType(source, R.id.back_goods_all, "field 'llGoodsAll'", LinearLayout.class);
        target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_refuse, "field 'tvRefuse'", TextView.class);
        target.tvRefuse1 = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_refuse1, "field 'tvRefuse1'", TextView.class);
        target.llRefuse = Utils.findRequiredViewAsType(source, R.id.order_detail_rv_refuse, "field 'llRefuse'", LinearLayout.class);
        target.tvActivity = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_activity, "field 'tvActivity'", TextView.class);
        target.rlActivity = Utils.findRequiredViewAsType(source, R.id.order_detail_rl_activity, "field 'rlActivity'", LinearLayout.class);
        target.llRemark = Utils.findRequiredViewAsType(source, R.id.order_detail_ll_remark, "field 'llRemark'", LinearLayout.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_remark, "field 'tvRemark'", TextView.class);
        target.tvInvoiceHead = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_invoiceHead, "field 'tvInvoiceHead'", TextView.class);
        target.tvInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_invoiceNumber, "field 'tvInvoiceNumber'", TextView.class);
        // The error description names the field orderDetailTvExpress, while the view is stored in
        // tvExpressView here.
        view = Utils.findRequiredView(source, R.id.order_detail_tv_express, "field 'orderDetailTvExpress' and method 'onViewClicked'");
        target.orderDetailTvExpress = Utils.castView(view, R.id.order_detail_tv_express, "field 'orderDetailTvExpress'", TextView.class);
        tvExpressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.orderDetailTvExpressInfo = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_expressinfo, "field 'orderDetailTvExpressInfo'", TextView.class);
        target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapContainer.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.userNickName = Utils.findRequiredViewAsType(source, R.id.user_nick_name, "field 'userNickName'", TextView.class);
        target.tvUserDemo = Utils.findRequiredViewAsType(source, R.id.user_demo, "field 'tvUserDemo'", TextView.class);
        target.llShouhuoren = Utils.findRequiredViewAsType(source, R.id.ll_shouhuoren, "field 'llShouhuoren'", LinearLayout.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.llDispatching = Utils.findRequiredViewAsType(source, R.id.order_detail_rv_dispatching, "field 'llDispatching'", LinearLayout.class);
        target.tvDispatching = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_dispatching, "field 'tvDispatching'", TextView.class);
        // Only a click listener is attached here and no field is assigned, so the description
        // mentions just the method; the view is still required.
        view = Utils.findRequiredView(source, R.id.order_detail_iv_phone, "method 'onViewClicked'");
        ivPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is cleared before anything else, so a
        // second call reaches the null check and throws instead of clearing twice.
        OrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting these fields to null drops the activity's references to its views; the activity
        // must not use any of them after unbind.
        target.tvState = null;
        target.tvContent = null;
        target.tvCancel = null;
        target.tvUrge = null;
        target.ivSendAvatar = null;
        target.tvSendName = null;
        target.rlSend = null;
        target.rvGoodsList = null;
        target.tvPrice = null;
        target.tvNumber = null;
        target.tvTime = null;
        target.tvName = null;
        target.mMapView = null;
        target.tvFee = null;
        target.rlFee = null;
        target.llBot = null;
        target.tvUserName = null;
        target.tvUserPhone = null;
        target.tvUserAddress = null;
        target.ivUrge = null;
        target.tvRepay = null;
        target.tvReasonRefund = null;
        target.gvGoods = null;
        target.llGoodsAll = null;
        target.tvRefuse = null;
        target.tvRefuse1 = null;
        target.llRefuse = null;
        target.tvActivity = null;
        target.rlActivity = null;
        target.llRemark = null;
        target.tvRemark = null;
        target.tvInvoiceHead = null;
        target.tvInvoiceNumber = null;
        target.orderDetailTvExpress = null;
        target.orderDetailTvExpressInfo = null;
        target.mapContainer = null;
        target.scrollView = null;
        target.userNickName = null;
        target.tvUserDemo = null;
        target.llShouhuoren = null;
        target.llAddress = null;
        target.llDispatching = null;
        target.tvDispatching = null;

        // Each listener is removed before the stored view is dropped, because the anonymous
        // handlers capture target. The stored View fields are the only way back to these views,
        // and for the phone icon no other reference exists at all.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvUrgeView.setOnClickListener(null);
        tvUrgeView = null;
        tvUserPhoneView.setOnClickListener(null);
        tvUserPhoneView = null;
        tvRepayView.setOnClickListener(null);
        tvRepayView = null;
        tvExpressView.setOnClickListener(null);
        tvExpressView = null;
        ivPhoneView.setOnClickListener(null);
        ivPhoneView = null;
    }
}
