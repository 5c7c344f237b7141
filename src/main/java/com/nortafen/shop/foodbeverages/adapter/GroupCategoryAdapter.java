/*
 * Lists GroupCategory.GroupType choices in item_select_category rows and colours the chosen one by
 * its isSelect flag. A tap makes the tapped object the only selected one, redraws, and posts it on
 * the default EventBus. When the adapter was built with an Activity, the tap also finishes that
 * Activity, so the choice is handed over and the screen closes in one step.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortafen.shop.R;
import com.nortafen.shop.bean.GroupCategory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Group-buy categories to choose from. A tap marks the row, posts the chosen GroupType on the
 * EventBus (AddGroupActivity.selectCategory takes it) and closes the choosing screen.
 */
public class GroupCategoryAdapter extends RecyclerView.Adapter<GroupCategoryAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<GroupCategory.GroupType> datas;

    public GroupCategoryAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setDatas(List<GroupCategory.GroupType> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_select_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GroupCategory.GroupType data = datas.get(position);
        holder.name.setText(data.name);
        // Only the text colour marks the choice here; the row background is left to the layout.
        holder.name.setTextColor(context.getResources().getColor(data.isSelect ? R.color.main_color : R.color.cm_tv_black3));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (GroupCategory.GroupType type : datas) {
                    // Selection compares object identity, so two entries with equal fields are
                    // still told apart. The flags are stored in the caller's list objects.
                    type.isSelect = type == data;
                }
                notifyDataSetChanged();
                // Subscribers receive the GroupType object itself, with its isSelect already true
                // and every other entry's flag cleared.
                EventBus.getDefault().post(data);
                // With a context that is not an Activity, the event is still posted but no screen
                // closes.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_category_name);
        }
    }
}
