/*
 * Starts the app the way a launcher does and reports where it lands. It takes the first
 * MAIN/LAUNCHER activity in the manifest, then follows each activity the current one starts, up to
 * five in all. Each step is idled so that server answers and timers can run. It prints the visible
 * texts of the last screen and saves a PNG of its decor view.
 */
package com.miremex;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Not part of the normal suite: `mvn -B -ntp test -Plaunch`. Starts the stand-in server, launches the
 * manifest's MAIN/LAUNCHER activity as Android does, follows the activities it starts, prints the
 * visible texts of the screen it reaches and writes target/screenshots/launch.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp extends TestSupport {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, PackageManager.MATCH_ALL);
        // With no launcher activity in the manifest, get(0) throws and the run fails here.
        ResolveInfo info = launchers.get(0);
        Intent intent = new Intent(main).setClassName(info.activityInfo.packageName, info.activityInfo.name)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        System.out.println("Application: " + app.getClass().getName());
        Activity activity = null;
        // The five-step cap stops an endless chain of redirects; activity holds the last screen
        // built, even if that screen started yet another one.
        for (int step = 0; step < 5 && intent != null; step++) {
            System.out.println("Starting " + intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            idleFor(activity, 4000);
            intent = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(activity);
        System.out.println("Screen reached: " + activity.getClass().getName());
        for (String line : visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("  " + line);
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size, which follows the qualifiers in
        // @Config (360x640 dp at the xhdpi factor of 2, so 720x1280 px for a full-screen view).
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // A white fill means areas the views do not paint come out white instead of transparent in
        // the PNG.
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        // The miremex.screenshot.dir system property overrides the output folder.
        File dir = new File(System.getProperty("miremex.screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        File png = new File(dir, "launch.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }

    /** Lets the server's answers and the app's delayed steps (splash timer) run. */
    private static void idleFor(final Activity activity, long millis) {
        ShadowChoreographer.setPaused(true);
        final long end = System.currentTimeMillis() + millis;
        // Each check advances the looper clock by 500 ms and only returns true once the wall clock
        // passes end. Because idleUntil also sleeps 20 ms between checks, the looper time that
        // passes is far longer than millis, which lets long timers fire.
        idleUntil(new Condition() {
            @Override
            public boolean met() {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
                return System.currentTimeMillis() > end;
            }
        });
    }
}
