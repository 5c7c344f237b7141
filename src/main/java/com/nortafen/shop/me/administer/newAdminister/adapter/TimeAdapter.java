/*
 * Lists plain strings as day rows and hands the tapped string to an onItemClickListener. It
 * inflates the same item_recomment_time layout as RecommentTimeAdapter but hides both price views,
 * so only the day text shows. setDatas only stores the list.
 */
package com.nortafen.shop.me.administer.newAdminister.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortafen.shop.R;

import java.util.List;

public class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.ViewHolder> {

    private Context context;
    private onItemClickListener listener;
    private List<String> datas;
    private LayoutInflater layoutInflater;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public TimeAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_recomment_time, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // Each string gets 天 appended, so "7" shows 7天.
        viewHolder.day.setText(datas.get(i) + "天");
        // Both price views are hidden on every bind, since the shared layout contains them.
        viewHolder.money.setVisibility(View.GONE);
        viewHolder.originMoney.setVisibility(View.GONE);
        // Set on every bind so a recycled row reports its current string. The listener must be set
        // before a row is clicked.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnClick(datas.get(i));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return datas == null ? 0 : datas.size();
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
    }

    public interface onItemClickListener {
        void OnClick(String bean);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.day)
        TextView day;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.origin_money)
        TextView originMoney;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
