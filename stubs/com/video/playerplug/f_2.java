// Stand-in for the video player's manager: keeps the player that started last.
package com.video.playerplug;

public final class f_2 {
    private static final f_2 instance = new f_2();
    NiceVideoPlayer player;

    public static f_2 a() {
        return instance;
    }

    /** Releases the player that started last. */
    public void b() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
