/*
 * Plays one video whose title and URL come as the intent extras "title" and "url". The title goes
 * to both the top bar and the player controller. The top-bar arrow finishes the activity, and back
 * presses go through handleBackPress. f_2.a().b() is called in both onStop and onDestroy.
 */
package pelsaren.review.generator.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.video.playerplug.NiceVideoPlayer;
import com.video.playerplug.TxVideoPlayerController;
import com.video.playerplug.f_2;

import shgjx.hkaj.comg.R;

import pelsaren.review.generator.ad.AdActivity;

public class VideoPlayer extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initViews() {
        playVideo();
    }

    /**
     * The data source is set and the controller attached before start is called. getStringExtra
     * gives null for a missing extra, and that null reaches setTitle and l unchanged.
     */
    private void playVideo() {
        String title = getIntent().getStringExtra("title");
        String playUrl = getIntent().getStringExtra("url");
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        videoPlayer.setPlayerType(222);
        videoPlayer.l(playUrl, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
    }

    private void onBackClick(View view) {
        finish();
    }


    @Override
    protected void onDestroy() {
        f_2.a().b();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        f_2.a().b();
    }



    @Override
    protected void handleBackPress() {
        // If videoPlayer.e() returns true, back calls videoPlayer.a() and the activity stays open.
        // Otherwise the base class handles back.
        if (videoPlayer != null && videoPlayer.e()) {
            videoPlayer.a();
        } else {
            super.handleBackPress();
        }
    }

}
