package com.nortafen.shop.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortafen.shop.R;
import com.nortafen.shop.me.advertising.advertisingPay.entity.QueryPaymentTypeData;

import java.util.List;

/**
 * The durations a service can be bought for, each with its price. A click hands the row's
 * QueryPaymentTypeData to the listener.
 */
public class PopListAdapter extends RecyclerView.Adapter<PopListAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<QueryPaymentTypeData> datas;
    private String type;
    private OnItemClickListener listener;

    public PopListAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * The pay type; the types whose chosen duration its screens show in days (131 on the
     * restaurant's promotion, 2, 3, 22, 102 and 122 on the ad slots) count it in days here too,
     * every other type in months.
     */
    public void setType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public void setDatas(List<QueryPaymentTypeData> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_pop_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final QueryPaymentTypeData data = datas.get(position);
        if (java.util.Arrays.asList("131", "2", "3", "22", "102", "122").contains(type)) {
            holder.time.setText(data.months + "天");
        } else {
            holder.time.setText(data.months + "个月");
        }
        holder.money.setText("¥" + data.money);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Object data);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView time;
        TextView money;

        ViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.pop_item_time);
            money = itemView.findViewById(R.id.pop_item_money);
        }
    }
}
