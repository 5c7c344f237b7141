/*
 * Backs a circle profile screen. setIsOneself stores whose profile it is, and that id is used by
 * the tabs built in attachView, by the info request in onStart and by jumpBusiness, so it is set
 * before those run. success keeps the loaded info in mUserInfo and pushes each field to the view.
 * onClickAdd needs that info and a signed-in user other than the owner, and it updates the follow
 * state and fan count locally once the server agrees.
 */
package com.ixvatro.android.circle.present.Impl;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.ixvatro.android.circle.InteractionVideoFragment;
import com.ixvatro.android.circle.common.InteractionAPIWrapper;
import com.ixvatro.android.circle.common.InteractionConfig;
import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.circle.entity.InteractionUserInfo;
import com.ixvatro.android.circle.fragment.UserDynamicsFragment;
import com.ixvatro.android.circle.model.Impl.InteractInteractionImpl;
import com.ixvatro.android.circle.model.InteractInteraction;
import com.ixvatro.android.circle.present.InteractionInfoPresent;
import com.ixvatro.android.circle.view.InteractionMeView;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;

import org.greenrobot.eventbus.EventBus;

/**
 * A circle profile: loads the user's counts into the view, builds the trend and video tabs, and
 * follows or unfollows the user.
 */
public class InteractionInfoPresentImpl implements InteractionInfoPresent, IBaseInteraction.BaseListener<InteractionUserInfo> {
    private static final String[] TITLES = {"动态", "视频"};
    private InteractionMeView mView;
    private InteractInteraction mInteraction;
    private boolean isOneself;
    private String mUserId;
    private InteractionUserInfo mUserInfo;

    public InteractionInfoPresentImpl(InteractionMeView view) {
        this.mView = view;
        mInteraction = new InteractInteractionImpl();
    }

    @Override
    public void setIsOneself(boolean isOneself, String userId) {
        this.isOneself = isOneself;
        // A null id is stored as empty text, so the tabs and requests get "" rather than null.
        this.mUserId = userId == null ? "" : userId;
    }

    @Override
    public void attachView(ViewPager viewPager, TabLayout tabLayout) {
        viewPager.setAdapter(new FragmentPagerAdapter(mView.getManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position DYNAMIC gives the trends list; every other position gives a video
                // fragment with that tab's title and index.
                if (position == DYNAMIC) {
                    return UserDynamicsFragment.newInstance(mUserId);
                }
                return InteractionVideoFragment.newInstance(mUserId, TITLES[position], position, "VIDEO");
            }

            @Override
            public int getCount() {
                // The tab count follows TITLES, so a title added there adds a page.
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // The tabs take their titles from getPageTitle once the pager is bound.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onStart() {
        mView.showProgressBar();
        mInteraction.getUserInfo(mUserId, this);
    }

    @Override
    public void success(InteractionUserInfo info) {
        mView.hideProgressBar();
        mUserInfo = info;
        // The loaded id is handed to the view through getUserId.
        mView.getUserId(info.id);
        // A null sex or avatar is passed on as empty text.
        mView.setUserName(info.name, info.sex == null ? "" : info.sex);
        mView.setPhotoPath(info.headPic == null ? "" : info.headPic);
        // Example: id 1024 shows as "ID:1024".
        mView.setIdTxt("ID:" + info.id);
        mView.setFans(String.valueOf(info.fansNumber));
        mView.setFollows(String.valueOf(info.followNumber));
        mView.setPraise(String.valueOf(info.praisesCount));
        mView.setFollow(info.isFollow);
        // trendsTitle 1 marks a shop's account, whose shop can be visited.
        mView.setBusinessVisitState(info.type == 1);
    }

    @Override
    public void error(String msg) {
        mView.hideProgressBar();
        mView.showMsg(msg);
    }

    /**
     * isFollowingNow is the state shown before the tap; the same call follows and unfollows.
     */
    @Override
    public void onClickAdd(final boolean isFollowingNow) {
        // Nothing is sent for one's own profile or before the info has loaded.
        if (isOneself || mUserInfo == null) {
            return;
        }
        if (InteractionConfig.getInstance().getUser().id.equals("0")) {
            EventBus.getDefault().post(new BaseEventData<String>(InteractionFlag.Event.INTERACTION_LOGIN.ordinal(), ""));
            return;
        }
        // The same call serves both directions, with the user's id, name, avatar and sex taken
        // from the loaded info.
        mInteraction.follow(mUserInfo.id, mUserInfo.name, mUserInfo.headPic, mUserInfo.sex, new IBaseInteraction.BaseListener<Boolean>() {
            @Override
            public void success(Boolean done) {
                if (!done) {
                    mView.showMsg("操作失败");
                    return;
                }
                // The new state comes from the state shown at the tap, not from mUserInfo.
                // Example: following with 10 fans becomes not following with 9.
                mUserInfo.isFollow = !isFollowingNow;
                mUserInfo.fansNumber += isFollowingNow ? -1 : 1;
                mView.setFollow(mUserInfo.isFollow);
                mView.setFans(String.valueOf(mUserInfo.fansNumber));
                mView.showMsg(isFollowingNow ? "取消关注成功" : "关注成功");
                // The signed-in user's own profile shows a changed follow count.
                EventBus.getDefault().post(new BaseEventData<Object>(InteractionFlag.Event.INTERACTION_INFO_REFRESH));
            }

            @Override
            public void error(String msg) {
                mView.showMsg(msg);
            }
        });
    }

    /**
     * Looks up the user's shop and hands its id to the host.
     */
    @Override
    public void jumpBusiness() {
        // The shop id is fetched for the profile's user id, with threading set by applySchedulers
        // and the view's context. When no host listener is set, the result is dropped.
        InteractionAPIWrapper.getInstance().getBusinessId(mUserId)
                .compose(HttpSubscriber.<String>applySchedulers(mView.getContext()))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<String>() {
                    @Override
                    public void success(String businessId) {
                        InteractionConfig.InteractionListener listener = InteractionConfig.getInstance().getListener();
                        if (listener != null) {
                            listener.businessClick(businessId);
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        // The error's message is shown as it is.
                        mView.showMsg(e.getMessage());
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Both the info request and the follow request are cancelled.
        mInteraction.cancel(InteractInteractionImpl.USER_INFO);
        mInteraction.cancel(InteractInteractionImpl.FOLLOW);
    }
}
