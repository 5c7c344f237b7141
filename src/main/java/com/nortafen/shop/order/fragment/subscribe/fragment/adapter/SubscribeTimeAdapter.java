/*
 * Shows orders grouped by date: each row prints one date and holds a nested SubscribeOrderAdapter
 * over that date's orders. The nested adapter's detail, photo and refresh callbacks are passed on
 * to this adapter's own listener. Price changes and order removals are handled here instead: a
 * price change first opens an input dialog, then posts to the server. Each server call reports its
 * result with a toast and, on success, asks the listener to refresh the list.
 */
package com.nortafen.shop.order.fragment.subscribe.fragment.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDialogUtil;
import com.ixvatro.android.utils.BCToolsUtil;
import com.ixvatro.android.widget.recycleView.RecyclerViewAdapter;
import com.ixvatro.android.widget.recycleView.ViewHolder;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.order.fragment.subscribe.fragment.entity.SubscribeAllData;
import com.nortafen.shop.order.fragment.subscribe.fragment.entity.SubscribeData;

import java.util.HashMap;
import java.util.Map;

public class SubscribeTimeAdapter extends RecyclerViewAdapter<SubscribeData> {
    private Context mContext;
    /**
     * The outer listener, set by the screen holding the list; detail taps reach it as just the
     * order number.
     */
    private onItemDetailClickListener listener;

    public SubscribeTimeAdapter(Context context) {
        super(R.layout.item_order_layout);
        this.mContext = context;
    }

    @Override
    protected void setItemData(ViewHolder holder, SubscribeData subscribeData, int position) {
        holder.setTextView(R.id.item_order_tv_time, subscribeData.date);
        // A fresh nested adapter and listener are made on every bind, so no callback keeps data
        // from an earlier date group.
        SubscribeOrderAdapter adapter = new SubscribeOrderAdapter(mContext);
        adapter.setData(subscribeData.orders);
        RecyclerView listState = (RecyclerView) holder.getView(R.id.item_order_rv);
        listState.setAdapter(adapter);

        adapter.setOnItemDetailClickListener(new SubscribeOrderAdapter.onItemDetailClickListener() {
            @Override
            public void detailOnClick(SubscribeAllData data) {
                // Only the order number is passed out for the detail view.
                listener.detailOnClick(data.orderNumber);
            }

            @Override
            public void updateOrderMoney(final SubscribeAllData data) {
                // The dialog view is inflated with no parent because the dialog hosts it. The
                // keyboard is opened for the field before the dialog is built.
                View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_revise_price, null);
                final EditText etName = (EditText) dialogView.findViewById(R.id.et_name);
                etName.setHint("修改价格");
                BCToolsUtil.openKeybord(etName,mContext);
                BCDialogUtil.getInputDialog(mContext, R.color.main_color, dialogView, "修改价格", new DialogInterface.OnClickListener() {
                    // On confirm the keyboard is closed first. Empty input is rejected with a
                    // "price cannot be empty" toast, and any other text is sent unchanged as the
                    // new price.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BCToolsUtil.closeSoftInput(mContext);
                        String name=etName.getText().toString();
                        if(TextUtils.isEmpty(name)){
                            Toast.makeText(mContext,"价格不能为空",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        updateOrderMoneys(data.orderNumber,name);
                    }
                }, null);
            }

            @Override
            public void refreshView() {
                listener.refreshView();

            }

            @Override
            public void removeOrderCompanyStatus(String id) {
                // Removal is not passed outward; it is sent to the server from here.
                removeOrder(id);
            }

            @Override
            public void detailPhotoOnClick(String phots) {
                listener.detailPhotoOnClick(phots);
            }
        });

    }

    /**
     * Posts orderNumber set to the given id. A true result shows a "deleted" toast and refreshes
     * through the outer listener; false shows "delete failed".
     */
    private void removeOrder(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNumber", id);
        APIWrapper.getInstance().removeOrderCompanyStatus(map)
                .compose(HttpSubscriber.<Boolean>applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {
                        if (aBoolean) {
                            Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                            listener.refreshView();
                        } else {
                            Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * Posts both values as strings, for example orderNumber with money "20". A true result shows
     * "price changed" and refreshes through the outer listener; false shows a failure toast.
     */
    private void updateOrderMoneys(String id,String money){
        Map<String, String> map = new HashMap<>();
        map.put("orderNumber", id);
        map.put("money", money);
        APIWrapper.getInstance().updateOrderMoney(map)
                .compose(HttpSubscriber.<Boolean>applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {
                        if (aBoolean) {
                            Toast.makeText(mContext, "修改价格成功", Toast.LENGTH_SHORT).show();
                            listener.refreshView();
                        } else {
                            Toast.makeText(mContext, "修改价格失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }));

    }

    public void setOnItemDetailClickListener(onItemDetailClickListener listener) {
        this.listener = listener;
    }

    /**
     * refreshView is called after a successful server change and whenever a child goods adapter
     * reports an action.
     */
    public interface onItemDetailClickListener {
        void detailOnClick(String orderNumber);

        void detailPhotoOnClick(String phots);

        void refreshView();

    }
}
