/*
 * Shows tag categories. Each row gives the category name, a note built from its nums limit, and a
 * nested list of the category's tags, which is handed to a TagAdapter along with nums. getSelect
 * walks every category's bussTagList and joins the ids of the tags whose isSelect equals "1".
 */
package com.nortafen.shop.foodbeverages.adapter;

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
import com.nortafen.shop.bean.ShopTag;
import com.nortafen.shop.utils.FlowLayoutManager;

import java.util.List;

public class ShopTagAdapter extends RecyclerView.Adapter<ShopTagAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;

    public ShopTagAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    private List<ShopTag> datas;

    public void setDatas(List<ShopTag> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Ids are joined with commas in list order, with no leading or trailing comma. For example,
     * selected ids 4 and 9 in one category and 2 in the next give "4,9,2". With none selected, the
     * result is an empty string. setDatas must have supplied a list first.
     */
    public String getSelect() {
        String ids = "";
        for (int i = 0; i < datas.size(); i++) {
            for (int j = 0; j < datas.get(i).bussTagList.size(); j++) {
                if (datas.get(i).bussTagList.get(j).isSelect.equals("1")) {
                    if (ids.equals("")) {
                        ids = datas.get(i).bussTagList.get(j).id;
                    } else {
                        ids += "," + datas.get(i).bussTagList.get(j).id;
                    }
                }
            }
        }
        return ids;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShopTag data = datas.get(position);
        holder.tagName.setText(data.name);
        // A nums of 1 gets the single-choice note. Any other value is placed inside the note; for
        // example, 3 shows as "(至多选+3种)".
        if (data.nums == 1) {
            holder.tagInfo.setText("(单选)");
        } else {
            holder.tagInfo.setText("(至多选+" + data.nums + "种)");
        }
        // A fresh layout manager and TagAdapter are made on each bind, so a recycled row never
        // keeps the previous category's tags.
        FlowLayoutManager manager = new FlowLayoutManager(context, true);
        holder.recycle.setLayoutManager(manager);
        TagAdapter adapter = new TagAdapter(context, data.nums);
        holder.recycle.setAdapter(adapter);
        adapter.setDatas(data.bussTagList);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tag_name)
        TextView tagName;
        @BindView(R.id.tag_info)
        TextView tagInfo;
        @BindView(R.id.recycle)
        RecyclerView recycle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
