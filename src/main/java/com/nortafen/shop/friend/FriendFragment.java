/*
 * Hosts two tabbed pages, a chat page and a contact-book page, in a ViewPager linked to a
 * TabLayout. The root view is inflated and bound once and kept in a field. Later onCreateView
 * calls return that same view, so the pages and adapter are built only once per fragment instance.
 */
package com.nortafen.shop.friend;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortafen.shop.R;
import com.nortafen.shop.common.CommonFragment;
import com.nortafen.shop.friend.book.BookFragment;
import com.nortafen.shop.friend.chat.ChatFragment;
import com.nortafen.shop.utils.TabUtils;
import com.nortafen.shop.utils.ViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class FriendFragment extends CommonFragment {

    @BindView(R.id.friend_smartTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.friend_vp)
    ViewPager mViewPager;
    /**
     * Cached root view. It is null until the first onCreateView, then reused for the life of this
     * instance.
     */
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            initView(inflater);
        } else {
            // A View can have only one parent, so the cached view is detached from its old
            // container before being returned again. Otherwise attaching it to the new container
            // would throw.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @SuppressLint("InflateParams")
    private void initView(LayoutInflater inflater) {
        // Inflated with a null root, so nothing is attached yet and the container attaches it
        // after return. The lint warning about this is suppressed above.
        view = inflater.inflate(R.layout.fragment_friend, null);
        ButterKnife.bind(this, view);

        initView();
    }

    private void initView() {
        List<String> mList = new ArrayList<>();
        mList.add("聊天");
        mList.add("通讯录");

        // Titles and fragments pair by index: the first title goes with ChatFragment and the
        // second with BookFragment. Both lists must stay in the same order.
        List<Fragment> mListFragment = new ArrayList<Fragment>();
        mListFragment.add(new ChatFragment());
        mListFragment.add(new BookFragment());

        // The child fragment manager is used because the pages live inside this fragment.
        ViewPageAdapter mMyAdapter2 = new ViewPageAdapter(getChildFragmentManager(), mList, mListFragment);
        mViewPager.setAdapter(mMyAdapter2);
        mTabLayout.setupWithViewPager(mViewPager);
        // Queued with post so the indicator adjustment runs after the tabs added by
        // setupWithViewPager are in the view tree.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabUtils.setIndicator(mTabLayout, 50, 50, 0);
            }
        });
    }
}
