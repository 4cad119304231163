/*
 * Exercises the video tab, the video detail screen and the influencer wall against route state
 * kept in VideoRoutes and NotifyRoutes for the shared server. Each test seeds or clears that
 * state, builds a screen and waits for its asynchronous load. It then reads views, taps them and
 * inspects the next started intent, a toast or a snackbar. The private helpers find the video
 * fragment in a home screen, host a lone video fragment in a bare FragmentActivity, and open the
 * detail screen from extras. They also force a RecyclerView through measure and layout so its view
 * holders exist before they are read.
 */
package com.synera.android.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;
import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.managers.EventManager;
import com.synera.android.network.FirebaseRemoteConfigSingleton;
import com.synera.android.ui.activities.InfluencerWallActivity;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.activities.TabbedHomeActivity;
import com.synera.android.ui.activities.VideoDetailActivity;
import com.synera.android.ui.fragments.VideoListingFragment;
import com.synera.android.ui.fragments.userProfileFragments.UserProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.NotifyRoutes;
import standin.State;
import standin.VideoRoutes;

public class VideoTest extends NotifyTestBase {

    /** The "popular" videos fill the banner; the others are grouped by tag, case ignored; a tap opens the video. */
    @Test
    public void videoTabListsVideosByTagAndOpensOne() {
        TabbedHomeActivity home = Robolectric.buildActivity(TabbedHomeActivity.class).setup().get();
        // The tab is switched before videoTab runs, so the VideoListingFragment is among the
        // home's fragments when it is searched for.
        home.selectTab(TabbedHomeActivity.TAB_VIDEO);
        View tab = videoTab(home);
        RecyclerView rows = tab.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter() != null);
        // The list counts the tag groups, while the pager counts the banner pages; both are read
        // from the same tab view.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(2, ((ViewPager) tab.findViewById(R.id.viewpager)).getAdapter().getCount());
        View sarees = row(rows, 0);
        // The tag row title is expected in upper case, which the grouping ignores when it matches
        // tags.
        assertEquals("SAREES", text(sarees, R.id.widget_title));

