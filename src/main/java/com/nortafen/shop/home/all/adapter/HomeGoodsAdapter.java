/*
 * Shows the goods lines of one order as list rows: a return or exchange label, picture, name,
 * quantity, unit, price and spec, with taps and long presses passed to a callback. Every row reads
 * the two order-level values stored by setOrderState, so call it for the parent order before the
 * rows are bound. The picture comes from the spec JSON when it names an image, and from the line's
 * own headPic otherwise. Set the callback with setOperaCallBack before rows can be tapped, because
 * both listeners call it directly.
 */
package com.nortafen.shop.home.all.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ixvatro.android.widget.recycleView.RecyclerViewAdapter;
import com.ixvatro.android.widget.recycleView.ViewHolder;
import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.home.all.entity.HomeAllData;
import com.nortafen.shop.utils.SpecJsonParserUtil;

import java.text.DecimalFormat;

public class HomeGoodsAdapter extends RecyclerViewAdapter<HomeAllData.OrderDetails> {
    private Context mContext;
    private OrderChildRvCallBack operaCallBack;

    private String mBackOrderState = "";//是否发生退款处理
    private String mOrderState = "";//订单状态

    /**
     * Lets the owner react to a row: operaNow gets the tapped line's orderNumber, and onLongClick
     * gets no arguments.
     */
    public interface OrderChildRvCallBack {
        void operaNow(String orderId);
        void onLongClick();
    }

    /**
     * Every row is inflated from item_order_child_layout. The context is kept only so Glide can
     * load pictures.
     */
    public HomeGoodsAdapter(Context context) {
        super(R.layout.item_order_child_layout);
        this.mContext = context;
    }

    /**
     * Both values are later compared with equals(), so neither argument may be null.
     */
    public void setOrderState(String backOrderState, String orderState) {
        this.mBackOrderState = backOrderState;
        this.mOrderState = orderState;
    }

    @Override
    protected void setItemData(ViewHolder holder, HomeAllData.OrderDetails data, int position) {
        // The label is shown only when the refund flag is "0" and the order state is one of the
        // six listed codes; any other flag hides it.
        if (mBackOrderState.equals("0")) {
            if (mOrderState.equals("13") || mOrderState.equals("14") || mOrderState.equals("15") || mOrderState.equals("17") || mOrderState.equals("18") || mOrderState.equals("19")) {
                holder.setVisibility(R.id.item_order_child_shop_back_goods, View.VISIBLE);
                // A missing or empty status counts as "1", which sets an empty label. A code
                // outside 0–7 matches no case and leaves the text as it was.
                String status = TextUtils.isEmpty(data.status) ? "1" : data.status;
                switch (status) {//状态 0 退货处理完成 1 没有申请退货处理 2 申请退货 3 退货同意 4 申请换货 5 换货同意 6 换货拒绝 7 退货拒绝
                    case "0":
                        holder.setTextView(R.id.item_order_child_shop_back_goods, "退货完成");
                        break;
                    case "1":
                        holder.setTextView(R.id.item_order_child_shop_back_goods, "");
                        break;
                    case "2":
                        holder.setTextView(R.id.item_order_child_shop_back_goods, "申请退货");
                        break;
                    case "3":
                        holder.setTextView(R.id.item_order_child_shop_back_goods, "同意退货");
                        break;
                    case "4":
                        holder.setTextView(R.id.item_order_child_shop_back_goods, "申请换货");
                        break;
                    case "5":
                        holder.setTextView(R.id.item_order_child_shop_back_goods, "同意换货");
                        break;
                    case "6":
                        holder.setTextView(R.id.item_order_child_shop_back_goods, "拒绝换货");
                        break;
                    case "7":
                        holder.setTextView(R.id.item_order_child_shop_back_goods, "拒绝退货");
                        break;
                }
            }
        } else {
            holder.setVisibility(R.id.item_order_child_shop_back_goods, View.GONE);
        }
        // getSpecImg can run up to three times per bind. A null or empty result means the spec
        // names no picture, so headPic is used instead.
        if (SpecJsonParserUtil.getSpecImg(data.goodsSpec) == null || SpecJsonParserUtil.getSpecImg(data.goodsSpec).equals("")) {
            // The stored path is added to a fixed host prefix. If the load fails, img_default is
            // shown, cropped to fill the view.
            Glide.with(mContext).load("http://oss.imagehost.example/" + data.headPic)
                    .apply(new RequestOptions().error(R.mipmap.img_default).centerCrop())
                    .into((RoundedImageView) holder.getView(R.id.item_order_child_shop_pic));
        } else {
            Glide.with(mContext).load("http://oss.imagehost.example/" + SpecJsonParserUtil.getSpecImg(data.goodsSpec))
                    .apply(new RequestOptions().error(R.mipmap.img_default).centerCrop())
                    .into((RoundedImageView) holder.getView(R.id.item_order_child_shop_pic));
        }
        holder.setTextView(R.id.item_order_child_shop_name, data.goodsName);
        holder.setTextView(R.id.item_order_child_shop_num, "x" + data.count);
        // txt1 is hidden together with an empty unit, so no empty unit area is left in the row.
        if (data.unit == null || data.unit.equals("")) {
            holder.setVisibility(R.id.txt1, View.GONE);
            holder.setTextView(R.id.item_order_child_shop_unit, "");
        } else {
            holder.setVisibility(R.id.txt1, View.VISIBLE);
            holder.setTextView(R.id.item_order_child_shop_unit, data.unit);
        }
        // univalent must parse as a number, or Double.valueOf throws. The "0.00" pattern always
        // gives two decimals, so "12.5" shows as "¥12.50" and "3" as "¥3.00".
        holder.setTextView(R.id.item_order_child_shop_price, "¥" + new DecimalFormat("0.00").format(Double.valueOf(data.univalent)));
        if (!TextUtils.isEmpty(data.goodsSpec)) {
            // "[]" is an empty spec array, so it is hidden in the same way as a missing spec.
            if (data.goodsSpec.equals("[]")) {
                holder.setVisibility(R.id.item_order_child_shop_spec, View.GONE);
            } else {
                holder.setVisibility(R.id.item_order_child_shop_spec, View.VISIBLE);
                holder.setTextView(R.id.item_order_child_shop_spec, SpecJsonParserUtil.getSpec(data.goodsSpec));
            }
        } else {
            holder.setVisibility(R.id.item_order_child_shop_spec, View.GONE);
        }
        // Tapping the me_order_lv_all view reports this line's orderNumber, not its position in
        // the list.
        holder.setOnClickListener(R.id.me_order_lv_all, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operaCallBack.operaNow(data.orderNumber);
            }
        });
        // Returning true marks the long press as handled by this listener.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                operaCallBack.onLongClick();
                return true;
            }
        });
    }

    public void setOperaCallBack(OrderChildRvCallBack operaCallBack) {
        this.operaCallBack = operaCallBack;
    }
}
