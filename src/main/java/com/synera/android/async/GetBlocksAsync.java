/*
 * Runs the blocks request in the background and delivers by status code on the main thread.
 * Exceptions during the send become code 0, so they hit onBlocksLoadFailed. The loader is
 * required.
 */
package com.synera.android.async;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Loads the home banners and tags; 200 is success, anything else failure.
 */
public class GetBlocksAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = GetBlocksAsync.class.getSimpleName();
    private BlocksLoader mLoader;

    public GetBlocksAsync(BlocksLoader loader) {
        mLoader = loader;
    }

    @Override
    public Response doInBackground(Request... params) {
        return send(params[0], TAG);
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        if (response.getResponseCode() == 200)
            mLoader.onBlocksLoaded(response);
        else
            mLoader.onBlocksLoadFailed(response);
    }

    /**
     * Only onBlocksLoaded and onBlocksLoadFailed are invoked here; loadBlocks and
     * couldNotLoadBlocks are left to the implementer.
     */
    public interface BlocksLoader {
        void loadBlocks();
        void couldNotLoadBlocks();
        void onBlocksLoaded(Response response);
        void onBlocksLoadFailed(Response response);
    }
}
