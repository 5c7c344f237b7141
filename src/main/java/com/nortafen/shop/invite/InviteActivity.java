/*
 * Shows a company's invite earnings and a paged list of user rewards, with pull-to-refresh and
 * loading of further pages at the bottom of the list. Two requests use the cached login's id as
 * companyId. initData fetches the company summary on every resume and fills the totals and upgrade
 * panels. findUsersRewardByCompanyId fetches one page of rewards, starting from onCreate. nowPage,
 * isRefresh and noMore are shared by the scroll listener, onRefresh and the reward callback to
 * decide whether a result replaces or extends the adapter's data. Clicks open wallet, record and
 * rule screens, or a popup that offers sharing or a QR code screen.
 */
package com.nortafen.shop.invite;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.invite.Bean.CompanyInfo;
import com.nortafen.shop.invite.Bean.UserReward;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.setUp.AboutUsActivity;
import com.nortafen.shop.me.wallet.InviteWalletActivity;
import com.nortafen.shop.me.wallet.walletLv.WalletLvActivity;
import com.nortafen.shop.widget.CommonPopupWindow;
import com.umeng.share.BCUmUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    @BindView(R.id.tv_about_record)
    TextView tvAboutRecord;
    @BindView(R.id.all_user)
    TextView allUser;
    @BindView(R.id.all_upgrade)
    LinearLayout allUpgrade;
    @BindView(R.id.upgrade_finish)
    LinearLayout upgradeFinish;
    @BindView(R.id.all_money)
    TextView allMoney;
    @BindView(R.id.month_money)
    TextView monthMoney;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.withCash)
    TextView withCash;
    /**
     * Read from the disk cache in onCreate; its id is the companyId for both requests and is
     * appended to the share link.
     */
    private LoginData loginData;
    private InviteAdapter adapter;
    /**
     * Page number sent with the reward request: reset to 1 on refresh and raised by one before
     * each load-more request.
     */
    private int nowPage = 1;
    /**
     * Tells the reward callback whether a page replaces the list (true) or is appended (false);
     * onRefresh sets it to true and the scroll listener sets it to false.
     */
    private boolean isRefresh = true;
    /**
     * true after a page came back empty, so no further page is asked for until the next result.
     */
    private boolean noMore;
    /**
     * Screen width in pixels, read once in onCreate and used to size the popup.
     */
    private int width;
    private CommonPopupWindow popupWindow;
    private int remainCount = 100;
    /**
     * Last company summary, null until the first initData response arrives.
     */
    private CompanyInfo companyInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        ButterKnife.bind(this);
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        width = this.getResources().getDisplayMetrics().widthPixels;
        initView();
        // Only the first reward page is requested here; the company summary is requested from
        // onResume, which runs right after onCreate.
        findUsersRewardByCompanyId();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycle.setLayoutManager(linearLayoutManager);
        adapter = new InviteAdapter(this);
        recycle.setAdapter(adapter);
        //刷新
        refresh.setColorSchemeResources(R.color.main_color);
        refresh.setOnRefreshListener(this);
        //加载更多
        recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A further page is requested only when the list is scrolled to the bottom, holds
                // a multiple of ten items, the last page was not empty, and the spinner is not
                // already showing. With 20 items the next page is requested; with 23 it is not.
                // The spinner is shown before the call, so the isRefreshing check blocks repeated
                // scroll events until the response hides it.
                if (RecyclerViewUtils.isScrollBottom(recyclerView) && adapter.getItemCount() % 10 == 0
                        && !noMore && !refresh.isRefreshing()) {
                    isRefresh = false;
                    nowPage++;
                    showProgressBar();
                    findUsersRewardByCompanyId();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The summary is fetched again each time the activity comes to the front, including right
        // after onCreate.
        initData();
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("companyId", String.valueOf(loginData.id));
        APIWrapper.getInstance().getCompanyInfo(params)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<CompanyInfo>() {
                    @Override
                    public void success(CompanyInfo companyInfo) {
                        InviteActivity.this.companyInfo = companyInfo;
                        // isSavior 0 shows the allUpgrade panel; any other value shows
                        // upgradeFinish instead.
                        if (companyInfo.isSavior == 0) {
                            allUpgrade.setVisibility(View.VISIBLE);
                            upgradeFinish.setVisibility(View.GONE);
                        } else {
                            allUpgrade.setVisibility(View.GONE);
                            upgradeFinish.setVisibility(View.VISIBLE);
                        }
                        remainCount = companyInfo.number - companyInfo.userCount;
                        allMoney.setText(companyInfo.allMoney + "元");
                        monthMoney.setText(companyInfo.monthMoney + "元");
                    }
                }));
    }

    private void findUsersRewardByCompanyId() {
        Map<String, String> params = new HashMap<>();
        params.put("companyId", String.valueOf(loginData.id));
        params.put("nowPage", String.valueOf(nowPage));
        APIWrapper.getInstance().findUsersRewardByCompanyId(params)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<List<UserReward>>() {
                    @Override
                    public void success(List<UserReward> rewards) {
                        // Hiding the spinner here re-enables load-more, whose scroll check is
                        // skipped while refresh.isRefreshing() is true.
                        hideProgressBar();
                        noMore = rewards == null || rewards.isEmpty();
                        // A page that follows a refresh replaces the adapter contents; pages from
                        // load-more are appended after what is already shown.
                        if (isRefresh) {
                            adapter.setDatas(rewards);
                        } else {
                            adapter.addDatas(rewards);
                        }
                    }
                }));
    }

    @Override
    @OnClick({R.id.tv_about_record, R.id.all_user, R.id.all_upgrade, R.id.upgrade_finish, R.id.withCash, R.id.rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_about_record:
                Intent intent = new Intent(InviteActivity.this, WalletLvActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.rule:
                startAct(this, AboutUsActivity.class, "20");
                break;
            case R.id.all_user:
                startAct(this, InviteRecordActivity.class);
                break;
            case R.id.withCash:
                // The wallet screen gets the summary's cashMoney, or 0d if initData has not
                // answered yet.
                if (companyInfo != null) {
                    startAct(this, InviteWalletActivity.class, companyInfo.cashMoney);
                } else {
                    startAct(this, InviteWalletActivity.class, 0d);
                }
                break;
            case R.id.all_upgrade:
                showPop(1);
                break;
            case R.id.upgrade_finish:
                showPop(2);
                break;
        }
    }

    @Override
    public void onRefresh() {
        showProgressBar();
        // Paging is reset before both requests, so the reward result replaces the list, and noMore
        // is recomputed from that first page.
        nowPage = 1;
        isRefresh = true;
        initData();
        findUsersRewardByCompanyId();
    }

    private void showProgressBar() {
        refresh.setRefreshing(true);
    }

    public void hideProgressBar() {
        refresh.setRefreshing(false);
    }

    private void showPop(final int isFinish) {
        // A new popup is built on each call and stored in popupWindow, which the three button
        // listeners dismiss. Its width is six sevenths of the screen: a width of 1080 px gives 925
        // px after integer division.
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_invite_rule)
                .setWidthAndHeight(width * 6 / 7, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        Button face_to_face = (Button) view.findViewById(R.id.face_to_face);
                        Button share = (Button) view.findViewById(R.id.share);
                        ImageView close = (ImageView) view.findViewById(R.id.close);
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupWindow.dismiss();
                            }
                        });
                        share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shareInfo();
                                popupWindow.dismiss();
                            }
                        });
                        face_to_face.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startAct(InviteActivity.this, QRcodeActivity.class);
                                popupWindow.dismiss();
                            }
                        });
                    }
                })
                .setOutsideTouchable(true)
                .create();
        popupWindow.showAtLocation(InviteActivity.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void shareInfo() {
        BCUmUtil.setShareMedia(new SHARE_MEDIA[]
                {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE});
        // loginType 1 selects one share link and every other value selects a second one; the
        // title, text, icon, type parameter and appended login id are the same in both.
        if (loginData != null && loginData.loginType == 1) {
            BCUmUtil.share(getAty(), "速购APP", "下载速购,发现更多优质商品与服务，还能天天抢红包哦！\n 淘您所爱,一瞬即达",
                    "http://www.shop.example:80/shopinter/webView/foodShareAddUser?type=" + 5 + "&id=" + loginData.id, R.mipmap.ic_launcher);
        } else {
            BCUmUtil.share(getAty(), "速购APP", "下载速购,发现更多优质商品与服务，还能天天抢红包哦！\n 淘您所爱,一瞬即达",
                    "http://www.shop.example:80/shopinter/webView/shareAddUser?type=" + 5 + "&id=" + loginData.id, R.mipmap.ic_launcher);
        }
    }

}
