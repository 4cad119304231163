package com.synera.android;

import java.net.URL;

import org.json.JSONObject;

/**
 * Get video title from YouTube
 */
public class SimpleYouTubeHelper {

    /**
     * Get YouTube video title from an URL without YouTube Api
     *
     * @param videoURL The video's URL
     * @return The video title
     */
    public static String getTitleQuietly(String videoURL) {
        // A null URL, or any exception while building the URL or reading the title, gives null.
        if (videoURL != null) {
            URL url = null;
            try {
                url = new URL("http://www.youtube.com/oembed?url=" + videoURL + "&format=json");
                return new JSONObject(urltoString(url)).getString("title");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    // Returns the URL text itself; the content is not fetched
    private static String urltoString(URL url) {
        return url.toString();
    }
}
