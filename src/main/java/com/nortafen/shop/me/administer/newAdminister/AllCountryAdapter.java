/*
 * Shows a list of CommentPrice options as rows, each with a duration, a struck-through original
 * price and a current price, and tracks one selected row. Tapping a row stores its position and
 * redraws the whole list so that only that row's image is selected. getSelectData then returns the
 * element at that position. The list comes in through setDatas, and until then the adapter reports
 * zero rows.
 */
package com.nortafen.shop.me.administer.newAdminister;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortafen.shop.R;
import com.nortafen.shop.me.administer.newAdminister.model.CommentPrice;

import java.util.List;

public class AllCountryAdapter extends RecyclerView.Adapter<AllCountryAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<CommentPrice> datas;
    /**
     * Starts at the first row, so one option is selected before any tap, and keeps its value when
     * setDatas replaces the list.
     */
    private int checkedPosition = 0;

    public AllCountryAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Needs a non-null list longer than checkedPosition, so it throws if called before setDatas or
     * with an empty list.
     */
    public CommentPrice getSelectData() {
        return datas.get(checkedPosition);
    }

    public void setDatas(List<CommentPrice> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_red_packet_time, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder hodler, int position) {
        final CommentPrice data = datas.get(position);
        if (position == checkedPosition) {
            hodler.img.setSelected(true);
        } else {
            hodler.img.setSelected(false);
        }
        // For example, months 30, oldMoney 99 and money 59 give "30天", "原价:99元" and "推广价:59元".
        hodler.day.setText(data.months+"天");
        hodler.originMoney.setText("原价:"+data.oldMoney+"元");
        hodler.nowMoney.setText("推广价:"+data.money+"元");
        // The strike-through is added to the paint's existing flag set rather than replacing
        // it.
        hodler.originMoney.getPaint().setFlags(hodler.originMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A full refresh is used so the previously selected row also rebinds and loses its
                // selected state.
                checkedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.day)
        TextView day;
        @BindView(R.id.origin_money)
        TextView originMoney;
        @BindView(R.id.now_money)
        TextView nowMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
