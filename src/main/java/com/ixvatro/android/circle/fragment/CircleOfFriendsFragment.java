/*
 * Shows the 好友圈 trend feed in a pull-to-refresh list and turns taps into navigation. onCreateView
 * inflates the layout on first use and caches it. initView attaches the RecyclerView to an
 * InteractionContentPresentImpl built with the 好友圈 label and starts it. The presenter then calls
 * back through InteractionContentView to drive the spinner, messages and screen changes. Goods and
 * company posts are announced on EventBus with their share link, other posts open
 * InteractionDetailActivity, and profile taps open the own or the other-user info screen.
 */
package com.ixvatro.android.circle.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvatro.android.circle.InteractionDetailActivity;
import com.ixvatro.android.circle.InteractionInfoActivity;
import com.ixvatro.android.circle.InteractionOtherInfoActivity;
import com.ixvatro.android.circle.R;
import com.ixvatro.android.circle.adapter.VerticalDividerDecoration;
import com.ixvatro.android.circle.common.InteractionCommonFragment;
import com.ixvatro.android.circle.common.InteractionConfig;
import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.circle.entity.InteractionListData;
import com.ixvatro.android.circle.present.Impl.InteractionContentPresentImpl;
import com.ixvatro.android.circle.present.InteractionContentPresent;
import com.ixvatro.android.circle.view.InteractionContentView;
import com.ixvatro.android.common.BaseEventData;

import org.greenrobot.eventbus.EventBus;

/**
 * 朋友圈
 */

public class CircleOfFriendsFragment extends InteractionCommonFragment implements SwipeRefreshLayout.OnRefreshListener, InteractionContentView {

    SwipeRefreshLayout mRefreshLayout;
    RecyclerView rvList;
    /**
     * Cached root view, so later onCreateView calls return the same list and presenter instead of
     * rebuilding them.
     */
    private View view;
    /**
     * Built once in initView and used by the refresh callback.
     */
    private InteractionContentPresent mPresent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates; afterwards the cached view is reused.
        if (view == null) {
            initView(inflater);
        } else {
            // Detaches the reused view from its previous container, because adding a view that
            // still has a parent throws IllegalStateException.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @SuppressLint("InflateParams")
    private void initView(LayoutInflater inflater) {
        // A null parent means no layout params are taken from the container; the lint suppression
        // covers this.
        view = inflater.inflate(R.layout.interaction_fragment_content, null);
        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.interaction_content_refresh);
        rvList = (RecyclerView) view.findViewById(R.id.interaction_content_rv_list);
        mRefreshLayout.setColorSchemeResources(R.color.interaction_main_color);
        mRefreshLayout.setOnRefreshListener(this);
        // Dividers are drawn in the layout background color.
        rvList.addItemDecoration(new VerticalDividerDecoration(ContextCompat.getColor(getContext(), R.color.interaction_layout_background)));
        // The presenter receives this fragment as its view, -1, and the label that getType also
        // returns.
        mPresent = new InteractionContentPresentImpl(this, -1,"好友圈");
        // The list is handed over first, then loading begins with onStart.
        mPresent.attachRecyclerView(rvList);
        mPresent.onStart();
    }

    @Override
    public void onRefresh() {
        // Reloading is left to the presenter, which ends the spinner through hideProgressBar.
        mPresent.refresh();
    }


    @Override
    public void gotoDetail(InteractionListData bean) {
        // A null shareTypeEnum throws NullPointerException in this String switch.
        switch (bean.shareTypeEnum) {
            case "GOODS":
                // Goods posts post the INTERACTION_GOODS_ID ordinal and the share link on EventBus
                // instead of opening a screen here.
                EventBus.getDefault().post(new BaseEventData<>(InteractionFlag.Event.INTERACTION_GOODS_ID.ordinal(), bean.shareLink));
                break;
            case "COMPANY":
                // Company posts use the INTERACTION_COMPANY_ID ordinal in the same way.
                EventBus.getDefault().post(new BaseEventData<>(InteractionFlag.Event.INTERACTION_COMPANY_ID.ordinal(), bean.shareLink));
                break;
            default:
                // Any other type opens the detail screen with the trend id.
                Intent intent = new Intent(getActivity(), InteractionDetailActivity.class);
                intent.putExtra("action_interaction_id", bean.id);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void gotoInfo(boolean is_oneself, String user_id) {
        // A null or empty id opens no screen.
        if (TextUtils.isEmpty(user_id)) {
            return;
        }
        // The target depends on whether the id equals the id of the user held by
        // InteractionConfig: equal opens the own-profile screen, different opens the other-user
        // screen.
        if (user_id.equals(InteractionConfig.getInstance().getUser().id)) {
            Intent intent = new Intent(getActivity(), InteractionInfoActivity.class);
            intent.putExtra("action_interaction_is_oneself", true);
            intent.putExtra("action_interaction_user_id", user_id);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), InteractionOtherInfoActivity.class);
            intent.putExtra("action_interaction_is_oneself", false);
            intent.putExtra("action_interaction_user_id", user_id);
            startActivity(intent);
        }

    }

    @Override
    public void gotoShop(InteractionListData bean) {

    }

    @Override
    public void showProgressBar() {
        // Requires initView to have run, since mRefreshLayout is created there.
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgressBar() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMsg(String msg) {
        // Delegates to the message display of InteractionCommonFragment.
        showMessage(msg);
    }

    @Override
    public String getType() {
        // Must match the label passed to the presenter in initView.
        return "好友圈";
    }

    @Override
    public int getTypeId() {
        // Same type id, 1, as the merchant feed.
        return 1;
    }

    @Override
    public String getUserId() {
        // Returns null, so no user id is supplied.
        return null;
    }
}
