/*
 * Shows every member of one group with a live name search. onCreate wires the list and the search
 * box, then getMembers loads the members once into members. filter copies those whose shown name
 * contains the trimmed search text into shown, which is the only list the adapter reads. Tapping a
 * row opens the profile screen for that member's id with isGroup set.
 */
package com.nortafen.shop.friend.group;

import android.content.Intent;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpFactory;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.R;
import com.nortafen.shop.common.API;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.friend.book.BookDetailActivity;
import com.nortafen.shop.friend.entity.GroupMemberData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every member of the group "targetId", searchable by name. A tapped member opens the member's
 * profile.
 */
public class TotalGroupMemberActivity extends CommonActivity {

    private static final String BASE_URL = "https://www.mall.example/api/chat/";
    private static final String OSS_URL = "https://oss.mall.example/";

    @BindView(R.id.total_listview)
    ListView lvList;
    @BindView(R.id.group_member_search)
    EditText etSearch;

    /**
     * Full member list from the last successful load; filter reads it, the adapter never does.
     */
    private final List<GroupMemberData.Member> members = new ArrayList<>();
    /**
     * The members whose name holds the search text; all of them while it is empty.
     */
    private final List<GroupMemberData.Member> shown = new ArrayList<>();
    private MemberAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_group_member);
        ButterKnife.bind(this);
        adapter = new MemberAdapter();
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getAty(), BookDetailActivity.class);
                // position counts rows of shown, the filtered list, so the id comes from the
                // filtered entry and matches the tapped row.
                intent.putExtra("userId", shown.get(position).id);
                intent.putExtra("isGroup", true);
                startActivity(intent);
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
                // Each edit refilters; because of the trim, a key of only spaces shows everyone.
                filter(s.toString().trim());
            }
        });
        // The group id comes from the targetId extra; an empty one means no request and an empty
        // list.
        getMembers(getIntent().getStringExtra("targetId"));
    }

    private void getMembers(String groupId) {
        if (TextUtils.isEmpty(groupId)) return;
        Map<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        HttpFactory.creatHttp(API.class, BASE_URL)
                .getGroupMember(params)
                .compose(HttpSubscriber.<GroupMemberData>applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<GroupMemberData>() {
                    @Override
                    public void success(GroupMemberData data) {
                        // Replaced rather than appended, so a second load does not duplicate
                        // members.
                        members.clear();
                        if (data.userList != null) {
                            members.addAll(data.userList);
                        }
                        // The current search text is applied again, so anything typed before the
                        // response arrived still filters the new list.
                        filter(etSearch.getText().toString().trim());
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        showMessage(e.getMessage());
                    }
                }));
    }

    /**
     * Group display name first, nickname as fallback; both the search and the rows use it, so what
     * is matched is exactly what is shown.
     */
    private static String nameOf(GroupMemberData.Member member) {
        return TextUtils.isEmpty(member.displayName) ? member.nickName : member.displayName;
    }

    private void filter(String key) {
        shown.clear();
        for (GroupMemberData.Member member : members) {
            String name = nameOf(member);
            // The match is a case-sensitive substring test: key an keeps Dana but not ANNA. A
            // member with no name at all stays only while the key is empty.
            if (TextUtils.isEmpty(key) || (name != null && name.contains(key))) {
                shown.add(member);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private class MemberAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public Object getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions in shown, so they change whenever the filter does.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows get their name and avatar set again on every call.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_group_member, parent, false);
            }
            GroupMemberData.Member member = shown.get(position);
            ImageView avatar = convertView.findViewById(R.id.item_member_avatar);
            TextView name = convertView.findViewById(R.id.item_member_name);
            name.setText(nameOf(member));
            Glide.with(TotalGroupMemberActivity.this).load(OSS_URL + member.headPic)
                    .apply(new RequestOptions().error(R.mipmap.head_portrait_default)).into(avatar);
            return convertView;
        }
    }
}
