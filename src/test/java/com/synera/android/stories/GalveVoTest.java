package com.synera.android.stories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvevo.sdk.stories.ui.list.StoriesList;
import com.galvevo.sdk.ugc.dto.SessionEditorDTO;
import com.galvevo.sdk.ugc.extinterfaces.IGetUgcEditorCallback;
import com.galvevo.sdk.ugc.usecases.GetUgcEditor;
import com.synera.android.R;
import com.synera.android.StandInTest;
import com.synera.android.ui.activities.TabbedHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import standin.Hosts;
import standin.StandInServer;

public class GalveVoTest extends StandInTest {

    /**
     * This is written by the callback's get and stays null until the editor arrives. Each test
     * runs on a new instance, so it starts null.
     */
    private SessionEditorDTO mEditor;
    /**
     * This is set by onError only.
     */
    private boolean mFailed;

    @Test
    public void homeStoriesListShowsTheServicesStories() {
        TabbedHomeActivity home = Robolectric.buildActivity(TabbedHomeActivity.class).setup().get();
        StoriesList list = home.findViewById(R.id.stories_list);
        List<String> designers = server.catalogue.list("designers").stream()
                .map(d -> d.get("name").getAsString()).collect(Collectors.toList());
        // The walk is repeated until some text appears, then compared with the designer names in
        // catalogue order.
        waitFor(() -> !texts(list).isEmpty());
        assertEquals(designers, texts(list));
    }

    @Test
    public void ugcEditorGetsItsConfigInAnOpenSession() {
        new GetUgcEditor().get(callback());
        waitFor(() -> mEditor != null);
        List<String> categories = server.catalogue.list("categories").stream()
                .map(c -> c.get("name").getAsString()).collect(Collectors.toList());
        assertEquals(categories, mEditor.editor.config.get("categories"));
        assertNotNull(mEditor.sessionId);
    }

    @Test
    public void ugcEditorReportsAnErrorWhenTheServiceCannotBeReached() {
        // A server that is started and stopped at once gives an address where nothing listens.
        // Redirecting the hosts there makes the use case report onError.
        StandInServer down = StandInServer.start();
        down.stop();
        Hosts.redirectTo(down);
        new GetUgcEditor().get(callback());
        waitFor(() -> mFailed);
    }

    private IGetUgcEditorCallback callback() {
        return new IGetUgcEditorCallback() {
            @Override
            public void get(SessionEditorDTO editor) {
                mEditor = editor;
            }

            @Override
            public void onError() {
                mFailed = true;
            }
        };
    }

    /**
     * This walk is depth-first and keeps child order. Any TextView subclass, such as a Button,
     * adds its text, and views that are neither TextView nor ViewGroup add nothing. For example, a
     * layout holding a TextView "A" and a group with "B" gives ["A", "B"].
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
