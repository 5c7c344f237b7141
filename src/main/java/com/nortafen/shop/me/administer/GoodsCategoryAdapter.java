/*
 * Shows goods types as text rows and reports the tapped type and its position to one optional
 * listener. setDatas swaps in a new list and redraws every row. Until a list is set, or when it is
 * null, the adapter shows no rows.
 */
package com.nortafen.shop.me.administer;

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
import com.nortafen.shop.me.shop.lv.entity.MeShopLvData;

import java.util.List;

public class GoodsCategoryAdapter extends RecyclerView.Adapter<GoodsCategoryAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Assigned in setDatas without copying, so the adapter reads whatever list the caller passed.
     */
    private List<MeShopLvData> datas;
    private onClickListener listener;

    public GoodsCategoryAdapter(Context context){
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setDatas(List<MeShopLvData> datas){
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnClickListener(onClickListener listener){
        this.listener = listener;
    }

    @Override
    public @NonNull ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_goods_category,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        MeShopLvData data = datas.get(i);
        viewHolder.txt.setText(data.typeName);
        // The handler is replaced on every bind, so a recycled row reports the type it now shows.
        // A tap with no listener set does nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onClick(data,i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas==null?0:datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.txt)
        TextView txt;

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public interface onClickListener{
        /**
         * i is the adapter position captured when the row was bound.
         */
        void onClick(MeShopLvData data, int i);
    }

}
