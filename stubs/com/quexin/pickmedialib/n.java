// Stand-in for the media picker's result.
package com.quexin.pickmedialib;

import java.util.List;

public class n {
    private final List<i_2> data;

    n(List<i_2> data) {
        this.data = data;
    }

    /** Whether something was picked. */
    public boolean c() {
        return !data.isEmpty();
    }

    public List<i_2> getData() {
        return data;
    }
}
