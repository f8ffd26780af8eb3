/*
 * Shows coupons with name, price, spending threshold and end date, styled by the state string.
 * States "1", "2" and "3" get the labels 去使用, 已使用 and 已过期. Each of these branches sets all text
 * colours, the button text and background, and the card background, so a recycled row fully takes
 * on its new coupon's look.
 */
package com.torlevia.xingdongxiazi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.discount.DataDTO;

import java.util.List;

/**
 * Desc   优惠券recyclerview适配器
 */
public class DiscountAdapter extends RecyclerView.Adapter<DiscountAdapter.DiscountViewHolder> {
    private Context context;
    private List<DataDTO> list;

    public DiscountAdapter(Context context, List<DataDTO> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public DiscountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_discount_item, parent, false);
        return new DiscountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DiscountViewHolder holder, int position) {
        // The end date follows the 有效期至 prefix and the threshold sits inside 满 … 可用, so a limit of
        // 100 reads 满100可用.
        holder.time.setText("有效期至" + list.get(position).getEnddate());
        holder.name.setText(list.get(position).getName());
        holder.money.setText(list.get(position).getPrice());
        holder.mark.setText("满" + list.get(position).getLimit() + "可用");
        // Any state other than these three leaves the row's colours, label and backgrounds as they
        // were.
        String state = list.get(position).getState();
        // State "1": grey date, near-black name, and the amount, threshold and unit in #EB5938,
        // with the unused button style on the normal card background.
        if (state.equals("1")) {
            holder.time.setTextColor(Color.parseColor("#999999"));
            holder.name.setTextColor(Color.parseColor("#111111"));
            holder.money.setTextColor(Color.parseColor("#EB5938"));
            holder.mark.setTextColor(Color.parseColor("#EB5938"));
            holder.unit_text.setTextColor(Color.parseColor("#EB5938"));
            holder.state_text.setText("去使用");
            holder.state_text.setBackgroundResource(0);
            holder.state_text.setBackgroundResource(R.drawable.bg_discount_unused);
            holder.layout.setBackgroundResource(0);
            holder.layout.setBackgroundResource(R.mipmap.bg_discount);
        } else if (state.equals("2")) {
            holder.time.setTextColor(Color.parseColor("#999999"));
            holder.name.setTextColor(Color.parseColor("#111111"));
            holder.money.setTextColor(Color.parseColor("#EB5938"));
            holder.mark.setTextColor(Color.parseColor("#EB5938"));
            holder.unit_text.setTextColor(Color.parseColor("#EB5938"));
            holder.state_text.setText("已使用");
            holder.state_text.setBackgroundResource(0);
            holder.state_text.setBackgroundResource(R.drawable.bg_discount_used);
            holder.layout.setBackgroundResource(R.mipmap.bg_discount);
        } else if (state.equals("3")){
            holder.time.setTextColor(Color.parseColor("#999999"));
            holder.name.setTextColor(Color.parseColor("#999999"));
            holder.money.setTextColor(Color.parseColor("#999999"));
            holder.mark.setTextColor(Color.parseColor("#999999"));
            holder.unit_text.setTextColor(Color.parseColor("#999999"));
            holder.state_text.setText("已过期");
            holder.state_text.setBackgroundResource(0);
            holder.state_text.setBackgroundResource(R.drawable.bg_discount_used);
            holder.layout.setBackgroundResource(R.mipmap.bg_discount_timeout);
        }
    }

    /**
     * Replaces the list and redraws all rows with notifyDataSetChanged.
     */
    public void setList(List<DataDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the six text views and the card layout whose background carries the coupon look.
     */
    class DiscountViewHolder extends RecyclerView.ViewHolder{
        TextView time, money, name, mark, state_text, unit_text;
        RelativeLayout layout;
        public DiscountViewHolder(@NonNull View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.time);
            money = itemView.findViewById(R.id.money);
            name = itemView.findViewById(R.id.name);
            mark = itemView.findViewById(R.id.mark);
            state_text = itemView.findViewById(R.id.state_text);
            unit_text = itemView.findViewById(R.id.unit_text);
            layout = itemView.findViewById(R.id.layout);
        }
    }
}
