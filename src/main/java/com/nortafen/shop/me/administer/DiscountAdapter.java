/*
 * Shows a list of DiscountData rows from item_discount, each bound with its name and two click
 * handlers. The list given to setDatas is the same one that remove shrinks, so the caller's list
 * changes too. Clicks go to a single optional listener, and with none set they do nothing.
 */
package com.nortafen.shop.me.administer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortafen.shop.R;
import com.nortafen.shop.bean.DiscountData;

import java.util.List;

/**
 * Lists the shop's discount categories with a delete button on each row. Row taps and deletes go
 * to the listener with the category and its position.
 */
public class DiscountAdapter extends RecyclerView.Adapter<DiscountAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<DiscountData> datas;
    private onClickListener listener;

    public DiscountAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the list by reference and redraws all rows. A null list shows nothing.
     */
    public void setDatas(List<DiscountData> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Drops one row; the rows after it are rebound so their handlers get their new positions.
     */
    public void remove(int position) {
        // Needs a list from setDatas and a position below its size.
        datas.remove(position);
        notifyItemRemoved(position);
        // Example: with five rows, removing position 1 leaves four, so rows 1 to 3 are rebound
        // with the range (1, 4 - 1 = 3).
        notifyItemRangeChanged(position, datas.size() - position);
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    @Override
    public @NonNull ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_discount, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // data and i are captured at bind time, so a click reports the position the row had when
        // it was last bound; this is why remove rebinds the rows after the removed one.
        final DiscountData data = datas.get(i);
        viewHolder.name.setText(data.name);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(data, i);
                }
            }
        });
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.delete(data, i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_discount_name)
        TextView name;
        @BindView(R.id.item_discount_delete)
        ImageView delete;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row taps go to onClick and taps on the delete icon go to delete; both receive the bound
     * category and its position.
     */
    public interface onClickListener {
        void onClick(DiscountData data, int position);

        void delete(DiscountData data, int position);
    }
}
