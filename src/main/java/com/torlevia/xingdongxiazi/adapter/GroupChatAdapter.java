/*
 * Binds GroupChat entries to rows that show a name, the last message, an unread marker and an
 * avatar, and opens GetPackageActivity when a row is tapped. The adapter holds the caller's list
 * and writes back into it on click. It clears the row's unread flag and refreshes before launching
 * the screen, so the next bind draws the row as read.
 */
package com.torlevia.xingdongxiazi.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.activity.GetPackageActivity;
import com.torlevia.xingdongxiazi.dto.GroupChat;

import java.util.List;

public class GroupChatAdapter extends RecyclerView.Adapter<GroupChatAdapter.ViewHolder> {
    /**
     * Only the reference is stored, so changes made on click are seen by whoever else holds this
     * list.
     */
    private List<GroupChat> groupChats;
    private Context context;

    public GroupChatAdapter(List<GroupChat> groupChats, Context context) {
        this.groupChats = groupChats;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_group_chat, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GroupChat groupChat = groupChats.get(position);

        holder.groupName.setText(groupChat.getGroupName());
        holder.lastMessage.setText(groupChat.getLastMessage());

        // When the flag is set, the badge shows the fixed text 99+, not a real count. Both views
        // are hidden otherwise, so a recycled row never keeps an old badge.
        if (groupChat.isHasNewMessage()) {
            holder.messageCount.setText("99+");
            holder.messageCount.setVisibility(View.VISIBLE);
            holder.redDot.setVisibility(View.VISIBLE);
        } else {
            holder.messageCount.setVisibility(View.GONE);
            holder.redDot.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), GetPackageActivity.class);
                // The target activity receives the group's name under the key group_name.
                intent.putExtra("group_name", groupChat.getGroupName());
                // The flag is cleared and all rows are rebound before the activity starts, so the
                // red dot and badge are gone from this row.
                groupChat.setHasNewMessage(false);
                groupChats.set(position, groupChat);
                notifyDataSetChanged();
                view.getContext().startActivity(intent);
            }
        });

        // The avatar is picked by row position, not by group data. Only positions 0 to 3 set a
        // background here.
        switch (position) {
            case 0:
                holder.groupAvatar.setBackgroundResource(R.mipmap.group1);
                break;
            case 1:
                holder.groupAvatar.setBackgroundResource(R.mipmap.group2);
                break;
            case 2:
                holder.groupAvatar.setBackgroundResource(R.mipmap.group3);
                break;
            case 3:
                holder.groupAvatar.setBackgroundResource(R.mipmap.group4);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return groupChats.size();
    }

    /**
     * Looks up the row's views once per inflated row so that binds can reuse them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView groupAvatar;
        View redDot;
        TextView groupName;
        TextView lastMessage;
        TextView messageCount;

        ViewHolder(View itemView) {
            super(itemView);
            groupAvatar = itemView.findViewById(R.id.group_avatar);
            redDot = itemView.findViewById(R.id.red_dot);
            groupName = itemView.findViewById(R.id.group_name);
            lastMessage = itemView.findViewById(R.id.last_message);
            messageCount = itemView.findViewById(R.id.message_count);
        }
    }
}
