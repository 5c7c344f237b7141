/*
 * Shows a feedback form with a text box, filtered by EditUtils, and a four-column grid of images
 * driven by PhotoAdapter with a limit of three handed to it. Tapping submit calls
 * FeedBackPresentImpl, which was built with this activity as its FeedBackView, so getContent,
 * showMsg and getCurrentActivity are what it can reach. The image list is given to the adapter.
 * Deletions edit it here and push it back with setImages, and tapping an image opens it in
 * PhotoGalleryActivity.
 */
package com.nortafen.shop.me.setUp.feedBack;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.circle.largerMap.PhotoGalleryActivity;
import com.ixvatro.android.circle.largerMap.PhotoGalleryData;
import com.nortafen.shop.R;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.me.setUp.feedBack.adapter.PhotoAdapter;
import com.nortafen.shop.me.setUp.feedBack.entity.ImageItem;
import com.nortafen.shop.me.setUp.feedBack.present.FeedBackPresent;
import com.nortafen.shop.me.setUp.feedBack.present.impl.FeedBackPresentImpl;
import com.nortafen.shop.me.setUp.feedBack.view.FeedBackView;
import com.nortafen.shop.utils.EditUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 */

public class FeedbackActivity extends CommonActivity implements FeedBackView,PhotoAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.et_price_one_content)
    EditText mEtPriceOneContent;
    private FeedBackPresent mPresent;
    public static final int IMAGE_ITEM_ADD = -1;
    private PhotoAdapter mAdapter;
    /**
     * The list is passed to the adapter at construction. onItemClick replaces it with the
     * adapter's list, and onDeleteItemClick edits it and hands it back.
     */
    private List<ImageItem> mList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    /**
     * The limit is read only once, when initView builds the adapter.
     */
    private int maxImgCount = 3;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding must come before the filter setup below, since mEtPriceOneContent is assigned
        // only by ButterKnife.bind.
        ButterKnife.bind(this);
        initView();
        // setFilters replaces any filters declared in the layout with this single EditUtils
        // filter.
        mEtPriceOneContent.setFilters(new InputFilter[]{new EditUtils(this)});
    }

    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recycleView);
        // Four columns per row; the fixed-size flag tells RecyclerView that the grid's own size
        // does not change with its content.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setHasFixedSize(true);
        mPresent = new FeedBackPresentImpl(this);
        mAdapter = new PhotoAdapter(this, mList, maxImgCount);
        mAdapter.setOnItemDetailClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }
    @OnClick({R.id.setup_feedback_tv_submit})
    public void onViewClicked(View view) {
       // Only the submit id is bound, so this switch has one case. The text is not passed to
       // feedBack, which leaves getContent as the way to reach it.
       switch (view.getId()){
           case R.id.setup_feedback_tv_submit:
            mPresent.feedBack();
        break;
           }

    }

    @Override
    public String getContent() {
        return mEtPriceOneContent.getText().toString();
    }

    @Override
    public void showMsg(String msg) {
showMessage(msg);
    }

    @Override
    public void onItemClick(int position) {
        Log.d("AAAA","点击"+position);
        Log.d("AAAA","list"+mList.size());
        // Two kinds of taps only log: a position one past the last image, such as position 2 when
        // there are two images, or position 2 holding a null entry. && binds tighter than ||, so
        // the null check applies only to position 2. Every other position opens that image.
        if (position == mList.size()||position==2&& mList.get(position) == null) {
            Log.d("AAAA","多选"+mList.size());
        } else {
            //查看详情
            mList = (ArrayList< ImageItem >) mAdapter.getImages();
            PhotoGalleryData data;
            data = new PhotoGalleryData(true, 0, mList.get(position).getPath());
            Intent intent = new Intent(this, PhotoGalleryActivity.class);
            // PhotoGalleryActivity must read the data under this same Data key.
            intent.putExtra("Data", data);
            startActivity(intent);
        }
    }

    @Override
    public void onDeleteItemClick(int position) {
        Log.d("AAAA","点击删除"+position);
        Log.d("AAAA","list删除"+mList.size());
        // remove(int) drops the entry at that index and shifts later ones down, and an index
        // outside the list throws IndexOutOfBoundsException.
        mList.remove(position);
        mAdapter.setImages(mList);
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void showProgressBar() {

    }
}
