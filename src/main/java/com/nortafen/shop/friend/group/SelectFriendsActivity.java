/*
 * Lets the user pick people for a group chat, in one of two modes chosen by the boolean extra.
 * onCreate reads the extras and the cached login, then loadMembers fetches the group's members. In
 * removal mode those members fill people directly; in add mode their ids go to loadFriends, which
 * keeps only accepted friends outside that id set. Taps toggle entries in selected, and
 * showSelected redraws the chips, counters and checkboxes from it. Confirm sends all chosen ids in
 * one request and, on code 200, returns selected in the result Intent and closes.
 */
package com.nortafen.shop.friend.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpFactory;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.R;
import com.nortafen.shop.common.API;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.friend.book.entity.BookData;
import com.nortafen.shop.friend.entity.GroupMemberData;
import com.nortafen.shop.friend.entity.ResultData;
import com.nortafen.shop.login.entity.LoginData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Picks people to add to or remove from the group "GroupId". With "isAddGroupMember" it lists
 * the friends who are not in the group yet and adds the chosen ones; with "isDeleteGroupMember"
 * it lists the other members and removes the chosen ones. After the chat backend agrees, the
 * chosen people go back as the ArrayList extra "newAddMember" or "deleteMember".
 */
public class SelectFriendsActivity extends CommonActivity {

    /**
     * Base address of the chat service, used for the member list, join and removal calls; the
     * friend list goes through APIWrapper instead.
     */
    private static final String BASE_URL = "https://www.mall.example/api/chat/";
    /**
     * Prefix put in front of a person's headPic to form the avatar address loaded by Glide.
     */
    private static final String OSS_URL = "https://oss.mall.example/";

    @BindView(R.id.dis_friendlistview)
    ListView lvList;
    @BindView(R.id.dis_show_no_friend)
    TextView tvNoFriend;
    @BindView(R.id.select_tv_title)
    TextView tvTitle;
    @BindView(R.id.select_tv_confirm)
    TextView tvRight;
    @BindView(R.id.dis_dialog)
    TextView tvTips;
    @BindView(R.id.ll_selected_friends)
    LinearLayout llSelected;

