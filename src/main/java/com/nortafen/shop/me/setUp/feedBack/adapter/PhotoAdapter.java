package com.nortafen.shop.me.setUp.feedBack.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.me.setUp.feedBack.entity.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked images with a delete button on each. While fewer than maxImgCount images are
 * shown, one more cell follows them: the add tile, at position == getImages().size(). Taps go to
 * the listener with the cell's position. The goods image grids (ShopPhotoAdapter, ShopRvAdapter)
 * are this adapter with their own listener types.
 */
public class PhotoAdapter<T extends ImageItem> extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<T> images;
    private int maxImgCount;
    private OnRecyclerViewItemClickListener listener;

    public PhotoAdapter(Context context, List<T> images, int maxImgCount) {
        this.context = context;
        this.maxImgCount = maxImgCount;
        layoutInflater = LayoutInflater.from(context);
        this.images = new ArrayList<>(images);
    }

    /**
     * Keeps a copy, so the caller's list can change without touching the grid until the next call.
     */
    public void setImages(List<T> images) {
        this.images = new ArrayList<>(images);
        notifyDataSetChanged();
    }

    /**
     * A copy of the shown images, without the add tile.
     */
    public List<T> getImages() {
        return new ArrayList<>(images);
    }

    public void setOnItemDetailClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return images.size() < maxImgCount ? images.size() + 1 : images.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_photo_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (position == images.size()) {
            // The add tile
            holder.ivDelete.setVisibility(View.GONE);
            Glide.with(context).load(R.mipmap.img_upload).into(holder.ivPhoto);
        } else {
            holder.ivDelete.setVisibility(View.VISIBLE);
            Glide.with(context).load(images.get(position).getPath())
                    .apply(new RequestOptions().centerCrop().error(R.mipmap.img_default))
                    .into(holder.ivPhoto);
        }
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteItemClick(position);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        ImageView ivDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            ivDelete = itemView.findViewById(R.id.iv_photo_delete);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position);

        void onDeleteItemClick(int position);
    }
}
