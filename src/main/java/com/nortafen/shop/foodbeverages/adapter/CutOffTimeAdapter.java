/*
 * Shows a fixed list of label strings in a RecyclerView, one text row each, and reports taps with
 * the label and its position to a listener if one is set. The constructor picks the list: type 1
 * gives twelve month-count labels, and any other type gives three labels about whether other
 * offers can be combined. The list is only assigned from the constructor, so positions bound into
 * the click handlers never shift.
 */
package com.nortafen.shop.foodbeverages.adapter;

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

import java.util.ArrayList;
import java.util.List;

public class CutOffTimeAdapter extends RecyclerView.Adapter<CutOffTimeAdapter.ViewHolder> {

    private LayoutInflater layoutInflater;
    private Context context;
    private List<String> datas;
    private onClickListener listener;

    /**
     * Type 1 selects the month labels. Every other value, including 0 and negatives, selects the
     * three offer labels.
     */
    public CutOffTimeAdapter(Context context, int type) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        if (type == 1) {
            setDatas();
        } else {
            setStringDatas();
        }
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    private void setDatas() {
        datas = new ArrayList<>();
        datas.add("1个月");
        datas.add("2个月");
        datas.add("3个月");
        datas.add("4个月");
        datas.add("5个月");
        datas.add("6个月");
        datas.add("7个月");
        datas.add("8个月");
        datas.add("9个月");
        datas.add("10个月");
        datas.add("11个月");
        datas.add("12个月");
        // This runs only from the constructor, before any RecyclerView can hold this adapter.
        notifyDataSetChanged();
    }

    private void setStringDatas() {
        datas = new ArrayList<>();
        datas.add("不可以同时享有");
        datas.add("可以享受其他所有优惠");
        datas.add("可以享受部分优惠,详询商家");
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_cut_off_time, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.txt.setText(datas.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured at bind time. It stays the row's true index because the
                // list never changes.
                if (listener != null) listener.onClick(datas.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Gives twelve rows for type 1 and three otherwise.
        return datas == null ? 0 : datas.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt)
        TextView txt;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Registered through setOnClickListener. Without one, taps are ignored.
     */
    public interface onClickListener {
        void onClick(String data, int position);
    }
}
