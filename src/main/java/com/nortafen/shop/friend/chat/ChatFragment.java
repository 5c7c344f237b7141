/*
 * Keeps one shared list of conversations that a ListView adapter reads directly. onCreateView
 * creates the adapter, and the adapter being non-null marks the views as ready. onResume, and each
 * switch of the tab to visible, call loadConversations. Its callback replaces the list, refreshes
 * the adapter and toggles the empty label. Each row takes its name and portrait from the IM kit's
 * user and group cache when it is bound, so a row can change between reloads.
 */
package com.nortafen.shop.friend.chat;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.common.CommonFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * 聊天 tab: the IM conversations, newest first, each with its portrait, name, last message and
 * unread count. Clicks go first to the listener set with RongIM.setConversationListBehaviorListener;
 * a row it does not handle opens its conversation. The list is reloaded each time the tab shows.
 */
public class ChatFragment extends CommonFragment {

    private ListView listView;
    private TextView tvEmpty;
    /**
     * Cleared and refilled in place rather than reassigned, so the adapter, which reads this list
     * directly, always sees the current rows.
     */
    private final List<Conversation> conversations = new ArrayList<>();
    private ConversationAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        listView = view.findViewById(R.id.chat_list);
        tvEmpty = view.findViewById(R.id.chat_empty);
        // Until this line runs, adapter is null; the visibility hint and the load callback both
        // check that before they touch any view.
        adapter = new ConversationAdapter();
        listView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadConversations();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint can arrive before onCreateView, and the adapter check skips the load then;
        // onResume fetches once the view exists. When both fire, the second load just replaces the
        // list again.
        if (isVisibleToUser && adapter != null) {
            loadConversations();
        }
    }

    private void loadConversations() {
        // Without an IM instance nothing is requested, and the rows already shown stay as they
        // were.
        if (RongIM.getInstance() == null) return;
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                if (adapter == null) return;
                conversations.clear();
                // A null reply counts as no conversations, so the empty label shows instead of
                // stale rows.
                if (list != null) {
                    conversations.addAll(list);
                }
                adapter.notifyDataSetChanged();
                tvEmpty.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // On failure the previous rows stay, and only the error text is shown.
                showMessage(errorCode.getMessage());
            }
        });
    }

    /**
     * The conversation's name: its own title, else the cached name of the friend or group, else
     * its id.
     */
    private String titleOf(Conversation conversation) {
        // Example: a group chat with an empty title and a cached group named "Sales" shows
        // "Sales". If the group is not cached yet, the row shows its target id until a later
        // reload finds the group.
        if (!TextUtils.isEmpty(conversation.getConversationTitle())) {
            return conversation.getConversationTitle();
        }
        // Every type other than GROUP, private chats included, is looked up in the user cache.
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(conversation.getTargetId());
            if (group != null && !TextUtils.isEmpty(group.getName())) return group.getName();
        } else {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
            if (user != null && !TextUtils.isEmpty(user.getName())) return user.getName();
        }
        return conversation.getTargetId();
    }

    /**
     * Returns null when the friend or group is not cached or has no portrait; getView's request
     * options then show the default head picture.
     */
    private Uri portraitOf(Conversation conversation) {
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(conversation.getTargetId());
            return group == null ? null : group.getPortraitUri();
        }
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
        return user == null ? null : user.getPortraitUri();
    }

    private static String summaryOf(MessageContent content) {
        if (content == null) return "";
        // Only text messages show their own text. Any other content shows the fixed label, and a
        // conversation with no latest message shows an empty line.
        if (content instanceof TextMessage) return ((TextMessage) content).getContent();
        return "[消息]";
    }

    private RongIM.ConversationListBehaviorListener behaviorListener() {
        // Null when the kit's context is not initialised or no listener was registered; every
        // click then takes the default path.
        return RongContext.getInstance() == null ? null : RongContext.getInstance().getConversationListBehaviorListener();
    }

    private void onRowClick(View view, Conversation conversation) {
        Context context = getActivity();
        RongIM.ConversationListBehaviorListener listener = behaviorListener();
        // A true return means the listener handled the click, so the default open is skipped. The
        // UIConversation is built again from the raw Conversation on each click.
        if (listener != null && listener.onConversationClick(context, view, UIConversation.obtain(context, conversation, false))) {
            return;
        }
        // Opens the chat screen under the same fallback title that the row shows.
        RongIM.getInstance().startConversation(context, conversation.getConversationType(), conversation.getTargetId(), titleOf(conversation));
    }

    private void onPortraitClick(Conversation conversation) {
        RongIM.ConversationListBehaviorListener listener = behaviorListener();
        // Without a listener a portrait click does nothing, and the listener's return value is not
        // used.
        if (listener != null) {
            listener.onConversationPortraitClick(getActivity(), conversation.getConversationType(), conversation.getTargetId());
        }
    }

    private class ConversationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Object getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled; every text, the picture and both click listeners are set again
            // below, so nothing from the row's previous conversation carries over.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_conversation, parent, false);
            }
            final Conversation conversation = conversations.get(position);
            ImageView portrait = convertView.findViewById(R.id.item_chat_portrait);
            TextView title = convertView.findViewById(R.id.item_chat_title);
            TextView content = convertView.findViewById(R.id.item_chat_content);
            TextView time = convertView.findViewById(R.id.item_chat_time);
            TextView unread = convertView.findViewById(R.id.item_chat_unread);

            title.setText(titleOf(conversation));
            content.setText(summaryOf(conversation.getLatestMessage()));
            // Sent time is in epoch milliseconds. A value of zero or less leaves the time blank;
            // otherwise the row shows month, day, hour and minute, with no year.
            time.setText(conversation.getSentTime() > 0
                    ? new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(conversation.getSentTime())) : "");
            int count = conversation.getUnreadMessageCount();
            unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            // Counts above 99 are capped: 150 shows "99+" and 7 shows "7". The text is set even
            // while the badge is hidden.
            unread.setText(count > 99 ? "99+" : String.valueOf(count));
            Glide.with(parent.getContext()).load(portraitOf(conversation))
                    .apply(new RequestOptions().placeholder(R.mipmap.head_portrait_default).error(R.mipmap.head_portrait_default))
                    .into(portrait);

            // Both listeners capture this row's conversation, so each rebind points them at the
            // conversation shown now.
            portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPortraitClick(conversation);
                }
            });
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRowClick(v, conversation);
                }
            });
            return convertView;
        }
    }
}
