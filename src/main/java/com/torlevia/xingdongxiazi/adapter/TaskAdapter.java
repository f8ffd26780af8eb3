/*
 * Renders the pending ad tasks. Only the row at position 0 is styled as open, with a working 去观看
 * button; every later row is styled as waiting and has its click listener removed. Task numbers
 * carry on after the finished tasks, so each label is the finished list's size plus one plus the
 * position. setList replaces both lists together and redraws every row, and a caller registers
 * OnWatchAdClick to learn when the open task is tapped.
 */
package com.torlevia.xingdongxiazi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.dto.TaskDto;

import java.util.List;

/**
 * 当前任务列表：第一个任务为已开启（可去观看），其余任务为等待状态。
 * 任务序号从已完成数量之后开始计算（已完成数量 + 1 + position）。
 */
public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.TaskViewHolder> {

    /**
     * Pending tasks. Only the size of this list is read, so it sets the row count, while each
     * row's content comes from its position and finishDTOS.
     */
    private List<TaskDto.DataDTO.TaskDataDTO> list;
    /**
     * Used to inflate rows and to read the white color resource.
     */
    private Context context;

    public void setOnWatchAdClick(OnWatchAdClick onWatchAdClick) {
        this.onWatchAdClick = onWatchAdClick;
    }

    /**
     * May stay null, in which case taps on the open task do nothing.
     */
    private OnWatchAdClick onWatchAdClick;
    /**
     * Finished tasks. Only their count is used here, to offset the task numbers so they continue
     * the finished sequence.
     */
    private List<TaskDto.DataDTO.TaskDataFinishDTO> finishDTOS;

    /**
     * Both lists must be non-null, because getItemCount and onBindViewHolder call size on them
     * without checking.
     */
    public TaskAdapter(List<TaskDto.DataDTO.TaskDataDTO> list, Context context, List<TaskDto.DataDTO.TaskDataFinishDTO> finishDTOS) {
        this.list = list;
        this.context = context;
        this.finishDTOS = finishDTOS;
    }

    @NonNull
    @Override
    public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_task_item,parent,false);
        return new TaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskViewHolder holder, int position) {
        // Example: with 3 finished tasks, position 0 shows 广告任务4 and position 1 shows 广告任务5.
        holder.task_name.setText("广告任务" +  (finishDTOS.size() + 1 + position));
        if (position == 0){
            //默认第一个开始
            Log.e("AppLog", "大于五分钟");
            holder.task_time.setText("任务已开启");
            holder.task_time.setTextColor(Color.parseColor("#EC6F48"));
            holder.status.setText("去观看");
            holder.status.setTextColor(context.getResources().getColor(R.color.white));
            holder.status.setBackgroundResource(0);
            holder.status.setBackgroundResource(R.drawable.bg_watch_ad);
            holder.time_icon.setBackgroundResource(0);
            holder.time_icon.setBackgroundResource(R.mipmap.icon_time_start);
            holder.background.setBackgroundResource(0);
            holder.background.setBackgroundResource(R.drawable.bg_task_time_start_layout);
            // The listener reads onWatchAdClick at tap time, not at bind time, so a callback set
            // after binding still receives the click.
            holder.status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //只有当前开启的任务可以点击观看
                    if (onWatchAdClick != null){
                        onWatchAdClick.onClick(position);
                    }
                }
            });
        }else {
            //其余任务（等待）样式
            holder.time_icon.setBackgroundResource(0);
            // Holders are recycled, so the waiting branch resets each view the open branch
            // changed: icon, status text, color, background and card background.
            holder.time_icon.setBackgroundResource(R.mipmap.icon_time_end);
            holder.status.setText("等待中");
            holder.status.setTextColor(Color.parseColor("#999999"));
            holder.status.setBackgroundResource(R.drawable.bg_task_wait);
            // A recycled holder may still carry the listener it got when bound at position 0;
            // clearing it keeps waiting tasks from reporting taps.
            holder.status.setOnClickListener(null);
            holder.task_time.setText("完成上条任务后开启");
            holder.task_time.setTextColor(Color.parseColor("#999999"));
            holder.background.setBackgroundResource(0);
            holder.background.setBackgroundResource(R.drawable.bg_task_time_end_layout);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setList(List<TaskDto.DataDTO.TaskDataDTO> list ,List<TaskDto.DataDTO.TaskDataFinishDTO> finishDTOS){
        this.list = list;
        this.finishDTOS = finishDTOS;
        // Every row is rebound because a change in the finished count shifts the number shown on
        // every row.
        notifyDataSetChanged();
    }

    /**
     * Only position 0 ever gets a listener, so the position passed here is always 0.
     */
    public interface OnWatchAdClick{
        void onClick(int position);
    }

    /**
     * Looks up the views of layout_task_item once, when the holder is created, so binding does not
     * search the view tree again.
     */
    class TaskViewHolder extends RecyclerView.ViewHolder{

        TextView task_name,task_time,status;
        ImageView time_icon;
        LinearLayout background;

        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);
            status = itemView.findViewById(R.id.status);
            task_name = itemView.findViewById(R.id.task_name);
            task_time = itemView.findViewById(R.id.task_time);
            time_icon = itemView.findViewById(R.id.time_icon);
            background = itemView.findViewById(R.id.background);
        }
    }


}
