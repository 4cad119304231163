// Stand-in for PayU analytics (analytics manager, minified "b"): the local event store's context, file/prefs names and busy flags.
package com.payu.payuanalytics.analytics.manager;

import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class b {
    public Context c;
    public String d;
    public String e;
    public volatile boolean f;
    public volatile boolean h;

    public b(Context context, String fileName, String storageKey) {
        c = context;
        d = fileName;
        e = storageKey;
    }

    /** Marks the event file busy. */
    public void e() {
        f = true;
    }

    /** Called when a write has finished. */
    public void d() {
    }

    /** Reads a private file as text, "" when missing. */
    public static String a(Context context, String fileName) {
        try (FileInputStream in = context.openFileInput(fileName)) {
            byte[] data = new byte[in.available()];
            int n = in.read(data);
            return n <= 0 ? "" : new String(data, 0, n, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            return "";
        }
    }
}
