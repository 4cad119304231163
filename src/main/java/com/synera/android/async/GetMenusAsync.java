/*
 * Calls onMenuPreLoad on the thread that starts the task, then sends the request on a worker
 * thread and routes the result by status code on the main thread. onMenuPostLoad and
 * couldNotLoadMenus are not invoked by this task.
 */
package com.synera.android.async;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Loads the category menus; onMenuPreLoad runs before the request, then 200 is success and
 * anything else failure.
 */
public class GetMenusAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = GetMenusAsync.class.getSimpleName();
    private MenusLoader mLoader;

    public GetMenusAsync(MenusLoader loader) {
        mLoader = loader;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Null-checked here, but onPostExecute uses the loader unchecked, so a task with no loader
        // would fail there.
        if (mLoader != null) mLoader.onMenuPreLoad();
    }

    @Override
    public Response doInBackground(Request... params) {
        return send(params[0], TAG);
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // A send that throws returns code 0, so connection errors reach onMenusLoadFailed.
        if (response.getResponseCode() == 200)
            mLoader.onMenusLoaded(response);
        else
            mLoader.onMenusLoadFailed(response);
    }

    public interface MenusLoader {
        void loadMenus();
        void onMenuPreLoad();
        void onMenuPostLoad();
        void couldNotLoadMenus();
        void onMenusLoaded(Response response);
        void onMenusLoadFailed(Response response);
    }
}
