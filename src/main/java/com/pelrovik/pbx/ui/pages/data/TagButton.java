package com.pelrovik.pbx.ui.pages.data;

import android.widget.Button;

/**
 * One hot-tag button of a list page's keyword bar. selected is 0 for unselected and 1 for
 * selected. colorIndex (0 to 4) picks the background to restore when the tag is unselected.
 */
public class TagButton {
    private String text;
    private int colorIndex;
    private int selected;
    private Button bt;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public Button getBt() {
        return bt;
    }

    public void setBt(Button bt) {
        this.bt = bt;
    }
}
