/*
 * Checks a cold start: the application object is the global context, the splash screen starts
 * MainActivity and finishes itself, and the main pager gets an adapter with seven pages while the
 * home label is visible.
 */
package com.miremex;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.miremex.common.MainActivity;
import com.miremex.common.SplashActivity;
import com.miremex.common.util.GlobalContext;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppStartTest extends TestSupport {

    @Test
    public void launcherLeadsToMainActivityShowingTheHomePager() {
        assertSame(RuntimeEnvironment.getApplication(), GlobalContext.getInstance());
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen starts the next activity on the main looper, so each poll advances
        // that looper 100 ms until a started activity is recorded.
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Main is built from the very intent the splash screen sent, so any extras it set come
        // along.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The pager and its adapter are set up only after creation, so the test waits for both
        // before counting pages.
        idleUntil(() -> main.findViewById(R.id.viewpager_main) != null
                && ((ViewPager) main.findViewById(R.id.viewpager_main)).getAdapter() != null);
        ViewPager pager = main.findViewById(R.id.viewpager_main);
        assertEquals(7, pager.getAdapter().getCount());
        assertTrue(visibleTexts(main.getWindow().getDecorView()).contains("首页"));
    }
}
