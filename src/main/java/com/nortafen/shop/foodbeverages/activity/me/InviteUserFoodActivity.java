/*
 * Shows the logged-in company's invite-reward figures and an invite leaderboard, and routes taps
 * to sharing, withdrawal, QR code, record and bonus screens. onCreate binds the views, reads the
 * cached login and prepares the list. It then fires two independent requests. initData fills the
 * three money and count labels and keeps the CompanyInfo for the withdrawal tap. getRankList fills
 * the top-three podium slots and hands the remaining entries to the adapter. Neither callback
 * depends on the other, so they may finish in either order.
 */
package com.nortafen.shop.foodbeverages.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.model.InviteRankModel;
import com.nortafen.shop.foodbeverages.model.RankList;
import com.nortafen.shop.invite.Bean.CompanyInfo;
import com.nortafen.shop.invite.InviteBonusActivity;
import com.nortafen.shop.invite.InviteRankAdapter;
import com.nortafen.shop.invite.InviteRecordActivity;
import com.nortafen.shop.invite.QRcodeActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.umeng.share.BCUmUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteUserFoodActivity extends CommonActivity {
    @BindView(R.id.bonus_money)
    TextView bonusMoney;//分红金额
    @BindView(R.id.invite_money)
    TextView inviteMoney;//邀请金额
    @BindView(R.id.invite_count)
    TextView inviteCount;//邀请人数
    @BindView(R.id.join_count)
    TextView joinCount;//参与人数
    @BindView(R.id.dier_header)
    ImageView dierHeader;//邀请数量排名第二人头像
    @BindView(R.id.dier_name)
    TextView dierName;//邀请人名称
    @BindView(R.id.dier_earn)
    TextView dierEarn;//赚钱金额
    @BindView(R.id.diyi_header)
    ImageView diyiHeader;//邀请数量排名第一人头像
    @BindView(R.id.diyi_name)
    TextView diyiName;//邀请人名称
    @BindView(R.id.diyi_earn)
    TextView diyiEarn;//赚钱金额
    @BindView(R.id.disan_header)
    ImageView disanHeader;//邀请数量排名第三人头像
    @BindView(R.id.disan_name)
    TextView disanName;//邀请人名称
    @BindView(R.id.disan_earn)
    TextView disanEarn;//赚钱金额
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Copied from AppDiskCache in onCreate; initData and shareInfo both read its id.
     */
    private LoginData loginData;
    private InviteRankAdapter adapter;
    /**
     * Stays null until the reward-info request succeeds; the withdrawal tap falls back to 0.00
     * while it is null.
     */
    private CompanyInfo companyInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_user);
        // Must run before initView and the two requests, since all of them touch the bound view
        // fields.
        ButterKnife.bind(this);
        // The field is left untouched when no login is cached.
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        // initView has to come before getRankList because the rank callback writes into the
        // adapter that initView creates.
        initView();
        initData();
        getRankList();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycle.setLayoutManager(layoutManager);
        adapter = new InviteRankAdapter(this);
        recycle.setAdapter(adapter);
        // Turning off nested scrolling stops the RecyclerView from dispatching nested scroll
        // events to a scrolling parent.
        recycle.setNestedScrollingEnabled(false);
    }

    //获取邀请有奖信息
    private void initData() {
        Map<String, String> params = new HashMap<>();
        // The company id sent is the cached login id.
        params.put("companyId", String.valueOf(loginData.id));
        APIWrapperNew.getInstance().getRewardInfo(params).compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<CompanyInfo>() {
                    @Override
                    public void success(CompanyInfo companyInfo) {
                        // Kept on the activity so onViewClicked can pass cashMoney to the
                        // withdrawal screen.
                        InviteUserFoodActivity.this.companyInfo = companyInfo;
                        // Concatenating with "" turns each value into its text form, whatever its
                        // type.
                        bonusMoney.setText(companyInfo.fenHongMoney + "");
                        inviteMoney.setText(companyInfo.yaoQingMoney + "");
                        inviteCount.setText(companyInfo.userCount + "");
                    }
                }));
    }

    //获取排行信息
    private void getRankList() {
        Map<String, String> params = new HashMap<>();
        // Only the first page of ten entries is fetched, so the podium and the list together show
        // at most ten ranks.
        params.put("nowPage", "1");
        params.put("pageSize", "10");
        APIWrapperNew.getInstance().getInviteNumRankList(params).compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<InviteRankModel>() {
                    @Override
                    public void success(InviteRankModel inviteRank) {
                        // total is shown as the participant count and is separate from the at most
                        // ten entries in resultList.
                        joinCount.setText(inviteRank.total + "");
                        // 前三名单独展示，其余放入列表
                        if (inviteRank != null && inviteRank.resultList.size() > 0) {
                            // rankList refers to the same list object as resultList, so the
                            // removals further down also shorten inviteRank.resultList.
                            List<RankList> rankList = inviteRank.resultList;

                            // Slot one always takes entry 0. Slots two and three are filled only
                            // when the list is long enough; otherwise they keep what they showed
                            // before.
                            diyiName.setText(inviteRank.resultList.get(0).bussName);
                            diyiEarn.setText("已赚" + inviteRank.resultList.get(0).totalBonus + "元");
                            // The head picture URL is a fixed host prefix joined with headPic. The
                            // image is cropped to a circle, and the default portrait is shown if
                            // loading fails.
                            Glide.with(InviteUserFoodActivity.this)
                                    .load("http://oss.shop.example/" + inviteRank.resultList.get(0).headPic)
                                    .apply(new RequestOptions().error(R.mipmap.head_portrait_default).circleCrop())
                                    .into(diyiHeader);

                            // With two entries, for example, slots one and two are filled and slot
                            // three is skipped.
                            if (rankList.size() > 1) {
                                dierName.setText(inviteRank.resultList.get(1).bussName);
                                dierEarn.setText("已赚" + inviteRank.resultList.get(1).totalBonus + "元");
                                Glide.with(InviteUserFoodActivity.this)
                                        .load("http://oss.shop.example/" + inviteRank.resultList.get(1).headPic)
                                        .apply(new RequestOptions().error(R.mipmap.head_portrait_default).circleCrop())
                                        .into(dierHeader);
                            }

                            if (rankList.size() > 2) {
                                disanName.setText(inviteRank.resultList.get(2).bussName);
                                disanEarn.setText("已赚" + inviteRank.resultList.get(2).totalBonus + "元");
                                Glide.with(InviteUserFoodActivity.this)
                                        .load("http://oss.shop.example/" + inviteRank.resultList.get(2).headPic)
                                        .apply(new RequestOptions().error(R.mipmap.head_portrait_default).circleCrop())
                                        .into(disanHeader);
                            }

                            // Drops the first three entries only after the podium has read them.
                            // For ten results the adapter gets the remaining seven, ranks four to
                            // ten. For two results the loop stops after two removals and the
                            // adapter gets an empty list.
                            for (int i = 0; i < 3 && !rankList.isEmpty(); i++) {
                                rankList.remove(0);
                            }
                            adapter.setDatas(rankList);
                        }
                    }
                }));
    }

    /**
     * Every id listed here goes through this one handler, which switches on the clicked view's id.
     */
    @OnClick({R.id.lijiyaoqing, R.id.back, R.id.face_to_face, R.id.tixian, R.id.invite_more, R.id.ll_invite, R.id.ll_invite_bonus, R.id.ll_bonus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.face_to_face:
                startAct(this, QRcodeActivity.class, 1);
                break;
            case R.id.lijiyaoqing:
                // lijiyaoqing and invite_more both lead to the same shareInfo call.
                shareInfo();
                break;
            case R.id.tixian://提现
                Intent tixan = new Intent(InviteUserFoodActivity.this, WithCashFoodActivity.class);
                // companyInfo is null if the reward-info request has not succeeded yet, so 0.00 is
                // passed as the balance instead.
                if (companyInfo != null) {
                    tixan.putExtra("Data", companyInfo.cashMoney);
                } else {
                    tixan.putExtra("Data", 0.00);
                }

                tixan.putExtra("type", 2);
                startActivity(tixan);
                break;
            case R.id.invite_more://邀请更多
                shareInfo();
                break;
            case R.id.ll_invite://邀请记录
                startAct(this, InviteRecordActivity.class, 1);
                break;
            case R.id.ll_invite_bonus://邀请奖金
                // Both bonus rows open InviteBonusActivity and differ only in the third startAct
                // argument, 3 here and 4 below.
                startAct(this, InviteBonusActivity.class, 3);
                break;
            case R.id.ll_bonus://分红奖金
                startAct(this, InviteBonusActivity.class, 4);
                break;
        }
    }

    //分享信息
    private void shareInfo() {
        // The share target list is handed to BCUmUtil before share() is called.
        SHARE_MEDIA[] shareMedias = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};
        BCUmUtil.setShareMedia(shareMedias);
        // The share link ends with the login id as its id query parameter, so each company shares
        // a link carrying its own id.
        BCUmUtil.share(getAty(), "快乐购APP",
                "下载快乐购,发现更多优质商品与服务，还能天天抢红包哦！\n 淘您所爱,一瞬即达",
                "http://www.shop.example:80/shopinter/webView/foodShareAddUser?type=5&id=" + loginData.id,
                R.mipmap.ic_launcher);
    }
}
