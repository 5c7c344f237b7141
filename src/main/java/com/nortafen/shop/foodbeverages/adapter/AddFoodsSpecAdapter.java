/*
 * Shows a list of AddSpecBean items as spec rows and reports per-row delete and tap events to one
 * GoodsDeleteCallBack. The caller hands over a list with setDatas, which redraws every row.
 * onCreateViewHolder inflates item_goods_spec_layout, and onBindViewHolder fills the number,
 * picture, name and price. A listener must be set with setOnClickListener before any row is
 * tapped, since both click handlers call it directly.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.content.Context;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.me.shop.addSpec.entity.AddSpecBean;

import java.util.List;

public class AddFoodsSpecAdapter extends RecyclerView.Adapter<AddFoodsSpecAdapter.ViewHolder> {


    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * setDatas stores the caller's list itself, so later changes made by the caller appear only
     * after a notify call.
     */
    private List<AddSpecBean> datas;
    private GoodsDeleteCallBack listener;


    public AddFoodsSpecAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setDatas(List<AddSpecBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_goods_spec_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        AddSpecBean addSpecBean = datas.get(position);
        // The label number is 1-based: position 0 shows 规格1, and position 2 shows 规格3.
        holder.goodsSpecTvNumber.setText("规格" + (position + 1));
        // With an empty or null GoodsPath the image view is set to GONE, so it takes no space.
        // Otherwise the path is appended to a fixed host prefix and loaded with Glide,
        // center-cropped, with img_default shown if loading fails. Both branches set visibility
        // because holders are reused for other items.
        if (!TextUtils.isEmpty(addSpecBean.GoodsPath)) {
            Glide.with(context).
                    load("http://oss.shop.example/" + addSpecBean.GoodsPath)
                    .apply(new RequestOptions().error(R.mipmap.img_default).centerCrop())
                    .into(holder.goodsSpecIv);
            holder.goodsSpecIv.setVisibility(View.VISIBLE);
        } else {
            holder.goodsSpecIv.setVisibility(View.GONE);
        }
        holder.goodsSpecTvName.setText("规格名称：" + addSpecBean.GoodsName);
        holder.goodsSpecTvPrice.setText("价格：" + addSpecBean.GoodsPrice);


        holder.goodsSpecTvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when the row was bound, and that index is what
                // the callback receives.
                listener.onGoodsDeleteCallBack(position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDetailClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Until setDatas is called, datas is null and the list shows zero rows.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.goods_spec_tv_number)
        TextView goodsSpecTvNumber;
        @BindView(R.id.goods_spec_tv_del)
        TextView goodsSpecTvDel;
        @BindView(R.id.goods_spec_iv)
        ImageView goodsSpecIv;
        @BindView(R.id.goods_spec_tv_name)
        TextView goodsSpecTvName;
        @BindView(R.id.goods_spec_tv_price)
        TextView goodsSpecTvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onGoodsDeleteCallBack receives the bound row index when the delete text is tapped.
     * onDetailClick takes no arguments and fires when the row view itself is tapped.
     */
    public interface GoodsDeleteCallBack {
        void onGoodsDeleteCallBack(final int postion);

        void onDetailClick();

    }

    public void setOnClickListener(GoodsDeleteCallBack listener) {
        this.listener = listener;
    }
}
