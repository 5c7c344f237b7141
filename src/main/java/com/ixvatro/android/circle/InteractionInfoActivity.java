/*
 * Builds the user's profile page. It binds the header views and hands the ViewPager and TabLayout
 * to an InteractionInfoPresent, which loads the profile and fills the header through the
 * InteractionMeView setters. mUserId starts as the intent extra and is replaced when the presenter
 * reports a non-empty id through getUserId; the fans, follows and replies entries all pass it on.
 * setPhotoPath records mHeadPic so that tapping the avatar can preview it. The activity registers
 * on EventBus in onCreate and unregisters in onDestroy, and a refresh event reruns the presenter's
 * onStart.
 */
package com.ixvatro.android.circle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixvatro.android.circle.common.InteractionConfig;
import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.circle.present.Impl.InteractionInfoPresentImpl;
import com.ixvatro.android.circle.present.InteractionInfoPresent;
import com.ixvatro.android.circle.view.InteractionMeView;
import com.ixvatro.android.circle.widget.photopreview.ImageInfo;
import com.ixvatro.android.circle.widget.photopreview.ImagePreviewActivity;
import com.ixvatro.android.common.BaseActivity;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.config.ConfigurationImpl;
import com.ixvatro.android.widget.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * The signed-in user's own circle page ("action_interaction_user_id"): counts, trend and video
 * tabs, and the ways into fans, follows and the comments received. Reloads when a follow changes.
 */
