/*
 * Base class for the app's Robolectric tests. Before each test the in-process ShopServer is
 * started and its data reset, and after each test Picasso's singleton is dropped. Static helpers
 * log in through the real login screen, pump the paused main looper until a condition holds, and
 * collect on-screen texts.
 */
package com.miremex;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.miremex.usercenter.login.LoginActivity;

import com.miremex.server.ShopServer;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: the stand-in API server runs in-process; Picasso's singleton is reset after each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {

    @Before
    public void startServer() {
        ShopServer.start();
        // The reset gives every test the same server data, even when an earlier test changed db.
        ShopServer.reset();
    }

    @After
    public void resetPicassoSingleton() {
        Picasso singleton = ReflectionHelpers.getStaticField(Picasso.class, "singleton");
        if (singleton != null) {
            // The field is cleared before shutdown(), because Picasso refuses to shut down the
            // instance it holds as its singleton.
            ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
            singleton.shutdown();
        }
    }

    /** Logs in the app's way: LoginActivity against the stand-in server. */
    public static LoginActivity login(String account, String password) {
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.account_et_activity_login)).setText(account);
        ((EditText) activity.findViewById(R.id.password_et_activity_login)).setText(password);
        // Clears older toasts so a stale one cannot end the wait. The wait ends when the activity
        // finishes or when any new toast appears, for example a login error.
        ShadowToast.reset();
        activity.findViewById(R.id.login_bn_activity_login).performClick();
        idleUntil(() -> activity.isFinishing() || ShadowToast.getLatestToast() != null);
        return activity;
    }

    public interface Condition {
        boolean met();
    }

    /** Paused looper mode: runs what OkHttp's threads post to the main thread until the condition holds. */
    public static void idleUntil(Condition condition) {
        // Gives up after 15 seconds of wall time. Each pass idles first, so results already posted
        // are seen before the check, and the 20 ms sleep gives background threads time to post
        // more.
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.met()) {
                return;
            }
            assertTrue("condition not met in time", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Text of every TextView that is shown and at least partly on screen. */
    public static List<String> visibleTexts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // getGlobalVisibleRect returns false when the view is entirely clipped, so its whole
        // subtree is skipped.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
