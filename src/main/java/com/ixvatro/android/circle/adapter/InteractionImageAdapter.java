package com.ixvatro.android.circle.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvatro.android.circle.R;
import com.ixvatro.android.circle.entity.EnclosuresData;
import com.ixvatro.android.config.ConfigurationImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The picture grid of a trend: its IMAGE attachments, or the cover (CAPTURE) of a video, or the
 * pictures picked for a new post. A tap reports the picture's index.
 */
public class InteractionImageAdapter extends RecyclerView.Adapter<InteractionImageAdapter.ViewHolder> {
    /**
     * At most a nine-grid is shown.
     */
    private static final int MAX_COUNT = 9;
    private List<String> mPaths = new ArrayList<>();
    private OnImageClickListener mListener;

    /**
     * The server names of the pictures to show for these attachments.
     */
    public static List<String> imagesOf(List<EnclosuresData> enclosures) {
        List<String> paths = new ArrayList<>();
        if (enclosures == null) {
            return paths;
        }
        for (EnclosuresData enclosure : enclosures) {
            if (("IMAGE".equals(enclosure.enclosureType) || "CAPTURE".equals(enclosure.enclosureType))
                    && paths.size() < MAX_COUNT) {
                paths.add(enclosure.url);
            }
        }
        return paths;
    }

    /**
     * The server name of the trend's video, or null when it has none.
     */
    public static String videoOf(List<EnclosuresData> enclosures) {
        String video = null;
        if (enclosures != null) {
            for (EnclosuresData enclosure : enclosures) {
                if ("VIDEO".equals(enclosure.enclosureType)) {
                    video = enclosure.url;
                }
            }
        }
        return video;
    }

    public void setData(List<String> paths) {
        mPaths = paths == null ? new ArrayList<String>() : paths;
        notifyDataSetChanged();
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.interaction_item_image_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        String path = mPaths.get(position);
        // A picture picked for a new post is still a file on the device.
        Object model = path.startsWith("/") ? new File(path) : ConfigurationImpl.get().getApiLoadImage() + path;
        Glide.with(holder.ivImage.getContext()).load(model)
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_default).error(R.mipmap.img_default))
                .into(holder.ivImage);
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mListener.onImageClick(mPaths, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPaths.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.interaction_item_image_iv);
        }
    }

    public interface OnImageClickListener {
        void onImageClick(List<String> paths, int index);
    }
}
