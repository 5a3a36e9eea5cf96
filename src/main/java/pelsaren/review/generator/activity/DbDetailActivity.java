/*
 * Displays one DataModel passed in the launching Intent: its title goes to the top bar and its
 * HTML content is cleaned and shown in a ProgressWebView. start2 packs the model under the key
 * "model", and initViews reads it back from the same key, so both must agree. Cleaning runs on a
 * worker thread, and the finished markup is handed to the UI thread through topBar.post, where the
 * loading dialog is closed before the web view loads it.
 */
package pelsaren.review.generator.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import shgjx.hkaj.comg.R;

import pelsaren.review.generator.ad.AdActivity;
import pelsaren.review.generator.entity.DataModel;
import pelsaren.review.generator.view.ProgressWebView;

public class DbDetailActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    ProgressWebView webView;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;


    /**
     * The loading dialog is shown first and is dismissed in the posted runnable once the markup is
     * ready.
     */
    private void loadContent(String html) {
        showLoadingDialog("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document document = Jsoup.parse(html);
                    // Let images fit the screen width and disable links
                    Elements elementsByTag = document.getElementsByTag("img");
                    for (Element e : elementsByTag) {
                        // Dropping the inline style removes fixed sizes that would override the
                        // width and height attributes set next.
                        e.removeAttr("style");
                        e.attr("width", "100%")
                                .attr("height", "auto");
                    }

                    for (Element a : document.getElementsByTag("a")) {
                        a.removeAttr("href");
                    }

                    String result = document.toString();
                    // Views may only be touched on the main thread, so the web view load is posted
                    // through a view instead of running on this worker thread.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            webView.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    private void onBackClick(View view) {
        finish();
    }


    public static void start2(Context context, DataModel model) {
        Intent intent = new Intent(context, DbDetailActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_db;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");

        topBar.setTitle(model.getTitle());
        loadContent(model.getContent());
    }
}
