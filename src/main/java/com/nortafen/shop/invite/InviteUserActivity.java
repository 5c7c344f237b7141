/*
 * Shows the invite dashboard for the logged-in company: earnings totals, a podium of the top three
 * ranked entries with the rest of the ranking in a list, and buttons for sharing, a QR code,
 * withdrawal and detail screens. onCreate reads the cached login, builds the list, then starts two
 * independent requests, one for company totals and one for the first ranking page. Their success
 * callbacks fill the views in whichever order the replies return. The totals reply is kept in
 * companyInfo so the withdraw button can pass the cash balance on.
 */
package com.nortafen.shop.invite;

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
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.model.RankList;
import com.nortafen.shop.invite.Bean.CompanyInfo;
import com.nortafen.shop.invite.Bean.InviteRank;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.withdraw.WithCashActivity;
import com.umeng.share.BCUmUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteUserActivity extends CommonActivity {

    @BindView(R.id.bonus_money)
    TextView bonusMoney;
    @BindView(R.id.invite_money)
    TextView inviteMoney;
    @BindView(R.id.invite_count)
    TextView inviteCount;
    @BindView(R.id.join_count)
    TextView joinCount;
    @BindView(R.id.dier_header)
    ImageView dierHeader;
    @BindView(R.id.dier_name)
    TextView dierName;
    @BindView(R.id.dier_earn)
    TextView dierEarn;
    @BindView(R.id.diyi_header)
    ImageView diyiHeader;
    @BindView(R.id.diyi_name)
    TextView diyiName;
    @BindView(R.id.diyi_earn)
    TextView diyiEarn;
    @BindView(R.id.disan_header)
    ImageView disanHeader;
    @BindView(R.id.disan_name)
    TextView disanName;
    @BindView(R.id.disan_earn)
    TextView disanEarn;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Taken from the disk cache in onCreate; its id is read by the totals request and by the share
     * link.
     */
    private LoginData loginData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_user);
        ButterKnife.bind(this);

        // Only a non-null cached login is stored, so without one the field stays null.
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }

        // initView must run before getRankList, because the ranking callback hands its rows to the
        // adapter created there.
        initView();
        initData();
        getRankList();
    }

    private InviteRankAdapter adapter;

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycle.setLayoutManager(layoutManager);
        adapter = new InviteRankAdapter(this);
        recycle.setAdapter(adapter);
        recycle.setNestedScrollingEnabled(false);
    }

    /**
     * Null until the totals request succeeds; the withdraw button checks it and falls back to 0.0.
     */
    private CompanyInfo companyInfo;

    /**
     * Sends the company id and, on success, writes three figures from the reply into bonusMoney,
     * inviteMoney and inviteCount as text by concatenating each with an empty string.
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("companyId", String.valueOf(loginData.id));
        APIWrapper.getInstance().getCompanyInfo(params).compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<CompanyInfo>() {
                    @Override
                    public void success(CompanyInfo o) {
                        companyInfo = o;
                        bonusMoney.setText(o.fenHongMoney + "");
                        inviteMoney.setText(o.yaoQingMoney + "");
                        inviteCount.setText(o.userCount + "");
                    }
                }));
    }

    /**
     * Requests only the first page of ten ranking rows; no later page is fetched from this screen.
     */
    private void getRankList() {
        Map<String, String> params = new HashMap<>();
        params.put("nowPage", "1");
        params.put("pageSize", "10");
        APIWrapper.getInstance().getInviteNumRankList(params).compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<InviteRank>() {
                    @Override
                    public void success(InviteRank o) {
                        // The count shown comes from the reply's total, not from the number of
                        // rows received.
                        joinCount.setText(o.total + "");
                        // the top three entries fill the podium, the rest go to the list
                        if (o != null && o.rows.size() >= 3) {
                            // Reached only with at least three rows; otherwise the podium and the
                            // list keep their earlier contents. rankList and o.rows are the same
                            // list, so the removals below change the reply's rows.
                            List<RankList> rankList = o.rows;
                            // Row 0 fills the diyi views, row 1 the dier views and row 2 the disan
                            // views; each earnings line wraps totalBonus in fixed text and each
                            // avatar is cropped to a circle.
                            diyiName.setText(o.rows.get(0).bussName);
                            diyiEarn.setText("已赚" + o.rows.get(0).totalBonus + "元");

                            Glide.with(InviteUserActivity.this)
                                    .load("http://oss.mall.example/" + o.rows.get(0).headPic)
                                    .apply(new RequestOptions()
                                            .error(R.mipmap.head_portrait_default)
                                            .circleCrop())
                                    .into(diyiHeader);

                            dierName.setText(o.rows.get(1).bussName);
                            dierEarn.setText("已赚" + o.rows.get(1).totalBonus + "元");
                            Glide.with(InviteUserActivity.this)
                                    .load("http://oss.mall.example/" + o.rows.get(1).headPic)
                                    .apply(new RequestOptions()
                                            .error(R.mipmap.head_portrait_default)
                                            .circleCrop())
                                    .into(dierHeader);

                            disanName.setText(o.rows.get(2).bussName);
                            disanEarn.setText("已赚" + o.rows.get(2).totalBonus + "元");
                            Glide.with(InviteUserActivity.this)
                                    .load("http://oss.mall.example/" + o.rows.get(2).headPic)
                                    .apply(new RequestOptions()
                                            .error(R.mipmap.head_portrait_default)
                                            .circleCrop())
                                    .into(disanHeader);
                            // Each remove(0) shifts the list left, so three calls drop the former
                            // rows 0, 1 and 2; with a full page of 10 rows the adapter receives
                            // the 7 rows that were ranks 4 to 10.
                            rankList.remove(0);
                            rankList.remove(0);
                            rankList.remove(0);
                            adapter.setDatas(rankList);
                        }
                    }
                }));
    }

    /**
     * One handler serves eight click targets, told apart by view id; lijiyaoqing and invite_more
     * both open the same share sheet.
     */
    @OnClick({R.id.lijiyaoqing, R.id.face_to_face, R.id.tixian, R.id.ll_bonus, R.id.ll_invite_bonus
            , R.id.ll_invite, R.id.invite_more, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lijiyaoqing:
                shareInfo();
                break;
            case R.id.face_to_face:
                startAct(InviteUserActivity.this, QRcodeActivity.class);
                break;
            // The withdraw screen receives the cash balance under the key Data, or 0.0 if the
            // totals reply has not arrived, and always type 2.
            case R.id.tixian:
                Intent intent = new Intent(InviteUserActivity.this, WithCashActivity.class);
                if (companyInfo != null) {
                    intent.putExtra("Data", companyInfo.cashMoney);
                } else {
                    intent.putExtra("Data", 0.0);
                }
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.ll_bonus:
                // Both bonus rows open InviteBonusActivity: this one passes 2 and ll_invite_bonus
                // passes 1.
                startAct(InviteUserActivity.this, InviteBonusActivity.class, 2);
                break;
            case R.id.ll_invite_bonus:
                startAct(InviteUserActivity.this, InviteBonusActivity.class, 1);
                break;
            case R.id.ll_invite:
                startAct(InviteUserActivity.this, InviteRecordActivity.class);
                break;
            case R.id.invite_more:
                shareInfo();
                break;
            case R.id.back:
                finish();
            default:
                break;
        }
    }

    /**
     * Limits the share sheet to the four listed platforms, then shares a fixed title and text with
     * a link ending in the cached login's id, using the launcher icon as the image.
     */
    private void shareInfo() {
        BCUmUtil.setShareMedia(new SHARE_MEDIA[]{
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE});
        BCUmUtil.share(getAty(), "优品汇APP", "下载优品汇,发现更多优质商品与服务，还能天天抢红包哦！\n " +
                        "淘您所爱,一瞬即达", "http://www.mall.example:80/mallinter/webView/"
                        + "shareAddUser?type=5&id="
                        + loginData.id,
                R.mipmap.ic_launcher);
    }
}
