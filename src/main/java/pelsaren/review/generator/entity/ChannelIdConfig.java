package pelsaren.review.generator.entity;

import g.m;
import g.r.z;

import java.util.HashMap;

import shgjx.hkaj.comg.R;

import pelsaren.review.generator.App;

/**
 * Private constructor, so INSTANCE is the only instance.
 */
public final class ChannelIdConfig {

    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
    private static final HashMap<String, Integer> values = z.e(m.a("huawei", 8), m.a("vivo", 9), m.a("xiaomi", 11), m.a("oppo", 12), m.a("tecent", 13), m.a("wandoujia", 14), m.a("three", 15), m.a("baidu", 16), m.a("meizu", 17));

    private ChannelIdConfig() {
    }

    /**
     * Reads the channel string resource and looks it up. The match is exact, and the result is
     * null when the name is not a key.
     */
    public static final Integer getValue() {
        return values.get(App.getContext().getString(R.string.channel));
    }


}
