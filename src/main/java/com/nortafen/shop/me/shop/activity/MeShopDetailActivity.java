/*
 * Shows the entries of the MeShopLvData record passed in the launching Intent. A
 * MeShopDetailPresentImpl fills the RecyclerView and is forwarded pull-to-refresh and onStart.
 * Adding or opening an entry starts AddShopActivity with a GoodsData that carries the record's id
 * and videoMoney. When the presenter calls startAty, it also carries the goods id. The
 * SwipeRefreshLayout spinner serves as the progress indicator the presenter drives.
 */
package com.nortafen.shop.me.shop.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.utils.BCDialogUtil;
import com.nortafen.shop.R;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.me.shop.activity.entity.GoodsData;
import com.nortafen.shop.me.shop.activity.entity.MeShopDetailData;
import com.nortafen.shop.me.shop.activity.present.MeShopDetailPresent;
import com.nortafen.shop.me.shop.activity.present.impl.MeShopDetailPresentImpl;
import com.nortafen.shop.me.shop.activity.view.MeShopDetailView;
import com.nortafen.shop.me.shop.add.AddShopActivity;
import com.nortafen.shop.me.shop.lv.entity.MeShopLvData;

public class MeShopDetailActivity extends CommonActivity implements MeShopDetailView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.me_shopDetail_rv_list)
    RecyclerView rvList;
    @BindView(R.id.me_shopDetail_refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.me_shopDetail_tv_top)
    TextView meShopDetailTvTop;
    /**
     * initView replaces this instance with the "data" extra, so afterwards the fields are those of
     * the passed record.
     */
    private MeShopLvData mData = new MeShopLvData();
    private MeShopDetailPresent mPresent;
    private String IntentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_shop_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Both extras are read as Serializable. The "data" extra must be present, because its
        // typeName is shown straight away.
        IntentType = (String) getIntent().getSerializableExtra("IntentType");
        mData = (MeShopLvData) getIntent().getSerializableExtra("data");
        meShopDetailTvTop.setText(mData.typeName);

        refresh.setColorSchemeResources(R.color.main_color);
        refresh.setOnRefreshListener(this);

        // The presenter receives this view and IntentType, and attachRecyclerView hands it rvList,
        // so the list contents come from the presenter.
        mPresent = new MeShopDetailPresentImpl(this, IntentType);
        mPresent.attachRecyclerView(rvList);
    }

    @OnClick(R.id.me_shopDetail_add)
    public void onViewClicked() {

        // An isRecordReturn of "1" blocks adding by showing a notice dialog whose click handler
        // does nothing, and AddShopActivity is not started. This line dereferences the cached
        // login, so one must be stored.
        if (AppDiskCache.getLogin().isRecordReturn.equals("1")) {
            BCDialogUtil.showDialog(getAty(), R.color.main_color, "提示", "已申请退还保证金，无法进行上架操作", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }, null);

        } else {
            // No GoodsId is set here, unlike startAty, which copies the id of the given
            // MeShopDetailData.
            GoodsData data = new GoodsData();
            data.typeId = mData.id;
            data.videoMoney = mData.videoMoney;
            startAct(this, AddShopActivity.class, data);
        }
    }

    @Override
    public String getShopTypeId() {
        return mData.id;
    }

    @Override
    public void startAty(MeShopDetailData data) {
        GoodsData data1 = new GoodsData();
        data1.typeId = mData.id;
        data1.GoodsId = data.id;
        data1.videoMoney = mData.videoMoney;
        startAct(this, AddShopActivity.class, data1);
    }

    @Override
    public void showProgressBar() {
        // SwipeRefreshLayout keeps spinning until setRefreshing(false), so each showProgressBar
        // needs a matching hideProgressBar.
        refresh.setRefreshing(true);

    }

    @Override
    public void hideProgressBar() {

        refresh.setRefreshing(false);

    }

    @Override
    public void showMsg(String msg) {

        showMessage(msg);

    }

    @Override
    public void onRefresh() {

        // The spinner that the swipe started stays visible until the presenter calls
        // hideProgressBar.
        mPresent.refresh();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Activity onStart runs each time the screen becomes visible, so the presenter's onStart
        // runs on every return, not only after creation.
        mPresent.onStart();
    }

    @Override
    protected void onDestroy() {
        // The presenter is not told about destruction here.
        super.onDestroy();
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }
}
