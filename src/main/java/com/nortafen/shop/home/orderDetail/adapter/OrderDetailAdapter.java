/*
 * RecyclerView adapter for the goods lines of one order. Each row shows name, count, a two-decimal
 * price, spec text, unit and an image, and it forwards taps to an onItemDetailClickListener. When
 * the order state given to setOrderState is "0", each line's own status decides whether the
 * return-detail entry and the two action buttons show, and which labels the buttons carry. The
 * button click handlers then read those labels to choose between return and exchange callbacks.
 * setOrderState must be called before any row is bound.
 */
package com.nortafen.shop.home.orderDetail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvatro.android.widget.recycleView.RecyclerViewAdapter;
import com.ixvatro.android.widget.recycleView.ViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.home.orderDetail.entity.OrderDetailData;
import com.nortafen.shop.utils.SpecJsonParserUtil;

import java.text.DecimalFormat;

public class OrderDetailAdapter extends RecyclerViewAdapter<OrderDetailData.OrderDetails> {
    private Context mContext;
    private onItemDetailClickListener listener;
    /**
     * Order-level state, compared with "0" on every bind.
     */
    private String mBackOrderState;


    public interface onItemDetailClickListener {

        void detailOnClick(OrderDetailData.OrderDetails data);

        void backReasonDetailOnClick(OrderDetailData.OrderDetails data);

        void refuseBackGoodsOrder(String orderDetailId);//拒绝退货

        void refuseBarterGoodsOrder(String orderDetailId);//拒绝换货

        void agreeBackGoodsOrder(String orderDetailId);// 同意退货

        void agreeBarterGoodsOrder(String orderDetailId);// 同意换货

    }

    public void setOnItemDetailClickListener(onItemDetailClickListener listener) {
        this.listener = listener;
    }

    public OrderDetailAdapter(Context context) {
        // The row layout is fixed, and the context is kept for Glide.
        super(R.layout.item_order_detail_child_layout);
        this.mContext = context;
    }

    public void setOrderState(String orderState) {
        mBackOrderState = orderState;
    }

