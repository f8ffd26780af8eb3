/*
 * Shows reading history as rows of NovStory cover, title and chapter count, and reports row taps
 * by adapter position to an optional OnItemClickListener. The list given to the constructor stays
 * the adapter's list for its whole life. setNovStories empties that same list and refills it from
 * the new one, so any other holder of that list sees the new contents too. Covers are loaded
 * asynchronously with Glide using a 16-pixel corner radius.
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

public class ReadHistoryAdapter2 extends RecyclerView.Adapter<ReadHistoryAdapter2.ReadHistoryViewHolder> {
    private Context context;
    private List<NovStory> novStories;


    public ReadHistoryAdapter2(Context context, List<NovStory> novStories) {
        this.context = context;
        this.novStories = novStories;

    }

    @NonNull
    @Override
    public ReadHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the read history item layout, which has no category view, unlike the read list
        // layout.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_read_history_item, parent, false);
        return new ReadHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReadHistoryViewHolder holder, int position) {

        RequestOptions options = new RequestOptions()
                .transform(new RoundedCornersTransformation(16, 0, RoundedCornersTransformation.CornerType.ALL))
                // 居中裁剪后加圆角
                .transform(new CenterCrop(), new RoundedCorners(16));
        // Loading into holder.icon makes Glide cancel any earlier request pending for this
        // recycled row.
        Glide.with(context).load(novStories.get(position).getCoverImage()).apply(options).into(holder.icon);
        holder.title.setText(novStories.get(position).getTitle());
        // The chapter line wraps getTotal() in 共…章, so a story with a total of 12 reads 共12章.
        holder.content.setText("共"+ novStories.get(position).getTotal() +"章");
        // The position captured here stays in step with the data because setNovStories rebinds
        // every row after refilling the list.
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
     * Refills the list in place (the caller's click listener reads the list it first passed) and
     * refreshes all rows at once.
     */
    public void setNovStories(List<NovStory> novStories) {
        // The held list must be mutable, because clear() on a fixed-size or unmodifiable list
        // throws UnsupportedOperationException. Passing the adapter's own list would empty it
        // before addAll, leaving no rows.
        this.novStories.clear();
        this.novStories.addAll(novStories);
        notifyDataSetChanged();
    }

    /**
     * Holds only cover, title, chapter-count and container views; each bind fills them again.
     */
    class ReadHistoryViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        TextView content;
        LinearLayout father_layout;

        public ReadHistoryViewHolder(@NonNull View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            title = view.findViewById(R.id.title);
            content = view.findViewById(R.id.content);
            father_layout = view.findViewById(R.id.father_layout);
        }
    }

    /**
     * Optional; taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
