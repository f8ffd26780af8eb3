// Stand-in for the short-drama SDK's drama model.
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public String title;
    public String coverImage;
    public String desc;
    /** Category name. */
    public String type;
    public int total;
    /** 0 finished, 1 still updating. */
    public int status;
    /** Episodes released so far. */
    public int unlockIndex;
    public int favoriteCount;
    /** Current (last played) episode, 1-based. */
    public int index = 1;
    /** When it was last played, epoch ms (history entries). */
    public long actionTime;

    public DJXDrama copy() {
        DJXDrama d = new DJXDrama();
        d.id = id;
        d.title = title;
        d.coverImage = coverImage;
        d.desc = desc;
        d.type = type;
        d.total = total;
        d.status = status;
        d.unlockIndex = unlockIndex;
        d.favoriteCount = favoriteCount;
        d.index = index;
        d.actionTime = actionTime;
        return d;
    }

    @Override
    public String toString() {
        return "DJXDrama{id=" + id + ", title='" + title + "', type='" + type + "', total=" + total
                + ", status=" + status + ", index=" + index + ", favoriteCount=" + favoriteCount + "}";
    }
}
