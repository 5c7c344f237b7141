/*
 * Renders background tiles in a RecyclerView and keeps a single selection. mSelectedPos tracks the
 * one tile whose selection button is on. Pressing another tile's button turns the old one off,
 * then marks the new one and reports its image to the listener. Tapping the tile itself passes the
 * item to OnClick. Tiles with an empty image get placeholder styling without the button, and a
 * payload bind updates only the button state from a Bundle.
 */
package com.nortafen.shop.me.background;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;

import java.util.ArrayList;
import java.util.List;

public class MeBackgroundAdapter extends RecyclerView.Adapter<MeBackgroundAdapter.ViewHold> {
    private List<BackgroundData> mList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    private onItemClickListener listener;
    /**
     * Index of the selected item; starts at 0, the placeholder slot in lists the activity builds.
     */
    private int mSelectedPos = 0;
    private int mPosition = 0;
    /**
     * Used to find the holder of the previously selected item so it can be unselected in place.
     */
    private RecyclerView mRv;

    public MeBackgroundAdapter(Context context, RecyclerView recyclerView) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mRv = recyclerView;
    }

    /**
     * Keeps the caller's list by reference and scans it, keeping the last index flagged
     * isSelected; when none is flagged, mSelectedPos keeps its old value.
     */
    public void setData(List<BackgroundData> mList) {
        if (mList != null) {
            this.mList = mList;
            for (int i = 0; i < this.mList.size(); i++) {
                if (this.mList.get(i).isSelected) {
                    mSelectedPos = i;
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Behaves like setData: the given list replaces the current one, so callers pass the full
     * list, not just the new page.
     */
    public void addData(List<BackgroundData> mList) {
        if (mList != null) {
            this.mList = mList;
            for (int i = 0; i < this.mList.size(); i++) {
                if (this.mList.get(i).isSelected) {
                    mSelectedPos = i;
                }
            }
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHold onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.list_background_item_image, viewGroup, false);
        return new ViewHold(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHold viewHold, int i) {
        BackgroundData data = mList.get(i);
        // Captured at bind time; both click handlers use this index, not the holder's later
        // position.
        final int position = i;
        if (data.image.isEmpty()) {
            viewHold.iv_img_del.setVisibility(View.GONE);//图片选中状态
            viewHold.iv_img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            viewHold.iv_img_del.setVisibility(View.VISIBLE);//图片选中状态
            viewHold.iv_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        viewHold.iv_img_del.setSelected(data.isSelected);
        // The image path is appended to a fixed host with a 600 by 600 resize query; any load
        // error shows img_upload instead.
        Glide.with(mContext)
                .load("http://oss.shop.example/" + data.image + "?x-oss-process=image/resize,m_mfit,h_600,w_600")
                .apply(new RequestOptions().error(R.mipmap.img_upload).centerCrop())
                .into(viewHold.iv_img);
        viewHold.iv_img_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unselects the old tile: an on-screen holder is changed directly, and an
                // off-screen one is rebound later from the flag cleared below.
                ViewHold holder = (ViewHold) mRv.findViewHolderForLayoutPosition(mSelectedPos);
                if (holder != null) {
                    holder.iv_img_del.setSelected(false);
                } else {
                    notifyItemChanged(mSelectedPos);
                }

                // The old flag must be cleared before mSelectedPos moves. Selecting 2 then 5
                // clears item 2, sets mSelectedPos to 5 and flags item 5.
                mList.get(mSelectedPos).isSelected = false;
                mSelectedPos = position;
                mList.get(mSelectedPos).isSelected = true;
                viewHold.iv_img_del.setSelected(true);
                // Requires setOnItemClickListener to have been called before any click, since
                // listener is used without a null check.
                listener.OnSetImgClick(mList.get(position).image);
            }
        });


        // Every whole-tile tap forwards the item; the activity chooses between picker and preview
        // from its image.
        viewHold.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.image.isEmpty()) {
                    listener.OnClick(mList.get(position));
                } else {
                    listener.OnClick(mList.get(position));
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHold holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // An empty payload list means a full rebind; otherwise only the KEY_BOOLEAN entry of the
        // first Bundle is applied to the button.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            Bundle bundle = (Bundle) payloads.get(0);
            if (bundle.containsKey("KEY_BOOLEAN")) {
                boolean isSelected = bundle.getBoolean("KEY_BOOLEAN");
                holder.iv_img_del.setSelected(isSelected);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }


    public static class ViewHold extends RecyclerView.ViewHolder {
        ImageView iv_img;
        ImageButton iv_img_del;
        RelativeLayout item_all;

        public ViewHold(@NonNull View itemView) {
            super(itemView);
            item_all = itemView.findViewById(R.id.item_all);
            iv_img = itemView.findViewById(R.id.iv_img);
            iv_img_del = itemView.findViewById(R.id.iv_img_del);
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * OnSetImgClick is passed the item's image value, not its id field.
     */
    public interface onItemClickListener {
        //图片点击事件
        void OnClick(BackgroundData data);

        //设置背景图片点击事件
        void OnSetImgClick(String id);
    }
}
