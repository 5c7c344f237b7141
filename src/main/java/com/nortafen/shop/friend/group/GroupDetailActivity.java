/*
 * Shows and manages one chat group's details screen. Whenever the screen resumes it loads the
 * group info and the member list from the chat REST service, keyed on the group ID passed in as
 * the "TargetId" extra; without that extra nothing is fetched. The user can then toggle pin and
 * do-not-disturb in the RongIM client, open the notice and message search, clear history, add or
 * remove members, and quit or dismiss the group. Owner status comes from the fetched group's role
 * and decides which buttons and grid tiles appear, and only the owner may rename the group or
 * change its avatar. Member changes made in other screens come back through onActivityResult, and
 * on leaving, the screen hands the member count and current name back to its caller.
 */
package com.nortafen.shop.friend.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpFactory;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.request.UploadSubscriber;
import com.ixvatro.android.request.UploadUtils;
import com.ixvatro.android.widget.circleImageView.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nortafen.shop.R;
import com.nortafen.shop.common.API;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.friend.book.BookDetailActivity;
import com.nortafen.shop.friend.book.entity.BookData;
import com.nortafen.shop.friend.entity.GroupData;
import com.nortafen.shop.friend.entity.GroupMemberData;
import com.nortafen.shop.friend.entity.ResultData;
import com.nortafen.shop.friend.entity.SealSearchConversationResult;
import com.nortafen.shop.friend.utils.OperationRong;
import com.nortafen.shop.friend.widget.BottomMenuDialog;
import com.nortafen.shop.friend.widget.DemoGridView;
import com.nortafen.shop.friend.widget.switchbutton.SwitchButton;
import com.nortafen.shop.login.entity.LoginData;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listens to both switches itself; the shared mGroup field, filled only after the group request
 * succeeds, gates every action that needs the server's group ID.
 */
public class GroupDetailActivity extends CommonActivity implements CompoundButton.OnCheckedChangeListener {

    private static final String TAG = GroupDetailActivity.class.getSimpleName();

    /**
     * Base address for every group REST call made through HttpFactory; image keys returned by the
     * server are appended to OSS_URL to form loadable image addresses.
     */
    private static final String BASE_URL = "https://www.mall.example/api/chat/";
    private static final String OSS_URL = "https://oss.mall.example/";

    /**
     * Becomes true once the fetched group's role is 1, marking the current user as owner; it
     * enables rename, avatar change, the remove-member tile and the dismiss button.
     */
    private boolean isCreated = false;
    /**
     * Members shown in the grid; cleared and refilled on each fetch, edited in place by
     * onActivityResult, and its size is handed back to the caller as "number".
     */
    private List<GroupMemberData.Member> mGroupMember = new ArrayList<>();

    @BindView(R.id.group_header)CircleImageView ivGroupAvatar;
    @BindView(R.id.group_name)TextView tvGroupName;
    @BindView(R.id.group_tv_announcement_content)TextView tvAnnouncementContent;//公告内容
    @BindView(R.id.group_tv_no_set)TextView tvNoSet;//无公告
    @BindView(R.id.group_member_size)TextView tvMemberSize; //群成员人数
    @BindView(R.id.gridview)DemoGridView mGridView;
    @BindView(R.id.sw_group_top)SwitchButton sbTop;
    @BindView(R.id.sw_group_notfaction)SwitchButton sbNotify;
    @BindView(R.id.group_quit)Button btnQuit;
    @BindView(R.id.group_dismiss)Button btnDismiss;

