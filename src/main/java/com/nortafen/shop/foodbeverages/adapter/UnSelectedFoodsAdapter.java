/*
 * Shows foods in a RecyclerView with name, price per unit, monthly sales, image and a quantity
 * badge. Taps on a row's add area or its spec button go to an onItemDetailClickListener together
 * with the bind-time position. Counts come from the Foods records themselves. updateGoods copies
 * counts in from a selected-goods list by matching ids and rebinds the changed rows, and
 * removeDatas drops a row and rebinds those after it.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.FoodsBean;
import com.nortafen.shop.bean.SelectedGroupGoods;

import java.text.DecimalFormat;
import java.util.List;

public class UnSelectedFoodsAdapter extends RecyclerView.Adapter<UnSelectedFoodsAdapter.ViewHolder> {
    private Context context;
    private List<FoodsBean.Foods> datas;
    private LayoutInflater layoutInflater;
    private onItemDetailClickListener listener;

    public UnSelectedFoodsAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setDatas(List<FoodsBean.Foods> datas) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    /**
     * When no list has been set, the new items are dropped without notice. Otherwise the range is
     * notified from the old size, just before the items are appended.
     */
    public void addDatas(List<FoodsBean.Foods> list) {
        if (datas != null) {
            notifyItemRangeInserted(datas.size(), list.size());
            datas.addAll(list);
        }
    }

    /**
     * pos must be a valid index into a list that has already been set. The rows below are rebound,
     * so their buttons carry their new positions.
     */
    public void removeDatas(int pos) {
        datas.remove(pos);
        notifyItemRemoved(pos);
        notifyItemRangeChanged(pos, datas.size() - pos);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_unselected_foods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final FoodsBean.Foods data = datas.get(position);
        holder.itemShopDetailLvTvName.setText(data.name);
        // Formats to two decimals, so 12.5 becomes 12.50, giving ¥12.50/ followed by the unit. The
        // distance view shows the price and the price view shows the monthly sales.
        String price = new DecimalFormat("0.00").format(Double.valueOf(data.price));
        holder.itemShopDetailLvTvDistance.setText("¥" + price+ "/" + data.unit);
        holder.itemShopDetailLvTvPrice.setText("月售" + data.monthSales + "单");

        // Shows a default image while loading and crops the picture to fill the view.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.head_portrait_default);
        options.centerCrop();
        // The badge is hidden for counts below 1, but its text is still set for every count.
        if (data.count < 1) {
            holder.count.setVisibility(View.GONE);
        } else {
            holder.count.setVisibility(View.VISIBLE);
        }
        // Foods with no spec list or an empty one show the add image. Foods with at least one spec
        // show the spec button instead, so a row shows exactly one of the two.
        if (data.spec == null || data.spec.size() == 0) {
            holder.addImg.setVisibility(View.VISIBLE);
            holder.selectSpec.setVisibility(View.GONE);
        } else {
            holder.addImg.setVisibility(View.GONE);
            holder.selectSpec.setVisibility(View.VISIBLE);
        }
        holder.count.setText(data.count + "");
        // Requests the picture with a resize query for 600 by 600 appended to the relative path.
        Glide.with(context).load("http://img.example/" + data.headPic + "?x-oss-process=image/resize,m_mfit,h_600,w_600").apply(options).into(holder.itemShopDetailLvIvIcon);
        // The listener is read at click time, so one set after binding still receives clicks.
        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.addGoods(data, position);
                }
            }
        });
        holder.selectSpec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.showSpec(data, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Copies counts by id: every row whose id equals an entry's goodsId takes that entry's count
     * and is rebound. For example, an entry with goodsId 7 and count 3 sets the row with id 7 to 3
     * and shows its badge. Rows with no matching entry keep their old count, and nothing happens
     * if either list is null.
     */
    public void updateGoods(List<SelectedGroupGoods.Type.Goods> list) {
        if (datas != null && list != null) {
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < datas.size(); j++) {
                    if (list.get(i).goodsId.equals(datas.get(j).id)) {
                        datas.get(j).count = list.get(i).count;
                        notifyItemChanged(j);
                    }
                }
            }
        }
    }

    public void setOnItemDetailClickListener(onItemDetailClickListener listener) {
        this.listener = listener;
    }

    public interface onItemDetailClickListener {
        void addGoods(FoodsBean.Foods data, int position);

        void showSpec(FoodsBean.Foods data, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_shop_detail_lv_iv_icon)
        RoundedImageView itemShopDetailLvIvIcon;
        @BindView(R.id.item_shop_detail_lv_tv_name)
        TextView itemShopDetailLvTvName;
        @BindView(R.id.item_shop_detail_lv_tv_price)
        TextView itemShopDetailLvTvPrice;
        @BindView(R.id.item_shop_detail_lv_tv_distance)
        TextView itemShopDetailLvTvDistance;
        @BindView(R.id.rl_add)
        LinearLayout add;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.select_spec)
        TextView selectSpec;
        @BindView(R.id.add)
        ImageView addImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
