/*
 * Shows one shop order in detail and lets the merchant act on it. Views are bound by ButterKnife,
 * then a presenter built in initView loads the order and pushes every value back through the
 * OrderDetailView setters. Buttons do not carry fixed actions: the click handler reads each
 * button's current label, set earlier by the presenter, to pick the presenter call. A popup
 * collects a courier name and tracking number into two fields, which the presenter reads back
 * through getters when submitting. A map shows courier and delivery markers, and its lifecycle is
 * forwarded from the activity callbacks.
 */
package com.nortafen.shop.home.orderDetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.ixvatro.android.circle.largerMap.PhotoGalleryActivity;
import com.ixvatro.android.circle.largerMap.PhotoGalleryData;
import com.ixvatro.android.utils.BCToolsUtil;
import com.ixvatro.android.widget.BCScrollGridView;
import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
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
import com.nortafen.shop.utils.EditUtils;
import com.nortafen.shop.widget.CommonPopupWindow;
import com.nortafen.shop.widget.MapContainer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OrderDetailView so the presenter can drive every label, visibility and navigation
 * from here; the lint suppression covers the texts built by string concatenation, such as the
 * price and fee.
 */
@SuppressLint("SetTextI18n")
public class OrderDetailActivity extends CommonActivity implements OrderDetailView {

