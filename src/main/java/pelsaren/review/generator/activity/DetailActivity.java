/*
 * Shows an article whose HTML comes from an asset file. initViews reads the ArticleModel from the
 * Intent under "model", puts its title in the top bar and passes the file text from
 * ResourceUtils.readAsset to loadContent. loadContent rewrites the markup on a worker thread with
 * Jsoup. It then posts back to the UI thread either to load the result into the ProgressWebView
 * or, on any exception, to show a retry tip; both paths close the loading dialog first.
 */
package pelsaren.review.generator.activity;

import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import shgjx.hkaj.comg.R;

import pelsaren.review.generator.ad.AdActivity;
import pelsaren.review.generator.entity.ArticleModel;
import pelsaren.review.generator.util.ResourceUtils;
import pelsaren.review.generator.view.ProgressWebView;

public class DetailActivity extends AdActivity {


    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    ProgressWebView webView;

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
                        e.removeAttr("style");
                        e.attr("width", "100%")
                                .attr("height", "auto");
                    }

                    for (Element a : document.getElementsByTag("a")) {
                        a.removeAttr("href");
                    }
                    // Every element carrying the class reply-read is removed from the tree,
                    // together with its children, before the document is serialised.
                    Elements elementsByClass = document.getElementsByClass("reply-read");
                    if (elementsByClass != null) {
                        elementsByClass.remove();
                    }


                    // html() serialises the whole document, including the html, head and body
                    // wrappers Jsoup adds around parsed input.
                    String result = document.html();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            webView.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);
                        }
                    });

                } catch (Exception e) {
                    // Failures are also reported through the UI thread, so the dialog is closed
                    // whether parsing and cleaning succeed or throw.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            showTipDialog(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }


    private void onBackClick(View view) {
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");

        topBar.setTitle(model.title);
        loadContent(ResourceUtils.readAsset(model.filePath));
    }
}
