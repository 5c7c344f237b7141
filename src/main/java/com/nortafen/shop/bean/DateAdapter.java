/*
 * RecyclerView adapter over a list of ConsumeTime ranges, where each row shows start and end text
 * and a remove icon. A tap on either time goes to the registered listener with the row object and
 * its current position. setStartTime and setEndTime edit a row in place and redraw only that row.
 * The remove icon deletes its row directly. addItem appends a blank row only when every existing
 * row has both times, and getSelectData joins the finished ranges into one string.
 */
package com.nortafen.shop.bean;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortafen.shop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 消费时间列表
 */

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.ViewHolder> {

    private List<ConsumeTime> datas;
    private onClickListener listener;
    private Context context;
    private LayoutInflater layoutInflater;

    /**
     * For two ranges this gives e.g. "09:00-11:00     14:00-16:00     ", with five spaces after
     * every range including the last. If any row lacks a time, the whole result is "". datas must
     * already exist, because its size is read without a null check.
     */
    public String getSelectData() {
        String str = "";
        for (int i = 0; i < datas.size(); i++) {
            if(datas.get(i).startTime == null || datas.get(i).endTime == null) {
                return "";
            }else {
                str += (datas.get(i).startTime + "-" + datas.get(i).endTime + "     ");
            }
        }
        return str;
    }

    public DateAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list is kept by reference, so rows that addItem or the remove icon add or delete also
     * change the caller's list.
     */
    public void setDatas(List<ConsumeTime> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * index must be a valid row position; only that row is redrawn.
     */
    public void setStartTime(String startTime, int index) {
        datas.get(index).startTime = startTime;
        notifyItemChanged(index);
    }

    public void setEndTime(String endTime, int index) {
        datas.get(index).endTime = endTime;
        notifyItemChanged(index);
    }

    /**
     * While any row is missing a start or end time, this shows a toast and adds nothing. With no
     * list yet, it creates one holding a single blank row.
     */
    public void addItem() {
        if(datas != null) {
            for (ConsumeTime timeInfo : datas) {
                if(timeInfo.startTime == null || timeInfo.endTime == null) {
                    Toast.makeText(context, "有待设置时间", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            datas.add(new ConsumeTime());
            // The new row goes at the end, so its position is size - 1; added to two rows, it is
            // inserted at position 2.
            notifyItemInserted(datas.size() - 1);
        }else {
            datas = new ArrayList<>();
            datas.add(new ConsumeTime());
            notifyItemInserted(datas.size() - 1);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_date_time, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // data is fixed for this bind, while click handlers read the position from the holder at
        // tap time.
        final ConsumeTime data = datas.get(position);

        holder.startTime.setText(data.startTime);
        holder.endTime.setText(data.endTime);

        // 删除条目后不会重新绑定，点击时取当前位置
        holder.startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                // NO_POSITION means the row is no longer in the adapter's data, so the tap is
                // ignored.
                if(current == RecyclerView.NO_POSITION)
                    return;
                if(listener != null)
                    listener.setStartTime(data, current);
            }
        });

        holder.endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                if(current == RecyclerView.NO_POSITION)
                    return;
                if(listener != null)
                    listener.setEndTime(data, current);
            }
        });

        holder.reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                if(current == RecyclerView.NO_POSITION)
                    return;
                // The list is changed before the notify call, so getItemCount already matches when
                // RecyclerView asks.
                datas.remove(current);
                notifyItemRemoved(current);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows, so the adapter can be attached before setDatas is called.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.start_time)      TextView startTime;
        @BindView(R.id.end_time)        TextView endTime;
        @BindView(R.id.reduce)          ImageView reduce;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives taps on a row's time fields; the adapter itself changes nothing for these taps.
     */
    public interface onClickListener {
        void setStartTime(ConsumeTime data, int position);
        void setEndTime(ConsumeTime data, int position);
    }

}
