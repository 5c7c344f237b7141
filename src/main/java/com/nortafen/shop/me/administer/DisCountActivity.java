/*
 * Loads, adds and deletes a shop's discount categories through APIWrapper. It reuses the list
 * screen and adapter of FoodDisCountActivity and overrides only its data calls. Each call builds a
 * string map, runs the request on the schedulers from HttpSubscriber.applySchedulers and changes
 * the adapter in the success callback. Deleting takes two requests, the goods count of the
 * category and then the delete itself, with a confirm dialog between them when the count is above
 * zero. A successful add reloads the whole list through initData.
 */
package com.nortafen.shop.me.administer;

import android.content.DialogInterface;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDialogUtil;
import com.nortafen.shop.bean.DiscountData;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.foodbeverages.activity.me.FoodDisCountActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The shop's discount categories: the restaurant screen (FoodDisCountActivity) on the shop
 * backend. Tapping a category picks goods for it (GoodsCategoryActivity, then GoodsActivity).
 */
public class DisCountActivity extends FoodDisCountActivity {

    @Override
    protected void openDiscount(DiscountData data) {
        startAct(this, GoodsCategoryActivity.class, data.discount);
    }

    @Override
    protected void initData() {
        // With no logged-in shop there is no bussId to send, so no request is made and the list
        // stays as it is.
        if (mLoginData == null) return;
        Map<String, String> map = new HashMap<>();
        // The id is turned into a string by concatenation, because every request map holds only
        // strings.
        map.put("bussId", "" + mLoginData.id);
        APIWrapper.getInstance()
                .queryBussDiscountType(map)
                .compose(HttpSubscriber.<List<DiscountData>>applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<DiscountData>>() {
                    @Override
                    public void success(List<DiscountData> result) {
                        // The server's list replaces the shown rows as a whole; nothing is merged
                        // with the earlier rows.
                        adapter.setDatas(result);
                    }
                }));
    }

    /**
     * With goods still in the category the user confirms first; otherwise it is deleted at once.
     */
    @Override
    protected void deleteDiscount(final DiscountData data, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + data.id);
        APIWrapper.getInstance()
                .queryGoodsCountByDiscount(map)
                .compose(HttpSubscriber.<Integer>applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Integer>() {
                    @Override
                    public void success(Integer count) {
                        if (count > 0) {
                            // delete runs only from the first listener passed here; the other
                            // button gets null.
                            BCDialogUtil.showDialog(DisCountActivity.this, "提示", "该折扣下还有" + count + "件商品,是否删除该折扣?", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    delete(data, position);
                                }
                            }, null);
                        } else {
                            delete(data, position);
                        }
                    }
                }));
    }

    @Override
    protected void delete(final DiscountData data, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + data.id);
        APIWrapper.getInstance()
                .deleteBussDiscountType(map)
                .compose(HttpSubscriber.<Boolean>applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean result) {
                        // A false result leaves the row in place. A true result removes the row at
                        // the position captured when the delete icon was tapped.
                        if (result) {
                            adapter.remove(position);
                        } else {
                            showMessage("删除失败");
                        }
                    }
                }));
    }

    @Override
    protected void addDiscount(Map<String, String> map) {
        APIWrapper.getInstance()
                .addBussDiscountType(map)
                .compose(HttpSubscriber.<Boolean>applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean result) {
                        if (result) {
                            // Calling initData again, rather than inserting one row, shows the new
                            // category as the server returns it.
                            initData();
                        } else {
                            showMessage("添加失败");
                        }
                    }
                }));
    }
}
