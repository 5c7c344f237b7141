/*
 * Renders a list of AMap search Tips, one row each, showing the Tip's name and its district joined
 * to its address. Clicking a row passes that row's Tip to the listener set through
 * setOnItemClickListener. setDatas swaps in a new list and redraws everything.
 */
package com.ixvatro.android.circle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.help.Tip;

import java.util.List;

public class PoiAdapter extends RecyclerView.Adapter<PoiAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<Tip> datas;
    private ItemClickListener mItemClickListener;

    public PoiAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setDatas(List<Tip> datas) {
        // The list reference is kept as given and not copied, so the caller's list backs the rows.
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.poi_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The Tip is final so that the click handler captures this row's Tip.
        final Tip address = datas.get(position);
        holder.homePioAddressTvTitle.setText(address.getName());
        // The district and address are joined with no separator; for example "X" and "Y" show as
        // "XY".
        holder.homePioAddressTvStreet.setText(address.getDistrict() + address.getAddress());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // receives clicks.
                mItemClickListener.onItemClick(address);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound before setDatas is called.
        return datas == null ? 0 : datas.size();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(Tip tip);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView homePioAddressTvTitle;
        TextView homePioAddressTvStreet;


        public ViewHolder(View itemView) {
            super(itemView);
            homePioAddressTvTitle = (TextView) itemView.findViewById(R.id.home_pio_address_tv_title);
            homePioAddressTvStreet = (TextView) itemView.findViewById(R.id.home_pio_address_tv_street);
        }
    }
}
