package com.synera.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.synera.android.Utils.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.Hosts;
import standin.StandInServer;

/**
 * The start: the host's part of starting the app, with Robolectric as the device. Starts the
 * backend stand-in, turns on staging with Server Ip pointing at it (as a tester does on the
 * Settings screen), launches the manifest's launcher activity, follows each activity it starts,
 * prints their names and writes a PNG of each screen to target/start (-Dstart.dir).
 * Run: org.junit.runner.JUnitCore com.synera.android.Start (mvn -q test-compile exec:exec@start).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        Hosts.redirectTo(server);
        System.out.println("Stand-in server at " + server.address());
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesManager prefs = new SharedPreferencesManager(app);
        prefs.setStagingApkTest(true);
        prefs.setServerIp(server.baseUrl());

        // The output directory defaults to target/start and can be changed with -Dstart.dir.
        File dir = new File(System.getProperty("start.dir", "target/start"));
        dir.mkdirs();
        // Old PNGs are removed so the directory holds only this run's screens.
        for (File old : dir.listFiles((d, name) -> name.endsWith(".png"))) {
            old.delete();
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The run stops after 10 screens so a loop between activities still ends, or earlier when
        // one starts nothing.
        for (int n = 1; intent != null && n <= 10; n++) {
            // Each intent must name its component; the launch intent and the intents the app
            // starts are expected to be explicit.
            String name = intent.getComponent().getClassName();
            System.out.println(n + ". " + name);
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
            // The app settles before the screenshot so the screen shows what it loaded.
            intent = settle();
            File png = new File(dir, n + "-" + controller.get().getClass().getSimpleName() + ".png");
            screenshot(controller.get(), png);
            System.out.println("   screen: " + png);
            // The next screen covers this one, as on a phone; a finished one goes away.
            controller.pause().stop();
            // A finishing activity is destroyed, while the others stay stopped as if they were
            // under the next screen.
            if (controller.get().isFinishing()) {
                controller.destroy();
            }
        }
        server.stop();
    }

    /**
     * Runs the app's clock and main looper (background work posts there) until it starts another
     * activity, or for a while when it starts none; returns that activity's intent or null.
     */
    private static Intent settle() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Each screen gets 8 s of wall time, and the app's clock advances 100 ms per pass.
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static void screenshot(Activity activity, File png) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // createBitmap throws if the decor view has not been laid out to a nonzero size.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
