/*
 * Edits a list of time ranges that starts with one empty row. Clicking a row's start or end text
 * hands the row and its current index to the listener. setStartTime and setEndTime store a time at
 * an index and redraw that row. addItem appends a new empty row only when every row has both
 * times, the reduce icon removes its row, and getSelectData reads all ranges out as one string.
 */
package com.nortafen.shop.foodbeverages.adapter;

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
import com.nortafen.shop.bean.ConsumeTime;

import java.util.ArrayList;
import java.util.List;

public class PartConsumeAdapter extends RecyclerView.Adapter<PartConsumeAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<ConsumeTime> datas;
    private onClickListener listener;

    /**
     * Joins every row as start-end plus a space, so 08:00-10:00 and 12:00-14:00 give "08:00-10:00
     * 12:00-14:00 ". A single row missing either time makes the whole result "", even if the rows
     * before it were complete.
     */
    public String getSelectData() {
        String str = "";
        for (int i = 0; i < datas.size(); i++) {

            if (datas.get(i).startTime == null || datas.get(i).endTime == null) {
                return "";
            }
            str += datas.get(i).startTime + "-" + datas.get(i).endTime + " ";
        }
        return str;
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    public PartConsumeAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        initData();
    }

    /**
     * index must be a current row index. notifyItemChanged rebinds only that row, so its text
     * shows the new time.
     */
    public void setStartTime(String time, int index) {
        datas.get(index).startTime = time;
        notifyItemChanged(index);
    }

    public void setEndTime(String time, int index) {
        datas.get(index).endTime = time;
        notifyItemChanged(index);
    }

    /**
     * Starts with one empty ConsumeTime so there is a row to fill in right away.
     */
    private void initData() {
        datas = new ArrayList<>();
        datas.add(new ConsumeTime());
    }

    /**
     * Any row still missing a time shows a toast and adds nothing. Otherwise the new empty row
     * goes last and only its index, size - 1, is announced.
     */
    public void addItem() {
        if (datas != null) {
            for (ConsumeTime data : datas) {
                if (data.startTime == null || data.endTime == null) {
                    Toast.makeText(context, "有待设置时间", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            datas.add(new ConsumeTime());
            notifyItemInserted(datas.size() - 1);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_consume_time, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final ConsumeTime data = datas.get(position);

        holder.startTime.setText(data.startTime);
        holder.endTime.setText(data.endTime);
        holder.reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the bound position goes stale once earlier rows are removed
                int index = holder.getAdapterPosition();
                // NO_POSITION comes back while the holder is not tied to a row, for example during
                // a removal, so the click is ignored.
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                datas.remove(index);
                notifyItemRemoved(index);
            }
        });
        holder.startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                // The listener is optional. With none set, taps on the time fields do nothing.
                if (listener != null && index != RecyclerView.NO_POSITION) {
                    listener.setStartTime(data, index);
                }
            }
        });

        holder.endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (listener != null && index != RecyclerView.NO_POSITION) {
                    listener.setEndTime(data, index);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Zero only if datas is null. The constructor always sets datas, so the list starts at one
        // row.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.reduce)
        ImageView reduce;
        @BindView(R.id.start_time)
        TextView startTime;
        @BindView(R.id.end_time)
        TextView endTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onClickListener {
        void setStartTime(ConsumeTime data, int position);

        void setEndTime(ConsumeTime data, int position);
    }
}
