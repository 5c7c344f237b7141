/*
 * Lists the goods of one group with image, name, price, unit and quantity, and lets the user
 * raise, lower or delete each line through server calls. The parent adapter calls setTogetherBuyId
 * and then setDatas, and both ids go into every count request. A handler changes the local Goods
 * item or the list only after a success reply. It then posts that reply on the default EventBus
 * for any subscribers. A failure reply only shows its message. Rows can shift after removals, so
 * the handlers find the item again with indexOf instead of using the bound position.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.bumptech.glide.Glide;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.bean.SelectedGroupGoods;
import com.nortafen.shop.common.APIWrapperNew;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SelectedGroupGoodsAdapter extends RecyclerView.Adapter<SelectedGroupGoodsAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;

    public SelectedGroupGoodsAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * The list given to setDatas is kept as is, not copied, so removals below also shrink the
     * goodsList held in the parent's group data.
     */
    private List<SelectedGroupGoods.Type.Goods> datas;

    public void setDatas(List<SelectedGroupGoods.Type.Goods> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Both ids travel with every count change. Setting them does not refresh any rows.
     */
    private String togetherBuyId;
    private String goodsTypeId;

    public void setTogetherBuyId(String togetherBuyId, String goodsTypeId) {
        this.togetherBuyId = togetherBuyId;
        this.goodsTypeId = goodsTypeId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_selected_group_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SelectedGroupGoods.Type.Goods data = datas.get(position);
        // The image address is a fixed base prefix joined with headPic.
        Glide.with(context).load("http://oss.shop.example/" + data.headPic).into(holder.header);
        holder.name.setText(data.goodsName);
        // The minus button is hidden when the quantity is zero or less, and shown only when it is
        // positive.
        if (data.count > 0) {
            holder.reduce.setVisibility(View.VISIBLE);
        } else {
            holder.reduce.setVisibility(View.GONE);
        }
        holder.price.setText("¥" + data.price);
        holder.unit.setText("/" + data.unit);
        // Appending "" turns the int into text, because an int passed to setText would be read as
        // a resource id.
        holder.count.setText(data.count + "");
        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request sends a change of +1, not the new total. For example, with count 2,
                // the request carries "1", and success leaves the local count at 3.
                Map<String, String> map = new HashMap<>();
                map.put("togetherbuyId", togetherBuyId);
                map.put("goodsId", data.goodsId);
                map.put("count", "1");
                map.put("goodsSpecId", data.goodsSpecId);
                map.put("goodsTypeId", goodsTypeId);
                APIWrapperNew.getInstance().updateDetailsCount(map)
                        .compose(HttpSubscriber.applySchedulers(context))
                        .subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
                            @Override
                            public void success(BaseData baseData) {
                                if (baseData.status.equals("success")) {
                                    data.count++;
                                    // A result of -1 means the item left the list in the meantime,
                                    // so no row is refreshed, although the count was still raised.
                                    int current = datas.indexOf(data);
                                    if (current >= 0) {
                                        notifyItemChanged(current);
                                    }
                                    EventBus.getDefault().post(baseData);
                                } else {
                                    Toast.makeText(context, baseData.msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }));
            }
        });
        holder.reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps at a count of 1 or less send nothing. At 2, a -1 request is sent, and
                // success leaves the count at 1.
                if (data.count > 1) {
                    Map<String, String> map = new HashMap<>();
                    map.put("togetherbuyId", togetherBuyId);
                    map.put("goodsId", data.goodsId);
                    map.put("count", "-1");
                    map.put("goodsSpecId", data.goodsSpecId);
                    map.put("goodsTypeId", goodsTypeId);
                    APIWrapperNew.getInstance().updateDetailsCount(map)
                            .compose(HttpSubscriber.applySchedulers(context))
                            .subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
                                @Override
                                public void success(BaseData baseData) {
                                    if (baseData.status.equals("success")) {
                                        EventBus.getDefault().post(baseData);
                                        // After the decrement, an item that reaches zero is
                                        // removed from both the list and the adapter. Otherwise
                                        // only its row is redrawn with the new count.
                                        data.count--;
                                        int current = datas.indexOf(data);
                                        // If the item is no longer in the list, its count was
                                        // lowered but there is no row to update.
                                        if(current < 0){
                                            return;
                                        }
                                        if(data.count < 1){
                                            datas.remove(current);
                                            notifyItemRemoved(current);
                                            notifyItemRangeRemoved(current,1);
                                        }else{
                                            notifyItemChanged(current);
                                        }
                                    } else {
                                        Toast.makeText(context, baseData.msg, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }));
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                // Deletion addresses the line by its own id field, not by goodsId or spec.
                map.put("id", data.id);
                APIWrapperNew.getInstance().removeGoodsByDetailsId(map)
                        .compose(HttpSubscriber.applySchedulers(context))
                        .subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
                            @Override
                            public void success(BaseData baseData) {
                                if (baseData.status.equals("success")) {
                                    // the bound position goes stale after earlier removals
                                    int current = datas.indexOf(data);
                                    // If the item is found, its row is dropped from the adapter
                                    // and the list. The reply is posted on success either way.
                                    if (current >= 0) {
                                        notifyItemRemoved(current);
                                        datas.remove(current);
                                    }
                                    EventBus.getDefault().post(baseData);
                                } else {
                                    Toast.makeText(context, baseData.msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }));
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.header)
        ImageView header;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.unit)
        TextView unit;
        @BindView(R.id.reduce)
        ImageView reduce;
        @BindView(R.id.add)
        ImageView add;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.delete)
        Button delete;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds SelectedGroupGoodsAdapter$ViewHolder_ViewBinding and runs its
            // constructor to fill these fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
