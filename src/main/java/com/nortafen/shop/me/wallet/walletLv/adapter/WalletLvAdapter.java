/*
 * Fills each row of item_wallet_lv_layout from one record: the bank name, the amount to two
 * decimals, the masked card number, the time, and a state label coloured by state code.
 */
package com.nortafen.shop.me.wallet.walletLv.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixvatro.android.widget.recycleView.RecyclerViewAdapter;
import com.ixvatro.android.widget.recycleView.ViewHolder;
import com.nortafen.shop.R;
import com.nortafen.shop.me.wallet.walletLv.entity.WalletLvData;

import java.text.DecimalFormat;

public class WalletLvAdapter extends RecyclerViewAdapter<WalletLvData> {

    private Context mContext;

    public WalletLvAdapter(Context context) {
        super(R.layout.item_wallet_lv_layout);
        mContext=context;
    }

    @Override
    protected void setItemData(ViewHolder holder, WalletLvData data, int position) {
        holder.setTextView(R.id.item_wallet_tv_name, data.bankName);
        // The amount is a double, so 12.5 is shown as "12.50" and 3 as "3.00".
        holder.setTextView(R.id.item_wallet_iv_money, new DecimalFormat("0.00").format(data.money));
        holder.setTextView(R.id.item_wallet_tv_point, bankForMat(data.bankCard));
        holder.setTextView(R.id.item_wallet_tv_time,"提现时间:"+data.created);
        TextView tv_state=(TextView)holder.getView(R.id.item_wallet_tv_state);
        // state must be non-null here. For a code other than "1", "2" or "3" the label is not set,
        // so a reused row keeps the text and colour it had before.
        if(data.state.equals("2")){
            tv_state.setText("提现成功");
            tv_state.setTextColor(mContext.getResources().getColor(R.color.cm_green));
        } else if (data.state.equals("3")) {
            tv_state.setText("提现失败");
            tv_state.setTextColor(mContext.getResources().getColor(R.color.rad));
        } else if (data.state.equals("1")) {
            tv_state.setText("申请中");
            tv_state.setTextColor(mContext.getResources().getColor(R.color.cm_wait_color));
        }
    }
    private String bankForMat(String bankCard) {
        // A null or empty card number gives an empty string.
        if (TextUtils.isEmpty(bankCard)) {
            return "";
        }
        // Only the last four characters are kept, so "1234567812345678" becomes "**** **** ****
        // 5678". The value must have at least four characters for substring to succeed.
        return "**** **** **** " + bankCard.substring(bankCard.length() - 4, bankCard.length());

    }
}
