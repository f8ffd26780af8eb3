/*
 * Does not extend BaseDto, unlike the reply classes. Name and last message are read-only, but the
 * unread flag has a setter so it can change after the row is built.
 */
package com.torlevia.xingdongxiazi.dto;

/**
 * A group row: its name, the last message and whether it has unread messages.
 */
public class GroupChat {

    private String groupName;
    private String lastMessage;
    private boolean hasNewMessage;

    public String getGroupName() {
        return groupName;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public boolean isHasNewMessage() {
        return hasNewMessage;
    }

    public void setHasNewMessage(boolean hasNewMessage) {
        this.hasNewMessage = hasNewMessage;
    }
}
