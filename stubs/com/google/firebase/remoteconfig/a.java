// Stand-in for Firebase Remote Config (obfuscated name a). No server can be had: a fetch succeeds
// with the values in fetched (empty unless a test puts some there), activate (b) makes them the
// active values, and a read falls back to the defaults parsed from the XML resource, then to "".
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.f;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class a {
    private static a instance;

    public final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private final Map<String, String> defaults = new HashMap<>();

    public static a a() {
        if (instance == null) instance = new a();
        return instance;
    }

    /**
     * The settings are ignored.
     */
    public void a(b settings) {
    }

    /** Reads a defaultsMap of entry elements, each a key and a value. */
    public void a(int xmlResourceId) {
        XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(xmlResourceId);
        try {
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                if ("key".equals(parser.getName())) key = parser.nextText();
                else if ("value".equals(parser.getName())) defaults.put(key, parser.nextText());
            }
        } catch (Exception e) {
            Log.w("RemoteConfig", "defaults not read", e);
        } finally {
            parser.close();
        }
    }

    /**
     * The cache expiration is ignored, so every call fetches.
     */
    public f<Void> a(long cacheExpirationSeconds) {
        Log.d("RemoteConfig", "fetched " + fetched);
        return new f<>(true);
    }

    /**
     * This returns true again on every repeat call, unlike the real activate, which returns false
     * once values are already active.
     */
    public boolean b() {
        active.clear();
        active.putAll(fetched);
        return !fetched.isEmpty();
    }

    public String a(String key) {
        if (active.containsKey(key)) return active.get(key);
        return defaults.containsKey(key) ? defaults.get(key) : "";
    }

    /**
     * Only "true" in any case counts here; Firebase also reads values such as "1", "yes" and "on"
     * as true.
     */
    public boolean b(String key) {
        return Boolean.parseBoolean(a(key));
    }
}
