/*
 * Displays a ranking from a list of RankList entries. Each row shows a position number, a circular
 * avatar, the business name and the total bonus. setDatas swaps in the caller's list and redraws
 * it, and there is no way to append.
 */
package com.nortafen.shop.invite;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.foodbeverages.model.RankList;

import java.util.List;

public class InviteRankAdapter extends RecyclerView.Adapter<InviteRankAdapter.ViewHolder> {
    private List<RankList> datas;
    private LayoutInflater layoutInflater;
    private Context context;
    public InviteRankAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setDatas(List<RankList> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InviteRankAdapter.ViewHolder(layoutInflater.inflate(R.layout.item_rank_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InviteRankAdapter.ViewHolder holder, int position) {
        RankList rankList = datas.get(position);
        // Ints are added before the string is joined, so position 0 shows "4" and position 1 shows
        // "5", not "40" or "41".
        holder.index.setText(4+position+"");
        holder.name.setText(rankList.bussName);
        // circleCrop makes the avatar round, and a failed load falls back to the default head
        // portrait.
        Glide.with(context).load("http://img.shop-assets.example/" + rankList.headPic).
                apply(new RequestOptions().error(R.mipmap.head_portrait_default).circleCrop()).into(holder.header);
        holder.money.setText(rankList.totalBonus);
    }

    @Override
    public int getItemCount() {
        // Zero until setDatas supplies a non-null list.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.index)
        TextView index;
        @BindView(R.id.header)
        ImageView header;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.money)
        TextView money;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
