/*
 * Turns WithCashRecord.WithCash rows into list items for WithCashRecordActivity. setDatas replaces
 * the whole list, and addDatas appends a page and tells RecyclerView only about the new range.
 * onBindViewHolder picks which account views to show from payType, the status label from status,
 * and the remark line from remark. Items come from item_with_cash_record, and their views are
 * bound through ButterKnife.
 */
package com.nortafen.shop.withdraw;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortafen.shop.R;

import java.util.List;

public class WithCashRecordAdapter extends RecyclerView.Adapter<WithCashRecordAdapter.ViewHolder> {
    private List<WithCashRecord.WithCash> datas;
    private LayoutInflater layoutInflater;
    private Context context;

    public WithCashRecordAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given list object itself rather than a copy, and redraws every item.
     */
    public void setDatas(List<WithCashRecord.WithCash> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
    public void addDatas(List<WithCashRecord.WithCash> datas){
        // Needs setDatas to have run first with a non-null list. Example: 20 rows plus a page of
        // 20 gives an insert at position 20 with a count of 20.
        int start = this.datas.size();
        this.datas.addAll(datas);
        // Notifying only the inserted range keeps the rows already on screen without rebinding
        // them.
        notifyItemRangeInserted(start, datas.size());
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_with_cash_record, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        WithCashRecord.WithCash cash = datas.get(i);
        holder.money.setText(cash.amount + "元");
        holder.time.setText(cash.created);
        holder.num.setText(cash.outBizNo);
        // payType 1 and 2 show their account label and the number row. Any other value is treated
        // as a bank card, showing the masked card instead.
        if (cash.payType == 1) {
            holder.ali.setVisibility(View.VISIBLE);
            holder.wechat.setVisibility(View.GONE);
            holder.bankCard.setVisibility(View.GONE);
            holder.llNum.setVisibility(View.VISIBLE);
            holder.llBank.setVisibility(View.GONE);
        } else if (cash.payType == 2) {
            holder.ali.setVisibility(View.GONE);
            holder.wechat.setVisibility(View.VISIBLE);
            holder.bankCard.setVisibility(View.GONE);
            holder.llNum.setVisibility(View.VISIBLE);
            holder.llBank.setVisibility(View.GONE);
        } else {
            holder.ali.setVisibility(View.GONE);
            holder.wechat.setVisibility(View.GONE);
            holder.bankCard.setVisibility(View.VISIBLE);
            holder.llNum.setVisibility(View.GONE);
            holder.llBank.setVisibility(View.VISIBLE);
            holder.backName.setText(bankForMat(cash.bankCard));
        }
        // Status 0 hides the label. Statuses 1 and 2 each set their own text and color.
        if (cash.status == 0) {
            holder.status.setVisibility(View.GONE);
        } else if (cash.status == 1) {
            holder.status.setVisibility(View.VISIBLE);
            holder.status.setText("已到账");
            holder.time.setText(cash.created);
            holder.status.setTextColor(context.getResources().getColor(R.color.green));
        } else if (cash.status == 2) {
            holder.status.setVisibility(View.VISIBLE);
            holder.status.setText("审核失败");
            holder.status.setTextColor(context.getResources().getColor(R.color.rad));
        }
        // The remark row is shown only for non-empty remarks, so a recycled holder does not keep
        // an earlier row's remark.
        if (TextUtils.isEmpty(cash.remark)) {
            holder.ll_demo.setVisibility(View.GONE);
        } else {
            holder.ll_demo.setVisibility(View.VISIBLE);
            holder.demo.setText(cash.remark);
        }
    }

    @Override
    public int getItemCount() {
        // Reports 0 until setDatas has supplied a list.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Keeps only the last four characters after a fixed mask: for example, "6222020012345678"
     * becomes "**** **** **** 5678". Null or empty input returns "", and a non-empty value with
     * fewer than four characters makes substring throw.
     */
    private String bankForMat(String bank){
        if (TextUtils.isEmpty(bank)) {
            return "";
        } else {
            return "**** **** **** " + bank.substring(bank.length() - 4, bank.length());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.ali)
        TextView ali;
        @BindView(R.id.wechat)
        TextView wechat;
        @BindView(R.id.ll_demo)
        LinearLayout ll_demo;
        @BindView(R.id.demo)
        TextView demo;
        @BindView(R.id.bankcard)
        TextView bankCard;
        @BindView(R.id.ll_num)
        LinearLayout llNum;
        @BindView(R.id.ll_bank)
        LinearLayout llBank;
        @BindView(R.id.bank_name)
        TextView backName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from this row's view through the matching ViewHolder
            // binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
