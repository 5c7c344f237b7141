/*
 * Lists discounted goods in a RecyclerView. Each row loads the item's picture through Glide and
 * shows the name, monthly sales, discounted price with an optional unit, and the original price
 * struck through. The owner replaces the list with setDatas, appends with addDatas and drops one
 * row with removeGoods; the adapter keeps the caller's list object and changes it in place. Taps
 * on the row and on its delete icon go to a listener if one is set, along with the goods and the
 * position captured when the row was bound.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

public class DiscountFoodsAdapter extends RecyclerView.Adapter<DiscountFoodsAdapter.ViewHolder> {
    private LayoutInflater layoutInflater;
    private Context context;
    private List<DiscountFoods.Goods> datas;
    private onClickListener listener;

    public DiscountFoodsAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Stores the given list itself, so later addDatas and removeGoods also change the caller's
     * list. A null list shows zero rows.
     */
    public void setDatas(List<DiscountFoods.Goods> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void addDatas(List<DiscountFoods.Goods> datas) {
        // Requires setDatas to have run with a non-null list, or this.datas.size() throws. The
        // inserted range starts at the old size: 10 rows plus 5 new ones reports positions 10 to
        // 14.
        notifyItemRangeInserted(this.datas.size(), datas.size());
        this.datas.addAll(datas);
    }

    public void removeGoods(int position) {
        datas.remove(position);
        notifyItemRangeRemoved(position, 1);
        // Rebinds every row after the removed one so their click handlers capture the shifted
        // positions. With 8 rows left after removing position 3, rows 3 to 7 are rebound.
        notifyItemRangeChanged(position, datas.size() - position);
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_discount_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final DiscountFoods.Goods data = datas.get(position);
        // headPic is appended to a fixed base URL, and a failed load shows img_default instead.
        Glide.with(context).load("http://oss.shop.example/" + data.headPic)
                .apply(new RequestOptions().error(R.mipmap.img_default))
                .into(holder.header);
        holder.name.setText(data.name);
        holder.count.setText("月售" + data.monthSales + "单");
        holder.price.setText("¥" + data.discountMoney + "元");
        // A null or empty unit adds no suffix; otherwise, for example, unit "kg" gives "/kg".
        holder.unit.setText(TextUtils.isEmpty(data.unit) ? "" : "/" + data.unit);
        holder.originPrice.setText("原价:" + data.price);
        // The strike-through flag is added and never removed, so every bound row shows the
        // original price struck through.
        holder.originPrice.setPaintFlags(holder.originPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured at bind time. removeGoods rebinds the later rows so
                // this value follows removals.
                if (listener != null) listener.delete(data, position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onClick(data, position);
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
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.delete)
        ImageView delete;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.unit)
        TextView unit;
        @BindView(R.id.origin_price)
        TextView originPrice;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * delete fires from the delete icon, and onClick fires from the rest of the row. The adapter
     * removes nothing by itself; a row disappears only if removeGoods is called.
     */
    public interface onClickListener {
        void onClick(DiscountFoods.Goods data, int position);

        void delete(DiscountFoods.Goods data, int position);
    }
}
