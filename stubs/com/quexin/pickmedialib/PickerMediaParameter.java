// Stand-in for the media picker's options (com.quexin.pickmedialib), which no registry serves.
package com.quexin.pickmedialib;

public class PickerMediaParameter {
    int maxCount = 1;
    boolean imagesOnly;

    public void applyDefaults() {
        maxCount = 9;
        imagesOnly = false;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /** Images only. */
    public PickerMediaParameter k() {
        imagesOnly = true;
        return this;
    }
}
