/*
 * Binds each reservation order to one list row: a state label, the customer's avatar and name, the
 * payout amount, an optional remark, a nested list of goods, and tap handlers. Every user action
 * goes to the one onItemDetailClickListener given through setOnItemDetailClickListener, including
 * callbacks from the nested goods adapter. The state label is chosen from backOrderState first and
 * orderState second. The phone button splits the stored number string on commas and lets the user
 * pick one number to dial from a dialog.
 */
package com.nortafen.shop.order.fragment.subscribe.fragment.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ixvatro.android.utils.BCDialogUtil;
import com.ixvatro.android.utils.BCToolsUtil;
import com.ixvatro.android.widget.recycleView.RecyclerViewAdapter;
import com.ixvatro.android.widget.recycleView.ViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.order.fragment.subscribe.fragment.entity.SubscribeAllData;

import java.text.DecimalFormat;

public class SubscribeOrderAdapter extends RecyclerViewAdapter<SubscribeAllData> {
    private Context mContext;
    /**
     * Holds the numbers split on the last phone tap; the dialog's click callback indexes into this
     * array, so it is shared by all rows.
     */
    private String[] phones = null;
    private onItemDetailClickListener listener;


    /**
     * The context loads images, builds dialogs and the child adapter, and is cast to Activity when
     * dialling, so dialling works only when it is an Activity.
     */
    public SubscribeOrderAdapter(Context context) {
        super(R.layout.item_subscribe_order_layout);
        this.mContext = context;
    }

