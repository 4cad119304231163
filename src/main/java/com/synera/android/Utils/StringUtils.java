/*
 * String helpers for turning URLs and slugs into display titles, for null and blank checks,
 * substring search and dotted version comparison. generateTitle passes the text it picks to
 * titleize, which uses removeUnderscores and capitalize; the other methods stand alone.
 */
package com.synera.android.Utils;

import app.error.AnalyticsHelper;

import android.net.Uri;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.sharedresources.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class StringUtils {
    public static String capitalize(String str) {
        if (str == null || str.isEmpty()) return "";
        if (str.length() == 1) return str.toUpperCase();
        // Only the first character is uppercased and the rest is kept as is, e.g. "eXTRA" gives
        // "EXTRA".
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }

    public static String generateTitle(String url) {
        url = (url == null) ? "" : url.trim();
        if (url.isEmpty()) return url;
        Uri uri = Uri.parse(url);
        String urlTitle = "";
        try {
            List<String> segments = uri.getPathSegments(); // get url like a/b/c/d return d
            if (segments != null && !segments.isEmpty()) {
                // Takes the last path segment, or the one before it when the last is empty. For
                // example, /a/b/c gives c.
                urlTitle = segments.get(segments.size() - 1) == null || segments.get(segments.size() - 1).equalsIgnoreCase("") ? (segments.size() > 1 && (segments.get(segments.size() - 2) != null && !segments.get(segments.size() - 2).equalsIgnoreCase("")) ? segments.get(segments.size() - 2) : "") : segments.get(segments.size() - 1);
            } else {
                urlTitle = "";
            }
            // A non-empty q query parameter replaces the path segment, so /search?q=red-dress
            // gives "Red Dress".
            if (uri.getQueryParameter("q") != null && (!uri.getQueryParameter("q").isEmpty() && (uri.getQueryParameter("q") != null && !uri.getQueryParameter("q").equalsIgnoreCase("")))) {
                urlTitle = uri.getQueryParameter("q");
            }
            if (urlTitle.isEmpty()) {
                // An empty title jumps to the fallback in the catch block; this exception has no
                // message, so it is not logged.
                throw new Exception();
            } else {
                urlTitle = urlTitle.replaceAll("[-+]", " ");
                urlTitle = titleize(urlTitle);
                return urlTitle;
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger.e("StringUtil", new Throwable("generateTitle Issue\n Url: " + url + "\n" + e.toString()).toString());
                FirebaseCrashlytics.getInstance().log("StringUtil generateTitle Issue\n  Url: " + url + "\n" + e.toString());
            }

            // The fallback takes the text after the last slash of host plus path. With host
            // shop.example and an empty path there is no slash, i = 0, and the result is
            // "Shop.example".
            String path = uri.getHost() + uri.getPath();
            int i = path.lastIndexOf("/") + 1;
            path = path.substring(i);
            if (!path.isEmpty()) {
                path = path.replaceAll("[-+]", " ");

                path = titleize(path);
            }
            return path;
        } finally {
            if (!urlTitle.isEmpty()) {
                urlTitle = urlTitle.replaceAll("[-+]", " ");
                urlTitle = titleize(urlTitle);
            }
        }
    }

    /**
     * True when any entry of searchList appears inside string, ignoring case. An empty list gives
     * false, and a null string throws.
     */
    public static boolean hasString(ArrayList<String> searchList, String string) {
        boolean contains = false;
        for (String value : searchList) {
            if (string.toLowerCase().contains(value.toLowerCase())) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    public static boolean isBlank(String val) {
        return val == null || val.trim().isEmpty();
    }

    /**
     * Non-numeric text throws NumberFormatException and null throws NullPointerException; "0.00"
     * counts as zero.
     */
    public static boolean isStringZero(String val) {
        return Double.parseDouble(val.trim()) == 0;
    }

    public static String nullCheck(Object value) {
        return (value != null) ? String.valueOf(value) : "NONE";
    }

    /**
     * n counts from zero: n = 0 finds the first match. Tracing ordinalIndexOf("a.b.c", ".", 1):
     * pos = 1, then indexOf from 2 gives 3, which is returned. The result is -1 when there are
     * fewer matches.
     */
    public static int ordinalIndexOf(String str, String substr, int n) {
        int pos = str.indexOf(substr);
        while (n-- > 0 && pos != -1)
            pos = str.indexOf(substr, pos + 1);
        return pos;
    }

    public static boolean regexValidation(String string, String pattern) {
        // matches() needs the whole string to match the pattern, not just part of it.
        return Pattern.compile(pattern).matcher(string).matches();
    }

    public static String removeUnderscores(String input) {
        if (input != null && input.contains("_")) {
            return AnalyticsHelper.concatStrings(input.replaceAll("_", " "), "");
        }
        return input;
    }

    public static String titleize(String slug) {
        slug = (slug == null) ? "" : slug.trim();
        if (slug.isEmpty()) return slug;
        StringBuilder titleBuilder = new StringBuilder();
        // Underscores turn into spaces and each word is capitalized, e.g. "red_silk saree" gives
        // "Red Silk Saree". Runs of spaces make empty words, so the runs stay in the result.
        for (String s : removeUnderscores(slug).split(" ")) {
            if (s != null)
                titleBuilder.append(capitalize(s)).append(" ");
        }
        return titleBuilder.toString().trim();
    }

    /**
     * Compares major, then minor, then patch as integers. It is true only when both versions have
     * exactly three parts and latest is higher at the first part that differs. For example, 2.3.9
     * against 2.4.0 gives true, and 2.4 against 2.4.1 gives false because the part counts differ.
     * A non-numeric part throws NumberFormatException.
     */
    public static boolean updateAvailable(String installedVersion, String latestVersion) {
        boolean update=false;

        String latestVersions[] = latestVersion.split("\\.");
        String installedVersions[] = installedVersion.split("\\.");

        if(latestVersions.length == installedVersions.length && latestVersions.length==3){
            if(Integer.parseInt(installedVersions[0]) < Integer.parseInt(latestVersions[0])){
                //major version
                update=true;
            } else if(Integer.parseInt(installedVersions[0]) == Integer.parseInt(latestVersions[0])){
                if(Integer.parseInt(installedVersions[1]) < Integer.parseInt(latestVersions[1])){
                    //minor updated
                    update=true;
                }else if(Integer.parseInt(installedVersions[1]) == Integer.parseInt(latestVersions[1])){
                    if(Integer.parseInt(installedVersions[2]) < Integer.parseInt(latestVersions[2])){
                        //patch updated
                        update = true;
                    }
                }
            }
        }

        return update;
    }
}
