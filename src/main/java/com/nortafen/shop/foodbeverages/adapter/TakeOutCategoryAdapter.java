/*
 * Shows TakeOutCategory.Category names in item_take_out_category rows. On a tap it gives the
 * listener the category's goodsTypeId together with the row's current position. It keeps no
 * selection of its own; setDatas holds the caller's list by reference and redraws all rows, and a
 * null list shows none.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortafen.shop.R;
import com.nortafen.shop.bean.TakeOutCategory;

import java.util.List;

/**
 * The shop's take-out categories; a tapped row passes its goodsTypeId to the listener.
 */
public class TakeOutCategoryAdapter extends RecyclerView.Adapter<TakeOutCategoryAdapter.ViewHolder> {

    private LayoutInflater layoutInflater;
    private List<TakeOutCategory.Category> datas;
    private onItemClickListener listener;

    public TakeOutCategoryAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public void setDatas(List<TakeOutCategory.Category> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_take_out_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The category is captured at bind time, so a tap reports the id of the object that was
        // drawn in this row.
        final TakeOutCategory.Category data = datas.get(position);
        holder.name.setText(data.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id and the position leave the adapter, not the Category object. The
                // listener must be set before rows can be tapped.
                listener.OnClick(data.goodsTypeId, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public interface onItemClickListener {
        void OnClick(String id, int pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_take_out_category_name);
        }
    }
}