    /**
     * Runs on every bind; new click listeners are set each time so they capture this row's data.
     */
    @Override
    protected void setItemData(ViewHolder holder, final SubscribeAllData data, int position) {
        if (TextUtils.isEmpty(data.redPacketMoney)) {
            holder.setVisibility(R.id.item_home_order_red_all, View.GONE);
        } else {
            holder.setVisibility(R.id.item_home_order_red_all, View.GONE);
        }
        if (!TextUtils.isEmpty(data.remark)) {
            holder.setTextView(R.id.item_subscribe_tv_shop_remark, "备注：" + data.remark);
            holder.setVisibility(R.id.item_subscribe_tv_shop_remark, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.item_subscribe_tv_shop_remark, View.GONE);
        }
        holder.setTextView(R.id.item_subscribe_tv_serial_name, "预约订单");
        holder.setTextView(R.id.create_time, "下单时间:" + data.created);
        // With backOrderState "0" the label follows orderState: 1 awaiting payment, 2 awaiting
        // use, 5 awaiting review, 6 reviewed, 9 refund agreed, 10 refund refused, 11 cancelled by
        // the user. Only 1 shows the button bar, and any other code clears the label.
        if (data.backOrderState.equals("0")) {
            switch (data.orderState) {
                case "1":
                    holder.setTextView(R.id.item_subscribe_tv_state, "待付款");
                    holder.setVisibility(R.id.item_subscribe_shop_btn_all, View.VISIBLE);
                    break;
                case "2":
                    holder.setVisibility(R.id.item_subscribe_shop_btn_all, View.GONE);
                    holder.setTextView(R.id.item_subscribe_tv_state, "待消费");
                    break;
                case "5":
                    holder.setVisibility(R.id.item_subscribe_shop_btn_all, View.GONE);
                    holder.setTextView(R.id.item_subscribe_tv_state, "待评价");
                    break;
                case "6":
                    holder.setVisibility(R.id.item_subscribe_shop_btn_all, View.GONE);
                    holder.setTextView(R.id.item_subscribe_tv_state, "已评价");
                    break;
                case "9":
                    holder.setVisibility(R.id.item_subscribe_shop_btn_all, View.GONE);
                    holder.setTextView(R.id.item_subscribe_tv_state, "同意退款");
                    break;
                case "10":
                    holder.setVisibility(R.id.item_subscribe_shop_btn_all, View.GONE);
                    holder.setTextView(R.id.item_subscribe_tv_state, "拒绝退款");
                    break;
                case "11":
                    holder.setVisibility(R.id.item_subscribe_shop_btn_all, View.GONE);
                    holder.setTextView(R.id.item_subscribe_tv_state, "用户取消");
                    break;
                default:
                    holder.setVisibility(R.id.item_subscribe_shop_btn_all, View.GONE);
                    holder.setTextView(R.id.item_subscribe_tv_state, "");
                    break;
            }
        } else if (data.backOrderState.equals("1")) {
            holder.setVisibility(R.id.item_subscribe_shop_btn_all, View.GONE);
            holder.setTextView(R.id.item_subscribe_tv_state, "用户已退款");
        }


        // The avatar URL is the host, then userHeadPic, then a query asking for a fit resize
        // within 600 by 600; centerCrop fills the view and a failed load shows the default
        // portrait.
        Glide.with(mContext)
                .load("http://oss.images.example/" + data.userHeadPic + "?x-oss-process=image/resize,m_mfit,h_600,w_600")
                .apply(new RequestOptions()
                        .centerCrop()
                        .error(R.mipmap.head_portrait_default))
                .into((ImageView) holder.getView(R.id.item_subscribe_iv_user_img));


        // The avatar tap passes the bare userHeadPic value, not the full URL built above.
        holder.setOnClickListener(R.id.item_subscribe_iv_user_img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.detailPhotoOnClick(data.userHeadPic);
            }
        });


        holder.setTextView(R.id.item_subscribe_tv_user_name, data.userName);
        // bussGetMoney must parse as a double, or Double.valueOf throws; the 0.00 pattern gives
        // two decimals, so "12.5" shows ¥12.50 and "3" shows ¥3.00.
        holder.setTextView(R.id.item_subscribe_tv_all_price, "¥" + new DecimalFormat("0.00").format(Double.valueOf(data.bussGetMoney)));

        if (TextUtils.isEmpty(data.remark)) {
            holder.setVisibility(R.id.item_subscribe_tv_shop_remark, View.GONE);
        } else {
            holder.setVisibility(R.id.item_subscribe_tv_shop_remark, View.VISIBLE);
            holder.setTextView(R.id.item_subscribe_tv_shop_remark, "备注：" + data.remark);
        }
        // A new child adapter is made on each bind and gets this order's two state codes; its
        // operaNow asks the listener to refresh, and its OnClick opens the same detail as a row
        // tap.
        final RecyclerView rv = (RecyclerView) holder.getView(R.id.item_subscribe_shop_recyclerView);
        final SubscribeChildOrderAdapter adapter = new SubscribeChildOrderAdapter(mContext, data.backOrderState, data.orderState);
        rv.setAdapter(adapter);
        adapter.setData(data.goods);
        adapter.setOperaCallBack(new SubscribeChildOrderAdapter.OrderChildRvCallBack() {
            @Override
            public void operaNow() {
                listener.refreshView();
            }

            @Override
            public void OnClick() {
                listener.detailOnClick(data);
            }
        });


        holder.setOnClickListener(R.id.item_subscribe_iv_tell, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receiver's phone is dialled, or the user's phone when the order has none.
                String phone = TextUtils.isEmpty(data.receiverPhone) ? data.phone : data.receiverPhone;
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                // A value such as "111,222" gives two choices, and the dialog's which index picks
                // the entry to dial.
                phones = phone.split(",");
                BCDialogUtil.getDialogItem(mContext, R.color.cm_wait_color, "", phones, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BCToolsUtil.call((Activity) mContext, phones[which]);
                    }
                });
            }
        });
        holder.setOnClickListener(R.id.item_subscribe_all, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.detailOnClick(data);
            }
        });
        // This button sits in the bar that is shown only for orderState 1; it asks the listener to
        // change the order's price.
        holder.setOnClickListener(R.id.item_subscribe_shop_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.updateOrderMoney(data);
            }
        });
    }

    public void setOnItemDetailClickListener(onItemDetailClickListener listener) {
        this.listener = listener;
    }

    /**
     * removeOrderCompanyStatus takes an order number as its id.
     */
    public interface onItemDetailClickListener {
        void updateOrderMoney(SubscribeAllData data);

        void detailOnClick(SubscribeAllData data);

        void detailPhotoOnClick(String phots);

        void refreshView();

        void removeOrderCompanyStatus(String id);
    }
}
