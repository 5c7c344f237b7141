/*
 * Shows a list of InteractionListData items as video pages, each with author details, like and
 * comment counts, a follow button and a looping video. onBindViewHolder fills each row from its
 * item, takes the video URL from the item's enclosures, queues it with PreloadManager under the
 * row position and sets up the VideoView with an ExoPlayer factory. A follow click sends a request
 * through InteractionAPIWrapper; on a true reply it flips the item's isFollow and fans count in
 * place and refreshes that row. Other clicks go through ViewHolder.onClick to the
 * InteractionClickListener, with a login event posted instead when the current user id is "0".
 */
package com.ixvatro.android.circle.videoPlay;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvatro.android.circle.R;
import com.ixvatro.android.circle.common.InteractionAPIWrapper;
import com.ixvatro.android.circle.common.InteractionConfig;
import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.circle.entity.EnclosuresData;
import com.ixvatro.android.circle.entity.InteractionListData;
import com.ixvatro.android.circle.entity.InteractionUserData;
import com.ixvatro.android.circle.utils.AnimatorUtil;
import com.ixvatro.android.circle.utils.PreloadManager;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.config.ConfigurationImpl;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    /**
     * Held by reference, so setmDatas, addDatas and the bound rows all work on the caller's list;
     * null until setmDatas is called.
     */
    private Context mContext;
    private List<InteractionListData> mDatas;

    /**
     * Callbacks the hosting screen supplies; ViewHolder.onClick calls them with the item at the
     * holder's current adapter position.
     */
    public interface InteractionClickListener {
        void avatar(InteractionListData interactionListData);

        /**
         * isCheck is the like view's selected state after it has been toggled, so true means the
         * item was just liked.
         */
        void praise(InteractionListData interactionListData, int position, boolean isCheck);

        void share(InteractionListData interactionListData);

        void comments(InteractionListData interactionListData);

        void addComments(InteractionListData interactionListData);
    }

    /**
     * Null until setInteractionClickListener is called; while it is null, the like and avatar
     * branches of ViewHolder.onClick do nothing.
     */
    private InteractionClickListener interactionClickListener;

    public VideoAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the given list itself rather than a copy and redraws every row; passing null shows no
     * rows, because getItemCount then returns 0.
     */
    public void setmDatas(List<InteractionListData> mDatas) {
        this.mDatas = mDatas;
        this.notifyDataSetChanged();
    }

    /**
     * Appends in place to the current list; when no list has been set yet, the new items are
     * dropped.
     */
    public void addDatas(List<InteractionListData> datas) {
        if (mDatas != null)
            mDatas.addAll(datas);
    }

    @NonNull
    @Override
    public VideoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent supplies layout params, and attachToRoot is false because the
        // RecyclerView attaches the item view itself.
        return new VideoAdapter.ViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoAdapter.ViewHolder holder, final int position) {
        // Both values are final so the follow click and its reply callback can use them; the user
        // is read once at bind time.
        final InteractionListData data = mDatas.get(position);
        final InteractionUserData userData = InteractionConfig.getInstance().getUser();
        holder.controller.getThumb();
        holder.videoView.setVideoController(holder.controller);
        holder.title.setText(data.content);
        holder.name.setText(data.nickName);
        holder.fans.setText(data.fansNumber + "个粉丝");
        holder.likeCount.setText(data.praiseCount + "");
        holder.msgCount.setText(data.remarkCount + "");
        Glide.with(mContext).load("http://www.images.example:80/images/" + data.headPicture).into(holder.header);
        // Only the exact string "1" marks the author as followed, while null or any other value
        // shows the button unselected. Both branches are set because holders are reused, so a
        // recycled row would otherwise keep the previous item's state.
        if (data.isFollow != null && data.isFollow.equals("1")) {
            holder.focus.setSelected(true);
        } else {
            holder.focus.setSelected(false);
        }
        holder.likeCount.setSelected((data.isPraise));
        // The same follow request serves both directions. The item's isFollow at reply time decides
        // which way the local count moves.
        holder.focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request carries the followed author's id, name and picture together with the
                // current user's id, name and avatar.
                Map<String, String> params = new HashMap<>();
                params.put("followId", data.hostUserId);
                params.put("followName", data.nickName);
                params.put("followPicture", data.headPicture);
                params.put("headPicture", userData.avatar);
                params.put("nickName", userData.name);
                params.put("userId", userData.id);
                InteractionAPIWrapper.getInstance().follow(params).compose(HttpSubscriber.applySchedulers())
                        .subscribe(new HttpSubscriber(new HttpSuccessListener<Boolean>() {
                            @Override
                            public void success(Boolean aBoolean) {
                                // A false reply leaves both the item and the row unchanged, and
                                // the error callback below does nothing either.
                                if (aBoolean) {
                                    if ("1".equals(data.isFollow)) {
                                        Toast.makeText(mContext, "取消关注", Toast.LENGTH_SHORT).show();
                                        // Example: fansNumber "10" with isFollow "1" becomes "9"
                                        // and isFollow "0". A fansNumber that is not a number
                                        // makes Integer.valueOf throw NumberFormatException.
                                        int num = Integer.valueOf(data.fansNumber) - 1;
                                        data.fansNumber = num + "";
                                        data.isFollow = "0";
                                    } else {
                                        Toast.makeText(mContext, "关注成功", Toast.LENGTH_SHORT).show();
                                        int num = Integer.valueOf(data.fansNumber) + 1;
                                        data.fansNumber = num + "";
                                        data.isFollow = "1";
                                    }
                                    // Uses the position captured when the row was bound and passes
                                    // the item as the payload, so the row redraws from the updated
                                    // fields.
                                    notifyItemChanged(position, data);
                                }
                            }
                        }, new HttpErrorListener() {
                            @Override
                            public void error(Throwable t) {
                            }
                        }));
            }
        });
        // Keeps the url of the last enclosure whose type is "VIDEO"; for example, [IMAGE a, VIDEO
        // b, VIDEO c] gives c. When there is no video, the empty string goes on to be prefixed.
        String videoUrl = "";
        for (EnclosuresData enclosuresData : data.enclosures) {
            if (enclosuresData.enclosureType.equals("VIDEO")) {
                videoUrl = enclosuresData.url;
            }
        }
        // local files keep their path, remote ones get the server prefix
        if (!videoUrl.contains("emulated")) {
            videoUrl = ConfigurationImpl.get().getApiLoadImage() + videoUrl;
        }
        // The preload task is keyed by the row position, so it has to be registered for each bind.
        PreloadManager.getInstance(mContext).addPreloadTask(videoUrl, position);
        StandardVideoController controller = new StandardVideoController(mContext);
        holder.videoView.setUrl(videoUrl);
        // Each video loops, and the ExoPlayer-based factory is set before the video starts
        // playing.
        holder.videoView.setLooping(true);
        holder.videoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        holder.videoView.setVideoController(controller);
        holder.videoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
    }

    @Override
    public int getItemCount() {
        // Gives zero rows until a list has been set.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Finds its child views once and registers itself as their click listener; as an inner class,
     * it reads the adapter's mDatas and listener when a click arrives.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        VideoView videoView;
        StandardVideoController controller;
        RoundedImageView header;
        TextView name;
        TextView fans;
        TextView title;
        TextView likeCount;
        TextView msgCount;
        TextView shareCount;
        ImageView focus;
        TextView editText;

        public ViewHolder(View itemView) {
            super(itemView);
            videoView = itemView.findViewById(R.id.video_view);
            header = (RoundedImageView) itemView.findViewById(R.id.header);
            name = (TextView) itemView.findViewById(R.id.name);
            fans = (TextView) itemView.findViewById(R.id.fans);
            title = (TextView) itemView.findViewById(R.id.title);
            likeCount = (TextView) itemView.findViewById(R.id.like_count);
            msgCount = itemView.findViewById(R.id.msg_count);
            shareCount = itemView.findViewById(R.id.share);
            focus = itemView.findViewById(R.id.focus);
            editText = itemView.findViewById(R.id.edit);

            header.setOnClickListener(this);
            likeCount.setOnClickListener(this);
            shareCount.setOnClickListener(this);
            header.setOnClickListener(this);
            msgCount.setOnClickListener(this);
            editText.setOnClickListener(this);

            controller = new StandardVideoController(itemView.getContext());

        }

        @Override
        public void onClick(View v) {
            // Tells the clicked view apart by comparing its id with the ids of this holder's own
            // child views.
            int id = v.getId();
            if (id == likeCount.getId()) {
                if (interactionClickListener != null) {
                    // A user id of "0" posts the INTERACTION_LOGIN event on the default EventBus
                    // and stops before any state changes.
                    if (InteractionConfig.getInstance().getUser().id.equals("0")) {
                        EventBus.getDefault().post(new BaseEventData<String>
                                (InteractionFlag.Event.INTERACTION_LOGIN.ordinal(), ""));
                        return;
                    }
                    // The like view is animated and toggled before the callback, so the row
                    // updates at once and the listener receives the new state.
                    AnimatorUtil.scale(v);
                    likeCount.setSelected(!likeCount.isSelected());
                    // getAdapterPosition reads the row's current position, not the position
                    // captured at bind time.
                    interactionClickListener.praise(mDatas.get(getAdapterPosition()),
                            getAdapterPosition(), likeCount.isSelected());
                }
            } else if (id == header.getId()) {
                if (interactionClickListener != null) {
                    interactionClickListener.avatar(mDatas.get(getAdapterPosition()));
                }
            } else if (id == shareCount.getId()) {
                if (InteractionConfig.getInstance().getUser().id.equals("0")) {
                    EventBus.getDefault().post(new BaseEventData<String>
                            (InteractionFlag.Event.INTERACTION_LOGIN.ordinal(), ""));
                    return;
                }
                interactionClickListener.share(mDatas.get(getAdapterPosition()));
            } else if (id == msgCount.getId()) {
                if (InteractionConfig.getInstance().getUser().id.equals("0")) {
                    EventBus.getDefault().post(new BaseEventData<String>
                            (InteractionFlag.Event.INTERACTION_LOGIN.ordinal(), ""));
                    return;
                }
                interactionClickListener.comments(mDatas.get(getAdapterPosition()));
            } else if (id == editText.getId()) {
                // Unlike share and comments, adding a comment goes straight to the listener with
                // no login check.
                interactionClickListener.addComments(mDatas.get(getAdapterPosition()));
            }
        }
    }

    /**
     * Replaces any earlier listener; holders read this field on every click, so the change affects
     * rows that are already bound.
     */
    public void setInteractionClickListener(InteractionClickListener interactionClickListener) {
        this.interactionClickListener = interactionClickListener;
    }
}
