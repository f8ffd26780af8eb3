/*
 * Supplies banner entries to the carousel library's BannerAdapter, inflating one image row per
 * entry and loading each entry's image with Glide. The list is handed to the superclass, which
 * passes the matching entry into onBindView, so binding uses that argument rather than indexing
 * datas.
 */
package com.torlevia.xingdongxiazi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.dto.BannerDto;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeBannerAdapter extends BannerAdapter<BannerDto.DataDTO, HomeBannerAdapter.BannerViewHolder> {
    private List<BannerDto.DataDTO> datas;
    private Context context;

    public HomeBannerAdapter(Context context, List<BannerDto.DataDTO> datas) {
        // The superclass keeps this list as its data source; datas only mirrors the reference.
        super(datas);
        this.context = context;
        this.datas = datas;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the banner's pager adds the row view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_banner_item, parent, false);
        return new BannerViewHolder(v);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerDto.DataDTO data, final int position, int size) {

        // Glide loads the image asynchronously into the recycled ImageView, cropping it with a
        // 40-pixel radius and zero margin on all four corners.
        Glide.with(context).load(data.getImage()).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(40, 0, RoundedCornersTransformation.CornerType.ALL))).into(holder.imageView);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title;

        public BannerViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.image);
            title = v.findViewById(R.id.title);
        }
    }
}
