/*
 * Shows the profile of the contact whose id arrives in the "userId" Intent extra, and lets the
 * user act on that contact. onCreate reads the extras and the cached login, then checkIsFriend
 * decides whether the remark entry is shown. Every onResume, initData fetches the profile into
 * mFriend, and initView fills the views from it. Clicks open the contact's moments page, the
 * remark editor, a private chat or the avatar gallery. onActivityResult writes an edited display
 * name back into the nickname line and into mFriend. With no cached login, onCreate and initData
 * both return early, so nothing loads.
 */
package com.nortafen.shop.friend.book;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.circle.InteractionOtherInfoActivity;
import com.ixvatro.android.circle.largerMap.PhotoGalleryActivity;
import com.ixvatro.android.circle.largerMap.PhotoGalleryData;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.widget.circleImageView.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.friend.entity.IsFriendData;
import com.nortafen.shop.login.entity.LoginData;

import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.Map;

public class BookDetailActivity extends CommonActivity
{

    @BindView(R.id.book_detail_iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.book_detail_iv_sex)
    ImageView ivSex;
    @BindView(R.id.book_detail_tv_area)
    TextView tvArea;
    @BindView(R.id.book_detail_tv_id)
    TextView tvID;
    @BindView(R.id.book_detail_tv_name)
    TextView tvName;
    @BindView(R.id.book_detail_tv_nick)
    TextView tvNick;
    @BindView(R.id.book_detail_ll_area)
    LinearLayout llArea;
    @BindView(R.id.book_detail_tv_remark)
    TextView tvRemark;

