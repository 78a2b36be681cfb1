package com.dorsalix.emall.Model;

/**
 * Cart count and state, posted by the cart list to the cart tab.
 */
public class CarNumEvent {
    private int num;
    private String state;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
