/*
 * Shows goods categories as a single-select column and keeps the highlight in each FoodsCategory's
 * isSelect flag, not in the adapter. setDatas stores the caller's list, marks its first entry when
 * no entry is marked yet, and redraws. A tap reports the row's category and current position to
 * the listener but changes no flag, so the highlight moves only when the screen then calls
 * setSelectData.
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
import com.nortafen.shop.bean.FoodsCategory;

import java.util.List;

/**
 * Single-select list of goods categories. A tap goes to the listener; the screen then calls
 * setSelectData to move the highlight. The first category is highlighted when the list is set.
 */
public class CateGoryAdapter extends RecyclerView.Adapter<CateGoryAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<FoodsCategory> datas;
    private onClickListener listener;

    public CateGoryAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    /**
     * The caller's list itself is kept, so the flag set below lands in the caller's FoodsCategory
     * objects. Example: flags false,false,false become true,false,false, while false,true,false
     * stay as they are, so an earlier choice survives a reload.
     */
    public void setDatas(List<FoodsCategory> datas) {
        this.datas = datas;
        if (datas != null && !datas.isEmpty()) {
            boolean selected = false;
            for (FoodsCategory category : datas) {
                selected |= category.isSelect;
            }
            if (!selected) {
                datas.get(0).isSelect = true;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Highlights the row at position and clears every other row.
     */
    public void setSelectData(int position) {
        // Before setDatas, or after setDatas(null), there is nothing to mark. A position outside
        // 0..size-1 leaves every row unmarked.
        if (datas == null) return;
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).isSelect = i == position;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_select_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final FoodsCategory data = datas.get(position);
        holder.name.setText(data.name);
        // Both branches set both the background and the text colour, because a recycled holder
        // keeps the colours of the row it showed before.
        if (data.isSelect) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.name.setTextColor(context.getResources().getColor(R.color.main_color));
        } else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.default_light_grey));
            holder.name.setTextColor(context.getResources().getColor(R.color.cm_tv_black3));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read from the holder at tap time rather than taken from the
                    // bind, so it stays right after rows shift without a rebind.
                    listener.onClick(data, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public interface onClickListener {
        void onClick(FoodsCategory data, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_category_name);
        }
    }
}
