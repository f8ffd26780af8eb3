/*
 * Shows the sign-in reward ladder, one row per configured day, with a claimed or unclaimed style.
 * The number of sign-ins given to the constructor decides which days count as claimed. Each row
 * also toggles the view1 and view2 connectors by position and labels its day from the config's
 * times value.
 */
package com.torlevia.xingdongxiazi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.dto.SignListDto;

import java.util.List;

public class SignListAdapter extends RecyclerView.Adapter<SignListAdapter.SignListViewHolder> {
    private Context context;
    private List<SignListDto.DataDTO.SigninConfigDTO> list;
    /**
     * Fixed at construction; with no setter, a changed count needs a new adapter.
     */
    private int signNumber;

    public SignListAdapter(Context context, List<SignListDto.DataDTO.SigninConfigDTO> list, int signNumber) {
        this.context = context;
        this.list = list;
        this.signNumber = signNumber;

    }

    @NonNull
    @Override
    public SignListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_sign_list_item, parent, false);
        return new SignListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SignListViewHolder holder, int position) {
        // A day counts as claimed once signNumber reaches its times. With signNumber 3 and times 1
        // to 7, days 1–3 show 已签 and days 4–7 show their coin amount.
        if (signNumber >= list.get(position).getTimes()) {
            holder.sign_layout.setBackgroundResource(0);
            holder.sign_layout.setBackgroundResource(R.drawable.bg_sign_get_reward);
            holder.sign_image.setBackgroundResource(0);
            holder.sign_image.setBackgroundResource(R.mipmap.icon_sign_get_reward);
            holder.money.setText("已签");
        } else {
            holder.sign_layout.setBackgroundResource(0);
            holder.sign_layout.setBackgroundResource(R.drawable.bg_sign_not_get_reward);
            holder.sign_image.setBackgroundResource(0);
            holder.sign_image.setBackgroundResource(R.mipmap.icon_sign_not_get_reward);
            // Concatenating with an empty string makes the argument a String whatever type getCoin
            // returns.
            holder.money.setText(list.get(position).getCoin() + "");
        }
        // The first row hides view1 and the last row hides view2. With a single row only the first
        // branch runs, so view2 shows.
        if (position == 0) {
            holder.view1.setVisibility(View.GONE);
            holder.view2.setVisibility(View.VISIBLE);
        } else if (position == list.size() - 1) {
            holder.view1.setVisibility(View.VISIBLE);
            holder.view2.setVisibility(View.GONE);
        } else {
            // Middle rows show both connectors, so a recycled edge row gets both back.
            holder.view1.setVisibility(View.VISIBLE);
            holder.view2.setVisibility(View.VISIBLE);
        }
        // The label wraps times, so a config with times 5 reads 第5天.
        holder.task_day.setText("第" + list.get(position).getTimes() + "天");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the connector, background, icon, amount and day views once per inflated row.
     */
    public class SignListViewHolder extends RecyclerView.ViewHolder {
        LinearLayout sign_layout;
        ImageView sign_image;
        TextView money;
        TextView task_day;
        View view1;
        View view2;
        public SignListViewHolder(@NonNull View view) {
            super(view);
            view1 = view.findViewById(R.id.view1);
            view2 = view.findViewById(R.id.view2);
            sign_layout = view.findViewById(R.id.sign_layout);
            money = view.findViewById(R.id.money);
            sign_image = view.findViewById(R.id.sign_image);
            task_day = view.findViewById(R.id.task_day);
        }
    }
}
