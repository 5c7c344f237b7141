/*
 * Shows AMap PoiItem search results in a RecyclerView. Each row has a title, a line built from
 * city, district and snippet, and a selection icon on the row whose index equals currentPosition.
 * setData replaces the list and addData appends to it, and both redraw every row.
 * setCurrentPosition moves the icon and getCurrentData returns the item at that index. A row tap
 * goes to the listener from setOnItemClickListener with the item and its bound position, so the
 * listener must be set before rows can be tapped.
 */
package com.ixvatro.android.circle.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.ixvatro.android.circle.R;

import java.util.List;

public class GaoDeSearchResultAdapter extends RecyclerView.Adapter<GaoDeSearchResultAdapter.ViewHolder> {

    private List<PoiItem> datas;
    private Context context;
    private LayoutInflater layoutInflater;
    private OnItemClickListener mListener;
    /**
     * Starts at 0, so the first row shows the selection icon until setCurrentPosition is called.
     */
    private int currentPosition = 0;
    public GaoDeSearchResultAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<PoiItem> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
    /**
     * Appends into the list given to setData, so that list must accept addAll. If setData was
     * never called, the new items are not kept but a full refresh still runs.
     */
    public void addData(List<PoiItem> pois) {
        if (datas != null){

            datas.addAll(pois);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GaoDeSearchResultAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GaoDeSearchResultAdapter.ViewHolder(layoutInflater.inflate(R.layout.item_map_select_poi, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GaoDeSearchResultAdapter.ViewHolder holder, final int position) {

        final PoiItem data = datas.get(position);
        holder.tvTitle.setText(data.getTitle());
        // The three parts are joined with no separator between them.
        holder.tvContent.setText(data.getCityName() + data.getAdName() + data.getSnippet());
        // the reverse-geocoded entry at the top shows its title only
        if (position == 0 && data.getPoiId().equals("regeo")) {
            holder.tvContent.setVisibility(View.GONE);
        }else {
            holder.tvContent.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bound position is captured when the row is bound, and mListener is called
                // with no null check.
                mListener.onItemClick(v,data,position);
            }
        });
        // Rows are rebound whenever setCurrentPosition runs, so only the row at currentPosition
        // keeps the icon visible.
        if (position == currentPosition){
            holder.selectedIcon.setVisibility(View.VISIBLE);
        }else {
            holder.selectedIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }
    public interface OnItemClickListener {
        void onItemClick(View view, PoiItem poiItem, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle,tvContent;
        ImageView selectedIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_map_title);
            tvContent = itemView.findViewById(R.id.tv_map_content);
            selectedIcon = itemView.findViewById(R.id.selected_icon);
        }
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        this.notifyDataSetChanged();
    }

    public PoiItem getCurrentData(){
        // Requires setData to have been called and currentPosition to be within the list's range.
        return datas.get(currentPosition);
    }
    
}
