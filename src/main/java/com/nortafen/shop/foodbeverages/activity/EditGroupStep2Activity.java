/*
 * Lets the user edit the goods and price of the set meal whose id comes in the intent. On create
 * it binds the views and registers with EventBus. It then loads the set's already-selected goods
 * and the categories of the logged-in account. Picking a category loads that category's goods, and
 * adding a good (directly, or through the spec popup) sends it to the server and reloads the
 * selected goods. The selected goods are flattened into selectedGoods, which getSelectGoods and
 * getGoodsList both hand to the unselected-goods adapter through updateGoods. Confirm saves the
 * original price with the entered set price, posts the response over EventBus and closes the
 * screen.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.bumptech.glide.Glide;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.bean.FoodsBean;
import com.nortafen.shop.bean.FoodsCategory;
import com.nortafen.shop.bean.SelectedGroupGoods;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.adapter.CateGoryAdapter;
import com.nortafen.shop.foodbeverages.adapter.SelectedGroupAdapter;
import com.nortafen.shop.foodbeverages.adapter.SpecAdapter;
import com.nortafen.shop.foodbeverages.adapter.UnSelectedFoodsAdapter;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.utils.BCPopUpWindowsUtils;
import com.nortafen.shop.utils.ScrollLinLayoutManager;
import com.nortafen.shop.widget.CommonPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑套餐
 */
public class EditGroupStep2Activity extends CommonActivity {

