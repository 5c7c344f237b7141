/*
 * Lists CommentPeople entries as one text row each and passes the tapped entry to an
 * onItemClickListener. setDatas stores the list and refreshes all rows. Each bind reads the item
 * at its position for both the label and the click.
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
import com.nortafen.shop.me.administer.newAdminister.model.CommentPeople;

import java.util.List;

public class RecommentPeopleAdapter extends RecyclerView.Adapter<RecommentPeopleAdapter.ViewHolder> {

    private Context context;
    private onItemClickListener listener;
    private List<CommentPeople> datas;
    private LayoutInflater layoutInflater;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public RecommentPeopleAdapter(Context context) {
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
        // The label is the item's count followed by 人团, so a count of 3 shows 3人团.
        viewHolder.txt.setText(datas.get(i).count + "人团");
        // A handler is set on every bind, so a recycled row reports the item it now shows. The
        // listener must be set before a row is clicked, since it is called directly.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnClick(datas.get(i));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, as before setDatas, gives zero rows.
        return datas == null ? 0 : datas.size();
    }

    public void setDatas(List<CommentPeople> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public interface onItemClickListener {
        void OnClick(CommentPeople bean);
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
