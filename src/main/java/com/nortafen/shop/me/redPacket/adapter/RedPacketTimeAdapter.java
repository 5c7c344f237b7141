/*
 * Offers a list of promotion durations to choose from. Each row shows the number of days, the
 * original price struck through and the promotion price, and the selected row's image is marked.
 * checkedPosition starts at 0, and a tap on a row sets it and redraws all rows. getSelectData
 * returns the entry at that index.
 */
package com.nortafen.shop.me.redPacket.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortafen.shop.R;
import com.nortafen.shop.me.redPacket.entity.RedPacketTime;

import java.util.List;

public class RedPacketTimeAdapter extends RecyclerView.Adapter<RedPacketTimeAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<RedPacketTime> datas;
    /**
     * Index of the chosen row. Unlike in the goods adapter, setDatas does not reset it.
     */
    private int checkedPosition = 0;

    public RedPacketTimeAdapter(Context mContext) {
        this.context = mContext;
        layoutInflater = LayoutInflater.from(context);
    }

    public RedPacketTime getSelectData() {
        // Needs a non-null list longer than checkedPosition. There is no null or empty check here,
        // so those cases throw.
        return datas.get(checkedPosition);
    }

    public void setDatas(List<RedPacketTime> data) {
        // Stores the caller's list directly and keeps the earlier checkedPosition, so the new list
        // must still contain that index for getSelectData.
        this.datas = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RedPacketTimeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RedPacketTimeAdapter.ViewHolder(layoutInflater.inflate(R.layout.item_red_packet_time, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        RedPacketTime redPacketTime = datas.get(position);
        if (position == checkedPosition) {
            holder.img.setSelected(true);
        } else {
            holder.img.setSelected(false);
        }
        // For example, months 30, oldMoney 50 and money 30 show as "30天", "原价:50元" and "推广价:30元".
        holder.day.setText(redPacketTime.months + "天");
        holder.originMoney.setText("原价:" + redPacketTime.oldMoney + "元");
        holder.nowMoney.setText("推广价:" + redPacketTime.money + "元");
        // ORs the strike-through flag into the existing paint flags, so other flags are kept.
        // Repeating it on every bind changes nothing, because OR is idempotent.
        holder.originMoney.setPaintFlags(holder.originMoney.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the position captured at bind time, then rebinds all rows so only the
                // newly checked row's image is selected.
                checkedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.day)
        TextView day;
        @BindView(R.id.origin_money)
        TextView originMoney;
        @BindView(R.id.now_money)
        TextView nowMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
