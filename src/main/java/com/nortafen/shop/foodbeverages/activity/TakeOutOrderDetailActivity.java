/*
 * Runs the take-out order screen as the view side of an OrderDetailPresent. onCreate binds the
 * layout; initView then reads the order number and cached login, sets up the map and builds the
 * presenter with this activity as its view; only after that does mPresent.onStart() begin loading.
 * The presenter fills the screen through the OrderDetailView setters, including the labels and
 * visibility of three action buttons. A tap is sent back to a presenter action, chosen by the
 * button's id and, for two buttons, by the label the presenter last set. The MapView gets the
 * activity's lifecycle calls, and order markers are drawn once their head pictures finish loading.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixvatro.android.circle.largerMap.PhotoGalleryActivity;
import com.ixvatro.android.circle.largerMap.PhotoGalleryData;
import com.ixvatro.android.utils.BCToolsUtil;
import com.ixvatro.android.widget.BCScrollGridView;
import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.nortafen.shop.R;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.home.OrderBackReasonActivity;
import com.nortafen.shop.home.orderDetail.entity.MakeInfoBean;
import com.nortafen.shop.home.orderDetail.entity.OrderDetailData;
import com.nortafen.shop.home.orderDetail.present.OrderDetailPresent;
import com.nortafen.shop.home.orderDetail.present.impl.OrderDetailPresentImpl;
import com.nortafen.shop.home.orderDetail.view.OrderDetailView;
import com.nortafen.shop.home.shop.shopDetail.HomeShopDetailActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.widget.MapContainer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 外卖订单详情: one take-out order of the restaurant, loaded by the order number in the intent
 * data. The order's states, buttons and map work as on the shop's order detail, through the same
 * presenter, whose requests go to the restaurant backend for a restaurant login. It adds the
 * delivery fee and the tableware the user asked for.
 */
@SuppressLint("SetTextI18n")
public class TakeOutOrderDetailActivity extends CommonActivity implements OrderDetailView {

