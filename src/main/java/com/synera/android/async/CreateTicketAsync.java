package com.synera.android.async;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Posts a support ticket; 200 is success, anything else failure.
 */
public class CreateTicketAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = CreateTicketAsync.class.getSimpleName();
    private CreateTicketLoader mLoader;

    public CreateTicketAsync(CreateTicketLoader loader) {
        mLoader = loader;
    }

    @Override
    public Response doInBackground(Request... params) {
        Request request = params[0];
        Response response;
        try {
            response = mApiClient.execute(request);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " getting response issue\n" + e);
            // Reported like an unreachable server: code 0, no body.
            response = new Response(request);
        }
        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        if (mLoader == null) return;
        if (response.getResponseCode() == 200)
            mLoader.onTicketCreated(response);
        else
            mLoader.onTicketCreationFailed(response);
    }

    public interface CreateTicketLoader {
        void createTicket(String emailId, String issueText, String orderNo, String message);
        void onTicketCreated(Response response);
        void onTicketCreationFailed(Response response);
    }
}
