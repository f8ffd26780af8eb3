/*
 * Shows a scrolling list of dramas, each row with a cover image, a title and an episode-count
 * label. The host passes the list to the constructor or later to setList, and can register an
 * OnVideoClickListener to learn which row position was tapped. onCreateViewHolder inflates a row
 * and its holder finds the child views once, then onBindViewHolder fills those cached views each
 * time RecyclerView shows or reuses that row.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.torlevia.xingdongxiazi.R;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * @Description: 观看历史列表适配器
 */
public class WatchHistoryAdapter extends RecyclerView.Adapter<WatchHistoryAdapter.WatchHistoryViewHolder> {

    /**
     * Stays null until setOnVideoClickListener is called; taps are ignored while it is null.
     */
    private OnVideoClickListener onVideoClickListener;

    private Context context;
    /**
     * Held by reference, not copied, and must not be null because getItemCount calls size on it.
     */
    private List<? extends DJXDrama> list;

    public WatchHistoryAdapter(Context context, List<? extends DJXDrama> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public WatchHistoryAdapter.WatchHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_watch_history_item, parent, false);
        return new WatchHistoryAdapter.WatchHistoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull WatchHistoryAdapter.WatchHistoryViewHolder holder, int position) {
        holder.title.setText(list.get(position).title);
        // The status picks the label: 0 shows the total, so total 30 gives "全30集"; 1 shows the
        // unlocked count, so unlockIndex 12 gives "更新至12集". Other status values set no text here.
        switch (list.get(position).status) {
            case 0:
                holder.number.setText("全" + list.get(position).total + "集");
                break;
            case 1:
                holder.number.setText("更新至" + list.get(position).unlockIndex + "集");
                break;
        }
        // A new listener is attached on every bind, so a reused row reports the position it was
        // last bound to.
        holder.father_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onVideoClickListener != null) {
                    onVideoClickListener.onVideoClick(position);
                }
            }
        });
        // 设置圆角
        RequestOptions cornerTransform = new RequestOptions()
                .transform(new RoundedCornersTransformation(5, 0, RoundedCornersTransformation.CornerType.ALL));
        // The cover is center-cropped to fill the view and its corners are then rounded with a
        // 5-pixel radius.
        RequestOptions transform = cornerTransform.transform(new CenterCrop(), new RoundedCorners(5));
        // 图片加载
        Glide.with(context).load(list.get(position).coverImage).apply(transform).into(holder.image);
    }

    /**
     * Keeps the caller's list itself and rebinds every row; later edits to that same list only
     * show after another notify call.
     */
    public void setList(List<? extends DJXDrama> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the child views once per inflated row, so binding does no repeated lookups.
     */
    class WatchHistoryViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView title;
        TextView number;
        LinearLayout father_layout;

        public WatchHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            number = itemView.findViewById(R.id.number);
            father_layout = itemView.findViewById(R.id.father_layout);
        }
    }

    public void setOnVideoClickListener(OnVideoClickListener onVideoClickListener) {
        this.onVideoClickListener = onVideoClickListener;
    }

    public interface OnVideoClickListener {
        void onVideoClick(int position);
    }
}
