/*
 * Screen for finding other users by phone number and acting on each result. The keyboard search
 * action, the search button and pull-to-refresh all reset to page 1 and call search. search posts
 * the current user's id and the typed number, then loads the reply into the adapter. Tapping an
 * item's button either sends a friend invite or opens a private chat, and a successful invite
 * re-runs the search so the list shows the new state.
 */
package com.nortafen.shop.friend.addFriend;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.google.gson.Gson;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.friend.entity.FriendBean;
import com.nortafen.shop.friend.entity.IsFriendData;
import com.nortafen.shop.login.entity.LoginData;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddFriendActivity extends CommonActivity implements AddFriendAdapter.onItemDetailClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.add_friend_et_search)
    EditText addFriendEtSearch;
    @BindView(R.id.add_friend_rv_list)
    RecyclerView addFriendRvList;
    @BindView(R.id.add_friend_refresh)
    SwipeRefreshLayout addFriendRefresh;
    @BindView(R.id.add_friend_no)
    RelativeLayout addFriendNo;
    private AddFriendAdapter mAdapter;
    /**
     * Starts as an empty LoginData so field reads work without a cached login. initView replaces
     * it with the cached login when one exists.
     */
    private LoginData loginData = new LoginData();
    /**
     * Every caller in this class sets this to 1 before calling search, so requests always ask for
     * the first page.
     */
    private int nowPage = 1;
    private List<AddFriendData> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        addFriendRefresh.setColorSchemeResources(R.color.main_color);
        addFriendRefresh.setOnRefreshListener(this);
        mAdapter = new AddFriendAdapter(this);
        mAdapter.setOnItemDetailClickListener(this);
        addFriendRvList.setAdapter(mAdapter);

        addFriendEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    nowPage = 1;
                    search();
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs.
                return false;
            }
        });
    }

    private void search() {
        // The spinner is shown before validation, so the empty-input branch must switch it off
        // again.
        addFriendRefresh.setRefreshing(true);
        if (TextUtils.isEmpty(addFriendEtSearch.getText().toString())) {
            addFriendRefresh.setRefreshing(false);
            showMessage("请输入手机号");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // userId is the current user's RyId, the same value used below to filter the reply.
        map.put("userId", loginData.RyId);
        map.put("nowPage", String.valueOf(nowPage));
        map.put("telPhone", addFriendEtSearch.getText().toString());
        APIWrapper.getInstance()
                .findFriendsByAccount(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<List<AddFriendData>>() {
                    @Override
                    public void success(List<AddFriendData> data) {
                        addFriendRefresh.setRefreshing(false);
                        // An empty result shows the no-result view and clears the previous list from
                        // the adapter.
                        if (data.isEmpty()) {
                            addFriendNo.setVisibility(View.VISIBLE);
                            mList = new ArrayList<>();
                            mAdapter.setData(mList);
                        } else {
                            addFriendNo.setVisibility(View.GONE);
                            // A fresh list is built for each reply rather than appended to. For
                            // example, a reply of three entries where one is the current user
                            // yields two rows. A reply holding only the current user yields no
                            // rows, and the no-result view stays hidden because its visibility
                            // follows the raw reply.
                            mList = new ArrayList<>();
                            // leave the current user out of the results
                            for (AddFriendData item : data) {
                                if (!item.friendId.equals(loginData.RyId)) {
                                    mList.add(item);
                                }
                            }
                            mAdapter.setData(mList);
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable throwable) {
                        // A failed request is shown the same way as an empty result: spinner off,
                        // no-result view visible, empty list.
                        addFriendRefresh.setRefreshing(false);
                        addFriendNo.setVisibility(View.VISIBLE);
                        mList = new ArrayList<>();
                        mAdapter.setData(mList);
                    }
                }));
    }

    @OnClick(R.id.add_friend_tv_search)
    public void onViewClicked() {
        // The search button follows the same path as the keyboard action: back to page 1, then
        // search with the box's text.
        nowPage = 1;
        search();
    }

    @Override
    public void detailOnClick(AddFriendData item) {
        // The server sends isFriend true while an invite can still be sent (not yet friends): then
        // an invite is sent; when false a private chat opens with that user.
        if (item.isFriend) {
            addFriend(item.name, item.headPicpath, item.friendId);
        } else {
            RongIM.getInstance().startPrivateChat(getAty(), item.friendId, item.name);
        }
    }

    private void addFriend(String nickname, String headpic, String id) {

        // Both portrait URLs append the stored picture path to one image host prefix: url1 for the
        // invited user and url2 for the current user.
        String url1 = "http://oss.shop-images.example/" + headpic;
        String url2 = "http://oss.shop-images.example/" + loginData.headPic;

        // user describes the sender from the cached login, and friend describes the invitee from
        // the tapped row. Phone and region are sent empty, and both objects go out as Gson JSON
        // strings.
        FriendBean user = new FriendBean();
        user.id = loginData.RyId;
        user.nickname = loginData.busName;
        user.phone = "";
        user.region = "";
        user.portraitUri = url2;

        FriendBean friend = new FriendBean();
        friend.id = id;
        friend.nickname = nickname;
        friend.phone = "";
        friend.region = "";
        friend.portraitUri = url1;

        Map<String, String> map = new HashMap<>();
        map.put("userId", loginData.RyId);
        map.put("friendId", id);
        map.put("message", "");
        map.put("user", new Gson().toJson(user));
        map.put("friend", new Gson().toJson(friend));

        APIWrapper.getInstance()
                .invite(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<IsFriendData>() {
                    @Override
                    public void success(IsFriendData data) {
                        // Only an action of "Added" counts as success. It re-runs the page-1
                        // search so the row's status updates, then shows a toast. Any other action
                        // shows the failure toast.
                        if (data.action.equals("Added")) {
                            nowPage = 1;
                            search();
                            Toast.makeText(AddFriendActivity.this, "添加好友申请成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(AddFriendActivity.this, "添加好友申请失败", Toast.LENGTH_SHORT).show();
                        }


                    }
                }));
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the search for the current box text. With an empty box it just
        // stops the spinner and prompts for a number.
        nowPage = 1;
        search();
    }
}
