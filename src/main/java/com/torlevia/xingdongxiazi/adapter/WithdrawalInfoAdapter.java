/*
 * Shows a list of withdrawal amount choices and highlights the ones whose selected flag is set.
 * Each row displays the amount from getMoney, and a tap on the row passes its position to the
 * OnPriceClickListener if one is set. The adapter never changes the selected flags itself, so the
 * highlight moves only after the flags change and the rows are rebound, for example through
 * setList.
 */
package com.torlevia.xingdongxiazi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.dto.WithdrawalPriceDto;

import java.util.List;

public class WithdrawalInfoAdapter extends RecyclerView.Adapter<WithdrawalInfoAdapter.WithdrawalInfoViewHolder> {

    /**
     * Null until setOnPriceClickListener is called; taps are then ignored.
     */
    private OnPriceClickListener onPriceClickListener;

    private Context context;
    /**
     * Kept by reference; must not be null because getItemCount calls size on it.
     */
    private List<WithdrawalPriceDto> list;

    public WithdrawalInfoAdapter(Context context, List<WithdrawalPriceDto> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public WithdrawalInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_withdrawal_info_item, parent, false);
        return new WithdrawalInfoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull WithdrawalInfoViewHolder holder, int position) {
        holder.money.setText(list.get(position).getMoney());
        // A fresh listener per bind carries the position this row was bound to.
        holder.main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPriceClickListener != null) {
                    onPriceClickListener.onClick(position);
                }
            }
        });

        // Both branches set the background and both text colors, so a recycled row never keeps the
        // style of the item it showed before: selected rows get white text on the selected
        // drawable, others dark grey text on the unselected one.
        if (list.get(position).isSelected()) {
            holder.main_layout.setBackgroundResource(0); // 清除之前的背景
            holder.main_layout.setBackgroundResource(R.drawable.bg_cash_price_selected);
            holder.money.setTextColor(Color.parseColor("#FFFFFF"));
            holder.unit_text.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.main_layout.setBackgroundResource(0); // 清除之前的背景
            holder.main_layout.setBackgroundResource(R.drawable.bg_cash_price_unselected);
            holder.money.setTextColor(Color.parseColor("#333333"));
            holder.unit_text.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Keeps the caller's list itself and rebinds every row, which is also how new selected flags
     * become visible.
     */
    public void setList(List<WithdrawalPriceDto> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the amount, unit and container views once per inflated row.
     */
    class WithdrawalInfoViewHolder extends RecyclerView.ViewHolder {

        TextView unit_text;
        TextView money;
        LinearLayout main_layout;

        public WithdrawalInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            unit_text = itemView.findViewById(R.id.unit_text);
            money = itemView.findViewById(R.id.money);
            main_layout = itemView.findViewById(R.id.main_layout);
        }
    }

    public void setOnPriceClickListener(OnPriceClickListener onPriceClickListener) {
        this.onPriceClickListener = onPriceClickListener;
    }

    public interface OnPriceClickListener {
        void onClick(int position);
    }
}
