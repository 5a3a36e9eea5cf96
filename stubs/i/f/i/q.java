// Stand-in for the HTTP client's form request (i.f.i.q): POSTs its form with OkHttp to the base URL (system property api.baseUrl, else ApiConfig.baseUrl) + path and reads the JSON reply with Gson.
package i.f.i;

import android.util.Log;

import com.google.gson.Gson;

import i.e_2;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import pelsaren.review.generator.entity.ApiConfig;

public class q extends o {

    q(String path) {
        super(path);
    }

    public <T> Observable<T> b(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(send(), type)).subscribeOn(Schedulers.io());
    }

    private String send() throws Exception {
        String url = System.getProperty("api.baseUrl", ApiConfig.baseUrl) + path;
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            if (param.getValue() != null) {
                form.add(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        return e_2.cached(url, params, () -> {
            if (log) {
                Log.d("HTTP", "POST " + url + " " + params);
            }
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + url);
                }
                String body = response.body().string();
                if (log) {
                    Log.d("HTTP", body);
                }
                return body;
            }
        });
    }
}
