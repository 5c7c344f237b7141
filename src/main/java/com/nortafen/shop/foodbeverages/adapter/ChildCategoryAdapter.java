/*
 * Shows child categories as selectable chips and caps the selection at three. A tap does not
 * change state directly: the click handler only reports add or remove to the listener. Selection
 * changes happen through selectData and deleteData, which set isSelect on the item and rebind that
 * row. The number of selected items is recounted from datas on each call rather than stored.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortafen.shop.R;
import com.nortafen.shop.map.ToastUtil;
import com.nortafen.shop.register.entity.TypeData;

import java.util.List;

public class ChildCategoryAdapter extends RecyclerView.Adapter<ChildCategoryAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<TypeData.ChildCategory> datas;
    /**
     * Public, and also settable through setListener; it must be set before any chip is tapped.
     */
    public onClickListener listener;

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    public ChildCategoryAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setDatas(List<TypeData.ChildCategory> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Counts the selected items and shows the limit message only when more than three are
     * selected. It does not change isSelect or notify any row, and neither argument is read.
     */
    public void updateData(TypeData.ChildCategory childCategory, int postion) {
        int count = 0;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isSelect) {
                count++;
            }
        }
        if (count > 3) {
            ToastUtil.show(context, "最多添加三个类目");
            return;
        }
    }

    public void selectData(TypeData.ChildCategory childCategory, int postion) {

        int count = 0;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isSelect) {
                count++;
            }
        }

        // The limit is checked before selecting. With three items already selected, a fourth is
        // refused with a message and nothing changes; with two, the item becomes the third. The
        // count includes childCategory itself if it is already selected.
        if (count >= 3) {
            ToastUtil.show(context, "最多添加三个类目");
            return;
        }
        childCategory.isSelect = true;
        // childCategory is changed in place and then stored at postion, so the caller's object and
        // datas refer to the same item. postion must be a valid index.
        datas.set(postion, childCategory);
        notifyItemChanged(postion, childCategory);
    }


    /**
     * Deselecting has no limit check and works even if the item was not selected.
     */
    public void deleteData(TypeData.ChildCategory childCategory, int postion) {
        childCategory.isSelect = false;
        datas.set(postion, childCategory);
        notifyItemChanged(postion, childCategory);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_child_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final TypeData.ChildCategory data = datas.get(position);
        holder.txt.setText(data.typeName);
        // Both branches set background and text color, because a reused holder may still show the
        // other state.
        if (data.isSelect) {
            holder.txt.setBackgroundResource(R.mipmap.child_category_select);
            holder.txt.setTextColor(context.getResources().getColor(R.color.white_text));
        } else {
            holder.txt.setBackgroundResource(R.drawable.draw_talk_biz7);
            holder.txt.setTextColor(context.getResources().getColor(R.color.grey));

        }
        holder.txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isSelect is read at tap time from the captured item. Once selectData or
                // deleteData changes that same object, the next tap reports the opposite action
                // even before the row is rebound.
                if (data.isSelect) {
                    listener.remove(data, position);
                } else {
                    listener.add(data, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public interface onClickListener {
        void remove(TypeData.ChildCategory bean, int position);

        void add(TypeData.ChildCategory bean, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt)
        TextView txt;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