        // Each tag row holds its own horizontal RecyclerView; row lays it out before its first
        // item is read.
        RecyclerView saris = sarees.findViewById(R.id.scroll_container);
        assertEquals(2, saris.getAdapter().getItemCount());
        View video = row(saris, 0);
        assertEquals("Draping a Banarasi saree", text(video, R.id.title));
        // The click goes to the title view, and the started intent must carry the listing id and
        // the video id as string extras.
        video.findViewById(R.id.title).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", detail.getStringExtra("id"));
        assertEquals("Dr4peS4ree", detail.getStringExtra("video_id"));
    }

    /** A service without videos answers 204: "No content found"; without a video URL the tab offers retry. */
    @Test
    public void videoTabWithoutUrlOrVideos() {
        // The list in VideoRoutes' state is cleared before any fragment loads, so the listing
        // request finds no videos.
        VideoRoutes.state(server).videos.clear();
        Activity host = hostVideoTab().requireActivity();
        // The snackbar text comes from the hosting activity, not from the fragment's own view.
        waitFor(() -> "No content found".equals(snackbar(host)));

        // The singleton is touched first so Firebase is set up, and then the default for the
        // live-URL key is set to empty.
        FirebaseRemoteConfigSingleton.getInstance();
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of(EventManager.VIDEO_LIVE_URL, ""));
        // A second fragment is hosted so that its load reads the new default, since the first has
        // already loaded.
        View tab = hostVideoTab().requireView();
        waitFor(() -> tab.findViewById(R.id.noInternetLL).getVisibility() == View.VISIBLE);
    }

    /** The detail shows the YouTube description and the products of the look; buy now opens the product. */
    @Test
    public void videoDetailShowsTheLookAndBuysAProduct() {
        // openVideo sets the target class on this intent, so only the extras are built here.
        VideoDetailActivity detail = openVideo(new Intent().putExtra("id", "1001").putExtra("name", "Bridal lehengas in motion")
                .putExtra("url", "https://www.youtube.com/watch?v=Lh3ngaBr1d").putExtra("tag", "popular").putExtra("video_id", "Lh3ngaBr1d"));
        TextView description = detail.findViewById(R.id.textDescription);
        waitFor(() -> description.getText().length() > 0);
        assertEquals("The bridal edit: a maroon lehenga, haldi yellow and kundan to match.", description.getText().toString());
        // The title is looked up inside the container view, so the checked title is the one in
        // that part of the screen.
        assertEquals("Bridal lehengas in motion", text(detail.findViewById(R.id.container), R.id.title));

        RecyclerView products = products(detail);
        // products first waits for the outer list, then returns the nested grid from its first
        // row, which holds three products here.
        assertEquals(3, products.getAdapter().getItemCount());
        View first = row(products, 0);
        assertEquals("Maroon Bridal Lehenga", text(first, R.id.title));
        // Buy now must start ProductDetailActivity with the product id as a string extra.
        first.findViewById(R.id.buynowButton).performClick();
        Intent pdp = shadowOf(detail).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), pdp.getComponent().getClassName());
        assertEquals("5", pdp.getStringExtra("productId"));
        // The same id is also written to the "Video_Product_ID" preferences under "ProductID", and
        // it is read back through the test context.
        assertEquals("5", context.getSharedPreferences("Video_Product_ID", Context.MODE_PRIVATE).getString("ProductID", null));
    }

    /** An unknown video (404) shows no products; without a YouTube id the description can't load. */
    @Test
    public void unknownVideoHasNoProductsOrDescription() {
        // No url or video_id extra is passed, so the description cannot load and only the snackbar
        // text shows it.
        VideoDetailActivity detail = openVideo(new Intent().putExtra("id", "999").putExtra("name", "Gone"));
        waitFor(() -> "Problem loading description".equals(snackbar(detail)));
        // The nested product grid still exists, but it holds zero items after the 404 answer.
        assertEquals(0, products(detail).getAdapter().getItemCount());
    }

    /** An influencer's upload names its uploader; the name opens the influencer's wall of videos. */
    @Test
    public void uploaderOpensTheInfluencerWall() {
        // Seeds a video with account_id 42 and accountable_id 77, so the wall opened later has one
        // upload to list.
        upload(42, 77);
        VideoDetailActivity detail = openVideo(new Intent().putExtra("id", "1").putExtra("name", "Wedding look")
                .putExtra("url", "https://youtu.be/abc123").putExtra("video_id", "abc123").putExtra("accountable_id", "42")
                .putExtra("first_name", "Asha").putExtra("last_name", "Rao"));
        TextView uploader = detail.findViewById(R.id.influencer_name);
        // The label joins a fixed prefix with the first_name and last_name extras. The wait ends
        // only when the whole string matches.
        waitFor(() -> uploader.getText().toString().equals("Uploaded By : Asha Rao"));

        uploader.performClick();
        Intent wallIntent = shadowOf(detail).getNextStartedActivity();
        // The wall is built from the intent the uploader tap started, so it receives exactly the
        // extras the detail screen chose.
        InfluencerWallActivity wall = Robolectric.buildActivity(InfluencerWallActivity.class, wallIntent).setup().get();
        RecyclerView grid = wall.findViewById(R.id.recycler_view);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals("Wedding look", text(row(grid, 0), R.id.video_text_view));
    }

    /** An influencer's wall opened without network offers the retry in place of the wheel. */
    @Test
    public void influencerWallOffline() {
        // Stopping the server before the wall is built makes its first load fail.
        server.stop();
        InfluencerWallActivity wall = Robolectric.buildActivity(InfluencerWallActivity.class, new Intent(context, InfluencerWallActivity.class)
                .putExtra("accountable_id", "77").putExtra("influencer_name", "Asha Rao")).setup().get();
        View retry = wall.findViewById(R.id.noInternetLL);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        // Besides showing the retry, the failed load must also hide the progress wheel.
        assertEquals(View.GONE, wall.findViewById(R.id.progressWheelLL).getVisibility());
    }

    /** The influencer's own videos in the profile; the menu deletes one on the stand-in. */
    @Test
    public void influencerDeletesOwnVideo() {
        // login returns the State.Account whose id and accountable id seed the upload, tying the
        // video to this user.
        State.Account account = login();
        // The user type is stored before the profile is built, so the profile is set up for an
        // influencer.
        new SharedPreferencesManager(context).setUserType("influencer");
        upload(account.id, account.accountableId);
        UserProfileFragment profile = Robolectric.buildActivity(UserProfileFragment.class).setup().get();
        ViewPager pager = profile.findViewById(R.id.profileViewPager);
        // Page index 3 holds the videos; the already-true waitFor lets the page change and its
        // load run before that page's view is read.
        pager.setCurrentItem(3);
        waitFor(() -> true);
        RecyclerView grid = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(3).requireView().findViewById(R.id.recycler_view);
        waitFor(() -> grid.getAdapter() != null);
        View video = row(grid, 0);
        assertEquals("Wedding look", text(video, R.id.video_text_view));

        // The menu icon's popup is taken from Robolectric's record of the latest popup. Its
        // listener is called directly with the item whose id is 2, the delete choice.
        video.findViewById(R.id.ic_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(2));
        // Deletion is confirmed twice, by the toast text and by NotifyRoutes' video list being
        // empty afterwards.
        waitFor(() -> "Video Deleted Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(NotifyRoutes.state(server).videos.isEmpty());
    }

    /** An influencer's upload as NotifyRoutes keeps it. */
    private void upload(int accountId, int accountableId) {
        JsonObject upload = new JsonObject();
        upload.addProperty("id", 1);
        upload.addProperty("name", "Wedding look");
        upload.addProperty("tag", "sarees");
        upload.addProperty("url", "https://youtu.be/abc123");
        upload.addProperty("account_id", accountId);
        upload.addProperty("accountable_id", accountableId);
        // Adding the object to NotifyRoutes' list makes later requests see it. Its id of 1 and its
        // URL match the extras the detail test passes.
        NotifyRoutes.state(server).videos.add(upload);
    }

    /**
     * Returns the view of the first VideoListingFragment in the activity's fragment manager. It
     * fails the test with an AssertionError when none is attached.
     */
    private static View videoTab(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoListingFragment) {
                return f.requireView();
            }
        }
        throw new AssertionError("no video tab");
    }

    /**
     * Builds a fresh bare FragmentActivity and adds a new VideoListingFragment to its content
     * container. commitNow makes the fragment's view exist on return, so callers may use
     * requireView or requireActivity at once.
     */
    private Fragment hostVideoTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment tab = VideoListingFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    /**
     * setClass changes the given intent in place and names the detail screen, which setup then
     * runs through its lifecycle.
     */
    private VideoDetailActivity openVideo(Intent extras) {
        return Robolectric.buildActivity(VideoDetailActivity.class, extras.setClass(context, VideoDetailActivity.class)).setup().get();
    }

    /** The grid of products to buy, once render_video has answered. */
    private RecyclerView products(VideoDetailActivity detail) {
        // mVideoDetailFragment is read as a field of the activity. The product grid is a
        // recycler_view nested in row 0 of the fragment's outer list, so row lays out the outer
        // list first.
        RecyclerView list = detail.mVideoDetailFragment.requireView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null);
        return row(list, 0).findViewById(R.id.recycler_view);
    }

    /**
     * Under Robolectric, a RecyclerView creates view holders only after measure and layout. An
     * exact area of 1080x4000 pixels binds the rows that fit, and a position outside it gives a
     * null holder, which then throws on itemView.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The found view is cast to TextView, so a wrong id fails with an exception rather than an
     * assertion message.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
