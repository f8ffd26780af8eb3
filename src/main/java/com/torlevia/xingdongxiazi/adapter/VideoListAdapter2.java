/*
 * Shows every drama in the list as a card with a title, a follower count and an episode line.
 * Glide loads the same cover twice, with different corner radii, into two image views. There is no
 * row cap here, unlike VideoListAdapter, and the whole card reports taps, not just the cover.
 * setList swaps the list and redraws all rows; the list must be non-null, because getItemCount
 * reads its size directly.
 */
package com.torlevia.xingdongxiazi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class VideoListAdapter2 extends RecyclerView.Adapter<VideoListAdapter2.VideoListViewHolder> {

    /**
     * A read-only list of any DJXDrama subtype.
     */
    private List<? extends DJXDrama> list;
    private Context context;


    public VideoListAdapter2(Context context, List<? extends DJXDrama> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public VideoListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_video_list_item2, parent, false);
        return new VideoListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoListViewHolder holder, int position) {
        holder.title.setText(list.get(position).title);
        // Example: a favoriteCount of 1200 shows 1200人在追.
        holder.video_number.setText(list.get(position).favoriteCount + "人在追");

        // Status 0 shows 全 plus the total plus 集, and status 1 shows 更新至 plus unlockIndex plus 集,
        // the same wording as VideoListAdapter.
        switch (list.get(position).status){
            case 0:
                holder.number.setText("全"+list.get(position).total+ "集");
                break;
            case 1:
                holder.number.setText("更新至" + list.get(position).unlockIndex + "集");
                break;
        }

        // Options for the image view: a center crop, then corners of radius 8.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new RoundedCornersTransformation(8, 0,
                        RoundedCornersTransformation.CornerType.ALL))
                .transform(new CenterCrop(),new RoundedCorners(8));

        Glide.with(context).load(list.get(position).coverImage).apply(requestOptions).into(holder.image);


        // Options for the coverImage view: corners of radius 3. Each view gets its own request, so
        // each can have its own rounding.
        RequestOptions requestOptions2 = new RequestOptions()
                .transform(new RoundedCornersTransformation(3, 0,
                        RoundedCornersTransformation.CornerType.ALL))
                .transform(new CenterCrop(),new RoundedCorners(3));


        // Loads the same URL as the request above, but into a different target view with different
        // options.
        Glide.with(context).load(list.get(position).coverImage).apply(requestOptions2).into(holder.coverImage);

        // father_layout wraps the card, so a tap anywhere on it reports the bound position. The
        // listener is read at tap time.
        holder.father_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onVideoClickListener != null){
                    onVideoClickListener.onVideoClick(position);
                }
            }
        });
    }

    public void setList(List<? extends DJXDrama> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the six views of layout_video_list_item2, looked up once per holder.
     */
    public class VideoListViewHolder extends RecyclerView.ViewHolder {

        private ImageView coverImage,image;
        private TextView title,number,video_number;
        private RelativeLayout father_layout;
        public VideoListViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.coverImage);
            title = itemView.findViewById(R.id.title);
            number = itemView.findViewById(R.id.number);
            image = itemView.findViewById(R.id.image);
            video_number = itemView.findViewById(R.id.video_number);
            father_layout = itemView.findViewById(R.id.father_layout);
        }
    }

    private OnVideoClickListener onVideoClickListener;

    public void setOnVideoClickListener(OnVideoClickListener onVideoClickListener) {
        this.onVideoClickListener = onVideoClickListener;
    }

    /**
     * Callback with the tapped card's position, which indexes into the current list.
     */
    public interface OnVideoClickListener{
        void onVideoClick(int position);
    }

}
