/*
 * Shows the user's withdrawal records, each row with a fixed payout method label, the creation
 * time, the amount, the status text and, when rejected, the reject reason. The numeric status
 * drives the row: 4 reveals the reason line, and 2 swaps the status into a highlighted confirm
 * label and makes the row tappable through OnItemClick. Unlike the other list adapters, the
 * constructor takes the records first and the context second.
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
import com.torlevia.xingdongxiazi.withdrawalrecord.DataDTO;

import java.util.List;

public class WithdrawalRecordAdapter extends RecyclerView.Adapter<WithdrawalRecordAdapter.WithdrawalRecordViewHolder> {
    /**
     * Null until setOnItemClick is called; taps on status-2 rows are then ignored.
     */
    private OnItemClick onItemClick;

    private Context context;
    /**
     * Kept by reference and must be non-null, since getItemCount calls size on it.
     */
    private List<DataDTO> records;

    public WithdrawalRecordAdapter(List<DataDTO> records, Context context) {
        this.records = records;
        this.context = context;
    }

    @NonNull
    @Override
    public WithdrawalRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_recharge_record_item, parent, false);
        return new WithdrawalRecordViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull WithdrawalRecordViewHolder holder, int position) {
        DataDTO dto = records.get(position);
        // The method label is the same fixed text for every record.
        holder.method.setText("微信零钱");
        holder.time.setText(dto.getCreate_at());
        holder.amount.setText(dto.getMoney());
        holder.status.setText(dto.getStatus_text());
        // Defaults are restored on each bind, no status background and green text, so a row
        // recycled from a status-2 record does not keep its white-on-drawable look.
        holder.status.setBackgroundResource(0);
        holder.status.setTextColor(Color.parseColor("#07C160"));
        // Status 4 shows the reason prefixed by a label; every other status hides the line, which
        // a recycled row may still show.
        if (dto.getStatus() == 4) {
            holder.reason.setVisibility(View.VISIBLE);
            holder.reason.setText("驳回原因："+dto.getReject_reason());
        } else {
            holder.reason.setVisibility(View.GONE);
        }

        // Status 2 replaces the server's status text with a fixed "approved, confirm receipt"
        // label on the selected background.
        if (dto.getStatus() == 2) {
            holder.status.setText("审核通过，确认收款");
            holder.status.setTextColor(context.getResources().getColor(R.color.white));
            holder.status.setBackgroundResource(0);
            holder.status.setBackgroundResource(R.drawable.bg_coin_selected);
            // Only status-2 rows get a listener; the position passed on is the one at bind time.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClick != null) {
                        onItemClick.onClick(position);
                    }
                }
            });
        } else {
            // 复用的条目不保留之前的点击事件
            holder.layout.setOnClickListener(null);
        }
    }

    /**
     * Stores the caller's list and rebinds every row; later edits to that list need another notify
     * call.
     */
    public void setList(List<DataDTO> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return records.size();
    }


    class WithdrawalRecordViewHolder extends RecyclerView.ViewHolder {
        TextView method;
        TextView time;
        TextView amount;
        TextView status;
        TextView reason;
        LinearLayout layout;

        public WithdrawalRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            method = itemView.findViewById(R.id.method);
            time = itemView.findViewById(R.id.time);
            amount = itemView.findViewById(R.id.amount);
            status = itemView.findViewById(R.id.status);
            reason = itemView.findViewById(R.id.reason);
            layout = itemView.findViewById(R.id.layout);
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onClick(int position);
    }
}
