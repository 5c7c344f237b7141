/*
 * Builds the circle home page. It inflates the layout, styles the title bar from the
 * InteractionConfig singleton, wires the "me" and publish buttons, and fills a three-page
 * ViewPager with child fragments that are tied to the TabLayout. Both buttons treat the user id
 * "0" as not signed in; in that case they post a login event on EventBus instead of opening a
 * screen. Publishing is started for a result, and a RESULT_OK answer refreshes every child page
 * that can refresh.
 */
package com.ixvatro.android.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvatro.android.circle.common.InteractionCommonFragment;
import com.ixvatro.android.circle.common.InteractionConfig;
import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.circle.fragment.BusinessDynamicsFragment;
import com.ixvatro.android.circle.fragment.CircleOfFriendsFragment;
import com.ixvatro.android.common.BaseEventData;

import org.greenrobot.eventbus.EventBus;

/**
 * Home of the circle module: a title bar styled by InteractionConfig, with the ways to publish and
 * to one's own page, over the tabs 好友圈, 商家动态 and 视频.
 */
public class InteractionFragment extends InteractionCommonFragment {
    /**
     * The array order sets the tab positions. getCount and getPageTitle both read this array, so
     * adding a title adds a page, and that page falls to the video fragment in getItem.
     */
    private static final String[] TITLES = {"好友圈", "商家动态", "视频"};
    /**
     * Request code for the publish screen, matched again in onActivityResult.
     */
    private static final int PUBLISH = 1;
    View mTitleBar;
    TextView tvTitle;
    TextView tvMe;
    TextView tvPublish;
    TabLayout mTabLayout;
    ViewPager mViewPager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.interaction_fragment_main, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitleBar = view.findViewById(R.id.interaction_main_title_bar);
        tvTitle = view.findViewById(R.id.interaction_main_tv_title);
        tvMe = view.findViewById(R.id.interaction_main_tv_me);
        tvPublish = view.findViewById(R.id.interaction_main_tv_publish);
        mTabLayout = view.findViewById(R.id.interaction_main_tab_layout);
        mViewPager = view.findViewById(R.id.interaction_main_view_pager);
        // initTitle runs after all views are bound, because it styles the title, the buttons and
        // the bar.
        initTitle();
        tvMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoMyInfo();
            }
        });
        tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoPublish();
            }
        });
        // Child fragments, so the tabs live and die with this page inside the host's tab.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new CircleOfFriendsFragment();
                    case 1:
                        return new BusinessDynamicsFragment();
                    default:
                        // Position 2, and any later title, becomes a video page. It is given its
                        // title, its position and the "VIDEO" tag.
                        return InteractionVideoFragment.newInstance(TITLES[position], position, "VIDEO");
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // The tab labels come from getPageTitle, so they always match TITLES.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Title text: unset means "朋友圈", empty hides it. Bar colour, title colour and the status bar
     * padding follow the host's settings.
     */
    private void initTitle() {
        InteractionConfig config = InteractionConfig.getInstance();
        String title = config.getTitleText();
        if (title == null) {
            tvTitle.setText("朋友圈");
        } else if (title.isEmpty()) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        // -1 means the host left the colour unset. Other values are colour resource ids, resolved
        // through ContextCompat.
        if (config.getTitleColor() != -1) {
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), config.getTitleColor()));
            tvMe.setTextColor(ContextCompat.getColor(getContext(), config.getTitleColor()));
            tvPublish.setTextColor(ContextCompat.getColor(getContext(), config.getTitleColor()));
        }
        if (config.getTopBarColor() != -1) {
            mTitleBar.setBackgroundColor(ContextCompat.getColor(getContext(), config.getTopBarColor()));
        }
        // Adds the system status bar height to the bar's existing top padding, so its content sits
        // below the status bar. For example, 10px of padding plus a 63px status bar gives 73px. If
        // the system dimension is not found, resId is 0, the height stays 0 and the padding is
        // unchanged.
        if (config.isNeedSetTitleHeight()) {
            int statusBarHeight = 0;
            int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resId);
            }
            mTitleBar.setPadding(mTitleBar.getPaddingLeft(), mTitleBar.getPaddingTop() + statusBarHeight,
                    mTitleBar.getPaddingRight(), mTitleBar.getPaddingBottom());
        }
    }

    /**
     * Opens the signed-in user's page; without one the host is asked to log in.
     */
    private void gotoMyInfo() {
        String userId = InteractionConfig.getInstance().getUser().id;
        // "0" is the id of a user who is not signed in.
        if (userId.equals("0")) {
            // The event key is the login event's ordinal, and its payload is an empty string.
            EventBus.getDefault().post(new BaseEventData<String>(InteractionFlag.Event.INTERACTION_LOGIN.ordinal(), ""));
            return;
        }
        Intent intent = new Intent(getActivity(), InteractionInfoActivity.class);
        // Marks the opened page as the user's own page, for their own id.
        intent.putExtra("action_interaction_is_oneself", true);
        intent.putExtra("action_interaction_user_id", userId);
        startActivity(intent);
    }

    /**
     * Opens the publish screen; without a signed-in user the host is asked to log in.
     */
    private void gotoPublish() {
        if (InteractionConfig.getInstance().getUser().id.equals("0")) {
            EventBus.getDefault().post(new BaseEventData<String>(InteractionFlag.Event.INTERACTION_LOGIN.ordinal(), ""));
            return;
        }
        // Started for a result so that a sent post can trigger the refresh in onActivityResult.
        startActivityForResult(new Intent(getActivity(), InteractionPublishActivity.class), PUBLISH);
    }

    /**
     * A post was sent: the feeds load again, so it shows at their top.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PUBLISH && resultCode == Activity.RESULT_OK) {
            // Only fragments the child manager currently holds are in this list, so pages that are
            // not yet created are skipped. So are pages that do not implement OnRefreshListener.
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                if (fragment instanceof SwipeRefreshLayout.OnRefreshListener) {
                    ((SwipeRefreshLayout.OnRefreshListener) fragment).onRefresh();
                }
            }
        }
    }
}
