/*
 * Lists FoodsEvalute entries from the list handed to setDatas, one item_foods_evalute row each,
 * and sends a tapped row's current position and review to the registered listener. The list is
 * held by reference and fully redrawn on each setDatas; a null list shows no rows.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nortafen.shop.R;
import com.nortafen.shop.foodbeverages.model.FoodsEvalute;

import java.util.List;

/**
 * The shop's reviews; a tapped row goes to the listener with its position and review.
 */
public class FoodsEvaluteAdapter extends RecyclerView.Adapter<FoodsEvaluteAdapter.ViewHolder> {

    private LayoutInflater layoutInflater;
    private List<FoodsEvalute> datas;
    private onClickListener listener;

    public FoodsEvaluteAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    public void setDatas(List<FoodsEvalute> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_foods_evalute, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Binding only attaches the click handler; the review is captured here so the listener
        // receives the object bound to this row.
        final FoodsEvalute data = datas.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing. The position is read at tap time, so it
                // follows later insertions or removals.
                if (listener != null) {
                    listener.onClick(holder.getAdapterPosition(), data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public interface onClickListener {
        void onClick(int position, FoodsEvalute evalute);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
