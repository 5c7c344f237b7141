/*
 * Drives the goods-category screen: on start it loads the logged-in business's categories into
 * MeShopLvAdapter, and it turns adapter clicks into delete, rename, add or open actions. Add and
 * rename use an input dialog capped at ten characters. After a true reply to add, rename or
 * delete, the list is requested again and arrives through the same success callback as the first
 * load. An ItemTouchHelper lets the user drag rows to reorder them while enablePress is on,
 * swapping entries in datas, the list last received, and save sends the adapter's ids back as the
 * new order.
 */
package com.nortafen.shop.me.shop.lv.present.impl;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Vibrator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDialogUtil;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.shop.lv.adapter.MeShopLvAdapter;
import com.nortafen.shop.me.shop.lv.entity.MeShopLvData;
import com.nortafen.shop.me.shop.lv.model.MeShopLvInteraction;
import com.nortafen.shop.me.shop.lv.model.impl.MeShopLvInteractionImpl;
import com.nortafen.shop.me.shop.lv.present.MeShopLvPresent;
import com.nortafen.shop.me.shop.lv.view.MeShopLvView;
import com.nortafen.shop.utils.EditUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeShopLvPresentImpl implements MeShopLvPresent, IBaseInteraction.BaseListener<List<MeShopLvData>>, MeShopLvAdapter.onItemClickListener {
    private MeShopLvView mView;
    private MeShopLvInteraction mInteraction;
    /**
     * Starts as an empty LoginData so id can be read even when no login is cached; the constructor
     * replaces it with the cached one if there is one.
     */
    private LoginData mLoginData = new LoginData();

    private MeShopLvAdapter mAdapter;
    private final static String TAG = "MeShopLvPresentImpl";
    /**
     * Read by isLongPressDragEnabled at each press; false means rows cannot be dragged.
     */
    private boolean enablePress = false;
    public MeShopLvPresentImpl(MeShopLvView view) {
        mView = view;
        mInteraction = new MeShopLvInteractionImpl();
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }

        // The adapter is built from the view's Activity, so the view must already supply it while
        // this presenter is being constructed.
        mAdapter = new MeShopLvAdapter(mView.getCurrentActivity());
        mAdapter.setOnItemClickListener(this);

    }

    @Override
    public void onStart() {

        // Uses the login id as the business id; this presenter is its own listener, so the rows
        // land in success below.
        mInteraction.getMeShopLv(String.valueOf(mLoginData.id), mView.getCurrentActivity(), this);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void success(List<MeShopLvData> meShopLvDatas) {

        // datas stays null until the first load arrives; onMove reorders it in place.
        datas=meShopLvDatas;
        mAdapter.setDatas(meShopLvDatas);
    }

    @Override
    public void error(String msg) {

        mView.showMsg(msg);
    }

    @Override
    public void OnClick(String type, int position) {
        // The tapped row is looked up first so every branch acts on it; type is matched with ==
        // against the adapter's own constants, so callers must pass those constants.
        final MeShopLvData meShopLvData = mAdapter.getItemData(position);
        if (type == MeShopLvAdapter.DEL) {
            //deletegoodsType
            mInteraction.deleteGoodsType(meShopLvData.id, mView.getCurrentActivity(), deleteGoodsTypeListener);
        } else if (type == MeShopLvAdapter.EDIT) {
            View view = LayoutInflater.from(mView.getCurrentActivity()).inflate(R.layout.update_user_name, null);
            final EditText etName = view.findViewById(R.id.et_name);
            etName.setFilters(new InputFilter[]{new EditUtils(mView.getCurrentActivity())});
            etName.setText(meShopLvData.typeName);
            // For a null name the cursor is not moved, leaving an empty field.
            if (meShopLvData.typeName!=null) {
                etName.setSelection(meShopLvData.typeName.length());
            }
            etName.setFilters(new InputFilter[]{new EditUtils(mView.getCurrentActivity())});
            // setFilters replaces the whole array, so the filters in force are EditUtils plus a
            // ten-character cap.
            etName.setFilters(new InputFilter[]{new EditUtils(mView.getCurrentActivity()), new InputFilter.LengthFilter(10)});
            etName.setHint("请输入分类名称");
            BCDialogUtil.getInputDialog(mView.getCurrentActivity(), R.color.main_color, view, "修改分类",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // An empty name only shows a message and no rename request is sent.
                            if (TextUtils.isEmpty(etName.getText().toString())) {
                                mView.showMsg("分类名称不能为空");
                            } else {
                                // Sends the row's own busId rather than the login id, and reuses
                                // addGoodsTypeListener, so a true reply reloads the list just as
                                // an add does.
                                mInteraction.editGoodsType(String.valueOf(mLoginData.id),etName.getText().toString()
                                        , meShopLvData.busId,meShopLvData.id, addGoodsTypeListener);
                            }

                        }
                    }, null);
        } else if (type == MeShopLvAdapter.ADD) {
            // Any type other than DEL, EDIT or ADD opens the row's own screen.
            mView.startAddAty(meShopLvData);
        } else {
            mView.startAty(meShopLvData);
        }

    }
    @Override
    public void attachRecyclerView(RecyclerView recyclerView) {
       recyclerView.setAdapter(mAdapter);

        // The helper reads the layout manager only when a drag starts, so it may be set before or
        // after this call.
        helper.attachToRecyclerView(recyclerView);

    }

    @Override
    public void getAddTypeDialog() {
        View view = LayoutInflater.from(mView.getCurrentActivity()).inflate(R.layout.update_user_name, null);
        final EditText etName = view.findViewById(R.id.et_name);
        etName.setFilters(new InputFilter[]{new EditUtils(mView.getCurrentActivity())});
        etName.setHint("请输入分类名称");
        etName.setFilters(new InputFilter[]{new EditUtils(mView.getCurrentActivity())});
        // As in the edit dialog, only this last filter array applies.
        etName.setFilters(new InputFilter[]{new EditUtils(mView.getCurrentActivity()), new InputFilter.LengthFilter(10)});
        BCDialogUtil.getInputDialog(mView.getCurrentActivity(), R.color.main_color, view, "添加分类",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        if (TextUtils.isEmpty(etName.getText().toString())) {
                            mView.showMsg("分类名称不能为空");
                        } else {
                            // The login id is sent as the business id for the new category.
                            mInteraction.addGoodsType(String.valueOf(mLoginData.id), etName.getText().toString(), addGoodsTypeListener);
                        }

                    }
                }, null);
    }

    @Override
    public void setEnablePress(boolean enablePress) {
        this.enablePress =enablePress;
    }

    private IBaseInteraction.BaseListener<Boolean> deleteGoodsTypeListener = new IBaseInteraction.BaseListener<Boolean>() {
        @Override
        public void success(Boolean aBoolean) {
            // Only a true reply reloads; false shows nothing, and errors are ignored here.
            if (aBoolean) {

                mView.showMsg("操作成功");
                mInteraction.getMeShopLv(String.valueOf(mLoginData.id), mView.getCurrentActivity(), MeShopLvPresentImpl.this);
                // The reloaded rows reach the adapter later through success; this call only
                // redraws the rows the adapter holds now.
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void error(String msg) {

        }
    };

    @Override
    public void save() {
        // An empty list sends nothing to the server.
        if(mAdapter!=null&&mAdapter.getItemCount()>0){
            Map<String,String> params = new HashMap<>();
            params.put("typeIds",mAdapter.getIds());
            APIWrapper.getInstance()
                    .updateGoodsTypeOrder(params)
                    .compose(HttpSubscriber.<Boolean>applySchedulers(mView.getCurrentActivity()))
                    .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                        @Override
                        public void success(Boolean aBoolean) {
                            // Nothing local changes on success, since the rows are already in the
                            // dragged order.
                            if(aBoolean){
                                mView.showMsg("保存成功");

                            }

                        }
                    }));

        }

    }


    /**
     * Shared by add and rename: true reloads the list, and an error shows its message, unlike the
     * delete listener.
     */
    private IBaseInteraction.BaseListener<Boolean> addGoodsTypeListener = new IBaseInteraction.BaseListener<Boolean>() {
        @Override
        public void success(Boolean aBoolean) {
            if (aBoolean) {
                mInteraction.getMeShopLv(String.valueOf(mLoginData.id), mView.getCurrentActivity(), MeShopLvPresentImpl.this);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void error(String msg) {
            mView.showMsg(msg);
        }
    };


    /**
     * The list received in success, set there and reordered in place by onMove.
     */
    private List<MeShopLvData> datas;
    ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlags;
            int swipeFlags;
            // Grid is tested first because GridLayoutManager extends LinearLayoutManager; grids
            // may drag in four directions, lists only up and down, swipe is off in both, and any
            // other layout manager allows no movement.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                // grid布局
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                swipeFlags = 0;
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                // LinearLayoutManager, 默认为列表布局
                dragFlags = ItemTouchHelper.DOWN | ItemTouchHelper.UP;
                swipeFlags = 0;
            } else {
                dragFlags = 0;
                swipeFlags = 0;
            }
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition(); // 得到拖动ViewHolder的position
            int toPosition = target.getAdapterPosition(); // 得到目标ViewHolder的position
            // Moves the dragged entry one step at a time so the rows in between shift by one: from
            // 1 to 3 in [A,B,C,D] swaps 1-2 then 2-3, giving [A,C,D,B]; from 3 to 1 gives
            // [A,D,B,C].
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(datas, i, i + 1);// 交换数据
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(datas, i, i - 1);
                }
            }
            // Only animates the single move; all rows are rebound from data in clearView.
            mAdapter.notifyItemMoved(fromPosition, toPosition);// 交换ViewHolder


            // Every target is accepted, so a row can be dropped anywhere.
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public boolean isLongPressDragEnabled() {
            return enablePress;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Any state other than idle means a row was picked up: it turns grey and the device
            // vibrates for 70 ms.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setBackgroundResource(R.color.light_grey);
                Vibrator vibratorService = (Vibrator) mView.getCurrentActivity().getSystemService(Context.VIBRATOR_SERVICE);
                vibratorService.vibrate(70);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Runs when the drag ends and restores the background changed in onSelectedChanged.
            viewHolder.itemView.setBackgroundResource(R.color.white_text);

            // Rebinds every row from the reordered data once the drag is over.
            mAdapter.notifyDataSetChanged();// 完成拖动后，用数据更新UI

        }


    });
}
