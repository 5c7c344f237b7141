/*
 * Shows one red packet's details and claim history, and lets the user share it. initView takes the
 * packet id from the intent and the cached login, and sets up the history list, whose item taps
 * open the claimer's profile. Every onResume calls getRedPacketById, which fetches the packet and
 * fills the amount, business name, content, claim count and list. It also stores the content in
 * remark for sharing. The share button fetches a link and combines it with the packet id, remark
 * and the login's shop picture.
 */
package com.nortafen.shop.me.redPacket;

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
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.message.system.entity.MessageData;
import com.nortafen.shop.me.redPacket.adapter.RedPacketDetailAdapter;
import com.nortafen.shop.me.redPacket.entity.RedPacketDetailData;
import com.nortafen.shop.me.redPacket.entity.RedPacketDetailList;
import com.umeng.share.BCUmUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class ReaPacketDetailActivity extends CommonActivity {

    private static final String TAG = ReaPacketDetailActivity.class.getSimpleName();
    @BindView(R.id.me_red_packet_detail_tv_money)
    TextView meRedPacketDetailTvMoney;
    @BindView(R.id.me_red_packet_detail_image)
    RoundedImageView meRedPacketDetailImage;
    @BindView(R.id.me_red_packet_detail_tv_bus_name)
    TextView meRedPacketDetailTvBusName;
    @BindView(R.id.me_red_packet_detail_tv_number)
    TextView meRedPacketDetailTvNumber;
    @BindView(R.id.me_red_packet_detail_rv)
    RecyclerView meRedPacketDetailRv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.me_red_packet_detail_tv_bus_content)
    TextView meRedPacketDetailTvBusContent;
    private RedPacketDetailAdapter mAdapter;
    /**
     * Stays empty when the intent has no extra, and the fetch is then sent with an empty
     * redPacketId.
     */
    private String reaPacketId = "";
    private LoginData mLoginData = new LoginData();
    /**
     * Filled by each successful fetch; a share tapped before the first response arrives sends its
     * text without the packet content.
     */
    private String remark = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rea_packet_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (getIntentData() != null) {
            reaPacketId = (String) getIntentData();
        }
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        mAdapter = new RedPacketDetailAdapter(ReaPacketDetailActivity.this);
        meRedPacketDetailRv.setAdapter(mAdapter);
        meRedPacketDetailRv.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(new RedPacketDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RedPacketDetailList redPacketRank) {
                Intent intent = new Intent(ReaPacketDetailActivity.this, InteractionOtherInfoActivity.class);
                intent.putExtra("action_interaction_is_oneself", false);
                // The profile screen is opened as someone else's profile, keyed by the claim's
                // trendsUserId.
                intent.putExtra("action_interaction_user_id",redPacketRank.trendsUserId);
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
        // Running the fetch here rather than in onCreate refreshes the details each time the
        // screen returns to the foreground.
        getRedPacketById();
    }


    /**
     * 展示界面
     */
    private void getRedPacketById() {
        Map<String, String> map = new HashMap<>();
        map.put("redPacketId", reaPacketId);
        APIWrapper.getInstance().getRedPacketById(map)
                .compose(HttpSubscriber.applySchedulers(getAty()))
                .subscribe(new HttpSubscriber(new HttpSuccessListener<RedPacketDetailData>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void success(RedPacketDetailData data) {
                        remark = data.content;
                        Glide.with(getAty()).load("http://oss.shop-images.example/" + data.companyHeadPic)
                                .apply(new RequestOptions().error(R.mipmap.img_default))
                                .into(meRedPacketDetailImage);
                        // Amounts are compared as strings, so "10" and "10.00" count as different;
                        // when they match, the total is replaced by a sold-out message and its
                        // label and unit are hidden.
                        if (data.userGetMoney.equals(data.allMoney)) {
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
                        if (data.number.equals(data.allNumber)) {
                            // The minutes are multiplied as long, so large values do not overflow.
                            Log.d(TAG, "success: " + formatDuring(Integer.valueOf(data.timeLength) * 60L * 1000));
                            // Over 60 minutes the duration goes through formatDuring, so 90
                            // becomes "1 时 30 分钟 ", while 60 or less prints as plain minutes such
                            // as "45分钟". A timeLength that is not an integer makes Integer.valueOf
                            // throw NumberFormatException.
                            if (Integer.valueOf(data.timeLength) > 60) {
                                meRedPacketDetailTvNumber.setText("已抢" + data.number + "/" + data.allNumber + "个，总金额" + data.allMoney + "元  " + formatDuring(Integer.valueOf(data.timeLength) * 60L * 1000) + "被抢光");
                            } else {
                                meRedPacketDetailTvNumber.setText("已抢" + data.number + "/" + data.allNumber + "个，总金额" + data.allMoney + "元  " + data.timeLength + "分钟被抢光");
                            }
                            // The adapter type follows whether every packet has been claimed: "1"
                            // when number equals allNumber, "0" otherwise.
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
     * Splits milliseconds into whole days, hours and minutes, dropping seconds; the day part
     * appears only when it is non-zero. For 1500 minutes, 90,000,000 ms gives 1 day and a
     * remainder of 3,600,000 ms, which is 1 hour and 0 minutes, so the result is "1 天 1 时 0 分钟 ".
     * The int constants stay below Integer.MAX_VALUE, and combining them with the long argument
     * keeps the arithmetic in long.
     */
    public static String formatDuring(long mss) {
        long days = mss / (1000 * 60 * 60 * 24);
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        if (days > 0) {
            return days + " 天 " + hours + " 时 " + minutes + " 分钟 ";
        } else return hours + " 时 " + minutes + " 分钟 ";
    }

    @OnClick(R.id.red_packet_share)
    public void onViewClicked() {
        Map<String, String> map = new HashMap<>();
        // The id sent here is a fixed value, not this packet's id; the packet id is appended to
        // the returned link instead.
        map.put("id", "24");
        APIWrapper.getInstance().getLinkUrlById(map).compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<MessageData>() {

                    @Override
                    public void success(MessageData messageData) {
                        //分享
                        BCUmUtil.setShareMedia(new SHARE_MEDIA[]{
                                SHARE_MEDIA.WEIXIN,
                                SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE
                        });
                        // The share URL is the fetched link followed directly by the packet id,
                        // and the image is the login's shop picture on the image host.
                        BCUmUtil.share(getAty(), "抢红包啦，抢红包啦！", "我在示例商城发了一个红包，赶快来抢红包吧！" + remark, messageData.link + reaPacketId, R.mipmap.ic_launcher, "http://oss.shop-images.example/" + mLoginData.shopPic);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {

                    }
                }));
    }
}
