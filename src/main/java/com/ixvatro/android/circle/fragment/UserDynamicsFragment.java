/*
 * Lists one user's trends in a pull-to-refresh RecyclerView, acting as the view side of an
 * InteractionContentPresent. The user id arrives through the arguments set by newInstance. The
 * presenter is built in onViewCreated, attached to the list and started, and it reads the user,
 * type and type id back through this class's InteractionContentView methods. The refresh spinner
 * is switched through showProgressBar and hideProgressBar, and tapping a row opens
 * InteractionDetailActivity. The presenter is destroyed together with the view, so a recreated
 * view gets a new one.
 */
package com.ixvatro.android.circle.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvatro.android.circle.InteractionDetailActivity;
import com.ixvatro.android.circle.R;
import com.ixvatro.android.circle.adapter.VerticalDividerDecoration;
import com.ixvatro.android.circle.common.InteractionCommonFragment;
import com.ixvatro.android.circle.entity.InteractionListData;
import com.ixvatro.android.circle.present.Impl.InteractionContentPresentImpl;
import com.ixvatro.android.circle.present.InteractionContentPresent;
import com.ixvatro.android.circle.view.InteractionContentView;

/**
 * 个人动态: the trends of one user, as the "动态" tab of a profile.
 */
public class UserDynamicsFragment extends InteractionCommonFragment implements SwipeRefreshLayout.OnRefreshListener, InteractionContentView {
    private static final String ARG_PARAM_USER_ID = "arg_param_user_id";
    SwipeRefreshLayout mRefreshLayout;
    RecyclerView rvList;
    private InteractionContentPresent mPresent;
    private String mUserId;

    /**
     * The id goes into the arguments bundle, so it is restored when the system recreates the
     * fragment.
     */
    public static UserDynamicsFragment newInstance(String userId) {
        UserDynamicsFragment fragment = new UserDynamicsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Never null, so the presenter always asks for one user's trends.
        mUserId = getArguments() == null ? "" : getArguments().getString(ARG_PARAM_USER_ID, "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.interaction_fragment_content, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout = view.findViewById(R.id.interaction_content_refresh);
        rvList = view.findViewById(R.id.interaction_content_rv_list);
        mRefreshLayout.setColorSchemeResources(R.color.interaction_main_color);
        mRefreshLayout.setOnRefreshListener(this);
        rvList.addItemDecoration(new VerticalDividerDecoration(ContextCompat.getColor(getContext(), R.color.interaction_layout_background)));
        // A new presenter is created for each view and is paired with the onDestroy call in
        // onDestroyView.
        mPresent = new InteractionContentPresentImpl(this, -1, "动态");
        mPresent.attachRecyclerView(rvList);
        mPresent.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the presenter made in onViewCreated; mPresent keeps pointing to it until the next
        // view is created.
        mPresent.onDestroy();
    }

    @Override
    public void onRefresh() {
        // A pull on the list reloads through the presenter.
        mPresent.refresh();
    }

    /**
     * Every row is this profile's user, so an avatar tap stays here.
     */
    @Override
    public void gotoInfo(boolean isMe, String hosturserId) {
    }

    @Override
    public void gotoDetail(InteractionListData listData) {
        // Only the trend id is passed, under the "action_interaction_id" key.
        Intent intent = new Intent(getActivity(), InteractionDetailActivity.class);
        intent.putExtra("action_interaction_id", listData.id);
        startActivity(intent);
    }

    @Override
    public void gotoShop(InteractionListData listData) {
    }

    /**
     * The type id is fixed at 1 and the type at "动态", whatever the arguments hold.
     */
    @Override
    public int getTypeId() {
        return 1;
    }

    @Override
    public String getType() {
        return "动态";
    }

    @Override
    public String getUserId() {
        // An empty string when no id was given, as set in onCreate.
        return mUserId;
    }

    @Override
    public void showProgressBar() {
        // Called through InteractionContentView; mRefreshLayout is set only once the view exists.
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgressBar() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMsg(String msg) {
        // Hands the message to the base fragment's showMessage.
        showMessage(msg);
    }
}
