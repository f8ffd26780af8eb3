/*
 * Shows withdrawal options as a single-choice list of money and coin amounts, with each item
 * carrying its own selected flag. A tap first moves the selection in changeState, which redraws
 * every row, and then reports the position to the registered OnItemClick.
 */
package com.torlevia.xingdongxiazi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.dto.ConfigBean;

import java.util.List;

public class ConfigAdapter extends RecyclerView.Adapter<ConfigAdapter.ConfigViewHolder> {
    /**
     * Option list held by reference. The selected flag on its items is the only selection state,
     * so whoever supplied the list sees the same flags.
     */
    private List<ConfigBean.DataDTO.WithdrawListDTO> listDTOS;
    private Context context;
    private OnItemClick onItemClick;
    public ConfigAdapter(List<ConfigBean.DataDTO.WithdrawListDTO> listDTOS, Context context) {
        this.listDTOS = listDTOS;
        this.context = context;
    }

    @NonNull
    @Override
    public ConfigViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_config_item,parent,false);
        return new ConfigViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return listDTOS.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ConfigViewHolder holder, final int position) {
        // The background shows whether this option is the selected one.
        if (listDTOS.get(position).isSelected()){
            holder.config_layout.setBackgroundResource(R.mipmap.bg_cash_item_choice);
        }else {
            holder.config_layout.setBackgroundResource(R.mipmap.bg_cash_item_unchoice);
        }
        holder.money_text.setText(listDTOS.get(position).getMoney()+"");
        holder.coin_text.setText(listDTOS.get(position).getCoin()+"");
        holder.config_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing at all, not even changing the
                // selection.
                if (onItemClick != null){
                    changeState(position);
                    onItemClick.onClick(position);
                }
            }
        });
    }

    /**
     * Clears every flag and sets the one at position, so with three options and a tap on index 2
     * the flags become false, false, true. notifyDataSetChanged rebinds all rows so the old choice
     * loses its highlight.
     */
    private void changeState(int position){
        for (int i = 0; i < listDTOS.size(); i++) {
            listDTOS.get(i).setSelected(false);
        }
        listDTOS.get(position).setSelected(true);
        notifyDataSetChanged();
    }

    class ConfigViewHolder extends RecyclerView.ViewHolder{
        TextView money_text, coin_text;
        RelativeLayout config_layout;
        public ConfigViewHolder(@NonNull View itemView) {
            super(itemView);
            money_text = itemView.findViewById(R.id.money_text);
            coin_text = itemView.findViewById(R.id.coin_text);
            config_layout = itemView.findViewById(R.id.config_layout);
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick{
        void onClick(int position);
    }
}