    @BindView(R.id.order_detail_tv_state)
    TextView tvState;
    @BindView(R.id.order_detail_tv_content)
    TextView tvContent;
    /**
     * Button 1, driven by setBtn1V and setBtn1. What a tap does depends on the label text the
     * presenter last set.
     */
    @BindView(R.id.order_detail_tv_cancel)
    TextView tvCancel;
    /**
     * Button 2, driven by setBtn2V and setBtn2. As with button 1, its label chooses its action.
     */
    @BindView(R.id.order_detail_tv_urge)
    TextView tvUrge;
    @BindView(R.id.order_detail_iv_send)
    RoundedImageView ivSendAvatar;
    @BindView(R.id.order_detail_tv_send_name)
    TextView tvSendName;
    @BindView(R.id.order_detail_rl_send)
    LinearLayout rlSend;
    @BindView(R.id.order_detail_rv)
    RecyclerView rvGoodsList;
    @BindView(R.id.order_detail_price)
    TextView tvPrice;
    @BindView(R.id.order_detail_tv_number)
    TextView tvNumber;
    @BindView(R.id.order_detail_tv_time)
    TextView tvTime;
    @BindView(R.id.order_detail_tv_biz_name)
    TextView tvName;
    /**
     * The map view needs the activity's lifecycle forwarded. initView, onResume, onPause,
     * onSaveInstanceState and onDestroy each pass on their call.
     */
    @BindView(R.id.order_detail_mapView)
    MapView mMapView;
    @BindView(R.id.order_detail_tv_fee)
    TextView tvFee;
    @BindView(R.id.order_detail_rv_fee)
    LinearLayout rlFee;
    @BindView(R.id.bot)
    LinearLayout llBot;
    @BindView(R.id.item_home_order_tv_user_name)
    TextView tvUserName;
    @BindView(R.id.item_home_order_tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.item_home_order_tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.order_detail_iv_urge_state)
    ImageView ivUrge;
    /**
     * Button 3, driven by setBtn3V and setBtn3. A tap calls deliveredOrder whatever its label
     * says.
     */
    @BindView(R.id.order_detail_tv_repay)
    TextView tvRepay;
    @BindView(R.id.back_goods_tv_reasonRefund)
    TextView tvReasonRefund;
    @BindView(R.id.back_goods_gv)
    BCScrollGridView gvGoods;
    @BindView(R.id.back_goods_all)
    LinearLayout llGoodsAll;
    @BindView(R.id.order_detail_tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.order_detail_tv_refuse1)
    TextView tvRefuse1;
    @BindView(R.id.order_detail_rv_refuse)
    LinearLayout llRefuse;
    @BindView(R.id.order_detail_tv_activity)
    TextView tvActivity;
    @BindView(R.id.order_detail_rl_activity)
    LinearLayout rlActivity;
    /**
     * Container shared by the remark and both invoice lines. setRemark, setInvoiceHead and
     * setInvoiceNumber each make it visible, and this class only ever sets it to visible.
     */
    @BindView(R.id.order_detail_ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.order_detail_tv_remark)
    TextView tvRemark;
    /**
     * Shows the tableware text that setData fills in.
     */
    @BindView(R.id.canju)
    TextView canju;
    @BindView(R.id.order_detail_tv_invoiceHead)
    TextView tvInvoiceHead;
    @BindView(R.id.order_detail_tv_invoiceNumber)
    TextView tvInvoiceNumber;
    @BindView(R.id.order_detail_tv_express)
    TextView orderDetailTvExpress;
    @BindView(R.id.order_detail_tv_expressinfo)
    TextView orderDetailTvExpressInfo;
    @BindView(R.id.map_container)
    MapContainer mapContainer;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.user_nick_name)
    TextView userNickName;
    @BindView(R.id.user_demo)
    TextView tvUserDemo;
    @BindView(R.id.ll_shouhuoren)
    LinearLayout llShouhuoren;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.order_detail_rv_dispatching)
    LinearLayout llDispatching;
    @BindView(R.id.order_detail_tv_dispatching)
    TextView tvDispatching;

    /**
     * Created in initView. onCreate's mPresent.onStart() relies on initView having run first.
     */
    private OrderDetailPresent mPresent;
    /**
     * Starts as an empty LoginData and is replaced by the cached login when one exists, so the
     * field itself is never null when onViewClicked or setData reads it.
     */
    private LoginData loginData = new LoginData();
    /**
     * Taken from the intent data and handed to the presenter through getOrderId. It stays null
     * when the intent carries none.
     */
    private String orderNumber;
    /**
     * Taken from mMapView in initView. setMark's callbacks add markers to it and move its camera.
     */
    private AMap aMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_out_order_detail);
        ButterKnife.bind(this);
        // initView must come before mPresent.onStart(): it creates mPresent, and the presenter's
        // callbacks need the views, the map and the login in place.
        initView(savedInstanceState);
        mPresent.onStart();
    }

    private void initView(Bundle savedInstanceState) {
        // The MapView gets the saved state in its own onCreate before the map is used.
        mMapView.onCreate(savedInstanceState);
        mapContainer.setScrollView(scrollView);
        if (getIntentData() != null) {
            // The intent data is cast to String, so any other type there throws
            // ClassCastException.
            orderNumber = (String) getIntentData();
        }
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        // While a finger moves on the map the scroll view must not take the gesture.
        mMapView.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On MOVE, the map asks its parents, the scroll view included, not to intercept,
                // so dragging pans the map. UP and CANCEL hand the gesture back so the page can
                // scroll again.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mMapView.requestDisallowInterceptTouchEvent(false);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mMapView.requestDisallowInterceptTouchEvent(true);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event to the map itself; this listener only changes
                // who may intercept it.
                return false;
            }
        });
        aMap = mMapView.getMap();
        // The goods list and the back_goods grid are handed to the presenter before any data
        // arrives.
        mPresent = new OrderDetailPresentImpl(this);
        mPresent.attachRecyclerView(rvGoodsList);
        mPresent.attachGridView(gvGoods);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        mPresent.onDestroy();
    }

    /**
     * One handler serves all six ids. order_detail_iv_phone has no bound field and is reached only
     * here, where it calls tellSend.
     */
    @OnClick({R.id.order_detail_tv_cancel, R.id.order_detail_tv_urge, R.id.item_home_order_tv_user_phone,
            R.id.order_detail_tv_repay, R.id.order_detail_tv_express, R.id.order_detail_iv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_detail_iv_phone:
                mPresent.tellSend();
                break;
            case R.id.order_detail_tv_cancel:
                // The label decides the action: 拒单 calls businessRefuseTaking and any other text
                // calls agreeRefuseBack. The presenter's label and this literal must stay
                // identical.
                if (tvCancel.getText().toString().equals("拒单")) {
                    mPresent.businessRefuseTaking();
                } else {
                    mPresent.agreeRefuseBack();
                }
                break;
            case R.id.order_detail_tv_urge:
                // 接单 calls businessTaking only when the login's isOpen is exactly "1". A null or
                // any other value shows 您尚未开始营业 instead. Any label other than 接单 calls agreeBack.
                if (tvUrge.getText().toString().equals("接单")) {
                    if ("1".equals(loginData.isOpen)) {
                        mPresent.businessTaking();
                    } else {
                        showMessage("您尚未开始营业");
                    }
                } else {
                    mPresent.agreeBack();
                }
                break;
            case R.id.order_detail_tv_repay:
                mPresent.deliveredOrder();
                break;
            case R.id.item_home_order_tv_user_phone:
                mPresent.userPhone();
                break;
            default:
                // The express button belongs to express orders (orderType 4), which a take-out
                // order never is, so the presenter keeps it hidden.
                break;
        }
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    /**
     * The presenter loads the order by this value.
     */
    @Override
    public String getOrderId() {
        return orderNumber;
    }

    /**
     * Take-out orders carry no express company or express number, so this and getExpressNo both
     * return null.
     */
    @Override
    public String getExpressName() {
        return null;
    }

    @Override
    public String getExpressNo() {
        return null;
    }

    @Override
    public void showMsg(String msg) {
        showMessage(msg);
    }

    @Override
    public void showProgressBar() {
    }

    @Override
    public void hideProgressBar() {
    }

    @Override
    public void setData(OrderDetailData data) {
        // A pick-up order has no receiver and no delivery.
        if (data.deliveryType == 2) {
            llAddress.setVisibility(View.GONE);
            llShouhuoren.setVisibility(View.GONE);
            llDispatching.setVisibility(View.GONE);
            rlFee.setVisibility(View.GONE);
        } else {
            llDispatching.setVisibility(View.VISIBLE);
            // An empty or null dispatching or fee shows as ¥ 0. Otherwise the raw text is shown
            // unrounded: dispatching "5" becomes "¥ 5".
            tvDispatching.setText("¥ " + (TextUtils.isEmpty(data.dispatching) ? "0" : data.dispatching));
            rlFee.setVisibility(View.VISIBLE);
            tvFee.setText("¥ " + (TextUtils.isEmpty(data.fee) ? "0" : data.fee));
        }
        // Empty or null tableware shows 未选择.
        canju.setText(TextUtils.isEmpty(data.tableware) ? "未选择" : data.tableware);
        // The name comes from the cached login. setBizName writes the same view, so whichever of
        // the two runs last decides what shows.
        tvName.setText(loginData.busName);
    }

    @Override
    public void setReasonRefund(String reasonRefund, OrderDetailData data) {
        // An empty or null reason hides the whole refund block, its image grid included.
        if (TextUtils.isEmpty(reasonRefund)) {
            llGoodsAll.setVisibility(View.GONE);
        } else {
            llGoodsAll.setVisibility(View.VISIBLE);
            tvReasonRefund.setText(reasonRefund);
        }
    }

    @Override
    public void setState(String state) {
        tvState.setText(state);
    }

    @Override
    public void setContent(String content) {
        tvContent.setText(content);
    }

    @Override
    public void setTime(String time) {
        tvTime.setText(time);
    }

    @Override
    public void setOrderNumber(String number) {
        tvNumber.setText(number);
    }

    @Override
    public void setUserName(String realName, String sex) {
        tvUserName.setText(sex);
        userNickName.setText(realName);
    }

    @Override
    public void setUserPhone(String phone) {
        tvUserPhone.setText(phone);
    }

    @Override
    public void setUserImg(String headPic) {
    }

    @Override
    public void setUserAddress(String address) {
        // A null or empty address hides the line; any other text shows it.
        tvUserAddress.setVisibility(TextUtils.isEmpty(address) ? View.GONE : View.VISIBLE);
        tvUserAddress.setText(address);
    }

    @Override
    public void setUrge(int visibility) {
        ivUrge.setVisibility(visibility);
    }

    @Override
    public void setBotV(int visibility) {
        llBot.setVisibility(visibility);
    }

    @Override
    public void setMapBottom(int visibility) {
    }

    @Override
    public void setMap(int visibility) {
        mMapView.setVisibility(visibility);
    }

    @Override
    public void addMark(double latitude, double longitude, double acceptLatitude, double acceptLongitude,
                        String senderPic, String recipientsPic, String taking, String delivery) {
        // The accept point is marked first, with the delivery label and senderPic. The latitude
        // and longitude point follows, with the taking label and recipientsPic.
        List<MakeInfoBean> list = new ArrayList<>();
        list.add(new MakeInfoBean(acceptLatitude, acceptLongitude, delivery, senderPic, R.mipmap.head_portrait_default));
        list.add(new MakeInfoBean(latitude, longitude, taking, recipientsPic, R.mipmap.map_qishou_location));
        // Markers with a picture load it asynchronously, and each marker moves the camera when
        // drawn. The camera therefore ends on whichever marker finishes last, not necessarily the
        // second.
        for (MakeInfoBean bean : list) {
            setMark(bean.latitude, bean.longitude, bean.state, bean.img);
        }
    }

    @Override
    public void addMark2(Double latitude, Double longitude, String state, String recipientsPic) {
        setMark(latitude, longitude, state, recipientsPic);
    }

    /**
     * Puts a marker with the head picture at the point and moves the map there; without a picture
     * the default head is drawn.
     */
    @SuppressLint("InflateParams")
    private void setMark(double latitude, double longitude, final String state, String imgUrl) {
        final LatLng latLng = new LatLng(latitude, longitude);
        final MarkerOptions options = new MarkerOptions();
        options.title(state);
        options.position(latLng);
        // Inflated without a parent because it only becomes a bitmap icon and is never added to a
        // layout.
        final View view = getLayoutInflater().inflate(R.layout.map_head_view, null);
        final RoundedImageView imageView = view.findViewById(R.id.head);
        // With no picture path, the marker is drawn at once with the default head.
        if (TextUtils.isEmpty(imgUrl)) {
            imageView.setImageResource(R.mipmap.head_portrait_default);
            showMarker(options, view, latLng);
        } else {
            // The path is appended to a fixed image host. The marker is added only inside the load
            // callbacks, so it appears after the picture arrives or the load fails.
            Glide.with(this).load("http://oss.example/" + imgUrl)
                    .apply(new RequestOptions().centerCrop()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                    imageView.setImageDrawable(resource);
                    showMarker(options, view, latLng);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // A failed load still draws the marker, using the default head.
                    imageView.setImageResource(R.mipmap.head_portrait_default);
                    showMarker(options, view, latLng);
                }
            });
        }
    }

    private void showMarker(MarkerOptions options, View icon, LatLng latLng) {
        // fromView snapshots the view as it is now, which is why setMark sets the picture before
        // calling here.
        options.icon(BitmapDescriptorFactory.fromView(icon));
        // The title set in setMark, the state text, shows in the marker's info window straight
        // away.
        aMap.addMarker(options).showInfoWindow();
        // The camera jumps without animation to the point at zoom 14, with tilt 0 and bearing 0.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 14, 0, 0)));
    }

    @Override
    public void setSendName(String name) {
        tvSendName.setText(name);
    }

    @Override
    public void setSendImg(String img) {
        // Loads the sender's picture from the same host, showing the default head while it loads.
        Glide.with(this).load("http://oss.example/" + img)
                .apply(new RequestOptions().placeholder(R.mipmap.head_portrait_default).centerCrop()).into(ivSendAvatar);
    }

    @Override
    public void setBizName(String name) {
        tvName.setText(name);
    }

    /**
     * Btn1 is tvCancel, Btn2 is tvUrge and Btn3 is tvRepay. The presenter drives all three action
     * buttons through these six methods.
     */
    @Override
    public void setBtn1V(int visibility) {
        tvCancel.setVisibility(visibility);
    }

    @Override
    public void setBtn1(String text) {
        tvCancel.setText(text);
    }

    @Override
    public void setBtn2V(int visibility) {
        tvUrge.setVisibility(visibility);
    }

    @Override
    public void setBtn2(String text) {
        tvUrge.setText(text);
    }

    @Override
    public void setBtn3V(int visibility) {
        tvRepay.setVisibility(visibility);
    }

    @Override
    public void setBtn3(String text) {
        tvRepay.setText(text);
    }

    @Override
    public void setRefuseV(int visibility) {
        llRefuse.setVisibility(visibility);
    }

    @Override
    public void setRefuse(String content) {
        tvRefuse.setText(content);
    }

    @Override
    public void setRefuse1(String refuse) {
        tvRefuse1.setText(refuse);
    }

    @Override
    public void setSendRv(int visibility) {
        rlSend.setVisibility(visibility);
    }

    @Override
    public void setOrderPrice(String price) {
        // An empty or null price counts as 0, and the amount is shown with two decimals: "12.5"
        // becomes ¥12.50 and "" becomes ¥0.00. Text that is not a number makes parseDouble throw
        // NumberFormatException.
        double money = TextUtils.isEmpty(price) ? 0 : Double.parseDouble(price);
        tvPrice.setText("¥" + new DecimalFormat("0.00").format(money));
    }

    @Override
    public void setActivityMoney(String money) {
        // The discount line is hidden when money is empty, null or exactly the string "0".
        // Otherwise money is parsed and shown after "- " through BCToolsUtil with the pattern
        // 0.00.
        if (TextUtils.isEmpty(money) || TextUtils.equals(money, "0")) {
            rlActivity.setVisibility(View.GONE);
        } else {
            rlActivity.setVisibility(View.VISIBLE);
            tvActivity.setText("- " + BCToolsUtil.numberFormat(Double.parseDouble(money), "0.00"));
        }
    }

    @Override
    public void setRemarkV(int visibility) {
        tvRemark.setVisibility(visibility);
    }

    @Override
    public void setRemark(String remark) {
        // A remark shows both its line and the shared container. A later setRemarkV toggles only
        // the line.
        tvRemark.setText(remark);
        tvRemark.setVisibility(View.VISIBLE);
        llRemark.setVisibility(View.VISIBLE);
    }

    @Override
    public void setExpress(int visibility) {
        orderDetailTvExpress.setVisibility(visibility);
    }

    @Override
    public void setExpressInfo(String info) {
        orderDetailTvExpressInfo.setText(info);
    }

    @Override
    public void startAty(OrderDetailData.OrderDetails bean) {
        // Opens the goods detail page with the tapped item's goodsId.
        startAct(getAty(), HomeShopDetailActivity.class, bean.goodsId);
    }

    @Override
    public void startPhoto(List<String> photos, int position) {
        Intent intent = new Intent(this, PhotoGalleryActivity.class);
        // The gallery receives the photo list and the starting index in a PhotoGalleryData under
        // the extra key "Data".
        intent.putExtra("Data", new PhotoGalleryData(false, position, photos));
        startActivity(intent);
    }

    @Override
    public void setInvoiceHead(String invoiceHead) {
        // Setting the invoice head or the invoice number also makes the shared remark container
        // visible.
        llRemark.setVisibility(View.VISIBLE);
        tvInvoiceHead.setText(invoiceHead);
    }

    @Override
    public void setInvoiceHeadV(int visibility) {
        tvInvoiceHead.setVisibility(visibility);
    }

    @Override
    public void setInvoiceNumber(String invoiceNumber) {
        llRemark.setVisibility(View.VISIBLE);
        tvInvoiceNumber.setText(invoiceNumber);
    }

    @Override
    public void setInvoiceNumberV(int visibility) {
        tvInvoiceNumber.setVisibility(visibility);
    }

    @Override
    public void startBackAty(String orderDetailId, String isNoReasonReturn) {
        // Opens OrderBackReasonActivity with orderDetailId under the key "orderid" and
        // isNoReasonReturn under the key "isNoReasonReturn".
        Intent intent = new Intent(this, OrderBackReasonActivity.class);
        intent.putExtra("orderid", orderDetailId);
        intent.putExtra("isNoReasonReturn", isNoReasonReturn);
        startActivity(intent);
    }
}
