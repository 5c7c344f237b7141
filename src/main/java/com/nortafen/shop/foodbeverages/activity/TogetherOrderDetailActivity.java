/*
 * Shows the details of one order. It reads the order number passed to the screen, requests that
 * order's detail and fills the header image, text views and goods list from the reply. onCreate
 * sets the layout, binds the views and builds the list adapter before it starts the request,
 * because the success callback writes into those views and the adapter. The request's subscription
 * is kept so onDestroy can cancel it.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.bumptech.glide.Glide;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.adapter.TogetherOrderGoodsAdapter;
import com.nortafen.shop.foodbeverages.model.TogetherOrderDetailData;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

public class TogetherOrderDetailActivity extends CommonActivity {

    @BindView(R.id.img)
    RoundedImageView img;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.item_home_order_tv_user_name)
    TextView itemHomeOrderTvUserName;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.income)
    TextView income;
    @BindView(R.id.goods_recycle)
    RecyclerView goodsRecycle;
    @BindView(R.id.user_nick_name)
    TextView userNickName;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.order_count)
    TextView orderCount;
    @BindView(R.id.order_price)
    TextView orderPrice;
    @BindView(R.id.order_pay)
    TextView orderPay;
    /**
     * Created in initView. The success callback fills it, so it must exist before initData runs.
     */
    private TogetherOrderGoodsAdapter adapter;
    /**
     * Held only so onDestroy can cancel a request that is still in flight.
     */
    private Subscription mSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_together_order_detail);
        // Binding must follow setContentView because the lookups search the inflated layout.
        // initView then needs the bound list.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // The order number arrives as the screen's intent data. The cast throws ClassCastException
        // if anything other than a String was passed.
        String orderNumber = (String) getIntentData();
        Map<String, String> params = new HashMap<>();
        params.put("orderNumber", orderNumber);
        // Success writes straight into views, so it depends on the delivery thread set by the
        // composed transformer.
        mSubscription = APIWrapperNew.getInstance().getTogetherbuyOrderDetail(params)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<TogetherOrderDetailData>() {
                    @Override
                    public void success(TogetherOrderDetailData data) {
                        // The image path from the reply is appended to a fixed host prefix before
                        // loading.
                        Glide.with(TogetherOrderDetailActivity.this)
                                .load("http://oss.example/"+data.togetherbuyHeadPic)
                                .into(img);
                        goodsName.setText(data.togetherbuyName);
                        // Quantity shows with an x prefix, so a count of 3 reads x3. Money fields
                        // get a ¥ prefix, so 12.5 reads ¥12.5.
                        count.setText("x"+data.togetherbuyCount);
                        income.setText("¥"+data.bussGetMoney);

                        userNickName.setText(data.nickName);
                        // Despite the view's id, this line shows the receiver's phone number.
                        itemHomeOrderTvUserName.setText(data.receiverPhone);
                        orderNum.setText(data.orderNumber);
                        orderTime.setText(data.payTime);
                        orderCount.setText(data.togetherbuyCount);
                        orderPrice.setText("¥"+data.goodsAllMoney);
                        orderPay.setText("¥"+data.returnMoney);

                        // Hands the reply's goods list to the adapter built in initView.
                        adapter.setDatas(data.goodsList);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable tr) {
                        // Errors are only shown as a message, and the views keep whatever the
                        // layout set.
                        showMessage(tr.getMessage());
                    }
                }));
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        goodsRecycle.setLayoutManager(layoutManager);
        adapter = new TogetherOrderGoodsAdapter(this);
        goodsRecycle.setAdapter(adapter);
        // Nested scrolling is turned off so the list does not scroll on its own inside an
        // enclosing scrolling parent.
        goodsRecycle.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onDestroy() {
        // A reply that comes after the screen is gone would load into its destroyed views.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