    @BindView(R.id.order_detail_tv_cancel)
    TextView tvCancel;
    @BindView(R.id.order_detail_tv_biz_name)
    TextView tvName;
    @BindView(R.id.order_detail_price)
    TextView tvPrice;
    @BindView(R.id.order_detail_tv_number)
    TextView tvNumber;
    @BindView(R.id.order_detail_tv_time)
    TextView tvTime;
    @BindView(R.id.order_detail_tv_content)
    TextView tvContent;
    @BindView(R.id.order_detail_tv_urge)
    TextView tvUrge;
    @BindView(R.id.order_detail_rv)
    RecyclerView rvGoodsList;
    @BindView(R.id.order_detail_tv_state)
    TextView tvState;
    @BindView(R.id.order_detail_iv_send)
    RoundedImageView ivSendAvatar;
    @BindView(R.id.order_detail_tv_send_name)
    TextView tvSendName;
    @BindView(R.id.order_detail_tv_fee)
    TextView tvFee;
    @BindView(R.id.order_detail_rl_send)
    LinearLayout rlSend;
    @BindView(R.id.order_detail_rv_fee)
    LinearLayout rlFee;
    @BindView(R.id.order_detail_tv_repay)
    TextView tvRepay;
    @BindView(R.id.order_detail_iv_urge_state)
    ImageView ivUrge;
    @BindView(R.id.order_detail_tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.order_detail_rv_refuse)
    LinearLayout llRefuse;
    @BindView(R.id.user_nick_name)
    TextView userNickName;
    @BindView(R.id.item_home_order_tv_user_name)
    TextView tvUserName;
    @BindView(R.id.user_demo)
    TextView tvUserDemo;
    @BindView(R.id.item_home_order_tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.item_home_order_tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.order_detail_tv_remark)
    TextView tvRemark;
    @BindView(R.id.order_detail_tv_refuse1)
    TextView tvRefuse1;
    @BindView(R.id.back_goods_all)
    LinearLayout llGoodsAll;
    @BindView(R.id.bot)
    LinearLayout llBot;
    @BindView(R.id.order_detail_tv_express)
    TextView orderDetailTvExpress;
    @BindView(R.id.order_detail_tv_invoiceNumber)
    TextView tvInvoiceNumber;
    @BindView(R.id.order_detail_tv_invoiceHead)
    TextView tvInvoiceHead;
    @BindView(R.id.order_detail_tv_dispatching)
    TextView tvDispatching;
    @BindView(R.id.order_detail_tv_activity)
    TextView tvActivity;
    @BindView(R.id.order_detail_rv_dispatching)
    LinearLayout llDispatching;
    @BindView(R.id.order_detail_rl_activity)
    LinearLayout rlActivity;
    @BindView(R.id.order_detail_ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.order_detail_tv_expressinfo)
    TextView orderDetailTvExpressInfo;
    @BindView(R.id.ll_shouhuoren)
    LinearLayout llShouhuoren;
    /**
     * This MapView only works if the activity forwards onCreate, onResume, onPause and onDestroy
     * to it, which the lifecycle methods below do.
     */
    @BindView(R.id.order_detail_mapView)
    MapView mMapView;
    @BindView(R.id.back_goods_tv_reasonRefund)
    TextView tvReasonRefund;
    @BindView(R.id.back_goods_gv)
    BCScrollGridView gvGoods;
    @BindView(R.id.map_container)
    MapContainer mapContainer;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Stays null until initView runs, so nothing may call into it before onCreate has reached
     * initView.
     */
    private OrderDetailPresent mPresent;
    /**
     * Starts as an empty instance and is replaced by the cached login when one exists; the
     * accept-order check reads isOpen from it.
     */
    private LoginData loginData = new LoginData();
    /**
     * Comes from the intent data and is handed to the presenter through getOrderId; it stays null
     * if the screen was opened without data.
     */
    private String orderNumber;
    /**
     * Rebuilt on every showPop call; the close and commit listeners dismiss whichever instance is
     * current.
     */
    private CommonPopupWindow popupWindow;
    /**
     * This field and expressName are cleared when the popup opens, filled by its text watchers,
     * and read by the presenter through the getters when updateWuLiuNo runs.
     */
    private String expressNo;
    private String expressName;
    private AMap aMap;
    private Marker marker = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        initView(savedInstanceState);
        // Must follow initView, because that is where mPresent is created. The presenter is
        // started here rather than in onStart, so the order loads once per activity creation and
        // not on every return to the screen.
        mPresent.onStart();
    }

    private void initView(Bundle savedInstanceState) {
        // The saved state is passed on because the map SDK requires its own onCreate before it is
        // used.
        mMapView.onCreate(savedInstanceState);
        mapContainer.setScrollView(scrollView);
        //获取传递过来的订单Id
        if (getIntentData() != null) {
            // The cast assumes the intent data is a String order number; data of any other type
            // would throw ClassCastException here.
            orderNumber = (String) getIntentData();
        }
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        //解决地图和scrollView滑动冲突
        mMapView.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            // The listener sits on the map's first child, so it sees raw gestures before the map
            // consumes them.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    //当手指离开屏幕时将滚动事件分派到scrollview，这样scrollview就可以继续滚动了
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // On release or cancel the parent may intercept again; without this the
                        // scroll view would stay locked after one map drag.
                        mMapView.requestDisallowInterceptTouchEvent(false);
                        break;
                    //当手指滑动地图时，禁止父类scrollview的滚动事件
                    case MotionEvent.ACTION_MOVE:
                        mMapView.requestDisallowInterceptTouchEvent(true);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event for the map to handle, so panning still works;
                // the listener only switches the parent's interception on and off.
                return false;
            }
        });
        // Fetched once and reused by every setMark call and by the info window adapter.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // The presenter receives this view plus the goods list and image grid, so it can fill both
        // directly.
        mPresent = new OrderDetailPresentImpl(this);
        mPresent.attachRecyclerView(rvGoodsList);
        mPresent.attachGridView(gvGoods);
    }

    @Override
    public void showMsg(String msg) {
        showMessage(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map is destroyed before the presenter, and both come after super.onDestroy.
        mMapView.onDestroy();
        mPresent.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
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

    /**
     * The presenter's progress callbacks have no visible effect on this screen.
     */
    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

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
    public void setSendImg(String img) {
        // The image name is appended to a fixed base URL; the default head image shows while
        // loading and is centre-cropped into the rounded avatar.
        Glide.with(this).load("http://oss.example/" + img)
                .apply(new RequestOptions().placeholder(R.mipmap.head_portrait_default).centerCrop()).into(ivSendAvatar);
    }

    @Override
    public void setSendName(String name) {
        tvSendName.setText(name);
    }

    @Override
    public void setInvoiceNumber(String invoiceNumber) {
        // Each invoice setter also reveals the shared remark container that holds the invoice
        // rows.
        llRemark.setVisibility(View.VISIBLE);
        tvInvoiceNumber.setText(invoiceNumber);
    }

    @Override
    public void setInvoiceHead(String invoiceHead) {
        llRemark.setVisibility(View.VISIBLE);
        tvInvoiceHead.setText(invoiceHead);
    }

    @Override
    public void setUserAddress(String address) {
        // A null or empty address hides the line instead of leaving a blank row; the text is still
        // set either way.
        if (address!=null&&!address.equals("")) {
            tvUserAddress.setVisibility(View.VISIBLE);
        } else {
            tvUserAddress.setVisibility(View.GONE);
        }
        tvUserAddress.setText(address);
    }

    @Override
    public void setBizName(String name) {
        tvName.setText(name);
    }

    @Override
    public void setOrderPrice(String price) {
        // The price must be numeric text, since Double.parseDouble throws otherwise; for example
        // "12.5" becomes 12.5 and is shown as "¥12.50".
        double parseDouble = Double.parseDouble(price);
        tvPrice.setText("¥" + new DecimalFormat("0.00").format(parseDouble));
    }

    @Override
    public void setOrderNumber(String number) {
        tvNumber.setText(number);
    }

    @Override
    public void setTime(String time) {
        tvTime.setText(time);
    }

    @Override
    public void setReasonRefund(String reasonRefund, OrderDetailData data) {
        // The refund block appears only when a reason is present, so an empty or null reason hides
        // it completely.
        if (TextUtils.isEmpty(reasonRefund)) {
            llGoodsAll.setVisibility(View.GONE);
        } else {
            llGoodsAll.setVisibility(View.VISIBLE);
            tvReasonRefund.setText(reasonRefund);
        }
    }

    @Override
    public void setRefuse(String content) {
        tvRefuse.setText(content);
    }

    @Override
    public void setRefuseV(int visibility) {
        // Visibility setters take the View.VISIBLE, INVISIBLE or GONE constants chosen by the
        // presenter.
        llRefuse.setVisibility(visibility);
    }

    @Override
    public void setInvoiceNumberV(int visibility) {
        tvInvoiceNumber.setVisibility(visibility);

    }

    @Override
    public void setInvoiceHeadV(int visibility) {
        tvInvoiceHead.setVisibility(visibility);
    }

    @Override
    public void setSendRv(int state) {
        rlSend.setVisibility(state);
    }

    @Override
    public void setUrge(int state) {
        ivUrge.setVisibility(state);
    }

    @Override
    public void setMap(int state) {
        mMapView.setVisibility(state);
    }

    @Override
    public void setMapBottom(int state) {
    }

    @Override
    public String getOrderId() {
        return orderNumber;
    }

    /**
     * Read by the presenter while submitting the courier details, so these return whatever the
     * popup's watchers last stored.
     */
    @Override
    public String getExpressNo() {
        return expressNo;
    }

    @Override
    public String getExpressName() {
        return expressName;
    }

    @Override
    public void setBtn1(String text) {
        // The label set here is more than display text: onViewClicked compares it to decide which
        // presenter action the cancel button triggers.
        tvCancel.setText(text);
    }

    @Override
    public void setBtn1V(int visibility) {
        tvCancel.setVisibility(visibility);
    }

    @Override
    public void setBtn2(String text) {
        // As with button one, this label selects the action onViewClicked runs for the urge
        // button.
        tvUrge.setText(text);
    }

    @Override
    public void setBtn2V(int visibility) {
        tvUrge.setVisibility(visibility);
    }

    @Override
    public void setBotV(int visibility) {
        llBot.setVisibility(visibility);

    }

    @Override
    public void setExpress(int visibility) {
        orderDetailTvExpress.setVisibility(visibility);
    }

    @Override
    public void setRemarkV(int visibility) {
        tvRemark.setVisibility(visibility);
    }

    @Override
    public void setRemark(String remark) {
        tvRemark.setText(remark);
        tvRemark.setVisibility(View.VISIBLE);
        llRemark.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUserName(String realName, String sex) {
        tvUserName.setText(sex);
        userNickName.setText(realName);
    }

    @Override
    public void setUserImg(String url) {
    }

    @Override
    public void setUserPhone(String phone) {
        tvUserPhone.setText(phone);
    }

    @Override
    public void setExpressInfo(String info) {
        orderDetailTvExpressInfo.setText(info);
    }

    @Override
    public void addMark(double latitude, double longitude, double acceptLatitude, double acceptLongitude, String senderPic, String recipientsPic, String taking, String delivery) {
        // Two markers are built: the accept coordinates with the delivery title and senderPic,
        // then the courier coordinates with the taking title and recipientsPic. Each setMark call
        // moves the camera, so the view ends on whichever marker is added last; with network
        // images that depends on which download finishes first.
        if (marker != null) {
            marker.remove();
        }
        List<MakeInfoBean> list = new ArrayList<>();
        list.add(new MakeInfoBean(acceptLatitude, acceptLongitude, delivery, senderPic, R.mipmap.head_portrait_default));
        list.add(new MakeInfoBean(latitude, longitude, taking, recipientsPic, R.mipmap.map_qishou_location));
        for (MakeInfoBean bean : list) {
            setMark(bean.latitude, bean.longitude, bean.state, bean.img);
        }
    }

    @Override
    public void setBtn3V(int visibility) {
        tvRepay.setVisibility(visibility);
    }

    /**
     * Same as addMark but places a single marker, for states with only one location to show.
     */
    @Override
    public void addMark2(Double latitude, Double longitude, String state, String recipientsPic) {
        if (marker != null) {
            marker.remove();
        }
        setMark(latitude, longitude, state, recipientsPic);
    }

    @SuppressLint("InflateParams")
    private void setMark(double latitude, double longitude, final String state,final String imgUrl) {
        final LatLng latLng = new LatLng(latitude, longitude);
        final MarkerOptions mOptions = new MarkerOptions();
        mOptions.title(state);
        mOptions.position(latLng);
        mOptions.draggable(true);
        // Inflated without a parent because the view is never attached to the window; it is only
        // drawn into the marker bitmap.
        final View view = getLayoutInflater().inflate(R.layout.map_head_view, null);
        final RoundedImageView imageView = (RoundedImageView) view.findViewById(R.id.head);
        if (TextUtils.isEmpty(imgUrl)) {
            imageView.setImageResource(R.mipmap.head_portrait_default);
            mOptions.icon(BitmapDescriptorFactory.fromView(view));
            aMap.addMarker(mOptions).showInfoWindow();
            CameraUpdate cameraUpdate = CameraUpdateFactory
                    .newCameraPosition(new CameraPosition(latLng, 14, 0, 0));
            aMap.moveCamera(cameraUpdate);
        } else {

            // A SimpleTarget is used instead of an ImageView target because the image has to land
            // in the off-screen view before the marker is created.
            Glide.with(this).load("http://oss.example/" + imgUrl)
                    .apply(new RequestOptions().centerCrop()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                    imageView.setImageDrawable(resource);
                    mOptions.icon(BitmapDescriptorFactory.fromView(view));
                    aMap.addMarker(mOptions).showInfoWindow();
                    CameraUpdate cameraUpdate = CameraUpdateFactory
                            .newCameraPosition(new CameraPosition(latLng, 14, 0, 0));
                    aMap.moveCamera(cameraUpdate);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // A failed download goes through the success path with the default head image,
                    // so a marker is still placed; the transition is passed as null because the
                    // method does not use it.
                    onResourceReady(getResources().getDrawable(R.mipmap.head_portrait_default), null);
                }
            });
        }
        // The adapter is set again on every call and replaces the previous one. getInfoWindow
        // returns null, so the SDK draws its own frame and fills it with getInfoContents, which
        // shows the marker title, meaning the state text given to setMark.
        aMap.setInfoWindowAdapter(new AMap.ImageInfoWindowAdapter() {
            // 监听自定义infowindow窗口的infocontents事件回调
            @SuppressLint("InflateParams")
            @Override
            public View getInfoContents(Marker marker) {
                View view = getLayoutInflater().inflate(R.layout.custom_info_window, null);
                String title = marker.getTitle();
                TextView textView = (TextView) view.findViewById(R.id.text);
                if (title != null) {
                    textView.setText(title);
                }
                return view;
            }

            // 监听自定义infowindow窗口的infowindow事件回调
            @Override
            public View getInfoWindow(Marker marker) {
                return null;
            }

            @Override
            public long getInfoWindowUpdateTime() {
                // Refresh interval value handed to the SDK for image info windows.
                return 500;
            }
        });
    }

    @Override
    public void setBtn3(String btn3) {
        tvRepay.setText(btn3);
    }

    @Override
    public void setRefuse1(String refuse) {
        tvRefuse1.setText(refuse);
    }

    @Override
    public void setActivityMoney(String money) {
        // The check is an exact string match, so only "0" hides the row. "0.00" still shows: it
        // parses to 0.0 and displays as "- 0.00". Any non-numeric text other than "0" makes
        // parseDouble throw.
        if (TextUtils.equals(money, "0")) {
            rlActivity.setVisibility(View.GONE);
        } else {
            double activityMoney = Double.parseDouble(money);
            tvActivity.setText("- " + BCToolsUtil.numberFormat(activityMoney, "0.00"));
        }
    }

    @Override
    public void startAty(OrderDetailData.OrderDetails bean) {
        // Opens the shop detail screen and passes the tapped line's goodsId as its data.
        startAct(getAty(), HomeShopDetailActivity.class, bean.goodsId);
    }

    @Override
    public void setData(OrderDetailData data) {
        //如果是自提订单
        if (data.deliveryType == 2) {
            // Self-pickup orders hide both the address block and the recipient block, and leave
            // the dispatch fee row in its layout state.
            llAddress.setVisibility(View.GONE);
            llShouhuoren.setVisibility(View.GONE);
        } else {
            llDispatching.setVisibility(View.VISIBLE);
            // dispatching must be non-null here. An empty string or "0" shows "¥ 0"; any other
            // value is shown as it is, for example "5" becomes "¥ 5".
            if (data.dispatching.equals("") || data.dispatching.equals("0")) {
                tvDispatching.setText("¥ 0");
            } else {
                tvDispatching.setText("¥ " + data.dispatching);
            }
        }
    }

    @Override
    public void startPhoto(List<String> photoTitles, int position) {

        // The gallery opens at the tapped position over the given titles; the "Data" extra key has
        // to match what PhotoGalleryActivity reads.
        PhotoGalleryData photoGalleryData = new PhotoGalleryData(false, position, photoTitles);
        Intent intent = new Intent(this, PhotoGalleryActivity.class);
        intent.putExtra("Data", photoGalleryData);
        startActivity(intent);
    }

    @Override
    public void startBackAty(String orderNumber, String isNoReasonReturn) {
        Intent intent = new Intent(this, OrderBackReasonActivity.class);
        // The extra keys "orderid" and "isNoReasonReturn" are what OrderBackReasonActivity looks
        // up.
        intent.putExtra("orderid", orderNumber);
        intent.putExtra("isNoReasonReturn", isNoReasonReturn);
        startActivity(intent);
    }

    @OnClick({R.id.order_detail_tv_cancel, R.id.order_detail_tv_urge, R.id.order_detail_tv_repay, R.id
            .item_home_order_tv_user_phone, R.id.order_detail_tv_express, R.id.order_detail_iv_phone})
    public void onViewClicked(View view) {
        // Each case hands work to the presenter. The three order buttons choose their action from
        // their current label, so changing a label text in the presenter without changing it here
        // sends a tap to the wrong action.
        switch (view.getId()) {
            case R.id.order_detail_iv_phone:
                mPresent.tellSend();
                break;
            case R.id.order_detail_tv_cancel:
                //拒单的操作
                if (tvCancel.getText().equals("拒单")) {
                    mPresent.businessRefuseTaking();
                } else if (tvCancel.getText().equals("拒绝退货")) {
                    mPresent.refuseBackGoodsOrder();
                } else if (tvCancel.getText().equals("拒绝换货")) {
                    mPresent.refuseBarterGoodsOrder();
                } else {
                    mPresent.agreeRefuseBack();
                }
                break;
            case R.id.order_detail_tv_urge:
                if (tvUrge.getText().equals("接单")) {
                    // Accepting an order needs the cached login's isOpen to equal "1"; otherwise
                    // only a message is shown. loginData is read once in initView, so a change in
                    // business status is not seen until the screen is created again.
                    if (loginData.isOpen.equals("1")) {
                        mPresent.businessTaking();
                    } else {
                        showMessage("您尚未开始营业");
                    }
                } else if (tvUrge.getText().equals("同意退货")) {
                    mPresent.agreeBackGoodsOrder();
                } else if (tvUrge.getText().equals("同意换货")) {
                    mPresent.agreeBarterGoodsOrder();
                } else {
                    mPresent.agreeBack();
                }
                break;
            case R.id.order_detail_tv_repay:
                // Only the exact delivered-confirmation label calls deliveredOrder; every other
                // label on this button confirms returned goods.
                if (tvRepay.getText().equals("确认送达")) {
                    mPresent.deliveredOrder();
                } else {
                    mPresent.sureRetunGoods();
                }
                break;
            case R.id.order_detail_tv_express:
                // Opens the courier entry popup; submitting it calls updateWuLiuNo on the
                // presenter.
                showPop();
                break;
            case R.id.item_home_order_tv_user_phone:
                mPresent.userPhone();
                break;
            default:
                break;
        }
    }

    private void showPop() {
        // The popup is five sixths of the screen width, for example 1080 px wide gives 900 px.
        int width = getResources().getDisplayMetrics().widthPixels;// 屏幕宽度
        // Clearing both fields first stops values typed into an earlier popup from passing the
        // commit check.
        expressName = null;
        expressNo = null;
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_add_express)
                .setWidthAndHeight((width * 5) / 6, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                            }
                        });
                        EditText editText = (EditText) view.findViewById(R.id.express_company);
                        EditText editNo = (EditText) view.findViewById(R.id.express_num);
                        // Both inputs get the same EditUtils filter, each with its own instance
                        // built for this activity.
                        editText.setFilters(new InputFilter[]{new EditUtils(OrderDetailActivity.this)});
                        editNo.setFilters(new InputFilter[]{new EditUtils(OrderDetailActivity.this)});
                        editText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // The field is updated on every keystroke and trimmed, so input
                                // made only of spaces becomes "" and fails the commit check.
                                expressName = s.toString().trim();
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                        editNo.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                expressNo = s.toString().trim();
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                        view.findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The name is checked before the number, so only one toast appears
                                // at a time. When both are non-empty the presenter reads them
                                // through the getters, and the popup closes afterwards.
                                if (expressName == null || expressName.equals("")) {
                                    Toast.makeText(OrderDetailActivity.this, "请输入快递名称", Toast.LENGTH_SHORT).show();
                                } else if (expressNo == null || expressNo.equals("")) {
                                    Toast.makeText(OrderDetailActivity.this, "请输入快递编号", Toast.LENGTH_SHORT).show();
                                } else {
                                    mPresent.updateWuLiuNo();
                                    popupWindow.dismiss();
                                }
                            }
                        });
                    }
                })
                .setOutsideTouchable(true)
                .create();
        // Anchored to the decor view and centred, so the popup appears over the whole window
        // regardless of scroll position.
        popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }
}
