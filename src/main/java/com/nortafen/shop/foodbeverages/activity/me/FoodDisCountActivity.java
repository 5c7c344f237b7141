/*
 * Manages a business's discount categories: it lists them, adds a new one built from two picked
 * digits, and deletes one after checking how many goods still use it. initData fetches the list
 * and runs again after each successful add. For deletion, deleteDiscount first asks the server for
 * the goods count and only then calls delete, showing a confirmation dialog when the count is
 * above zero. Clicking a row opens FoodDiscountDetailActivity for that category, and the add form
 * (llEdit plus the complete button) is shown and hidden together from onViewClicked.
 */
package com.nortafen.shop.foodbeverages.activity.me;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDialogUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.bean.DiscountData;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.administer.DiscountAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoodDisCountActivity extends CommonActivity {

    @BindView(R.id.recycle)
    RecyclerView recycle;

    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.discount_start)
    TextView discountStart;
    @BindView(R.id.discount_end)
    TextView discountEnd;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;

    /**
     * Stays null when no login is cached; initData and addDiscount then return without sending
     * anything.
     */
    protected LoginData mLoginData;
    /**
     * Created in initView, which onCreate runs before initData, so the first list reply has an
     * adapter to fill.
     */
    protected DiscountAdapter adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);
        ButterKnife.bind(this);

        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        initView();
        initData();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycle.setLayoutManager(manager);

        adapter = new DiscountAdapter(this);
        recycle.setAdapter(adapter);
        // Row taps open the category, and the row's delete action goes through deleteDiscount's
        // goods-count check rather than straight to delete.
        adapter.setOnClickListener(new DiscountAdapter.onClickListener() {
            @Override
            public void onClick(DiscountData data, int position) {
                openDiscount(data);
            }

            @Override
            public void delete(DiscountData data, int position) {
                deleteDiscount(data,position);
            }
        });
    }

    /**
     * Opens the goods of a discount category.
     */
    protected void openDiscount(DiscountData data) {
        // FoodDiscountDetailActivity reads this DiscountData back with getIntentData and uses its
        // name and discount.
        startAct(this, FoodDiscountDetailActivity.class, data);
    }

    protected void initData() {
        if (mLoginData == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("bussId", "" + mLoginData.id);
        APIWrapperNew.getInstance()
                .queryBussDiscountType(map)
                .compose(HttpSubscriber.<List<DiscountData>>applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<DiscountData>>() {
                    @Override
                    public void success(List<DiscountData> result) {
                        // Replaces the whole list with the server's reply; this screen has no
                        // paging.
                        adapter.setDatas(result);
                    }
                }));
    }

    protected void deleteDiscount(final DiscountData data, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + data.id);
        APIWrapperNew.getInstance()
                .queryGoodsCountByDiscount(map)
                .compose(HttpSubscriber.<BaseData>applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData result) {
                        // data holds the number of goods still in this category. For example, 3
                        // shows a confirm dialog naming 3 goods, and only its positive button
                        // calls delete, while 0 deletes at once.
                        if (result.data > 0) {
                            BCDialogUtil.showDialog(FoodDisCountActivity.this, "提示", "该折扣下还有" + result.data + "件商品,是否删除该折扣?", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                   delete(data,position);
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                        } else {
                            delete(data,position);
                        }
                    }
                }));
    }

    /**
     * Removes the row at the position captured when it was clicked, and only after the server
     * reports the status "success"; any other status shows the server's message.
     */
    protected void delete(final DiscountData data, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + data.id);
        APIWrapperNew.getInstance()
                .deleteBussDiscountType(map)
                .compose(HttpSubscriber.<BaseData>applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData result) {
                        if (result.status.equals("success")) {
                            adapter.remove(position);
                        } else {
                            showMessage(result.msg);
                        }
                    }
                }));
    }

    @OnClick({R.id.add, R.id.delete, R.id.discount_start, R.id.discount_end, R.id.complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add:
                // The add button opens the edit row and the complete button; delete and complete
                // both hide them again.
                llEdit.setVisibility(View.VISIBLE);
                complete.setVisibility(View.VISIBLE);
                break;
            case R.id.delete:
                llEdit.setVisibility(View.GONE);
                complete.setVisibility(View.GONE);
                break;
            case R.id.discount_start:
                initPeoplePop(0);
                break;
            case R.id.discount_end:
                initPeoplePop(1);
                break;
            case R.id.complete:
                // The form is hidden before the digits are checked, so a refused entry also closes
                // it.
                llEdit.setVisibility(View.GONE);
                complete.setVisibility(View.GONE);
                // Only the pair 0 and 0 is refused; a whole part of 0 with a nonzero second digit,
                // such as 0.5, still goes on to addDiscount.
                if (discountStart.getText().equals("0") && discountEnd.getText().equals("0")) {
                    showMessage("打折数必须大于0");
                } else {
                    addDiscount();
                }
                break;
        }
    }

    private void addDiscount() {
        // Joins the two digits as whole and decimal part, so picks 8 and 5 give "8.5".
        String content = discountStart.getText().toString().trim() + "." + discountEnd.getText().toString().trim();
        if (mLoginData == null) return;
        Map<String,String> map = new HashMap<>();
        map.put("bussId",""+mLoginData.id);
        map.put("name",content+"折专区");
        // Divides by 10: "8.5" becomes 0.85 and is sent as "0.85".
        map.put("discount",""+ Float.valueOf(content)/10);
        addDiscount(map);
    }

    /**
     * Sends the new category (bussId, name, discount) and reloads the list.
     */
    protected void addDiscount(Map<String, String> map) {
        APIWrapperNew.getInstance()
                .addBussDiscountType(map)
                .compose(HttpSubscriber.<BaseData>applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData result) {
                        // After a successful add, the list is fetched again through initData
                        // rather than changed locally, so the new category appears as the server
                        // returns it.
                        if (result.status.equals("success")){
                            initData();
                        }else {
                            showMessage("添加失败");
                        }
                    }
                }));
    }

    /**
     * Opens a one-column picker of the digits 0 to 9. Type 0 fills the whole-number field, and any
     * other value fills the second field.
     */
    private void initPeoplePop(final int type) {
        final List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add("" + i);
        }

        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (type == 0) {
                    // options1 is the picked index, which equals the digit itself because the list
                    // holds 0 to 9 in order.
                    discountStart.setText(list.get(options1));
                } else {
                    discountEnd.setText(list.get(options1));
                }
            }
        }).setContentTextSize(20).setDividerColor(0xFFCCCCCC)
                .setSelectOptions(5, 7)
                .setTitleBgColor(0xFFFFFFFF)
                .setCancelColor(0xFF888888)
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .isCenterLabel(false).setLabels("", "", "").build();

        // Only the first column is given data; the other two are null.
        optionsPickerView.setNPicker(list, null, null);

        optionsPickerView.show();
    }
}