    private BottomMenuDialog mMenuDialog;
    /**
     * Group ID taken from the "TargetId" extra; used for fetching, the RongIM conversation calls
     * and the search target.
     */
    private String fromConversationId;
    /**
     * Null until getGroups succeeds; click handlers and the switch listener check it before
     * reading group fields.
     */
    private GroupData.Group mGroup;
    /**
     * Name handed back to the caller; filled from the server, set just before a rename request,
     * and reset to the displayed title if that request fails.
     */
    private String newGroupName = "";
    private boolean isFromConversation;
    /**
     * Conversation type used for every RongIM call in this screen; the mConversationType from the
     * intent is only used to build the search request.
     */
    private static final Conversation.ConversationType TYPE = Conversation.ConversationType.GROUP;
    private Conversation.ConversationType mConversationType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_group);
        // Views must be bound before initView attaches listeners to the switches.
        ButterKnife.bind(this);
        initView();
        fromConversationId = getIntent().getStringExtra("TargetId");
        mConversationType = (Conversation.ConversationType) getIntent().getSerializableExtra("conversationType");
        // An empty or missing TargetId leaves isFromConversation false, so onResume never loads
        // anything.
        if(!TextUtils.isEmpty(fromConversationId)){
            isFromConversation = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume refreshes the screen after returning from the member, notice
        // or picker screens; onActivityResult runs before this, so its local edits are soon
        // replaced by server data.
        if(isFromConversation){//绑定了群组ID
            getGroups();
            getGroupMembers();
        }
    }

    private void initView() {
        sbTop.setOnCheckedChangeListener(this);
        sbNotify.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.group_member_size_item, R.id.group_announcement, R.id.group_clean, R.id.ll_group_name,R.id.group_dismiss
    , R.id.group_quit, R.id.group_member_iv_back,R.id.ac_ll_search_chatting_records ,R.id.ll_group_port})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.group_member_iv_back:
                // Result code 102 carries the member count as a string, for example "12", plus the
                // possibly renamed group name; onBackPressed sends the same result.
                setResult(102, new Intent().putExtra("number",""+mGroupMember.size()).putExtra("name",newGroupName));
                finish();
                break;

            case R.id.group_member_size_item://成员管理
                Intent intent = new Intent(this, TotalGroupMemberActivity.class);
                intent.putExtra("targetId", fromConversationId);
                startActivity(intent);
                break;

            case R.id.ll_group_name://群聊名称
                // Owner check uses isCreated, which stays false until group info has loaded.
                if(isCreated) {
                    showNameDialog();
                } else {
                    showMessage("非群主不能修改名称");
                }
                break;

            case R.id.ll_group_port:
                if(isCreated) {
                    showPhotoDialog();
                } else {
                    showMessage("非群主不能修改头像");
                }
                break;

            case R.id.group_announcement://群公告
                // Ignored until group info has loaded. Owners always reach the notice screen so
                // they can write one; others only when a notice exists.
                if (mGroup == null) break;
                Intent notice = new Intent(this, GroupNoticeActivity.class);
                notice.putExtra("conversationType", TYPE.getValue());
                notice.putExtra("targetId", fromConversationId);
                notice.putExtra("content", mGroup.groupNotice);
                notice.putExtra("isGroupOwn", isCreated);
                if (isCreated || !TextUtils.isEmpty(mGroup.groupNotice)){
                    startActivity(notice);
                }
                break;

            case R.id.group_clean://清空聊天记录
                handleDialog(CLEAR);
                break;

            case R.id.group_dismiss://解散群
                handleDialog(DISMISS);
                break;

            case R.id.group_quit://退出群
                handleDialog(EXIT);
                break;

            case R.id.ac_ll_search_chatting_records://查找聊天内容
                // Builds a search target from the group conversation with an empty filter; the
                // title falls back to the group ID when the group has no name, and nothing opens
                // before group info has loaded.
                Intent intent2 = new Intent(getAty(), SealSearchChattingDetailActivity.class);
                intent2.putExtra("filterString", "");
                intent2.putParcelableArrayListExtra("filterMessages", new ArrayList<>());
                SealSearchConversationResult searchResult = new SealSearchConversationResult();
                Conversation conversation = new Conversation();
                conversation.setTargetId(fromConversationId);
                conversation.setConversationType(mConversationType);
                searchResult.setConversation(conversation);
                if (mGroup != null) {
                    String icon = mGroup.groupImage;
                    searchResult.setId(mGroup.groupKid);
                    if (!TextUtils.isEmpty(icon)) {
                        searchResult.setPortraitUri(icon);
                    }
                    if (!TextUtils.isEmpty(mGroup.groupName)) {
                        searchResult.setTitle(mGroup.groupName);
                    } else {
                        searchResult.setTitle(mGroup.groupKid);
                    }
                    intent2.putExtra("searchConversationResult", searchResult);
                    intent2.putExtra("flag", SEARCH_TYPE_FLAG);
                    startActivity(intent2);
                }
                break;
        }
    }

    /**
     * Validates the trimmed input before sending: empty text is rejected first, then anything
     * outside 2 to 10 characters, so "  ab " passes as "ab" while "a" does not.
     */
    private void showNameDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);//AlertDialog.Builder对象
        LinearLayout layout = (LinearLayout)getLayoutInflater().inflate(R.layout.dialog_view,null);
        builder.setView(layout);
        final EditText et_search = (EditText)layout.findViewById(R.id.searchC);
        et_search.setHint("新的群名称");

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener () {
            public void onClick(DialogInterface dialog, int which) {
                String name = et_search.getText().toString().trim() ;
                if(TextUtils.isEmpty(name)){
                    showMessage("请输入群名称");
                }else if(name.length()<2||name.length()>10){
                    showMessage("群名称应为 2-10 字");
                }else {
                    // newGroupName is assigned before modifyName because that request reads the
                    // name from this field.
                    newGroupName = name;
                    modifyName();
                }
            }
        });
        builder.setNegativeButton("取消", null);
        builder.create();
        builder.show();

    }

    /**
     * One confirmation dialog shared by quit, dismiss and clear; type picks both the message
     * string and the action run on confirm, and cancel only closes the dialog.
     */
    private void handleDialog(final int type) {
        int tipId = 0;

        switch (type) {
            case EXIT:
                tipId = R.string.confirm_quit_group;
                break;
            case DISMISS:
                tipId = R.string.confirm_dismiss_group;
                break;
            case CLEAR:
                tipId = R.string.clean_group_chat_history;
                break;
        }

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(tipId);
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (type) {
                    case EXIT:
                        exit();
                        break;
                    case DISMISS:
                        groupDismiss();
                        break;
                    case CLEAR:
                        clearRecord();
                        break;
                }
            }
        });

        dialog.setNegativeButton("取消", null).create().show();
    }

    /**
     * Needs a cached login, whose RyId is sent with the group ID; without one it returns silently.
     * On success it stores the group, seeds newGroupName and fills the header views; errors only
     * show the message.
     */
    private void getGroups() {
        LoginData login = AppDiskCache.getLogin();
        if(login == null) return;
        Map<String, String> params = new HashMap();
        params.put("groupId", fromConversationId);
        params.put("userId", login.RyId);
        HttpFactory.creatHttp(API.class,BASE_URL)
                .getGroupInfo(params)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<GroupData.Group>() {
                    @Override
                    public void success(GroupData.Group group) {
                        mGroup = group;
                        newGroupName = group.groupName;
                        initGroupData();
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {

                        showMessage(e.getMessage());
                    }
                }));
    }

    /**
     * Fetches members by group ID alone, with no login check.
     */
    private void getGroupMembers() {
        Map<String, String> params = new HashMap();
        params.put("groupId", fromConversationId);
        HttpFactory.creatHttp(API.class,BASE_URL)
                .getGroupMember(params)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<GroupMemberData>() {
                    @Override
                    public void success(GroupMemberData groupMemberData) {
                        // Old members are dropped before the new ones are added, so repeated
                        // resumes do not stack duplicate entries.
                        if (!mGroupMember.isEmpty()) {
                            mGroupMember.clear();
                        }
                        mGroupMember.addAll(groupMemberData.userList);
                        initGroupMemberData();
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {

                        showMessage(e.getMessage());
                    }
                }));
    }

    /**
     * Reads pin and do-not-disturb state from the local RongIM conversation asynchronously, then
     * sets owner state and header views from mGroup, which must already be set when this runs.
     */
    @SuppressLint("CheckResult")
    private void initGroupData() {
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().getConversation(TYPE, fromConversationId, new RongIMClient.ResultCallback<Conversation>() {
                @Override
                public void onSuccess(Conversation conversation) {
                    // When no local conversation exists yet, the pin switch keeps its current
                    // state.
                    if (conversation == null) {
                        return;
                    }
                    if (conversation.isTop()) {
                        // Changing a switch here fires onCheckedChanged, which passes the same
                        // state back through OperationRong because mGroup is already set by now.
                        sbTop.setChecked(true);
                    } else {
                        sbTop.setChecked(false);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {

                }
            });
            RongIM.getInstance().getConversationNotificationStatus(TYPE, fromConversationId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                @Override
                public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                    // Do-not-disturb maps to the checked state; every other status leaves the
                    // switch off.
                    if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                        sbNotify.setChecked(true);
                    } else {
                        sbNotify.setChecked(false);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {

                }
            });
        }

        // Role 1 marks the owner; the owner gets the dismiss button and everyone else the quit
        // button.
        if(1 == mGroup.role) {
            isCreated = true;
        }
        if(!isCreated){
            btnQuit.setVisibility(View.VISIBLE);
            btnDismiss.setVisibility(View.GONE);
        } else{
            btnQuit.setVisibility(View.GONE);
            btnDismiss.setVisibility(View.VISIBLE);
        }

        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.img_default);
        // groupImage holds a storage key rather than a full address; if the load fails, the
        // default image is shown instead.
        Glide.with(this).load(OSS_URL+mGroup.groupImage).apply(options).into(ivGroupAvatar);
        tvGroupName.setText(mGroup.groupName);

        // With a notice, its text replaces the "not set" label; without one, the label shows
        // instead.
        if (!TextUtils.isEmpty(mGroup.groupNotice)) {
            tvAnnouncementContent.setText(mGroup.groupNotice);
            tvAnnouncementContent.setVisibility(View.VISIBLE);
            tvNoSet.setVisibility(View.GONE);
        } else {
            tvAnnouncementContent.setVisibility(View.GONE);
            tvNoSet.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void initGroupMemberData() {
        // An empty list leaves the previous count and grid on screen. The label is the string
        // resource followed by "(n)", using the full list size even when the grid shows only 30.
        if (mGroupMember.isEmpty()) return;

        String s = getString(R.string.group_member_size) + "(" + mGroupMember.size() + ")";
        tvMemberSize.setText(s);
        mGridView.setAdapter(new GridAdapter(this, mGroupMember));
    }

    /**
     * Grid of member tiles followed by an add tile and, for the owner, a remove tile. With 5
     * members and an owner, getCount is 7: positions 0 to 4 are members, 5 is add and 6 is remove;
     * for a non-owner it is 6, with add at 5.
     */
    private class GridAdapter extends BaseAdapter {
        private List<GroupMemberData.Member> list;
        Context context;

        GridAdapter(Context context, List<GroupMemberData.Member> list) {
            // Lists of 31 or more are cut to their first 30 entries, while a list of exactly 30 is
            // kept whole; subList is a view on the activity's list, not a copy.
            if (list.size() >= 31) {
                this.list = list.subList(0, 30);
            } else {
                this.list = list;
            }
            this.context = context;
        }

        @Override
        public int getCount() {
            // Reads isCreated at call time, so the extra tiles follow the owner state when the
            // grid is laid out.
            if (isCreated) {
                return list.size() + 2;
            } else {
                return list.size() + 1;
            }
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("CheckResult")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so each branch below sets its own text and click listener,
            // replacing those left by a previous position.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(
                        R.layout.social_chatsetting_gridview_item, parent, false);
            }

            CircleImageView ivAvatar = (CircleImageView) convertView.findViewById(R.id.iv_avatar);
            TextView tvName = (TextView) convertView.findViewById(R.id.tv_username);
            ImageView badgeDelete = (ImageView) convertView.findViewById(R.id.badge_delete);

            // 最后一项（减人按钮）
            if (position == getCount() - 1 && isCreated) {
                tvName.setText("");

                badgeDelete.setVisibility(View.GONE);
                ivAvatar.setImageResource(R.mipmap.group_jian);
                ivAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The remove tile opens the friend selector in delete mode with request
                        // code 101; the name sent prefers newGroupName over the loaded group name.
                        Intent intent = new Intent(context, SelectFriendsActivity.class);
                        intent.putExtra("isDeleteGroupMember", true);
                        intent.putExtra("GroupId", mGroup.groupKid);
                        intent.putExtra("GroupName", TextUtils.isEmpty(newGroupName)?mGroup.groupName : newGroupName);
                        startActivityForResult(intent, 101);
                    }
                });
            }// 加人按钮
            else if (isCreated && (position == getCount() - 2) || !isCreated && (position == getCount() - 1)) {
                tvName.setText("");

                badgeDelete.setVisibility(View.GONE);
                ivAvatar.setImageResource(R.mipmap.group_add);
                ivAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The add tile opens the same selector in add mode with request code 100;
                        // both results arrive in onActivityResult.
                        Intent intent = new Intent(context, SelectFriendsActivity.class);
                        intent.putExtra("GroupName", TextUtils.isEmpty(newGroupName)?mGroup.groupName : newGroupName);
                        intent.putExtra("isAddGroupMember", true);
                        intent.putExtra("GroupId", mGroup.groupKid);
                        startActivityForResult(intent, 100);
                    }
                });
            } else {
                // Member tiles show displayName, falling back to nickName when it is empty;
                // tapping one opens that member's detail page with the isGroup flag.
                final GroupMemberData.Member member = list.get(position);
                tvName.setText(TextUtils.isEmpty(member.displayName)?member.nickName:member.displayName);

                RequestOptions options = new RequestOptions();
                options.error(R.mipmap.img_default);
                Glide.with(context).load(OSS_URL+member.headPic).apply(options).into(ivAvatar);

                ivAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String id = member.id;
                        String nickName = member.nickName;
                        String headPic = member.headPic;
                        String sex = member.sex;
                        Intent intent = new Intent(getAty(), BookDetailActivity.class);
                        intent.putExtra("userId", id);
                        intent.putExtra("isGroup",true);
                        startActivity(intent);
                    }
                });
            }
            return convertView;
        }

    }

    /**
     * Only a response code of 200 counts as success: the local conversation is then cleaned up,
     * result 501 is set and the screen closes. Any other code or a transport error leaves the
     * screen open with a message.
     */
    private void groupDismiss() {
        LoginData login = AppDiskCache.getLogin();
        if(login == null) return;
        Map<String, String> params = new HashMap();
        params.put("groupId", mGroup.groupKid);
        params.put("userId", login.RyId);
        HttpFactory.creatHttp(API.class,BASE_URL)
                .dismiss(params)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<ResultData>() {

                    @Override
                    public void success(ResultData resultData) {
                        if(resultData.code == 200) {
                            handleResult();
                            setResult(501,new Intent());
                            showMessage("解散成功");
                            finish();
                        } else {
                            showMessage("解散失败");
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        showMessage(e.getMessage());
                    }
                }));
    }

    /**
     * Sends the name set by the dialog; the title changes only on code 200, otherwise newGroupName
     * is reset from the title so the caller does not receive a rejected name.
     */
    private void modifyName() {
        Map<String, String> params = new HashMap();
        params.put("groupName", newGroupName);
        params.put("groupId", mGroup.groupKid);
        HttpFactory.creatHttp(API.class,BASE_URL)
                .modifyGroupName(params)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<ResultData>() {

                    @Override
                    public void success(ResultData resultData) {
                        if(resultData.code == 200) {
                            tvGroupName.setText(newGroupName);
                            showMessage("修改成功");
                        } else {
                            newGroupName = tvGroupName.getText().toString();
                            showMessage("修改失败");
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        newGroupName = tvGroupName.getText().toString();
                        showMessage(e.getMessage());
                    }
                }));


    }

    /**
     * Same flow as groupDismiss but through the quit endpoint; success also ends with result 501
     * and closes the screen.
     */
    private void exit() {
        LoginData login = AppDiskCache.getLogin();
        if(login == null) return;
        Map<String, String> params = new HashMap();
        params.put("groupId", mGroup.groupKid);
        params.put("userId", login.RyId);
        HttpFactory.creatHttp(API.class,BASE_URL)
                .exitGroup(params)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<ResultData>() {
                    @Override
                    public void success(ResultData resultData) {
                        if(resultData.code == 200) {
                            handleResult();
                            setResult(501,new Intent());
                            showMessage("退出成功");
                            finish();
                        } else {
                            showMessage("退出失败");
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        showMessage(e.getMessage());
                    }
                }));

    }

    /**
     * Starts a three-step local cleanup: fetch the conversation, then clear its messages, then
     * remove it from the conversation list; each step runs from the previous step's success
     * callback.
     */
    private void handleResult() {
        RongIM.getInstance().getConversation(TYPE, fromConversationId, conversationResult);
    }

    private RongIMClient.ResultCallback<Conversation> conversationResult = new RongIMClient.ResultCallback<Conversation>() {
        @Override
        public void onSuccess(Conversation conversation) {
            // Runs only after the conversation lookup succeeds; a lookup error stops the chain and
            // shows its message.
            RongIM.getInstance().clearMessages(TYPE, fromConversationId, clearMessageResult);
        }

        @Override
        public void onError(RongIMClient.ErrorCode e) {
            showMessage(e.getMessage());
        }
    };

    private RongIMClient.ResultCallback<Boolean> clearMessageResult = new RongIMClient.ResultCallback<Boolean>() {
        @Override
        public void onSuccess(Boolean aBoolean) {
            // Passing null means nothing is reported for the removal itself.
            RongIM.getInstance().removeConversation(TYPE, fromConversationId, null);
        }

        @Override
        public void onError(RongIMClient.ErrorCode e) {

           showMessage(e.getMessage());
        }
    };

    /**
     * Toggles made before group info arrives return early and are not sent to RongIM; later ones
     * use the server's group ID rather than fromConversationId.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(mGroup == null) return; // 当群信息没初始化完成时return
        switch (buttonView.getId()){
            case R.id.sw_group_top://置顶
                OperationRong.setConversationTop(this, TYPE, mGroup.groupKid, isChecked);
                break;
            case R.id.sw_group_notfaction:
                OperationRong.setConverstionNotif(this, TYPE, mGroup.groupKid, isChecked);
                break;
        }
    }

    /**
     * Clears local messages and shows a message for the outcome, and separately asks the server to
     * delete remote history up to now; the remote call has no callback, so its outcome is not
     * shown.
     */
    private void clearRecord() {
        if (RongIM.getInstance() != null && mGroup != null) {
            RongIM.getInstance().clearMessages(TYPE, mGroup.groupKid, new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    showMessage(R.string.clear_success);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    showMessage(R.string.clear_failure);
                }
            });
            // 同时清除服务端的历史消息
            long dateTime = System.currentTimeMillis();
            RongIMClient.getInstance().cleanRemoteHistoryMessages(TYPE, mGroup.groupKid, dateTime, null);
        }
    }

    @Override
    public void back(View v) {
    }

    @Override
    public void onBackPressed() {
        setResult(102, new Intent().putExtra("number", "" + mGroupMember.size()).putExtra("name",newGroupName));
        super.onBackPressed();
    }

    /**
     * Action codes that handleDialog uses to choose both the dialog message and the confirm
     * action.
     */
    private static final int EXIT = 0;
    private static final int DISMISS = 1;
    private static final int CLEAR = 2;

    /**
     * Flag passed to the search screen together with the search target.
     */
    private static final int SEARCH_TYPE_FLAG = 0x01;

    /**
     * Handles results for every request code: added members from "newAddMember" are inserted, or
     * else members listed in "deleteMember" are matched by id and dropped, so only one of the two
     * lists is applied per result. The grid is rebuilt before the picture case is checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data == null) return;
        List<BookData> add = (List<BookData>) data.getSerializableExtra("newAddMember");
        List<BookData> delete = (List<BookData>) data.getSerializableExtra("deleteMember");
        if(add != null && add.size() > 0) {
            for(BookData addMember : add) {
                GroupMemberData groupMemberData = new GroupMemberData();
                GroupMemberData.Member member = groupMemberData.new Member();
                member.id = addMember.friendId;
                member.headPic = addMember.headPic;
                member.nickName = addMember.nickName;
                member.sex = addMember.sex;
                member.groupId = fromConversationId;
                // Each new member goes to index 1, leaving entry 0 in place; with two added, the
                // later one ends up ahead of the earlier.
                mGroupMember.add(1,member);
            }
        } else if(delete != null && delete.size() > 0) {
            for(BookData deleteMember : delete){
                for(GroupMemberData.Member member : mGroupMember){
                    if(member.id.equals(deleteMember.friendId)) {
                        mGroupMember.remove(member);
                        // Breaking right after remove stops the loop before it iterates the
                        // changed list, and also means one friend ID removes at most one entry.
                        break;
                    }
                }
            }
        }
        initGroupMemberData();

        switch (requestCode) {
            /**
             * 图片选择结果回调
             */
            case PictureConfig.CHOOSE_REQUEST:
                // Single selection makes the first item the pick, and its compressed file is the
                // one uploaded.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // 取压缩后的路径
                String imagePath = selectList.get(0).getCompressPath();
                uploadImage(imagePath);
                break;
        }
    }

    /**
     * Opens the gallery for one image with a camera option, circular crop and compression,
     * returning through onActivityResult under PictureConfig.CHOOSE_REQUEST; images under 100 KB
     * are not compressed.
     */
    private void showPhotoDialog() {
        PictureSelector.create(getAty())
                .openGallery(PictureMimeType.ofImage())// 只选图片
                .theme(R.style.picture_default_style)// 主题样式设置
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .imageFormat(".png")// 拍照保存图片格式后缀
                .enableCrop(true)// 是否裁剪 true_false
                .compress(true)// 是否压缩true_false
                .synOrAsy(true) // 同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高
                .isGif(false)// 是否显示gif图片true_false
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)// 是否圆形裁剪 true_false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 拍照是否开启声音
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Uploads the file, takes the first returned key as imageUrlId, shows the new avatar at once
     * and then calls modifyImage to save it on the group, so the screen changes before the server
     * confirms.
     */
    public void uploadImage(final String imagePath) {
        HttpFactory.creatUpload(API.class)
                .upload(UploadUtils.getMultipartBody(imagePath))
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new UploadSubscriber<List<String>>(this) {
                    @Override
                    public void onNext(List<String> strings) {
                        imageUrlId = strings.get(0);
                        Glide.with(getAty()).load(OSS_URL+imageUrlId)
                                .apply(new RequestOptions()
                                        .error(R.mipmap.img_default)
                                        .centerCrop())
                                .into(ivGroupAvatar);
                        modifyImage();
                    }
                });
    }

    /**
     * Storage key of the last uploaded avatar; set in uploadImage and read by modifyImage.
     */
    private String imageUrlId;
    /**
     * Saves imageUrlId as the group image; it reads mGroup and so relies on group info having
     * loaded. The outcome only produces a message.
     */
    private void modifyImage() {
        Map<String, String> params = new HashMap();
        params.put("groupId", mGroup.groupKid);
        params.put("groupImage", imageUrlId);
        HttpFactory.creatHttp(API.class,BASE_URL)
                .modifyGroupImage(params)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<ResultData>() {

                    @Override
                    public void success(ResultData resultData) {
                        if(resultData.code == 200) {
                            showMessage("修改成功");
                        } else {
                            showMessage("修改失败");
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        showMessage(e.getMessage());
                    }
                }));
    }
}