    @Override
    protected void setItemData(final ViewHolder viewHolder, final OrderDetailData.OrderDetails data, int position) {
        // Visibility is changed only in this branch. Otherwise the two views keep the state from
        // the layout or from an earlier binding of the same holder.
        if (mBackOrderState.equals("0")) {
            // A null or empty status counts as "1", which hides both views. A status outside
            // "0"–"7" matches no case and changes nothing.
            String orderState = TextUtils.isEmpty(data.status) ? "1" : data.status;
            switch (orderState) {
                case "0":
                    viewHolder.setVisibility(R.id.item_order_detail_onclick_back_goods, View.VISIBLE);
                    viewHolder.setVisibility(R.id.item_order_detail_rl_shop_btn, View.GONE);
                    break;
                case "1":
                    viewHolder.setVisibility(R.id.item_order_detail_onclick_back_goods, View.GONE);
                    viewHolder.setVisibility(R.id.item_order_detail_rl_shop_btn, View.GONE);

                    break;
                // Status "2" shows the buttons with the refuse-return and agree-return labels, and
                // "4" does the same with the exchange labels. These label texts are exactly what
                // the click handlers below compare against.
                case "2":
                    viewHolder.setVisibility(R.id.item_order_detail_onclick_back_goods, View.VISIBLE);
                    viewHolder.setVisibility(R.id.item_order_detail_rl_shop_btn, View.VISIBLE);
                    viewHolder.setTextView(R.id.item_order_detail_shop_btn1, "拒绝退货");
                    viewHolder.setTextView(R.id.item_order_detail_shop_btn2, "同意退货");
                    break;
                case "3":
                    viewHolder.setVisibility(R.id.item_order_detail_onclick_back_goods, View.VISIBLE);
                    viewHolder.setVisibility(R.id.item_order_detail_rl_shop_btn, View.GONE);
                    break;
                case "4":
                    viewHolder.setVisibility(R.id.item_order_detail_onclick_back_goods, View.VISIBLE);
                    viewHolder.setVisibility(R.id.item_order_detail_rl_shop_btn, View.VISIBLE);
                    viewHolder.setTextView(R.id.item_order_detail_shop_btn1, "拒绝换货");
                    viewHolder.setTextView(R.id.item_order_detail_shop_btn2, "同意换货");
                    break;
                case "5":
                    viewHolder.setVisibility(R.id.item_order_detail_onclick_back_goods, View.VISIBLE);
                    viewHolder.setVisibility(R.id.item_order_detail_rl_shop_btn, View.GONE);
                    break;
                case "6":
                case "7":
                    viewHolder.setVisibility(R.id.item_order_detail_onclick_back_goods, View.VISIBLE);
                    viewHolder.setVisibility(R.id.item_order_detail_rl_shop_btn, View.GONE);
                    break;
            }
        }
        viewHolder.setTextView(R.id.item_order_detail_child_shop_name, data.goodsName);
        // For example, a count of 3 shows as "x3".
        viewHolder.setTextView(R.id.item_order_child_shop_num, "x" + data.count);
        // The unit price goes through the "0.00" pattern, so 12.5 shows as "¥12.50".
        viewHolder.setTextView(R.id.item_order_child_shop_price, "¥" + new DecimalFormat("0.00").format(Double.valueOf(data.univalent)));
        // The spec image taken from goodsSpec is preferred. The goods' headPic is used when that
        // image is null or empty.
        if (SpecJsonParserUtil.getSpecImg(data.goodsSpec) != null && !SpecJsonParserUtil.getSpecImg(data.goodsSpec).equals("")) {
            Glide.with(mContext).load("http://oss.images.example/" + SpecJsonParserUtil.getSpecImg(data.goodsSpec)).apply(new RequestOptions()
                    .centerCrop().error(R.mipmap.img_default)).into((ImageView) viewHolder.getView(R.id.item_order_detail_child_shop_iv));

        } else {
            Glide.with(mContext).load("http://oss.images.example/" + data.headPic).apply(new RequestOptions()
                    .centerCrop().error(R.mipmap.img_default)).into((ImageView) viewHolder.getView(R.id.item_order_detail_child_shop_iv));
        }
        // Empty or "[]" specs clear the spec text.
        if (!TextUtils.isEmpty(data.goodsSpec) && !data.goodsSpec.equals("[]")) {
            viewHolder.setTextView(R.id.item_order_child_shop_spec, SpecJsonParserUtil.getSpec(data.goodsSpec));
        } else {
            viewHolder.setTextView(R.id.item_order_child_shop_spec, "");
        }

        // The txt1 label appears only when there is a unit. The unit text is also cleared
        // otherwise, so a reused row does not keep an old unit.
        if (data.unit != null && !data.unit.equals("")) {
            viewHolder.setVisibility(R.id.txt1, View.VISIBLE);
            viewHolder.setTextView(R.id.item_order_child_shop_unit, data.unit);
        } else {
            viewHolder.setVisibility(R.id.txt1, View.GONE);
            viewHolder.setTextView(R.id.item_order_child_shop_unit, "");
        }

        viewHolder.setOnClickListener(R.id.me_order_lv_all, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.detailOnClick(data);
            }
        });
        viewHolder.setOnClickListener(R.id.item_order_detail_onclick_back_goods, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.backReasonDetailOnClick(data);
            }
        });

        // Any text other than the refuse-return label, including the refuse-exchange label, goes
        // to refuseBarterGoodsOrder.
        viewHolder.setOnClickListener(R.id.item_order_detail_shop_btn1, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((TextView) viewHolder.getView(R.id.item_order_detail_shop_btn1)).getText().equals("拒绝退货")) {
                    listener.refuseBackGoodsOrder(data.orderDetailId);
                } else {
                    listener.refuseBarterGoodsOrder(data.orderDetailId);
                }
            }
        });

        // Likewise, any text other than the agree-return label goes to agreeBarterGoodsOrder. Both
        // calls pass the row's orderDetailId.
        viewHolder.setOnClickListener(R.id.item_order_detail_shop_btn2, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((TextView) viewHolder.getView(R.id.item_order_detail_shop_btn2)).getText().equals("同意退货")) {
                    listener.agreeBackGoodsOrder(data.orderDetailId);
                } else {
                    listener.agreeBarterGoodsOrder(data.orderDetailId);
                }
            }
        });
    }
}
