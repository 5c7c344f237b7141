/*
 * Edits a list of NewMinusBean rules, one row each with two money inputs, a delete icon and, on
 * the last row, an add control. Typing writes straight into the bean's minMoney and subMoney
 * through per-row TextWatchers, so getData returns the list holding the current input. Deleting
 * and adding change mData in place and refresh every row.
 */
package com.nortafen.shop.me.administer.newAdminister.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortafen.shop.R;
import com.nortafen.shop.me.administer.newAdminister.model.NewMinusBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 满减
 */
public class NewMinusAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty so getItemCount works before setData. setData replaces it with the caller's
     * list, which later edits then change.
     */
    private List<NewMinusBean> mData = new ArrayList<>();
    private Context mContext;


    public void setData(List<NewMinusBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context comes from the parent here and is kept for the delete toast, so it is set
        // before any row exists to be clicked.
        mContext = parent.getContext();
        return new FullSubViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_new_minus_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        NewMinusBean data = mData.get(position);
        FullSubViewHolder holder = (FullSubViewHolder) baseHolder;

        // A recycled row still carries the watcher of the bean it showed before, kept in the
        // view's tag. Removing it first keeps the setText below, and later typing, from writing
        // into that old bean.
        if (holder.etFullMoney.getTag() instanceof TextWatcher) {
            holder.etFullMoney.removeTextChangedListener((TextWatcher) holder.etFullMoney.getTag());
        }
        TextWatcher FullMoneyTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                data.minMoney = holder.etFullMoney.getText().toString().trim();
            }
        };
        // The text is set before the new watcher is added, so filling in the stored value does not
        // fire it. Input is trimmed, so " 100 " is stored as "100".
        holder.etFullMoney.setText(data.minMoney);
        holder.etFullMoney.addTextChangedListener(FullMoneyTextWatcher);
        holder.etFullMoney.setTag(FullMoneyTextWatcher);

        if (holder.etSubMoney.getTag() instanceof TextWatcher) {
            holder.etSubMoney.removeTextChangedListener((TextWatcher) holder.etSubMoney.getTag());
        }
        TextWatcher SubMoneyTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                data.subMoney = holder.etSubMoney.getText().toString().trim();

            }
        };
        holder.etSubMoney.setText(data.subMoney);
        holder.etSubMoney.addTextChangedListener(SubMoneyTextWatcher);
        holder.etSubMoney.setTag(SubMoneyTextWatcher);


        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果只剩下最后一条，则不可删除
                if (mData.size() != 1) {
                    // Removes by the index bound here. The full refresh then rebinds every row
                    // with its new index.
                    mData.remove(position);
                    Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                    notifyDataSetChanged();
                }
            }
        });

        // The add control shows only on the last row; with 3 rows, only position 2 shows it.
        if (mData.size() == (position + 1)) {
            holder.flAddRole.setVisibility(View.VISIBLE);
        } else {
            holder.flAddRole.setVisibility(View.GONE);
        }
        holder.flAddRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new empty bean becomes the last row and so takes over the add control.
                mData.add(new NewMinusBean());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<NewMinusBean> getData() {
        return mData;
    }

    class FullSubViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.et_full_money)
        EditText etFullMoney;
        @BindView(R.id.et_sub_money)
        EditText etSubMoney;
        @BindView(R.id.iv_full_sub_delete)
        ImageView ivDelete;
        @BindView(R.id.fl_add_role)
        FrameLayout flAddRole;

        public FullSubViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
