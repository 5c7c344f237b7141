package com.nortafen.shop.order.orderKid;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.utils.BCDateUtil;
import com.nortafen.shop.R;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.order.orderKid.present.OrderKidPresent;
import com.nortafen.shop.order.orderKid.present.impl.OrderKidPresentImpl;
import com.nortafen.shop.order.orderKid.view.OrderKidView;

public class OrderKidActivity extends CommonActivity implements OrderKidView {

    @BindView(R.id.order_kid_rv)
    RecyclerView orderKidRv;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.btn3)
    TextView btn3;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.order_kid_tv_repay)
    TextView orderKidTvRepay;

    private OrderKidPresent mPresent;
    private String orderNumber;
    private String orderId;
    private LoginData loginData = new LoginData();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_kid);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresent.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        orderNumber = (String) getIntent().getSerializableExtra("orderNumber");
        orderId = (String) getIntent().getSerializableExtra("orderId");
        if(AppDiskCache.getLogin() != null){
            loginData = AppDiskCache.getLogin();
        }
        mPresent = new OrderKidPresentImpl(this);
        mPresent.attachRecyclerView(orderKidRv);
    }

    @Override
    public void showMsg(String msg) {
        showMessage(msg);
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @OnClick({R.id.btn2, R.id.btn3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn2:
                String btn2Msg = btn2.getText().toString();
                if(btn2Msg.equals("拒单")){
                    mPresent.businessRefuseTaking();
                }else if(btn2Msg .equals("拒绝退货")){
                    mPresent.refuseBackGoodsOrder();
                }else {
                    mPresent.agreeRefuseBack();
                }
                break;
            case R.id.btn3:
                String btn3Msg = btn3.getText().toString();
                if(btn3Msg.equals("接单")){
                    if(loginData .isOpen.equals("1")){
                        // 通过店铺的营业时间判断当前是否在营业中
                        String format = "yyyy-MM-dd HH:mm:ss";
                        String currentDate = BCDateUtil.getCurrentDate(format);
                        boolean b = BCDateUtil.compareTime(loginData.startTime, currentDate);
                        if(b && BCDateUtil.compareTime(currentDate, loginData.endTime)){
                            showMessage("不在营业中");
                        }else {
                            mPresent.businessTaking();
                        }
                    }else {
                        showMessage("您尚未开始营业");
                    }
                }else if(btn3Msg .equals("同意退货")){
                    mPresent.agreeBackGoodsOrder();
                }else {
                    mPresent.agreeBack();
                }
                break;
            case R.id.order_kid_tv_repay:
                //确认退货
                mPresent.sureRetunGoods();
                break;
            default:
                break;
        }
    }

    @Override
    public String getOrderKid() {
        return orderNumber;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public void itemOrderFragmentBtnMore(String msg) {//更多
        btn2.setText(msg);
    }

    @Override
    public void itemOrderFragmentBtnComment(String msg) {//评论
        btn3.setText(msg);
    }

    @Override
    public void itemOrderFragmentBtnMore(int visibility) {//更多
        btn2.setVisibility(visibility);
    }

    @Override
    public void itemOrderFragmentBtnComment(int visibility) {//评论
        btn3.setVisibility(visibility);
    }

    @Override
    public void itemAll(int visibility) {//底部
        bottom.setVisibility(visibility);
    }

    @Override
    public void itemOrderFragmentBtn(int visibility) {//确认退货
        orderKidTvRepay.setVisibility(visibility);
    }
}
