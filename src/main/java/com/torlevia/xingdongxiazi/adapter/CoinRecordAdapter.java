/*
 * Binds coin usage records to rows showing remark, time, signed amount and type name, and colours
 * each amount by its sign. getItemCount and onBindViewHolder read the list passed in directly.
 */
package com.torlevia.xingdongxiazi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.profit.DataDTO;

import java.util.List;

/**
 * Desc   金币使用记录适配器
 *
 */
public class CoinRecordAdapter extends RecyclerView.Adapter<CoinRecordAdapter.ViewHolder> {

    private List<DataDTO> records;
    private Context context;

    public CoinRecordAdapter(List<DataDTO> records, Context context) {
        this.records = records;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_coin_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DataDTO record = records.get(position);
        holder.tvDescription.setText(record.getRemark());
        holder.tvTime.setText(record.getCreate_at());
        // Concatenating with an empty string turns the number into text. TextView.setText with an
        // int argument would instead look it up as a string resource id.
        holder.tvAmount.setText(record.getNumber()+"");
        holder.type.setText(record.getType_name());

        // 设置金额颜色（正数和负数不同颜色）
        int color = record.getNumber() >= 0
                ? holder.itemView.getContext().getResources().getColor(R.color.color_positive)
                : holder.itemView.getContext().getResources().getColor(R.color.color_negative);

        // Zero counts as positive, so an amount of 0 gets color_positive and -5 gets
        // color_negative.
        holder.tvAmount.setTextColor(color);
    }

    /**
     * Only swaps the list reference; item count and binding use the new list from their next call.
     */
    public void setRecords(List<DataDTO> records) {
        this.records = records;
    }
    @Override
    public int getItemCount() {
        return records.size();
    }


    /**
     * Caches the four text views of one row so binding does not look them up again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDescription;
        TextView tvTime;
        TextView tvAmount, type;

        ViewHolder(View itemView) {
            super(itemView);
            tvDescription = itemView.findViewById(R.id.tv_description);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            type = itemView.findViewById(R.id.type);
        }
    }
}
