/*
 * Opens the home screen on a fixed 360x740dp screen and scrolls its board list until the story
 * block is bound. It taps that block and checks that the started intent targets
 * StoryWidgetActivity. The same intent then builds a new StoryWidgetActivity, whose designer title
 * and first design title are compared with the loaded data once the title is filled.
 */
package com.synera.android.notify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.ui.activities.StoryWidgetActivity;
import com.synera.android.ui.activities.TabbedHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * The qualifier fixes the screen size for every test in this class, so the number of board rows
 * laid out does not depend on the default device.
 */
@Config(qualifiers = "w360dp-h740dp")
public class StoryWidgetTest extends NotifyTestBase {

    /** The home's story board opens the story of its first designer with that designer's first product. */
    @Test
    public void homeStoryBoardShowsTheDesignersProducts() {
        TabbedHomeActivity home = Robolectric.buildActivity(TabbedHomeActivity.class).setup().get();
        // A one-element array lets the waitFor lambda keep the view it finds, since a captured
        // local must be effectively final.
        View[] block = new View[1];
        RecyclerView boards = home.findViewById(R.id.home_ui_list);
        // Scrolling to position 2 needs at least three items, so the wait demands a count above 2
        // before the scroll.
        waitFor(() -> boards.getAdapter() != null && boards.getAdapter().getItemCount() > 2);
        boards.scrollToPosition(2);
        // The story block is looked up on each poll because it only becomes findable once the
        // scroll has bound its row.
        waitFor(() -> (block[0] = home.findViewById(R.id.storyBlockLL)) != null);
        block[0].performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(StoryWidgetActivity.class.getName(), intent.getComponent().getClassName());
        StoryWidgetActivity activity = Robolectric.buildActivity(StoryWidgetActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.storyTitle);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("Kavya Couture", title.getText().toString());
        assertEquals("Green Kanjivaram Saree", ((TextView) activity.findViewById(R.id.storyDesignTitle)).getText().toString());
    }
}
