/*
 * Lists a shop's published takeaway goods. Each row shows the item's name, formatted unit price,
 * monthly sales, shelf status and image, and passes row, extend and delete clicks to the
 * registered listener. The shelf button instead calls the updateTakeawayStatus API itself. On a
 * success response it flips the item's status between "1" and "0" and rebinds that row. The list
 * given to setDatas is kept by reference, and addDatas and removeDatas change it in place and
 * notify the RecyclerView.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.bean.TakeOutPublished;
import com.nortafen.shop.common.APIWrapperNew;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TakeOutSelectedAdapter extends RecyclerView.Adapter<TakeOutSelectedAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<TakeOutPublished.PublishedGoods> datas;

    public TakeOutSelectedAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_take_out_published, parent, false));
    }

    /**
     * Replaces the list by reference; with a null list, getItemCount returns 0.
     */
    public void setDatas(List<TakeOutPublished.PublishedGoods> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * New items go after the current last index, so the inserted positions start at the old size.
     * Example: with an old size of 5, adding 3 items reports positions 5 to 7. setDatas must first
     * have supplied a list that can grow.
     */
    public void addDatas(List<TakeOutPublished.PublishedGoods> data) {
        notifyItemRangeInserted(datas.size(), data.size());
        datas.addAll(data);
    }

    /**
     * Removes the item at position. The rows from that position onward are then marked changed, so
     * they rebind and their click listeners capture their new positions.
     */
    public void removeDatas(TakeOutPublished.PublishedGoods data, int position) {
        datas.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final TakeOutPublished.PublishedGoods data = datas.get(position);
        holder.itemShopDetailLvTvName.setText(data.name);
        // The price string is parsed as a double and shown with two decimals. Example: price
        // "12.5" with unit "box" gives "¥12.50/box".
        DecimalFormat df = new DecimalFormat("0.00");
        String price = df.format(Double.valueOf(data.price));
        holder.itemShopDetailLvTvDistance.setText("¥" + price + "/" + data.unit);
        // The distance view carries the price text, and the price view carries the monthly sales
        // text.
        holder.itemShopDetailLvTvPrice.setText("月售" + data.monthSales + "单");
        holder.itemShopDetailLvBtnExtend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.extentOnClick(data, position);
            }
        });
        // Status "1" sets one button label and the listed badge; any other status sets the other
        // label and the unlisted badge.
        if (data.status.equals("1")){
            holder.itemShopDetailLvBtnDown.setText("下架");
            holder.statusImg.setImageResource(R.mipmap.yishangjia_bg_topbg);
        }else {
            holder.itemShopDetailLvBtnDown.setText("上架");
            holder.statusImg.setImageResource(R.mipmap.yixiajia_bg_topbg);
        }

        // Loads the image scaled to fit 600 by 600 through the URL query, center-cropped, with the
        // default portrait placeholder shown while it loads.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.head_portrait_default);
        options.centerCrop();
        Glide.with(context)
                .load("http://oss.example/" + data.headPic + "?x-oss-process=image/resize,m_mfit,h_600,w_600")
                .apply(options)
                .into(holder.itemShopDetailLvIvIcon);
        holder.itemShopDetailLvBtnDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsDown(data.goodsTakeawayId, data, position);
            }
        });
        holder.itemShopDetailLvBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the delete click checks for a missing listener. The extend and row clicks
                // call it directly, so setOnItemDetailClickListener must be called before those
                // clicks.
                if (listener != null){
                    listener.deleteOnClick(data, position);
                }
            }
        });
        holder.itemShopDetaiAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.detailOnClick(data, position);
            }
        });
    }

    /**
     * The request carries only the item's goodsTakeawayId. The local status is flipped only after
     * a response whose status is "success"; any other response changes nothing on screen.
     */
    private void goodsDown(String goodsTakeawayId, final TakeOutPublished.PublishedGoods data, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsTakeawayId", goodsTakeawayId);
        APIWrapperNew.getInstance()
                .updateTakeawayStatus(map)
                .compose(HttpSubscriber.<BaseData>applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData bean) {
                        if (bean.status.equals("success")){
                            if (data.status.equals("1")){
                                data.status = "0";
                                Toast.makeText(context, "下架成功", Toast.LENGTH_SHORT).show();
                            }else{
                                data.status = "1";
                                Toast.makeText(context, "上架成功", Toast.LENGTH_SHORT).show();
                            }
                            // Rebinds only this row, which refreshes the button label and badge
                            // from the flipped status.
                            notifyItemChanged(position);
                        }
                    }
                }));
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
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
        @BindView(R.id.item_shop_detail_lv_btn_down)
        TextView itemShopDetailLvBtnDown;
        @BindView(R.id.item_shop_detail_lv_btn_extend)
        TextView itemShopDetailLvBtnExtend;
        @BindView(R.id.item_shop_detail_lv_btnDelete)
        Button itemShopDetailLvBtnDelete;
        @BindView(R.id.item_shop_lv_all)
        LinearLayout itemShopDetaiAll;
        @BindView(R.id.status_img)
        ImageView statusImg;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemDetailClickListener {
        void detailOnClick(TakeOutPublished.PublishedGoods data, int position);
        void deleteOnClick(TakeOutPublished.PublishedGoods data, int position);
        void extentOnClick(TakeOutPublished.PublishedGoods data, int position);
    }

    /**
     * Receives the extend, delete and row clicks; it stays null until setOnItemDetailClickListener
     * is called.
     */
    private onItemDetailClickListener listener;

    public void setOnItemDetailClickListener(onItemDetailClickListener listener) {
        this.listener = listener;
    }
}
