/*
 * Shows the system message list by handing the RecyclerView to a MessagePresentImpl, which fills
 * it and calls back through the MessageView methods. Progress state maps to the swipe spinner,
 * messages to showMessage, and a chosen message id to MessageDetailActivity. The presenter has to
 * be created and given the list before the refresh listener can fire. It is released in onDestroy
 * before the activity itself.
 */
package com.nortafen.shop.me.message;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortafen.shop.R;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.me.message.system.MessageDetailActivity;
import com.nortafen.shop.me.message.system.present.MessagePresent;
import com.nortafen.shop.me.message.system.present.Impl.MessagePresentImpl;
import com.nortafen.shop.me.message.system.view.MessageView;
import com.nortafen.shop.me.message.user.UserMessageActivity;

/**
 * 消息中心: the shop's system messages, paged, with pull-to-refresh; a message opens its detail.
 * The user comments have their own screen.
 */
public class MeMessageActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener, MessageView {

    @BindView(R.id.me_message_rv_list)
    RecyclerView rvList;
    @BindView(R.id.me_message_refresh)
    SwipeRefreshLayout refresh;

    private MessagePresent mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_message);
        ButterKnife.bind(this);
        // initView uses the bound views, so it must run after bind; before bind, rvList and
        // refresh are still null.
        initView();
    }

    private void initView() {
        mPresent = new MessagePresentImpl(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mPresent.attachRecyclerView(rvList);
        refresh.setColorSchemeResources(R.color.main_color);
        refresh.setOnRefreshListener(this);
        // The first page loads once here; later pages come from scrolling, a new first page from
        // pulling down.
        mPresent.onStart();
    }

    @OnClick(R.id.me_message_tv_user)
    public void onViewClicked() {
        startAct(this, UserMessageActivity.class);
    }

    /**
     * A pull-down only asks the presenter; the spinner that the pull starts is turned off only
     * through hideProgressBar.
     */
    @Override
    public void onRefresh() {
        mPresent.refresh();
    }

    @Override
    public void gotoDetail(String id) {
        startAct(this, MessageDetailActivity.class, id);
    }

    @Override
    public void showProgressBar() {
        // The swipe spinner is also the indicator for loads the presenter starts on its own, not
        // only for pulls.
        refresh.setRefreshing(true);
    }

    @Override
    public void hideProgressBar() {
        refresh.setRefreshing(false);
    }

    @Override
    public void showMsg(String msg) {
        showMessage(msg);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released first, while the activity and its views still exist.
        mPresent.onDestroy();
        super.onDestroy();
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }
}
