/*
 * Shows TogetherOrder records in a RecyclerView, one row each, filling the images, the user's
 * name, counts and amounts when a row is bound. Each row also wires three actions. Tapping the
 * phone icon offers the record's numbers and dials the chosen one. A long press asks for
 * confirmation and then asks the server to remove the order, deleting the row only when the reply
 * reports success. A plain tap is passed to the registered onClickListener. The list must be
 * supplied with setDatas before addDatas is called.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDialogUtil;
import com.ixvatro.android.utils.BCToolsUtil;
import com.ixvatro.android.widget.circleImageView.CircleImageView;
import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.bumptech.glide.Glide;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.foodbeverages.model.TogetherOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TogetherOrderAdapter extends RecyclerView.Adapter<TogetherOrderAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * The caller's list itself, not a copy: addDatas appends to it and a successful delete removes
     * from it, so the caller sees those changes.
     */
    private List<TogetherOrder> datas;
    private onClickListener listener;

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    public TogetherOrderAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setDatas(List<TogetherOrder> datas) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    /**
     * Requires datas to be non-null. The inserted range starts at the old size: 10 existing rows
     * plus 5 new ones notifies positions 10 to 14. The notification is sent just before the items
     * are appended.
     */
    public void addDatas(List<TogetherOrder> list) {
        notifyItemRangeInserted(datas.size(), list.size());
        datas.addAll(list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_together_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final TogetherOrder data = datas.get(position);
        // A null togetherbuyHeadPic clears the image instead of loading a picture.
        if (data.togetherbuyHeadPic != null) {
            // Image paths are relative and are appended to a fixed base address.
            Glide.with(context).load("http://img.example/" + data.togetherbuyHeadPic).into(holder.img);
        } else {
            Glide.with(context).load((String) null).into(holder.img);
        }
        Glide.with(context).load("http://img.example/" + data.headPic).into(holder.userHeader);
        holder.userName.setText(data.nickName);
        holder.itemHomeOrderIvTell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // account may hold several numbers separated by commas, and each becomes one
                // dialog choice, so two numbers give a two-item list. An empty or null account
                // makes the icon do nothing.
                if (TextUtils.isEmpty(data.account))
                    return;
                final String[] phones = data.account.split(",");
                BCDialogUtil.getDialogItem(context, R.color.cm_wait_color, "", phones, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index of the chosen item in phones; the cast requires the
                        // adapter's context to be an Activity.
                        BCToolsUtil.call((Activity) context, phones[which]);
                    }
                });
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new AlertDialog.Builder(context).setTitle("提示").setMessage("确认删除订单？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // position is the one captured when this row was bound, not looked up at
                        // click time.
                        removeOrderCompanyStatus(data.orderNumber, position);
                    }
                }).setNegativeButton("取消", null).create().show();
                // Returning true consumes the long press, so the plain click listener below does
                // not also fire.
                return true;
            }
        });
        holder.name.setText(data.togetherbuyName);
        holder.monthSale.setText("月售" + data.monthSales);
        holder.price.setText("¥" + data.goodsAllMoney);
        holder.income.setText("¥" + data.bussGetMoney);
        holder.count.setText("X" + data.togetherbuyCount);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(data, position);
                }
            }
        });
    }

    private void removeOrderCompanyStatus(String orderNumber, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        // Sends only the order number. The reply is handled on the schedulers set by
        // applySchedulers, and the local list changes only after a success status.
        APIWrapperNew.getInstance().removeOrderCompanyStatus(map).compose(HttpSubscriber.<BaseData>applySchedulers()).subscribe(new HttpSubscriber<BaseData>(new HttpSuccessListener<BaseData>() {
            @Override
            public void success(BaseData baseData) {
                if (baseData.status.equals("success")) {
                    Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                    // For example, deleting row 2 of 5 leaves 4 rows, and positions 2 and 3 are
                    // then rebound.
                    datas.remove(position);
                    notifyItemRemoved(position);
                    // rebind the following items so their captured positions stay current
                    notifyItemRangeChanged(position, datas.size() - position);
                } else {
                    Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setDatas.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        RoundedImageView img;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.month_sale)
        TextView monthSale;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.income)
        TextView income;
        @BindView(R.id.user_header)
        CircleImageView userHeader;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.item_home_order_iv_tell)
        ImageView itemHomeOrderIvTell;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped record and its bind-time position.
     */
    public interface onClickListener {
        void onClick(TogetherOrder togetherOrder, int position);
    }

}
