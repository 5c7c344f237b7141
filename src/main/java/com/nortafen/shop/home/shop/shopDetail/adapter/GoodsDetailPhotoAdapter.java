/*
 * Shows a list of image paths as photos in a RecyclerView. Each photo is loaded by Glide from the
 * image host prefix plus the path, with a banner image shown on error. setData replaces the list
 * and redraws every row. A tap on a photo reports its adapter position to the listener set through
 * setOnItemDetailClickListener.
 */
package com.nortafen.shop.home.shop.shopDetail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<String> mList = new ArrayList<>();
    private onItemDetailClickListener listener;

    public GoodsDetailPhotoAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    /**
     * A null list is ignored and the previous list stays shown. A non-null list is kept by
     * reference, so later changes to it show up only after another notify.
     */
    public void setData(List<String> list) {
        if (list != null) {
            this.mList = list;
            notifyDataSetChanged();
        }
    }

    public void setOnItemDetailClickListener(onItemDetailClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root's layout_ attributes in the XML are not applied.
        return new PhotoViewHolder(mInflater.inflate(R.layout.item_goods_detail_photo_layout, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        final String photo = mList.get(position);

        Glide.with(mContext).load("http://oss.shop.example/" + photo).apply(new RequestOptions().error(R.mipmap.banner)).into(photoViewHolder.itemGoodsDetailIv);

        // The click handler captures the position from bind time and passes it to the listener as
        // the index of the photo.
        photoViewHolder.itemGoodsDetailIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.detailOnClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_goods_detail_iv)
        ImageView itemGoodsDetailIv;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            // Fills itemGoodsDetailIv from itemView through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemDetailClickListener {
        void detailOnClick(int p);
    }
}
