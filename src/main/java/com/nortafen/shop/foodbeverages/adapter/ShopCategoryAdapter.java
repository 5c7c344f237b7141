/*
 * Shows TypeData parents in a single-select column. Here the adapter, not the data, remembers the
 * highlighted index in selected. setDatas resets that index to 0. A tap moves it to the tapped
 * row, asks for every row to be redrawn, and then tells the listener which parent and index were
 * picked.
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
import com.nortafen.shop.register.entity.TypeData;

import java.util.List;

/**
 * Left column of parent business categories. The tapped parent is highlighted and passed to the
 * listener, which shows its children. The first parent starts highlighted, matching the child
 * list the screen shows first.
 */
public class ShopCategoryAdapter extends RecyclerView.Adapter<ShopCategoryAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<TypeData> datas;
    private onClickListener listener;
    /**
     * The index of the highlighted row. It is 0 even for an empty list, where it simply matches no
     * row.
     */
    private int selected = 0;

    public ShopCategoryAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    public void setDatas(List<TypeData> datas) {
        this.datas = datas;
        // A new list always starts with its first entry highlighted, whatever index was chosen in
        // the previous list.
        selected = 0;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_select_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final TypeData data = datas.get(position);
        holder.name.setText(data.typeName);
        // Both branches set the background and the text colour, because a recycled holder keeps
        // the colours of the row it last showed.
        if (position == selected) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.name.setTextColor(context.getResources().getColor(R.color.main_color));
        } else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.default_light_grey));
            holder.name.setTextColor(context.getResources().getColor(R.color.cm_tv_black3));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is read from the holder at tap time so it is current. The redraw is
                // requested before the listener runs, and the listener must already be set.
                selected = holder.getAdapterPosition();
                notifyDataSetChanged();
                listener.onClick(data, selected);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public interface onClickListener {
        void onClick(TypeData data, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_category_name);
        }
    }
}
