/*
 * Lists keyword strings as tappable cards and reports the tapped position to an
 * OnKeyWordClickListener. setMusic_key_words swaps in a new list and redraws every row, so a
 * reported index refers to whichever list was bound when the row was drawn.
 */
package com.torlevia.xingdongxiazi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.torlevia.xingdongxiazi.R;

import java.util.List;

public class MusicKeyWordAdapter extends RecyclerView.Adapter<MusicKeyWordAdapter.MusicKeyWordViewHolder> {
    private Context context;
    private List<String> music_key_words;

    /**
     * Must be set before any card is tapped, since the click handler calls it directly.
     */
    private OnKeyWordClickListener onKeyWordClickListener;

    public void setOnKeyWordClickListener(OnKeyWordClickListener onKeyWordClickListener) {
        this.onKeyWordClickListener = onKeyWordClickListener;
    }

    public interface OnKeyWordClickListener {
        void onClick(int posiotion);
    }

    public MusicKeyWordAdapter(Context context, List<String> music_key_words) {
        this.context = context;
        this.music_key_words = music_key_words;
    }

    @NonNull
    @Override
    public MusicKeyWordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_music_key_word_item, parent, false);
        return new MusicKeyWordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MusicKeyWordViewHolder holder, int position) {
        // The card text is the keyword string at this position, used as is.
        holder.name_text.setText(music_key_words.get(position));
        holder.father_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed here is the one captured when the row was bound.
                onKeyWordClickListener.onClick(position);
            }
        });
    }

    public void setMusic_key_words(List<String> music_key_words) {
        // Replaces the reference instead of copying, and the full refresh rebinds every row
        // against the new list.
        this.music_key_words = music_key_words;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return music_key_words.size();
    }

    /**
     * Caches the label and the card that receives clicks.
     */
    class MusicKeyWordViewHolder extends RecyclerView.ViewHolder {

        TextView name_text;
        CardView father_layout;

        public MusicKeyWordViewHolder(@NonNull View itemView) {
            super(itemView);

            name_text = itemView.findViewById(R.id.music_name);
            father_layout = itemView.findViewById(R.id.father_layout);

        }
    }
}
