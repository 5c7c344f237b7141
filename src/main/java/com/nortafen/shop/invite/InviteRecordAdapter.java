/*
 * Feeds a RecyclerView with UserByCompany rows, each showing an avatar, a name and a label for how
 * the user arrived. Callers hand over a list with setDatas and may then append more with addDatas.
 * Each row is inflated from invite_item, its views are bound through ButterKnife in ViewHolder,
 * and a tap on a row opens InteractionOtherInfoActivity for that row's user.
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
import com.nortafen.shop.invite.Bean.UserByCompany;

import java.util.ArrayList;
import java.util.List;

public class InviteRecordAdapter extends RecyclerView.Adapter<InviteRecordAdapter.ViewHolder> {


    /**
     * Held by reference rather than copied, so later addDatas calls also grow the list the caller
     * passed to setDatas; null until the first setDatas.
     */
    private List<UserByCompany> datas;
    private LayoutInflater layoutInflater;
    private Context context;

    public InviteRecordAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the whole list and redraws every row; passing null leaves the adapter reporting
     * zero items.
     */
    public void setDatas(List<UserByCompany> datas) {
        if (this.datas == null) {
            this.datas = new ArrayList<>();
        }
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Appends and redraws only after setDatas has stored a non-null list; before that the new rows
     * are dropped, and a null argument throws from addAll.
     */
    public void addDatas(List<UserByCompany> datas) {
        if (this.datas != null) {
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.invite_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The record's avatar path is appended to a fixed host prefix; if loading fails, the
        // default head portrait is shown instead.
        Glide.with(context).load("http://oss.mall.example/" + datas.get(position).userHeadPic)
                .apply(new RequestOptions()
                        .error(R.mipmap.head_portrait_default)
                ).into(holder.header);
        holder.userName.setText(datas.get(position).userName);

        // Maps type codes 0 to 5 to fixed source labels; for any other code no text is set on this
        // row.
        if (datas.get(position).type == 0) {
            holder.from.setText("自己下载");
        } else if (datas.get(position).type == 1) {
            holder.from.setText("二维码注册");
        } else if (datas.get(position).type == 2) {
            holder.from.setText("分享商品");
        } else if (datas.get(position).type == 3) {
            holder.from.setText("分享动态");
        } else if (datas.get(position).type == 4) {
            holder.from.setText("分享红包");
        } else if (datas.get(position).type == 5) {
            holder.from.setText("分享注册界面");
        }


        // The click passes the row's trendUserId along with a flag saying the profile is not the
        // viewer's own.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, InteractionOtherInfoActivity.class);
                intent.putExtra("action_interaction_is_oneself", false);
                intent.putExtra("action_interaction_user_id", datas.get(position).trendUserId);
                context.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        // Reports zero rows until a list is set, so the RecyclerView can be attached before any
        // data arrives.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.header)
        com.ixvatro.android.widget.circleImageView.CircleImageView header;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.from)
        TextView from;
        @BindView(R.id.money)
        TextView money;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
