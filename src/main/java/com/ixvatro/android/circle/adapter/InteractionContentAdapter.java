/*
 * RecyclerView adapter that holds its own copy of the feed. setData replaces the copy and redraws
 * every row, while addData appends a page and notifies only the inserted range. Each ViewHolder
 * owns a nested InteractionImageAdapter in a three-column grid. Binding sets every view and
 * listener again, because holders are recycled between rows. The fold state lives on the data
 * item's isShowAll, so it survives recycling, and toggling it rebinds that one row. Clicks find
 * their item by the holder's adapter position at the moment of the click.
 */
package com.ixvatro.android.circle.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvatro.android.circle.R;
import com.ixvatro.android.circle.common.InteractionConfig;
import com.ixvatro.android.circle.entity.InteractionListData;
import com.ixvatro.android.config.ConfigurationImpl;
import com.ixvatro.android.widget.circleImageView.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a trend feed: author, time, text (folded at seven lines when the host asks for it),
 * pictures, place, praise and comment counts. Taps go to the OnContentClickListener.
 */
public class InteractionContentAdapter extends RecyclerView.Adapter<InteractionContentAdapter.ViewHolder> {
    private static final int FOLDED_LINES = 7;
    /**
     * setData and addData copy into this list, so the caller's own list can change without
     * affecting the rows shown.
     */
    private List<InteractionListData> mDatas = new ArrayList<>();
    private OnContentClickListener mListener;
    /**
     * Shows the shop entry on each row (the shops' feed).
     */
    private boolean isShowShop;

    public InteractionContentAdapter(boolean isShowShop) {
        this.isShowShop = isShowShop;
    }

    public void setOnContentClickListener(OnContentClickListener listener) {
        this.mListener = listener;
    }

