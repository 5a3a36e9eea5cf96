/*
 * Sets up the app's HTTP stack. It builds an OkHttpClient whose cookie file, "RxHttpCookie", sits
 * in the external cache folder, with 10-second connect, read and write timeouts. It then hands
 * that client and a second cache folder, "RxHttpCache", to the i.* classes.
 */
package pelsaren.review.generator.util;

import android.app.Application;

import i.e_2;
import i.f.i.o;
import i.f.l.a;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Network initializer.
 */
public class NetworkInitializer {
    static {
        // Builds one client when the class loads and keeps no reference to it.
        new OkHttpClient.Builder().build();
    }

    /**
     * network init
     */
    public static void initNetwork(Application application) {
        File file = new File(application.getExternalCacheDir(), "RxHttpCookie");
        a.c_2 sslParameters = a.c();
        OkHttpClient.Builder builder = new OkHttpClient.Builder().cookieJar(new i.f.e.a(file)).connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).sslSocketFactory(sslParameters.a, sslParameters.b);

        OkHttpClient client = builder.build();
        //设置OkHttpClient
        o.m(client);

        o.p(true, true);

        e_2.h(new File(application.getExternalCacheDir(), "RxHttpCache"),
                100000L,
                i.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE);
        e_2.j("time");

    }
}
