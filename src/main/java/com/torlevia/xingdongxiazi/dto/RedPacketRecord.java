/*
 * Value for one row of a red-packet result list. Every field except bestLuck is final and fixed by
 * the constructor; bestLuck is the one mutable flag, changed by setBestLuck after the row is
 * built.
 */
package com.torlevia.xingdongxiazi.dto;

/**
 * One receiver of a red packet, built on the device (not parsed). isSelf marks the user's own row;
 * bestLuck starts false and is set once all shares are known.
 */
public class RedPacketRecord {

    private final String name;
    private final String avatarUrl;
    private final String time;
    private final double amount;
    private final boolean isSelf;
    /**
     * Starts as false, the Java default. Only setBestLuck changes it, so a row read before that
     * call never shows as best luck.
     */
    private boolean bestLuck;

    public RedPacketRecord(String name, String avatarUrl, String time, double amount, boolean isSelf) {
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.time = time;
        this.amount = amount;
        this.isSelf = isSelf;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getTime() {
        return time;
    }

    public double getAmount() {
        return amount;
    }

    public boolean isBestLuck() {
        return bestLuck;
    }

    public void setBestLuck(boolean bestLuck) {
        this.bestLuck = bestLuck;
    }
}
