/*
 * Feeds drama items into a banner carousel. Glide loads each cover into a center-cropped image
 * with rounded corners, and taps are reported through OnBannerListener. The same list goes to
 * BannerAdapter's constructor, which drives onCreateHolder and onBindView. The listener is read at
 * tap time, so it can be set after the banner has started.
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
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class VideoBannerAdapter extends BannerAdapter<DJXDrama, VideoBannerAdapter.BannerViewHolder> {

    private Context context;
    /**
     * The same list that is passed to the superclass.
     */
    private List<DJXDrama> datas;

    public VideoBannerAdapter(Context context, List<DJXDrama> datas) {
        super(datas);
        this.context = context;
        this.datas = datas;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_video_banner_item, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, DJXDrama data, int position, int size) {
        // Covers are cropped to fill the image view and then given corners of radius 10.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new RoundedCornersTransformation(10, 0,
                        RoundedCornersTransformation.CornerType.ALL))
                .transform(new CenterCrop(),new RoundedCorners(10));

        // The cover URL comes from the drama item; Glide ties the request to the context given in
        // the constructor.
        Glide.with(context).load(data.coverImage).apply(requestOptions).into(holder.imageView);

        // The click reports the position that BannerAdapter passed to onBindView, and reads the
        // listener only when tapped.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onBannerClick(position);
                }
            }
        });
    }


    public void setListener(OnBannerListener listener) {
        this.listener = listener;
    }

    private OnBannerListener listener;

    /**
     * Callback that receives the position of the tapped banner item.
     */
    public interface OnBannerListener{
        void onBannerClick(int position);
    }

    /**
     * Holds the cover image and the title view from layout_video_banner_item.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder{

        ImageView imageView;
        TextView title;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
        }
    }
}
