/*
 * Shows the poster thumbnails in a RecyclerView, loading each from the image host with Glide and
 * framing the row at selectIndex with a border and 2 dp padding. A tap sends the item and its
 * position to the registered onClickListener. The activity answers by calling setSelectIndex,
 * which rebinds every row so only the new pick is framed. getImageUrl turns the current selection
 * into the full URL used for sharing.
 */
package com.nortafen.shop.me.applet;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.nortafen.shop.R;
import com.nortafen.shop.utils.CommonUtils;

import java.util.List;

public class AppletCodeAdapter extends RecyclerView.Adapter<AppletCodeAdapter.ViewHolder> {


    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Null until setDatas is called; getItemCount and getImageUrl treat null as an empty list.
     */
    private List<AppletCode> datas;
    public onClickListener onClickListener;
    /**
     * Selected position. It starts at 0, the first item, and setDatas leaves it unchanged.
     */
    private int selectIndex = 0;

    public AppletCodeAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setDatas(List<AppletCode> datas) {
        this.datas = datas;
        // The whole list is replaced, so every row is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_applet_code, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final AppletCode data = datas.get(position);
        Glide.with(context).load("http://oss.shop.example/"+data.imageUrl).into(holder.itemImg);
        // Both branches set background and padding because a reused holder keeps the styling of
        // the row it showed before.
        if (selectIndex == position){
            holder.itemImg.setBackground(context.getResources().getDrawable(R.drawable.image_border));
            // The padding insets the image so the border background shows around it.
            holder.itemImg.setPadding(CommonUtils.dip2px(context,2),CommonUtils.dip2px(context,2),CommonUtils.dip2px(context,2),CommonUtils.dip2px(context,2));
        }else {
            holder.itemImg.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.itemImg.setPadding(0, 0, 0, 0);
        }
        holder.itemImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so rows bound before setOnItemClickListener still
                // report taps once a listener is set.
                if (onClickListener != null)
                    onClickListener.onClickListener(data, position);
            }
        });
    }

    public String getImageUrl(){
        if (datas != null && datas.size()>0){
            // Example: with three items and selectIndex 1, this returns the host plus the second
            // item's imageUrl. A null or empty list gives "".
            return "http://oss.shop.example/"+datas.get(selectIndex).imageUrl;
        }
        return "";
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // A full rebind moves the border from the old row to the new one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_img)
        ImageView itemImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for a thumbnail tap, given the tapped item and its adapter position.
     */
    public interface onClickListener {
        void onClickListener(AppletCode data, int index);
    }
}