    @BindView(R.id.seleted_txt)
    TextView seletedTxt;
    @BindView(R.id.seleted_line)
    View seletedLine;
    @BindView(R.id.food_txt)
    TextView foodTxt;
    @BindView(R.id.food_line)
    View foodLine;
    @BindView(R.id.selected_recycle)
    RecyclerView selectedRecycle;
    @BindView(R.id.category_recycle)
    RecyclerView categoryRecycle;
    @BindView(R.id.food_recycle)
    RecyclerView foodRecycle;
    /**
     * Set id read from the intent in onCreate; sent as togetherbuyId or goodsTogetherBuyId with
     * the add, load-selected and save requests, and passed to the selected adapter.
     */
    private String groupId;
    /**
     * Id of the category whose goods are shown; it stays null until the categories response sets
     * it to the first category, and the category click listener compares against it to skip
     * reloading the same category.
     */
    private String selectTypeId;
    @BindView(R.id.selectCount)
    TextView selectCount;
    @BindView(R.id.originPrice)
    TextView originPrice;
    @BindView(R.id.edt_price)
    EditText edtPrice;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.ll_unselect)
    LinearLayout llUnselect;
    private CateGoryAdapter adapter;
    private SelectedGroupAdapter selectedGroupAdapter;
    private UnSelectedFoodsAdapter foodsAdapter;
    /**
     * Spec popup created by initPop; a new one replaces it each time a spec popup opens, and it is
     * dismissed by its close button or after its add button is pressed.
     */
    private PopupWindow mPop;
    /**
     * Flat list of every goods entry across all types of the set, rebuilt in place by
     * updateSelectedGoods; it is null until the first selected-goods response or the first
     * successful add.
     */
    private List<SelectedGroupGoods.Type.Goods> selectedGoods;
    private LoginData loginData;
    private String videoMoney;
    private CommonPopupWindow popupWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_group_step2);

        ButterKnife.bind(this);

        // The cached login is read only when one exists, so loginData stays null when there is
        // none and initData then skips the category request.
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }

        // Registered before any request starts so updateData can receive BaseData posts; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);

        // The intent payload must be the String set id; any other type fails this cast with a
        // ClassCastException.
        groupId = (String) getIntentData();

        // initView has to run before the requests below, because their callbacks write into the
        // adapters it creates.
        initView();

        getSelectGoods();

        // Runs alongside getSelectGoods; because getGoodsList also re-applies selectedGoods, the
        // goods list gets the current selection whichever response arrives first.
        initData();

    }


    /**
     * Gives each of the three lists its own vertical LinearLayoutManager, attaches the selected,
     * category and unselected-goods adapters, and wires the category and goods callbacks.
     */
    private void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        categoryRecycle.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        foodRecycle.setLayoutManager(linearLayoutManager2);

        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        selectedRecycle.setLayoutManager(linearLayoutManager3);

        selectedGroupAdapter = new SelectedGroupAdapter(this);
        selectedGroupAdapter.setTogetherBuyId(groupId);
        selectedRecycle.setAdapter(selectedGroupAdapter);


        adapter = new CateGoryAdapter(this);
        categoryRecycle.setAdapter(adapter);

        foodsAdapter = new UnSelectedFoodsAdapter(this);
        foodRecycle.setAdapter(foodsAdapter);

        adapter.setOnClickListener(new CateGoryAdapter.onClickListener() {
            @Override
            public void onClick(FoodsCategory category, int position) {
                // Tapping the category already shown does nothing; otherwise the selected id, the
                // highlighted row and the goods list all change together.
                if (!EditGroupStep2Activity.this.selectTypeId.equals(category.id)) {
                    EditGroupStep2Activity.this.selectTypeId = category.id;
                    EditGroupStep2Activity.this.videoMoney = category.videoMoney;
                    EditGroupStep2Activity.this.adapter.setSelectData(position);
                    getGoodsList();
                }
            }
        });

        // addGoods adds one unit straight away with no spec, while showSpec opens the popup where
        // a spec and a count are chosen first.
        foodsAdapter.setOnItemDetailClickListener(new UnSelectedFoodsAdapter.onItemDetailClickListener() {
            @Override
            public void addGoods(FoodsBean.Foods foods, int position) {
                Map<String, String> params = new HashMap<>();
                params.put("togetherbuyId", EditGroupStep2Activity.this.groupId);
                params.put("goodsId", foods.id);
                // A quick add always sends a count of 1 and an empty spec id.
                params.put("count", "1");
                params.put("goodsSpecId", "");
                params.put("goodsTypeId", foods.typeId);
                APIWrapperNew.getInstance().insertSingleGoodsIntoDetails(params)
                        .compose(HttpSubscriber.applySchedulers(EditGroupStep2Activity.this))
                        .subscribe(new HttpSubscriber(new HttpSuccessListener<BaseData>() {
                            @Override
                            public void success(BaseData baseData) {
                                // Only the status string "success" counts as added; any other
                                // status shows the server's msg and the lists stay as they are.
                                if (baseData.status.equals("success")) {
                                    if (EditGroupStep2Activity.this.selectedGoods == null) {
                                        EditGroupStep2Activity.this.selectedGoods = new ArrayList<>();
                                    }
                                    showMessage("添加成功");
                                    // Reloading from the server refreshes the selected list, the
                                    // count and original price labels, and the selectedGoods
                                    // passed to the goods adapter.
                                    getSelectGoods();
                                } else {
                                    showMessage(baseData.msg);
                                }
                            }
                        }));
            }

            @Override
            public void showSpec(FoodsBean.Foods foods, int position) {
                initPop(foods);
            }
        });

    }

    /**
     * 获取已选商品
     */
    private void getSelectGoods() {
        // Fetches the set's goods grouped by type, then sends the result to the selected list, the
        // original price label, the item count label and updateSelectedGoods.
        Map<String, String> params = new HashMap<>();
        params.put("goodsTogetherBuyId", groupId);
        APIWrapperNew.getInstance().getDetailsByTogetherbuyId(params)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber(new HttpSuccessListener<SelectedGroupGoods>() {
                    @Override
                    public void success(SelectedGroupGoods selectedGroupGoods) {
                        selectedGroupAdapter.setDatas(selectedGroupGoods.typeList);
                        // This label's text is also what confirm checks before saving: if it is
                        // empty, saving is blocked.
                        originPrice.setText(selectedGroupGoods.orignPrice);
                        // Concatenating with an empty string turns goodsAllNum into text for
                        // setText.
                        selectCount.setText(selectedGroupGoods.goodsAllNum + "");
                        updateSelectedGoods(selectedGroupGoods);
                    }
                }));
    }

    /**
     * 全部商品状态更新
     *
     * @param selectedGroupGoods
     */
    private void updateSelectedGoods(SelectedGroupGoods selectedGroupGoods) {
        if (selectedGoods == null) {
            selectedGoods = new ArrayList<>();
        }
        // Clearing before refilling stops goods that were removed on the server from staying in
        // the list. For example, types holding 3 and 1 goods give a 4-entry list in type order.
        selectedGoods.clear();
        for (int i = 0; i < selectedGroupGoods.typeList.size(); i++) {
            for (int j = 0; j < selectedGroupGoods.typeList.get(i).goodsList.size(); j++) {
                selectedGoods.add(selectedGroupGoods.typeList.get(i).goodsList.get(j));
            }
        }
        foodsAdapter.updateGoods(selectedGoods);
    }

    /**
     * Runs on the main thread for any posted BaseData, including the one this screen posts on
     * confirm, and reloads both the selected goods and the current category's goods.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(BaseData inBean) {
        getSelectGoods();
        getGoodsList();
    }

    /**
     * Loads the categories for the logged-in account (bussId) and selects the first one, which
     * starts the first goods load. An empty or null list leaves the goods list unloaded.
     */
    private void initData() {
        if (loginData != null) {
            Map map = new HashMap();
            map.put("bussId", loginData.id + "");
            APIWrapperNew.getInstance().findGoodsTypeByBussId(map)
                    .compose(HttpSubscriber.applySchedulers(this))
                    .subscribe(new HttpSubscriber(new HttpSuccessListener<List<FoodsCategory>>() {
                        @Override
                        public void success(List<FoodsCategory> foodsCategories) {
                            adapter.setDatas(foodsCategories);
                            if (foodsCategories != null && foodsCategories.size() > 0) {
                                EditGroupStep2Activity.this.selectTypeId = foodsCategories.get(0).id;
                                EditGroupStep2Activity.this.videoMoney = foodsCategories.get(0).videoMoney;
                                getGoodsList();
                            }
                        }
                    }));
        }
    }

    /**
     * Loads the goods of selectTypeId and replaces the adapter data. It then re-applies
     * selectedGoods, which may still be null if the selected-goods response has not arrived yet.
     */
    private void getGoodsList() {
        Map<String, String> params = new HashMap<>();
        params.put("goodsTypeId", selectTypeId);
        APIWrapperNew.getInstance().getGoodsByTypeId(params)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber(new HttpSuccessListener<FoodsBean>() {
                    @Override
                    public void success(FoodsBean foodsBeans) {
                        foodsAdapter.setDatas(foodsBeans.list);
                        foodsAdapter.updateGoods(selectedGoods);
                    }
                }));
    }

    /**
     * The two tab labels swap colours and underline visibility, and switch between showing the
     * unselected-goods panel and the selected list. INVISIBLE keeps the inactive underline's
     * space, so the tab row does not shift.
     */
    @OnClick({R.id.seleted_txt, R.id.food_txt, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seleted_txt:
                foodTxt.setTextColor(getResources().getColor(R.color.grey));
                seletedTxt.setTextColor(getResources().getColor(R.color.main_color));
                foodLine.setVisibility(View.INVISIBLE);
                seletedLine.setVisibility(View.VISIBLE);
                llUnselect.setVisibility(View.GONE);
                selectedRecycle.setVisibility(View.VISIBLE);
                break;
            case R.id.food_txt:
                foodTxt.setTextColor(getResources().getColor(R.color.main_color));
                seletedTxt.setTextColor(getResources().getColor(R.color.grey));
                foodLine.setVisibility(View.VISIBLE);
                seletedLine.setVisibility(View.INVISIBLE);
                llUnselect.setVisibility(View.VISIBLE);
                selectedRecycle.setVisibility(View.GONE);
                break;
            case R.id.confirm:
                // Saving needs a non-empty original price label (filled by getSelectGoods) and a
                // non-blank set price; either check that fails shows a prompt and sends nothing.
                if (TextUtils.isEmpty(originPrice.getText().toString().trim())) {
                    showMessage("请选择商品");
                    return;
                }
                if (TextUtils.isEmpty(edtPrice.getText().toString().trim())) {
                    showMessage("请输入套餐价格");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("togetherbuyId", groupId);
                // The original price is sent untrimmed, exactly as displayed, while the set price
                // is trimmed.
                params.put("orignPrice", originPrice.getText().toString());
                params.put("togetherbuyMoney", edtPrice.getText().toString().trim());
                APIWrapperNew.getInstance().saveTogetherbuyMoney(params)
                        .compose(HttpSubscriber.applySchedulers(this))
                        .subscribe(new HttpSubscriber(new HttpSuccessListener<BaseData>() {
                            @Override
                            public void success(BaseData baseData) {
                                if (baseData.status.equals("success")) {
                                    showMessage("添加成功");
                                    // Posting the response notifies every registered BaseData
                                    // subscriber before finish closes the screen.
                                    EventBus.getDefault().post(baseData);
                                    finish();
                                } else {
                                    showMessage(baseData.msg);
                                }
                            }
                        }));
                break;
        }
    }

    /**
     * 显示弹窗
     */
    private void initPop(FoodsBean.Foods foods) {
        View localView = LayoutInflater.from(this).inflate(R.layout.popup_goods_spec, null);
        mPop = BCPopUpWindowsUtils.getIstnace().getPopUpWindows(localView,
                0,
                0,
                this, 0.3f, true, R.style.register_popp_anim).showCenterOfView(findViewById(R.id.ll_content));
        ImageView close = localView.findViewById(R.id.close);
        RoundedImageView header = localView.findViewById(R.id.header);
        TextView name = localView.findViewById(R.id.name);
        TextView price = localView.findViewById(R.id.price);
        TextView monthSale = localView.findViewById(R.id.month_sale);
        RecyclerView specRecycle = localView.findViewById(R.id.recycle);
        ImageView subBtn = localView.findViewById(R.id.sub);
        ImageView addBtn = localView.findViewById(R.id.add);
        TextView num = localView.findViewById(R.id.num);
        TextView addShopCarBtn = localView.findViewById(R.id.add_shop_car);
        specRecycle.setLayoutManager(new ScrollLinLayoutManager(EditGroupStep2Activity.this));
        SpecAdapter adapter = new SpecAdapter(EditGroupStep2Activity.this);
        specRecycle.setAdapter(adapter);
        adapter.setDatas(foods.spec);
        adapter.setOnItemDetailClickListener(new SpecAdapter.onItemDetailClickListener() {
            @Override
            public void detailOnClick(String specPrice, String pic, int position) {
                if (position == 1) {
                    Glide.with(EditGroupStep2Activity.this).load("http://oss.cdn-host.example/" + pic).into(header);
                    price.setText("¥" + specPrice);
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditGroupStep2Activity.this.mPop.dismiss();
            }
        });
        // Images load from a fixed base address plus the food's headPic path; the price is shown
        // with a ¥ prefix.
        Glide.with(EditGroupStep2Activity.this).load("http://oss.cdn-host.example/" + foods.headPic).into(header);
        name.setText(foods.name);
        price.setText("¥" + foods.price);
        monthSale.setText("月售" + foods.monthSales + "单");
        subBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minus button stops at 1, so the stepper never lowers the count below 1: 2
                // becomes 1, and 1 stays 1.
                if (Integer.valueOf(num.getText().toString()) > 1) {
                    num.setText(Integer.valueOf(num.getText().toString()) - 1 + "");
                }
            }
        });
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plus button has no upper limit.
                num.setText(Integer.valueOf(num.getText().toString()) + 1 + "");
            }
        });
        addShopCarBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String specUpDataStr = adapter.getSpecUpDataID();
                // When the food has specs, one must be chosen before adding. A food with no specs
                // skips this check and sends whatever getSpecUpDataID returns as goodsSpecId.
                if (adapter != null && adapter.getItemCount() > 0 && TextUtils.isEmpty(specUpDataStr)) {
                    showMessage("请先选择规格");
                    return;
                }
                int count = Integer.parseInt(num.getText().toString());
                if (count < 1) {
                    showMessage("请选择商品数量" + specUpDataStr);
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("togetherbuyId", EditGroupStep2Activity.this.groupId);
                params.put("goodsId", foods.id);
                params.put("count", count + "");
                params.put("goodsSpecId", adapter.getSpecUpDataID());
                params.put("goodsTypeId", foods.typeId);
                APIWrapperNew.getInstance().insertSingleGoodsIntoDetails(params)
                        .compose(HttpSubscriber.applySchedulers(EditGroupStep2Activity.this))
                        .subscribe(new HttpSubscriber(new HttpSuccessListener<BaseData>() {
                            @Override
                            public void success(BaseData baseData) {
                                if (baseData.status.equals("success")) {
                                    if (EditGroupStep2Activity.this.selectedGoods == null) {
                                        EditGroupStep2Activity.this.selectedGoods = new ArrayList<>();
                                    }
                                    showMessage("添加成功");
                                    getSelectGoods();
                                } else {
                                    showMessage(baseData.msg);
                                }
                            }
                        }));
                // The popup closes as soon as the request is started, without waiting for the
                // response; the response still shows its message and reloads the selected goods.
                EditGroupStep2Activity.this.mPop.dismiss();
            }
        });
        // Resets the window background alpha to 1.0 whenever the popup closes, whether through the
        // close button or the add button.
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BCPopUpWindowsUtils.setBackgroundAlpha(EditGroupStep2Activity.this, 1.0f);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so a destroyed activity stops receiving BaseData
        // posts.
        EventBus.getDefault().unregister(this);
    }

}
