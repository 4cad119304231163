/*
 * Keeps the latest UTM source, medium and campaign, read from a Bundle or from a deep-link URL's
 * query parameters. Each new set is forwarded to Firebase Analytics and can be read back as JSON.
 * The three values are static, so every instance reads and writes the same state, including the
 * one getInstance creates lazily.
 */
package com.synera.android.managers;

import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.Utils.StringUtils;
import com.synera.android.sharedresources.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class UTMManager {

    private String UTM_SOURCE = "utm_source";
    private String UTM_MEDIUM = "utm_medium";
    private String UTM_CAMPAIGN = "utm_campaign";

    private static UTMManager sUtmManager;
    /**
     * Static, so values set through any instance are seen by all. They stay in place until
     * overwritten or cleared by clearUTMData.
     */
    private static String utmSource, utmMedium, utmCampaign;
    private static String TAG = UTMManager.class.getSimpleName();

    public static UTMManager getInstance() {
        if (sUtmManager == null)
            sUtmManager = new UTMManager();
        return sUtmManager;
    }

    /**
     * Blank values are reported as null, which keeps them out of getJson's output.
     */
    private String getUtmCampaign() {
        if (StringUtils.isBlank(utmCampaign))
            return null;
        else return utmCampaign;
    }

    private String getUtmMedium() {
        if (StringUtils.isBlank(utmMedium))
            return null;
        else return utmMedium;
    }

    private String getUtmSource() {
        if (StringUtils.isBlank(utmSource))
            return null;
        else return utmSource;
    }

    /**
     * Firebase receives the raw arguments, so blank strings reach it, even though getJson would
     * leave them out.
     */
    private void setUTMData(String utmSource, String utmMedium, String utmCampaign) {
        setUtmSource(utmSource);
        setUtmMedium(utmMedium);
        setUtmCampaign(utmCampaign);

        FirebaseAnalyticsManager.tagFirebaseCampaignDetails(utmSource, utmMedium, utmCampaign);
        Logger.v("UTM TRACKING", "SetUTMData: " + getJson());
    }

    private void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    private void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    private void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    /**
     * Only the stored values are reset. Firebase is not told.
     */
    public void clearUTMData() {
        setUtmSource(null);
        setUtmMedium(null);
        setUtmCampaign(null);
    }

    /**
     * org.json drops a key when it is put with a null value, so only non-blank fields appear. For
     * example, source "news" alone gives {"utm_source":"news"}. If all three are blank, null is
     * returned instead of an empty object.
     */
    public JSONObject getJson() {
        JSONObject dataObj = null;
        try {
            dataObj = new JSONObject();
            dataObj.put(UTM_SOURCE, getUtmSource());
            dataObj.put(UTM_MEDIUM, getUtmMedium());
            dataObj.put(UTM_CAMPAIGN, getUtmCampaign());
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " \n" + e.toString());
        } finally {
            // Runs even after a JSONException, so a failed or empty object always comes back as
            // null.
            dataObj = (dataObj != null && dataObj.length() != 0) ? dataObj : null;
        }
        Logger.v("UTM TRACKING", "Json: " + dataObj);
        return dataObj;
    }

    /**
     * A null bundle throws, whereas a blank URL in setUTMDataFromUrl is silently ignored. Missing
     * keys are stored as null.
     */
    public void setUTMDataFromBundle(Bundle bundle) {
        if (bundle == null)
            throw new IllegalArgumentException("Bundle cannot be null");
        setUTMData(bundle.getString(UTM_SOURCE), bundle.getString(UTM_MEDIUM),
                bundle.getString(UTM_CAMPAIGN));
    }

    /**
     * A blank URL keeps the previous values. A URL lacking these parameters overwrites all three
     * with null.
     */
    public void setUTMDataFromUrl(String deepLinkURL) {
        if (StringUtils.isBlank(deepLinkURL))
            return;
        Uri data = Uri.parse(deepLinkURL);
        setUTMData(
                data.getQueryParameter(UTM_SOURCE),
                data.getQueryParameter(UTM_MEDIUM),
                data.getQueryParameter(UTM_CAMPAIGN)
        );
    }
}
