/*
 * Holds one quiz answer slot as a fixed pair of letter and source keyword index; both values are
 * set only by the constructor and read through the two getters.
 */
package com.torlevia.xingdongxiazi.dto;

/**
 * One answer slot of the song quiz: the letter placed in it (" " while empty) and the index of the
 * keyword it came from, so removing it can put the letter back.
 */
public class MusicNameDto {

    private String name;
    private int position;

    public MusicNameDto(String name, int position) {
        this.name = name;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }
}
