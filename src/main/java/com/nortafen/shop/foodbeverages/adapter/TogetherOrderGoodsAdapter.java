/*
 * Lists the lines of a together order, where each TogetherGoodsList entry is either a goods line
 * with name, quantity and price or a title row, as decided by isType when the row is bound.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortafen.shop.R;
import com.nortafen.shop.foodbeverages.model.TogetherGoodsList;

import java.util.List;

public class TogetherOrderGoodsAdapter extends RecyclerView.Adapter<TogetherOrderGoodsAdapter.ViewHolder> {
    /**
     * Held as given; a null list shows no rows.
     */
    private List<TogetherGoodsList> datas;
    private LayoutInflater layoutInflater;
    private Context context;

    public TogetherOrderGoodsAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    public void setDatas(List<TogetherGoodsList> datas) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_together_order_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TogetherGoodsList list = datas.get(position);
        // isType 0 shows the goods line and hides the title; any other value shows only the title.
        // Both branches set both visibilities because recycled rows may carry the other layout.
        if (list.isType == 0) {
            holder.llContent.setVisibility(View.VISIBLE);
            holder.title.setVisibility(View.GONE);
            holder.goodsName.setText(list.name);
            // For example, name Tea, count 2 and price 5 display as Tea, (2份) and ¥5.
            holder.count.setText("(" + list.count + "份)");
            holder.price.setText("¥" + list.price);
        } else {
            holder.title.setText(list.name);
            holder.llContent.setVisibility(View.GONE);
            holder.title.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty until setDatas supplies one.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.goods_name)
        TextView goodsName;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
