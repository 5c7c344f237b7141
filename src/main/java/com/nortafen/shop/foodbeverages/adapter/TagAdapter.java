/*
 * Lists shop tags as selectable text views and keeps each tag's selection in its own isSelect
 * string, where "1" means selected and any other value means not selected. A click deselects a
 * selected tag, or selects an unselected one only while fewer than maxCount tags are selected, and
 * then redraws the whole list. When the limit is already reached, it shows a toast that includes
 * maxCount instead.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortafen.shop.R;
import com.nortafen.shop.bean.ShopTag;

import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<ShopTag.BussTag> datas;
    /**
     * Sets the upper bound on selected tags; the constructor always overwrites this default of 1.
     */
    private int maxCount = 1;

    public TagAdapter(Context context, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setDatas(List<ShopTag.BussTag> datas) {
        // The list is kept by reference, so click handling writes the selection flags into the
        // caller's objects.
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_buss_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final ShopTag.BussTag data = datas.get(position);
        holder.tagTxt.setText(data.tagName);
        // The selected state is set on every bind, because a recycled view may still carry the
        // state of a previous tag.
        if (data.isSelect.equals("1")){
            holder.tagTxt.setSelected(true);
        }else {
            holder.tagTxt.setSelected(false);
        }
        holder.tagTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.isSelect.equals("1")){
                    data.isSelect = "0";
                    notifyDataSetChanged();
                }else {
                    // Counts the selected tags across the whole list on each click. Example: with
                    // maxCount 2 and two tags already at "1", a click on a third tag shows the
                    // toast and leaves that tag unselected.
                    int currentCount = 0;
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).isSelect.equals("1")){
                            currentCount = currentCount + 1;
                        }
                    }
                    if (currentCount < maxCount){
                        data.isSelect = "1";
                        notifyDataSetChanged();
                    }else {
                        Toast.makeText(context, "至多选" + maxCount + "个", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tag_txt)
        TextView tagTxt;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
