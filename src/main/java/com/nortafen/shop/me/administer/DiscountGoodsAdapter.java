/*
 * Shows discounted goods as rows with an image, name, monthly sales, discount price, unit and
 * struck-through original price. Row taps and delete taps go to one optional listener. The caller
 * replaces the list with setDatas, appends a page with addDatas and removes a row with
 * removeGoods. getItemCount treats a list that was never set as empty.
 */
package com.nortafen.shop.me.administer;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.DiscountGoods;

import java.util.List;

public class DiscountGoodsAdapter extends RecyclerView.Adapter<DiscountGoodsAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Assigned, not copied, in setDatas and null until then. addDatas and removeGoods dereference
     * it, so setDatas must come first.
     */
    private List<DiscountGoods.Goods> datas;
    private onClickListener listener;

    public DiscountGoodsAdapter(Context context){
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setDatas(List<DiscountGoods.Goods> datas){
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Removes the row at position, then rebinds every row after it. Each row's click handlers hold
     * the position they were bound with, so without the range change a lower row would still
     * report its old index. Example: with 5 rows, removing position 1 leaves 4, and the 3 rows
     * from position 1 on (4 - 1) are rebound.
     */
    public void removeGoods(int position){
        datas.remove(position);
        notifyItemRangeRemoved(position,1);
        notifyItemRangeChanged(position,datas.size()-position);
    }

    public void setOnClickListener(onClickListener listener){
        this.listener = listener;
    }

    @Override
    public @NonNull ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_discount_goods,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        DiscountGoods.Goods data = datas.get(i);
        // headPic is a relative path appended to a fixed address prefix. A failed load shows the
        // default image instead.
        Glide.with(context)
                .load("http://oss.example/"+data.headPic)
                .apply(new RequestOptions().error(R.mipmap.img_default))
                .into(viewHolder.header);
        viewHolder.name.setText(data.name);
        // Wraps the monthly sales count in a fixed label, and the discount money in a yen sign and
        // unit suffix.
        viewHolder.count.setText("月售" + data.monthSales + "单");
        viewHolder.price.setText("¥" + data.discountMoney + "元");
        // Both branches set the text, so a recycled row never keeps the unit of the goods it
        // showed before.
        if(!TextUtils.isEmpty(data.unit)){
            viewHolder.unit.setText("/"+data.unit);
        }else{
            viewHolder.unit.setText("");
        }
        viewHolder.originPrice.setText("原价:"+data.price);
        // OR-ing the flag strikes through the original price while keeping the view's other paint
        // flags.
        viewHolder.originPrice.setPaintFlags(viewHolder.originPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Both handlers are replaced on every bind, so a recycled row reports the goods and
        // position it now shows. A tap with no listener set does nothing.
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.delete(data,i);
                }
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onClick(data,i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas==null?0:datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.delete)
        ImageView delete;
        @BindView(R.id.header)
        RoundedImageView header;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.unit)
        TextView unit;
        @BindView(R.id.origin_price)
        TextView originPrice;

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public interface onClickListener{
        void onClick(DiscountGoods.Goods data,int i);
        void delete(DiscountGoods.Goods data,int i);
    }

    /**
     * Appends a page to the current list. The inserted range starts at the old size; for example,
     * 10 rows plus 10 new ones give positions 10 to 19.
     */
    public void addDatas(List<DiscountGoods.Goods> list){
        notifyItemRangeInserted(datas.size(),list.size());
        datas.addAll(list);
    }

}
