/*
 * Binds each UserMessageData to one list row: an avatar, name, time and text, up to three attached
 * pictures, and a five-slot star rating. Image paths in the data are relative, so a fixed host is
 * prefixed to each, and the avatar URL also gets resize parameters. Glide loads every picture with
 * one shared placeholder and center-crop options. Because rows are recycled, the star container is
 * emptied before stars are added, and the picture slots are shown or hidden by how many paths
 * there are.
 */
package com.nortafen.shop.me.message.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvatro.android.widget.recycleView.RecyclerViewAdapter;
import com.ixvatro.android.widget.recycleView.ViewHolder;
import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.me.message.user.entity.UserMessageData;

/**
 * 用户消息
 */
public class UserMessageAdapter extends RecyclerViewAdapter<UserMessageData>{
    /**
     * Context used for Glide requests and for building the star ImageViews; it is supplied once,
     * through the constructor.
     */
    private Context mContext;

    /**
     * The row layout id goes to the base adapter; the context is kept for the image loads and star
     * views made in setItemData.
     */
    public UserMessageAdapter(Context context) {
        super(R.layout.item_evaluate_lv_layout);
        mContext = context;
    }

    @Override
    protected void setItemData(ViewHolder holder, UserMessageData data, int position) {
        // The same options object serves the avatar and every attached picture, so all of them
        // show the default head portrait while loading.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.head_portrait_default);
        options.centerCrop();
        options.centerCrop();
        // Only the avatar URL carries the resize parameters (a 600 by 600 fit); the attached
        // pictures below are loaded without them.
        Glide.with(mContext).load("http://images.example/" + data.headPic + "?x-oss-process=image/resize,m_mfit,h_600,w_600").apply(options).into((RoundedImageView) holder.getView(R.id.iv_icon));


        holder.setTextView(R.id.comment_username, data.nickName);
        holder.setTextView(R.id.comment_time, data.created);
        holder.setTextView(R.id.comment_content, data.content);


        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.comment_score);//获取放置星星的容器
        // Stars are added fresh on every bind; without this clear, a recycled row would keep the
        // previous row's stars and grow past five.
        linearLayout.removeAllViews();

        if (!TextUtils.isEmpty(data.images)) {
            String path = data.images;
            // images holds comma-separated relative paths; for example "a.jpg,b.jpg" gives two
            // entries, so slots 1 and 2 are shown and slot 3 is hidden, and any path after the
            // third is ignored.
            String[] str = path.split(",");
            Log.d("长度", "setItemData: >>>>>>>" + str.length);
            if (str.length > 0) {
                holder.setVisibility(R.id.comment_iv_all, View.VISIBLE);
                holder.setVisibility(R.id.comment_iv_1, View.VISIBLE);
                // Each entry is rewritten in place to a full URL before the loads below read it.
                for (int i = 0; i < str.length; i++) {
                    str[i] = "http://images.example/" + str[i];
                }
                Glide.with(mContext).load(str[0]).apply(options).into((RoundedImageView) holder.getView(R.id.comment_iv_1));
                if (str.length >= 2) {
                    holder.setVisibility(R.id.comment_iv_2, View.VISIBLE);
                    Log.d("长度", "setItemData: >>>>>>>" + str[1]);
                    Glide.with(mContext).load(str[1]).apply(options).into((RoundedImageView) holder.getView(R.id.comment_iv_2));
                } else {
                    holder.setVisibility(R.id.comment_iv_2, View.GONE);
                }
                if (str.length >= 3) {
                    holder.setVisibility(R.id.comment_iv_3, View.VISIBLE);
                    Glide.with(mContext).load(str[2]).apply(options).into((RoundedImageView) holder.getView(R.id.comment_iv_3));
                } else {
                    holder.setVisibility(R.id.comment_iv_3, View.GONE);
                }
            }
        }else {
            // With no images, the whole picture strip and all three slots are hidden, so a
            // recycled row does not show the previous row's pictures.
            holder.setVisibility(R.id.comment_iv_all, View.GONE);
            holder.setVisibility(R.id.comment_iv_1, View.GONE);
            holder.setVisibility(R.id.comment_iv_2, View.GONE);
            holder.setVisibility(R.id.comment_iv_3, View.GONE);
        }

        // starNum is parsed as an integer: that many orange stars are added, then gray ones fill
        // up to five; for example "3" gives three orange and two gray.
        for (int j = 0; j < Integer.parseInt(data.starNum); j++) {
            ImageView imageView = getImageView(mContext);
            imageView.setImageResource(R.mipmap.star_orange_small);
            linearLayout.addView(imageView);
        }

        for (int j = 0; j < 5 - Integer.parseInt(data.starNum); j++) {
            ImageView imageView = getImageView(mContext);
            imageView.setImageResource(R.mipmap.star_gray_small);
            linearLayout.addView(imageView);
        }

    }

    /**
     * Builds one star view with wrap-content size, a 4-pixel left margin (setMargins takes pixels)
     * and fit-center scaling; every call makes a new view, so no star view is shared between rows.
     */
    public ImageView getImageView(Context context){
        ImageView imageView=new ImageView(context);
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(4, 0, 0, 0);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }


}
