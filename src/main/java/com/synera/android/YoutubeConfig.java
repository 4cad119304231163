/*
 * Exposes a fixed API key string through a static getter.
 */
package com.synera.android;

public class YoutubeConfig {

    private static final String API_KEY = "YOUR_YOUTUBE_API_KEY";

    public static String getApiKey(){
        return API_KEY;
    }
}
