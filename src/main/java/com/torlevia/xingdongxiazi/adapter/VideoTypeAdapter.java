/*
 * Shows category names as tappable tabs. Each tab is styled from its item's isSelected flag, with
 * larger, darker text for the selected one. The adapter never changes selection itself; it only
 * reports the tapped position through OnVideoTypeClickListener. New styling appears only after the
 * flags change and setTypeNameList rebinds the rows.
 */
package com.torlevia.xingdongxiazi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.dto.VideoTypeDto;

import java.util.List;

public class VideoTypeAdapter extends RecyclerView.Adapter<VideoTypeAdapter.VideoTypeViewHolder> {

    private Context context;
    /**
     * Each item supplies a name and a selection flag; the list must be non-null, because several
     * methods read its size directly.
     */
    private List<VideoTypeDto> typeNameList;

    public VideoTypeAdapter(Context context, List<VideoTypeDto> typeNameList) {
        this.context = context;
        this.typeNameList = typeNameList;
        // The constructor already reads size, so a null list fails here.
        Log.e("AppLog", "typeSize="+typeNameList.size());
    }

    @NonNull
    @Override
    public VideoTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
         View view = LayoutInflater.from(context).inflate(R.layout.layout_video_type, null, false);

        return new VideoTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoTypeViewHolder holder, int position) {
        // Both branches set color and size, so a recycled tab never keeps the previous tab's
        // style. Selected tabs use 16 sp text and the others 14 sp.
        if (typeNameList.get(position).isSelected()){
            holder.type.setTextColor(Color.parseColor("#111111"));
            holder.type.setTextSize(16);
        }else {

            holder.type.setTextColor(Color.parseColor("#AAAAAA"));
            holder.type.setTextSize(14);
        }


        holder.type.setText(typeNameList.get(position).getName());

        // The listener is read at tap time and receives the bound position.
        holder.type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onVideoTypeClickListener != null){
                    onVideoTypeClickListener.onTypeClick(position);
                }
            }
        });

    }

    /**
     * Rebinds every tab, which is how a change in the selection flags becomes visible.
     */
    public void setTypeNameList(List<VideoTypeDto> typeNameList){
        this.typeNameList = typeNameList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return typeNameList.size();
    }

    public class VideoTypeViewHolder extends RecyclerView.ViewHolder {

        TextView type;
        public VideoTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.type_name);
        }
    }

    private OnVideoTypeClickListener onVideoTypeClickListener;

    public void setOnVideoTypeClickListener(OnVideoTypeClickListener onVideoTypeClickListener) {
        this.onVideoTypeClickListener = onVideoTypeClickListener;
    }

    /**
     * Callback with the tapped tab's index in typeNameList.
     */
    public interface OnVideoTypeClickListener{
        void onTypeClick(int position);
    }
}
