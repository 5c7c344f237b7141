/*
 * Displays the items of one subscription order as RecyclerView rows, each showing name, price,
 * optional spec text, an image and a state button. The host fills rows with setData or addData and
 * passes the order-level refund flag and order state through setState. It must also register an
 * OrderChildRvCallBack before rows are tapped. onBindViewHolder chooses the button's look from
 * those two flags and from the item's own orderState. Tapping the button can trigger
 * shopConsumeOrder, whose success is reported through operaNow, while tapping the row hands the
 * item to detailOnClick.
 */
package com.nortafen.shop.order.fragment.subscribe.detail.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.order.fragment.subscribe.detail.entity.SubscribeOrderDetailData;
import com.nortafen.shop.utils.SpecJsonParserUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubscribeOrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "SubscribeOrderDetailAdapter";
    private List<SubscribeOrderDetailData.OrderDetailsList> mList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    private LoginData loginData = new LoginData();
    /**
     * Both flags start empty, so before setState runs neither branch in onBindViewHolder matches
     * and the state button keeps the look the layout gives it.
     */
    private String state = "";//订单状态
    private String mBackOrderState = "";//是否申请退款 0为 待处理  1为 已处理
    /**
     * Null until setOperaCallBack; a row tap or a successful consume request dereferences it.
     */
    private OrderChildRvCallBack operaCallBack;


    /**
     * Keeps the caller's list object instead of copying it, so later addData calls append into
     * that same list. The old list is cleared first only when it is a different object, because
     * clearing the same object would empty the new data. A null argument is ignored.
     */
    public void setData(List<SubscribeOrderDetailData.OrderDetailsList> data) {
        if (data != null) {
            if (mList != data) {
                mList.clear();
            }
            mList = data;
            notifyDataSetChanged();
        }
    }

    /**
     * Appends into whatever list setData last adopted, then redraws every row rather than only the
     * new range.
     */
    public void addData(List<SubscribeOrderDetailData.OrderDetailsList> data) {
        if (data != null) {
            mList.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * loginData keeps its default instance when the disk cache holds no login.
     */
    public SubscribeOrderDetailAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is one row type, so viewType is ignored.
        return new SubscribeOrderDetailViewHolder(mInflater.inflate(R.layout.item_order_subscribe_layout, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        // final so that the click listeners below capture this row's item.
        final SubscribeOrderDetailData.OrderDetailsList data = mList.get(position);
        SubscribeOrderDetailViewHolder holder = (SubscribeOrderDetailViewHolder) holder1;
        holder.itemOrderSubscribeTvName.setText(data.goodsName);
        // 得到DecimalFormat对象，参数为指定输出格式
        DecimalFormat df = new DecimalFormat("0.00");
        // goodsUnivalent must parse as a number; "12.5" is shown as "¥12.50" and "3" as "¥3.00".
        String price = df.format(Double.valueOf(data.goodsUnivalent));
        holder.item_order_subscribe_tv_price.setText("¥" + price);
        // The quantity shown is always 1, whatever the item holds.
        holder.item_order_subscribe_tv_number.setText("  x 1");

        if (!TextUtils.isEmpty(data.goodsSpec)) {
            if (data.goodsSpec.equals("[]")) {
                holder.item_order_subscribe_tv_spec.setVisibility(View.GONE);
            } else {
                holder.item_order_subscribe_tv_spec.setVisibility(View.VISIBLE);
                holder.item_order_subscribe_tv_spec.setText(SpecJsonParserUtil.getSpec(data.goodsSpec));
            }
        } else {
            holder.item_order_subscribe_tv_spec.setVisibility(View.GONE);
        }


        // 有规格图片时优先显示规格图片，否则显示商品主图
        if (SpecJsonParserUtil.getSpecImg(data.goodsSpec) == null || SpecJsonParserUtil.getSpecImg(data.goodsSpec).equals("")) {
            // Both branches use the same base path, resize query, center crop and img_default
            // error image; only the path segment differs, either headPic or the spec image.
            Glide.with(mContext)
                    .load("http://oss.images.example/" + data.headPic + "?x-oss-process=image/resize,m_mfit,h_600,w_600")
                    .apply(new RequestOptions()
                            .centerCrop()
                            .error(R.mipmap.img_default))
                    .into(holder.item_order_subscribe_iv_pic);
        } else {
            Glide.with(mContext)
                    .load("http://oss.images.example/" + SpecJsonParserUtil.getSpecImg(data.goodsSpec) + "?x-oss-process=image/resize,m_mfit,h_600,w_600")
                    .apply(new RequestOptions()
                            .centerCrop()
                            .error(R.mipmap.img_default))
                    .into(holder.item_order_subscribe_iv_pic);
        }


        // With no refund pending ("0"), order states "1" and "11" hide the button on every row.
        // Otherwise the item's orderState decides: "0" hides it, "1" shows the white
        // confirm-consumption button, and "2" (consumed) and "3" (refunded) share dark text on
        // draw_talk_biz_8. Any other orderState leaves the button unchanged.
        if (mBackOrderState.equals("0")) {
            if (state.equals("1") || state.equals("11")) {
                holder.tvState.setVisibility(View.GONE);
            } else {
                switch (data.orderState) {
                    case "0":
                        holder.tvState.setVisibility(View.GONE);
                        break;
                    case "1":
                        holder.tvState.setVisibility(View.VISIBLE);
                        holder.tvState.setText("确认消费");
                        holder.tvState.setTextColor(mContext.getResources().getColor(R.color.cm_white));
                        holder.tvState.setBackground(mContext.getResources().getDrawable(R.drawable.draw_talk_biz_7));
                        break;
                    case "2":
                        holder.tvState.setVisibility(View.VISIBLE);
                        holder.tvState.setText("已消费");
                        holder.tvState.setTextColor(mContext.getResources().getColor(R.color.cm_tv_black1));
                        holder.tvState.setBackground(mContext.getResources().getDrawable(R.drawable.draw_talk_biz_8));
                        break;
                    case "3":
                        holder.tvState.setVisibility(View.VISIBLE);
                        holder.tvState.setText("已退款");
                        holder.tvState.setTextColor(mContext.getResources().getColor(R.color.cm_tv_black1));
                        holder.tvState.setBackground(mContext.getResources().getDrawable(R.drawable.draw_talk_biz_8));
                        break;
                }
            }
        } else if (mBackOrderState.equals("1")) {
            // Only the text and background are set here; visibility and text color stay as the
            // layout or an earlier bind of this recycled holder left them.
            holder.tvState.setText("已退款");
            holder.tvState.setBackground(mContext.getResources().getDrawable(R.drawable.draw_talk_biz_8));
        }


        // Listeners are replaced on every bind so that a recycled holder acts on the current row's
        // item.
        holder.tvState.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("LongLogTag")
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: ");
                // Only a consumable item ("1") of an order that is not refunded sends the request;
                // taps in any other state do nothing, even when the button is visible.
                if (mBackOrderState.equals("0") && data.orderState.equals("1")) {
                    shopConsumeOrder(data.id, data.orderNumber);
                }
            }
        });
        holder.item_order_subscribe_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires setOperaCallBack to have been called before the row is tapped.
                operaCallBack.detailOnClick(data);
            }
        });
    }


    /**
     * Sends the item id and order number to companyConsumeOrder. A true result calls operaNow and
     * then shows the success toast; false shows only the failure toast. The adapter changes no row
     * itself, so any refresh has to come from the host in operaNow.
     */
    private void shopConsumeOrder(String id, String orderNumber) {
        Map<String, String> paramsMap = new HashMap<>();

        paramsMap.put("orderNumber", orderNumber);
        paramsMap.put("id", id);
        APIWrapper.getInstance()
                .companyConsumeOrder(paramsMap)
                .compose(HttpSubscriber.<Boolean>applySchedulers(mContext))
                .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean data) {
                        if (data) {
                            operaCallBack.operaNow();
                            Toast.makeText(mContext, "确认消费成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "确认消费失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * ButterKnife.bind fills these fields through the companion ViewBinding class.
     */
    class SubscribeOrderDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_order_subscribe_tv_name)
        TextView itemOrderSubscribeTvName;
        @BindView(R.id.item_order_subscribe_tv_state)
        TextView tvState;
        @BindView(R.id.item_order_subscribe_iv_pic)
        ImageView item_order_subscribe_iv_pic;
        @BindView(R.id.item_order_subscribe_tv_spec)
        TextView item_order_subscribe_tv_spec;//规格
        @BindView(R.id.item_order_subscribe_tv_number)
        TextView item_order_subscribe_tv_number;//数量
        @BindView(R.id.item_order_subscribe_all)
        LinearLayout item_order_subscribe_all;
        @BindView(R.id.item_order_subscribe_tv_price)
        TextView item_order_subscribe_tv_price;//价格

        public SubscribeOrderDetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The first argument goes to mBackOrderState and the second to state. No notify is issued, so
     * the new values show only on rows bound afterwards.
     */
    public void setState(String backOrderState, String stateType) {
        this.state = stateType;
        mBackOrderState = backOrderState;
    }

    public void setOperaCallBack(OrderChildRvCallBack operaCallBack) {
        this.operaCallBack = operaCallBack;
    }

    /**
     * operaNow runs after a successful consume request; detailOnClick receives the tapped row's
     * item.
     */
    public interface OrderChildRvCallBack {
        void operaNow();

        void detailOnClick(SubscribeOrderDetailData.OrderDetailsList data);
    }
}
