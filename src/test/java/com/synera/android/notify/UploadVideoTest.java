/*
 * Checks UploadVideoActivity's form for a logged-in user. A tap with the URL left empty must leave
 * an error on the URL field. A second tap after the URL is filled must close the screen, show a
 * toast, and leave exactly one video holding that URL in NotifyRoutes' state for the server.
 */
package com.synera.android.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.synera.android.R;
import com.synera.android.ui.activities.UploadVideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.NotifyRoutes;

public class UploadVideoTest extends NotifyTestBase {

    /** A missing link stops the upload; a full form is stored on the stand-in and the screen closes. */
    @Test
    public void videoIsUploadedOnceTheFormIsFull() {
        login();
        UploadVideoActivity activity = Robolectric.buildActivity(UploadVideoActivity.class).setup().get();
        EditText url = activity.findViewById(R.id.edt_videourl);
        ((EditText) activity.findViewById(R.id.edt_videoname)).setText("Wedding look");
        ((EditText) activity.findViewById(R.id.edt_videocategory)).setText("sarees");
        activity.findViewById(R.id.btn_upload).performClick();
        // Name and category are already filled, so the "Required" error shows that the empty URL
        // alone blocks the first tap.
        assertEquals("Required", url.getError().toString());

        url.setText("https://youtu.be/abc123");
        activity.findViewById(R.id.btn_upload).performClick();
        // The second upload counts as done once the activity is finishing; only then are the toast
        // and the stored video checked.
        waitFor(activity::isFinishing);
        assertEquals("Video uploaded", ShadowToast.getTextOfLatestToast());
        // The count of 1 also shows that the refused first tap stored nothing.
        assertEquals(1, NotifyRoutes.state(server).videos.size());
        assertTrue(NotifyRoutes.state(server).videos.get(0).toString().contains("https://youtu.be/abc123"));
    }
}
