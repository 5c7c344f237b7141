/*
 * Binds each bank card to a row that shows the bank name and a masked number. A tap on the delete
 * button or on the whole row goes to one listener, tagged DELETE or LL_CLICK, so a single callback
 * can tell the two apart.
 */
package com.nortafen.shop.me.card.adapter;

import android.text.TextUtils;
import android.view.View;

import com.ixvatro.android.widget.recycleView.RecyclerViewAdapter;
import com.ixvatro.android.widget.recycleView.ViewHolder;
import com.nortafen.shop.R;
import com.nortafen.shop.me.card.entity.MeCardLvData;

public class MeCardLvAdapter extends RecyclerViewAdapter<MeCardLvData> {

    public static String DELETE = "DELETE";//删除银行卡标识
    public static String LL_CLICK = "LL_CLICK";//点击整个item
    /**
     * Must be set before any row is tapped, because both click handlers call it without a null
     * check.
     */
    private onItemClickListener listener;

    public MeCardLvAdapter() {
        super(R.layout.item_card_lv_shop);
    }

    @Override
    protected void setItemData(ViewHolder holder, MeCardLvData data, int position) {
        holder.setTextView(R.id.item_card_tv_name, data.bankTypeName);
        holder.setTextView(R.id.item_card_tv_number, bankForMat(data.cardNumber));

        holder.setOnClickListener(R.id.item_card_lv_btnDelete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClick(DELETE, data);
            }
        });

        holder.setOnClickListener(R.id.item_card_all, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClick(LL_CLICK, data);
            }
        });
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void OnClick(String flag, MeCardLvData data);
    }

    /**
     * Keeps only the last four characters: 6222021234567890 becomes **** **** **** 7890. A null or
     * empty number gives an empty string.
     */
    private String bankForMat(String bank) {
        if (TextUtils.isEmpty(bank)) {
            return "";
        }
        return "**** **** **** " + bank.substring(bank.length() - 4, bank.length());
    }
}
