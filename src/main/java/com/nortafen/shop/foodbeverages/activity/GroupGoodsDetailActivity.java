/*
 * Shows the details of one group-buy offer. Its id arrives as the intent data and is sent as
 * "togetherbuyId" to the server. initView sets up a horizontal photo list and a vertical goods
 * list with their adapters. initData then fills the lists and many text fields from the
 * TogetherGoodsDetail response. Most fields are driven by 0/1 flags that only switch a view to
 * VISIBLE and set its text. Nothing in the callback hides a view, so unmatched flags leave the
 * layout's own visibility.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.adapter.FoodsPhotoAdapter;
import com.nortafen.shop.foodbeverages.adapter.TogetherOrderGoodsAdapter;
import com.nortafen.shop.foodbeverages.model.TogetherGoodsDetail;

import java.util.HashMap;
import java.util.Map;

public class GroupGoodsDetailActivity extends CommonActivity {

    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.wifi)
    TextView wifi;
    @BindView(R.id.private_room)
    TextView privateRoom;
    @BindView(R.id.bespeak)
    TextView bespeak;
    @BindView(R.id.take_away)
    TextView takeAway;
    @BindView(R.id.refund)
    TextView refund;
    @BindView(R.id.goods_recycle)
    RecyclerView goodsRecycle;
    private TogetherOrderGoodsAdapter goodsAdapter;
    @BindView(R.id.photo_recycle)
    RecyclerView photoRecycle;
    private FoodsPhotoAdapter photoAdapter;
    @BindView(R.id.limited_time)
    TextView limitedTime;
    @BindView(R.id.use_time)
    TextView useTime;
    @BindView(R.id.week_limit)
    TextView weekLimit;
    @BindView(R.id.holiday_limit)
    TextView holidayLimit;
    @BindView(R.id.is_speak)
    TextView isSpeak;
    @BindView(R.id.is_wifi)
    TextView isWifi;
    @BindView(R.id.is_parking)
    TextView isParking;
    @BindView(R.id.in_invoice)
    TextView inInvoice;
    @BindView(R.id.is_private)
    TextView isPrivate;
    @BindView(R.id.is_refund)
    TextView isRefund;
    @BindView(R.id.is_takeaway)
    TextView isTakeaway;
    @BindView(R.id.is_other_activity)
    TextView isOtherActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_goods_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // The photo list scrolls sideways; the goods list below uses the default vertical layout.
        LinearLayoutManager manager1 = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        photoRecycle.setLayoutManager(manager1);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        goodsRecycle.setLayoutManager(manager);
        goodsAdapter = new TogetherOrderGoodsAdapter(this);
        goodsRecycle.setAdapter(goodsAdapter);
        photoAdapter = new FoodsPhotoAdapter(this);
        photoRecycle.setAdapter(photoAdapter);
        // Stops the goods list from running nested scrolling itself.
        goodsRecycle.setNestedScrollingEnabled(false);
    }

    private void initData() {
        // The intent data is cast to String and becomes the only request parameter.
        String id = (String) getIntentData();
        Map<String, String> map = new HashMap<>();
        map.put("togetherbuyId", id);
        APIWrapperNew.getInstance().getDetailsById(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<TogetherGoodsDetail>(new HttpSuccessListener<TogetherGoodsDetail>() {
                    @Override
                    public void success(TogetherGoodsDetail o) {
                        goodsName.setText(o.togetherbuyName);
                        count.setText("销量" + o.sales);
                        // Flags here only ever turn tags VISIBLE; a flag of 0 leaves the layout's
                        // visibility in place.
                        if (o.isWifi == 1) {
                            wifi.setVisibility(View.VISIBLE);
                        }
                        if (o.isPrivateRoom == 1) {
                            privateRoom.setVisibility(View.VISIBLE);
                        }
                        // The booking tag shows when isBespeak is 0, the opposite sense to the
                        // other flags. This matches the later text, where 0 means no booking is
                        // needed.
                        if (o.isBespeak == 0) {
                            bespeak.setVisibility(View.VISIBLE);
                        }
                        if (o.isTakeAway == 1) {
                            takeAway.setVisibility(View.VISIBLE);
                        }
                        if (o.isSpeedRefund == 1) {
                            refund.setVisibility(View.VISIBLE);
                        }
                        goodsAdapter.setDatas(o.goodsList);
                        // The photo string is split on commas. For example, "a.jpg,b.jpg" gives
                        // two entries. Photos are set only when hasShopPic is 1.
                        if (o.bussInfo.hasShopPic == 1) {
                            String[] photo = o.bussInfo.bussShopPic.split(",");
                            photoAdapter.setDatas(photo);
                        }
                        goodsAdapter.setDatas(o.goodsList);

                        // The start time is cut to 10 characters and the end time to 16. For a
                        // "yyyy-MM-dd HH:mm:ss" value this keeps "yyyy-MM-dd" and "yyyy-MM-dd
                        // HH:mm". Both strings must be at least that long, or substring throws. A
                        // useLimit of 0 adds the weekend and holiday note.
                        if (o.useLimit == 0) {
                            limitedTime.setVisibility(View.VISIBLE);
                            limitedTime.setText(o.startTime.substring(0, 10) + "至" + o.endTime.substring(0, 16) + "(周末、法定节假日通用)");
                        } else {
                            limitedTime.setVisibility(View.VISIBLE);
                            limitedTime.setText(o.startTime.substring(0, 10) + "至" + o.endTime.substring(0, 16));
                        }
                        useTime.setText(o.ableUseTime);
                        if (!TextUtils.isEmpty(o.weekLimit)) {
                            weekLimit.setVisibility(View.VISIBLE);
                            weekLimit.setText(o.weekLimit + "不可用");
                        }
                        // Each holiday name is followed by a space and the suffix comes last. For
                        // example, names A and B give "A B 不可用". The list must be non-null.
                        if (o.holidayLimit.size() > 0) {
                            holidayLimit.setVisibility(View.VISIBLE);
                            String s = "";
                            for (int i = 0; i < o.holidayLimit.size(); i++) {
                                s += o.holidayLimit.get(i).name + " ";
                            }
                            holidayLimit.setText(s + "不可用");
                        }


                        // isSpeak is always made visible with one of three texts. When booking is
                        // required, the booking content is appended if present.
                        if (o.isBespeak == 0) {
                            isSpeak.setVisibility(View.VISIBLE);
                            isSpeak.setText("无需预约，消费高峰期可能需要等位");
                        } else  {
                            if (!TextUtils.isEmpty(o.beapeakContent)) {
                                isSpeak.setVisibility(View.VISIBLE);
                                isSpeak.setText("需提前预约" + o.beapeakContent);
                            }else{
                                isSpeak.setVisibility(View.VISIBLE);
                                isSpeak.setText("需提前预约");
                            }
                        }


                        if (o.isWifi == 1) {
                            isWifi.setVisibility(View.VISIBLE);
                            isWifi.setText("商家提供免费WiFi");
                        }

                        // The three parking checks run in order and each overwrites the text, so
                        // the last true flag wins. If hasParkSpaceFree and hasParkSpace are both
                        // 1, the shown text is "商家提供停车位".
                        if (o.bussInfo.hasParkSpaceFree == 1) {
                            isParking.setVisibility(View.VISIBLE);
                            isParking.setText("商家提供免费停车位");
                        }
                        if (o.bussInfo.hasParkSpaceNotFree == 1) {
                            isParking.setVisibility(View.VISIBLE);
                            isParking.setText("商家提供停车位，需付费停车");
                        }
                        if (o.bussInfo.hasParkSpace == 1) {
                            isParking.setVisibility(View.VISIBLE);
                            isParking.setText("商家提供停车位");
                        }

                        if (o.isInvoice == 1) {
                            inInvoice.setVisibility(View.VISIBLE);
                            inInvoice.setText("商家支持开发票，详情咨询商家");
                        }
                        if (o.isPrivateRoom == 1) {
                            isPrivate.setVisibility(View.VISIBLE);
                            isPrivate.setText("商家支持包间");
                        }
                        if (o.isSpeedRefund == 1) {
                            isRefund.setVisibility(View.VISIBLE);
                            isRefund.setText("商家支持极速退款");
                        }
                        if (o.isTakeAway == 1) {
                            isTakeaway.setVisibility(View.VISIBLE);
                            isTakeaway.setText("商家支持外带");
                        }
                        // Values 1, 2 and 3 each pick a text. Any other value leaves the view
                        // untouched.
                        if (o.isOtherActivity == 1) {
                            isOtherActivity.setVisibility(View.VISIBLE);
                            isOtherActivity.setText("不支持店内其他优惠");
                        }else if(o.isOtherActivity == 2){
                            isOtherActivity.setVisibility(View.VISIBLE);
                            isOtherActivity.setText("可享有其他所有优惠");
                        }else if(o.isOtherActivity == 3){
                            isOtherActivity.setVisibility(View.VISIBLE);
                            isOtherActivity.setText("可享有部分优惠，详询商家");
                        }
                    }
                }));
    }
}
