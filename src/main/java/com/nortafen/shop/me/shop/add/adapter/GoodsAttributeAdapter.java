/*
 * Shows each added goods attribute as a numbered row with its name, a nested four-column grid of
 * its tags, and a delete button. Every bind builds a fresh AttributeTagAdapter for that row and
 * fills it from the attribute's tag list. Delete taps report the row position to the callback set
 * through setDeleteCallBack.
 */
package com.nortafen.shop.me.shop.add.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvatro.android.widget.recycleView.RecyclerViewAdapter;
import com.ixvatro.android.widget.recycleView.ViewHolder;
import com.nortafen.shop.R;
import com.nortafen.shop.me.shop.addAttribute.entity.AddAttributeBean;
import com.nortafen.shop.utils.ScrollGridLayoutManager;

public class GoodsAttributeAdapter extends RecyclerViewAdapter<AddAttributeBean> {

    private Context mContext;
    private GoodsDeleteCallBack mDeleteCallBack;
    /**
     * Replaced on every bind, so afterwards it refers only to the tag adapter of the row bound
     * most recently.
     */
    private AttributeTagAdapter mAdapter;

    public GoodsAttributeAdapter(Context context) {
        super(R.layout.item_goods_attribute_layout);
        mContext = context;
    }

    @Override
    protected void setItemData(ViewHolder holder, AddAttributeBean bean, final int position) {
        holder.setTextView(R.id.goods_attribute_tv_number, "属性" + (position + 1));

        holder.setTextView(R.id.goods_attribute_tv_name, "属性名称：" + bean.attributeName);
        // A new tag adapter per bind keeps each row's tags separate, even when a holder is reused
        // for a different attribute.
        mAdapter = new AttributeTagAdapter(mContext);
        RecyclerView tagRecyclerView = (RecyclerView) holder.getView(R.id.goods_attribute_rv);
        // Lays the tags out four to a row, with scrolling turned off on this nested grid through
        // setScrollEnabled(false).
        ScrollGridLayoutManager manager = new ScrollGridLayoutManager(mContext, 4);
        manager.setScrollEnabled(false);
        tagRecyclerView.setLayoutManager(manager);
        tagRecyclerView.setAdapter(mAdapter);
        // The attribute's list supplies the tags; they are displayed by AttributeTagAdapter.
        mAdapter.setData(bean.list);
        holder.getView(R.id.goods_attribute_tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time to the callback registered through
                // setDeleteCallBack.
                mDeleteCallBack.onGoodsDeleteCallBack(position);
            }
        });
    }

    public void setDeleteCallBack(GoodsDeleteCallBack deleteCallBack) {
        mDeleteCallBack = deleteCallBack;
    }

    public interface GoodsDeleteCallBack {
        /**
         * 删除
         */
        void onGoodsDeleteCallBack(int position);
    }

}
