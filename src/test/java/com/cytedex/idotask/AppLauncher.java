/*
 * Drives the app from a launcher intent through each activity it starts in turn. It then prints
 * which activity ended up in front and the texts of every window. Finally it writes a PNG of the
 * front screen with any popup drawn over it.
 */
package com.cytedex.idotask;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cytedex.idotask.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as the launcher would, on a fresh install, and shows what is in front: run it
 * with `mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false`. Not a test: the
 * test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity front = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Three seconds of main-looper time lets delayed posts up to that length fire before the
        // next started intent is read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Follows each activity that the one in front starts.
        for (Intent next = shadowOf(front).getNextStartedActivity(); next != null; next = shadowOf(front).getNextStartedActivity()) {
            // Throws ClassNotFoundException for an unknown name and ClassCastException if the
            // class is not an Activity.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Each activity is built from the intent that started it, so it receives that intent's
            // extras.
            front = Robolectric.buildActivity(cls, next).setup().get();
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        }
        System.out.println("In front: " + front.getClass().getName());
        for (View window : Ui.windows()) {
            System.out.println("Window " + window.getClass().getSimpleName() + ": " + String.join(" | ", Ui.texts(window)));
        }

        View decor = front.getWindow().getDecorView();
        // Sized to the laid-out decor; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        // A popup is its own window, not part of the decor, so it is drawn onto the same canvas
        // separately to appear on top.
        View popup = Ui.popup();
        if (popup != null) {
            popup.draw(canvas);
        }
        // Relative path, resolved against the working directory of the test run.
        File png = new File("target/launch.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }
}
