// Stand-in for the HTTP client's reply cache settings (i.e_2): good replies kept on disk under URL + parameters (less the excluded names), answering when the network fails.
package i;

import i.f.b.b;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import okio.ByteString;

public final class e_2 {
    private static final Set<String> excluded = new HashSet<>();
    private static File dir;
    private static long maxSize;
    private static b mode;

    public static void h(File cacheDir, long max, b cacheMode) {
        dir = cacheDir;
        maxSize = max;
        mode = cacheMode;
    }

    public static void j(String... names) {
        excluded.addAll(Arrays.asList(names));
    }

    public static String cached(String url, Map<String, Object> params, Callable<String> network) throws Exception {
        if (dir == null || mode != b.REQUEST_NETWORK_FAILED_READ_CACHE) {
            return network.call();
        }
        StringBuilder key = new StringBuilder(url);
        for (Map.Entry<String, Object> param : params.entrySet()) {
            if (!excluded.contains(param.getKey())) {
                key.append('&').append(param.getKey()).append('=').append(param.getValue());
            }
        }
        File file = new File(dir, ByteString.encodeUtf8(key.toString()).md5().hex());
        String reply;
        try {
            reply = network.call();
        } catch (IOException e) {
            if (!file.exists()) {
                throw e;
            }
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        }
        dir.mkdirs();
        Files.write(file.toPath(), reply.getBytes(StandardCharsets.UTF_8));
        // Newest first; the older files past maxSize go.
        File[] files = dir.listFiles();
        Arrays.sort(files, (x, y) -> Long.compare(y.lastModified(), x.lastModified()));
        long total = 0;
        for (File f : files) {
            total += f.length();
            if (total > maxSize) {
                f.delete();
            }
        }
        return reply;
    }
}
