/*
 * Binds one order per row for a shop's order list and carries out the accept and refuse actions
 * from it. setItemData fills the texts, avatar and nested goods list, shows the two action buttons
 * only for an order awaiting acceptance, and passes row, goods and avatar taps to the listener.
 * takeOrder and refuseOrder post to the shop backend with the logged-in shop id from bussId, and
 * done shows the outcome and on success asks the listener to refresh. Every tap handler and done
 * call the listener, so setOnItemDetailClickListener is expected before rows are used.
 */
package com.nortafen.shop.home.all.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDialogUtil;
import com.ixvatro.android.utils.BCToolsUtil;
import com.ixvatro.android.widget.recycleView.RecyclerViewAdapter;
import com.ixvatro.android.widget.recycleView.ViewHolder;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.home.all.entity.HomeAllData;
import com.nortafen.shop.utils.EditUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * One row per order: state, time, the user, the goods lines (HomeGoodsAdapter) and the amount
 * the shop gets. An order waiting to be accepted shows accept and refuse buttons; after either
 * succeeds the listener's refreshView reloads the list. Taps on the row open the detail and taps
 * on the user's picture show it large.
 */
public class HomeAllAdapter extends RecyclerViewAdapter<HomeAllData> {

    protected Context mContext;
    /**
     * Receives the detail, avatar and refresh events for all rows.
     */
    protected onItemDetailClickListener listener;

    public HomeAllAdapter(Context context) {
        super(R.layout.item_home_all_layout);
        this.mContext = context;
    }

