/*
 * Shows red package entries as rows with a name, an image and a title1 label that appears at
 * random. Row taps are reported by adapter position to an optional OnItemClickListener. The list
 * comes only from the constructor.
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
import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.dto.RedPackageListDto;

import java.util.List;
import java.util.Random;

public class RedPackageAdapter extends RecyclerView.Adapter<RedPackageAdapter.RedPackageViewHolder> {
    private Context context;
    private List<RedPackageListDto.DataDTO> list;

    public RedPackageAdapter(Context context, List<RedPackageListDto.DataDTO> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RedPackageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_red_package_item, parent, false);
        return new RedPackageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RedPackageViewHolder holder, int position) {
        // A new Random is made on every bind, and nextInt(3) returns 0, 1 or 2, so title1 shows on
        // about one bind in three. The choice is not stored, so the same row may show or hide
        // title1 each time it is rebound after scrolling.
        Random random = new Random();
        int randomNumber = random.nextInt(3);
        // Both branches set the visibility, because a recycled holder otherwise keeps whatever its
        // last bind chose.
        if (randomNumber == 0) {
            holder.title1.setVisibility(View.VISIBLE);
        } else {
            holder.title1.setVisibility(View.GONE);
        }
        holder.name.setText(list.get(position).getName());
        // Loading into the same ImageView makes Glide cancel any request still pending for the
        // row's previous item.
        Glide.with(context).load(list.get(position).getImage()).into(holder.iv_red_package);
        // The click reports the position captured at this bind, not a value read at click time.
        holder.father_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the image, name, container and title1 views so binds do no lookups.
     */
    class RedPackageViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_red_package;
        TextView name;
        LinearLayout father_layout;
        TextView title1;
        public RedPackageViewHolder(@NonNull View view) {
            super(view);
            iv_red_package = view.findViewById(R.id.iv_red_package);
            name = view.findViewById(R.id.name);
            father_layout = view.findViewById(R.id.father_layout);
            title1 = view.findViewById(R.id.title1);
        }
    }

    /**
     * Optional; the handler checks it for null, so taps before it is set do nothing.
     */
    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
