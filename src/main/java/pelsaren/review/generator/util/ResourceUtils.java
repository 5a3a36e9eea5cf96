/*
 * Small helpers: a random integer in a half-open range, reading a text asset into one string, and
 * a check of text against a comma-separated word list stored under "hiddenKey" in the
 * hiddenkey.json asset.
 */
package pelsaren.review.generator.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

import pelsaren.review.generator.App;

/**
 * Resource utils.
 */
public class ResourceUtils {
    public static int randomInt(int min, int max) {
        // min is included and max is not; randomInt(0, 199) gives 0 to 198. max must be greater
        // than min, or nextInt throws.
        return new Random().nextInt(max - min) + min;
    }

    public static String readAsset(String name) {
        StringBuffer stringBuffer = new StringBuffer();
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(App.getContext().getAssets().open(name));
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // Line breaks are dropped, so the lines are joined with nothing between them; if a
                // read fails, whatever was read so far is returned.
                stringBuffer.append(readLine);
            }
            bufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }


    public static boolean containsHiddenKey(String content) {
        // The asset is read and parsed again on every call.
        String json = readAsset("hiddenkey.json");
        Gson parser = new Gson();
        Map<String, String> map = parser.fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
        String hiddenKey = map.get("hiddenKey");
        List<String> list = Arrays.asList(hiddenKey.split(","));
        // An exact match returns true at once; otherwise any entry found inside content counts,
        // e.g. with keys "ab,cd" the text "xabx" matches.
        if (list.contains(content)) {
            return true;
        } else {
            for (String s : list) {
                if (content.contains(s)) {
                    return true;
                }
            }
        }
        return false;
    }


}