    public void setOnItemDetailClickListener(onItemDetailClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void setItemData(ViewHolder holder, final HomeAllData data, int position) {
        // The queue number gets a # prefix; without one the field is blank.
        holder.setTextView(R.id.item_home_order_tv_serial, TextUtils.isEmpty(data.rankNo) ? "" : "#" + data.rankNo);
        holder.setTextView(R.id.item_home_order_tv_state, stateText(data));
        holder.setTextView(R.id.item_home_order_tv_time, "下单时间:" + data.created);
        holder.setTextView(R.id.item_home_order_tv_user_name, data.nickName);
        // Address and remark are hidden when empty and made visible again otherwise, because a
        // recycled row may have hidden them for an earlier order.
        if (TextUtils.isEmpty(data.goodsAddress)) {
            holder.setVisibility(R.id.item_home_order_tv_user_address, View.GONE);
        } else {
            holder.setVisibility(R.id.item_home_order_tv_user_address, View.VISIBLE);
            holder.setTextView(R.id.item_home_order_tv_user_address, data.goodsAddress);
        }
        if (TextUtils.isEmpty(data.remark)) {
            holder.setVisibility(R.id.item_home_order_tv_remark, View.GONE);
        } else {
            holder.setVisibility(R.id.item_home_order_tv_remark, View.VISIBLE);
            holder.setTextView(R.id.item_home_order_tv_remark, "备注：" + data.remark);
        }
        // A missing amount shows as zero: null gives ¥0.00 and 12.5 gives ¥12.50, since the
        // pattern always keeps two decimals.
        double money = data.bussGetMoney == null ? 0 : data.bussGetMoney;
        holder.setTextView(R.id.item_home_order_tv_price, "¥" + new DecimalFormat("0.00").format(money));

        Glide.with(mContext).load("http://oss.example/" + data.headPic)
                .apply(new RequestOptions().error(R.mipmap.head_portrait_default).centerCrop())
                .into((ImageView) holder.getView(R.id.item_home_order_iv_user_img));
        holder.setOnClickListener(R.id.item_home_order_iv_user_img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the raw headPic path, without the image host prefix used for loading.
                listener.detailPhotoOnClick(data.headPic);
            }
        });
        holder.setOnClickListener(R.id.item_home_order_iv_tell, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callUser(data);
            }
        });

        RecyclerView rv = (RecyclerView) holder.getView(R.id.item_home_order_rv);
        // A layout manager is set only once per row view, since the nested list is reused along
        // with the row.
        if (rv.getLayoutManager() == null) {
            rv.setLayoutManager(new LinearLayoutManager(mContext));
        }
        // Nested scrolling is off so the goods list moves with the outer list instead of scrolling
        // on its own.
        rv.setNestedScrollingEnabled(false);
        // A new goods adapter per bind, so a recycled row never shows another order's goods.
        HomeGoodsAdapter goodsAdapter = new HomeGoodsAdapter(mContext);
        // A missing refund state becomes 0 and a missing order state becomes empty text before the
        // goods adapter sees them.
        goodsAdapter.setOrderState(TextUtils.isEmpty(data.backOrderState) ? "0" : data.backOrderState,
                TextUtils.isEmpty(data.orderState) ? "" : data.orderState);
        goodsAdapter.setOperaCallBack(new HomeGoodsAdapter.OrderChildRvCallBack() {
            @Override
            public void operaNow(String orderId) {
                // The goods list reports an order id, but the row's own order is opened, so every
                // goods line leads to the same detail.
                listener.detailOnClick(data);
            }

            @Override
            public void onLongClick() {
            }
        });
        rv.setAdapter(goodsAdapter);
        goodsAdapter.setData(data.orderDetails);

        holder.setOnClickListener(R.id.item_home_order_all, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.detailOnClick(data);
            }
        });

        // Only an order waiting to be accepted, with no refund running, offers the two buttons.
        boolean waiting = "2".equals(data.orderState) && (TextUtils.isEmpty(data.backOrderState) || "0".equals(data.backOrderState));
        // Example: orderState 2 with backOrderState null or 0 shows the buttons; the same order
        // with backOrderState 1 hides them.
        holder.setVisibility(R.id.item_home_order_btn_all, waiting ? View.VISIBLE : View.GONE);
        holder.setOnClickListener(R.id.item_home_order_btn_take, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting needs no confirmation and goes straight to the backend with the
                // current shop id.
                takeOrder(data.orderNumber, bussId());
            }
        });
        holder.setOnClickListener(R.id.item_home_order_btn_refuse, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askRefuseReason(data);
            }
        });
    }

    /**
     * The label of the order's state; a refund in progress takes precedence.
     */
    protected String stateText(HomeAllData data) {
        // Refund states 1 and 3 override the order state: an order in state 2 with refund state 1
        // shows the refund label, not the waiting one.
        if ("1".equals(data.backOrderState)) return "申请退款";
        if ("3".equals(data.backOrderState)) return "拒绝退款";
        if (data.orderState == null) return "";
        // Codes 5, 6, 10 and 16 share the completed label; any code not listed here, such as 21,
        // gives empty text.
        switch (data.orderState) {
            case "1":
                return "待付款";
            case "2":
                return "待接单";
            case "3":
                return "待配送";
            case "4":
                return "配送中";
            case "5":
            case "6":
            case "10":
            case "16":
                return "已完成";
            case "7":
                return "申请退款";
            case "8":
                return "已拒单";
            case "9":
                return "同意退款";
            case "11":
                return "已取消";
            case "12":
                return "等待配送员取单";
            case "13":
                return "申请退货";
            case "14":
                return "同意退货";
            case "15":
                return "拒绝退货";
            case "17":
                return "申请换货";
            case "18":
                return "同意换货";
            case "19":
                return "拒绝换货";
            case "20":
                return "等待用户取货";
            default:
                return "";
        }
    }

    protected String bussId() {
        // Shop id of the cached login, or empty text when no one is logged in; it is read again at
        // each action.
        return AppDiskCache.getLogin() == null ? "" : String.valueOf(AppDiskCache.getLogin().id);
    }

    private void callUser(HomeAllData data) {
        // The receiver's phone is preferred over the account phone.
        String phone = TextUtils.isEmpty(data.receiverPhone) ? data.phone : data.receiverPhone;
        // No phone, or a context that is not an Activity, ends here without a dialog, since
        // dialling is done through an Activity.
        if (TextUtils.isEmpty(phone) || !(mContext instanceof Activity)) return;
        // Several numbers come comma-separated; the chosen one is dialled.
        final String[] phones = phone.split(",");
        BCDialogUtil.getDialogItem(mContext, R.color.cm_wait_color, "", phones, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes the split array: a value holding two comma-separated numbers gives
                // two items, and tapping the second dials phones[1].
                BCToolsUtil.call((Activity) mContext, phones[which]);
            }
        });
    }

    private void askRefuseReason(final HomeAllData data) {
        View item = LayoutInflater.from(mContext).inflate(R.layout.item_refuse_order_layout, null);
        final EditText etReason = item.findViewById(R.id.et_refuse);
        // Typed input passes through the EditUtils filter before it reaches the empty check.
        etReason.setFilters(new InputFilter[]{new EditUtils(mContext)});
        BCDialogUtil.getInputDialog(mContext, R.color.cm_wait_color, item, "提示", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String reason = etReason.getText().toString();
                // An empty reason only shows a toast; no request is made.
                if (TextUtils.isEmpty(reason)) {
                    Toast.makeText(mContext, "拒单原因不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    refuseOrder(data.orderNumber, reason, bussId());
                }
            }
        }, null);
    }

    /**
     * Accepts the order on the shop backend.
     */
    protected void takeOrder(String orderNumber, String bussId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        map.put("bussId", bussId);
        APIWrapper.getInstance().businessTaking(map)
                .compose(HttpSubscriber.<Boolean>applySchedulers(mContext))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean ok) {
                        done(ok, "接单成功", "接单失败");
                    }
                }, errorToast()));
    }

    /**
     * Refuses the order on the shop backend, with the reason the user typed.
     */
    protected void refuseOrder(String orderNumber, String reason, String bussId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        map.put("reason", reason);
        map.put("bussId", bussId);
        APIWrapper.getInstance().businessRefuseTaking(map)
                .compose(HttpSubscriber.<Boolean>applySchedulers(mContext))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean ok) {
                        done(ok, "拒单成功", "拒单失败");
                    }
                }, errorToast()));
    }

    /**
     * Shows how an action ended; a done action reloads the list, since the order changed state.
     */
    protected void done(boolean ok, String okText, String failText) {
        // On failure the row keeps its buttons, so the user can try the action again.
        Toast.makeText(mContext, ok ? okText : failText, Toast.LENGTH_SHORT).show();
        if (ok) {
            listener.refreshView();
        }
    }

    /**
     * Request errors show the exception message as a toast and never trigger a refresh.
     */
    protected HttpErrorListener errorToast() {
        return new HttpErrorListener() {
            @Override
            public void error(Throwable e) {
                Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * Implemented by the list's screen: detailOnClick opens an order, refreshView reloads after an
     * accept or refuse succeeds, and detailPhotoOnClick gets the user's picture path.
     */
    public interface onItemDetailClickListener {
        void detailOnClick(HomeAllData data);

        void refreshView();

        void detailPhotoOnClick(String path);
    }
}
