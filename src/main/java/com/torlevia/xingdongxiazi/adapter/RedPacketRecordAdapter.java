/*
 * Shows red packet claim records as rows with a round avatar, name, amount in coins, time and a
 * best-luck tag. The adapter keeps no Context and takes views' contexts from the parent or the
 * avatar. A single DecimalFormat is built once and reused on every bind. There is no click
 * handling and no way to replace the list after construction.
 */
package com.torlevia.xingdongxiazi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.dto.RedPacketRecord;

import java.text.DecimalFormat;
import java.util.List;

public class RedPacketRecordAdapter extends RecyclerView.Adapter<RedPacketRecordAdapter.ViewHolder> {

    private List<RedPacketRecord> records;
    /**
     * The pattern 0.00 always prints exactly two decimals and at least one integer digit.
     */
    private DecimalFormat decimalFormat;

    public RedPacketRecordAdapter(List<RedPacketRecord> records) {
        this.records = records;
        this.decimalFormat = new DecimalFormat("0.00");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Takes the context from the parent because this adapter stores none of its own.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_red_packet_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Read once into a local, so each getter on the record is called once per bind.
        RedPacketRecord record = records.get(position);
        
        holder.name.setText(record.getName());
        // An amount of 3 formats as 3.00 and 0.5 as 0.50, and 金币 is then appended to the number.
        holder.amount.setText(decimalFormat.format(record.getAmount()) + "金币");
        holder.time.setText(record.getTime());
        
        // 加载头像
        Glide.with(holder.avatar.getContext())
                .load(record.getAvatarUrl())
                .circleCrop()
                .into(holder.avatar);
        
        // 显示手气最佳标签
        if (record.isBestLuck()) {
            // Visibility is set in both branches because a recycled holder keeps the tag state of
            // the record it showed before.
            holder.bestLuckTag.setVisibility(View.VISIBLE);
        } else {
            holder.bestLuckTag.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Static, so holders keep no reference to the adapter; they only cache the five row views.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name;
        TextView amount;
        TextView time;
        TextView bestLuckTag;

        ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            name = itemView.findViewById(R.id.name);
            amount = itemView.findViewById(R.id.amount);
            time = itemView.findViewById(R.id.time);
            bestLuckTag = itemView.findViewById(R.id.best_luck_tag);
        }
    }
}
