/*
 * Shows NovStory entries as rows with a cover image, title, description and category name, and
 * reports row taps by adapter position to an optional OnItemClickListener. The host builds the
 * adapter with a context and a list. It can swap the whole list through setNovStories and install
 * the listener with setOnItemClickListener. Cover images are loaded asynchronously through Glide
 * into each row's ImageView.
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
import com.bytedance.sdk.nov.api.model.NovStory;
import com.torlevia.xingdongxiazi.R;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ReadHistoryAdapter extends RecyclerView.Adapter<ReadHistoryAdapter.ReadHistoryViewHolder> {
    private Context context;
    private List<NovStory> novStories;


    public ReadHistoryAdapter(Context context, List<NovStory> novStories) {
        this.context = context;
        this.novStories = novStories;

    }

    @NonNull
    @Override
    public ReadHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the read list item layout; attachToRoot false leaves attaching the row to the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_read_list_item, parent, false);
        return new ReadHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReadHistoryViewHolder holder, int position) {

        // A fresh options object is built on every bind. The corner radius of 16 is in pixels.
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCornersTransformation(16, 0, RoundedCornersTransformation.CornerType.ALL))
                // 居中裁剪后加圆角
                .transform(new CenterCrop(), new RoundedCorners(16));
        // Loading into holder.icon lets Glide cancel any earlier request still pending for a
        // recycled row before it starts this one.
        Glide.with(context).load(novStories.get(position).getCoverImage()).apply(options).into(holder.icon);
        // Every text field is set on each bind, so a recycled row never keeps the previous story's
        // title, description or category.
        holder.title.setText(novStories.get(position).getTitle());
        holder.content.setText(novStories.get(position).getDesc());
        holder.category_name.setText(novStories.get(position).getCategoryName());
        // The captured position stays accurate because list swaps go through setNovStories, whose
        // notifyDataSetChanged rebinds every row and refreshes these handlers.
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
        return novStories.size();
    }

    /**
     * Keeps the caller's list by reference rather than copying it, so the adapter and caller then
     * share one list. notifyDataSetChanged makes RecyclerView re-read the size and rebind all
     * rows.
     */
    public void setNovStories(List<NovStory> novStories) {
        this.novStories = novStories;
        notifyDataSetChanged();
    }

    /**
     * Caches the cover, text and container views found in the inflated row so each bind only sets
     * values.
     */
    class ReadHistoryViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        TextView content;
        TextView category_name;
        LinearLayout father_layout;

        public ReadHistoryViewHolder(@NonNull View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            title = view.findViewById(R.id.title);
            content = view.findViewById(R.id.content);
            category_name = view.findViewById(R.id.category_name);
            father_layout = view.findViewById(R.id.father_layout);
        }
    }

    /**
     * Optional; the click handler checks it for null, so taps made before a listener is set do
     * nothing.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