    public void setData(List<InteractionListData> datas) {
        // A null list leaves the feed empty.
        mDatas = new ArrayList<>();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void addData(List<InteractionListData> datas) {
        // A null or empty page changes nothing and sends no notification.
        if (datas == null || datas.isEmpty()) {
            return;
        }
        int start = mDatas.size();
        mDatas.addAll(datas);
        // With 20 rows and a page of 10, rows 20 to 29 are reported as inserted.
        notifyItemRangeInserted(start, datas.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.interaction_item_content_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final InteractionListData data = mDatas.get(position);
        Context context = holder.itemView.getContext();
        // The avatar URL is the API image base followed by headPicture. The image is
        // center-cropped, with the default icon as placeholder and on error.
        Glide.with(context).load(ConfigurationImpl.get().getApiLoadImage() + data.headPicture)
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.interaction_icon_default).error(R.mipmap.interaction_icon_default))
                .into(holder.ivAvatar);
        holder.tvName.setText(data.nickName);
        holder.tvTime.setText(data.createTime);
        holder.tvContent.setText(data.content);
        // Folding applies only when the host asks for it and the text is longer than seven lines'
        // worth; isShowAll true means the row is folded and offers "全文".
        boolean isFoldable = InteractionConfig.getInstance().isNeedWeChatCircleDisplayMax6()
                && data.content != null && data.isMax6();
        if (isFoldable) {
            holder.tvAll.setVisibility(View.VISIBLE);
            // When isShowAll is true the row shows 7 lines and the label "全文". A tap sets it to
            // false, which shows every line and the label "收起".
            holder.tvContent.setMaxLines(data.isShowAll ? FOLDED_LINES : Integer.MAX_VALUE);
            holder.tvAll.setText(data.isShowAll ? "全文" : "收起");
        } else {
            holder.tvAll.setVisibility(View.GONE);
            // The line limit is reset because a recycled holder may still carry the 7-line limit
            // from a folded row.
            holder.tvContent.setMaxLines(Integer.MAX_VALUE);
        }
        holder.tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle changes the data item itself, and rebinding the row applies the new
                // line limit and label.
                data.isShowAll = !data.isShowAll;
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
        // Goods posts show their price line under the text.
        if (!TextUtils.isEmpty(data.nowPrice)) {
            holder.tvPrice.setVisibility(View.VISIBLE);
            // nowPrice "19.9" with oldPrice "29.9" shows "¥19.9  原价¥29.9". Without an old price,
            // only "¥19.9" is shown.
            holder.tvPrice.setText("¥" + data.nowPrice + (TextUtils.isEmpty(data.oldPrice) ? "" : "  原价¥" + data.oldPrice));
        } else {
            holder.tvPrice.setVisibility(View.GONE);
        }
        List<String> images = InteractionImageAdapter.imagesOf(data.enclosures);
        // The picture grid is hidden when the enclosures yield no images.
        holder.rvImages.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        holder.imageAdapter.setData(images);
        // Picture taps are passed up together with this row's item. Without a listener, they are
        // dropped.
        holder.imageAdapter.setOnImageClickListener(new InteractionImageAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(List<String> paths, int index) {
                if (mListener != null) {
                    mListener.onImageClick(data, paths, index);
                }
            }
        });
        holder.tvLocation.setVisibility(TextUtils.isEmpty(data.location) ? View.GONE : View.VISIBLE);
        // The text is set even while hidden, so the view never keeps a place from a recycled row.
        holder.tvLocation.setText(data.location);
        // Whether the shop entry shows depends only on the adapter's flag, never on the item.
        holder.tvShop.setVisibility(isShowShop ? View.VISIBLE : View.GONE);
        holder.tvPraise.setText(String.valueOf(data.praiseCount));
        holder.tvPraise.setSelected(data.isPraise);
        holder.tvComment.setText(String.valueOf(data.remarkCount));

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because rows may have moved since binding.
                // NO_POSITION, seen while a row is being removed or changed, is ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (mListener == null || adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                InteractionListData item = mDatas.get(adapterPosition);
                // Avatar and name both go to onAvatarClick, and praise also passes the position so
                // the caller can update that row. The comment count, the text and the row itself
                // all fall to onItemClick.
                if (v == holder.ivAvatar || v == holder.tvName) {
                    mListener.onAvatarClick(item);
                } else if (v == holder.tvShop) {
                    mListener.onShopClick(item);
                } else if (v == holder.tvPraise) {
                    mListener.onPraiseClick(item, adapterPosition);
                } else {
                    mListener.onItemClick(item);
                }
            }
        };
        holder.ivAvatar.setOnClickListener(clickListener);
        holder.tvName.setOnClickListener(clickListener);
        holder.tvShop.setOnClickListener(clickListener);
        holder.tvPraise.setOnClickListener(clickListener);
        holder.tvComment.setOnClickListener(clickListener);
        holder.tvContent.setOnClickListener(clickListener);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView ivAvatar;
        TextView tvName;
        TextView tvTime;
        TextView tvContent;
        TextView tvAll;
        TextView tvPrice;
        RecyclerView rvImages;
        TextView tvLocation;
        TextView tvShop;
        TextView tvPraise;
        TextView tvComment;
        /**
         * Each holder creates its own picture adapter once and reuses it for every item bound to
         * it.
         */
        InteractionImageAdapter imageAdapter = new InteractionImageAdapter();

        ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.item_interaction_content_iv_avatar);
            tvName = itemView.findViewById(R.id.item_interaction_content_tv_name);
            tvTime = itemView.findViewById(R.id.item_interaction_content_tv_time);
            tvContent = itemView.findViewById(R.id.item_interaction_content_tv_content);
            tvAll = itemView.findViewById(R.id.item_interaction_content_tv_all);
            tvPrice = itemView.findViewById(R.id.item_interaction_content_tv_price);
            rvImages = itemView.findViewById(R.id.item_interaction_content_rv_images);
            tvLocation = itemView.findViewById(R.id.item_interaction_content_tv_location);
            tvShop = itemView.findViewById(R.id.item_interaction_content_tv_shop);
            tvPraise = itemView.findViewById(R.id.item_interaction_content_tv_praise);
            tvComment = itemView.findViewById(R.id.item_interaction_content_tv_comment);
            rvImages.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
            rvImages.setAdapter(imageAdapter);
        }
    }

    /**
     * Receives a row's taps after setOnContentClickListener. Until a listener is set, every tap is
     * ignored.
     */
    public interface OnContentClickListener {
        void onItemClick(InteractionListData data);

        void onAvatarClick(InteractionListData data);

        void onShopClick(InteractionListData data);

        void onPraiseClick(InteractionListData data, int position);

        void onImageClick(InteractionListData data, List<String> paths, int index);
    }
}
