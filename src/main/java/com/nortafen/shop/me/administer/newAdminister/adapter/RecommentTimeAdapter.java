/*
 * Lists RedPacketTime options as rows showing a duration, a price and a struck-through original
 * price, and passes the tapped option to an onItemClickListener. setDatas only stores the list.
 * Each bind reads the item at its position for the texts and the click.
 */
package com.nortafen.shop.me.administer.newAdminister.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortafen.shop.R;
import com.nortafen.shop.me.redPacket.entity.RedPacketTime;

import java.util.List;

public class RecommentTimeAdapter extends RecyclerView.Adapter<RecommentTimeAdapter.ViewHolder> {

    private Context context;
    private onItemClickListener listener;
    private List<RedPacketTime> datas;
    private LayoutInflater layoutInflater;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public RecommentTimeAdapter(Context context) {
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
        // For example, months 3, oldMoney 99 and money 59 show 3天, 原价:99元 and 59元.
        viewHolder.day.setText(datas.get(i).months + "天");
        viewHolder.originMoney.setText("原价:" + datas.get(i).oldMoney + "元");
        // The strike-through flag is OR'd onto the current paint flags, which keeps any others.
        // Setting it again on a recycled row changes nothing.
        viewHolder.originMoney.setPaintFlags(viewHolder.originMoney.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.money.setText(datas.get(i).money + "元");
        // Set on every bind so a recycled row reports its current item. The listener must be set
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

    public void setDatas(List<RedPacketTime> datas) {
        this.datas = datas;
    }

    public interface onItemClickListener {
        void OnClick(RedPacketTime bean);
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
