/*
 * Downloads text from a URL on a background thread and passes it to a DataListeners callback on
 * the main thread, following the AsyncTask contract. doInBackground opens an HttpURLConnection,
 * reads the whole body line by line and returns it, or returns null after logging any exception.
 * onPostExecute treats null as failure, and so is any body containing "unknownPart" in any letter
 * case; everything else is delivered as loaded data.
 */
package com.synera.android.async;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.synera.android.adapters.VideoDetailAdapter;
import com.synera.android.models.Video.VideoDetailModel;
import com.synera.android.models.Video.YoutubeApis;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class YoutubeDescriptionAsync extends AsyncTask<String, String, String> {

    private static final String TAG="YoutubeDescriptionAsync";

    Bundle detailsBundle;
    List<VideoDetailModel> mData;
    VideoDetailAdapter mVideoDetailAdapter;
    YoutubeApis mYoutubeApis;
    private DataListeners dataListeners;
    Context mContext;


    /**
     * listners must not be null, because onPostExecute calls it without a check.
     */
    public YoutubeDescriptionAsync(Context context, Bundle b, List<VideoDetailModel> data, YoutubeApis youtubeApis, DataListeners listners) {
        mContext = context;
        detailsBundle = b;
        mData=data;
        mYoutubeApis=youtubeApis;
        dataListeners = listners;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public String doInBackground(String... strings) {

        try {
            // strings[0] must be a complete URL; a malformed one throws MalformedURLException,
            // which is logged below, and the task then yields null.
            URL url = new URL(strings[0]);

            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.connect();

            InputStream stream = connection.getInputStream();

            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));

            StringBuffer buffer = new StringBuffer();
            String line = "";

            // readLine strips line terminators, so a reply such as "a\nb" comes back joined as
            // "ab"; bytes are decoded with the platform default charset.
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }

            return buffer.toString();
        }

        catch (MalformedURLException e)
        {
            Log.d(TAG, "doInBackground: "+e);
        }

        catch (IOException e)
        {
            Log.d(TAG, "doInBackground: "+e);
        }

        catch (Exception e)
        {
            Log.d(TAG, "doInBackground: "+e);
        }

        // Every caught exception ends here, including the IOException that getInputStream throws
        // for an HTTP error status, so listeners see only null and never the cause.
        return null;
    }

    @Override
    public void onPostExecute(String string) {
        super.onPostExecute(string);
        // Both sides are lowercased so the marker matches in any case, for example
        // "...UNKNOWNPART..." fails; the failure callback gets the raw text, or null when the
        // download itself failed.
        if (string!=null&&string.toLowerCase().indexOf("unknownPart".toLowerCase())==-1) {
            dataListeners.onDataLoaded(string);
        } else
        {
            dataListeners.onDataLoadFailed(string);
        }
    }

    /**
     * The caller implements this, and each run invokes exactly one of its two methods.
     */
    public interface DataListeners {
        void onDataLoaded(String data);
        void onDataLoadFailed(String error);
    }



}
