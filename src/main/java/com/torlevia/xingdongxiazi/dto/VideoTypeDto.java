package com.torlevia.xingdongxiazi.dto;

/**
 * A drama category tab and whether it is the selected one.
 */
public class VideoTypeDto {

    private String name;
    private boolean selected;

    public VideoTypeDto(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
