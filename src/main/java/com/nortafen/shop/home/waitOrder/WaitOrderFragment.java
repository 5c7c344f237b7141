/*
 * Shows an order list with pull-to-refresh, or one of three certification panels in its place,
 * chosen from the cached login's registerNumber and audit values. onCreateView inflates the layout
 * once and then reuses it. The first inflation binds the views, registers on EventBus and creates
 * a HomeAllPresentImpl that drives the RecyclerView. A swipe or a REFRESH bus event both send a
 * reload to the presenter, which reports back through the HomeAllView callbacks below. onResume
 * restarts the presenter and re-reads the login each time, so the panel choice follows changes
 * made in the registration screens.
 */
package com.nortafen.shop.home.waitOrder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.circle.largerMap.PhotoGalleryActivity;
import com.ixvatro.android.circle.largerMap.PhotoGalleryData;
import com.ixvatro.android.common.BaseEventData;
import com.nortafen.shop.R;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonFragment;
import com.nortafen.shop.home.all.entity.HomeAllData;
import com.nortafen.shop.home.all.present.HomeAllPresent;
import com.nortafen.shop.home.all.present.impl.HomeAllPresentImpl;
import com.nortafen.shop.home.all.view.HomeAllView;
import com.nortafen.shop.home.orderDetail.OrderDetailActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.register.RegisterStep2Activity;
import com.nortafen.shop.register.RegisterStep3Activity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements HomeAllView so the presenter can open screens, toggle the spinner and show messages
 * through this fragment.
 */
public class WaitOrderFragment extends CommonFragment implements HomeAllView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.home_order_rv_list)
    RecyclerView rvList;

    @BindView(R.id.home_order_refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.un_certification)
    LinearLayout unCertification;
    @BindView(R.id.certificating)
    LinearLayout certificating;
    @BindView(R.id.certification_failed)
    LinearLayout certification_failed;

    /**
     * Created once in initView and kept with the cached view, so it outlives any view recreation.
     */
    private HomeAllPresent mPresent;

    /**
     * Root view cached across onCreateView calls; null only before the first inflation.
     */
    private View view;

    /**
     * Login snapshot read in initView and again in onResume; onViewClicked decides its target from
     * registerNumber here.
     */
    private LoginData loginData;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // First call inflates. Later calls detach the cached view from its old parent, because a
        // view can have only one parent and adding an attached view to the new container would
        // throw.
        if (view == null) {
            initView(inflater);
        } else {
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
        }
        return view;
    }

    // 初始化数据
    @SuppressLint("InflateParams")
    private void initView(LayoutInflater inflater) {
        // Inflated with a null parent, so no container layout params are applied here; the
        // fragment system attaches the returned view.
        view = inflater.inflate(R.layout.fragment_home_order, null);
        // Must run before the presenter gets rvList and before refresh is configured, since those
        // fields stay null until bound.
        ButterKnife.bind(this, view);
        loginData = AppDiskCache.getLogin();
        // Paired with unregister in onDestroy; initView runs once per instance, so the subscriber
        // is registered once.
        EventBus.getDefault().register(this);
        mPresent = new HomeAllPresentImpl(this);
        mPresent.attachRecyclerView(rvList);
        refresh.setColorSchemeResources(R.color.main_color);
        refresh.setOnRefreshListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData event) {
        // Other event keys are ignored; REFRESH reloads through the same presenter call as a
        // swipe.
        if (event.key == InteractionFlag.Event.REFRESH) {
            mPresent.refresh();
        }
    }

    @Override
    public Activity getCurrentActivity() {
        return getActivity();
    }

    @Override
    public void startToDetailActivity(HomeAllData data) {
        // Opens the order detail screen, passing the row's orderNumber.
        startAct(getFragment(), OrderDetailActivity.class, data.orderNumber);
    }

    @Override
    public void startToPhotoActivity(String photo) {
        // Wraps the single photo in PhotoGalleryData and sends it under the "Data" extra key.
        PhotoGalleryData data = new PhotoGalleryData(false, 0, photo);
        Intent i = new Intent(getActivity(), PhotoGalleryActivity.class);
        i.putExtra("Data", data);
        startActivity(i);
    }
    @Override
    public void showProgressBar() {
        // The presenter calls this and hideProgressBar, so the spinner also shows for loads not
        // started by a swipe.
        refresh.setRefreshing(true);
    }

    @Override
    public void hideProgressBar() {
        refresh.setRefreshing(false);
    }

    @Override
    public void showMsg(String msg) {
        showMessage(msg);
    }

    @Override
    public void onRefresh() {
        // Swipe callback registered in initView; same reload path as the REFRESH event.
        mPresent.refresh();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops bus events from reaching the presenter of a fragment being destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getType() {
        // Type string this view reports through HomeAllView; WaitPayFragment returns "5" here.
        return "1";
    }

    @OnClick(R.id.goto_certification)
    public void onViewClicked() {
        //1未认证 2继续认证 3认证成功
        if (loginData.registerNumber == 1){
            startActivity(new Intent(getCurrentActivity(),RegisterStep2Activity.class));
        }else if (loginData.registerNumber == 2){
            startActivity(new Intent(getCurrentActivity(), RegisterStep3Activity.class));
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, before the panel choice and whatever the login state.
        mPresent.onStart();
        // With no cached login, all four views keep whatever visibility they already had.
        if (AppDiskCache.getLogin()!=null){
            loginData = AppDiskCache.getLogin();
            // Each branch makes exactly one of the four views visible. Example: registerNumber 3
            // with audit 2 shows only certification_failed. A combination matching no branch, such
            // as registerNumber 3 with audit 0, changes nothing.
            if (loginData.registerNumber ==1||loginData.registerNumber ==2){
                refresh.setVisibility(View.GONE);
                unCertification.setVisibility(View.VISIBLE);
                certificating.setVisibility(View.GONE);
                certification_failed.setVisibility(View.GONE);
            }else if (loginData.registerNumber ==3&&loginData.audit ==3) {
                refresh.setVisibility(View.GONE);
                unCertification.setVisibility(View.GONE);
                certificating.setVisibility(View.VISIBLE);
                certification_failed.setVisibility(View.GONE);
            }else if (loginData.registerNumber ==3&&loginData.audit ==1) {
                refresh.setVisibility(View.VISIBLE);
                unCertification.setVisibility(View.GONE);
                certificating.setVisibility(View.GONE);
                certification_failed.setVisibility(View.GONE);
            }else if (loginData.registerNumber ==3&&loginData.audit ==2) {
                refresh.setVisibility(View.GONE);
                unCertification.setVisibility(View.GONE);
                certificating.setVisibility(View.GONE);
                certification_failed.setVisibility(View.VISIBLE);
            }
        }
    }
}
