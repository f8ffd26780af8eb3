/*
 * Renders a sign-in calendar. Each bind compares the row's date text with DateUtils.getCurrentDate
 * and styles the row as past, today or future. Past rows show a state mark from is_signin: × on a
 * grey background for 0 and √ in orange for 1. The today row replaces its date with 今天, and future
 * rows get a muted style; both hide the state mark. setList swaps the data and rebinds all rows.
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
import com.torlevia.xingdongxiazi.dto.SignListDto;
import com.torlevia.xingdongxiazi.utils.DateUtils;

import java.util.List;

public class SignCandlerAdapter extends RecyclerView.Adapter<SignCandlerAdapter.SignCandlerViewHolder> {
    private Context context;
    private List<SignListDto.DataDTO.SigninDataDTO> list;

    public SignCandlerAdapter(Context context, List<SignListDto.DataDTO.SigninDataDTO> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public SignCandlerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the calendar item layout; attachToRoot false lets the RecyclerView attach the
        // row.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_sign_candler_item, parent, false);
        return new SignCandlerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SignCandlerViewHolder holder, int position) {
        // Fetched on each bind, so every row is classified against the date at the moment it is
        // bound.
        String currentDate = DateUtils.getCurrentDate();
        // compareTo compares the strings character by character. It orders dates correctly only
        // when both strings use one fixed-width layout with the largest unit first.
        if (list.get(position).getCreate_date_text().compareTo(currentDate) < 0) {
            // Past rows must turn state back on, because today and future rows hide it and holders
            // are recycled between the cases.
            holder.state.setVisibility(View.VISIBLE);
            // Only 0 and 1 are handled. For any other value, the background and date text stay as
            // the recycled holder last had them, while state is still made visible.
            switch (list.get(position).getIs_signin()) {
                case 0:

                    holder.item_layout.setBackgroundResource(0);//先设置透明
                    holder.item_layout.setBackgroundResource(R.drawable.bg_not_sign_item);//设置背景色
                    holder.tv_sign_date.setText(list.get(position).getCreate_date_text());//设置日期
                    holder.tv_sign_date.setTextColor(Color.parseColor("#333333"));//设置颜色
                    holder.state.setText("×");//设置文本
                    holder.state.setTextColor(Color.parseColor("#333333"));//设置颜色

                    break;
                case 1:
                    holder.item_layout.setBackgroundResource(0);//先设置透明
                    holder.item_layout.setBackgroundResource(R.drawable.bg_signed_item);//设置背景色
                    holder.tv_sign_date.setText(list.get(position).getCreate_date_text());//设置日期
                    holder.tv_sign_date.setTextColor(Color.parseColor("#FF4D00"));//设置颜色
                    holder.state.setText("√");//设置文本
                    holder.state.setTextColor(Color.parseColor("#FF4D00"));//设置颜色

                    break;

            }
        } else if (list.get(position).getCreate_date_text().compareTo(currentDate) == 0) {
            holder.item_layout.setBackgroundResource(0);//先设置透明
            holder.item_layout.setBackgroundResource(R.drawable.bg_sign_today);//设置背景色
            // The today row shows the word 今天 in place of its date text.
            holder.tv_sign_date.setText("今天");//设置日期
            holder.tv_sign_date.setTextColor(Color.parseColor("#111111"));//设置颜色
            holder.state.setVisibility(View.GONE);
        } else {
            holder.item_layout.setBackgroundResource(0);//先设置透明
            // Future rows keep their date but use a grey text colour and a not-yet-arrived
            // background.
            holder.item_layout.setBackgroundResource(R.drawable.bg_sign_not_arrived);//设置背景色
            holder.tv_sign_date.setText(list.get(position).getCreate_date_text());//设置日期
            holder.tv_sign_date.setTextColor(Color.parseColor("#666666"));//设置颜色
            holder.state.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the caller's list by reference; notifyDataSetChanged rebinds every row, so the past,
     * today and future styles are recomputed.
     */
    public void setList(List<SignListDto.DataDTO.SigninDataDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row container, date text and state mark once per inflated row.
     */
    class SignCandlerViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView tv_sign_date;
        TextView state;

        public SignCandlerViewHolder(@NonNull View view) {
            super(view);
            item_layout = view.findViewById(R.id.item_layout);
            tv_sign_date = view.findViewById(R.id.tv_sign_date);
            state = view.findViewById(R.id.state);
        }
    }
}
