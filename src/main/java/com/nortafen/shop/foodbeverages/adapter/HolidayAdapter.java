/*
 * Lists holidays as rows with a label and a check box, and the user may tick any number of them.
 * setDatas supplies the list and redraws it. Each bind sets the check box from the Holiday's
 * isSelect, and a row click flips the box and writes the new state back. That way getSelectData
 * and getSelectDataIDs read the selection straight from the same Holiday objects.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortafen.shop.R;
import com.nortafen.shop.bean.Holiday;

import java.util.List;

public class HolidayAdapter extends RecyclerView.Adapter<HolidayAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<Holiday> datas;
    private onClickListener listener;

    public HolidayAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Appends the name of each selected holiday followed by three spaces, so selected "A" and "B"
     * give "A   B   " with trailing spaces. setDatas must have run first, since datas is read
     * directly.
     */
    public String getSelectData() {
        String str = "";
        for (Holiday day : datas) {
            if (day.isSelect) {
                str += day.name + "   ";
            }
        }
        return str;
    }



    /**
     * Joins the id of every selected row with commas and no trailing comma, so ids 3, 5 and 7 give
     * "3,5,7". No selection gives "".
     */
    public String getSelectDataIDs() {
        String str = "";

        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isSelect) {
                str += (str.isEmpty() ? "" : ",") + datas.get(i).id;
            }
        }


        return str;
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }



    public void setDatas(List<Holiday> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_week_time, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        Holiday data = datas.get(position);

        // The first row shows only its name. Every later row adds its range, so startDate s and
        // endDate e give name(s - e).
        if (position == 0) {
            holder.txt.setText(data.name);
        } else {
            holder.txt.setText(data.name + "(" + data.startDate + " - " + data.endDate + ")");
        }

        holder.checkBox.setChecked(datas.get(position).isSelect);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                // Storing the new state in the model keeps it across view recycling and makes it
                // visible to the selection getters.
                datas.get(position).isSelect = holder.checkBox.isChecked();
            }
        });

    }

    @Override
    public int getItemCount() {
        // Zero while no list is set, so the adapter can be attached before setDatas.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt)
        TextView txt;
        @BindView(R.id.part_check)
        AppCompatCheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }

    public interface onClickListener {
        void onClick(String date, int datas);
    }
}
