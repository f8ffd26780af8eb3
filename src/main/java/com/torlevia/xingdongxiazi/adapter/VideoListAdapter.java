/*
 * Shows a capped number of drama items. Each row has a title, an episode line and a rounded Glide
 * cover that reports taps by position. The cap is the constructor's number and is applied in
 * getItemCount, so a longer list shows only its first number items. setList swaps the list but
 * keeps the same cap.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.torlevia.xingdongxiazi.R;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoListViewHolder> {

    /**
     * The wildcard lets callers pass a list of any DJXDrama subtype; the adapter only reads from
     * it.
     */
    private List<? extends DJXDrama> list;
    private Context context;

    /**
     * Upper bound on how many rows are shown; a value of 0 shows no rows.
     */
    private int number;

    public VideoListAdapter(Context context, List<? extends DJXDrama> list, int number) {
        this.context = context;
        this.list = list;
        this.number = number;
    }

    @NonNull
    @Override
    public VideoListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_video_list_item, parent, false);
        return new VideoListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoListViewHolder holder, int position) {
        holder.title.setText(list.get(position).title);

        // Status picks the episode text. Example: status 0 with total 80 shows 全80集, and status 1
        // with unlockIndex 12 shows 更新至12集.
        switch (list.get(position).status){
            case 0:
               holder.content.setText("全"+list.get(position).total+ "集");
               break;
            case 1:
                holder.content.setText("更新至" + list.get(position).unlockIndex + "集");
                break;
        }

        // Covers are center-cropped and given corners of radius 16.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new RoundedCornersTransformation(16, 0,
                        RoundedCornersTransformation.CornerType.ALL))
                .transform(new CenterCrop(),new RoundedCorners(16));

        Glide.with(context).load(list.get(position).coverImage).apply(requestOptions).into(holder.icon);

        // Only the cover image is tappable. The listener is read at tap time and receives the
        // bound position, which indexes into the list.
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onVideoClickListener != null){
                    onVideoClickListener.onVideoClick(position);
                }
            }
        });
    }

    /**
     * Accepts null; getItemCount then reports zero rows.
     */
    public void setList(List<? extends DJXDrama> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: with number 6, a list of 10 items shows 6 rows and a list of 4 shows 4.
        return list != null ? Math.min(number, list.size()) : 0;
    }

    public class VideoListViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView title,content;
        public VideoListViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.content);
        }
    }

    private OnVideoClickListener onVideoClickListener;

    public void setOnVideoClickListener(OnVideoClickListener onVideoClickListener) {
        this.onVideoClickListener = onVideoClickListener;
    }

    /**
     * Callback with the position of the tapped cover.
     */
    public interface OnVideoClickListener{
        void onVideoClick(int position);
    }
}
