/*
 * Shows one of two documents in a WebView, chosen by the integer "type" extra that start() puts in
 * the Intent: 0 picks the policy flow and any other value picks the agreement flow. initViews
 * configures the WebView and its client first, then runs the matching loader. The loader shows a
 * loading dialog and runs a request chain for a page path. It loads a remote page built from that
 * path, or a bundled asset page when the chain fails or returns a non-success code. After every
 * finished load, the client passes the company name and app name into the page through two
 * JavaScript calls.
 */
package pelsaren.review.generator.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.h_2;

import i.f.i.o;
import i.f.i.q;
import io.reactivex.rxjava3.observers.DisposableObserver;

import shgjx.hkaj.comg.R;

import pelsaren.review.generator.base.BaseActivity;
import pelsaren.review.generator.entity.ApiConfig;
import pelsaren.review.generator.entity.ChannelIdConfig;
import pelsaren.review.generator.entity.PolicyInfoModel;
import pelsaren.review.generator.entity.PolicyModel;

public class PrivacyActivity extends BaseActivity  {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }


    @Override
    protected void initViews() {
        // A missing extra yields 0, so callers that omit it get the policy page.
        int type = getIntent().getIntExtra("type", 0);
        // The page scripts called from onPageFinished need JavaScript turned on.
        webView.getSettings().setJavaScriptEnabled(true);
        //设置编码
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // The client is installed before any loadUrl call, so onPageFinished also fires for the
        // first page, including the bundled fallback pages.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Both names are wrapped in single quotes to build a JavaScript call string, and
                // the script results are ignored in both callbacks.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        //此处为 js 返回的结果
                    }
                });

                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        //此处为 js 返回的结果
                    }
                });
            }
        });
        // Only 0 selects the policy title and loader; 1, 2 or any other value falls through to the
        // agreement branch.
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

    private void loadPolicy() {
        showLoadingDialog("加载中...");
        // loadPolicy and loadUserAgreement differ only in the "umengid" value and the fallback
        // asset, so a change to one usually belongs in the other.
        q request = o.n(ApiConfig.getPolicyInfo);
        request.d("umengid", "shgjx.hkaj.comg");
        request.d("channelId", ChannelIdConfig.getValue());
        request.b(PolicyInfoModel.class).to(h_2.c(this)).a(new DisposableObserver<PolicyInfoModel>() {
            @Override
            public void onComplete() {
                System.out.println("onComplete");
                // After a normal single result, onNext has already dismissed the dialog, so
                // dismissLoadingDialog runs twice on that path; onError is the only call on
                // failure.
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                System.out.println("onError: " + e.getMessage());
                // On failure the bundled asset is loaded, so the screen still gets a document.
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }

            @Override
            public void onNext(PolicyInfoModel datasModel) {
                System.out.println("onNext: " + datasModel);
                dismissLoadingDialog();
                // On the success code, the page path from getObj() is appended to a fixed base
                // address, so getObj() must be non-null here; any other code falls back to the
                // bundled asset.
                if (datasModel.getCode() == PolicyModel.SUCCESSCODE) {
                    webView.loadUrl("http://pages.example/m/" + datasModel.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                }
            }
        });
    }

    private void loadUserAgreement() {
        showLoadingDialog("加载中...");
        q request = o.n(ApiConfig.getPolicyInfo);
        // The only differences from loadPolicy are this parameter value and the agreement asset
        // used on every fallback path.
        request.d("umengid", "shgjx.hkaj.comg.UserRule");
        request.d("channelId", ChannelIdConfig.getValue());
        request.b(PolicyInfoModel.class).to(h_2.c(this)).a(new DisposableObserver<PolicyInfoModel>() {
            @Override
            public void onComplete() {
                System.out.println("onComplete");
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                System.out.println("onError: " + e.getMessage());
                webView.loadUrl("file:///android_asset/user_agreement.html");
            }

            @Override
            public void onNext(PolicyInfoModel datasModel) {
                System.out.println("onNext: " + datasModel);
                dismissLoadingDialog();
                if (datasModel.getCode() == PolicyModel.SUCCESSCODE) {
                    webView.loadUrl("http://pages.example/m/" + datasModel.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/user_agreement.html");
                }
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity; pass type 0 for the
     * policy and any other value for the agreement.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, PrivacyActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }
}
