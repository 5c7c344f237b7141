/*
 * Fetches the user's group chats from the chat backend on every onResume and lists them with a
 * name and a picture for each group. getGroups sends the logged-in user's IM id. Its success
 * callback replaces the shared groups list, refreshes the adapter and toggles the empty label. A
 * row routes clicks two ways: the picture opens GroupDetailActivity with the group's id and type,
 * and the rest of the row starts the group conversation through the IM kit.
 */
package com.nortafen.shop.friend.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpFactory;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.R;
import com.nortafen.shop.common.API;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.friend.entity.GroupData;
import com.nortafen.shop.login.entity.LoginData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * 群聊: the group chats the user is in, from the chat backend. A row opens the group's
 * conversation; its picture opens the group's settings. Reloaded on every return, since the
 * settings screen can rename, leave or dismiss a group.
 */
public class GroupListActivity extends CommonActivity {

    /**
     * Base address of the chat backend; the API interface is built against it for the group list
     * request.
     */
    private static final String BASE_URL = "https://www.mall.example/api/chat/";
    /**
     * Joined directly to each group's image path with no separator added. Example: a path
     * "g/1.png" loads this prefix followed by "g/1.png".
     */
    private static final String OSS_URL = "https://oss.mall.example/";

    /**
     * Cleared and refilled in place, so the adapter always reads the newest reply.
     */
    private final List<GroupData.Group> groups = new ArrayList<>();
    private GroupAdapter adapter;
    private TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list);
        ListView listView = findViewById(R.id.group_list);
        tvEmpty = findViewById(R.id.group_list_empty);
        adapter = new GroupAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getGroups();
    }

    private void getGroups() {
        LoginData login = AppDiskCache.getLogin();
        // Without a stored login no request is made, and the rows shown stay as they were.
        if (login == null) return;
        Map<String, String> params = new HashMap<>();
        // The backend takes the login's IM id (RyId) as userId.
        params.put("userId", login.RyId);
        HttpFactory.creatHttp(API.class, BASE_URL)
                .getGroupList(params)
                .compose(HttpSubscriber.<GroupData>applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<GroupData>() {
                    @Override
                    public void success(GroupData data) {
                        groups.clear();
                        // A null body or a null group list counts as no groups and shows the empty
                        // label.
                        if (data != null && data.groupList != null) {
                            groups.addAll(data.groupList);
                        }
                        adapter.notifyDataSetChanged();
                        tvEmpty.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        // On failure the previous rows remain, and only the error text is shown.
                        showMessage(e.getMessage());
                    }
                }));
    }

    private class GroupAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return groups.size();
        }

        @Override
        public Object getItem(int position) {
            return groups.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Reuses the group-member row layout; a recycled row gets its name, picture and
                // both listeners set again below.
                convertView = getLayoutInflater().inflate(R.layout.item_group_member, parent, false);
            }
            final GroupData.Group group = groups.get(position);
            ImageView avatar = convertView.findViewById(R.id.item_member_avatar);
            TextView name = convertView.findViewById(R.id.item_member_name);
            // A group with no name shows its IM id, and its conversation opens under that id too.
            final String title = TextUtils.isEmpty(group.groupName) ? group.groupKid : group.groupName;
            name.setText(title);
            Glide.with(GroupListActivity.this).load(OSS_URL + group.groupImage)
                    .apply(new RequestOptions().error(R.mipmap.img_default)).into(avatar);
            // Sends the same "TargetId" and "conversationType" extras as a portrait click in the
            // conversation list, so GroupDetailActivity reads one format from both places.
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAty(), GroupDetailActivity.class);
                    intent.putExtra("TargetId", group.groupKid);
                    intent.putExtra("conversationType", Conversation.ConversationType.GROUP);
                    startActivity(intent);
                }
            });
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongIM.getInstance().startConversation(getAty(), Conversation.ConversationType.GROUP, group.groupKid, title);
                }
            });
            return convertView;
        }
    }
}
