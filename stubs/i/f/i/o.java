// Stand-in for the HTTP client's request builder (i.f.i.o), which no registry serves.
package i.f.i;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public class o {
    static OkHttpClient client = new OkHttpClient();
    static boolean log;
    final String path;
    final Map<String, Object> params = new LinkedHashMap<>();

    o(String path) {
        this.path = path;
    }

    public static q n(String path) {
        return new q(path);
    }

    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void p(boolean debug, boolean segmented) {
        log = debug;
    }

    public o d(String key, Object value) {
        params.put(key, value);
        return this;
    }
}
