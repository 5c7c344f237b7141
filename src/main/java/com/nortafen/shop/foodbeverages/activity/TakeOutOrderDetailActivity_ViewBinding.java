/*
 * Connects the order-detail activity's view fields to the views in its layout, and sends taps on
 * six clickable views to the activity's single onViewClicked handler. The constructor looks up
 * each view by id, casts it to the field's type and stores it on the activity. For each clickable
 * view it also keeps the view in a private field and attaches a debouncing listener. unbind
 * reverses all of this: it clears every field it set on the activity and detaches every listener,
 * and it may run only once per binding.
 */
package com.nortafen.shop.foodbeverages.activity;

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

public class TakeOutOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private TakeOutOrderDetailActivity target;

  /**
   * The five views from here to expressView are the same objects stored in the activity's fields.
   * They are kept here so unbind can detach their listeners after the activity's fields are
   * nulled.
   */
  private View cancelView;

  private View urgeView;

  private View userPhoneView;

  private View repayView;

  private View expressView;

  /**
   * The phone icon has no field on the activity, so this is the only reference this class holds to
   * it.
   */
  private View phoneView;

  /**
   * Binds against the window's decor view, so lookups search all the content the activity has set.
   * If this runs before setContentView, the ids are not found and the required lookups throw.
   */
  @UiThread
  public TakeOutOrderDetailActivity_ViewBinding(TakeOutOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. A missing id or a view of the wrong type throws at once, and
   * the quoted text names the field or method in that error message.
   */
  @UiThread
  public TakeOutOrderDetailActivity_ViewBinding(final TakeOutOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvState = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_state, "field 'tvState'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_content, "field 'tvContent'", TextView.class);
    // Each clickable view is fetched untyped first. The same object is then cast into the
    // activity's field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.order_detail_tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.order_detail_tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // The debouncing listener ignores taps that arrive before the re-enable it posts to the main
    // thread has run. A quick double tap on cancel therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same handler with the tapped view, so onViewClicked must tell
        // them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_tv_urge, "field 'tvUrge' and method 'onViewClicked'");
    target.tvUrge = Utils.castView(view, R.id.order_detail_tv_urge, "field 'tvUrge'", TextView.class);
    urgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSendAvatar = Utils.findRequiredViewAsType(source, R.id.order_detail_iv_send, "field 'ivSendAvatar'", RoundedImageView.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_send_name, "field 'tvSendName'", TextView.class);
    target.rlSend = Utils.findRequiredViewAsType(source, R.id.order_detail_rl_send, "field 'rlSend'", LinearLayout.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.order_detail_rv, "field 'rvGoodsList'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_price, "field 'tvPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_number, "field 'tvNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_biz_name, "field 'tvName'", TextView.class);
    // The map view is only looked up here. Nothing in this class forwards lifecycle calls to it.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.order_detail_mapView, "field 'mMapView'", MapView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_fee, "field 'tvFee'", TextView.class);
    target.rlFee = Utils.findRequiredViewAsType(source, R.id.order_detail_rv_fee, "field 'rlFee'", LinearLayout.class);
    target.llBot = Utils.findRequiredViewAsType(source, R.id.bot, "field 'llBot'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.item_home_order_tv_user_name, "field 'tvUserName'", TextView.class);
    // The user's phone text is both a bound field and a click target, and its tap goes through the
    // same handler as the buttons.
    view = Utils.findRequiredView(source, R.id.item_home_order_tv_user_phone, "field 'tvUserPhone' and method 'onViewClicked'");
    target.tvUserPhone = Utils.castView(view, R.id.item_home_order_tv_user_phone, "field 'tvUserPhone'", TextView.class);
    userPhoneView = view;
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
    repayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.canju = Utils.findRequiredViewAsType(source, R.id.canju, "field 'canju'", TextView.class);
    target.tvInvoiceHead = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_invoiceHead, "field 'tvInvoiceHead'", TextView.class);
    target.tvInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_invoiceNumber, "field 'tvInvoiceNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_detail_tv_express, "field 'orderDetailTvExpress' and method 'onViewClicked'");
    target.orderDetailTvExpress = Utils.castView(view, R.id.order_detail_tv_express, "field 'orderDetailTvExpress'", TextView.class);
    expressView = view;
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
    // Bound for its click only, so the description names just the method. A missing icon still
    // throws here.
    view = Utils.findRequiredView(source, R.id.order_detail_iv_phone, "method 'onViewClicked'");
    phoneView = view;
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
    TakeOutOrderDetailActivity target = this.target;
    // A second unbind, or one after the bindings were cleared, fails here rather than clearing
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means any later unbind call hits the check above, even
    // if a step below throws.
    this.target = null;

    // Nulling the fields lets the activity drop its references to the view tree once the screen is
    // torn down.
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
    target.canju = null;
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

    // Each listener reaches the activity through the captured target, so it is removed before its
    // view reference is dropped. This list must match the six clickable views set up in the
    // constructor, or a leftover listener keeps the activity reachable from the view.
    cancelView.setOnClickListener(null);
    cancelView = null;
    urgeView.setOnClickListener(null);
    urgeView = null;
    userPhoneView.setOnClickListener(null);
    userPhoneView = null;
    repayView.setOnClickListener(null);
    repayView = null;
    expressView.setOnClickListener(null);
    expressView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
