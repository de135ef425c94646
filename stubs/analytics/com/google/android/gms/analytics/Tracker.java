/*
 * Stand-in for Google Analytics' Tracker (its package is not served here): it sends nothing
 * anywhere, but keeps the fields set and the hits sent so that a test can read them.
 */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    public final Map<String, String> fields = new HashMap<>();
    public final List<Map<String, String>> sent = new ArrayList<>();

    public void set(String key, String value) {
        fields.put(key, value);
    }

    /** A hit carries the fields set so far, overridden by its own. */
    public void send(Map<String, String> hit) {
        Map<String, String> merged = new HashMap<>(fields);
        merged.putAll(hit);
        sent.add(merged);
    }
}
