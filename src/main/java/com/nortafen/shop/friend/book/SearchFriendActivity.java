/*
 * Searches for users by a typed key and lists the matches, opening a user's detail screen when a
 * row is tapped. The search button and pull-to-refresh both lead to search(). It sends the
 * logged-in user's RyId with the key through APIWrapper and feeds the returned BookData list into
 * a SearchFriendAdapter. The SwipeRefreshLayout spinner serves as the loading indicator and is
 * switched off on success, on error and on an empty key. The no-result view is shown or hidden by
 * whether any rows came back.
 */
package com.nortafen.shop.friend.book;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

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
import com.nortafen.shop.friend.book.adapter.SearchFriendAdapter;
import com.nortafen.shop.friend.book.entity.BookData;
import com.nortafen.shop.login.entity.LoginData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**************
 * 添加好友
 ***************/
public class SearchFriendActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.search_friend_et_search)
    EditText searchFriendEtSearch;
    @BindView(R.id.search_friend_no)
    RelativeLayout searchFriendNo;
    @BindView(R.id.search_friend_rv_list)
    RecyclerView searchFriendRvList;
    @BindView(R.id.search_friend_refresh)
    SwipeRefreshLayout searchFriendRefresh;

    private SearchFriendAdapter adapter;
    /**
     * Replaced in initView with the cached login when one exists; otherwise this empty object's
     * RyId is what search() sends.
     */
    private LoginData mLoginData = new LoginData();
    private int nowPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_friend);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (AppDiskCache.getLogin() != null)
            mLoginData = AppDiskCache.getLogin();

        searchFriendRefresh.setColorSchemeResources(R.color.main_color);
        searchFriendRefresh.setOnRefreshListener(this);

        // The adapter is created once and reused. Each search replaces its rows through setData
        // rather than appending to them.
        adapter = new SearchFriendAdapter(this);
        searchFriendRvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new SearchFriendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BookData data) {
                Intent intent = new Intent(getAty(), BookDetailActivity.class);
                // The detail screen receives the row's friendId under the key userId.
                intent.putExtra("userId", data.friendId);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.search_friend_tv_search)
    public void onViewClicked() {
        // The search button and pull-to-refresh both check for an empty key before calling
        // search().
        if (TextUtils.isEmpty(searchFriendEtSearch.getText().toString())) {
            showMessage("搜索信息不能为空");
            return;
        }
        search();
    }

    @Override
    public void onRefresh() {
        nowPage = 1;
        // The swipe gesture has already started the spinner, so this path stops it itself because
        // search() is not reached. TextUtils.isEmpty only rejects a zero-length key, so a key of
        // spaces still gets searched.
        if (TextUtils.isEmpty(searchFriendEtSearch.getText().toString())) {
            searchFriendRefresh.setRefreshing(false);
            showMessage("搜索信息不能为空");
            return;
        }
        search();
    }

    private void search() {
        // Turned on here as well, because the button path does not start the spinner the way a
        // swipe does.
        searchFriendRefresh.setRefreshing(true);
        Map<String, String> map = new HashMap<>();
        map.put("userId", mLoginData.RyId);
        // The key is read again from the field at request time, right after the empty check passed
        // on the same text.
        map.put("key", searchFriendEtSearch.getText().toString());
        APIWrapper.getInstance()
                .findLldFriend(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<BookData>>() {
                    @Override
                    public void success(List<BookData> list) {
                        // Stops the spinner before the rows change, for empty and non-empty
                        // replies alike.
                        searchFriendRefresh.setRefreshing(false);
                        // An empty result shows the "no result" view and clears the adapter.
                        if (list.isEmpty()) {
                            searchFriendNo.setVisibility(View.VISIBLE);
                            adapter.setData(list);
                        } else {
                            searchFriendNo.setVisibility(View.GONE);
                            adapter.setData(list);
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable error) {
                        // A failed request is shown the same way as an empty result; earlier rows
                        // are cleared from the adapter.
                        searchFriendRefresh.setRefreshing(false);
                        searchFriendNo.setVisibility(View.VISIBLE);
                        // An empty list is passed rather than null because setData ignores null
                        // and would leave the earlier rows in place.
                        adapter.setData(new ArrayList<BookData>());
                    }
                }));
    }

}
