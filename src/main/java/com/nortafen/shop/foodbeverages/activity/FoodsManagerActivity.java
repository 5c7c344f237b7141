/*
 * Lists the logged-in business's goods categories and lets the user add, rename, delete and
 * reorder them, open a category's goods, or add goods to one. onCreate binds views, registers on
 * EventBus and reads the cached login. Then initView sets up the adapter and drag helper before
 * initData fetches categories by bussId. Row actions arrive in OnClick, keyed by a MeShopLvAdapter
 * constant. The "paixu" button enables long-press dragging, which swaps entries in datas.
 * "complete" disables it and sends the adapter's id order to the server. A TYPE_LV_DES event
 * finishes the activity, and onDestroy unregisters from EventBus.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDialogUtil;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.bean.FoodsCategory;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.adapter.FoodCategoryAdapter;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.shop.activity.entity.GoodsData;
import com.nortafen.shop.me.shop.lv.adapter.MeShopLvAdapter;
import com.nortafen.shop.utils.EditUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FoodsManagerActivity extends CommonActivity implements FoodCategoryAdapter.onItemClickListener {
    @BindView(R.id.me_shop_lv_rv)
    RecyclerView meShopLvRv;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.tips)
    LinearLayout tips;
    /**
     * The list received in initData, also handed to adapter.setDatas; onMove swaps entries in this
     * list while dragging.
     */
    private List<FoodsCategory> datas;
    private FoodCategoryAdapter adapter;
    private LoginData loginData;
    private String IntentType;
    /**
     * Read by isLongPressDragEnabled, so dragging starts only between a "paixu" tap and a
     * "complete" tap.
     */
    private boolean enablePress = false;//是否允许拖拽重排
    ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Swipe flags stay zero in every branch, so rows cannot be swiped away and onSwiped
            // has nothing to do.
            int dragFlags = 0, swipFlags = 0;
            // A grid would allow moves in four directions; initView installs a
            // LinearLayoutManager, so only up and down apply here.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
            return makeMovementFlags(dragFlags, swipFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
            int toPosition = target.getAdapterPosition();
            // Adjacent swaps carry the dragged item step by step. For example, from 1 to 3 swaps
            // (1,2) then (2,3): the item lands at 3 and the former items 2 and 3 each move up one,
            // the same as removing and reinserting it.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(datas, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(datas, i, i - 1);
                }
            }
            // Notifying a single move keeps the drag animation running; returning true tells the
            // helper the move was accepted.
            adapter.notifyItemMoved(fromPosition, toPosition);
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
            // On drag start the row is greyed and the phone vibrates for 70 ms; the return to idle
            // is handled in clearView instead.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setBackgroundResource(R.color.light_grey);

                ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(70);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Restores the row background, then rebinds every row so each holder shows the data
            // now at its position.
            viewHolder.itemView.setBackgroundResource(R.color.white_text);
            adapter.notifyDataSetChanged();
        }
    });


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foods_manager);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Without a cached login, loginData stays null and initData sends no request.
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        initView();
        initData();
    }

    private void initData() {   // 商品分类列表
        if (loginData != null) {
            Map<String, String> params = new HashMap<>();
            // Concatenating with "" turns the id into the string value the params map needs.
            params.put("bussId", loginData.id + "");
            APIWrapperNew.getInstance().findGoodsTypeByBussId(params)
                    .compose(HttpSubscriber.applySchedulers(this))
                    .subscribe(new HttpSubscriber(new HttpSuccessListener<List<FoodsCategory>>() {
                        @Override
                        public void success(List<FoodsCategory> data) {
                            datas = data;
                            adapter.setDatas(data);
                        }
                    }));
        }
    }

    private void initView() {
        // The extra defaults to "unSelect" when absent and is forwarded to FoodsActivity by
        // startAty.
        if (getIntentData() != null) {
            IntentType = (String) getIntentData();
        } else {
            IntentType = "unSelect";
        }
        adapter = new FoodCategoryAdapter(this);
        meShopLvRv.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        meShopLvRv.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(this);
        helper.attachToRecyclerView(meShopLvRv);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData event) {
        // The event type is an int compared against the enum constant's ordinal.
        if (event.type == InteractionFlag.Event.TYPE_LV_DES.ordinal()) {
            finish();
        }
    }

    public void startAty(FoodsCategory data) {
        Intent intent = new Intent(this, FoodsActivity.class);
        intent.putExtra("IntentType", IntentType);
        intent.putExtra("data", data);
        startActivity(intent);
    }
    /**
     * Sets the same fields as FoodsActivity's add button: typeId and videoMoney, with no goods id.
     */
    public void startAddAty(FoodsCategory data) {
        GoodsData datas = new GoodsData();
        datas.typeId = data.id;
        datas.videoMoney=data.videoMoney;
        startAct(FoodsManagerActivity.this, AddFoodsActivity.class, datas);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @OnClick({R.id.paixu,R.id.complete, R.id.me_shop_lv_tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.paixu:             //排序
                // Sort mode: shows the complete button and tips and allows long-press dragging.
                complete.setVisibility(View.VISIBLE);
                enablePress = true;
                tips.setVisibility(View.VISIBLE);
                break;
            case R.id.complete:
                complete.setVisibility(View.GONE);
                enablePress = false;
                tips.setVisibility(View.GONE);
                // Dragging is switched off before the order is saved, so the list cannot change
                // while the request is built.
                save();
                break;
            case R.id.me_shop_lv_tv_add:   //添加分类
                addType();
                break;
        }
    }

    private void addType() {
        View view = LayoutInflater.from(this).inflate(R.layout.update_user_name, null);
        final EditText etName = (EditText) view.findViewById(R.id.et_name);
        // Each setFilters call replaces the previous filters, so only the last set is in effect:
        // EditUtils plus a 10-character limit.
        etName.setFilters(new InputFilter[]{new EditUtils(this)});
        etName.setHint("请输入分类名称");
        etName.setFilters(new InputFilter[]{new EditUtils(this)});
        etName.setFilters(new InputFilter[]{new EditUtils(this), new InputFilter.LengthFilter(10)});   //限制输入10位

        BCDialogUtil.getInputDialog(this, R.color.main_color, view, "添加分类", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The name is trimmed; a blank one shows a message and sends no request.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showMessage("分类名称不能为空");
                    return;
                }
                addGoodsType(etName.getText().toString().trim());
            }
        }, null);
    }

    private void addGoodsType(String name) {     // 添加商品分类
        Map<String, String> params = new HashMap<>();
        params.put("bussId", loginData.id + "");
        params.put("name", name);
        APIWrapperNew.getInstance().addGoodsType(params)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        if (data.status.equals("success")) {
                            // On success the full list is fetched again instead of inserted
                            // locally, so the new category arrives with its server fields.
                            initData();
                        }
                    }
                }));
    }


    @Override
    public void OnClick(String type, final int pos) {
        final FoodsCategory data = adapter.getItemData(pos);
        if (type == MeShopLvAdapter.DEL) {
            deleteGoodsType(data.id, pos);
        } else if (type == MeShopLvAdapter.EDIT) {
            View view = LayoutInflater.from(this).inflate(R.layout.update_user_name, null);
            final EditText etName = (EditText) view.findViewById(R.id.et_name);
            etName.setFilters(new InputFilter[]{new EditUtils(this)});
            etName.setText(data.name);
            // Places the cursor after the existing name; the null check avoids calling length on a
            // missing name.
            if (null != data.name) {
                etName.setSelection(data.name.length());
            }
            etName.setFilters(new InputFilter[]{new EditUtils(this)});
            etName.setFilters(new InputFilter[]{new EditUtils(this), new InputFilter.LengthFilter(10)});   //限制输入10位
            etName.setHint("请输入分类名称");
            BCDialogUtil.getInputDialog(this, R.color.main_color, view, "修改分类", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                        showMessage("分类名称不能为空");
                        return;
                    }
                    // The adapter's own item object is passed along so editGoodsType can update it
                    // in place after the server accepts the change.
                    editGoodsType(data, data.id, etName.getText().toString().trim(), pos);
                }
            }, null);
        } else if (type == MeShopLvAdapter.ADD) {   //添加选项卡里商品
            startAddAty(data);
        } else {
            startAty(data);
        }
    }

    public void save() {
        // With no adapter or no rows, there is no order to send.
        if (null == adapter || adapter.getItemCount() <= 0) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // adapter.getIds() supplies the whole typeIds value, so the saved order is whatever the
        // adapter holds at the moment "complete" is tapped.
        params.put("typeIds", adapter.getIds());
        APIWrapperNew.getInstance().updateGoodsTypeOrder(params)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        if (data.status.equals("success")) {
                            showMessage("保存成功");
                        } else {
                            showMessage(data.msg);
                        }
                    }
                }));
    }

    private void deleteGoodsType(String id, final int position) {        //删除商品分类
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        APIWrapperNew.getInstance().deleteGoodsType(params)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        if (data.status.equals("success")) {
                            // The row is removed only after the server reports success, at the
                            // position captured when it was tapped.
                            adapter.removeDatas(position);
                        }
                    }
                }));
    }
    private void editGoodsType(final FoodsCategory data, String id, final String name, final int position) {     //编辑商品分类
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("name", name);
        // orderNum is the row's current zero-based position; for example, editing the third row
        // sends "2".
        params.put("orderNum", position + "");
        APIWrapperNew.getInstance().updateGoodsType(params)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData result) {
                        if (result.status.equals("success")) {
                            // The name is changed on the shared item, and the notify call passes
                            // it as a payload so only that row is rebound.
                            data.name = name;
                            adapter.notifyItemChanged(position, data);
                        }
                    }
                }));
    }


}
