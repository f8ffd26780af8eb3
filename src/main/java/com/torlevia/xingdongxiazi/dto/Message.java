/*
 * Holds one message entry: a type code, text, sender name, avatar URL, an image resource id and an
 * optional TTFeedAd object. The constructor sets every field, and the getters read them back.
 */
package com.torlevia.xingdongxiazi.dto;

import com.bytedance.sdk.openadsdk.TTFeedAd;

public class Message {
    private int type;
    private String content;
    private String senderName;
    private String avatarUrl;
    private TTFeedAd ttFeedAd;
    private int imageResId;
    private boolean isSelf;

    public Message(int type, String content, String senderName, String avatarUrl, int imageResId, TTFeedAd ttFeedAd) {
        this.type = type;
        this.content = content;
        this.senderName = senderName;
        this.avatarUrl = avatarUrl;
        this.ttFeedAd = ttFeedAd;
        this.imageResId = imageResId;
        // isSelf is fixed at construction: it is true only when senderName equals the literal "我"
        // exactly, and a null senderName gives false because equals is called on the literal.
        this.isSelf = "我".equals(senderName);
    }

    /**
     * imageResId is the only field that can change after construction.
     */
    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public TTFeedAd getTtFeedAd() {
        return ttFeedAd;
    }

    public int getImageResId() {
        return imageResId;
    }

    public boolean isSelf() {
        return isSelf;
    }
}
