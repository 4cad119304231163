package com.synera.android.notify;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.synera.android.R;
import com.synera.android.ui.activities.StoryWidgetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

public class StoryWidgetTest extends NotifyTestBase {

    /** Opened as the home story block opens it: the designer's story collection with its first product. */
    @Test
    public void storyShowsTheCollectionsProducts() {
        Intent intent = new Intent(context, StoryWidgetActivity.class)
                .putExtra("storyCollection", 7).putExtra("storyPosition", 0).putExtra("storyID", 101)
                .putStringArrayListExtra("ArrayListID", new ArrayList<>(Arrays.asList("101", "102")));
        StoryWidgetActivity activity = Robolectric.buildActivity(StoryWidgetActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.storyTitle);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("Aarav Looms", title.getText().toString());
        assertEquals("Red Banarasi Silk Saree", ((TextView) activity.findViewById(R.id.storyDesignTitle)).getText().toString());
    }
}
