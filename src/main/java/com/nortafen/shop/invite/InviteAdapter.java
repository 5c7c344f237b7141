/*
 * Shows UserReward entries as rows with avatar, name, reward amount and a source label, and opens
 * that user's profile screen when a row is tapped. The owning screen calls setDatas for a fresh
 * first page and addDatas to append later pages, and both redraw the whole list. Rows are inflated
 * from invite_item, and the holder binds its views through ButterKnife.
 */
package com.nortafen.shop.invite;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.circle.InteractionOtherInfoActivity;
import com.ixvatro.android.widget.circleImageView.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.invite.Bean.UserReward;

import java.util.ArrayList;
import java.util.List;

public class InviteAdapter extends RecyclerView.Adapter<InviteAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<UserReward> datas;

    public InviteAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list object itself, so later addDatas calls append into that same list;
     * passing null leaves the adapter with zero items.
     */
    public void setDatas(List<UserReward> datas) {
        if (this.datas == null) {
            this.datas = new ArrayList<>();
        }
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Does nothing until setDatas has stored a non-null list, so a page that arrives first through
     * this method is dropped.
     */
    public void addDatas(List<UserReward> datas) {
        if (this.datas != null) {
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }


    @NonNull
    @Override
    public InviteAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InviteAdapter.ViewHolder(layoutInflater.inflate(R.layout.invite_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InviteAdapter.ViewHolder holder, final int position) {

        // The avatar URL is a fixed image host prefix plus the entry's userHeadPic path, and a
        // failed load shows the default head portrait.
        Glide.with(context).load("http://img.shop-assets.example/" + datas.get(position).userHeadPic).
                apply(new RequestOptions().error(R.mipmap.head_portrait_default)).into(holder.header);
        holder.userName.setText(datas.get(position).userName);
        // The amount gets a leading plus and the yuan suffix; for example, reward 5 is shown as
        // "+5元".
        holder.money.setText("+" + datas.get(position).reward + "元");
        // Reward types 1 and 4 are labelled as consumption dividends; other types take their label
        // from userType 0 to 5, and any other userType leaves the TextView's previous text, which
        // on a recycled row belongs to another entry.
        if (datas.get(position).type == 1 || datas.get(position).type == 4) {
            holder.from.setText("消费分红");
        } else {
            if (datas.get(position).userType == 0) {
                holder.from.setText("自己下载");
            } else if (datas.get(position).userType == 1) {
                holder.from.setText("二维码注册");
            } else if (datas.get(position).userType == 2) {
                holder.from.setText("分享商品");
            } else if (datas.get(position).userType == 3) {
                holder.from.setText("分享动态");
            } else if (datas.get(position).userType == 4) {
                holder.from.setText("分享红包");
            } else if(datas.get(position).userType == 5){
                holder.from.setText("分享注册界面");
            }
        }

        // The click reads the entry at the captured position when tapped, passes its trendUserId,
        // and marks the profile as not belonging to the current user.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, InteractionOtherInfoActivity.class);
                intent.putExtra("action_interaction_is_oneself", false);
                intent.putExtra("action_interaction_user_id", datas.get(position).trendUserId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero before any list is set or after setDatas(null), so RecyclerView never calls
        // onBindViewHolder on a null list.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.header)
        CircleImageView header;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.from)
        TextView from;
        @BindView(R.id.money)
        TextView money;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
