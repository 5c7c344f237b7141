/*
 * Shows a product's specification values as clickable tags and tracks which values the user has
 * toggled. setDatas reduces the input spec list to at most one group, holding the values of every
 * spec whose name equals the fixed literal, and onBindViewHolder fills a TagFlowLayout from that
 * group. Each tag click toggles the value in a selection list shared by all rows and reports the
 * value's price and image to the listener, so setOnItemDetailClickListener must be called before
 * any tag is clicked. getSpecUpDataID reads back the id of the first selected value.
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
import com.nortafen.shop.bean.GoodsSpecData;
import com.nortafen.shop.bean.GoodsSpecValuesData;
import com.nortafen.shop.me.shop.add.entity.GoodsDetailsData;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SpecAdapter extends RecyclerView.Adapter<SpecAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<GoodsSpecData> datas;
    private onItemDetailClickListener listener;
    /**
     * Holds the values toggled on by tag clicks, in click order; getSpecUpDataID reads it.
     */
    private List<GoodsSpecValuesData> mSpecUpData = new ArrayList<>();

    public SpecAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Merges the values of all matching specs into one group, so getItemCount is 0 or 1. Example:
     * specs [A matching with 2 values, B not matching, C matching with 1 value] give one group of
     * 3 values that carries A's id and flags.
     */
    public void setDatas(List<GoodsDetailsData.Spec> datas) {
        this.datas = new ArrayList<>();
        List<GoodsSpecValuesData> values = new ArrayList<>();
        // Stays -1 until the first matching spec is found; it is only read when values is
        // non-empty, and that means it was set.
        int specIndex = -1;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).specName.equals("规格")){
                if (specIndex < 0) specIndex = i;
                for (GoodsSpecValuesData data : datas.get(i).values) {
                    // Each value is copied into a new GoodsSpecValuesData rather than added as the
                    // same object.
                    values.add(new GoodsSpecValuesData(data.valueName, data.id, data.price, data.specId, data.image));
                }
            }
        }
        if (values.size() > 0){
            // The group's id, name and price/image flags come from the first spec named "规格" in
            // the input list.
            this.datas.add(new GoodsSpecData(datas.get(specIndex).id, datas.get(specIndex).specName, datas.get(specIndex).isPrice, datas.get(specIndex).isImages, values));
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_spec, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GoodsSpecData data = datas.get(position);
        holder.tvSpecName.setText(data.specName);
        // A new tag adapter is built on each bind from the group's value list; each tag is
        // inflated from item_shop_goods_spec and shows the value name.
        com.zhy.view.flowlayout.TagAdapter<GoodsSpecValuesData> adapter = new com.zhy.view.flowlayout.TagAdapter<GoodsSpecValuesData>(data.values) {
            @Override
            public View getView(FlowLayout parent, int position, GoodsSpecValuesData data) {
                TextView mTv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_shop_goods_spec, parent, false);
                mTv.setText(data.valueName);
                return mTv;
            }
        };
        holder.tflSpec.setAdapter(adapter);
        holder.tflSpec.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                GoodsSpecValuesData data1 = data.values.get(position);
                // A click on a value that is already selected removes it, and any other click
                // appends it; contains and remove match through the value's equals.
                if (mSpecUpData.contains(data1)){
                    mSpecUpData.remove(data1);
                }else {
                    mSpecUpData.add(data1);
                }
                // The listener is called on both select and deselect, with the clicked value's
                // price and image and the group's isPrice as an int.
                listener.detailOnClick(data1.price, data1.image, Integer.valueOf(data.isPrice));
                return true;
            }
        });
    }

    /**
     * Returns an empty string when nothing is selected, and otherwise the id of the earliest value
     * that is still selected.
     */
    public String getSpecUpDataID() {
        if (mSpecUpData == null || mSpecUpData.size() == 0){
            return "";
        }else {
            return mSpecUpData.get(0).id;
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_spec_name)
        TextView tvSpecName;
        @BindView(R.id.tfl_spec)
        TagFlowLayout tflSpec;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemDetailClickListener {
        void detailOnClick(String price,String img,int isPrice);
    }

    public void setOnItemDetailClickListener(onItemDetailClickListener listener) {
        this.listener = listener;
    }
}
