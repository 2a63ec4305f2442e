package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by Maven
 * Central). There is no backend here: fetchAndActivate reads the backend's answer from the JSON
 * file that the system property {@value #BACKEND_FILE_PROPERTY} names, in the form the fetch
 * endpoint sends it ({"entries": {"KEY": "value", ...}}), and makes its entries the active
 * values; with no such file the task fails and the active values stay. Defaults come from an XML
 * resource (defaultsMap/entry/key, value). getString and getLong read the active value, else the
 * default, else "" or 0. One instance per FirebaseApp.
 */
public class FirebaseRemoteConfig {
    public static final String BACKEND_FILE_PROPERTY = "firebase.remoteconfig.backend";

    private static FirebaseRemoteConfig instance;

    private final FirebaseApp app;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }

    /** The values come from a local file, so there is no fetch interval to keep. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(int resourceId) {
        try (XmlResourceParser parser = app.getApplicationContext().getResources().getXml(resourceId)) {
            Map<String, String> read = new HashMap<>();
            String tag = null;
            String key = null;
            String value = "";
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = parser.getText().trim();
                    else if ("value".equals(tag)) value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        read.put(key, value);
                        key = null;
                        value = "";
                    }
                    tag = null;
                }
            }
            defaults.clear();
            defaults.putAll(read);
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** Resolves to true when the activated values differ from those active before. */
    public synchronized Task<Boolean> fetchAndActivate() {
        String path = System.getProperty(BACKEND_FILE_PROPERTY);
        if (path == null || !new File(path).isFile()) {
            return Tasks.forException(new FileNotFoundException("No remote config backend: set " + BACKEND_FILE_PROPERTY + " to a JSON file"));
        }
        try {
            StringBuilder text = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) text.append(line).append('\n');
            }
            JSONObject entries = new JSONObject(text.toString()).optJSONObject("entries");
            Map<String, String> fetched = new HashMap<>();
            if (entries != null) {
                for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    fetched.put(key, entries.getString(key));
                }
            }
            boolean changed = !fetched.equals(active);
            active.clear();
            active.putAll(fetched);
            return Tasks.forResult(changed);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public synchronized String getString(String key) {
        if (active.containsKey(key)) return active.get(key);
        if (defaults.containsKey(key)) return defaults.get(key);
        return "";
    }

    public synchronized long getLong(String key) {
        for (Map<String, String> source : new Map[]{active, defaults}) {
            String value = source.get(key);
            if (value != null) {
                try {
                    return Long.parseLong(value.trim());
                } catch (NumberFormatException ignored) {
                    // not a number here: try the next source
                }
            }
        }
        return 0L;
    }
}
