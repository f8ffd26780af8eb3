/*
 * Binds team member entries to rows showing the member's mobile as the name, the login time text,
 * a commission value and a round avatar loaded through Glide. setList replaces the data and
 * redraws all rows.
 */
package com.torlevia.xingdongxiazi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.dto.UserCodeDto;

import java.util.List;

/**
 * Desc   开发团队recyclerview适配器
 */
public class DevelopTeamAdapter extends RecyclerView.Adapter<DevelopTeamAdapter.DevelopTeamViewHolder> {
    private Context context;
    /**
     * Member entries read by getItemCount and binding; setList swaps in a new list.
     */
    private List<UserCodeDto.DataDTO.MyTeamListDTO.Data> list;

    public DevelopTeamAdapter(Context context, List<UserCodeDto.DataDTO.MyTeamListDTO.Data> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public DevelopTeamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_develop_team_item, parent, false);
        return new DevelopTeamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DevelopTeamViewHolder holder, int position) {
        // The userName view shows the member's mobile value, and register_time shows the login
        // time text.
        holder.userName.setText(list.get(position).getMobile());
        holder.register_time.setText(list.get(position).getLogintime_text());
        holder.getMoney.setText(list.get(position).getSid_comm());
        // Glide loads the avatar with a circular crop. ic_default_avatar shows while it loads and
        // again if the load fails.
        Glide.with(context).load(list.get(position).getAvatar())
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .into(holder.userIcon);
    }

    /**
     * Replaces the list and calls notifyDataSetChanged, so every row is rebound from the new data.
     */
    public void setList(List<UserCodeDto.DataDTO.MyTeamListDTO.Data> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's three text views and avatar image, looked up once per created row.
     */
    class DevelopTeamViewHolder extends RecyclerView.ViewHolder{
        private TextView userName, register_time, getMoney;
        private ImageView userIcon;
        public DevelopTeamViewHolder(@NonNull View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.userName);
            register_time = itemView.findViewById(R.id.register_time);
            getMoney = itemView.findViewById(R.id.getMoney);
            userIcon = itemView.findViewById(R.id.userIcon);
        }
    }
}
