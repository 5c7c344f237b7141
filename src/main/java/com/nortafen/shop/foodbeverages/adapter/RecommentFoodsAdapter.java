/*
 * Shows foods as selectable rows with an image, a name and a price, and loads the image with
 * Glide. setDatas supplies the list. Each bind draws the check box from the Foods object's
 * isSelect, and a row click flips that flag and rebinds the row. getSelectGoods and
 * getSelectGoodsCount then read the selection from the same objects.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.bumptech.glide.Glide;
import com.nortafen.shop.R;
import com.nortafen.shop.foodbeverages.model.FoodsModel;

import java.util.List;

public class RecommentFoodsAdapter extends RecyclerView.Adapter<RecommentFoodsAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<FoodsModel.Foods> datas;

    public RecommentFoodsAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Joins the id of each selected food with commas and no trailing comma, so selected ids a and
     * c give "a,c". No selection gives "".
     */
    public String getSelectGoods() {
        String reselt = "";
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isSelect) {
                if (reselt.equals("")) {
                    reselt = datas.get(i).id;
                } else {
                    reselt = reselt + "," + datas.get(i).id;
                }
            }
        }
        return reselt;
    }

    /**
     * Counts the foods whose isSelect is set, and needs a list already set.
     */
    public int getSelectGoodsCount() {
        int count = 0;
        for (FoodsModel.Foods data : datas) {
            if (data.isSelect) {
                count++;
            }
        }
        return count;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_foods_recomment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final FoodsModel.Foods data = datas.get(position);
        holder.name.setText(data.name);
        // The image address is headPic appended to a fixed base address.
        Glide.with(context).load("http://oss.mall.example/" + data.headPic).into(holder.header);
        // A positive discountMoney wins over tsdPrice, so price 20 with discountMoney 15 shows ¥15
        // and a struck-through ¥20. If neither is positive, the plain price shows and the original
        // price text is blank.
        if (data.discountMoney > 0) {
            holder.price.setText("¥" + data.discountMoney);
            holder.originPrice.setText("¥" + data.price);
            holder.originPrice.getPaint().setFlags(holder.originPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else if (data.tsdPrice > 0) {
            holder.price.setText("¥" + data.tsdPrice);
            holder.originPrice.setText("¥" + data.price);
            holder.originPrice.getPaint().setFlags(holder.originPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.price.setText("¥" + data.price);
            holder.originPrice.setText("");
        }

        holder.checkImg.setChecked(data.isSelect);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Flipping the model's flag and then rebinding the row lets onBindViewHolder
                // redraw the check box from isSelect.
                data.isSelect = !data.isSelect;

                notifyItemChanged(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Zero while no list has been set.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.header)
        RoundedImageView header;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.origin_price)
        TextView originPrice;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.check_img)
        CheckBox checkImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void setDatas(List<FoodsModel.Foods> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Needs a list already set through setDatas. The new foods are appended after the current
     * ones.
     */
    public void addDatas(List<FoodsModel.Foods> news) {
        notifyItemRangeInserted(datas.size(), news.size());
        datas.addAll(news);
    }
}
