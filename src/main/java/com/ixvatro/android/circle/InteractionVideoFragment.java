/*
 * Shows a video list inside a tab and acts as the view for an InteractionVideoPresentImpl
 * presenter. The factory methods pack their arguments into a Bundle, and onCreate unpacks them
 * into fields. onViewCreated finds the views, colors the refresh spinner, builds the presenter
 * with the user id, attaches the list and starts loading straight away. The presenter calls back
 * to toggle the spinner, to show messages and to open a video. gotoDetail picks the video
 * enclosure's URL and launches VideoPlayActivity, and the presenter is torn down in onDestroy.
 */
package com.ixvatro.android.circle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvatro.android.circle.common.InteractionCommonFragment;
import com.ixvatro.android.circle.common.InteractionConfig;
import com.ixvatro.android.circle.entity.EnclosuresData;
import com.ixvatro.android.circle.entity.InteractionListData;
import com.ixvatro.android.circle.present.Impl.InteractionVideoPresentImpl;
import com.ixvatro.android.circle.videoPlay.VideoPlayActivity;
import com.ixvatro.android.circle.view.InteractionVideoView;
import com.ixvatro.android.config.ConfigurationImpl;

/**
 * 视频的
 */
public class InteractionVideoFragment extends InteractionCommonFragment implements SwipeRefreshLayout.OnRefreshListener, InteractionVideoView {
    private static final String ARG_PARAM_TYPE = "arg_param_type";
    private static final String ARG_PARAM_TYPE_NAME = "arg_param_type_name";
    private static final String ARG_PARAM_MODEL = "arg_param_model";
    private static final String ARG_PARAM_USER_ID = "arg_param_user_id";
    private static final String ARG_TYPE = "arg_type";
    public static final String TAG = "InteractionContentFragment>>>>>";
    RecyclerView rvList;
    SwipeRefreshLayout mRefreshLayout;

    private InteractionVideoPresentImpl mPresent;
    private int mTypeId = -1;
    private String mTypeName = "";
    private String mUserId;
    private int mModelType;
    private String mType;

    public InteractionVideoFragment() {
        // Required empty public constructor
    }



    /**
     * This variant scopes the list to a user. ARG_PARAM_TYPE is not written here, so mTypeId later
     * reads the default -1.
     */
    public static InteractionVideoFragment newInstance(String userId, String typeName, int type, String interactionType) {
        InteractionVideoFragment fragment = new InteractionVideoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_MODEL, type);
        args.putString(ARG_TYPE, interactionType);
        args.putString(ARG_PARAM_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This variant stores no user id, so mUserId stays null. The type argument is fixed at 2 and
     * the type name is stored.
     */
    public static InteractionVideoFragment newInstance(String typeName, int type, String interactionType) {
        InteractionVideoFragment fragment = new InteractionVideoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_TYPE, 2);
        args.putInt(ARG_PARAM_MODEL, type);
        args.putString(ARG_TYPE, interactionType);
        args.putString(ARG_PARAM_TYPE_NAME, typeName);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its initial value: mTypeId -1, mTypeName empty,
        // mModelType 0 and the strings null.
        if (getArguments() != null) {
            mModelType = getArguments().getInt(ARG_PARAM_MODEL);
            // The fallback of -1 applies when the fragment came from the user-scoped factory.
            mTypeId = getArguments().getInt(ARG_PARAM_TYPE, -1);
            mUserId = getArguments().getString(ARG_PARAM_USER_ID);
            mTypeName = getArguments().getString(ARG_PARAM_TYPE_NAME);
            mType = getArguments().getString(ARG_TYPE);


        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.interaction_fragment_video, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvList = (RecyclerView) view.findViewById(R.id.interaction_content_rv_list);
        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.interaction_content_refresh);
        int textFontColor = InteractionConfig.getInstance().getTextFontColor();
        if (textFontColor != -1) {
            mRefreshLayout.setColorSchemeResources(textFontColor);
        } else {
            mRefreshLayout.setColorSchemeResources(R.color.interaction_main_color);
        }
        mRefreshLayout.setOnRefreshListener(this);
        // The presenter is created here and not in onCreate because it needs the RecyclerView that
        // only exists once the view is inflated.
        mPresent = new InteractionVideoPresentImpl(mUserId, this);

        mPresent.attachView(rvList);
        // Loading starts as soon as the view exists, without waiting for the fragment's onStart.
        mPresent.onStart();
    }

    @Override
    public void onRefresh() {
        mPresent.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresent.onDestroy();
    }

    @Override
    public Context getContext() {
        // Returns the host activity as the context, which is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void showProgressBar() {
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgressBar() {
        mRefreshLayout.setRefreshing(false);

    }

    @Override
    public void showMsg(String msg) {
        showMessage(msg);
    }

    @Override
    public void gotoDetail(InteractionListData data) {
        String url="";
        // Every enclosure is scanned, so when several are of type "VIDEO", the URL of the last one
        // wins.
        for (EnclosuresData img : data.enclosures) {
            if(img.enclosureType.equals("VIDEO")) {
                url = img.url;
            }
        }
        // If no video enclosure exists, the URL stays empty and nothing is launched.
        if (!TextUtils.isEmpty(url)){
            // The stored URL is a relative path, prefixed with the configured API base; for
            // example "v/1.mp4" becomes that base followed by "v/1.mp4".
            url = ConfigurationImpl.get().getApiLoadImage() + url;
            Intent intent =new Intent(getActivity(), VideoPlayActivity.class);
            intent.putExtra("path",url);
            // The player receives the path, a typeid of 0 and the interaction id.
            intent.putExtra("typeid", 0);
            intent.putExtra("id", data.id);
            startActivity(intent);
        }
    }

}
