/*
 * Lists finished ad tasks in the same row layout as the pending list, numbering them from 1 in
 * list order and marking each 已完成. Only the list's size affects the rows; setList swaps the list
 * and redraws every row.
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
import com.torlevia.xingdongxiazi.dto.TaskDto;

import java.util.List;

public class TaskFinishedAdapter extends RecyclerView.Adapter<TaskFinishedAdapter.TaskViewHolder> {

    /**
     * Must be non-null, because getItemCount reads its size directly.
     */
    private List<TaskDto.DataDTO.TaskDataFinishDTO> list;
    private Context context;

    public TaskFinishedAdapter(List<TaskDto.DataDTO.TaskDataFinishDTO> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_task_item,parent,false);
        return new TaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskViewHolder holder, int position) {
        // Position 0 shows 广告任务1, so finished numbers run from 1 up to the list size, and
        // TaskAdapter's pending numbers start at the size plus one.
        holder.task_name.setText("广告任务" + (position + 1));
        holder.status.setText("已完成");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setList(List<TaskDto.DataDTO.TaskDataFinishDTO> list){
        this.list = list;
        // Every row is redrawn, because a new size can change which numbers appear.
        notifyDataSetChanged();
    }

    class TaskViewHolder extends RecyclerView.ViewHolder{

        TextView task_name, task_time, status;

        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);
            status = itemView.findViewById(R.id.status);
            task_name = itemView.findViewById(R.id.task_name);
            task_time = itemView.findViewById(R.id.task_time);
        }
    }
}
