/*
 * Fills the tag grid from a private copy of a tag list. The list always ends with one extra cell
 * that works as an add button. Each cell's add, image and delete clicks are passed to the
 * registered listener along with the cell's position. The listener, set up by the outer adapter,
 * decides what each click does to the data. setData replaces the copy, and addData appends to it.
 */
package com.nortafen.shop.me.shop.addAttribute.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.me.shop.addAttribute.entity.AddAttributeTagBean;

import java.util.ArrayList;
import java.util.List;

public class AddAttributeTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<AddAttributeTagBean> mList = new ArrayList<>();


    public AddAttributeTagAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_shop_type, parent, false);
        return new AddTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder parent, final int position) {
        AddTypeViewHolder holder = (AddTypeViewHolder) parent;
        // the extra last item is the "add tag" button
        if (position == mList.size()) {
            // In the add cell, only the add-button text is shown.
            holder.ivImgage.setVisibility(View.GONE);
            holder.ivImgDel.setVisibility(View.GONE);
            holder.tvName.setVisibility(View.GONE);
            holder.tvType.setVisibility(View.VISIBLE);
        } else {
            AddAttributeTagBean bean = mList.get(position);
            holder.tvType.setVisibility(View.GONE);
            holder.tvName.setVisibility(View.VISIBLE);
            holder.ivImgage.setVisibility(View.VISIBLE);
            holder.ivImgDel.setVisibility(View.VISIBLE);
            Log.d("AddAttributeTagAdapter", "onBindViewHolder: >>>" + bean.attributePath);
            // The image is shown only when a path exists. The path is appended to a fixed base
            // URL, and if loading fails the default image is shown instead.
            if (!TextUtils.isEmpty(bean.attributePath)) {
                Glide.with(mContext)
                        .load("http://oss.shop.example/" + bean.attributePath)
                        .apply(new RequestOptions()
                                .centerCrop()
                                .error(R.mipmap.img_default))
                        .into(holder.ivImgage);
                holder.ivImgage.setVisibility(View.VISIBLE);
            } else {
                holder.ivImgage.setVisibility(View.GONE);
            }

            holder.tvName.setText(bean.attributeTagName);
        }

        // Listeners are attached in every cell. tvType is visible only in the last cell, so
        // onItemClick arrives with position equal to mList.size().
        holder.tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
        holder.ivImgage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPhotoItemClick(position);
            }
        });

        holder.ivImgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is not removed from this adapter's own mList here. The listener edits
                // the outer bean, and the outer adapter then rebuilds this grid.
                listener.onDeleteItemClick(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The extra count is the add cell. For example, 2 tags give 3 items, with the add cell at
        // index 2.
        return mList != null ? mList.size() + 1 : 1;
    }

    /**
     * Copies the entries into the internal list instead of keeping the caller's list. A null
     * argument is ignored and the current tags stay.
     */
    public void setData(List<AddAttributeTagBean> list) {
        if (list != null) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to the existing tags. The add cell stays last because getItemCount is always the tag
     * count plus one.
     */
    public void addData(List<AddAttributeTagBean> list) {
        if (list != null) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public class AddTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list_item_shop_type_tv_name)
        TextView tvName;
        @BindView(R.id.list_item_shop_type_tv_type)
        TextView tvType;
        @BindView(R.id.list_item_shop_type_iv_img)
        ImageView ivImgage;
        @BindView(R.id.list_item_shop_type_iv_delete)
        ImageView ivImgDel;

        public AddTypeViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the four @BindView fields, using the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each method receives the adapter position of the clicked cell.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position);

        void onPhotoItemClick(int position);

        void onDeleteItemClick(int position);
    }

    private OnRecyclerViewItemClickListener listener;

    public void setOnItemDetailClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

}
