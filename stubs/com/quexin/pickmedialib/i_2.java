// Stand-in for the media picker's picked item.
package com.quexin.pickmedialib;

public class i_2 {
    private final String path;

    i_2(String path) {
        this.path = path;
    }

    /** The item's path (its Uri). */
    public String h() {
        return path;
    }
}
