/*
 * Lists daily tasks with name, coin reward and an action button whose text and state follow the
 * task status, and only the first row also shows progress. Taps on the button are passed as
 * positions to an OnFinishClickListener set by the owner. setTaskList replaces the data and
 * redraws every row.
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
import com.torlevia.xingdongxiazi.dto.DailyTaskDto;

import java.util.List;

/**
 * Desc 每日任务条目
 */
public class DailyTaskAdapter extends RecyclerView.Adapter<DailyTaskAdapter.DailyTaskViewHolder> {
    private Context context;
    private List<DailyTaskDto.DataDTO> taskList;
    private OnFinishClickListener onFinishClickListener;

    public DailyTaskAdapter(Context context, List<DailyTaskDto.DataDTO> taskList) {
        this.context = context;
        this.taskList = taskList;
    }

    @NonNull
    @Override
    public DailyTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_dailytask_item, parent, false);
        return new DailyTaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DailyTaskViewHolder holder, final int position) {
        holder.task_name.setText(taskList.get(position).getTask_name());
        // The reward is prefixed with a plus sign, so 20 coins show as +20.
        holder.coin_text.setText("+" + taskList.get(position).getCoin() );
        // Progress is shown only on the first row as finished over required count, so 2 of 5
        // appears as (2/5). Other rows hide it, which also clears it on recycled views.
        if (position == 0) {
            holder.progress_text.setVisibility(View.VISIBLE);
            holder.progress_text.setText("(" + taskList.get(position).getFinish_count() +
                    "/" + taskList.get(position).getCondition_count()+")");
        } else {
            holder.progress_text.setVisibility(View.GONE);
        }
        // Status "2" marks a done task: the button reads 已完成, is dimmed to half opacity and is
        // disabled. Every other status value gets the active 去完成 button at full opacity.
        switch (taskList.get(position).getTask_status()){
            case "2":
                holder.finish_text.setText("已完成");
                holder.finish_text.setAlpha(0.5f);
                holder.finish_text.setClickable(false);
                holder.finish_text.setEnabled(false);
                holder.finish_text.setFocusable(false);
                break;
            default:
                holder.finish_text.setText("去完成");
                // Each property is reset explicitly because a recycled holder may still carry the
                // disabled look of a finished task.
                holder.finish_text.setAlpha(1f);
                holder.finish_text.setClickable(true);
                holder.finish_text.setEnabled(true);
                holder.finish_text.setFocusable(true);
                break;
        }
        // A disabled button does not deliver clicks, so only unfinished tasks reach the listener.
        // The position passed is the one captured at bind time.
        holder.finish_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFinishClickListener != null){
                    onFinishClickListener.onFinishClick(position);
                }
            }
        });
    }

    public void setTaskList(List<DailyTaskDto.DataDTO> taskList) {
        this.taskList = taskList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return taskList.size();
    }

    public static class DailyTaskViewHolder extends RecyclerView.ViewHolder{
        TextView task_name, coin_text, finish_text, progress_text;
        public DailyTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            task_name = itemView.findViewById(R.id.task_name);
            coin_text = itemView.findViewById(R.id.coin_text);
            finish_text = itemView.findViewById(R.id.finish_text);
            progress_text = itemView.findViewById(R.id.progress_text);
        }
    }

    public void setOnFinishClickListener(OnFinishClickListener onFinishClickListener) {
        this.onFinishClickListener = onFinishClickListener;
    }

    public interface OnFinishClickListener{
        void onFinishClick(int position);
    }
}
