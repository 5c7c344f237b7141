/*
 * Reads the conversation and its title from the intent, then runs a message search each time the
 * trimmed search text changes. Each search records its key in searching before it asks the IM
 * client. A reply is applied only if its key is still the newest, so the results always match the
 * current text. An empty key clears the list without sending a request. Results reuse the
 * conversation row layout to show the sender name, message text and full time.
 */
package com.nortafen.shop.friend.group;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortafen.shop.R;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.friend.entity.SealSearchConversationResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * 查找聊天内容: searches the text messages of the conversation in "searchConversationResult" as the
 * user types ("filterString" fills the box at the start). A found message opens the
 * conversation.
 */
public class SealSearchChattingDetailActivity extends CommonActivity {

    /**
     * Most messages one search shows.
     */
    private static final int SEARCH_COUNT = 100;

    /**
     * Filled by ButterKnife.bind in onCreate, which must run after setContentView.
     */
    @BindView(R.id.ac_tv_seal_search_more_info_title)
    TextView tvTitle;
    @BindView(R.id.ac_et_search)
    EditText etSearch;
    @BindView(R.id.ac_lv_more_info_list_detail_info)
    ListView lvList;
    @BindView(R.id.ac_tv_search_no_results)
    TextView tvNoResult;
    @BindView(R.id.ac_iv_press_back)
    ImageView ivImage;

    /**
     * Both are set once from the intent extra and stay the same for every search and every result
     * click.
     */
    private Conversation conversation;
    private String title;
    private final List<Message> results = new ArrayList<>();
    private ResultAdapter adapter;
    /**
     * The text of the newest search; replies to older searches are dropped.
     */
    private String searching = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seal_search_chatting_detail);
        ButterKnife.bind(this);
        SealSearchConversationResult result = getIntent().getParcelableExtra("searchConversationResult");
        // A missing extra or a missing conversation ends the screen before any view is wired.
        if (result == null || result.getConversation() == null) {
            finish();
            return;
        }
        conversation = result.getConversation();
        title = result.getTitle();
        tvTitle.setText("“" + title + "”的聊天记录");
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new ResultAdapter();
        lvList.setAdapter(adapter);
        // Any result opens the conversation itself; the position of the tapped message is not
        // used.
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RongIM.getInstance().startConversation(getAty(), conversation.getConversationType(), conversation.getTargetId(), title);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes text of only spaces count as empty, which clears the list.
                search(s.toString().trim());
            }
        });
        String filter = getIntent().getStringExtra("filterString");
        // Setting the text fires the watcher, which starts the first search; a null extra gives an
        // empty box.
        etSearch.setText(filter == null ? "" : filter);
        search(etSearch.getText().toString().trim());
    }

    private void search(final String key) {
        // Recorded before the request so that late replies can be checked. Example: typing "ab"
        // and then "abc" sends two searches. If the reply for "ab" arrives last, "ab" no longer
        // equals "abc", so that reply is dropped.
        searching = key;
        // Empty text also resets searching, so any reply still on its way is discarded.
        if (TextUtils.isEmpty(key)) {
            results.clear();
            adapter.notifyDataSetChanged();
            tvNoResult.setVisibility(View.GONE);
            return;
        }
        // Asks for at most SEARCH_COUNT matches, in this conversation only.
        RongIMClient.getInstance().searchMessages(conversation.getConversationType(), conversation.getTargetId(),
                key, SEARCH_COUNT, 0, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        if (!key.equals(searching)) return;
                        results.clear();
                        if (messages != null) {
                            results.addAll(messages);
                        }
                        adapter.notifyDataSetChanged();
                        // The message names the key, and it shows only when the newest search
                        // found nothing.
                        tvNoResult.setText("没有搜索到“" + key + "”相关的内容");
                        tvNoResult.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // An error leaves the last results on screen.
                        showMessage(errorCode.getMessage());
                    }
                });
    }

    private class ResultAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return results.size();
        }

        @Override
        public Object getItem(int position) {
            return results.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Shares the conversation row layout, so every field is set again for each bind.
                convertView = getLayoutInflater().inflate(R.layout.item_chat_conversation, parent, false);
            }
            Message message = results.get(position);
            // The sender's name comes from the kit's cache and falls back to the sender's id when
            // absent or blank. Only text messages show content, other kinds an empty line, and the
            // time includes the year, unlike the conversation list.
            UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
            ((TextView) convertView.findViewById(R.id.item_chat_title))
                    .setText(sender == null || TextUtils.isEmpty(sender.getName()) ? message.getSenderUserId() : sender.getName());
            ((TextView) convertView.findViewById(R.id.item_chat_content))
                    .setText(message.getContent() instanceof TextMessage ? ((TextMessage) message.getContent()).getContent() : "");
            ((TextView) convertView.findViewById(R.id.item_chat_time))
                    .setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(message.getSentTime())));
            // Hidden for every result, since the shared row layout has a badge and a portrait that
            // results never fill.
            convertView.findViewById(R.id.item_chat_unread).setVisibility(View.GONE);
            convertView.findViewById(R.id.item_chat_portrait).setVisibility(View.GONE);
            return convertView;
        }
    }
}
