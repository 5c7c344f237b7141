/*
 * Renders each added goods specification as one list row: a numbered label, an optional picture
 * fetched by its stored path, its name and price, and a delete button. A tap on delete reports the
 * row's position through the callback registered with setDeleteCallBack.
 */
package com.nortafen.shop.me.shop.add.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ixvatro.android.widget.recycleView.RecyclerViewAdapter;
import com.ixvatro.android.widget.recycleView.ViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.me.shop.addSpec.entity.AddSpecBean;

public class AddGoodsSpecAdapter extends RecyclerViewAdapter<AddSpecBean> {

    /**
     * Its type is the delete callback declared in GoodsAttributeAdapter, and it receives the
     * zero-based position of the row whose delete button was tapped.
     */
    private GoodsAttributeAdapter.GoodsDeleteCallBack mDeleteCallBack;
    private Context mContext;

    public AddGoodsSpecAdapter(Context context) {
        super(R.layout.item_goods_spec_layout);
        mContext = context;
    }

    @Override
    protected void setItemData(ViewHolder holder, AddSpecBean bean, final int position) {

        // The label is one-based: the row at position 0 shows "规格1".
        holder.setTextView(R.id.goods_spec_tv_number, "规格" + (position + 1));
        // A null or empty path hides the image with GONE. The else branch is needed because
        // RecyclerView reuses holders, and a reused row would otherwise keep an earlier row's
        // visible picture.
        if (!TextUtils.isEmpty(bean.GoodsPath)) {
            // The stored path is appended to a fixed base URL; if the load fails, the default
            // image is shown, center-cropped.
            Glide.with(mContext).load("http://oss.example/" + bean.GoodsPath)
                    .apply(new RequestOptions().error(R.mipmap.img_default).centerCrop())
                    .into((ImageView) holder.getView(R.id.goods_spec_iv));
            holder.setVisibility(R.id.goods_spec_iv, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.goods_spec_iv, View.GONE);
        }

        holder.setTextView(R.id.goods_spec_tv_name, "规格名称：" + bean.GoodsName);
        holder.setTextView(R.id.goods_spec_tv_price, "价格：" + bean.GoodsPrice);
        holder.setOnClickListener(R.id.goods_spec_tv_del, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound, not one looked up at tap
                // time.
                mDeleteCallBack.onGoodsDeleteCallBack(position);
            }
        });
    }

    public void setDeleteCallBack(GoodsAttributeAdapter.GoodsDeleteCallBack deleteCallBack) {
        mDeleteCallBack = deleteCallBack;
    }

    public interface GoodsDeleteCallBack {
        /**
         * 删除
         */
        void onGoodsDeleteCallBack(int position);
    }
}
