/*
 * Lets the user edit the remark name shown for a friend and send it to the server. onCreate takes
 * the friend record from the launching intent, fills the input with its current display name and
 * loads the cached login. Tapping save posts the friend's trendsUserId, the user's RyId and the
 * typed name through APIWrapper. A true reply returns RESULT_OK with the new name under
 * DISPLAY_NAME and closes the screen; otherwise the screen stays open and shows a message.
 */
package com.nortafen.shop.friend.book;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.friend.entity.IsFriendData;
import com.nortafen.shop.login.entity.LoginData;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   : 设置备注
 * </pre>
 */

public class RemarkSetActivity extends CommonActivity {

    /**
     * Extra key under which save() puts the new name in the result intent, for the caller to read
     * back.
     */
    public static final String DISPLAY_NAME = "display_name";
    public static final int REMARK_CODE = 10010;
    @BindView(R.id.remark_set_et_input)
    EditText etInput;
    @BindView(R.id.remark_set_btn_save)
    Button btnSave;

    /**
     * Starts as an empty LoginData, so save() has an object to read RyId from when no login is
     * cached.
     */
    private LoginData loginData = new LoginData();
    private IsFriendData mFriendData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark_set);
        ButterKnife.bind(this);
        mFriendData = (IsFriendData) getIntentData();
        if (!TextUtils.isEmpty(mFriendData.displayName)) {
            etInput.setText(mFriendData.displayName);
        }

        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }

        // The button is enabled here whatever the input holds, so an empty name can be sent as
        // well.
        btnSave.setEnabled(true);
        btnSave.setBackgroundResource(R.drawable.button_login);
    }

    @OnClick(R.id.remark_set_btn_save)
    void save() {
        if (mFriendData == null) return;
        // The text is sent exactly as typed, with no trimming. It is final so the success callback
        // returns the same value that was sent.
        final String displayName = etInput.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("friendId", mFriendData.trendsUserId);
        map.put("userId", loginData.RyId);
        map.put("displayName", displayName);
        APIWrapper.getInstance()
                .modifyDisplayName(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean isSuccess) {
                        if (isSuccess) {
                            showMessage("修改成功");
                            // Only a true reply sets the result and closes the screen, so the
                            // caller sees RESULT_OK only after the server accepted the name.
                            setResult(RESULT_OK, new Intent().putExtra(DISPLAY_NAME, displayName));
                            finish();
                        } else
                            showMessage("修改失败");
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable error) {
                        showMessage(error.getMessage());
                    }
                }));
    }
}
