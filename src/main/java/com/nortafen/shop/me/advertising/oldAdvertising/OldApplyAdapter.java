/*
 * Fills each row of the advertising-application list with an image, a status label and an end-time
 * label taken from one OldApplyData. setItemData loads the picture with Glide and shows the banner
 * drawable if the load fails. It sets both text views on every call, so a recycled row never keeps
 * text from an earlier item.
 */
package com.nortafen.shop.me.advertising.oldAdvertising;

import android.content.Context;
import android.widget.ImageView;

import com.ixvatro.android.widget.recycleView.RecyclerViewAdapter;
import com.ixvatro.android.widget.recycleView.ViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;

public class OldApplyAdapter extends RecyclerViewAdapter<OldApplyData> {
    private Context mContext;

    public OldApplyAdapter(Context context) {
        super(R.layout.item_old_apply_layout);
        mContext = context;
    }

    @Override
    protected void setItemData(ViewHolder holder, OldApplyData data, int position) {
        ImageView imView = (ImageView) holder.getView(R.id.old_apply_iv);
        // The stored picPath is appended to a fixed host prefix, followed by a query string that
        // asks the image service to resize the picture within 600 by 600.
        String imgUrl = "http://oss.shop.example/" + data.picPath + "?x-oss-process=image/resize,m_mfit,h_600,w_600";
        Glide.with(mContext)
                .load(imgUrl)
                .apply(new RequestOptions().error(R.mipmap.banner).centerCrop())
                .into(imView);

        // Only statuses 1, 2, 4 and 5 have labels; any other value clears the state text.
        switch (data.auditingStatus){
            case 1:
                holder.setTextView(R.id.old_apply_state, "审核中");
                break;
            case 2:
                holder.setTextView(R.id.old_apply_state, "展示中");
                break;
            case 4:
                holder.setTextView(R.id.old_apply_state, "待支付");
                break;
            case 5:
                holder.setTextView(R.id.old_apply_state, "已过期");
                break;
            default:
                holder.setTextView(R.id.old_apply_state, "");
                break;
        }

        // The last eight characters of endTime are dropped before the prefix is added; for
        // example, a 19-character value keeps its first 11 characters. A null endTime shows an
        // empty label.
        if(data.endTime != null){
            holder.setTextView(R.id.old_apply_time, "至" + data.endTime.substring(0, data.endTime.length()-8));
        }else{
            holder.setTextView(R.id.old_apply_time, "");
        }

    }
}
