/*
 * Binds each AliAccount to a row showing the name, the account and a default marker. It passes
 * clicks and long clicks, with the account and its current position, to the one registered
 * listener. The list is set from outside and read at bind time.
 */
package com.nortafen.shop.withdraw;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortafen.shop.R;
import com.nortafen.shop.withdraw.bean.AliAccount;

import java.util.List;

/**
 * Alipay accounts to withdraw to, the default one marked. A click picks the account, a long click
 * offers to delete it.
 */
public class WithCashAccountAdapter extends RecyclerView.Adapter<WithCashAccountAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<AliAccount> datas;
    private setOnItemClickListener listener;

    public WithCashAccountAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row.
     */
    public void setDatas(List<AliAccount> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(setOnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_with_cash_account, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The account is captured per bind, so a recycled row's listeners refer to the account
        // last bound to it.
        final AliAccount account = datas.get(position);
        holder.name.setText(account.realName);
        holder.account.setText(account.payAccount);
        // Only isDefault 1 shows the marker; any other value makes it GONE, so the hidden marker
        // takes no space in the row.
        holder.isDefault.setVisibility(account.isDefault == 1 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time rather than taken from the bind, because
                    // rows may have moved since; it is NO_POSITION (-1) while the row is being
                    // removed.
                    listener.onClick(account, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onLongClick(account, holder.getAdapterPosition());
                }
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setDatas is called.
        return datas == null ? 0 : datas.size();
    }

    public interface setOnItemClickListener {
        void onClick(AliAccount account, int position);

        void onLongClick(AliAccount account, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView account;
        TextView isDefault;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.account_name);
            account = itemView.findViewById(R.id.account_number);
            isDefault = itemView.findViewById(R.id.account_default);
        }
    }
}
