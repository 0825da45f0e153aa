/*
 * Width and height that HAFingerPrint passes straight to its PopupWindow; both stay 0 until set.
 */
package com.huawei.playerinterface.popupwindow;

/**
 * Size of a message the player shows over the video (ViewGroup.LayoutParams values allowed).
 */
public class HAMessageStyle {

    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
