/*
 * Shows a list of goods groups. Each row holds the group's name, a nested list of the group's
 * goods, and two labels that switch the group between its two available modes. setTogetherBuyId
 * does not refresh rows, so it should come before setDatas. Each bind reads the id and passes it
 * on to a fresh SelectedGroupGoodsAdapter. Tapping a label sends the choice to the server. On a
 * success reply, the group's available field is updated and the row is rebound, and the row's
 * highlight is drawn from that field.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.bean.SelectedGroupGoods;
import com.nortafen.shop.common.APIWrapperNew;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectedGroupAdapter extends RecyclerView.Adapter<SelectedGroupAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;

    public SelectedGroupAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Groups shown as rows. The list is null until setDatas runs, and getItemCount reports zero
     * until then.
     */
    private List<SelectedGroupGoods.Type> datas;

    public void setDatas(List<SelectedGroupGoods.Type> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Sent as togetherbuyId in both toggle requests, and handed to each nested goods adapter at
     * bind time.
     */
    private String togetherBuyId;

    public void setTogetherBuyId(String togetherBuyId) {
        this.togetherBuyId = togetherBuyId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.selected_group_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SelectedGroupGoods.Type data = datas.get(position);
        holder.typeName.setText(data.typeName);
        // A new layout manager and adapter are built on every bind, so a recycled row never keeps
        // the previous group's goods.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        holder.foodsRecycle.setLayoutManager(manager);
        SelectedGroupGoodsAdapter adapter = new SelectedGroupGoodsAdapter(context);
        holder.foodsRecycle.setAdapter(adapter);
        // The ids are set before setDatas, so they are already in place when the nested rows bind.
        adapter.setTogetherBuyId(togetherBuyId, data.goodsTypeId);
        adapter.setDatas(data.goodsList);
        // Shows the goods count followed by a fixed suffix; for example, 3 goods gives "3选1". This
        // text is also what a tap on the label sends.
        holder.avaliable1.setText(data.goodsList.size() + "选1");
        // Only one label is highlighted at a time. If available equals the first label's fixed
        // value, the first label is selected with white text and the second is grey. Any other
        // value, including the second label's text, takes the else branch.
        if (data.available.equals("全部可用")) {
            holder.avaliable.setSelected(true);
            holder.avaliable1.setSelected(false);
            holder.avaliable.setTextColor(context.getResources().getColor(R.color.white_text));
            holder.avaliable1.setTextColor(context.getResources().getColor(R.color.grey));
        } else {
            holder.avaliable.setSelected(false);
            holder.avaliable1.setSelected(true);
            holder.avaliable.setTextColor(context.getResources().getColor(R.color.grey));
            holder.avaliable1.setTextColor(context.getResources().getColor(R.color.white_text));
        }
        // The first label always sends the same fixed value, whatever the row currently shows.
        holder.avaliable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                map.put("togetherbuyId", togetherBuyId);
                map.put("typeId", data.goodsTypeId);
                map.put("available", "全部可用");
                APIWrapperNew.getInstance().changeAllOrOne(map)
                        .compose(HttpSubscriber.applySchedulers(context))
                        .subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
                            @Override
                            public void success(BaseData baseData) {
                                // On success, the local field is changed to match what was sent,
                                // and notifyItemChanged rebinds the row so the highlight swaps. On
                                // failure, the server message is shown and nothing changes.
                                if (baseData.status.equals("success")) {
                                    data.available = "全部可用";
                                    notifyItemChanged(position);
                                } else {
                                    Toast.makeText(context, baseData.msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }));
            }
        });
        holder.avaliable1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                map.put("togetherbuyId", togetherBuyId);
                map.put("typeId", data.goodsTypeId);
                // The label is read at click time, for example "3选1", so the value sent, and later
                // stored, matches what the user saw.
                final String available = holder.avaliable1.getText().toString();
                map.put("available", available);
                APIWrapperNew.getInstance().changeAllOrOne(map)
                        .compose(HttpSubscriber.applySchedulers(context))
                        .subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
                            @Override
                            public void success(BaseData baseData) {
                                if (baseData.status.equals("success")) {
                                    // Stores the label as it was sent at click time.
                                    data.available = available;
                                    notifyItemChanged(position);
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
        @BindView(R.id.type_name)
        TextView typeName;
        @BindView(R.id.avaliable)
        TextView avaliable;
        @BindView(R.id.avaliable1)
        TextView avaliable1;
        @BindView(R.id.foods_recycle)
        RecyclerView foodsRecycle;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds SelectedGroupAdapter$ViewHolder_ViewBinding and runs its
            // constructor, which fills the @BindView fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
