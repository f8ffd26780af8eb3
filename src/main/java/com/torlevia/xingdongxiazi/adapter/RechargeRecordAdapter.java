/*
 * Shows recharge records as rows of amount, goods name and creation time text, with no click
 * handling. The host passes the first list to the constructor and later replaces it through
 * setList, which rebinds every row.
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
import com.torlevia.xingdongxiazi.recharge.DataDTO;

import java.util.List;

public class RechargeRecordAdapter extends RecyclerView.Adapter<RechargeRecordAdapter.RechargeRecordViewHolder> {
    private Context context;
    private List<DataDTO> list;

    public RechargeRecordAdapter(Context context, List<DataDTO> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RechargeRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the recharge record item layout; attachToRoot false lets the RecyclerView
        // attach the row.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recharge_record_item, parent, false);
        return new RechargeRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RechargeRecordViewHolder holder, int position) {
        // All three fields are set on each bind, so a recycled row never keeps an earlier record's
        // text.
        holder.money.setText(list.get(position).getAmount());
        holder.title.setText(list.get(position).getGoods_name());
        holder.time.setText(list.get(position).getCreatetime_text());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the caller's list by reference. notifyDataSetChanged is needed because RecyclerView
     * does not otherwise learn that the size or contents changed.
     */
    public void setList(List<DataDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Looks up the title, time and money views once per inflated row.
     */
    class RechargeRecordViewHolder extends RecyclerView.ViewHolder{
        TextView title;
        TextView time;
        TextView money;
        public RechargeRecordViewHolder(@NonNull View view) {
            super(view);
            title = view.findViewById(R.id.title);
            time = view.findViewById(R.id.time);
            money = view.findViewById(R.id.money);
        }
    }
}
