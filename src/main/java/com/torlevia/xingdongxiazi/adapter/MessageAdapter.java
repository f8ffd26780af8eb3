/*
 * Shows a chat transcript, drawing each Message on the left or right depending on isSelf. Left
 * rows hold one of three things chosen by the message type: text, a tappable red-packet image, or
 * a feed ad rendered into a container. Right rows show text only. Tapping an unused red packet
 * reports the sender through OnImageClick and marks that message as used in place, so later binds
 * show the used image.
 */
package com.torlevia.xingdongxiazi.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.dto.Message;
import com.torlevia.xingdongxiazi.utils.UIUtils;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType returns one of these two values, and onCreateViewHolder uses it to choose
     * both the layout and the holder class.
     */
    private final static int TYPE_LEFT = 0;
    private final static int TYPE_RIGHT = 1;
    /**
     * While this is null, red-packet taps do nothing, not even the toast.
     */
    private OnImageClick onImageClick;

    public void setOnImageClick(OnImageClick onImageClick) {
        this.onImageClick = onImageClick;
    }

    public interface OnImageClick {
        void onClick(String senderName);
    }

    private ArrayList<Message> messages;
    private Activity context;

    public MessageAdapter(ArrayList<Message> messages, Activity context) {
        this.messages = messages;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        Message message = messages.get(position);
        // The view type decides the holder class, and onBindViewHolder then routes each row to the
        // matching bind through instanceof.
        return message.isSelf() ? TYPE_RIGHT : TYPE_LEFT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_LEFT) {
            view = LayoutInflater.from(context).inflate(R.layout.item_message_left, parent, false);
            return new LeftMessageViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_message_right, parent, false);
            return new RightMessageViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Message message = messages.get(position);
        if (holder instanceof LeftMessageViewHolder) {
            ((LeftMessageViewHolder) holder).bind(message);
        } else if (holder instanceof RightMessageViewHolder) {
            ((RightMessageViewHolder) holder).bind(message);
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Serves every non-self message and switches its content among text, red-packet image and ad
     * on each bind.
     */
    public class LeftMessageViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView senderName;
        TextView messageContent;
        ImageView message_image;
        FrameLayout fl_content;
        /**
         * bind sets this on ad rows and the render listener reads it, so the callback acts on the
         * ad last bound to this holder.
         */
        TTFeedAd ttFeedAd;
        /**
         * Created once per holder and reused on every bind; only a successful render changes the
         * UI.
         */
        private MediationExpressRenderListener mExpressRenderListener = new MediationExpressRenderListener() {
            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onRenderSuccess(View view, float v, float v1, boolean b) {
                if (ttFeedAd != null) {
                    View expressView = ttFeedAd.getAdView();
                    // A view can have only one parent, so the ad view is passed to
                    // UIUtils.removeFromParent before addView. The container is emptied so that
                    // only this ad is shown.
                    UIUtils.removeFromParent(expressView);
                    fl_content.removeAllViews();
                    fl_content.addView(expressView);
                }
            }

            @Override
            public void onRenderFail(View view, String s, int i) {

            }
        };

        LeftMessageViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            senderName = itemView.findViewById(R.id.sender_name);
            messageContent = itemView.findViewById(R.id.message_content);
            message_image = itemView.findViewById(R.id.message_image);
            fl_content = itemView.findViewById(R.id.fl_content);
        }

        void bind(Message message) {
            senderName.setText(message.getSenderName());
            Glide.with(itemView.getContext()).load(message.getAvatarUrl()).circleCrop().into(avatar);
            // Each branch sets the visibility of all three content views because holders are
            // recycled across types. A type other than 0, 1 or 2 leaves them as the previous bind
            // set them.
            switch (message.getType()) {
                case 0:
                    messageContent.setText(message.getContent());
                    messageContent.setVisibility(View.VISIBLE);
                    message_image.setVisibility(View.GONE);
                    fl_content.setVisibility(View.GONE);
                    break;
                case 1:
                    messageContent.setVisibility(View.GONE);
                    message_image.setVisibility(View.VISIBLE);
                    fl_content.setVisibility(View.GONE);
                    // For this type, getImageResId() holds a drawable resource id, not a URL.
                    message_image.setBackgroundResource(message.getImageResId());
                    message_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onImageClick != null) {
                                // The resource id is the packet's only state. An unused id fires
                                // the callback once, then the message itself is switched to the
                                // used id, so a second tap or a rebind takes the else branch and
                                // shows a long toast.
                                if (message.getImageResId() == R.mipmap.red_packet_unused) {
                                    onImageClick.onClick(message.getSenderName());
                                    message.setImageResId(R.mipmap.red_packet_used);
                                    // Clearing the background with 0 first drops the old drawable
                                    // before the used image is set.
                                    message_image.setBackgroundResource(0);
                                    message_image.setBackgroundResource(R.mipmap.red_packet_used);
                                } else {
                                    Toast.makeText(context, "红包已抢完", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    });
                    break;
                case 2:
                    messageContent.setVisibility(View.GONE);
                    message_image.setVisibility(View.GONE);
                    fl_content.setVisibility(View.VISIBLE);
                    // Type 2 needs a non-null ad. The listener is attached before render() so that
                    // the success callback reaches this holder.
                    ttFeedAd = message.getTtFeedAd();
                    ttFeedAd.setExpressRenderListener(mExpressRenderListener);
                    ttFeedAd.render();
                    break;
            }
        }
    }

    /**
     * Used for the user's own messages; always shows text and avatar, with no image or ad
     * handling.
     */
    static class RightMessageViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView senderName;
        TextView messageContent;

        RightMessageViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            senderName = itemView.findViewById(R.id.sender_name);
            messageContent = itemView.findViewById(R.id.message_content);
        }

        void bind(Message message) {
            senderName.setText(message.getSenderName());
            messageContent.setText(message.getContent());
            Glide.with(itemView.getContext()).load(message.getAvatarUrl()).circleCrop().into(avatar);
        }
    }
}
