/*
 * Robolectric tests that inflate every layout file in the module's res/layout folder under
 * AppTheme, and that show the update dialog at a 411x891dp screen to check its layout. The first
 * test reads file names from disk and looks each one up as an R.layout field by reflection. A file
 * with no matching field throws NoSuchFieldException and ends the test at once. Inflation failures
 * are collected and reported together at the end.
 */
package com.welvarix.live;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.welvarix.live.dialog.UpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout of W's own res (live/src/main/res/layout) inflates under the app's theme: each view
 * class it names exists and each resource it refers to is there. The update prompt, drawn at a
 * phone's size, is wide enough for its words and its button.
 */
@RunWith(RobolectricTestRunner.class)
public class WLayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failed = new ArrayList<>();
        // The path is relative to the working directory, so the test must run from the module's
        // folder; otherwise list() returns null and the next line throws.
        String[] own = new java.io.File("src/main/res/layout").list();
        // Keeps a wrong or nearly empty folder from passing with nothing checked.
        assertTrue(own.length > 100);
        for (String file : own) {
            Field f = R.layout.class.getField(file.replace(".xml", ""));
            try {
                inflate(inflater, f.getInt(null));
            } catch (RuntimeException e) {
                // Walks to the innermost cause, so the report names the real fault instead of the
                // InflateException wrapping it.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failed.add(f.getName() + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void updatePromptShowsItsWordsAndButtonAtAPhonesSize() {
        UpdateDialog update = new UpdateDialog(Robolectric.buildActivity(Activity.class).setup().get(), "http://127.0.0.1/app.apk");
        update.show();
        // Runs the pending main-looper work, including layout, so the views have real sizes before
        // they are measured.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View button = update.findViewById(R.id.tv_update);
        View message = update.findViewById(R.id.tv_message);
        String size = update.getWindow().getDecorView().getWidth() + "x" + update.getWindow().getDecorView().getHeight()
                + ", button " + button.getWidth() + "x" + button.getHeight() + ", message " + message.getWidth() + "x" + message.getHeight();
        // At 411dp wide, for example, the message must be wider than half the display's pixel
        // width.
        assertTrue(size, button.getHeight() > 0 && message.getWidth() > RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels / 2);
    }

    private static void inflate(LayoutInflater inflater, int layout) {
        try {
            // A parent is passed without attaching, so the root's layout params resolve against a
            // FrameLayout.
            inflater.inflate(layout, new FrameLayout(RuntimeEnvironment.getApplication()), false);
        } catch (android.view.InflateException e) {
            // Only errors whose message mentions merge get the attached retry; any other error is
            // rethrown.
            if (e.getMessage() == null || !e.getMessage().contains("merge")) {
                throw e;
            }
            // A <merge> layout inflates only into the parent it joins.
            inflater.inflate(layout, new FrameLayout(RuntimeEnvironment.getApplication()), true);
        }
    }
}
