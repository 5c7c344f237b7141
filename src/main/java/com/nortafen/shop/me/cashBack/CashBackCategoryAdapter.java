/*
 * Lists earn categories by name in a RecyclerView and hands the tapped category and its position
 * to the listener set through setOnClickListener. setDatas swaps the backing list and redraws
 * every row, and a null list simply shows no rows.
 */
package com.nortafen.shop.me.cashBack;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortafen.shop.R;

import java.util.List;

public class CashBackCategoryAdapter extends RecyclerView.Adapter<CashBackCategoryAdapter.ViewHolder> {

    private List<EarnCategory> datas;
    private LayoutInflater layoutInflater;
    private Context context;
    public onClickListener listener;

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    public CashBackCategoryAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setDatas(List<EarnCategory> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ViewHolder viewHolder = new ViewHolder(layoutInflater.inflate(R.layout.item_earn_category, viewGroup, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // Only the name is displayed, but the whole EarnCategory reaches the listener on tap.
        viewHolder.category.setText(datas.get(position).name);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the list at click time using the position captured at bind, so the list
                // must not shrink while its rows are shown.
                listener.onClick(datas.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null is treated as empty, so the adapter can be attached before setDatas is called.
        return datas == null ? 0 : datas.size();
    }

    public interface onClickListener {
        void onClick(EarnCategory data, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.category)
        TextView category;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
