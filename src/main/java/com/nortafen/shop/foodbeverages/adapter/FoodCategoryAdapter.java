/*
 * Shows a list of food categories, one row per FoodsCategory with its name and action controls,
 * and turns each tap into a call to a single listener with a type string and the row position.
 * setDatas replaces the list and redraws everything, removeDatas drops one row, and getIds joins
 * all category ids for the caller. The adapter keeps the list object it is given, so removeDatas
 * also changes the caller's list.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.utils.BCDialogUtil;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.FoodsCategory;
import com.nortafen.shop.common.AppDiskCache;

import java.util.List;

public class FoodCategoryAdapter extends RecyclerView.Adapter<FoodCategoryAdapter.ViewHolder> {

    private LayoutInflater layoutInflater;
    private List<FoodsCategory> datas;
    private Context context;

    /**
     * Type values passed to onItemClickListener.OnClick; listeners compare against these to tell
     * which control in a row was tapped.
     */
    public static String EDIT = "EDIT";
    public static String DEL = "DEL";
    public static String START = "START";
    public static String ADD = "ADD";

    public FoodCategoryAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }


    public void setDatas(List<FoodsCategory> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Joins every category id with commas in list order, so ids 3, 7 and 9 give "3,7,9"; a null or
     * empty list returns the initial empty string.
     */
    public String getIds() {
        String ids = "";
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                if (i == 0) {
                    ids = datas.get(i).id;
                } else {
                    ids = ids + "," + datas.get(i).id;
                }
            }
        }
        return ids;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_food_category, viewGroup, false));
    }

    private onItemClickListener listener;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Throws if setDatas has not been called or if position is outside the list.
     */
    public FoodsCategory getItemData(int position) {
        return datas.get(position);
    }

    /**
     * Removes the item from the kept list. notifyItemRangeChanged then rebinds the rows from
     * position onward so their click handlers capture their new, shifted positions; without it, a
     * tap on a later row would report its old index.
     */
    public void removeDatas(int position) {
        datas.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // The handlers below capture i at bind time, so they stay correct only while rows are
        // rebound after each structural change. Every handler calls listener directly, so
        // setOnItemClickListener must be called before the first tap.
        final FoodsCategory goods = datas.get(i);
        viewHolder.itemShopLvTvName.setText(goods.name);
        viewHolder.itemShopLvBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClick(DEL, i);
            }
        });
        // Tapping the row body and tapping the down control both report START.
        viewHolder.itemShopLvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClick(START, i);
            }
        });
        viewHolder.itemShopLvTvDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClick(START, i);
            }
        });
        viewHolder.itemShopLvTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClick(EDIT, i);
            }
        });
        viewHolder.itemShopLvTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listing is blocked once a deposit refund has been requested
                if (AppDiskCache.getLogin().isRecordReturn.equals("1")) {
                    // The dialog's button handler is empty and the listener is not told, so the
                    // tap ends here.
                    BCDialogUtil.showDialog(context, R.color.main_color, "提示", "已申请退还保证金，无法进行上架操作", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }, null);
                } else {
                    listener.OnClick(ADD, i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Implemented by the screen that hosts the list; type is one of EDIT, DEL, START or ADD.
     */
    public interface onItemClickListener {
        void OnClick(String type, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_shop_lv_tv_name)
        TextView itemShopLvTvName;
        @BindView(R.id.item_shop_lv_tv_down)
        TextView itemShopLvTvDown;
        @BindView(R.id.item_shop_lv_tv_edit)
        TextView itemShopLvTvEdit;
        @BindView(R.id.item_shop_lv_tv_add)
        TextView itemShopLvTvAdd;
        @BindView(R.id.item_shop_lv_all)
        LinearLayout itemShopLvAll;
        @BindView(R.id.item_shop_lv_btnDelete)
        Button itemShopLvBtnDelete;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
