/*
 * Lists membership plans as selectable cards showing the name, the sale price and the original
 * price struck through. The card background follows each plan's isSelected flag. Taps only report
 * the position through OnVipInfoClick, so a change in selection appears once setList or another
 * notify call rebinds the rows.
 */
package com.torlevia.xingdongxiazi.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.dto.VipDetailInfoDto;

import java.util.List;

public class VipInfoAdapter extends RecyclerView.Adapter<VipInfoAdapter.VipInfoViewHolder> {

    private Context context;
    /**
     * Must be non-null, because getItemCount reads its size directly.
     */
    private List<VipDetailInfoDto.DataDTO.ProInfoDTO> list;

    public VipInfoAdapter(Context context, List<VipDetailInfoDto.DataDTO.ProInfoDTO> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public VipInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_vip_item,parent,false);
        return new VipInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VipInfoViewHolder holder, int position) {

        //样式判断，被选中和未被选中
        if (list.get(position).isSelected()){
            holder.main_layout.setBackgroundResource(0);
            holder.main_layout.setBackgroundResource(R.drawable.bg_vip_info);
        }else {
            // Both branches clear and set the background, so a recycled card shows only the
            // current plan's state.
            holder.main_layout.setBackgroundResource(0);
            holder.main_layout.setBackgroundResource(R.drawable.bg_white_radius_10);
        }


        holder.name.setText(list.get(position).getName());
        // fact_price shows the plan's current price and price shows its original price.
        holder.fact_price.setText(list.get(position).getPrice());
        holder.price.setText(list.get(position).getOrig_price());
        // Runs on every bind with the same flag, so every row, recycled or new, draws a line
        // through the original price.
        holder.price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // The whole card is tappable. The listener is read at tap time and receives the bound
        // position.
        holder.main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onVipInfoClick != null){
                    onVipInfoClick.onClick(position);
                }

            }
        });
    }

    public void setList(List<VipDetailInfoDto.DataDTO.ProInfoDTO> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the card layout and its three text views from layout_vip_item.
     */
    class VipInfoViewHolder extends RecyclerView.ViewHolder{

        TextView price,fact_price,name;
        LinearLayout main_layout;
        public VipInfoViewHolder(@NonNull View itemView) {
            super(itemView);

            price = itemView.findViewById(R.id.price);
            fact_price = itemView.findViewById(R.id.fact_price);
            name = itemView.findViewById(R.id.name);
            main_layout = itemView.findViewById(R.id.main_layout);
        }
    }

    private OnVipInfoClick onVipInfoClick;
    public void setOnVipInfoClick(OnVipInfoClick onVipInfoClick){
        this.onVipInfoClick = onVipInfoClick;
    }
    /**
     * Callback with the tapped plan's index in the list.
     */
    public interface OnVipInfoClick{
        void onClick(int position);
    }
}
