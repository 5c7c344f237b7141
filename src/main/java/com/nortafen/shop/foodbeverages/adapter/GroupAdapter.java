/*
 * Shows GroupBean.GroupInfo offers page by page, one item_group_manager card each, and forwards
 * three per-row buttons to the listener. The screen loads the first page with setDatas and appends
 * later pages with addDatas. After the server has switched an offer on or off sale, the screen
 * calls updateItem, which drops that row because the list holds only one status.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.GroupBean;

import java.util.List;

/**
 * The shop's group-buy offers of one status (1 on sale, 2 off sale). Each row has three actions
 * for the listener: edit the goods, edit the offer and put it on or off sale.
 */
public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<GroupBean.GroupInfo> datas;
    private onClickListener listener;

    public GroupAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list is held by reference, so addDatas and updateItem later change the caller's list in
     * place.
     */
    public void setDatas(List<GroupBean.GroupInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Appends a later page; before any setDatas the page becomes the list.
     */
    public void addDatas(List<GroupBean.GroupInfo> list) {
        // With no list yet, the first page is taken as is and becomes the list that later pages
        // are appended to.
        if (datas == null) {
            setDatas(list);
            return;
        }
        // Example: 20 rows are shown and a page of 10 arrives. start is 20, so rows 20 to 29 are
        // announced as inserted and only the new cards are bound.
        int start = datas.size();
        datas.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Called after the server switched the offer at position on or off sale. The offer now has
     * the other status, so it leaves this list, which shows one status only.
     */
    public void updateItem(int position) {
        // Positions that are stale or negative are ignored, such as the -1 that getAdapterPosition
        // gives for a row no longer in the adapter.
        if (datas == null || position < 0 || position >= datas.size()) return;
        GroupBean.GroupInfo info = datas.get(position);
        // The status on the object itself is flipped, 1 to 2 and any other value to 1, so anything
        // else holding this GroupInfo sees the new status after the row leaves the list.
        info.status = info.status == 1 ? 2 : 1;
        datas.remove(position);
        notifyItemRemoved(position);
        // The rows after the removed one move up by one and must be rebound. Example: with 10
        // rows, removing position 3 leaves 9, and rows 3 to 8 are refreshed.
        notifyItemRangeChanged(position, datas.size() - position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_group_manager, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final GroupBean.GroupInfo data = datas.get(position);
        Glide.with(context).load("http://oss.example/" + data.headPic)
                .apply(new RequestOptions().error(R.mipmap.img_default).centerCrop()).into(holder.img);
        holder.name.setText(data.name);
        holder.price.setText("¥" + data.togetherbuyMoney);
        holder.realPrice.setText("门市价¥" + data.realPrice);
        holder.userNum.setText(data.userNum);
        holder.monthSales.setText("月售" + data.monthSales);
        // The button label follows status at bind time: 1 gives one label and any other value
        // gives the other, the same split that updateItem flips.
        holder.down.setText(data.status == 1 ? "下架" : "上架");
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before any row is tapped. The position is taken at tap
                // time, so the index later passed to updateItem is current.
                listener.edit(data, holder.getAdapterPosition());
            }
        });
        holder.editInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.editInfo(data, holder.getAdapterPosition());
            }
        });
        holder.down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.down(data, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public interface onClickListener {
        //编辑商品
        void edit(GroupBean.GroupInfo info, int position);

        //编辑团购信息
        void editInfo(GroupBean.GroupInfo info, int position);

        //上下架
        void down(GroupBean.GroupInfo info, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;
        TextView price;
        TextView realPrice;
        TextView userNum;
        TextView monthSales;
        TextView edit;
        TextView editInfo;
        TextView down;

        ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.item_group_img);
            name = itemView.findViewById(R.id.item_group_name);
            price = itemView.findViewById(R.id.item_group_price);
            realPrice = itemView.findViewById(R.id.item_group_real_price);
            userNum = itemView.findViewById(R.id.item_group_user_num);
            monthSales = itemView.findViewById(R.id.item_group_month_sales);
            edit = itemView.findViewById(R.id.item_group_edit);
            editInfo = itemView.findViewById(R.id.item_group_edit_info);
            down = itemView.findViewById(R.id.item_group_down);
        }
    }
}
