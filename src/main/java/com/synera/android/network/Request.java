/*
 * Holds one HTTP call as final fields set only through RequestBuilder. The builder takes the URL
 * and method in its constructor, then optional headers, a form body and a JSON body through
 * chained setters. build() hands its references to a new Request.
 */
package com.synera.android.network;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * One call to the shop API: URL, method, headers and either a form body or a JSON body.
 */
public class Request {

    /**
     * These are the HTTP methods a Request can carry; the builder stores whatever the caller
     * passes, including null.
     */
    public enum RequestTypeEnum {
        GET, POST, PUT, DELETE
    }

    private final String mUrl;
    private final RequestTypeEnum mRequestType;
    private final Map<String, String> mHeaders;
    /**
     * Never null when built by RequestBuilder: the builder starts with an empty map and replaces a
     * null argument with a new empty one.
     */
    private final Map<String, String> mBody;
    // Not part of the Gson form of a stored Response.
    private final transient JSONObject mBodyJson;

    /**
     * Takes the builder's map references as they are, so a map passed to setHeaders or setBody is
     * the same object that getHeaders or getBody returns later.
     */
    private Request(RequestBuilder builder) {
        mUrl = builder.mUrl;
        mRequestType = builder.mRequestType;
        mHeaders = builder.mHeaders;
        mBody = builder.mBody;
        mBodyJson = builder.mBodyJson;
    }

    public String getUrl() {
        return mUrl;
    }

    public RequestTypeEnum getRequestType() {
        return mRequestType;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public Map<String, String> getBody() {
        return mBody;
    }

    public JSONObject getBodyJson() {
        return mBodyJson;
    }

    public static class RequestBuilder {
        private final String mUrl;
        private final RequestTypeEnum mRequestType;
        private Map<String, String> mHeaders = new HashMap<>();
        private Map<String, String> mBody = new HashMap<>();
        /**
         * Stays null unless setBodyJson is called; null means there is no JSON body.
         */
        private JSONObject mBodyJson;

        public RequestBuilder(String url, RequestTypeEnum requestType) {
            mUrl = url;
            mRequestType = requestType;
        }

        public RequestBuilder setHeaders(Map<String, String> headers) {
            mHeaders = headers != null ? headers : new HashMap<>();
            return this;
        }

        /** Sent as application/x-www-form-urlencoded. */
        public RequestBuilder setBody(Map<String, String> body) {
            mBody = body != null ? body : new HashMap<>();
            return this;
        }

        /** Sent as application/json; takes the place of a form body. */
        public RequestBuilder setBodyJson(JSONObject bodyJson) {
            mBodyJson = bodyJson;
            return this;
        }

        /**
         * Each call yields a new Request, but every Request built from one builder shares that
         * builder's header and body maps.
         */
        public Request build() {
            return new Request(this);
        }
    }
}
