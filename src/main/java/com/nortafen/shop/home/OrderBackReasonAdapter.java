/*
 * Shows a list of return or exchange requests, each row giving the kind, time, reason and up to
 * three photos. Rows come in through setData, which replaces the list, or addData, which appends
 * to it, and both redraw every row; setIsNoReasonReturn changes how an empty reason is worded.
 * onBindViewHolder fills a row from the record at its position, loads photos with Glide, and on a
 * photo tap passes the row's photo names and the tapped index to the listener set through
 * setOnItemDetailClickListener.
 */
package com.nortafen.shop.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.login.entity.LoginData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderBackReasonAdapter extends RecyclerView.Adapter<OrderBackReasonAdapter.OrderBackReasonViewHolder> {

    private LayoutInflater mInflater;
    /**
     * Starts empty so getItemCount works before any data arrives; setData stores the passed list
     * object itself, so a later addData appends into that same list.
     */
    private List<OrderBackReasonData> mList = new ArrayList<>();
    private Context mContext;
    private LoginData loginData = new LoginData();
    private onItemDetailClickListener listener;
    /**
     * Only the value "1" turns on the seven-day no-reason wording, and only for rows whose reason
     * is empty.
     */
    private String isNoReasonReturn = "0";

    public OrderBackReasonAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
    }

    public void setData(List<OrderBackReasonData> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored, with no redraw.
     */
    public void addData(List<OrderBackReasonData> list) {
        if (list != null) {
            this.mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Redraws every row because the flag affects each bound row's reason text.
     */
    public void setIsNoReasonReturn(String data) {
        this.isNoReasonReturn = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderBackReasonAdapter.OrderBackReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent while not attaching lets the row take the parent's layout params;
        // RecyclerView attaches the row itself.
        View view = mInflater.inflate(R.layout.item_order_back_reason, parent, false);
        OrderBackReasonAdapter.OrderBackReasonViewHolder holder = new OrderBackReasonAdapter.OrderBackReasonViewHolder(view);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull OrderBackReasonAdapter.OrderBackReasonViewHolder holder, int position) {
        final OrderBackReasonData data = mList.get(position);
        // Type "1" shows 申请退货 ("apply for return"); any other value shows 申请换货 ("apply for
        // exchange").
        if (data.type.equals("1")) {
            holder.itemOrderBackReasonState.setText("申请退货");

        } else {
            holder.itemOrderBackReasonState.setText("申请换货");
        }
        // Both conditions are needed: with the flag "1" and reason "", the fixed seven-day
        // no-reason text appears; otherwise the row shows "理由：" ("Reason:") plus the reason, even
        // when that reason is empty.
        if (isNoReasonReturn.equals("1") && data.reasonRefund.equals("")) {
            holder.itemOrderBackReasonContent.setText("理由：申请七天无理由退换货");
        } else {
            holder.itemOrderBackReasonContent.setText("理由：" + data.reasonRefund);
        }
        holder.itemOrderBackReasonTime.setText(data.created);
        // Stays three nulls when there are no photos; those image views are then hidden, so their
        // tap listeners cannot fire.
        String[] images = new String[3];
        if (!TextUtils.isEmpty(data.reasonImg)) {
            // Example: "a.jpg,b.jpg" becomes "a.jpg,b.jpg," and splits into ["a.jpg", "b.jpg"],
            // since split drops trailing empty strings, so photos one and two show and three is
            // hidden. A value of only commas gives an empty array, and this branch then changes no
            // visibility.
            String urls = data.reasonImg + ",";
            images = urls.split(",");
            if (images.length > 0) {
                holder.commentIvAll.setVisibility(View.VISIBLE);
                holder.commentIv1.setVisibility(View.VISIBLE);
                loadImage(holder.commentIv1, images[0]);
                // Names beyond the third are not displayed, but they still go to the listener in
                // the list passed on a tap.
                if (images.length > 1) {
                    holder.commentIv2.setVisibility(View.VISIBLE);
                    loadImage(holder.commentIv2, images[1]);
                } else {
                    holder.commentIv2.setVisibility(View.GONE);
                }
                if (images.length > 2) {
                    holder.commentIv3.setVisibility(View.VISIBLE);
                    loadImage(holder.commentIv3, images[2]);
                } else {
                    holder.commentIv3.setVisibility(View.GONE);
                }
            }
        } else {
            // Every view is hidden explicitly because a recycled row may still show the previous
            // record's photos.
            holder.commentIvAll.setVisibility(View.GONE);
            holder.commentIv1.setVisibility(View.GONE);
            holder.commentIv2.setVisibility(View.GONE);
            holder.commentIv3.setVisibility(View.GONE);
        }
        // The anonymous listeners below need an effectively final reference to the array.
        final String[] finalImages = images;
        holder.commentIv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes every photo name and index 0; a tap requires setOnItemDetailClickListener
                // to have been called first.
                listener.detailOnClick(Arrays.asList(finalImages),0);
            }
        });
        holder.commentIv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.detailOnClick(Arrays.asList(finalImages),1);
            }
        });
        holder.commentIv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.detailOnClick(Arrays.asList(finalImages),2);
            }
        });

    }

    /**
     * Builds the full address by prefixing the host to the stored name and appending a processing
     * query that asks for a 600 by 600 resize; centerCrop then fills the view, and img_default is
     * shown if the load fails.
     */
    private void loadImage(@NonNull ImageView imageView, String url) {
        Glide.with(mContext)
                .load("http://images.example/" + url + "?x-oss-process=image/resize,m_mfit,h_600,w_600")
                .apply(
                        new RequestOptions()
                                .centerCrop()
                                .error(R.mipmap.img_default)
                )
                .into(imageView);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor and emptied by the binding
     * class's unbind.
     */
    class OrderBackReasonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_order_back_reason_state)
        TextView itemOrderBackReasonState;
        @BindView(R.id.item_order_back_reason_time)
        TextView itemOrderBackReasonTime;
        @BindView(R.id.item_order_back_reason_content)
        TextView itemOrderBackReasonContent;
        @BindView(R.id.comment_iv_1)
        ImageView commentIv1;
        @BindView(R.id.comment_iv_2)
        ImageView commentIv2;
        @BindView(R.id.comment_iv_3)
        ImageView commentIv3;
        @BindView(R.id.comment_iv_all)
        LinearLayout commentIvAll;

        OrderBackReasonViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemDetailClickListener(onItemDetailClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the photo names as stored, without the host prefix that loadImage adds, plus the
     * index of the tapped photo.
     */
    public interface onItemDetailClickListener {
        void detailOnClick(List<String> mList, int index);
    }
}
