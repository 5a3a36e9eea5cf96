/*
 * Copies the top bar, the video player and the banner container from the inflated layout into
 * VideoPlayer's fields by id, casting each to its declared type. A missing or mistyped view makes
 * the constructor throw. unbind clears nothing, so the fields keep their views.
 */
package pelsaren.review.generator.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.video.playerplug.NiceVideoPlayer;

import shgjx.hkaj.comg.R;

public class VideoPlayer_ViewBinding implements Unbinder {
    public VideoPlayer_ViewBinding(VideoPlayer target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
    }
}
