/*
 * Binds each review (EvaluateData.Content) into one list row: avatar, nickname, time, optional
 * text, up to three thumbnails taken from a comma-separated images string, and a five-slot star
 * row built from starNum. Every visibility is set in both branches, and the star row is cleared on
 * each bind, because rows are reused for other reviews. Tapping a thumbnail passes the whole split
 * image list and the slot index to the listener set through setOnItemDetailClickListener. That
 * listener is called directly, so register it before rows can be tapped.
 */
package com.nortafen.shop.home.shop.shopDetail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvatro.android.widget.recycleView.RecyclerViewAdapter;
import com.ixvatro.android.widget.recycleView.ViewHolder;
import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.home.shop.shopDetail.entity.EvaluateData;

import java.util.Arrays;
import java.util.List;

public class EvaluateAdapter extends RecyclerViewAdapter<EvaluateData.Content> {
    /**
     * Used for every Glide request and to create the star ImageViews.
     */
    private Context mContext;
    private onItemDetailClickListener listener;

    public EvaluateAdapter(Context context) {
        // Row layout id handed to the base adapter.
        super(R.layout.item_evaluate_lv_layout);
        this.mContext = context;
    }

    @Override
    protected void setItemData(ViewHolder holder, EvaluateData.Content data, int position) {
        // The avatar URL is the image host prefix plus headPic plus a resize query, and a default
        // portrait shows while it loads. The cast means the iv_icon view in the layout must be a
        // RoundedImageView.
        Glide.with(mContext).load("http://oss.shop.example/" + data.headPic + "?x-oss-process=image/resize,m_mfit,h_600,w_600").apply(new RequestOptions().placeholder(R.mipmap.head_portrait_default).centerCrop()).into((RoundedImageView) holder.getView(R.id.iv_icon));
        holder.setTextView(R.id.comment_username, data.account);
        holder.setTextView(R.id.comment_time, data.created);
        // Null or empty content hides the text with GONE, so the row takes no blank space.
        if (!TextUtils.isEmpty(data.content)) {
            holder.setVisibility(R.id.comment_content, View.VISIBLE);
            holder.setTextView(R.id.comment_content, data.content);
        } else {
            holder.setVisibility(R.id.comment_content, View.GONE);
        }
        LinearLayout commentStore = (LinearLayout) holder.getView(R.id.comment_score);//设置评分的星星图标
        // Stars are added as new child views on every bind, so old ones must be removed first or a
        // reused row would show ten or more stars.
        commentStore.removeAllViews();
        if (!TextUtils.isEmpty(data.images)) {
            // For example, "a.jpg,b.jpg" splits into 2 paths, so case 2 shows the first two slots
            // and hides the third.
            String[] pics = data.images.split(",");
            switch (pics.length) {
                case 1:
                    holder.setVisibility(R.id.comment_iv_all, View.VISIBLE);
                    holder.setVisibility(R.id.comment_iv_1, View.VISIBLE);
                    holder.setVisibility(R.id.comment_iv_2, View.GONE);
                    holder.setVisibility(R.id.comment_iv_3, View.GONE);
                    Glide.with(mContext).load("http://oss.shop.example/" + pics[0]).apply(new RequestOptions().error(R.mipmap.img_default).centerCrop()).into((ImageView) holder.getView(R.id.comment_iv_1));

                    break;
                case 2:
                    holder.setVisibility(R.id.comment_iv_all, View.VISIBLE);
                    holder.setVisibility(R.id.comment_iv_1, View.VISIBLE);
                    holder.setVisibility(R.id.comment_iv_2, View.VISIBLE);
                    holder.setVisibility(R.id.comment_iv_3, View.GONE);
                    Glide.with(mContext).load("http://oss.shop.example/" + pics[0]).apply(new RequestOptions().error(R.mipmap.img_default).centerCrop()).into((ImageView) holder.getView(R.id.comment_iv_1));
                    Glide.with(mContext).load("http://oss.shop.example/" + pics[1]).apply(new RequestOptions().error(R.mipmap.img_default).centerCrop()).into((ImageView) holder.getView(R.id.comment_iv_2));

                    break;
                case 3:
                    holder.setVisibility(R.id.comment_iv_all, View.VISIBLE);
                    holder.setVisibility(R.id.comment_iv_1, View.VISIBLE);
                    holder.setVisibility(R.id.comment_iv_2, View.VISIBLE);
                    holder.setVisibility(R.id.comment_iv_3, View.VISIBLE);
                    Glide.with(mContext).load("http://oss.shop.example/" + pics[0]).apply(new RequestOptions().error(R.mipmap.img_default).centerCrop()).into((ImageView) holder.getView(R.id.comment_iv_1));
                    Glide.with(mContext).load("http://oss.shop.example/" + pics[1]).apply(new RequestOptions().error(R.mipmap.img_default).centerCrop()).into((ImageView) holder.getView(R.id.comment_iv_2));
                    Glide.with(mContext).load("http://oss.shop.example/" + pics[2]).apply(new RequestOptions().error(R.mipmap.img_default).centerCrop()).into((ImageView) holder.getView(R.id.comment_iv_3));

                    break;
                // Reached when the string has only separators: "," splits to an empty array,
                // because split drops trailing empty strings.
                case 0:
                    holder.setVisibility(R.id.comment_iv_all, View.GONE);
                    holder.setVisibility(R.id.comment_iv_1, View.GONE);
                    holder.setVisibility(R.id.comment_iv_2, View.GONE);
                    holder.setVisibility(R.id.comment_iv_3, View.GONE);
                    break;
            }
        } else {
            // A null or empty images value hides the container and all three slots.
            holder.setVisibility(R.id.comment_iv_all, View.GONE);
            holder.setVisibility(R.id.comment_iv_1, View.GONE);
            holder.setVisibility(R.id.comment_iv_2, View.GONE);
            holder.setVisibility(R.id.comment_iv_3, View.GONE);
        }

        // starNum is parsed as an int, and a non-numeric value throws NumberFormatException. For
        // "3", this loop adds three orange stars and the next adds 5 - 3 = 2 gray ones, five icons
        // in all.
        for (int i = 0; i < Integer.parseInt(data.starNum); i++) {
            ImageView imageView = getImageView(mContext);
            imageView.setImageResource(R.mipmap.star_orange_small);
            commentStore.addView(imageView);
        }
        for (int i = 0; i < 5 - Integer.parseInt(data.starNum); i++) {
            ImageView iv = getImageView(mContext);
            iv.setImageResource(R.mipmap.star_gray_small);
            commentStore.addView(iv);
        }
        // images is split again at tap time. The listener gets the full list of relative paths (no
        // host prefix) and the index matching the tapped slot: 0, 1 or 2.
        holder.setOnClickListener(R.id.comment_iv_1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.detailOnClick(Arrays.asList(data.images.split(",")), 0);
            }
        });
        holder.setOnClickListener(R.id.comment_iv_2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.detailOnClick(Arrays.asList(data.images.split(",")), 1);
            }
        });
        holder.setOnClickListener(R.id.comment_iv_3, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.detailOnClick(Arrays.asList(data.images.split(",")), 2);
            }
        });
    }

    /**
     * Creates a new wrap-content icon for each star, with a 4-pixel left margin so the stars are
     * spaced apart.
     */
    private ImageView getImageView(Context context) {
        ImageView img = new ImageView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(4, 0, 0, 0);
        img.setLayoutParams(params);
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return img;
    }

    /**
     * Receives the review's image paths and the index of the tapped thumbnail.
     */
    public interface onItemDetailClickListener {
        void detailOnClick(List<String> list, int p);
    }

    public void setOnItemDetailClickListener(onItemDetailClickListener listener) {
        this.listener = listener;
    }
}
