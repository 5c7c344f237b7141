/*
 * Shows the 商家动态 trend feed in a pull-to-refresh list and acts on taps from it. onCreateView
 * inflates the layout once and caches it. initView wires up the SwipeRefreshLayout and hands the
 * RecyclerView to an InteractionContentPresentImpl, which then calls back through
 * InteractionContentView to toggle the spinner, show messages and navigate. Goods and company taps
 * go out as EventBus events carrying the share link, and other posts open
 * InteractionDetailActivity. A shop tap first asks the API for a business id and only then posts
 * it.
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
import com.ixvatro.android.circle.common.InteractionAPIWrapper;
import com.ixvatro.android.circle.common.InteractionCommonFragment;
import com.ixvatro.android.circle.common.InteractionConfig;
import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.circle.entity.InteractionListData;
import com.ixvatro.android.circle.present.Impl.InteractionContentPresentImpl;
import com.ixvatro.android.circle.present.InteractionContentPresent;
import com.ixvatro.android.circle.view.InteractionContentView;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 商家动态
 */

public class BusinessDynamicsFragment extends InteractionCommonFragment implements SwipeRefreshLayout.OnRefreshListener, InteractionContentView {

    SwipeRefreshLayout mRefreshLayout;
    RecyclerView rvList;
    /**
     * Cached root view; keeping it means the list, the listeners and the presenter are built only
     * once for the fragment's lifetime.
     */
    private View view;
    /**
     * Created in initView; each callback that uses it relies on onCreateView having run first.
     */
    private InteractionContentPresent mPresent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call builds everything, and later calls reuse the cached view.
        if (view == null) {
            initView(inflater);
        } else {
            // A reused view can still belong to the container it was shown in before. It is
            // detached here because Android throws IllegalStateException when a view that already
            // has a parent is added again.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @SuppressLint("InflateParams")
    private void initView(LayoutInflater inflater) {
        // Inflated with a null parent, which the lint suppression covers, so no layout params from
        // the container are applied.
        view = inflater.inflate(R.layout.interaction_fragment_content, null);
        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.interaction_content_refresh);
        rvList = (RecyclerView) view.findViewById(R.id.interaction_content_rv_list);
        mRefreshLayout.setColorSchemeResources(R.color.interaction_main_color);
        // This fragment's onRefresh handles the pull gesture.
        mRefreshLayout.setOnRefreshListener(this);
        // The divider color is the layout background color, resolved against the current context.
        rvList.addItemDecoration(new VerticalDividerDecoration(ContextCompat.getColor(getContext(), R.color.interaction_layout_background)));
        // The presenter gets this fragment as its view, -1, and the same 商家动态 label that getType
        // returns.
        mPresent = new InteractionContentPresentImpl(this, -1,"商家动态");
        // The list is handed over before onStart, so it is in place when loading starts.
        mPresent.attachRecyclerView(rvList);
        mPresent.onStart();
    }

    @Override
    public void onRefresh() {
        // The presenter does the reloading; the spinner is only turned off again through
        // hideProgressBar.
        mPresent.refresh();
    }


    @Override
    public void gotoDetail(InteractionListData bean) {
        // Switching on a String requires a non-null shareTypeEnum, otherwise a
        // NullPointerException is thrown.
        switch (bean.shareTypeEnum) {
            case "GOODS":
                // Goods posts are not opened here; the ordinal of INTERACTION_GOODS_ID is posted
                // on EventBus as the event code, together with the share link, for a subscriber to
                // handle.
                EventBus.getDefault().post(new BaseEventData<>(InteractionFlag.Event.INTERACTION_GOODS_ID.ordinal(), bean.shareLink));
                break;
            case "COMPANY":
                // Company posts are handled the same way, with the INTERACTION_COMPANY_ID code.
                EventBus.getDefault().post(new BaseEventData<>(InteractionFlag.Event.INTERACTION_COMPANY_ID.ordinal(), bean.shareLink));
                break;
            default:
                // Every other share type opens the detail screen, passing the trend id under
                // action_interaction_id.
                Intent intent = new Intent(getActivity(), InteractionDetailActivity.class);
                intent.putExtra("action_interaction_id", bean.id);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void gotoInfo(boolean is_oneself, String user_id) {
        // A null or empty id opens nothing.
        if (TextUtils.isEmpty(user_id)) {
            return;
        }
        // A match with the id of the user held by InteractionConfig opens the own-profile screen
        // with the flag true; any other id opens the other-user screen with the flag false.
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
        // The lookup is asynchronous and keyed by the post's host user id; only the success
        // callback posts an event, so no event goes out unless the API returns a value.
        InteractionAPIWrapper.getInstance().getBusinessId(bean.hostUserId)
                .compose(HttpSubscriber.applySchedulers(getActivity()))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<String>() {
                    @Override
                    public void success(String data) {
                        // Posts the returned business id under the INTERACTION_SHOP_ID ordinal for
                        // EventBus subscribers.
                        EventBus.getDefault().post(new BaseEventData<>(InteractionFlag.Event.INTERACTION_SHOP_ID.ordinal(), data));
                    }
                }));
    }

    @Override
    public void showProgressBar() {
        // Called by the presenter, and requires initView to have created mRefreshLayout.
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgressBar() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMsg(String msg) {
        // Passes the text to the message display inherited from InteractionCommonFragment.
        showMessage(msg);
    }

    @Override
    public String getType() {
        // Must stay equal to the label given to the presenter in initView.
        return "商家动态";
    }

    @Override
    public int getTypeId() {
        // Returns 1, the same value as the friends-circle feed.
        return 1;
    }

    @Override
    public String getUserId() {
        // Returns null, so no specific user id is supplied to the presenter.
        return null;
    }
}
