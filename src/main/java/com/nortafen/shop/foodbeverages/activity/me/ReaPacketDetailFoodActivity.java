/*
 * Shows the details of one red packet, whose id comes from the launching intent, and lets the user
 * share it. initView reads the id and the cached login, then sets up the history list, whose rows
 * open another user's profile screen. Each onResume refetches the packet and refreshes the header,
 * the claimed-count line and the history. The share button first fetches a link, then shares that
 * link with the packet id appended, together with the content text saved by the last detail load.
 */
package com.nortafen.shop.foodbeverages.activity.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.circle.InteractionOtherInfoActivity;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.message.system.entity.MessageData;
import com.nortafen.shop.me.redPacket.ReaPacketDetailActivity;
import com.nortafen.shop.me.redPacket.adapter.RedPacketDetailAdapter;
import com.nortafen.shop.me.redPacket.entity.RedPacketDetailData;
import com.nortafen.shop.me.redPacket.entity.RedPacketDetailList;
import com.umeng.share.BCUmUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class ReaPacketDetailFoodActivity extends CommonActivity {


    private static final String TAG = ReaPacketDetailActivity.class.getSimpleName();
    @BindView(R.id.me_red_packet_detail_image)
    RoundedImageView meRedPacketDetailImage;
    @BindView(R.id.me_red_packet_detail_tv_bus_name)
    TextView meRedPacketDetailTvBusName;
    @BindView(R.id.me_red_packet_detail_tv_bus_content)
    TextView meRedPacketDetailTvBusContent;
    @BindView(R.id.me_red_packet_detail_tv_number)
    TextView meRedPacketDetailTvNumber;
    @BindView(R.id.me_red_packet_detail_rv)
    RecyclerView meRedPacketDetailRv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    /**
     * Stays empty if the intent carries no data; the detail request then sends an empty
     * redPacketId.
     */
    private String reaPacketId = "";
    private RedPacketDetailAdapter mAdapter;
    /**
     * Starts as an empty LoginData rather than null, so the share code can read shopPic even when
     * no login is cached.
     */
    private LoginData mLoginData = new LoginData();
    /**
     * Filled from the detail response; a share made before the first load finishes uses the empty
     * string.
     */
    private String remark = "";
    @BindView(R.id.me_red_packet_detail_tv_money)
    TextView meRedPacketDetailTvMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rea_packet_detail);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        if (getIntentData() != null) {
            // The intent data is cast straight to String; a non-String value would throw a
            // ClassCastException here.
            reaPacketId = (String) getIntentData();
        }
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        mAdapter = new RedPacketDetailAdapter(this);
        meRedPacketDetailRv.setAdapter(mAdapter);
        // Turns off nested scrolling, so the list does not take part in nested scroll handling
        // with its parent.
        meRedPacketDetailRv.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(new RedPacketDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RedPacketDetailList data) {
                Intent intent = new Intent(ReaPacketDetailFoodActivity.this, InteractionOtherInfoActivity.class);
                // Each row opens the profile of the row's trendsUserId, flagged as not the current
                // user.
                intent.putExtra("action_interaction_is_oneself", false);
                intent.putExtra("action_interaction_user_id", data.trendsUserId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void back(View view) {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in onCreate refetches the packet every time the screen comes
        // back to the foreground.
        getRedPacketById();
    }

    @OnClick(R.id.shar)
    public void onViewClicked() {
        //分享

        Map<String, String> map = new HashMap<String, String>();
        map.put("id", "24");
        // The link is fetched by a fixed id; the text shared is the link with reaPacketId
        // appended.
        APIWrapperNew.getInstance()
                .getLinkUrlById(map)
                .compose(HttpSubscriber.<MessageData>applySchedulers())
                .subscribe(new HttpSubscriber<MessageData>(new HttpSuccessListener<MessageData>() {
                    @Override
                    public void success(MessageData messageData) {
                        BCUmUtil.setShareMedia(new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE});
                        // The share message ends with the remark saved by the last detail load,
                        // and the image URL is built from the cached login's shopPic.
                        BCUmUtil.share(getAty(), "抢红包啦，抢红包啦！", "我在示例商城发了一个红包，赶快来抢红包吧！" + remark,
                                messageData.link + reaPacketId, R.mipmap.ic_launcher, "http://oss.shop-cdn.example/"+mLoginData.shopPic);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable throwable) {
                    }
                }));
    }



    private void getRedPacketById() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("redPacketId", reaPacketId);
        APIWrapperNew.getInstance()
                .getRedPacketById(map)
                .compose(HttpSubscriber.<RedPacketDetailData>applySchedulers(getAty()))
                .subscribe(new HttpSubscriber<RedPacketDetailData>(new HttpSuccessListener<RedPacketDetailData>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void success(RedPacketDetailData data) {
                        remark = data.content;
                        Glide.with(getAty()).load("http://oss.shop-cdn.example/"+data.companyHeadPic).apply(new RequestOptions().error(R.mipmap.img_default)).into(meRedPacketDetailImage);
                        // The two amounts are compared as strings. When they match, the labels are
                        // hidden and the "all grabbed" text replaces the amount; otherwise the
                        // labels are set and the total amount is shown.
                        if (data.userGetMoney != null && data.userGetMoney.equals(data.allMoney)) {
                            tv1.setVisibility(View.GONE);
                            tv2.setVisibility(View.GONE);
                            meRedPacketDetailTvMoney.setText("红包已抢完");
                        } else {
                            tv1.setText("总金额");
                            tv2.setText("元");
                            meRedPacketDetailTvMoney.setText(data.allMoney);
                        }
                        meRedPacketDetailTvBusName.setText(data.bussName);
                        meRedPacketDetailTvBusContent.setText(data.content);
                        // A packet counts as fully claimed when number equals allNumber.
                        // timeLength is in minutes: above 60 it is formatted through formatDuring,
                        // otherwise it is shown as raw minutes.
                        if (data.number.equals(data.allNumber)) {
                            // Example: timeLength "90" gives 90*60*1000 = 5,400,000 ms, which
                            // formatDuring turns into "1 时 30 分钟 ".
                            Log.d(TAG, "success: "+formatDuring(Integer.valueOf(data.timeLength)*60*1000));
                            if (Integer.valueOf(data.timeLength) > 60) {
                                meRedPacketDetailTvNumber.setText("已抢" + data.number + "/" + data.allNumber + "个，总金额" + data.allMoney + "元  " + formatDuring(Integer.valueOf(data.timeLength)*60*1000) + "被抢光");
                            } else {
                                meRedPacketDetailTvNumber.setText("已抢" + data.number + "/" + data.allNumber + "个，总金额" + data.allMoney + "元  " + data.timeLength + "分钟被抢光");

                            }
                            // The adapter gets type "1" for a fully claimed packet and "0"
                            // otherwise, before it receives the history data.
                            mAdapter.setType("1");
                        } else {
                            meRedPacketDetailTvNumber.setText("已抢" + data.number + "/" + data.allNumber + "个，总金额" + data.allMoney + "元");
                            mAdapter.setType("0");
                        }
                        mAdapter.setData(data.redPacketListHistory);

                    }
                }));
    }
    /**
     * Splits milliseconds into whole days, hours and minutes, dropping seconds, and omits the day
     * part when it is zero. Example: 1500 minutes is 90,000,000 ms, which gives days = 1, hours =
     * 3,600,000 / 3,600,000 = 1 and minutes = 0, so the result is "1 天 1 时 0 分钟 ".
     */
    public  static String formatDuring(long mss) {
        long days = mss / (1000 * 60 * 60 * 24);
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        if (days > 0){
            return days + " 天 "
                    + hours + " 时 " + minutes
                            + " 分钟 ";
        }

        else {
            return  hours + " 时 " + minutes
                    + " 分钟 ";
        }
    }
}
