/*
 * Shows a merchant's goods as rows in a RecyclerView and routes each row's actions either to a
 * host listener or straight to the server. The host supplies rows through setData or addData.
 * onBindViewHolder fills a row with name, formatted price, monthly sales and image, and wires
 * every control to a closure over that row's item. Listing, delisting, deleting and special-price
 * requests go through APIWrapper; on a true result each one toasts and asks the listener to
 * refresh. Edit, row tap and promote are handed to the listener directly.
 * setOnItemDetailClickListener must be called before any of these clicks, since the handlers call
 * the listener directly.
 */
package com.nortafen.shop.me.shop.activity.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDialogUtil;
import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.shop.activity.entity.MeShopDetailData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeShopDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list so getItemCount returns 0 before any data arrives; setData swaps the
     * reference and addData appends to whichever list is current.
     */
    private List<MeShopDetailData> mList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    private LoginData loginData=new LoginData();
    public MeShopDetailAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        // Keeps the default empty LoginData when no login is cached.
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }

    }

    /**
     * The given list itself becomes the backing list, so a later addData appends into that same
     * object.
     */
    public void setData(List<MeShopDetailData> data) {
        mList = data;
        notifyDataSetChanged();
    }

    /**
     * A null batch is ignored; otherwise the whole list is redrawn, not just the appended range.
     */
    public void addData(List<MeShopDetailData> data) {
        if (data != null) {
            mList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        return new MeShopDetailViewHolder(mInflater.inflate(R.layout.item_shop_all_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Only one view type is ever created, so every holder is a MeShopDetailViewHolder.
        MeShopDetailViewHolder viewHolder = (MeShopDetailViewHolder) holder;
        // final so each click handler below captures this row's item; a recycled holder gets fresh
        // handlers on its next bind.
        final MeShopDetailData data = mList.get(i);
        viewHolder.itemShopDetailLvTvName.setText(data.name);
        DecimalFormat df = new DecimalFormat("0.00");
        // The price string is parsed and shown with two decimals, for example "12.5" becomes
        // "¥12.50/" plus the unit. A non-numeric string throws NumberFormatException. This text
        // goes into the distance view, and the sales text into the price view.
        String price = df.format(Double.valueOf(data.price));
        viewHolder.itemShopDetailLvTvDistance.setText("¥" + price + "/" + data.unit);
        viewHolder.itemShopDetailLvTvPrice.setText("月售" + data.monthSales + "单");
        viewHolder.itemShopDetailLvBtnExtend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.extentOnClick(data);
            }
        });
        // 0 means not promoted and any other value means promoted; the label chosen further down
        // uses the same test.
        if (data.isRecommend == 0) {
            viewHolder.itemShopDetailLvBtnExtend.setSelected(false);

        } else {
            viewHolder.itemShopDetailLvBtnExtend.setSelected(true);
        }
        // "1" means the item is currently listed, so the button offers delisting; any other value
        // offers listing.
        if (data.isUpper.equals("1")) {
            viewHolder.itemShopDetailLvBtnDown.setText("产品下架");
        } else {
            viewHolder.itemShopDetailLvBtnDown.setText("产品上架");
        }
        if (data.isSpecial.equals("1")) {
            viewHolder.itemShopDetailLvBtnSpecial.setVisibility(View.GONE);
        } else {
            viewHolder.itemShopDetailLvBtnSpecial.setVisibility(View.GONE);
        }
        // The placeholder image shows until the load finishes; centerCrop fills the rounded view.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.head_portrait_default);
        options.centerCrop();
        // The URL is the image host plus headPic, with a resize query of height and width 600
        // appended.
        Glide.with(mContext).load("http://oss.shop.example/" + data.headPic + "?x-oss-process=image/resize,m_mfit,h_600,w_600").apply(options).into(viewHolder.itemShopDetailLvIvIcon);
        if (data.isRecommend == 0) {
            viewHolder.itemShopDetailLvBtnExtend.setText("推广到首页");
        } else {
            viewHolder.itemShopDetailLvBtnExtend.setText("取消首页推广");
        }

        viewHolder.itemShopDetailLvBtnSpecial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                applySpecial(data.id);
            }
        });
        viewHolder.itemShopDetailLvBtnDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chooses the action from the isUpper value the row was bound with, not from a
                // fresh server state.
                if (data.isUpper.equals("1")) {
                    goodsDown(data.id);
                } else {
                    // Reads the cache again instead of loginData, so a record-return flag of "1"
                    // set after construction still blocks listing. The dialog's handler does
                    // nothing and only closes it.
                    if (AppDiskCache.getLogin().isRecordReturn.equals("1")){
                        BCDialogUtil.showDialog(mContext, R.color.main_color, "提示", "已申请退还保证金，无法进行上架操作", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }, null);
                    }else {
                        goodsUp(data.id);
                    }
                }
            }
        });
        viewHolder.itemShopDetailLvBtnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.detailOnClick(data);

            }
        });
        viewHolder.itemShopDetailLvBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Delete(data.id);
            }
        });
        // A tap anywhere on the row does the same as the edit button.
        viewHolder.itemShopDetaiAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.detailOnClick(data);
            }
        });

    }

    //上架
    private void goodsUp(String id) {
        // Sends only the item id. The toast and the refresh happen only when the server answers
        // true; false produces no feedback here.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        APIWrapper.getInstance().goodsUp(map).compose(HttpSubscriber.applySchedulers()).subscribe(new HttpSubscriber(new HttpSuccessListener<Boolean>() {
            @Override
            public void success(Boolean obj) {
                if (obj) {
                    Toast.makeText(mContext, "商品上架成功", Toast.LENGTH_SHORT).show();
                    listener.refreshView();
                }
            }
        }));
    }
    //删除
    private void Delete(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // The item is not removed locally; the list changes only when the listener's refreshView
        // reloads it.
        APIWrapper.getInstance().deleteGoods(map).compose(HttpSubscriber.applySchedulers()).subscribe(new HttpSubscriber(new HttpSuccessListener<Boolean>() {
            @Override
            public void success(Boolean obj) {
                if (obj) {
                    Toast.makeText(mContext, "商品删除成功", Toast.LENGTH_SHORT).show();
                    listener.refreshView();
                }
            }
        }));
    }

    //下架
    private void goodsDown(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        APIWrapper.getInstance().goodsDown(map).compose(HttpSubscriber.applySchedulers()).subscribe(new HttpSubscriber(new HttpSuccessListener<Boolean>() {
            @Override
            public void success(Boolean obj) {
                if (obj) {
                    Toast.makeText(mContext, "商品下架成功", Toast.LENGTH_SHORT).show();
                    listener.refreshView();
                }
            }
        }));
    }

    //申请特价
    private void applySpecial(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        APIWrapper.getInstance().applySpecial(map).compose(HttpSubscriber.applySchedulers()).subscribe(new HttpSubscriber(new HttpSuccessListener<Boolean>() {
            @Override
            public void success(Boolean obj) {
                if (obj) {
                    Toast.makeText(mContext, "提交申请成功", Toast.LENGTH_SHORT).show();
                    listener.refreshView();
                }
            }
        }));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void update(MeShopDetailData data) {
        // Replaces every element equal to data and redraws on each match; when nothing matches,
        // nothing changes.
        for (int i = 0; i < mList.size(); i++) {
            MeShopDetailData index = mList.get(i);
            if (index.equals(data)) {
                mList.set(i, data);
                notifyDataSetChanged();
            }
        }
    }

    class MeShopDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_shop_detail_lv_iv_icon)
        RoundedImageView itemShopDetailLvIvIcon;
        @BindView(R.id.item_shop_detail_lv_tv_name)
        TextView itemShopDetailLvTvName;
        @BindView(R.id.item_shop_detail_lv_tv_price)
        TextView itemShopDetailLvTvPrice;
        @BindView(R.id.item_shop_detail_lv_tv_distance)
        TextView itemShopDetailLvTvDistance;
        @BindView(R.id.item_shop_detail_lv_btn_special)
        TextView itemShopDetailLvBtnSpecial;
        @BindView(R.id.item_shop_detail_lv_btn_down)
        TextView itemShopDetailLvBtnDown;
        @BindView(R.id.item_shop_detail_lv_btn_extend)
        TextView itemShopDetailLvBtnExtend;
        @BindView(R.id.item_shop_detail_lv_btn_edit)
        TextView itemShopDetailLvBtnEdit;
        @BindView(R.id.item_shop_detail_lv_btnDelete)
        Button itemShopDetailLvBtnDelete;
        @BindView(R.id.item_shop_lv_all)
        LinearLayout itemShopDetaiAll;

        public MeShopDetailViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView by their ids; onBindViewHolder depends on
            // them being set.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setOnItemDetailClickListener(onItemDetailClickListener listener) {
        this.listener = listener;
    }

    private onItemDetailClickListener listener;

    /**
     * detailOnClick comes from edit and row taps, extentOnClick from the promote button, and
     * refreshView after a server action returns true.
     */
    public interface onItemDetailClickListener {

        void detailOnClick(MeShopDetailData data);

        void extentOnClick(MeShopDetailData data);

        void refreshView();
    }
}
