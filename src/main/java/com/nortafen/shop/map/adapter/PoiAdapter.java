/*
 * Shows a list of search tips in a RecyclerView and reports the tapped tip to one listener.
 * setDatas swaps in a new list and redraws. Each bound row shows the tip's name, its district plus
 * address, and carries a click handler for that tip.
 */
package com.nortafen.shop.map.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.help.Tip;
import com.nortafen.shop.R;

import java.util.List;

public class PoiAdapter extends RecyclerView.Adapter<PoiAdapter.ViewHolder> {

    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Held by reference and null until setDatas is called; getItemCount treats null as empty, so
     * no row is bound before a list is set.
     */
    private List<Tip> datas;

    public void setOnItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    private ItemClickListener mItemClickListener;

    public interface ItemClickListener {
        void onItemClick(Tip tip);
    }

    public PoiAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setDatas(List<Tip> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to parent itself; parent is
        // still passed so the layout's parameters apply.
        return new ViewHolder(layoutInflater.inflate(R.layout.poi_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Tip data = datas.get(position);
        holder.homePioAddressTvTitle.setText(data.getName());
        holder.homePioAddressTvStreet.setText(data.getDistrict() + data.getAddress());
        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClickListener must be called before any row is tapped, as the listener
                // is used here without a null check.
                mItemClickListener.onItemClick(data);
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.home_pio_address_tv_title)
        TextView homePioAddressTvTitle;
        @BindView(R.id.home_pio_address_tv_street)
        TextView homePioAddressTvStreet;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the two view fields through the generated binding for this holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
