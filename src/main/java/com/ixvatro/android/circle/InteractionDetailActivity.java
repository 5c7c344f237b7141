/*
 * Shows one trend in detail and leaves all loading and actions to an InteractionDetailPresent,
 * built in onCreate from the trend id in the intent. The presenter drives the screen back through
 * the InteractionDetailView methods: the refresh spinner, the praise and collect states, the input
 * hint and keyboard, and scrolling to a comment. onCreate keeps a fixed order: bind the views,
 * style them, create the presenter, attach the list and header, start it, and only then register
 * on EventBus. onDestroy unregisters before destroying the presenter. Reloads come both from the
 * swipe gesture and from the bus event, and both end in mPresent.refresh().
 */
package com.ixvatro.android.circle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvatro.android.circle.common.InteractionCommonActivity;
import com.ixvatro.android.circle.common.InteractionConfig;
import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.circle.present.Impl.InteractionDetailPresentImpl;
import com.ixvatro.android.circle.present.InteractionDetailPresent;
import com.ixvatro.android.circle.view.InteractionDetailView;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.utils.BCToolsUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态详情: the trend named by the "action_interaction_id" extra, its comments, and the bar to
 * comment, praise, collect and share. Reloads when a comment or reply is deleted.
 */
public class InteractionDetailActivity extends InteractionCommonActivity implements InteractionDetailView,
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    SwipeRefreshLayout mRefresh;
    NestedScrollView mScrollView;
    RecyclerView rvComments;
    EditText etReport;
    TextView tvSend;
    TextView tvPraise;
    TextView tvCollect;
    TextView tvShare;
    private InteractionDetailPresent mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interaction_detail);
        TextView tvBack = findViewById(R.id.interaction_detail_tv_back);
        mRefresh = findViewById(R.id.interaction_detail_refresh);
        mScrollView = findViewById(R.id.interaction_detail_scroll);
        rvComments = findViewById(R.id.interaction_detail_rv_comments);
        etReport = findViewById(R.id.interaction_detail_et_report);
        tvSend = findViewById(R.id.interaction_detail_tv_send);
        tvPraise = findViewById(R.id.interaction_detail_tv_praise);
        tvCollect = findViewById(R.id.interaction_detail_tv_collect);
        tvShare = findViewById(R.id.interaction_detail_tv_share);
        // initConfig writes to tvPraise, tvCollect and tvShare, so it has to run after the
        // findViewById calls above have filled those fields.
        initConfig(tvBack);
        tvBack.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        tvPraise.setOnClickListener(this);
        tvCollect.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        mRefresh.setColorSchemeResources(R.color.interaction_main_color);
        mRefresh.setOnRefreshListener(this);

        // The trend id is read once here and handed to the presenter. Every later request goes
        // through this presenter instance.
        mPresent = new InteractionDetailPresentImpl(this, getIntent().getStringExtra("action_interaction_id"));
        // attachView comes before onStart so the presenter already holds the comment list and the
        // header view when it starts filling them.
        mPresent.attachView(rvComments, findViewById(R.id.interaction_detail_header));
        mPresent.onStart();
        // Registration comes after mPresent is assigned, so event() can never run against a null
        // presenter.
        EventBus.getDefault().register(this);
    }

    /**
     * The host's icons, where it set them, go above the bar's labels and before "返回".
     */
    private void initConfig(TextView tvBack) {
        InteractionConfig config = InteractionConfig.getInstance();
        if (config.getBackDrawableRes() != -1) {
            tvBack.setCompoundDrawablesWithIntrinsicBounds(config.getBackDrawableRes(), 0, 0, 0);
        }
        if (config.getPraiseDrawableRes() != -1) {
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(0, config.getPraiseDrawableRes(), 0, 0);
        }
        if (config.getCollectDrawableRes() != -1) {
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(0, config.getCollectDrawableRes(), 0, 0);
        }
        if (config.getShareDrawableRes() != -1) {
            tvShare.setCompoundDrawablesWithIntrinsicBounds(0, config.getShareDrawableRes(), 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.interaction_detail_tv_back) {
            back(v);
        } else if (id == R.id.interaction_detail_tv_send) {
            // The text is passed untrimmed, exactly as typed. Deciding what to do with empty input
            // is left to the presenter.
            mPresent.send(etReport.getText().toString());
        } else if (id == R.id.interaction_detail_tv_praise) {
            // The selected state is the current praise state, so the request asks for its
            // opposite. The button changes only when the presenter calls setPraiseState.
            mPresent.praise(!tvPraise.isSelected());
        } else if (id == R.id.interaction_detail_tv_collect) {
            mPresent.collect(!tvCollect.isSelected());
        } else if (id == R.id.interaction_detail_tv_share) {
            mPresent.share();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData e) {
        // Only the detail-refresh key reloads this page. Any other BaseEventData on the bus is
        // ignored here.
        if (e.key == InteractionFlag.Event.INTERACTION_DETAIL_REFRESH) {
            mPresent.refresh();
        }
    }

    @Override
    public void onRefresh() {
        mPresent.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregister pairs with the register in onCreate, so no event reaches a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        mPresent.onDestroy();
    }

    @Override
    public void scrollToPosition(int position) {
        // The comment list sits inside a NestedScrollView, so the outer view is scrolled rather
        // than the list. The target is the list's top plus the row's top, for example 600 + 450 =
        // 1050px. If the row is not laid out, or there is no layout manager, nothing scrolls.
        RecyclerView.LayoutManager manager = rvComments.getLayoutManager();
        View child = manager == null ? null : manager.findViewByPosition(position);
        if (child != null) {
            mScrollView.smoothScrollTo(0, rvComments.getTop() + child.getTop());
        }
    }

    @Override
    public void showInputKeyBord() {
        // The box takes focus first so that the keyboard opens for it.
        etReport.requestFocus();
        BCToolsUtil.openKeybord(etReport, this);
    }

    @Override
    public void hideInputKeyBord() {
        etReport.clearFocus();
        BCToolsUtil.closeKeybord(etReport, this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setPraiseState(boolean isPraise) {
        // This selected flag is what onClick reads to choose the next praise request.
        tvPraise.setSelected(isPraise);
        tvPraise.setText(isPraise ? "已赞" : "赞");
    }

    @Override
    public void setCollectState(boolean isCollect) {
        tvCollect.setSelected(isCollect);
        tvCollect.setText(isCollect ? "已收藏" : "收藏");
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * A new hint starts a new entry, so the box is emptied too.
     */
    @Override
    public void setReportHint(String hinttxt) {
        etReport.setText("");
        etReport.setHint(hinttxt);
    }

    @Override
    public void showProgressBar() {
        // The swipe layout's spinner also serves as this screen's progress indicator.
        mRefresh.setRefreshing(true);
    }

    @Override
    public void hideProgressBar() {
        mRefresh.setRefreshing(false);
    }

    @Override
    public void showMsg(String msg) {
        showMessage(msg);
    }
}
