/*
 * Sends the request on a worker thread and, on the main thread, calls back with the response plus
 * the holder and position fixed at construction. A send that throws gives code 0 and takes the
 * failure path. The loader is called without a null check.
 */
package com.synera.android.async;

import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Loads the first products of one designer for a row of the designers list. The row's holder and
 * position are handed back with the result; 200 is success, anything else failure.
 */
public class GetDesignerProductListAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = GetDesignerProductListAsync.class.getSimpleName();
    private DesignerProductListLoader mLoader;
    /**
     * Returned unchanged in the callback; this task does not check whether the holder still shows
     * mPosition when the result arrives.
     */
    private RecyclerView.ViewHolder mHolder;
    /**
     * Captured when the task is built, so a later change to the list does not update it.
     */
    private int mPosition;

    public GetDesignerProductListAsync(DesignerProductListLoader loader, RecyclerView.ViewHolder holder, int position) {
        mLoader = loader;
        mHolder = holder;
        mPosition = position;
    }

    @Override
    public Response doInBackground(Request... params) {
        return send(params[0], TAG);
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // Every callback gets the same holder and position, so the implementer can tell which row
        // the result belongs to.
        if (response.getResponseCode() == 200)
            mLoader.onDesignerProductListLoadSuccess(response, mHolder, mPosition);
        else
            mLoader.onDesignerProductListLoadFailure(response, mHolder, mPosition);
    }

    public interface DesignerProductListLoader {
        void loadDesignerProductList(RecyclerView.ViewHolder holder, int position);
        void onDesignerProductListLoadSuccess(Response response, RecyclerView.ViewHolder holder, int position);
        void onDesignerProductListLoadFailure(Response response, RecyclerView.ViewHolder holder, int position);
    }
}
