/*
 * Inflates recomment_type_item rows that show the name of each CommentType and pass the tapped
 * item to an optional listener. The adapter reads only the list handed to setDatas, and until that
 * call it shows no rows.
 */
package com.nortafen.shop.me.administer.newAdminister.adapter;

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
import com.nortafen.shop.me.administer.newAdminister.model.CommentType;

import java.util.List;

/**
 * Lists the goods categories of a group-buy by name; a click hands that row's CommentType to the
 * listener.
 */
public class RecommentTypeAdapter extends RecyclerView.Adapter<RecommentTypeAdapter.ViewHolder> {

    private Context context;
    private onItemClickListener listener;
    private List<CommentType> datas;
    private LayoutInflater layoutInflater;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public RecommentTypeAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(layoutInflater.inflate(R.layout.recomment_type_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // The text comes from datas at bind time, but the click calls datas.get(i) again when
        // tapped, so it returns whatever item sits at that index in the current list.
        viewHolder.txt.setText(datas.get(i).name);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, taps are ignored.
                if (listener != null) {
                    listener.OnClick(datas.get(i));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows, so onBindViewHolder is never called before setDatas.
        return datas == null ? 0 : datas.size();
    }

    public void setDatas(List<CommentType> datas) {
        this.datas = datas;
        // notifyDataSetChanged rebinds every row, which also renews the index that each click
        // handler captures.
        notifyDataSetChanged();
    }

    public interface onItemClickListener {
        void OnClick(CommentType bean);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt)
        TextView txt;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
