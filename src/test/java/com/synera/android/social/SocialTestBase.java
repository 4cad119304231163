package com.synera.android.social;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.google.gson.Gson;
import com.synera.android.StandInTest;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.network.ApiClient;
import com.synera.android.network.ApiUrls;
import com.synera.android.network.Headers;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

/** Users on the stand-in (each signed up through the app's client), screens and what they show. */
abstract class SocialTestBase extends StandInTest {

    /** Signs up on the stand-in; the session as the app stores it after a login. */
    protected Response signUp(String email) throws Exception {
        HashMap<String, String> login = new HashMap<>();
        login.put("email", email);
        login.put("password", "secret12");
        // Registers through the app's own client and headers, so the response has the shape the
        // app saves after a login.
        Response session = new ApiClient().execute(new Request.RequestBuilder(ApiUrls.API_REGISTER, Request.RequestTypeEnum.POST)
                .setHeaders(Headers.getRequestHeaders()).setBody(login).build());
        assertEquals(200, session.getResponseCode());
        return session;
    }

    /** Makes the session the app's signed-in user (null: a guest). */
    protected void use(Response session) {
        SharedPreferencesManager prefs = new SharedPreferencesManager(context);
        // The whole Response is stored as JSON; a null session clears it and marks the user logged
        // out.
        prefs.setLoginResponse(session == null ? null : new Gson().toJson(session));
        prefs.setLoggedIn(session != null);
    }

    protected int userId(String email) {
        // The id the server gives the account, used for the userId extra and query parameters.
        return server.state.findAccount(email).accountableId;
    }

    /** A request of the signed-in user through the app's client. */
    protected Response call(String url, Request.RequestTypeEnum type) throws Exception {
        return new ApiClient().execute(new Request.RequestBuilder(url, type).setHeaders(Headers.getRequestHeaders()).build());
    }

    /** The user of the session adds the designs to its wishlist; the wishlist entry ids. */
    protected int[] wishlist(Response session, int... designIds) throws Exception {
        // Signs in as this session first so each POST carries its headers; the session stays in
        // use after the call.
        use(session);
        int[] ids = new int[designIds.length];
        for (int i = 0; i < designIds.length; i++) {
            Response r = call(ApiUrls.BASE_URL + "user/wishlists?design_id=" + designIds[i], Request.RequestTypeEnum.POST);
            // Each POST must answer with a JSON body holding the new entry's id; ids come back in
            // the order of designIds.
            ids[i] = new org.json.JSONObject(r.getBody()).getInt("id");
        }
        return ids;
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        // The intent is pointed at the screen class here, so callers pass only extras; setup()
        // takes the activity through to resumed and visible.
        T activity = Robolectric.buildActivity(screen, intent.setClass(context, screen)).setup().get();
        waitFor(() -> true);
        return activity;
    }

    /** The row at position of the list, laid out (null while there is no such row). */
    protected static View row(RecyclerView list, int position) {
        // A fixed 1080 by 4000 px measure and layout makes the list bind rows without a real
        // window; rows laid out below 4000 px get no holder and give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    protected static int items(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // Gives 0 while the list or its adapter does not exist yet, so polling can start before
        // the screen is filled.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
