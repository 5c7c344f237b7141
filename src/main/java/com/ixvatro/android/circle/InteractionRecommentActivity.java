/*
 * Shows a pull-to-refresh list for one user and acts as the view that an
 * InteractionInfoReplyPresentImpl presenter drives. onCreate reads the user id from the intent
 * data, builds the presenter and attaches the RecyclerView to it, and onStart then calls the
 * presenter's own onStart. A swipe gesture calls the presenter's refresh, and the presenter calls
 * back here to start or stop the spinner, to show messages, to open a detail screen or to ask for
 * reply text. Typed reply text goes straight back to the presenter.
 */
package com.ixvatro.android.circle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvatro.android.circle.common.InteractionConfig;
import com.ixvatro.android.circle.dialog.InteractionReplyDialogFragment;
import com.ixvatro.android.circle.present.Impl.InteractionInfoReplyPresentImpl;
import com.ixvatro.android.circle.present.InteractionInfoReportPresent;
import com.ixvatro.android.circle.view.InteractionOtherReportView;
import com.ixvatro.android.common.BaseActivity;

public class InteractionRecommentActivity extends BaseActivity implements InteractionOtherReportView, SwipeRefreshLayout.OnRefreshListener {
    private static final String ARG_PARAM_USER_ID = "arg_param_user_id";
    RecyclerView rvList;
    SwipeRefreshLayout mRefresh;
    private InteractionInfoReportPresent mPresent;
    private String mUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSystemBarColor(R.color.cm_white);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interaction_recomment);
        initView();
    }

    private void initView() {
        // The intent data is cast to String and used as the user id handed to the presenter.
        mUserId = (String) getIntentData();
        mRefresh = (SwipeRefreshLayout) findViewById(R.id.interaction_me_reply_refresh);
        rvList = (RecyclerView) findViewById(R.id.interaction_me_reply_rv_list);
        int textFontColor = InteractionConfig.getInstance().getTextFontColor();
        // A configured color of -1 means none is set, so the module's own interaction color is
        // used instead.
        if (textFontColor != -1) {
            mRefresh.setColorSchemeResources(textFontColor);
        } else {
            mRefresh.setColorSchemeResources(R.color.interaction_main_color);
        }
        mRefresh.setOnRefreshListener(this);
        // The presenter is built here in onCreate because onStart calls it, and onStart always
        // runs after onCreate.
        mPresent = new InteractionInfoReplyPresentImpl(mUserId, this);
        mPresent.attachView(rvList);
    }

    @Override
    public void back(View v) {
        onBackPressed();
    }


    @Override
    public void showProgressBar() {
        mRefresh.setRefreshing(true);
    }

    @Override
    public void hideProgressBar() {
        mRefresh.setRefreshing(false);
    }

    @Override
    public void showMsg(String msg) {
        showMessage(msg);
    }

    @Override
    public void onRefresh() {
        // A swipe only delegates to the presenter, which is expected to call hideProgressBar when
        // loading is done.
        mPresent.refresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresent.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void gotoDetail(String interactionId) {
        Intent intent = new Intent(this, InteractionDetailActivity.class);
        // The interaction id is passed under the key "action_interaction_id".
        intent.putExtra("action_interaction_id", interactionId);
        startActivity(intent);
    }


    @Override
    public void showReplyDialog(String hint) {
        InteractionReplyDialogFragment dialog = new InteractionReplyDialogFragment();
        dialog.setEtContentHint(hint);
        dialog.setOnInputContentListener(new InteractionReplyDialogFragment.OnInputContentListener() {
            @Override
            public void result(String content) {
                // The activity keeps no reply state and simply forwards whatever text the dialog
                // returns.
                mPresent.reply(content);
            }
        });
        dialog.show(getSupportFragmentManager(), "tag");
    }

}
