package com.nortafen.shop.friend.newFriend;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDialogUtil;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.friend.newFriend.adapter.NewFriendAdapter;
import com.nortafen.shop.friend.newFriend.entity.NewFriendData;
import com.nortafen.shop.login.entity.LoginData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewFriendActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    private NewFriendAdapter mAdapter;
    /**
     * Page index sent to the server, starting at 1; every full reload sets it back to 1.
     */
    private int nowPage = 1;
    /**
     * True: the next response replaces the adapter data. False: it is added to the existing data
     * for load-more.
     */
    private boolean isRefresh = true;
    /**
     * Starts as an empty LoginData so loginData is never null, even when no login is cached.
     */
    private LoginData loginData = new LoginData();
    private List<NewFriendData> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friend);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if(AppDiskCache.getLogin() != null){
            loginData = AppDiskCache.getLogin();
        }
        mAdapter = new NewFriendAdapter(this);
        rvList.setAdapter(mAdapter);
        refresh.setColorSchemeResources(R.color.main_color);
        refresh.setOnRefreshListener(this);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Loads the next page only at the bottom and when the item count is a multiple of
                // 10. With 20 items page 3 is requested; with 17 the last page came back short and
                // nothing more loads.
                if (RecyclerViewUtils.isScrollBottom(recyclerView) && mAdapter.getItemCount() % 10 == 0) {
                    //滑动到底部
                    isRefresh = false;
                    nowPage += 1;
                    getNewFriendList();
                }
            }
        });
        getNewFriendList();
        mAdapter.setOnItemDetailClickListener(new NewFriendAdapter.onItemDetailClickListener() {
            @Override
            public void detailOnClick(String key, int position) {
                NewFriendData data = mAdapter.getItemData(position);
                // Keys other than "add" and "refuse" are ignored.
                if(key.equals("add")){
                    agree(data.friendId);
                }else if(key.equals("refuse")){
                    ignore(data.friendId);
                }
            }
        });
        mAdapter.setOnItemLongClickListener(new NewFriendAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int position) {
                final NewFriendData data = mAdapter.getItemData(position);
                // Deletion is offered only for records whose status is not "11".
                if(!data.status.equals("11")){
                    BCDialogUtil.showDialog(getAty(), R.color.main_color,"提示","确认删除此记录吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteHistory(data.id);
                        }
                    }, null);
                }
            }
        });
    }

    private void deleteHistory(String id){
        Map<String,String> map = new HashMap<>();
        map.put("id",id);
        APIWrapper.getInstance().deleteHistory(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {
                        // On success, the list reloads from page 1 so the removed record
                        // disappears.
                        if(aBoolean){
                            showMessage("删除成功");
                            isRefresh = true;
                            nowPage = 1;
                            getNewFriendList();
                        }else{
                            showMessage("删除失败");
                        }
                    }
                }));
    }

    private void agree(String friendId){
        // The spinner shows while the request runs; the success callback hides it.
        refresh.setRefreshing(true);
        Map<String,String> map = new HashMap<>();
        map.put("userId",loginData.RyId);
        map.put("friendId",friendId);
        APIWrapper.getInstance().agree(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {
                        refresh.setRefreshing(false);
                        if(aBoolean){
                            showMessage("添加成功");
                            // Reload from page 1 so the accepted request shows its new status.
                            isRefresh = true;
                            nowPage = 1;
                            getNewFriendList();
                        }else{
                            showMessage("添加失败");
                        }
                    }
                }));
    }

    private void ignore(String friendId){
        refresh.setRefreshing(true);
        Map<String,String> map = new HashMap<>();
        map.put("userId",loginData.RyId);
        map.put("friendId",friendId);
        APIWrapper.getInstance().ignore(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {
                        refresh.setRefreshing(false);
                        if(aBoolean){
                            showMessage("拒绝成功");
                            isRefresh = true;
                            nowPage = 1;
                            getNewFriendList();
                        }else{
                            showMessage("拒绝失败");
                        }
                    }
                }));
    }

    /**
     * Requests page nowPage for the cached user. isRefresh decides whether the result replaces the
     * list or is added to it.
     */
    private void getNewFriendList(){
        refresh.setRefreshing(true);
        Map<String,String> map = new HashMap<>();
        map.put("userId",loginData.RyId);
        map.put("nowPage",String.valueOf(nowPage));
        APIWrapper.getInstance().getNewFriendList(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<NewFriendData>>() {
                    @Override
                    public void success(List<NewFriendData> data) {
                        refresh.setRefreshing(false);
                        if(isRefresh){
                            mList = new ArrayList<>();
                            for(NewFriendData d: data){
                                // Records with status "30" are never shown.
                                if(!d.status.equals("30")){
                                    mList.add(d);
                                }
                            }
                            mAdapter.setData(mList);
                        }else{
                            for(NewFriendData d: data){
                                if(!d.status.equals("30")){
                                    mList.add(d);
                                }
                            }
                            mAdapter.addData(mList);
                        }
                    }
                }));
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 and replaces the whole list.
        isRefresh = true;
        nowPage = 1;
        getNewFriendList();
    }
}
