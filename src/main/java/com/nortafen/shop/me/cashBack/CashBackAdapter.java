/*
 * Shows cash-back goods as rows with an image, a name and a price, in one of two modes chosen at
 * construction. Mode 0 shows a selection marker and tracks one chosen row; any other mode shows a
 * take-down button instead. setDatas replaces the list and resets the selection to the first row,
 * while addDatas appends a page. Tapping a row moves the selection, redraws every row and reports
 * the item to the click listener. The take-down button asks for confirmation and calls the server;
 * on success it removes the row locally and posts the integer 1 on the default EventBus.
 */
package com.nortafen.shop.me.cashBack;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDialogUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CashBackAdapter extends RecyclerView.Adapter<CashBackAdapter.ViewHolder> {

    private ItemClickListener mItemClickListener;
    private LayoutInflater layoutInflater;
    private Context mContext;
    private List<CashBackGoods> datas;
    /**
     * Index into datas of the chosen row; it starts at 0, so the first row is selected by default.
     */
    private int selectPosition = 0;
    private int type = 0;

    public CashBackAdapter(Context context, int type) {
        this.mContext = context;
        this.type = type;
        layoutInflater = LayoutInflater.from(mContext);
    }

    public void setOnItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


    public void setDatas(List<CashBackGoods> datas) {
        this.datas = datas;
        selectPosition = 0;
        notifyDataSetChanged();
    }

    public void addDatas(List<CashBackGoods> datas) {
        // Appending works only after setDatas has supplied a list; before that, the page is
        // dropped.
        if (this.datas != null) {
            notifyItemRangeInserted(this.datas.size(), datas.size());
            this.datas.addAll(datas);
        }
    }

    public CashBackGoods getSelectData() {
        if (datas != null && datas.size() > 0) {
            return datas.get(selectPosition);
        }
        return null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ViewHolder viewHolder = new ViewHolder(layoutInflater.inflate(R.layout.item_cash_back_goods, viewGroup, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        final CashBackGoods data = datas.get(position);
        if (position == selectPosition) {
            viewHolder.selectImg.setSelected(true);
        } else {
            viewHolder.selectImg.setSelected(false);
        }
        String url;
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.img_default);
        options.centerCrop();
        // The CDN query already asks for a 600x600 fit, and override then makes Glide decode at
        // 300x300, with the placeholder shown while loading.
        options.override(300, 300);
        url = "http://oss.shop-cdn.example/" + data.headPic + "?x-oss-process=image/resize,m_mfit,h_600,w_600";
        Glide.with(mContext).load(url).apply(options).into(viewHolder.goodsImg);
        viewHolder.goodsTxt.setText(data.name);
        // Uses the tsdPrice string as it stands when it holds anything other than empty or "0".
        // Otherwise it formats the double price with two decimals, so price 12.5 with unit "kg"
        // shows ¥12.50/kg.
        if (data.tsdPrice != null && !TextUtils.isEmpty(data.tsdPrice) && !data.tsdPrice.equals("0")) {
            viewHolder.goodsPrice.setText("示例商城价¥" + data.tsdPrice + "/" + data.unit);
        } else {
            DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
            viewHolder.goodsPrice.setText("¥" + df.format(data.price) + "/" + data.unit);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPosition = position;
                // A full refresh rather than two item updates, so both the old and the new
                // selected markers redraw.
                notifyDataSetChanged();
                mItemClickListener.onItemClick(data, position);
            }
        });
        // Holders are recycled, so both branches set visibility explicitly on each bind.
        if (type == 0) {
            viewHolder.selectImg.setVisibility(View.VISIBLE);
            viewHolder.pushOff.setVisibility(View.GONE);
        } else {
            viewHolder.selectImg.setVisibility(View.GONE);
            viewHolder.pushOff.setVisibility(View.VISIBLE);
        }

        viewHolder.pushOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BCDialogUtil.showDialog(mContext, "提示", "确定要下架该商品?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The position captured at bind time is passed on and identifies which
                        // local row is removed after the server confirms.
                        delete(data.pId, position);
                    }
                }, null);
            }
        });

    }

    private void delete(String pId, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("pId", pId);
        APIWrapper.getInstance().deleteEarnCategoryGoods(map).compose(HttpSubscriber.applySchedulers()).subscribe(new HttpSubscriber<Integer>(new HttpSuccessListener<Integer>() {
            @Override
            public void success(Integer data) {
                // Only a result of 1 counts as success; any other value leaves the list unchanged
                // and shows no message.
                if (data == 1) {
                    Toast.makeText(mContext, "下架成功", Toast.LENGTH_SHORT).show();
                    datas.remove(position);
                    notifyItemRemoved(position);
                    // Rows after the removed one shift down, so their bound positions are
                    // refreshed; with 5 rows, removing index 1 leaves 4 and rebinds the 3 rows
                    // from index 1.
                    notifyItemRangeChanged(position, datas.size() - position);
                    EventBus.getDefault().post(1);
                }
            }
        }));
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public interface ItemClickListener {
        void onItemClick(CashBackGoods data, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_img)
        ImageView goodsImg;
        @BindView(R.id.goods_txt)
        TextView goodsTxt;
        @BindView(R.id.goods_price)
        TextView goodsPrice;
        @BindView(R.id.select_img)
        ImageView selectImg;
        @BindView(R.id.pushOff)
        TextView pushOff;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
