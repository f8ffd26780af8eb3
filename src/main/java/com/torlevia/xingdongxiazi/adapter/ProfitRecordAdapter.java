/*
 * Backs a RecyclerView list of profit records. Each row is inflated from the profit record item
 * layout, and its view holder looks up the title, time, type, money and main layout views once.
 * Binding connects the row's main layout to an optional OnRecordClickListener and passes it the
 * row's adapter position. The host can install that listener through setOnRecordClickListener at
 * any time; clicks that arrive before then are dropped by the null check.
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
import com.torlevia.xingdongxiazi.profit.DataDTO;

import java.util.List;

public class ProfitRecordAdapter extends RecyclerView.Adapter<ProfitRecordAdapter.ProfitRecordViewHolder>{
    private Context context;
    private List<DataDTO> list;

    public ProfitRecordAdapter(Context context, List<DataDTO> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ProfitRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // row still gets the parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_profit_record_item, parent, false);
        return new ProfitRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfitRecordViewHolder holder, int position) {
        // The handler keeps the position passed to this bind, so it matches the list only while
        // items stay at the positions they had when the row was bound.
        holder.main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecordClickListener != null) {
                    onRecordClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks each child view up once per holder, so later binds reuse the references without
     * searching again.
     */
    class ProfitRecordViewHolder extends RecyclerView.ViewHolder{
        TextView title;
        TextView time;
        TextView type;
        TextView money;
        RelativeLayout main_layout;
    public ProfitRecordViewHolder(@NonNull View view) {
        super(view);

        title = view.findViewById(R.id.title);
        time = view.findViewById(R.id.time);
        type = view.findViewById(R.id.type);
        money = view.findViewById(R.id.money);
        main_layout = view.findViewById(R.id.main_layout);
        }
    }
    /**
     * Optional, and read on every click, so a listener set or replaced later also applies to rows
     * that are already bound.
     */
    private OnRecordClickListener onRecordClickListener;

    public interface OnRecordClickListener {
        void onClick(int position);
    }

    public void setOnRecordClickListener(OnRecordClickListener onRecordClickListener) {
        this.onRecordClickListener = onRecordClickListener;
    }
}
