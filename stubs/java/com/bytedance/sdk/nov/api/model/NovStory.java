// Stand-in for the novel SDK's story model.
package com.bytedance.sdk.nov.api.model;

public class NovStory {
    private final long id;
    private final String title;
    private final String coverImage;
    private final String desc;
    private final String categoryName;
    private final int total;

    public NovStory(long id, String title, String coverImage, String desc, String categoryName, int total) {
        this.id = id;
        this.title = title;
        this.coverImage = coverImage;
        this.desc = desc;
        this.categoryName = categoryName;
        this.total = total;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getDesc() {
        return desc;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /** Number of chapters; their ids are "1".."total". */
    public int getTotal() {
        return total;
    }

    @Override
    public String toString() {
        return "NovStory{id=" + id + ", title='" + title + "', total=" + total + "}";
    }
}
