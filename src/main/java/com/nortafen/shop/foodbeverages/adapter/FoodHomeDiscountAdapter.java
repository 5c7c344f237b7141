/*
 * Lists discounted goods, each row with a picture, name, discounted price, struck-through original
 * price, unit, monthly sales and a discount label. Row taps and delete taps go to one optional
 * listener along with the item and its position. setDatas installs the list, addDatas appends a
 * page to it and removeGoods drops one item; each sends RecyclerView the matching change notices
 * so that only the affected rows redraw.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.foodbeverages.model.DiscountFoods;

import java.util.List;

public class FoodHomeDiscountAdapter extends RecyclerView.Adapter<FoodHomeDiscountAdapter.ViewHolder> {
    private LayoutInflater layoutInflater;
    private List<DiscountFoods.Goods> datas;
    private Context context;

    public FoodHomeDiscountAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setDatas(List<DiscountFoods.Goods> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Requires setDatas to have installed a list that accepts addAll, since this reads
     * this.datas.size(). The inserted range starts at the old size, so 10 rows plus 5 new ones
     * announce positions 10 to 14.
     */
    public void addDatas(List<DiscountFoods.Goods> datas) {
        notifyItemRangeInserted(this.datas.size(), datas.size());
        notifyItemRangeChanged(this.datas.size(), datas.size());
        this.datas.addAll(datas);
    }

    public void removeGoods(int pistion) {
        datas.remove(pistion);
        notifyItemRangeRemoved(pistion, 1); // 刷新被删除的地方
        // Rebinds every row after the removed one so the positions captured in their click
        // handlers shift down; removing position 2 from 5 items leaves 4 and refreshes positions 2
        // and 3.
        notifyItemRangeChanged(pistion, this.datas.size() - pistion); // 刷新被删除数据，以及其后面的数据
    }

    private onClickListener listener;

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_discount_home_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final DiscountFoods.Goods data = datas.get(position);
        final int pistion = position;
        // Loads the picture by appending headPic to a fixed base address; if loading fails, Glide
        // shows img_default instead.
        Glide.with(context).load("http://oss.shop.example/" + data.headPic).apply(
                new RequestOptions().error(R.mipmap.img_default)).into(holder.header);
        holder.name.setText(data.name);
        holder.price.setText("¥" + data.discountMoney);
        holder.unit.setText("/" + data.unit);
        holder.originPrice.setText("原价:" + data.price);
        holder.count.setText("月售" + data.monthSales + "单");
        // ORs the strike-through flag into the existing paint flags so that any other flags on the
        // original-price text are kept.
        holder.originPrice.getPaint().setFlags(holder.originPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set.
                if (listener != null) {
                    listener.delete(data, pistion);
                }
            }
        });
        // Turns discount into a one-decimal label: 0.85 gives round(85.0) = 85, then 85 / 10.0 =
        // 8.5, shown as "8.5折".
        holder.discount.setText(Math.round(data.discount * 100) / 10.0 + "折");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(data, pistion);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.header)
        RoundedImageView header;
        @BindView(R.id.discount)
        TextView discount;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.delete)
        ImageView delete;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.unit)
        TextView unit;
        @BindView(R.id.origin_price)
        TextView originPrice;
        @BindView(R.id.count)
        TextView count;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * delete and onClick both receive the bound item and the position it had at bind time.
     */
    public interface onClickListener {
        void delete(DiscountFoods.Goods data, int pistion);

        void onClick(DiscountFoods.Goods data, int pistion);
    }
}
