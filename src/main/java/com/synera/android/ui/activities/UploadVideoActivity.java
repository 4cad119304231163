/*
 * Lets an influencer submit a video. Three text fields are validated and sent as name, tag and url
 * in a POST to ApiUrls.UPLOAD_VIDEOS, and the result comes back through the AddVideoLoader
 * callbacks. The upload button is disabled while a request is out and enabled again only on
 * failure.
 */
package com.synera.android.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.synera.android.R;
import com.synera.android.async.UserProfile.UploadVideoAsync;
import com.synera.android.databinding.UploadInfluencervideoBinding;
import com.synera.android.network.ApiUrls;
import com.synera.android.network.Headers;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * An influencer adds a video to their wall (from NewInfluencerFragment): name, category and video
 * link, posted to user/upload_video. On success it closes; the wall reloads on resume.
 */
public class UploadVideoActivity extends BaseMenuActivity implements UploadVideoAsync.AddVideoLoader {

    private UploadInfluencervideoBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = UploadInfluencervideoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initToolbar();
        setTitle("Upload Video");
        setupActionBarBackButton();
        mBinding.btnUpload.setOnClickListener(v -> startUploadingVideo());
    }

    @Override
    public void startUploadingVideo() {
        // All three fields are read before the check, so every empty field is marked at once
        // rather than only the first.
        String name = required(mBinding.edtVideoname);
        String tag = required(mBinding.edtVideocategory);
        String url = required(mBinding.edtVideourl);
        if (name == null || tag == null || url == null) return;
        HashMap<String, String> body = new HashMap<>();
        body.put("name", name);
        body.put("tag", tag);
        body.put("url", url);
        Request request = new Request.RequestBuilder(ApiUrls.UPLOAD_VIDEOS, Request.RequestTypeEnum.POST)
                .setHeaders(Headers.getRequestHeaders())
                .setBody(body)
                .build();
        // Disabled so that repeated taps cannot send the same upload twice while the request runs.
        mBinding.btnUpload.setEnabled(false);
        new UploadVideoAsync(this, this).executeTask(request);
    }

    /**
     * Trims the text; an empty result sets a "Required" error on the field and returns null.
     */
    private static String required(EditText field) {
        String value = field.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            field.setError("Required");
            return null;
        }
        return value;
    }

    @Override
    public void addedVideoSuccessful(Response response) {
        Toast.makeText(this, "Video uploaded", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void addedVideoFailed(Response response) {
        mBinding.btnUpload.setEnabled(true);
        // A null response or a code of 0 starts with the no-internet text; anything else starts
        // with the generic error. If the body is JSON with an "errors" array, its first entry
        // replaces that text, so {"errors":["Invalid url"]} shows "Invalid url". A null response
        // or an unreadable body keeps the default.
        String message = getString(response == null || response.getResponseCode() == 0 ? R.string.no_internet : R.string.something_went_wrong);
        try {
            message = new JSONObject(response.getBody()).getJSONArray("errors").getString(0);
        } catch (Exception ignored) {
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
