/*
 * Binds each BillList to a row showing its 1-based position, its balance to two decimals after the
 * balanceState prefix, and its order number. A tap anywhere on the row passes that item to the
 * listener registered through setOnItemDetailClickListener.
 */
package com.nortafen.shop.me.bill.adapter;

import android.view.View;

import com.ixvatro.android.widget.recycleView.RecyclerViewAdapter;
import com.ixvatro.android.widget.recycleView.ViewHolder;
import com.nortafen.shop.R;
import com.nortafen.shop.me.bill.entity.MeBillData;

import java.text.DecimalFormat;

public class MeBillAdapter extends RecyclerViewAdapter<MeBillData.BillList> {
    private onItemDetailClickListener listener;

    public MeBillAdapter() {
        // Every row is inflated from this one layout.
        super(R.layout.item_me_bill_layout);
    }

    @Override
    protected void setItemData(ViewHolder viewHolder, final MeBillData.BillList data, int position) {
        // Positions are 0-based, so the first row shows "#1".
        viewHolder.setTextView(R.id.item_me_bill_tv_name, "#" + String.valueOf(position + 1));
        String money = new DecimalFormat("0.00").format(data.balance);
        // balanceState is prepended as-is, so a balanceState of "+" and a balance of 3.5 show
        // "+3.50".
        viewHolder.setTextView(R.id.item_me_bill_tv_price, data.balanceState + money);
        viewHolder.setTextView(R.id.item_me_bill_tv_number, data.orderNumber);
        viewHolder.setOnClickListener(R.id.item_me_bill_all, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read at click time, so setting it after rows are bound
                // still takes effect.
                listener.detailOnClick(data);
            }
        });
    }

    public interface onItemDetailClickListener {
        void detailOnClick(MeBillData.BillList result);
    }

    public void setOnItemDetailClickListener(onItemDetailClickListener listener) {
        this.listener = listener;
    }
}
