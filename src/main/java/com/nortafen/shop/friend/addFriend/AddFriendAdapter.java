/*
 * Binds each search result to a row: avatar, name, account, and an action button whose label and
 * background follow the result's status code. Button taps go to a listener set from outside, which
 * the activity uses to invite the user or open a chat.
 */
package com.nortafen.shop.friend.addFriend;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvatro.android.widget.recycleView.RecyclerViewAdapter;
import com.ixvatro.android.widget.recycleView.ViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;

public class AddFriendAdapter extends RecyclerViewAdapter<AddFriendData> {
    private Context mContext;

    private onItemDetailClickListener listener;

    public AddFriendAdapter(Context context) {
        super(R.layout.item_add_friend_layout);
        this.mContext = context;
    }


    @Override
    protected void setItemData(ViewHolder holder, final AddFriendData data, int position) {
        // The avatar URL is the stored path on the image host plus a resize query for a 600 by 600
        // fit. The image is center-cropped, and a failed load shows the default portrait.
        Glide.with(mContext)
                .load("http://oss.shop-images.example/" + data.headPicpath + "?x-oss-process=image/resize,m_mfit,h_600,w_600")
                .apply(new RequestOptions()
                        .centerCrop()
                        .error(R.mipmap.head_portrait_default)
                )
                .into((ImageView) holder.getView(R.id.item_new_friend_iv_user_img));
        holder.setTextView(R.id.item_new_friend_tv_name, data.name);
        holder.setTextView(R.id.item_new_friend_tv_number, "优购号：" + data.account);

        TextView tvAdd = (TextView) holder.getView(R.id.item_new_friend_tv_add);
        // Status "0" shows the add label, "10" the applied label and "20" the added label. Any
        // other value leaves the button's text and background as they were.
        if (data.status.equals("0")) {
            tvAdd.setText("添加");
            tvAdd.setBackground(mContext.getResources().getDrawable(R.drawable.button_login));
        } else if (data.status.equals("10")) {
            tvAdd.setText("已申请");
            tvAdd.setBackground(mContext.getResources().getDrawable(R.drawable.button_add_score));
        } else if (data.status.equals("20")) {
            tvAdd.setBackground(mContext.getResources().getDrawable(R.drawable.button_add_score));
            tvAdd.setText("已添加");
        }

        // The tap reaches the listener for every status, including rows already added.
        // setOnItemDetailClickListener must be called before the first tap.
        holder.setOnClickListener(R.id.item_new_friend_tv_add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.detailOnClick(data);
            }
        });
    }


    //构建点击事件的接口
    public interface onItemDetailClickListener {
        void detailOnClick(AddFriendData data);
    }

    //将该监听设置给外面
    public void setOnItemDetailClickListener(onItemDetailClickListener listener) {
        this.listener = listener;
    }
}
