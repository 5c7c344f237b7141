/*
 * Hosts the user message list. It creates UserMessagePresentImpl with itself as the view, lets the
 * presenter attach its adapter to the RecyclerView, and sends pull-to-refresh to the presenter.
 * The SwipeRefreshLayout spinner serves as the progress bar the presenter shows and hides. Each
 * onStart asks the presenter to load again.
 */
package com.nortafen.shop.me.message.user;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortafen.shop.R;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.me.message.user.present.UserMessagePresent;
import com.nortafen.shop.me.message.user.present.impl.UserMessagePresentImpl;
import com.nortafen.shop.me.message.user.view.UserMessageView;

public class UserMessageActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener, UserMessageView {

    private UserMessagePresent mPresent;

    @BindView(R.id.user_message_rv_list)
    RecyclerView rvList;
    @BindView(R.id.user_message_refresh)
    SwipeRefreshLayout refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_message);
        // Binding must come after setContentView and before initView, because initView uses rvList
        // and refresh, which stay null until bound.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        //present
        mPresent = new UserMessagePresentImpl(this);
        //设置适配器
        mPresent.attachRecyclerView(rvList);
        //设置刷新事件
        refresh.setColorSchemeResources(R.color.main_color);
        refresh.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        mPresent.refresh();
    }

    @Override
    public void showProgressBar() {
        // The same spinner shows both manual pulls and loads started by the presenter.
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
    protected void onStart() {
        super.onStart();
        // mPresent is set in onCreate, which runs before onStart, so it is not null here; every
        // return to the activity reloads the list.
        mPresent.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }
}
