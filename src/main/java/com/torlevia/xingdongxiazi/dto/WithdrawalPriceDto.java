/*
 * Selectable amount row with no constructor or money setter, so money comes only from parsing,
 * while selected changes through setSelected.
 */
package com.torlevia.xingdongxiazi.dto;

/**
 * One withdrawal amount, as text, and whether it is the selected one.
 */
public class WithdrawalPriceDto {

    private String money;
    private boolean selected;

    public String getMoney() {
        return money;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
