/*
 * Shows the user's contact list, sorted by the pinyin of each contact's name, with a side bar of
 * letters for jumping through it. On every resume, getList loads the friends with status "20" into
 * mList. fillSourceDataList then turns them into the indexed, sorted mSourceList that the adapter
 * shows. A second request with status "11" is used only for the count badge in tvNum. Tapping an
 * entry opens BookDetailActivity, and a long press offers deletion, which reloads the list on
 * success. The root view is inflated once and reused on later onCreateView calls.
 */
package com.nortafen.shop.friend.book;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.pinyin.Pinyin;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonFragment;
import com.nortafen.shop.friend.addFriend.AddFriendActivity;
import com.nortafen.shop.friend.book.adapter.BookAdapter;
import com.nortafen.shop.friend.book.entity.BookData;
import com.nortafen.shop.friend.group.GroupListActivity;
import com.nortafen.shop.friend.newFriend.NewFriendActivity;
import com.nortafen.shop.friend.pinyin.PinyinComparator;
import com.nortafen.shop.friend.pinyin.SideBar;
import com.nortafen.shop.login.entity.LoginData;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通讯录
 */
public class BookFragment extends CommonFragment implements SideBar.OnTouchingLetterChangedListener {

    private static final String TAG = "BookFragment";
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.side_bar)
    SideBar sideBar;
    /**
     * The root view, inflated once and kept across onCreateView calls.
     */
    private View view;

    private BookAdapter mAdapter;
    private PinyinComparator pinyinComparator;
    /**
     * mList holds the server order, and mSourceList holds sorted copies of the same entries. The
     * item click handlers index mSourceList, so a position matches the adapter only once
     * updateAdapter has passed it mSourceList.
     */
    private List<BookData> mList = new ArrayList<>();
    private List<BookData> mSourceList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On later calls the cached view is taken out of its old parent first, because Android
        // refuses to add a view that already has a parent.
        if (view == null) {
            initView(inflater);
        } else {
            if (container != null)
                container.removeView(view);
        }
        return view;
    }

    private void initView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.fragment_book, null);
        ButterKnife.bind(this, view);
        pinyinComparator = PinyinComparator.getInstance();
        mAdapter = new BookAdapter(getActivity());
        // Until the first getList response arrives, the adapter shows the still-empty mList.
        mAdapter.setData(mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        sideBar.setOnTouchingLetterChangedListener(this);
        mAdapter.setOnItemClickListener(new BookAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position is looked up in mSourceList, the list the adapter holds after the
                // first load.
                BookData bookData = mSourceList.get(position);
                Intent intent = new Intent(getContext(), BookDetailActivity.class);
                intent.putExtra("userId", bookData.friendId);
                startActivity(intent);
            }
        });
        mAdapter.setOnItemLongClickListener(new BookAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View v, int position) {
                final BookData bookData = mSourceList.get(position);
                // Only the friend id is carried into the confirmation dialog. The positive button
                // deletes, and the negative button just dismisses the dialog.
                showDelete(bookData.friendId);
            }
        });
    }

    private void showDelete(final String friendId) {
        new AlertDialog.Builder(view.getContext())
                .setTitle("提示")
                .setMessage("确认删除此好友吗？")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteFriend(friendId);
                    }
                })
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so returning from the add-friend or new-friend
        // screens refreshes the list and the badge.
        getList();
        getNumber();
    }

    private void getNumber() {
        LoginData loginData = AppDiskCache.getLogin();
        if (loginData == null)
            return;
        Map<String, String> map = new HashMap<>();
        map.put("userId", loginData.RyId);
        // The status "11" list is used here only for its size, which fills the badge.
        map.put("friendShipStatus", "11");
        APIWrapper.getInstance().getFriendList(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<List<BookData>>() {
                    @Override
                    public void success(List<BookData> data) {
                        // An empty result clears and hides the badge instead of showing "0".
                        if (!data.isEmpty()) {
                            tvNum.setText(String.valueOf(data.size()));
                            tvNum.setVisibility(View.VISIBLE);
                        } else {
                            tvNum.setText("");
                            tvNum.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    private void getList() {
        LoginData loginData = AppDiskCache.getLogin();
        if (loginData == null)
            return;
        Map<String, String> map = new HashMap<>();
        map.put("userId", loginData.RyId);
        // The status "20" list becomes the contacts shown in the RecyclerView.
        map.put("friendShipStatus", "20");
        APIWrapper.getInstance()
                .getFriendList(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<List<BookData>>() {
                    @Override
                    public void success(List<BookData> data) {
                        // Replaces the contents of mList in place rather than assigning a new list
                        // object.
                        if (!mList.isEmpty()) mList.clear();
                        mList.addAll(data);
                        fillSourceDataList();
                        updateAdapter();
                    }
                }));
    }

    /**
     * 填充列表数据并排序
     */
    private void fillSourceDataList() {
        // 对数据进行填充排序
        if (mList != null)
            mSourceList = filledData(mList);
        // mSourceList has one entry per mList entry in the same order, because filledData copies
        // them in sequence, so index i addresses the same contact in both until the sort below.
        for (int i = 0; i < mList.size(); i++) {
            BookData data = mList.get(i);
            // Prefers the display name over the nickname, as filledData does.
            mSourceList.get(i).nickName = TextUtils.isEmpty(data.displayName) ? data.nickName : data.displayName;
            mSourceList.get(i).friendId = data.friendId;
            mSourceList.get(i).headPic = data.headPic;
        }
        // 根据a-z进行排序
        Collections.sort(mSourceList, pinyinComparator);
    }

    // 更新
    private void updateAdapter() {
        // From here on the adapter holds mSourceList, the same list that the click handlers and
        // the side bar read.
        mAdapter.setData(mSourceList);
        mAdapter.notifyDataSetChanged();
    }

    private void deleteFriend(String friendID) {
        LoginData loginData = AppDiskCache.getLogin();
        if (loginData == null)
            return;
        Map<String, String> map = new HashMap<>();
        map.put("userId", loginData.RyId);
        map.put("friendId", friendID);
        APIWrapper.getInstance().delete(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean data) {
                        // On success the list is fetched again so the deleted contact disappears;
                        // a false result only shows the failure message.
                        if (data) {
                            showMessage("删除成功");
                            getList();
                        } else {
                            showMessage("删除失败");
                        }
                    }
                }));
    }


    @OnClick({R.id.tv_new_friend, R.id.tv_add_friend, R.id.tv_search_friend, R.id.tv_group})
    public void onViewClicked(View view) {
        switch (view.getId())
        {
            case R.id.tv_new_friend:   //新朋友
                startAct(getFragment(), NewFriendActivity.class);
                break;

            case R.id.tv_add_friend:  //添加好友
                startAct(getFragment(), AddFriendActivity.class);
                break;

            case R.id.tv_search_friend:  //查找好友
                startAct(getFragment(), SearchFriendActivity.class);
                break;

            case R.id.tv_group:   //群
                startAct(getFragment(), GroupListActivity.class);
                break;
        }
    }

    /**
     * 复制列表数据并按名字首字母设置索引
     */
    private List<BookData> filledData(List<BookData> data) {
        // Builds new BookData objects, so sorting the result leaves mList in server order.
        List<BookData> sortList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            BookData bookData = new BookData(data.get(i).friendId, TextUtils.isEmpty(data.get(i).displayName) ? data.get(i).nickName : data.get(i).displayName, data.get(i).index, data.get(i).headPic);
            String pingyin = null;
            // The name is displayName, or nickName when displayName is empty, and its first
            // character is converted to pinyin. With no name at all, the name cached by
            // RongUserInfoManager for the friend id is tried instead.
            if (!TextUtils.isEmpty((TextUtils.isEmpty(data.get(i).displayName) ? data.get(i).nickName : data.get(i).displayName))) {
                pingyin = Pinyin.toPinyin((TextUtils.isEmpty(data.get(i).displayName) ? data.get(i).nickName : data.get(i).displayName).charAt(0));
            } else {
                UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(data.get(i).friendId);
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
                    pingyin = Pinyin.toPinyin(userInfo.getName().charAt(0));
                }
            }
            String sortString = null;
            if (!TextUtils.isEmpty(pingyin)) {
                // Only the first letter of the pinyin, upper-cased, is used. For example, pinyin
                // "zhang" gives "Z".
                sortString = pingyin.substring(0, 1).toUpperCase();
            } else {
                sortString = "#";
            }

            // Anything but a single letter from A to Z goes under "#". For example, a pinyin of
            // "1" gives "1", which fails the pattern, so its index is "#".
            if (sortString.matches("[A-Z]")) {
                bookData.index = sortString;
            } else {
                bookData.index = "#";
            }
            sortList.add(bookData);
        }
        return sortList;
    }

    /**
     * 为RecyclerView滚动到某一位置
     *
     */
    @Override
    public void onTouchingLetterChanged(String s) {
        Log.d(TAG, "onTouchingLetterChanged: "+s);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        for (int i =0 ; i < mSourceList.size();i++){
            // Scrolls to the first entry whose index matches the touched letter, placing it at the
            // top with offset 0. If no entry has that letter, the list stays where it is.
            if (mSourceList.get(i).index.equalsIgnoreCase(s)){
                linearLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
