/*
 * Binds date groups of orders into a RecyclerView, each row showing its date string and a nested
 * list built by its own HomeAllAdapter. Clicks and refresh requests from every nested adapter are
 * forwarded to the one listener set on this adapter, and getDatasCount totals the orders across
 * all groups.
 */
package com.nortafen.shop.order.fragment.allOrder.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.widget.recycleView.RecyclerViewAdapter;
import com.ixvatro.android.widget.recycleView.ViewHolder;
import com.nortafen.shop.R;
import com.nortafen.shop.home.all.adapter.HomeAllAdapter;
import com.nortafen.shop.home.all.entity.HomeAllData;
import com.nortafen.shop.order.fragment.allOrder.entity.OrderData;

import java.util.List;

public class OrderAdapter extends RecyclerViewAdapter<OrderData> {
    private onItemDetailClickListener listener;
    private Context mContext;
    public OrderAdapter(Context mContext) {
        super(R.layout.item_order_layout);
        this.mContext = mContext;
    }

    /**
     * A new inner adapter is made on every bind, so a recycled row never keeps another group's
     * orders. Nested scrolling is turned off so the inner list moves with the outer one rather
     * than scrolling separately.
     */
    @Override
    protected void setItemData(ViewHolder holder, OrderData data, int position) {
        holder.setTextView(R.id.item_order_tv_time, data.date);
        HomeAllAdapter adapter = new HomeAllAdapter(mContext);
        adapter.setData(data.orders);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.item_order_rv);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        // The forwarders read listener only when a callback fires, so setOnItemDetailClickListener
        // must have been called before any inner item is clicked.
        adapter.setOnItemDetailClickListener(new HomeAllAdapter.onItemDetailClickListener() {
            @Override
            public void detailOnClick(HomeAllData data) {
                listener.detailOnClick(data);
            }

            @Override
            public void refreshView() {
                listener.refreshView();
            }

            @Override
            public void detailPhotoOnClick(String path) {
                listener.detailPhotoOnClick(path);
            }
        });
    }

    public interface onItemDetailClickListener {
        void detailOnClick(HomeAllData data);
        void refreshView();
        void detailPhotoOnClick(String path);
    }

    public void setOnItemDetailClickListener(onItemDetailClickListener listener) {
        this.listener = listener;
    }

    /**
     * Sums the order entries over all groups; for example, groups with 3 and 7 orders give 10.
     * Each group's orders list must be non-null.
     */
    public int  getDatasCount() {
        List<OrderData> datas = getList();
        int size = 0;
        for(int i = 0; i < datas.size(); i++) {
            size += datas.get(i).orders.size();
        }
        return size;
    }
}
