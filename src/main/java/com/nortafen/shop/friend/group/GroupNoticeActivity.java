/*
 * Shows a group notice in a text area and lets the group owner publish a new one. getType is
 * called from onCreate after the views are bound. It fills the text from the launching intent,
 * allows editing only for the owner, and returns the conversation type. Publishing starts with a
 * confirmation dialog and then sends an @all text message over RongIM. Only when that send
 * succeeds does it post the group id and raw text to the server and close the screen. mTargetId
 * and mConversationType are set once in onCreate and shared by these steps.
 */
package com.nortafen.shop.friend.group;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpFactory;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.R;
import com.nortafen.shop.common.API;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.friend.entity.ResultData;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * 群公告
 */
public class GroupNoticeActivity extends CommonActivity {
    @BindView(R.id.edit_area)
    EditText etContent;
    @BindView(R.id.group_notice_btn_finish)
    TextView tvFinish;

    /**
     * Group id from the "targetId" extra, used both as the RongIM message target and as the
     * groupId sent to the server.
     */
    private String mTargetId;
    private Conversation.ConversationType mConversationType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_notice);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because getType writes to etContent and tvFinish, which
        // are still null before binding.
        mConversationType = getType();
    }

    /**
     * 判断传递会话类型
     */
    private Conversation.ConversationType getType() {
        Intent intent = getIntent();
        mTargetId = intent.getStringExtra("targetId");
        boolean isGroupOwn = intent.getBooleanExtra("isGroupOwn", false);
        String content = intent.getStringExtra("content");
        if (!TextUtils.isEmpty(content)) {
            etContent.setText(content);
            // Puts the cursor after the last character, e.g. at index 5 for a five-character
            // notice.
            etContent.setSelection(content.length());
        }
        // Non-owners get a read-only field and no finish button, so only the owner can reach
        // publish.
        if (isGroupOwn) {
            etContent.setEnabled(true);
            etContent.setFocusable(true);
            tvFinish.setVisibility(View.VISIBLE);
        } else {
            etContent.setEnabled(false);
            etContent.setFocusable(false);
            tvFinish.setVisibility(View.GONE);
        }
        // A missing "conversationType" extra yields 0, which is passed to setValue as is.
        return Conversation.ConversationType.setValue(intent.getIntExtra("conversationType", 0));
    }

    /**
     * Receives the server reply to publishNotice; a successful reply triggers no further action.
     */
    HttpSuccessListener<ResultData> httpSuccessListener = new HttpSuccessListener<ResultData>() {
        @Override
        public void success(ResultData data) {
        }
    };

    /**
     * Reports a failed server request by showing the exception's message.
     */
    HttpErrorListener httpErrorListener = new HttpErrorListener() {
        @Override
        public void error(Throwable e) {
            showMessage(e.getMessage());
        }
    };


    @OnClick(R.id.group_notice_btn_finish)
    void publish(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.group_notice_post_confirm));
        builder.setPositiveButton("发布", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String content = etContent.getText().toString();
                // Checked only after the user confirms; zero-length text is rejected, while
                // whitespace-only text is still published.
                if (TextUtils.isEmpty(content)) {
                    showMessage("请输入公告内容");
                    return;
                }
                publishNotice(content);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    private void publishNotice(final String content) {
        //先通过融云发送@所有人的公告消息，再提交到服务器
        MentionedInfo.MentionedType mentionedType = MentionedInfo.MentionedType.ALL;
        // The prefix goes only into the chat message: with prefix P and content "Hi", the group
        // sees "PHi" while the server map below gets "Hi".
        String string = RongContext.getInstance().getString(R.string.group_notice_prefix);
        TextMessage textMessage = TextMessage.obtain(string + content);
        // MentionedType.ALL with no user list marks the message as mentioning every group member.
        textMessage.setMentionedInfo(new MentionedInfo(mentionedType, null, null));
        RongIM.getInstance().sendMessage(Message.obtain(mTargetId, mConversationType, textMessage), null, null,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                        // The server request starts only after the chat message has been sent.
                        Map<String, String> map = new HashMap<>();
                        map.put("groupId", mTargetId);
                        map.put("content", content);
                        HttpFactory.creatHttp(API.class, "http://www.shopserver.example/api/chat/").publishNotice(map)
                                .compose(HttpSubscriber.applySchedulers())
                                .subscribe(new HttpSubscriber(httpSuccessListener, httpErrorListener));
                        // Runs right after subscribing, so the screen closes without waiting for
                        // the server reply.
                        finish();
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        // On send failure nothing is posted to the server, and the screen stays
                        // open with the entered text.
                        showMessage(errorCode.getMessage());
                    }
                });
    }
}
