/*
 * Lets the user give one cash-back goods item, received as the screen's intent data, a category
 * and a cash-back amount, and sends them to the server. On creation it shows the item's price and
 * requests the category list, preselecting the first category. Tapping the category label opens a
 * popup list of those categories that replaces the choice. Publishing checks that the amount is
 * present, numeric and not above the price, and that a category is chosen. It then posts the goods
 * id, the category id, the logged-in user's id and the amount as typed. A server result above 1 is
 * posted on EventBus and closes the screen.
 */
package com.nortafen.shop.me.cashBack;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.widget.CommonPopupWindow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CashBackGoodsEditActivity extends CommonActivity {

    @BindView(R.id.category)
    TextView category;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.edit_money)
    EditText editMoney;

    private CashBackGoods data;
    private CommonPopupWindow popupWindow;
    private String categoryId;
    List<EarnCategory> categoryList;
    private LoginData mLoginData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_back_goods_edit);
        ButterKnife.bind(this);
        // The cached login supplies the id sent as bussId when publishing.
        if (AppDiskCache.getLogin() != null) {
            // 用户资料
            mLoginData = AppDiskCache.getLogin();
        }
        // The intent payload is cast to CashBackGoods, and initView and publishing read its price
        // and id, so it must be set before they run.
        data = (CashBackGoods) getIntentData();
        initView();
        getCateGory();
    }

    private void initView() {
        // Shows the raw double, so a price of 12.5 appears as 12.5, not 12.50.
        money.setText(data.price + "");
    }

    private void getCateGory() {
        APIWrapper.getInstance().queryEarnCategory().compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<List<EarnCategory>>(new HttpSuccessListener<List<EarnCategory>>() {
                    @Override
                    public void success(List<EarnCategory> data) {
                        // An empty or failed response leaves categoryId null, so publishing later
                        // stops at the category check; categoryList also stays null, so the popup
                        // then shows no rows.
                        if (data != null && !data.isEmpty()) {
                            category.setText(data.get(0).name);
                            // The id is turned into a string because the request map holds only
                            // strings.
                            categoryId = data.get(0).id + "";
                            categoryList = data;
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable tx) {

                    }
                }));
    }

    @OnClick({R.id.publish, R.id.category})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.category:
                showPop();
                break;
            case R.id.publish:
                // The trimmed text, not the parsed double, is what gets sent, so an input of 5.0
                // is sent as "5.0".
                String cutProfitMoney = editMoney.getText().toString().trim();
                if (TextUtils.isEmpty(cutProfitMoney)) {
                    showMessage("请输入返现金额");
                    return;
                }
                double cutMoney;
                try {
                    cutMoney = Double.valueOf(cutProfitMoney);
                } catch (NumberFormatException e) {
                    showMessage("请输入正确的返现金额");
                    return;
                }
                // With a price of 20, an input of 25 is rejected and 20 passes, since only a
                // strictly larger amount fails.
                if (cutMoney > data.price) {
                    showMessage("返现金额不得大于商品价格");
                    return;
                }
                if (TextUtils.isEmpty(categoryId)) {
                    showMessage("请选择分类");
                    return;
                }
                publishGoods(cutProfitMoney);
                break;
        }
    }

    private void publishGoods(String cutProfitMoney) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", data.id);
        map.put("categoryId", categoryId);
        map.put("bussId", mLoginData.id + "");
        map.put("cutProfitMoney", cutProfitMoney);
        APIWrapper.getInstance().addEarnCategoryGoods(map).compose(HttpSubscriber.applySchedulers()).subscribe(new HttpSubscriber<Integer>(new HttpSuccessListener<Integer>() {
            @Override
            public void success(Integer data) {
                // Only results greater than 1 count as success; that same number is posted on the
                // default EventBus before the screen closes.
                if (data > 1) {
                    EventBus.getDefault().post(data);
                    showMessage("发布成功");
                    finish();
                }
            }
        }));
    }

    private void showPop() {
        // The popup takes two thirds of the screen width, so a width of 1080 pixels gives 720.
        int windowWidth = getResources().getDisplayMetrics().widthPixels;
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_cash_back_category)
                .setWidthAndHeight(windowWidth * 2 / 3, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(0.5f)
                //设置子View点击事件
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupWindow.dismiss();
                            }
                        });
                        final RecyclerView recycleView = (RecyclerView) view.findViewById(R.id.recycle);
                        recycleView.setLayoutManager(new LinearLayoutManager(CashBackGoodsEditActivity.this));
                        // A new adapter is built each time the popup opens, filled from whatever
                        // categoryList holds at that moment.
                        final CashBackCategoryAdapter adapter = new CashBackCategoryAdapter(CashBackGoodsEditActivity.this);
                        recycleView.setAdapter(adapter);
                        adapter.setDatas(categoryList);
                        adapter.setOnClickListener(new CashBackCategoryAdapter.onClickListener() {
                            @Override
                            public void onClick(EarnCategory data, int position) {
                                // Picking a category replaces both the stored id and the shown
                                // name, then closes the popup.
                                categoryId = data.id + "";
                                category.setText(data.name);
                                popupWindow.dismiss();
                            }
                        });
                    }
                })
                .setOutsideTouchable(true)
                .create();
        // The popup is centred over the activity's decor view, wherever the label was tapped.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
