/*
 * Shows MusicNameDto entries as tappable cards that display each entry's name and report the
 * tapped position to an OnMusicNameClickListener. The list can be replaced through
 * setMusicNameList, which redraws every row, so a reported index refers to whichever list was
 * bound when the row was drawn.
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
import com.torlevia.xingdongxiazi.dto.MusicNameDto;

import java.util.List;

public class MusicNameAdapter extends RecyclerView.Adapter<MusicNameAdapter.MusicNameViewHolder> {
    private Context context;
    private List<MusicNameDto> musicNameList;
    /**
     * Must be set before any card is tapped, since the click handler calls it directly.
     */
    private OnMusicNameClickListener onMusicNameClickListener;

    public MusicNameAdapter(Context context, List<MusicNameDto> musicNameList) {
        this.context = context;
        this.musicNameList = musicNameList;
    }

    @NonNull
    @Override
    public MusicNameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_music_name_item, parent, false);

        return new MusicNameViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return musicNameList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MusicNameViewHolder holder, int position) {
        // Only the entry's name is displayed; its other fields are not read here.
        holder.music_name.setText(musicNameList.get(position).getName());

        holder.father_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is the position captured at bind time, not a re-read of the adapter
                // position.
                onMusicNameClickListener.onMusicNameClick(position);
            }
        });

    }

    public void setMusicNameList(List<MusicNameDto> musicNameList) {
        // Replaces the reference and calls notifyDataSetChanged, so getItemCount and all rows
        // follow the new list at once.
        this.musicNameList = musicNameList;
        notifyDataSetChanged();
    }

    public void setOnMusicNameClickListener(OnMusicNameClickListener onMusicNameClickListener) {
        this.onMusicNameClickListener = onMusicNameClickListener;
    }

    class MusicNameViewHolder extends RecyclerView.ViewHolder {

        CardView father_layout;
        TextView music_name;

        public MusicNameViewHolder(@NonNull View itemView) {
            super(itemView);
            father_layout = itemView.findViewById(R.id.father_layout);
            music_name = itemView.findViewById(R.id.music_name);
        }
    }

    /**
     * Receives the index into the list that is current when the row is bound.
     */
    public interface OnMusicNameClickListener {
        void onMusicNameClick(int position);
    }

}
