/*
 * Shows the watch history as a scrolling list of dramas, each row with a cover, a title, an
 * episode-count label, the episode last watched and the time of that viewing. The host supplies
 * the list through the constructor or setList and can register an OnVideoClickListener for row
 * taps. Rows are inflated in onCreateViewHolder, their child views are cached by the holder, and
 * onBindViewHolder refills all of them for each position RecyclerView shows or reuses.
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
import com.torlevia.xingdongxiazi.utils.DateUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class WatchHistoryAdapter2 extends RecyclerView.Adapter<WatchHistoryAdapter2.WatchHistoryViewHolder> {

    /**
     * Null until setOnVideoClickListener is called; while null, taps do nothing.
     */
    private OnVideoClickListener onVideoClickListener;

    private Context context;
    /**
     * Held by reference, not copied; must be non-null since getItemCount calls size on it.
     */
    private List<? extends DJXDrama> list;

    public WatchHistoryAdapter2(Context context, List<? extends DJXDrama> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public WatchHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_watch_history_item2, parent, false);
        return new WatchHistoryAdapter2.WatchHistoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull WatchHistoryViewHolder holder, int position) {
        holder.title.setText(list.get(position).title);
        // Status 0 gives the full count, e.g. total 24 shows "全24集"; status 1 gives the unlocked
        // count, e.g. unlockIndex 8 shows "更新至8集". Any other status sets no text.
        switch (list.get(position).status) {
            case 0:
                holder.number.setText("全" + list.get(position).total + "集");
                break;
            case 1:
                holder.number.setText("更新至" + list.get(position).unlockIndex + "集");
                break;
        }

        // Rebound on every bind, so the position passed on is the one this row was last bound to.
        holder.father_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onVideoClickListener != null) {
                    onVideoClickListener.onVideoClick(position);
                }
            }
        });

        // The index field is shown as the last watched episode, e.g. index 5 gives "观看至第5集".
        holder.watch_number.setText("观看至第"+list.get(position).index+"集");
        // 时间转换
        String time = DateUtils.longToDate(list.get(position).actionTime);
        holder.watch_time.setText(time);


        // 设置圆角
        RequestOptions cornerTransform = new RequestOptions()
                .transform(new RoundedCornersTransformation(5, 0, RoundedCornersTransformation.CornerType.ALL));
        // The cover ends up center-cropped and then rounded at a 5-pixel corner radius.
        RequestOptions transform = cornerTransform.transform(new CenterCrop(), new RoundedCorners(5));
        // 图片加载
        Glide.with(context).load(list.get(position).coverImage).apply(transform).into(holder.image);
    }

    /**
     * Stores the caller's list and rebinds all rows; changing that list later needs another notify
     * call.
     */
    public void setList(List<? extends DJXDrama> list) {
        this.list = list;
        notifyDataSetChanged();
    }



    @Override
    public int getItemCount() {
        return list.size();
    }

    class WatchHistoryViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView title;
        TextView number;
        LinearLayout father_layout;
        TextView watch_number;
        /**
         * Looked up once per inflated row along with the other views.
         */
        TextView watch_time;

        public WatchHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            number = itemView.findViewById(R.id.number);
            father_layout = itemView.findViewById(R.id.father_layout);
            watch_number = itemView.findViewById(R.id.watch_number);
            watch_time = itemView.findViewById(R.id.watch_time);
        }
    }
    public void setOnVideoClickListener(OnVideoClickListener onVideoClickListener) {
        this.onVideoClickListener = onVideoClickListener;
    }

    public interface OnVideoClickListener {
        void onVideoClick(int position);
    }

}
