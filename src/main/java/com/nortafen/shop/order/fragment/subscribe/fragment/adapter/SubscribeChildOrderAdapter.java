/*
 * Shows the child items of one subscription order in a RecyclerView and lets the user confirm
 * consumption of an item. The adapter is created with the parent order's refund flag and order
 * state, and together with each item's own state these decide whether and how the status label
 * shows. Each row shows name, price, spec and an image loaded with Glide. Tapping a consumable
 * label sends a consume request through APIWrapper, and a true result is reported through
 * OrderChildRvCallBack.operaNow; tapping the row calls OnClick. setOperaCallBack must be called
 * before either tap, because the callback is used without a null check.
 */
package com.nortafen.shop.order.fragment.subscribe.fragment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.nortafen.shop.order.fragment.subscribe.fragment.entity.SubscribeAllData;
import com.nortafen.shop.utils.SpecJsonParserUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubscribeChildOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private LayoutInflater mInflater;
    private static final String TAG = "SubscribeOrderDetailAdapter";

    /**
     * Starts empty, so getItemCount is 0 before setData; setData then swaps in the caller's list
     * object itself, not a copy.
     */
    private List<SubscribeAllData.OrderDetailsList> mList = new ArrayList<>();
    private LoginData loginData = new LoginData();
    private String state = "";
    //子订单调用接口,操作完成后返回
    private OrderChildRvCallBack operaCallBack ;
    //子订单是否属于退单
    private String mBackOrderState = "";

    /**
     * backOrderState must not be null, since every bind calls equals on it; orderState must not be
     * null whenever backOrderState is "0".
     */
    public SubscribeChildOrderAdapter(Context context,String backOrderState,String orderState) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        if (AppDiskCache.getLogin()!=null){
            loginData = AppDiskCache.getLogin();
        }
        state=orderState;
        mBackOrderState=backOrderState;
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the old list is cleared and the
     * given list is kept by reference, so later addData calls append into it.
     */
    public void setData(List<SubscribeAllData.OrderDetailsList> list){
        if (list != null){
            this.mList.clear();
            this.mList = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to the current list and redraws every row; null is ignored.
     */
    public void addData(List<SubscribeAllData.OrderDetailsList> list){
        if (list != null){
            this.mList.addAll(list);
            notifyDataSetChanged();
        }

    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without attaching to parent, because RecyclerView attaches them
        // itself.
        View view = mInflater.inflate(R.layout.item_order_subscribe_layout, parent, false);
        return new SubscribeChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubscribeAllData.OrderDetailsList data = mList.get(position);
        // Every holder comes from onCreateViewHolder, which builds only this type, so the cast
        // holds.
        SubscribeChildViewHolder viewHolder = (SubscribeChildViewHolder) holder;

        viewHolder.itemOrderSubscribeTvName.setText(data.goodsName);
        // goodsUnivalent must be a numeric string, because a null or non-numeric value throws in
        // Double.valueOf. For example, "12.5" becomes the label ¥12.50 with two decimals.
        DecimalFormat df = new DecimalFormat("0.00");
        String unitPrce = df.format(Double.valueOf(data.goodsUnivalent));
        viewHolder.item_order_subscribe_tv_price.setText("\u00a5" + unitPrce);
        //默认是数量为1的
        viewHolder.item_order_subscribe_tv_number.setText("  x 1");
        //加入获取规格，图片
        if (!TextUtils.isEmpty(data.goodsSpec))
            if (data.goodsSpec.equals("[]")) {
                // The spec line is hidden both when goodsSpec is null or empty and when it is the
                // JSON empty array "[]"; otherwise the text parsed by SpecJsonParserUtil.getSpec
                // is shown.
                viewHolder.item_order_subscribe_tv_spec.setVisibility(View.GONE);
            } else {
                viewHolder.item_order_subscribe_tv_spec.setVisibility(View.VISIBLE);
                viewHolder.item_order_subscribe_tv_spec.setText(SpecJsonParserUtil.getSpec(data.goodsSpec));
            }
        else {
            viewHolder.item_order_subscribe_tv_spec.setVisibility(View.GONE);
        }

        // When the spec yields no image (null or empty string), the goods' headPic is loaded
        // instead. Both paths request a 600x600 fit resize, crop to center and fall back to
        // img_default on error. getSpecImg is reached even when goodsSpec was empty above.
        if (SpecJsonParserUtil.getSpecImg(data.goodsSpec) == null || SpecJsonParserUtil.getSpecImg(data.goodsSpec).equals("")) {
            Glide.with(mContext).load("http://oss.shop.example/" + data.headPic + "?x-oss-process=image/resize,m_mfit,h_600,w_600").apply(new
                    RequestOptions().centerCrop().error(R.mipmap.img_default)).into(viewHolder.item_order_subscribe_iv_pic);
        } else {
            //加入规格图片
            Glide.with(mContext).load("http://oss.shop.example/" + SpecJsonParserUtil.getSpecImg(data.goodsSpec) + "?x-oss-process=image/resize,m_mfit,h_600,w_600").apply(new
                    RequestOptions().centerCrop().error(R.mipmap.img_default)).into(viewHolder.item_order_subscribe_iv_pic);
        }

        // Refund flag "0" lets the order and item states pick the label, and "1" forces the
        // refunded text; any other value changes nothing on the label.
        if (mBackOrderState.equals("0")){
            //根据订单状态设置不同显示
            if (state.equals("1")){
                // Parent states "1" and "11" hide the label for every item, whatever the item's
                // own state.
                viewHolder.itemOrderSubscribeTvState.setVisibility(View.GONE);
            }else if (state.equals("11")){
                viewHolder.itemOrderSubscribeTvState.setVisibility(View.GONE);
            }else {
                // Item orderState must be non-null here. Item state "1" shows an active button in
                // white text, "2" and "3" show inert labels in the same grey style, and any other
                // value leaves the label untouched.
                if (data.orderState.equals("1")) {
                    //可消费
                    viewHolder.itemOrderSubscribeTvState.setVisibility(View.VISIBLE);
                    viewHolder.itemOrderSubscribeTvState.setText("确认消费");
                    viewHolder.itemOrderSubscribeTvState.setTextColor(mContext.getResources().getColor(R.color.cm_white));
                    viewHolder.itemOrderSubscribeTvState.setBackground(mContext.getResources().getDrawable(R.drawable.draw_talk_biz_7));
                } else if (data.orderState.equals("0")) {
                    //0 (未支付) 1可使用(可消费) 2已使用(已消费)3已退款
                    viewHolder.itemOrderSubscribeTvState.setVisibility(View.GONE);
                } else if (data.orderState.equals("2")) {
                    viewHolder.itemOrderSubscribeTvState.setVisibility(View.VISIBLE);
                    viewHolder.itemOrderSubscribeTvState.setText("已消费");
                    viewHolder.itemOrderSubscribeTvState.setTextColor(mContext.getResources().getColor(R.color.cm_tv_black1));
                    viewHolder.itemOrderSubscribeTvState.setBackground(mContext.getResources().getDrawable(R.drawable.draw_talk_biz_8));
                } else if (data.orderState.equals("3")) {
                    viewHolder.itemOrderSubscribeTvState.setVisibility(View.VISIBLE);
                    viewHolder.itemOrderSubscribeTvState.setText("已退款");
                    viewHolder.itemOrderSubscribeTvState.setTextColor(mContext.getResources().getColor(R.color.cm_tv_black1));
                    viewHolder.itemOrderSubscribeTvState.setBackground(mContext.getResources().getDrawable(R.drawable.draw_talk_biz_8));
                }
            }

        }else if (mBackOrderState.equals("1")){
            // For refunded orders only the text and background are set; visibility stays as it
            // was.
            viewHolder.itemOrderSubscribeTvState.setText("已退款");
            viewHolder.itemOrderSubscribeTvState.setBackground(mContext.getResources().getDrawable(R.drawable.draw_talk_biz_8));
        }

        //确认消费
        viewHolder.itemOrderSubscribeTvState.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("LongLogTag")
            @Override
            public void onClick(View view) {
               Log.d(TAG, "onClick: ");
                // Only a consumable item ("1") of an order that is not refunded sends the request,
                // so the consumed and refunded labels do nothing when tapped.
                if (mBackOrderState.equals("0") && data.orderState.equals("1")){
                    userConsumeOrder(data.id,data.orderNumber);
                }

            }
        });

        // Row taps go straight to the owner without the item; operaCallBack must be set by then.
        viewHolder.item_order_subscribe_all.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("LongLogTag")
            @Override
            public void onClick(View view) {
                //子订单点击的回调
                operaCallBack.OnClick();
            }
        });

    }

    /**
     * Sends the item id and order number as the request parameters, and the response is handled
     * through HttpSubscriber. Only a true result calls operaNow and shows the success toast; false
     * shows the failure toast. No error listener is given here.
     */
    private void userConsumeOrder(String orderId, String orderNumber) {
        Map<String, String> param = new HashMap<>();
        param.put("orderNumber", orderNumber);
        param.put("id", orderId);
        APIWrapper.getInstance()
                .companyConsumeOrder(param)
                .compose(HttpSubscriber.applySchedulers(mContext))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                            @Override
                            public void success(Boolean aBoolean) {
                                // aBoolean is unboxed here, so a null result would throw.
                                if (aBoolean) {
                                    operaCallBack.operaNow();
                                    Toast.makeText(mContext, "确认消费成功", Toast.LENGTH_SHORT).show();

                                } else {
                                    Toast.makeText(mContext, "确认消费失败", Toast.LENGTH_SHORT).show();

                                }
                            }

                        }
                ));

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * ButterKnife.bind fills these fields through the matching _ViewBinding class. No unbind is
     * called here, so the fields stay set for the holder's lifetime.
     */
    class SubscribeChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_order_subscribe_tv_name)
        TextView itemOrderSubscribeTvName;
        @BindView(R.id.item_order_subscribe_tv_state)
        TextView itemOrderSubscribeTvState;

        @BindView(R.id.item_order_subscribe_iv_pic)
        ImageView item_order_subscribe_iv_pic;
        @BindView(R.id.item_order_subscribe_tv_spec)
        TextView item_order_subscribe_tv_spec;
        @BindView(R.id.item_order_subscribe_tv_number)
        TextView item_order_subscribe_tv_number;
        @BindView(R.id.item_order_subscribe_tv_price)
        TextView item_order_subscribe_tv_price;


        @BindView(R.id.item_order_subscribe_all)
        LinearLayout item_order_subscribe_all;

        public SubscribeChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Implemented by whoever owns this adapter: OnClick fires on any row tap, and operaNow fires
     * after the server confirms consumption.
     */
    public interface OrderChildRvCallBack {
        void OnClick();//点击子订单

        void operaNow();//确认消费成功后回调
    }

    public void setOperaCallBack(OrderChildRvCallBack operaCallBack) {
        this.operaCallBack = operaCallBack;
    }
}