public class InteractionInfoActivity extends BaseActivity implements InteractionMeView, View.OnClickListener {
    ImageView llTop;
    LinearLayout llHeader;
    TabLayout mTabLayout;
    ViewPager mViewPager;
    RoundedImageView ivAvatar;
    TextView tvName;
    TextView idTxt;
    TextView fansTxt;
    TextView focusTxt;
    TextView praiseTxt;
    LinearLayout llFans;
    LinearLayout llFocus;
    TextView tvReply;
    private InteractionInfoPresent mPresent;
    /**
     * Starts empty and is overwritten in onCreate, then possibly again by getUserId.
     */
    private String mUserId = "";
    /**
     * Stays empty until setPhotoPath runs, so an earlier avatar tap previews an empty path.
     */
    private String mHeadPic = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSystemBarColor(R.color.cm_transparent);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interaction_info);
        llTop = findViewById(R.id.top_img);
        llHeader = findViewById(R.id.interaction_info_header);
        mTabLayout = findViewById(R.id.interaction_tab_layout);
        mViewPager = findViewById(R.id.interaction_info_viewPager);
        ivAvatar = findViewById(R.id.img_default);
        tvName = findViewById(R.id.interaction_info_tv_name);
        idTxt = findViewById(R.id.id_num);
        fansTxt = findViewById(R.id.fans);
        focusTxt = findViewById(R.id.focus);
        praiseTxt = findViewById(R.id.zan_count);
        llFans = findViewById(R.id.ll_fans);
        llFocus = findViewById(R.id.ll_focus);
        tvReply = findViewById(R.id.interaction_info_tv_reply);
        findViewById(R.id.interaction_info_tv_back).setOnClickListener(this);
        llFans.setOnClickListener(this);
        llFocus.setOnClickListener(this);
        tvReply.setOnClickListener(this);
        ivAvatar.setOnClickListener(this);

        // getStringExtra returns null when the extra is absent, and this value goes on to the
        // presenter and to the list screens.
        mUserId = getIntent().getStringExtra("action_interaction_user_id");
        mPresent = new InteractionInfoPresentImpl(this);
        // When the extra is absent, the page is treated as the user's own. The presenter receives
        // the flag and the id together.
        mPresent.setIsOneself(getIntent().getBooleanExtra("action_interaction_is_oneself", true), mUserId);
        // The pager and tabs are attached before onStart so the presenter can set up its pages
        // when it starts.
        mPresent.attachView(mViewPager, mTabLayout);
        mPresent.onStart();
        // The header background is loaded here, apart from the presenter's data.
        loadBackground();
        EventBus.getDefault().register(this);
    }

    /**
     * The host's background picture, when it set one, fills the header.
     */
    private void loadBackground() {
        String backgroundImg = InteractionConfig.getInstance().getBackgroundImg();
        if (!TextUtils.isEmpty(backgroundImg)) {
            // The URL is the API image base followed by the host's relative path. The image is
            // center-cropped, and the default image is shown on failure. A SimpleTarget puts the
            // loaded drawable into llTop.
            Glide.with(this).load(ConfigurationImpl.get().getApiLoadImage() + backgroundImg)
                    .apply(new RequestOptions().centerCrop().error(R.mipmap.img_default))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            llTop.setImageDrawable(resource);
                        }
                    });
        }
    }

    @Override
    public void back(View v) {
        // The back button follows the same path as the system back key.
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.interaction_info_tv_back) {
            back(v);
        } else if (id == R.id.ll_fans) {
            // Each list screen gets the current mUserId, which may already have been replaced by
            // the presenter's id.
            startAct(getAty(), FansListActivity.class, mUserId);
        } else if (id == R.id.ll_focus) {
            startAct(getAty(), FollowListActivity.class, mUserId);
        } else if (id == R.id.interaction_info_tv_reply) {
            startAct(getAty(), InteractionRecommentActivity.class, mUserId);
        } else if (id == R.id.img_default) {
            // The preview gets a one-item list holding the stored head picture. It opens at item 0
            // with the window transition turned off.
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            ImageInfo info = new ImageInfo();
            info.bigImageUrl = mHeadPic;
            imageInfo.add(info);
            Intent intent = new Intent(getAty(), ImagePreviewActivity.class);
            intent.putExtra(ImagePreviewActivity.IMAGE_INFO, imageInfo);
            intent.putExtra(ImagePreviewActivity.CURRENT_ITEM, 0);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData e) {
        if (e.key == InteractionFlag.Event.INTERACTION_INFO_REFRESH) {
            // A follow change reloads the whole page by running the presenter's start again.
            mPresent.onStart();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mPresent.onDestroy();
    }

    @Override
    public void setBusinessVisitState(boolean isBusiness) {
    }

    @Override
    public void setUserName(String name, String sex) {
        // Only the name is shown; the sex argument is not displayed.
        tvName.setText(name);
    }

    @Override
    public void setFans(String fans) {
        fansTxt.setText(fans);
    }

    @Override
    public void setPraise(String praise) {
        praiseTxt.setText(praise);
    }

    @Override
    public void setPhotoPath(String path) {
        // The path is kept for the avatar preview. The image is circle-cropped, with the default
        // icon used both as placeholder and on error.
        this.mHeadPic = path;
        Glide.with(this).load(ConfigurationImpl.get().getApiLoadImage() + path)
                .apply(new RequestOptions().optionalTransform(new CircleCrop()).placeholder(R.mipmap.interaction_icon_default).error(R.mipmap.interaction_icon_default))
                .into(ivAvatar);
    }

    @Override
    public void setBackground(Drawable background) {
        llHeader.setBackground(background);
    }

    @Override
    public void getUserId(String userId) {
        // Null or empty ids are ignored, so the id from the intent stays in use.
        if (!TextUtils.isEmpty(userId)) {
            mUserId = userId;
        }
    }

    @Override
    public void setFollows(String follows) {
        focusTxt.setText(follows);
    }

    /**
     * One does not follow oneself; there is no follow button here.
     */
    @Override
    public void setFollow(boolean isFollow) {
    }

    @Override
    public void setAvatar(Drawable avatar) {
        ivAvatar.setImageDrawable(avatar);
    }

    @Override
    public Activity getContext() {
        return getAty();
    }

    @Override
    public FragmentManager getManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void setIdTxt(String id) {
        idTxt.setText(id);
    }

    @Override
    public void showProgressBar() {
    }

    @Override
    public void hideProgressBar() {
    }

    @Override
    public void showMsg(String msg) {
        showMessage(msg);
    }
}
