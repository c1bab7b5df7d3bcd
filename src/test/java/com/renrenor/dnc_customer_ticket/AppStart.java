/*
 * Runs the app's real start path rather than asserting anything. It builds Splash_Activity from a
 * launcher Intent. It then advances the main looper by the real elapsed time in 50 ms steps,
 * granting any permission request, until an activity with a component is started or 60 s pass.
 * That activity is built and idled about 2 s more, and its visible texts are printed. Its decor
 * view is drawn into a 1080x1920 PNG under target. NATIVE graphics mode makes draw() produce real
 * pixels.
 */
package com.renrenor.dnc_customer_ticket;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (README): Splash_Activity launched as Android would, the main looper run in real time
 * until the next screen opens; prints that screen with its visible texts and saves target/start.png.
 * Not a test of its own: run with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(
                RuntimeEnvironment.getApplication(), Splash_Activity.class);
        Activity splash = Robolectric.buildActivity(Splash_Activity.class, launch).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        Intent next = null;
        ShadowActivity.PermissionsRequest handled = null;
        // last holds the time of the previous tick; end is a 60 s deadline for the first screen.
        long last = System.currentTimeMillis(), end = last + 60000;
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            long now = System.currentTimeMillis();
            // The looper advances by exactly the real time that has passed. Delayed main-thread
            // work therefore runs when it would on a device instead of all at once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
            // handled holds the request already answered, compared by identity, so one request is
            // not granted again on every tick.
            if (asked != null && asked != handled) { // the user grants what the splash asks for
                handled = asked;
                // A new int[] is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
                // requested permission is reported as granted.
                int[] granted = new int[asked.requestedPermissions.length];
                shadowOf(splash.getApplication()).grantPermissions(asked.requestedPermissions);
                splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
            }
            next = shadow.getNextStartedActivity();
            // Polling continues past a component-less Intent until a real screen is started.
            if (next != null && next.getComponent() == null) next = null; // the permission request
        }
        if (next == null) throw new AssertionError("no screen opened after the splash");
        // Loads the started class by name; asSubclass throws ClassCastException if it is not an
        // Activity.
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(cls, next).setup().get();
        // 40 rounds of 50 ms give the new screen about 2 s of real and looper time to load its
        // data.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        View root = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("Screen: " + cls.getSimpleName());
        System.out.println("Texts: " + texts);
        // Gives the decor view the bitmap's exact 1080x1920 size before drawing into it.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws.
        File png = new File("target", "start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved: " + png.getAbsolutePath());
    }

    /**
     * Walks the view tree depth first and skips any view that is not shown, together with its
     * subtree. A TextView adds its text, or its hint when the text is empty. An empty EditText's
     * hint is wrapped in brackets, so a placeholder reads as "[hint]". A view with neither text
     * nor hint adds nothing.
     */
    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (text != null && text.length() > 0) texts.add(view instanceof EditText && tv.getText().length() == 0 ? "[" + text + "]" : text.toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
