/*
 * Shows a user's profile page. onCreate binds the header views and click handlers. init then reads
 * the target user id and an is-oneself flag from the launching intent and hands them to an
 * InteractionInfoPresentImpl, which owns the tab pager and pushes data back through the
 * InteractionMeView callbacks (name, avatar, counts, follow state, user id). The activity keeps
 * two values fed by those callbacks: the avatar path used for the full-screen preview, and the
 * user id used when opening the fans or follow lists. The presenter is created during onCreate and
 * released in onDestroy.
 */
package com.ixvatro.android.circle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvatro.android.circle.common.InteractionConfig;
import com.ixvatro.android.circle.present.Impl.InteractionInfoPresentImpl;
import com.ixvatro.android.circle.present.InteractionInfoPresent;
import com.ixvatro.android.circle.view.InteractionMeView;
import com.ixvatro.android.circle.widget.photopreview.ImageInfo;
import com.ixvatro.android.circle.widget.photopreview.ImagePreviewActivity;
import com.ixvatro.android.common.BaseActivity;
import com.ixvatro.android.config.ConfigurationImpl;
import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InteractionOtherInfoActivity extends BaseActivity implements InteractionMeView, View.OnClickListener {


    ImageView llTop;

    TabLayout mTabLayout;

    TextView fansTxt;

    TextView focusTxt;

    TextView praiseTxt;

    RoundedImageView ivAvatar;

    TextView idTxt;

    TextView focusStatus;

    TextView tvName;

    AppBarLayout mAppbarLayout;

    ViewPager mViewPager;
    /**
     * Created in init, so it is non-null from the end of onCreate until onDestroy; the click
     * handlers and onDestroy call it without a check.
     */
    private InteractionInfoPresent mPresent;
    LinearLayout llFans;
    LinearLayout llFocus;
    /**
     * Avatar path last received through setPhotoPath; it stays empty until then, so tapping the
     * avatar earlier passes an empty url to the preview screen.
     */
    private String mHeadPic = "";
    /**
     * User id received through getUserId and passed to the fans and follow list screens; the id
     * that init reads from the intent goes only to the presenter and is held in a local variable,
     * not here.
     */
    private String mUserId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSystemBarColor(R.color.cm_transparent);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interaction_other_info);
        llTop = findViewById(R.id.top_img);
        mTabLayout = findViewById(R.id.interaction_tab_layout);
        fansTxt = findViewById(R.id.fans);
        focusTxt = findViewById(R.id.focus);
        praiseTxt = findViewById(R.id.zan_count);
        ivAvatar = findViewById(R.id.img_default);
        idTxt = findViewById(R.id.id_num);
        focusStatus = findViewById(R.id.focus_status);
        tvName = findViewById(R.id.interaction_info_other_tv_name);
        mAppbarLayout = findViewById(R.id.interaction_info_barLayout);
        mViewPager = findViewById(R.id.interaction_info_viewPager);
        llFans = findViewById(R.id.ll_fans);
        llFocus = findViewById(R.id.ll_focus);
        // These views go to the activity's own onClick, which tells them apart by view id.
        llFocus.setOnClickListener(this);
        llFans.setOnClickListener(this);
        focusStatus.setOnClickListener(this);
        // Opens the avatar in the preview screen as a one-item list starting at index 0;
        // overridePendingTransition(0, 0) turns off the enter and exit animations.
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // image urls
                List<ImageInfo> imageInfo = new ArrayList<>();
                ImageInfo info = new ImageInfo();
                info.bigImageUrl = mHeadPic;
                imageInfo.add(info);

                Intent intent = new Intent(getAty(), ImagePreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("IMAGE_INFO", (Serializable) imageInfo);
                bundle.putInt("CURRENT_ITEM", 0);
                intent.putExtras(bundle);
                getAty().startActivity(intent);
                getAty().overridePendingTransition(0, 0);
            }
        });

        // This replaces the activity listener set on focusStatus above, so taps on the follow
        // button go straight to the presenter. It passes true only when the button currently shows
        // the followed label that setFollow writes, so the displayed state is what the presenter
        // receives.
        focusStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresent.onClickAdd(focusStatus.getText().equals("已关注"));
            }
        });
        fansTxt.setOnClickListener(this);
        focusTxt.setOnClickListener(this);
        // init must run after every view is bound, since it loads the header image into llTop and
        // hands mViewPager and mTabLayout to the presenter.
        initConfig();
        init();
    }

    @Override
    public void back(View view) {
        onBackPressed();
    }


    private void initConfig() {
        InteractionConfig.getInstance().getTextFontColor();
    }


    private void init() {
        // A missing flag defaults to false, and a missing user id gives null, which reaches the
        // presenter unchanged.
        boolean isMe = getIntent().getBooleanExtra("action_interaction_is_oneself", false);
        String mUserId = getIntent().getStringExtra("action_interaction_user_id");
        Log.d("InteractionInfoActivity", "init: " + mUserId);
        InteractionConfig.getInstance().getUser();
        mPresent = new InteractionInfoPresentImpl(this);
        mPresent.setIsOneself(isMe, mUserId);
        mPresent.attachView(mViewPager, mTabLayout);
        mPresent.onStart();

        // The configured path is appended to the image API prefix. Loading into a SimpleTarget
        // lets the drawable become llTop's background rather than its image content. A null or
        // empty path skips the load, leaving llTop as the layout sets it.
        if (InteractionConfig.getInstance().getBackgroundImg() != null && !TextUtils.isEmpty(InteractionConfig.getInstance().getBackgroundImg())) {
            Glide.with(this).load(ConfigurationImpl.get().getApiLoadImage() + InteractionConfig.getInstance().getBackgroundImg()).apply(new RequestOptions().centerCrop().error(R.mipmap.img_default)).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    llTop.setBackground(resource);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the activity's own teardown has run.
        mPresent.onDestroy();
    }

    @Override
    public void showMsg(String msg) {
        // Concatenating with "" turns a null message into the text "null" rather than passing null
        // to makeText.
        Toast.makeText(getAty(), "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public FragmentManager getManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void setBackground(Drawable background) {
        mAppbarLayout.setBackground(background);
    }

    @Override
    public Activity getContext() {
        return getAty();
    }

    @Override
    public void setUserName(String mUserName, String sex) {
        // sex must be non-null, because isEmpty is called on it; only the name is written to the
        // screen.
        if (!sex.isEmpty()) {
            if (sex.equals("男")) {

            } else if (sex.equals("女")) {

            }
        }
        tvName.setText(mUserName);
    }

    @Override
    public void setAvatar(Drawable mAvatar) {
        ivAvatar.setImageDrawable(mAvatar);
    }

    @Override
    public void setFollow(boolean isFollow) {

        // This label is the same text the follow button listener compares against to report the
        // current follow state, so both must change together.
        if (isFollow) {
            focusStatus.setText("已关注");
        } else {
            focusStatus.setText("+关注");
        }
    }

    @Override
    public void setBusinessVisitState(boolean isBusinessFollow) {
        boolean isNeedBusinessStore = InteractionConfig.getInstance().isNeedBusinessStore();
    }

    @Override
    public void setPhotoPath(String mHeadPic) {
        // Kept for the avatar preview. The load uses the same path under the image API prefix,
        // cropped to a circle, with the default icon shown while loading and on failure.
        this.mHeadPic = mHeadPic;
        Glide.with(this).load(ConfigurationImpl.get().getApiLoadImage() + mHeadPic)
                .apply(new RequestOptions().optionalTransform(new CircleCrop()).placeholder(R.mipmap.interaction_icon_default).error(R.mipmap.interaction_icon_default))
                .into(ivAvatar);
    }

    @Override
    public void getUserId(String user_id) {
        mUserId = user_id;
    }

    @Override
    public void setFans(String fans) {
        fansTxt.setText(fans);
    }

    @Override
    public void setFollows(String focus) {
        focusTxt.setText(focus);
    }

    @Override
    public void setPraise(String praise) {
        praiseTxt.setText(praise);
    }

    @Override
    public void setIdTxt(String mIdText) {
        idTxt.setText(mIdText);
    }

    /**
     * mUserId is whatever getUserId last stored, so it is empty if the presenter has not reported
     * an id yet.
     */
    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id; anything that is neither a list container nor its count
        // text falls through to the store jump.
        if (v.getId() == llFans.getId() || v.getId() == fansTxt.getId()) {
            //粉丝列表
            startAct(getContext(), FansListActivity.class, mUserId);
        } else if (v.getId() == llFocus.getId() || v.getId() == focusTxt.getId()) {
            //关注列表
            startAct(getContext(), FollowListActivity.class, mUserId);
        } else {
            //跳转店铺
            mPresent.jumpBusiness();
        }
    }
}
