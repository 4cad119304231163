/*
 * Posts the ticket on a worker thread and reports back on the main thread by status code. A
 * network exception turns into code 0 inside send and therefore reaches onTicketCreationFailed.
 * The loader is used without a null check.
 */
package com.synera.android.async;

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
        return send(params[0], TAG);
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        if (response.getResponseCode() == 200)
            mLoader.onTicketCreated(response);
        else
            mLoader.onTicketCreationFailed(response);
    }

    /**
     * createTicket is for the implementer to start the request; this task only calls the two
     * result methods.
     */
    public interface CreateTicketLoader {
        void createTicket(String emailId, String issueText, String orderNo, String message);
        void onTicketCreated(Response response);
        void onTicketCreationFailed(Response response);
    }
}
