/*
 * Loads the cached login record and fetches the profile through one of two endpoint pairs, chosen
 * by loginType (0 or 1), then pushes name, phone, avatar and sex into the view. Sex, avatar and
 * name edits first write into the shared mMeInfoData, then send the whole record (id, name,
 * headPic, sex) through the matching update call. A successful update copies the new name and
 * avatar into the disk-cached login, the InteractionConfig user and the RongIM user cache. onStart
 * should finish before any edit, or updates send a blank MeInfoData's fields.
 */
package com.nortafen.shop.me.info.present.impl;

import android.content.DialogInterface;
import android.net.Uri;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvatro.android.circle.common.InteractionConfig;
import com.ixvatro.android.circle.entity.InteractionUserData;
import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.utils.BCDialogUtil;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.info.entity.MeInfoData;
import com.nortafen.shop.me.info.model.MeInfoInteraction;
import com.nortafen.shop.me.info.model.impl.MeInfoInteractionImpl;
import com.nortafen.shop.me.info.present.MeInfoPresent;
import com.nortafen.shop.me.info.view.MeInfoView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MeInfoPresentImpl implements MeInfoPresent, IBaseInteraction.BaseListener<MeInfoData> {
    private MeInfoView mView;
    private MeInfoInteraction mInteraction;
    /**
     * Replaced by the cached login when one exists, so it is never null; its loginType selects the
     * endpoints, and any value other than 0 or 1 makes loads and updates do nothing.
     */
    private LoginData mLoginData = new LoginData();
    /**
     * Working copy of the profile; every update sends all four of its fields, so fields not being
     * edited are resent as last loaded.
     */
    private MeInfoData mMeInfoData = new MeInfoData();

    public MeInfoPresentImpl(MeInfoView view) {
        mView = view;
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        mInteraction = new MeInfoInteractionImpl();
    }

    @Override
    public void onStart() {
        // Type 0 reports to this presenter, whose error shows the message; type 1 reports to
        // getInfoListener, whose error is ignored.
        if (mLoginData.loginType == 0) {
            mInteraction.getInfo(String.valueOf(mLoginData.id), mView.getCurrentActivity(), this);
        } else if (mLoginData.loginType == 1) {
            mInteraction.getInfoFood(String.valueOf(mLoginData.id), mView.getCurrentActivity(), getInfoListener);
        }
    }

    //loginType 0
    @Override
    public void success(MeInfoData base) {
        mMeInfoData = base;
        mView.setName(base.busName);
        mView.setPhone(base.account);
        mView.setRoundedImageView(base.headPic);
        // Only "男" or "女" reach setSex; a null or other value leaves the view's sex as it was.
        if ("男".equals(base.sex) || "女".equals(base.sex)) {
            mView.setSex(base.sex);
        }
    }

    //loginType 1
    private IBaseInteraction.BaseListener<MeInfoData> getInfoListener = new IBaseInteraction.BaseListener<MeInfoData>() {
        @Override
        public void success(MeInfoData base) {
            mMeInfoData = base;
            mView.setName(base.busName);
            mView.setPhone(base.account);
            mView.setRoundedImageView(base.headPic);
            if ("男".equals(base.sex) || "女".equals(base.sex)) {
                mView.setSex(base.sex);
            }
        }

        // Load failures for loginType 1 are dropped without telling the user.
        @Override
        public void error(String message) {

        }
    };

    //性别
    @Override
    public void uploadSex(String sex) {
        // Stored before the request, so the new sex stays in mMeInfoData even if the update fails
        // and is resent by later edits.
        mMeInfoData.sex = sex;
        if (mLoginData.loginType == 0) {
            updateUserInfo();
        } else if (mLoginData.loginType == 1) {
            updateUserInfoFood();
        }
    }

    @Override
    public void error(String message) {
        // Only the loginType 0 load reports here; upload and update failures have empty handlers.
        mView.showMsg(message);
    }

    //上传头像
    @Override
    public void uploadIcon(String path) {
        // The file is uploaded first, and the profile update runs only after its result arrives,
        // so headPic is never sent before the upload succeeds.
        mInteraction.uploadIcon(path, mView.getCurrentActivity(), new IBaseInteraction.BaseListener<List<String>>() {
            @Override
            public void success(List<String> base) {
                // The first entry of the returned list is taken as the avatar path; the view shows
                // it before the server confirms the update.
                mView.setRoundedImageView(base.get(0));
                mMeInfoData.headPic = base.get(0);
                if (mLoginData.loginType == 0) {
                    updateUserInfo();
                } else if (mLoginData.loginType == 1) {
                    updateUserInfoFood();
                }
            }

            @Override
            public void error(String message) {

            }
        });
    }

    //修改名字
    @Override
    public void updateMeInfo() {
        View view = LayoutInflater.from(mView.getCurrentActivity()).inflate(R.layout.update_user_name, null);
        EditText etName = view.findViewById(R.id.et_name);
        TextView tvTip = view.findViewById(R.id.tv_tip);
        tvTip.setVisibility(View.VISIBLE);
        etName.setHint("请输入修改名称");
        // The old name is set before the filters are attached, so a preloaded name longer than 15
        // characters or containing emoji is kept, which is why the click handler rechecks length.
        etName.setText(mMeInfoData.busName);
        // Emoji inserts are rejected and typed text is capped at 15 characters.
        etName.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(15)});
        // Moves the cursor to the end of the preloaded name.
        if (etName.length() > 0) {
            etName.setSelection(etName.length());
        }
        BCDialogUtil.getInputDialog(mView.getCurrentActivity(), R.color.main_color, view, "修改名称", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String name = etName.getText().toString();
                // An empty name shows a message and sends nothing.
                if (TextUtils.isEmpty(name)) {
                    mView.showMsg("修改名称不能为空");
                    return;
                }
                if (name.length() > 15) {
                    mView.showMsg("名称不能大于15个字，包括标点符号等");
                    return;
                }
                // View and working copy change before the request, so they show the new name even
                // if the update fails.
                mView.setName(name);
                mMeInfoData.busName = name;
                if (mLoginData.loginType == 0) {
                    updateUserInfo();
                } else if (mLoginData.loginType == 1) {
                    updateUserInfoFood();
                }
            }
        }, null);
    }

    /**
     * Rejects a whole insertion if any part matches: pairs with high surrogate D83C or D83D
     * (U+1F000 to U+1F7FF) or symbols U+2600 to U+27FF. For example, pasting "ab😀" (U+1F600)
     * inserts nothing, because returning "" drops the insertion, while null keeps it unchanged.
     */
    private InputFilter emojiFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
            // The pattern is compiled again on each call to the filter.
            Pattern pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(charSequence);
            if (matcher.find()) {
                mView.showMsg("禁止输入表情");
                return "";
            }
            return null;
        }
    };

    //修改用户信息（loginType 0）
    private void updateUserInfo() {
        // Both update methods build the same four keys from the login id and the working copy.
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(mLoginData.id));
        map.put("name", mMeInfoData.busName);
        map.put("headPic", mMeInfoData.headPic);
        map.put("sex", mMeInfoData.sex);
        mInteraction.updateUserInfo(map, mView.getCurrentActivity(), new IBaseInteraction.BaseListener<Boolean>() {
            @Override
            public void success(Boolean base) {
                // Only a true result updates the caches; false and error leave them as they were.
                if (base) {
                    mView.showMsg("修改成功");
                    // Writing back to the disk cache lets later reads of AppDiskCache.getLogin()
                    // see the new name and avatar.
                    mLoginData.headPic = mMeInfoData.headPic;
                    mLoginData.busName = mMeInfoData.busName;
                    AppDiskCache.setLogin(mLoginData);
                    InteractionUserData interactionUserData = new InteractionUserData();
                    interactionUserData.id = mLoginData.trendsUserId;
                    interactionUserData.name = mMeInfoData.busName;
                    interactionUserData.avatar = mMeInfoData.headPic;
                    InteractionConfig.getInstance().setUser(interactionUserData);

                    // headPic is joined to the storage host to form the avatar URL for RongIM's
                    // cached user info.
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(mLoginData.RyId, mLoginData.busName, Uri.parse("http://oss.shop.example/" + mLoginData.headPic)));
                }
            }

            @Override
            public void error(String message) {

            }
        });
    }

    //修改用户信息（loginType 1）
    private void updateUserInfoFood() {
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(mLoginData.id));
        map.put("name", mMeInfoData.busName);
        map.put("headPic", mMeInfoData.headPic);
        map.put("sex", mMeInfoData.sex);
        mInteraction.updateUserInfoFood(map, mView.getCurrentActivity(), new IBaseInteraction.BaseListener<BaseData>() {
            @Override
            public void success(BaseData base) {
                // Success is decided by the status string equal to "success"; any other status
                // skips the cache refresh.
                if (base.status.equals("success")) {
                    mView.showMsg("修改成功");
                    mLoginData.headPic = mMeInfoData.headPic;
                    mLoginData.busName = mMeInfoData.busName;
                    AppDiskCache.setLogin(mLoginData);
                    InteractionUserData interactionUserData = new InteractionUserData();
                    interactionUserData.id = mLoginData.trendsUserId;
                    // Reads from mLoginData, which holds the same values just copied from
                    // mMeInfoData.
                    interactionUserData.name = mLoginData.busName;
                    interactionUserData.avatar = mLoginData.headPic;
                    InteractionConfig.getInstance().setUser(interactionUserData);

                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(mLoginData.RyId, mLoginData.busName, Uri.parse("http://oss.shop.example/" + mLoginData.headPic)));

                }
            }

            @Override
            public void error(String message) {

            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