    /**
     * Set once in onCreate; it decides which list is loaded, which request confirm sends and which
     * result extra is filled.
     */
    private boolean isDelete;
    private String groupId;
    private String groupName;
    private LoginData loginData;
    /**
     * Rows of the list, rebuilt by each successful load; adapter positions index straight into it.
     */
    private final List<BookData> people = new ArrayList<>();
    /**
     * People ticked by the user, in tap order; the ids sent on confirm and the returned extra both
     * come from here.
     */
    private final ArrayList<BookData> selected = new ArrayList<>();
    private FriendAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_friends);
        ButterKnife.bind(this);
        isDelete = getIntent().getBooleanExtra("isDeleteGroupMember", false);
        groupId = getIntent().getStringExtra("GroupId");
        groupName = getIntent().getStringExtra("GroupName");
        loginData = AppDiskCache.getLogin();
        tvTitle.setText(isDelete ? "移除群成员" : "添加群成员");
        tvNoFriend.setText(isDelete ? "没有可移除的成员" : "没有可添加的好友");
        adapter = new FriendAdapter();
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BookData person = people.get(position);
                // A second tap on the same row takes the person out again, so each row works as a
                // toggle; selected.contains decides which branch runs.
                if (selected.contains(person)) {
                    selected.remove(person);
                } else {
                    selected.add(person);
                }
                // Redraws chips and counts and, through notifyDataSetChanged, the row checkboxes
                // too.
                showSelected();
            }
        });
        // Runs before any load so the title bar shows the plain confirm text and a count of zero
        // from the start.
        showSelected();
        // Without a cached login or a group id no request is made and the list is never filled;
        // every later step reads loginData.RyId or groupId.
        if (loginData == null || TextUtils.isEmpty(groupId)) return;
        loadMembers();
    }

    /**
     * Loads the group's members first: removing lists them, adding leaves them out of the
     * friend list.
     */
    private void loadMembers() {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        HttpFactory.creatHttp(API.class, BASE_URL)
                .getGroupMember(params)
                .compose(HttpSubscriber.<GroupMemberData>applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<GroupMemberData>() {
                    @Override
                    public void success(GroupMemberData data) {
                        // A missing userList counts as an empty group: removal then shows the
                        // empty hint, and adding offers every accepted friend.
                        List<GroupMemberData.Member> members = data.userList == null
                                ? new ArrayList<GroupMemberData.Member>() : data.userList;
                        if (isDelete) {
                            // Cleared before refilling so a repeated load does not duplicate rows.
                            people.clear();
                            for (GroupMemberData.Member member : members) {
                                // The owner cannot remove himself here.
                                if (TextUtils.equals(member.id, loginData.RyId)) continue;
                                // The group display name wins over the nickname whenever it is
                                // set.
                                String name = TextUtils.isEmpty(member.displayName) ? member.nickName : member.displayName;
                                people.add(new BookData(member.id, name, member.headPic, member.sex, 0));
                            }
                            showPeople();
                        } else {
                            // Only the ids are needed; loadFriends drops each friend whose
                            // friendId is among them. Example: members A and B with friends B and
                            // C leave only C in the list.
                            Set<String> ids = new HashSet<>();
                            for (GroupMemberData.Member member : members) {
                                ids.add(member.id);
                            }
                            loadFriends(ids);
                        }
                    }
                }, errorListener()));
    }

    private void loadFriends(final Set<String> memberIds) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", loginData.RyId);
        // Status "20" are the accepted friends, as in the address book.
        map.put("friendShipStatus", "20");
        APIWrapper.getInstance().getFriendList(map)
                .compose(HttpSubscriber.<List<BookData>>applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<BookData>>() {
                    @Override
                    public void success(List<BookData> friends) {
                        people.clear();
                        for (BookData friend : friends) {
                            if (memberIds.contains(friend.friendId)) continue;
                            // The display name is copied into nickName because that is the field
                            // the rows and chips show.
                            if (!TextUtils.isEmpty(friend.displayName)) {
                                friend.nickName = friend.displayName;
                            }
                            people.add(friend);
                        }
                        showPeople();
                    }
                }, errorListener()));
    }

    /**
     * The empty hint and the list swap visibility, so exactly one of the two is shown.
     */
    private void showPeople() {
        adapter.notifyDataSetChanged();
        tvNoFriend.setVisibility(people.isEmpty() ? View.VISIBLE : View.GONE);
        lvList.setVisibility(people.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Lists the chosen names above the list and counts them on the confirm button.
     */
    private void showSelected() {
        // All chips are removed and rebuilt from selected, so the strip never holds names that
        // were untapped.
        llSelected.removeAllViews();
        for (BookData person : selected) {
            TextView chip = new TextView(this);
            chip.setText(person.nickName);
            chip.setPadding(12, 6, 12, 6);
            llSelected.addView(chip);
        }
        tvTips.setText("已选择" + selected.size() + "人");
        // Example: with three people chosen the button shows the confirm text followed by (3);
        // with none it shows only the plain text.
        tvRight.setText(selected.isEmpty() ? "确定" : "确定(" + selected.size() + ")");
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.select_tv_confirm)
    void OnClick(View view) {
        // Nothing chosen: only a hint is shown and no request is sent.
        if (selected.isEmpty()) {
            showMessage(isDelete ? "请选择要移除的成员" : "请选择要添加的好友");
            return;
        }
        // Ids are joined with commas into a single userId value; choosing a, b and c sends a,b,c.
        StringBuilder ids = new StringBuilder();
        for (BookData person : selected) {
            if (ids.length() > 0) ids.append(",");
            ids.append(person.friendId);
        }
        Map<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("userId", ids.toString());
        API api = HttpFactory.creatHttp(API.class, BASE_URL);
        // Only joining sends the group name, and a missing one goes as an empty string.
        if (!isDelete) {
            params.put("groupName", groupName == null ? "" : groupName);
        }
        (isDelete ? api.exitGroup(params) : api.join(params))
                .compose(HttpSubscriber.<ResultData>applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<ResultData>() {
                    @Override
                    public void success(ResultData resultData) {
                        // Any code other than 200 keeps the screen open with the selection intact,
                        // so the user can confirm again.
                        if (resultData.code == 200) {
                            Intent data = new Intent();
                            // The caller gets the whole selected list under the key for the mode
                            // that was used.
                            data.putExtra(isDelete ? "deleteMember" : "newAddMember", selected);
                            setResult(RESULT_OK, data);
                            showMessage(isDelete ? "移除成功" : "添加成功");
                            finish();
                        } else {
                            showMessage(isDelete ? "移除失败" : "添加失败");
                        }
                    }
                }, errorListener()));
    }

    /**
     * Shared by all three requests; it only shows the exception's message.
     */
    private HttpErrorListener errorListener() {
        return new HttpErrorListener() {
            @Override
            public void error(Throwable e) {
                showMessage(e.getMessage());
            }
        };
    }

    private class FriendAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return people.size();
        }

        @Override
        public Object getItem(int position) {
            return people.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Row views are recycled, so every field, the checkbox included, is set again on each
            // call.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_select_friend, parent, false);
            }
            BookData person = people.get(position);
            CheckBox checkBox = convertView.findViewById(R.id.item_select_cb);
            ImageView avatar = convertView.findViewById(R.id.item_select_avatar);
            TextView name = convertView.findViewById(R.id.item_select_name);
            // The checkbox is derived from selected on every bind rather than holding its own
            // state.
            checkBox.setChecked(selected.contains(person));
            name.setText(person.nickName);
            // A missing or failing avatar falls back to the default head picture.
            Glide.with(SelectFriendsActivity.this).load(OSS_URL + person.headPic)
                    .apply(new RequestOptions().error(R.mipmap.head_portrait_default)).into(avatar);
            return convertView;
        }
    }
}
