/*
 * Shows seven fixed weekday labels, each with a checkbox, and keeps each label's selection in its
 * WeekTime entry. The constructor builds the list. onBindViewHolder copies each label and flag
 * into a row, and a tap on the row flips the checkbox and writes the new state back. getSelectData
 * then reads the flags to build one string of the chosen labels, in list order.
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
import com.nortafen.shop.bean.WeekTime;

import java.util.ArrayList;
import java.util.List;

public class WeekAdapter extends RecyclerView.Adapter<WeekAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<WeekTime> datas;
    private onClickListener listener;

    public WeekAdapter(Context context){
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        setDatas();
    }

    /**
     * Appends the time of each selected entry plus three spaces, in list order. For example, with
     * the first and third entries selected the result is "first   third   ". With nothing selected
     * it returns an empty string.
     */
    public String getSelectData(){
        String data = "";
        for(WeekTime week:datas){
            if(week.isSelect){
                data = data + week.time + "   ";
            }
        }
        return data;
    }

    public void setOnClickListener(onClickListener listener){
        this.listener = listener;
    }

    private void setDatas(){
        datas = new ArrayList<>();
        datas.add(new WeekTime("周一"));
        datas.add(new WeekTime("周二"));
        datas.add(new WeekTime("周三"));
        datas.add(new WeekTime("周四"));
        datas.add(new WeekTime("周五"));
        datas.add(new WeekTime("周六"));
        datas.add(new WeekTime("周日"));
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        return new ViewHolder(layoutInflater.inflate(R.layout.item_week_time,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        viewHolder.txt.setText(datas.get(position).time);
        viewHolder.checkBox.setChecked(datas.get(position).isSelect);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box is toggled first and then read back, so the stored flag matches what the
                // row shows.
                viewHolder.checkBox.setChecked(!viewHolder.checkBox.isChecked());
                datas.get(position).isSelect = viewHolder.checkBox.isChecked();
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null?0:datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt)
        TextView txt;
        @BindView(R.id.part_check)
        AppCompatCheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface onClickListener{
        void onClick(String time,int type);
    }
}
