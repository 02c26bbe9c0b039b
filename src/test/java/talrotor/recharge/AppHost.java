/*
 * Runs as one test method that walks the app screen by screen. A local back stack of intents
 * stands in for the system's own. Each round idles the looper and looks for an activity started by
 * the screen or by the application. When none was started, it dumps and screenshots the screen,
 * taps the next configured label and looks again. It also handles a language change, which
 * relaunches the top intent, and a finished screen, which returns to the one below. The loop ends
 * when clicks run out, a label is not found, or a tap changes nothing.
 */
package talrotor.recharge;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import stubs.AndroidKeyStoreStandIn;
import stubs.BackendServer;

/**
 * Starts the app as a user would: the manifest's launcher activity with the app's own Application,
 * under Robolectric. For each screen it runs the main looper, prints the visible texts and writes
 * a PNG to target/apphost/. Run only on request: {@code mvn -q test -Dtest=AppHost}.
 * The device key store is the stand-in in stubs/device; unless {@code talrotor.backend} is given, the
 * backend replacement (stubs/server) is started in-process and the app is pointed at it.
 * Options (system properties): {@code apphost.clicks} = texts of the buttons to tap, one per screen,
 * separated by '|' (a button without text by its description, e.g. Back); {@code apphost.seconds} =
 * main-looper time per screen (default 3).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void run() throws Exception {
        AndroidKeyStoreStandIn.install();
        if (System.getProperty("talrotor.backend", "").isEmpty()) {
            // Port 0 lets the server pick a free port, and its base URL becomes the backend
            // property.
            System.setProperty("talrotor.backend", BackendServer.start(0).baseUrl());
        }
        // Called after the property is set, so the backend URL is already in place.
        unnamed.BackendSetting.install();
        System.out.println("backend: " + System.getProperty("talrotor.backend"));
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String[] clicks = System.getProperty("apphost.clicks", "").isEmpty()
                ? new String[0] : System.getProperty("apphost.clicks").split("\\|");
        long seconds = Long.parseLong(System.getProperty("apphost.seconds", "3"));
        File dir = new File("target/apphost");
        dir.mkdirs();
        // The system's part: the screens below the current one, and the language they were drawn in.
        List<Intent> backStack = new ArrayList<>();
        backStack.add(intent);
        String language = appLanguage(app);
        Activity activity = start(intent);
        for (int screen = 0; activity != null; screen++) {
            // Idling advances the main looper's clock, so delayed steps such as a splash timer run
            // within it.
            ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS);
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                // Some starts go through the application context rather than the activity, so both
                // are checked.
                next = Shadows.shadowOf(app).getNextStartedActivity();
            }
            boolean popped = false;
            if (next == null) {
                show(activity, screen, dir);
                // Stops when the clicks run out or no visible view matches the label.
                if (screen >= clicks.length || !click(activity.getWindow().getDecorView(), clicks[screen].trim())) {
                    break;
                }
                ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS);
                next = Shadows.shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    next = Shadows.shadowOf(app).getNextStartedActivity();
                }
                // A new app language recreates the screen; a screen that finished shows the one below it.
                if (next == null && !appLanguage(app).equals(language)) {
                    language = appLanguage(app);
                    // The entry taken off the stack is the current screen's intent, so the same
                    // screen is relaunched in the new language.
                    next = backStack.remove(backStack.size() - 1);
                    popped = true;
                } else if (next == null && activity.isFinishing() && backStack.size() > 1) {
                    backStack.remove(backStack.size() - 1);
                    next = backStack.remove(backStack.size() - 1);
                    popped = true;
                } else if (next == null) {
                    // The tap changed nothing visible to this loop, so the result is dumped under
                    // the next number and the walk ends.
                    show(activity, screen + 1, dir);
                    break;
                }
            }
            if (!popped && activity.isFinishing()) {
                // A screen that finished while starting another, like welcome opening home, is
                // dropped so it is not relaunched later.
                backStack.remove(backStack.size() - 1);
            }
            Activity started = start(next);
            if (started == null) {
                // An outside screen gets no number: the decrement cancels the loop's increment,
                // and the same activity is idled again.
                screen--;
                continue;
            }
            backStack.add(next);
            activity = started;
        }
    }

    /** The app's language as the system keeps it (LocaleManager); empty when it follows the device. */
    private static String appLanguage(Application app) {
        // toLanguageTags gives tags such as "hi" or "en-US", or an empty string when no app
        // language is set.
        return app.getSystemService(android.app.LocaleManager.class).getApplicationLocales().toLanguageTags();
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() == null) {
            // Another app's screen (permissions, share sheet, ...): shown as the intent only.
            System.out.println("== (outside the app) " + intent);
            return null;
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("== " + type.getName());
        AppTestSupport.applyAppLanguage();
        // setup drives the activity through create, start and resume, and makes it visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void show(Activity activity, int screen, File dir) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("-- screen " + screen + ": " + activity.getClass().getSimpleName());
        for (String text : texts) {
            System.out.println("   " + text);
        }
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        // An unlaid-out root reports zero size, so a 1080×1920 canvas is used instead.
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(dir, "screen-" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (png: " + png.getPath() + ")");
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view hides its whole subtree, both from the text dump and from click
        // search.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static boolean click(View view, String label) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // && binds tighter than ||: a view matches by its trimmed text when it is a TextView, or
        // by its content description when it is any view, case-insensitively.
        if (view instanceof TextView && label.equalsIgnoreCase(String.valueOf(((TextView) view).getText()).trim())
                || label.equalsIgnoreCase(String.valueOf(view.getContentDescription()))) {
            // The tap lands on the text's row or card when the text itself takes none.
            View target = view;
            // Climbs from the matched view to its nearest clickable ancestor.
            while (!target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            // If no clickable ancestor exists, the search continues into the children instead.
            if (target.isClickable()) {
                System.out.println("   [tap] " + label);
                return target.performClick();
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth-first, and the first successful click stops the whole search.
                if (click(group.getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }
}