    /**
     * Set only by the success callback in initData. OnClick ignores clicks until it is set, and
     * onActivityResult reads it directly, so it relies on a profile having loaded.
     */
    private IsFriendData mFriend;
    /**
     * Replaced in onCreate by the "userId" extra, which is null when the caller did not put one.
     */
    private String userId = "";
    /**
     * When true, initView never reveals the remark entry, even for a friend; checkIsFriend does
     * not consult this flag.
     */
    private boolean isGroup = false;
    /**
     * Overwritten in onCreate from the disk cache, which may hand back null; initData checks for
     * that before every request.
     */
    private LoginData loginData = new LoginData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_detail);
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra("userId");
        isGroup = getIntent().getBooleanExtra("isGroup", false);
        loginData = AppDiskCache.getLogin();
        // Skips the friend check only; onResume still runs afterwards, but initData repeats this
        // check and returns as well.
        if (loginData == null) return;
        checkIsFriend();
    }

    /**
     * Shows the remark entry only when the server says userId is a friend, as initView does. No
     * error listener is attached, so a failed check leaves the view as laid out.
     */
    private void checkIsFriend() {
        Map<String, String> map = new HashMap<>();
        // The friend check sends the own id as "userId" and the viewed contact as "friendId".
        // initData swaps the roles, with "userId" as the contact and "selfUserId" as the own id.
        map.put("userId", loginData.RyId);
        map.put("friendId", userId);
        APIWrapper.getInstance().checkIsFriend(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<IsFriendData>() {
                    @Override
                    public void success(IsFriendData data) {
                        if (data.isFriend) {
                            tvRemark.setVisibility(View.VISIBLE);
                        }else {
                            tvRemark.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    private void initData() {
        if (loginData == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("selfUserId", loginData.RyId);
        APIWrapper.getInstance().getUserInfoByUserId(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber(new HttpSuccessListener<IsFriendData>() {
                    @Override
                    public void success(IsFriendData data) {
                        // Stored before initView runs, because initView and every click handler
                        // read the profile only through this field.
                        mFriend = data;
                        initView();
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable t) {
                        // A failed profile load shows the throwable's message, and mFriend keeps
                        // its previous value, which is null on the first load.
                        showMessage(t.getMessage());
                    }
                }));
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    private void initView() {
        if (mFriend == null)
            return;
        // This branch can only make the remark entry visible. Hiding it is left to the
        // checkIsFriend response, so the last of the two requests to finish decides.
        if (!isGroup && mFriend.isFriend) {
            tvRemark.setVisibility(View.VISIBLE);
        }
        tvName.setText(mFriend.userName);
        tvID.setText("账号ID：" + userId);
        // Substitutes an empty string so the nickname label never shows the word "null" when
        // displayName is missing.
        String displayName = TextUtils.isEmpty(mFriend.displayName) ? "" : mFriend.displayName;
        tvNick.setText("昵称：" + displayName);
        // The girl icon appears only when sex equals "女" exactly; any other value, including null,
        // gets the boy icon.
        ivSex.setImageResource(TextUtils.equals(mFriend.sex, "女") ? R.mipmap
                .icon_girl : R.mipmap.icon_boy);
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.img_default);
        // A portrait not starting with "http" is treated as a relative path and prefixed with the
        // storage host. If Glide fails to load it, the default image from options is shown.
        Glide.with(this)
                .load(mFriend.userPortrait.startsWith("http") ? mFriend.userPortrait : "http://oss.shop.example/" + mFriend.userPortrait)
                .apply(options)
                .into(ivAvatar);
    }

    @OnClick({R.id.book_detail_iv_avatar, R.id.book_detail_ll_area, R.id.book_detail_tv_remark,
            R.id.book_detail_btn_home, R.id.book_detail_btn_send})
    void OnClick(View view) {
        // Every click is ignored until initData has loaded a profile at least once.
        if (mFriend == null)
            return;
        // A click on the area row reaches no case below and does nothing.
        switch (view.getId())
        {
            case R.id.book_detail_btn_home: //看他朋友圈
                Intent intent = new Intent(this, InteractionOtherInfoActivity.class);
                // Opens the moments screen for mFriend.trendsUserId. The remark case overwrites
                // that field, so after a remark click it holds userId until the next initData
                // replaces mFriend.
                intent.putExtra("action_interaction_is_oneself", true);
                intent.putExtra("action_interaction_user_id", mFriend.trendsUserId);
                startActivity(intent);
                break;
            case R.id.book_detail_tv_remark:  //备注
                // Sets trendsUserId to the viewed id before handing mFriend to RemarkSetActivity.
                // Request code 10010 must match the check in onActivityResult.
                mFriend.trendsUserId = userId;
                startAct(this, RemarkSetActivity.class, mFriend, 10010);
                break;
            case R.id.book_detail_btn_send:   //发送消息
                // A case-insensitive comparison with the own id blocks a chat with oneself, so
                // "AB12" and "ab12" count as the same user.
                if (userId.equalsIgnoreCase(loginData.RyId)) {
                    showMessage("不能和自己聊天");
                    return;
                }
                RongIM.getInstance().setMessageAttachedUserInfo(true);
                // The chat opens with the contact's id and uses userName from the loaded profile
                // as its title.
                RongIM.getInstance().startPrivateChat(this, userId, mFriend.userName);
                break;

            case R.id.book_detail_iv_avatar: // 看大图
                // Passes the raw userPortrait, without the host prefix that initView adds for
                // relative paths.
                PhotoGalleryData data = new PhotoGalleryData(false, 0, mFriend.userPortrait);
                Intent intent1 = new Intent(BookDetailActivity.this, PhotoGalleryActivity.class);
                intent1.putExtra("Data", data);
                startActivity(intent1);
                break;
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the remark editor's request code 10010 and only when that screen returned
        // RESULT_OK.
        if (requestCode != 10010 || resultCode != RESULT_OK)
            return;
        String display_name = data.getStringExtra("display_name");
        tvNick.setText("昵称：" + display_name);
        // Keeps mFriend in step with the label. onResume runs after this method and reloads the
        // profile anyway.
        mFriend.displayName = display_name;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from the remark editor or from a chat
        // refreshes the profile from the server.
        initData();
    }
}
