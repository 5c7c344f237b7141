/*
 * A RecyclerView adapter that lists cash-back goods in one of two modes chosen at construction. In
 * type 0 each row shows a selection marker, and the selected row is tracked by position. Otherwise
 * each row shows a take-down button that asks for confirmation and calls the server, then removes
 * the row and posts an EventBus event. Callers set the list with setDatas, append pages with
 * addDatas, and read the current choice with getSelectData. Row clicks move the selection and are
 * passed to an optional ItemClickListener.
 */
package com.nortafen.shop.me.cashBack;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CashBackNewAdapter extends RecyclerView.Adapter<CashBackNewAdapter.ViewHolder> {

    private Context mContext;
    private List<CashBackGoods> datas;
    private LayoutInflater layoutInflater;

    private ItemClickListener mItemClickListener;

    /**
     * Index of the row whose marker is shown as selected. It starts at the first row and returns
     * there on every setDatas.
     */
    private int selectPosition = 0;
    /**
     * Display mode: 0 shows the select marker and hides the take-down button, and any other value
     * does the reverse.
     */
    private int type = 0;

    public CashBackNewAdapter(Context context, int type) {
        this.mContext = context;
        this.type = type;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(CashBackGoods data, int position);
    }

    /**
     * The adapter keeps the caller's list itself rather than a copy, so addDatas and delete later
     * change that same list.
     */
    public void setDatas(List<CashBackGoods> list) {
        datas = list;
        selectPosition = 0;
        notifyDataSetChanged();
    }

    /**
     * When setDatas has never been called the appended rows are dropped, because there is no list
     * to add them to.
     */
    public void addDatas(List<CashBackGoods> list) {
        if (datas != null) {
            notifyItemRangeInserted(datas.size(), list.size());
            datas.addAll(list);
        }
    }

    /**
     * Returns the row at selectPosition, or null when there is no list or it is empty. A fresh
     * list always selects index 0 first.
     */
    public CashBackGoods getSelectData() {
        if (datas != null && datas.size() > 0) {
            return datas.get(selectPosition);
        }
        return null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_cash_back_goods_new, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final CashBackGoods data = datas.get(position);
        // The selected flag is set on both branches because recycled holders keep the state from
        // their previous row.
        if (position == selectPosition) {
            holder.selectImg.setSelected(true);
        } else {
            holder.selectImg.setSelected(false);
        }

        // The placeholder shows while loading, and the image is center-cropped and decoded at
        // 300x300 pixels. The URL also asks the image service for a 600x600 resize.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.img_default);
        options.centerCrop();
        options.override(300, 300);

        Glide.with(mContext)
                .load("http://oss.cdn.example/" + data.headPic + "?x-oss-process=image/resize,m_mfit,h_600,w_600")
                .apply(options)
                .into(holder.goodsImg);
        holder.goodsTxt.setText(data.name);
        // tsdPrice is shown as-is only when it is non-empty and not "0". Otherwise price is
        // formatted to two decimals, e.g. price 12.5 with unit "kg" gives "¥12.50/kg".
        if (data.tsdPrice != null && !TextUtils.isEmpty(data.tsdPrice)) {
            if (data.tsdPrice.equals("0")) {
                holder.goodsPrice.setText("¥" + new DecimalFormat("0.00").format(data.price) + "/" + data.unit);
            } else {
                holder.goodsPrice.setText("优选商城价¥" + data.tsdPrice + "/" + data.unit);
            }
        } else {
            holder.goodsPrice.setText("¥" + new DecimalFormat("0.00").format(data.price) + "/" + data.unit);
        }

        // The listener keeps the position from bind time. A click moves the selection there and
        // redraws every row so the old marker clears, then tells the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition = position;
                notifyDataSetChanged();
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(data, position);
                }
            }
        });

        if (type == 0) {
            holder.selectImg.setVisibility(View.VISIBLE);
            holder.pushOff.setVisibility(View.GONE);
        } else {
            holder.selectImg.setVisibility(View.GONE);
            holder.pushOff.setVisibility(View.VISIBLE);
        }

        // Confirming the dialog deletes this row's pId at its bound position. Dismissing it does
        // nothing, since no negative listener is given.
        holder.pushOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BCDialogUtil.showDialog(mContext, "提示", "确定要下架该商品?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delete(data.pId, position);
                    }
                }, null);
            }
        });
    }

    /**
     * Asks the server to take down the goods with this pId. Only a reply of 1 changes the list: it
     * shows a toast, removes the row if the position is still in range, animates the removal, and
     * posts 1 on the default EventBus.
     */
    private void delete(String pId, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("pId", pId);
        APIWrapper.getInstance().deleteEarnCategoryGoods(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<Integer>(new HttpSuccessListener<Integer>() {

                    @Override
                    public void success(Integer integer) {
                        if (integer == 1) {
                            Toast.makeText(mContext, "下架成功", Toast.LENGTH_SHORT).show();
                            if (datas != null && position < datas.size()) {
                                datas.remove(position);
                            }
                            notifyItemRemoved(position);
                            // rebind the following items so their click handlers get the shifted positions
                            notifyItemRangeChanged(position, getItemCount() - position);
                            EventBus.getDefault().post(1);
                        }
                    }
                }));
    }

    @Override
    public int getItemCount() {
        // A list that has not been set counts as zero rows, so the RecyclerView shows nothing
        // until setDatas runs.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_img)
        ImageView goodsImg;
        @BindView(R.id.goods_txt)
        TextView goodsTxt;
        @BindView(R.id.goods_price)
        TextView goodsPrice;
        @BindView(R.id.select_img)
        ImageView selectImg;
        @BindView(R.id.pushOff)
        TextView pushOff;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
