/*
 * Adapter for the goods type rows: it keeps the list, shows each row's name, and turns taps on a
 * row's controls into a type string plus a position for one onItemClickListener. The whole row and
 * the down control both send START. Before ADD is sent, the add control checks the stored login.
 * getIds and remove let the owner read back the current order and drop rows.
 */
package com.nortafen.shop.me.shop.lv.adapter;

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
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.me.shop.lv.entity.MeShopLvData;

import java.util.List;

public class MeShopLvAdapter extends RecyclerView.Adapter<MeShopLvAdapter.ViewHolder> {
    private List<MeShopLvData> datas;
    private onItemClickListener listener;
    private Context mContext;
    /**
     * Type keys passed as the first argument of onItemClickListener.OnClick.
     */
    public static String DEL = "DEL", ADD = "ADD", EDIT = "EDIT", START = "START";
    public MeShopLvAdapter(Context context) {
        mContext = context;
    }

    public void setDatas(List<MeShopLvData> datas) {
        this.datas = datas;
        // Redraws every row, since the whole list may have been replaced.
        notifyDataSetChanged();
    }

    /**
     * Joins ids with commas in list order, e.g. ids 3, 5, 9 give "3,5,9" and one item gives only
     * its id; a null or empty list adds nothing.
     */
    public String getIds() {
        String ids = "";
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                if (i == 0)
                    ids = datas.get(i).id;
                else
                    ids += "," + datas.get(i).id;
            }
        }
        return ids;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_me_shop_lv_shop, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Each listener below captures this position, so it holds the value from the row's latest
        // bind.
        MeShopLvData meShopLvData = datas.get(position);
        holder.itemShopLvTvName.setText(meShopLvData.typeName);
        holder.itemShopLvBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listener is read only at tap time, so setOnItemClickListener must have been
                // called before any row is tapped.
                listener.OnClick(DEL, position);
            }
        });
        holder.itemShopLvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnClick(START, position);
            }
        });
        holder.itemShopLvTvDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnClick(START, position);
            }
        });
        holder.itemShopLvTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnClick(EDIT, position);
            }
        });
        holder.itemShopLvTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the stored login's isRecordReturn is "1", a dialog says a deposit return
                // has been applied for, its button does nothing, and ADD is never sent.
                if (AppDiskCache.getLogin().isRecordReturn.equals("1")) {
                    BCDialogUtil.showDialog(mContext, R.color.main_color, "提示", "已申请退还保证金，无法进行上架操作", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }, null);
                } else {
                    listener.OnClick(ADD, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setDatas supplies a list.
        return datas == null ? 0 : datas.size();
    }

    public MeShopLvData getItemData(int position) {
        return datas.get(position);
    }

    public void remove(int position) {
        datas.remove(position);
        notifyItemRemoved(position);
        // Rebinding the rows from this position onward refreshes the positions captured by their
        // listeners, which each shifted down by one after the removal.
        notifyItemRangeChanged(position, datas.size());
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
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickListener {
        void OnClick(String type, int position);
    }
}
