package com.synera.android.network;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The answer to a Request. A response code of 0 means the server could not be reached. The app
 * keeps the login session as the Gson form of this class and reads "mHeaders" from it.
 */
public class Response {

    /**
     * Stays 0 until set, so a Response that is never filled reads as "server not reached".
     */
    private int mResponseCode;
    private String mBody;
    private Map<String, List<String>> mHeaders = new HashMap<>();
    /**
     * Stored with the session; the JSON body of the request is left out because it is transient.
     */
    private Request mRequest;

    /**
     * Gson uses this constructor when it reads the stored session back.
     */
    public Response() {
    }

    public Response(Request request) {
        mRequest = request;
    }

    public int getResponseCode() {
        return mResponseCode;
    }

    public void setResponseCode(int responseCode) {
        mResponseCode = responseCode;
    }

    public String getBody() {
        return mBody;
    }

    public void setBody(String body) {
        mBody = body;
    }

    public Map<String, List<String>> getHeaders() {
        return mHeaders;
    }

    public void setHeaders(Map<String, List<String>> headers) {
        // May store null, which replaces the empty default map.
        mHeaders = headers;
    }

    public Request getRequest() {
        return mRequest;
    }

    public void setRequest(Request request) {
        mRequest = request;
    }
}
