/*
 * A shared superclass that adds three small helpers to every screen: reading a result's error,
 * reaching the back dispatcher, and registering for an activity result with the arguments swapped.
 * Every marker constant is 0, so whichever one a helper reads gives the same value.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's screens. It is an AppCompatActivity, so the Material widgets get their
 * AppCompat theme and the per-app language set through the locale list reaches every screen.
 */
public class BaseActivity extends AppCompatActivity {
    /*
     * Class-initialisation markers. Helpers read them through a screen class (for example
     * "int flag = OfferActivity.DEFAULT_FLAG;") only to make sure that class is initialised; the
     * value itself is never used. Screens that declare their own marker hide these.
     */
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_MODE = 0;
    public static final int DEFAULT_SECTION = 0;
    public static final int DEFAULT_TAB = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int EMPTY_STRING = 0;
    public static final int INIT_MARKER = 0;
    public static final int IS_SYSTEM_APP_FLAG = 0;
    public static final int LAYOUT_REFRESH_THRESHOLD = 0;
    public static final int NONE = 0;
    public static final int NONE_VALUE = 0;
    public static final int NO_VALUE = 0;
    public static final int STABILITY = 0;
    public static final int ZERO_FLAG = 0;
    public static final int defaultValue = 0;
    public static final int initialFlag = 0;
    public static final int initialMode = 0;
    public static final int initialValue = 0;

    /**
     * The error held by a result value, or null when the value is a success.
     */
    public static final Throwable exceptionOrNull(Object obj) {
        // Static, so it can be called without a screen instance. The untyped argument is passed
        // through unchanged to Result, which decides whether it holds an error.
        return Result.exceptionOrNull(obj);
    }

    /**
     * The activity's back-press dispatcher, for registering lifecycle-bound back callbacks.
     */
    public final OnBackPressedDispatcher getBackDispatcher() {
        // Forwards to the AppCompat getter. Being final, it cannot be overridden to return some
        // other dispatcher.
        return getOnBackPressedDispatcher();
    }

    /*
     * registerForActivityResult with the callback first. As registerForActivityResult requires, the
     * screens call it before the screen is created.
     */
    public final <I, O> ActivityResultLauncher<I> registerForResult(ActivityResultCallback<? super O> callback, ActivityResultContract<I, O> contract) {
        // The unchecked cast lets a callback typed for a supertype of O be passed in; at run time
        // the contract's output is simply handed to it. Registering once the screen's lifecycle
        // has reached STARTED throws an IllegalStateException.
        return registerForActivityResult(contract, (ActivityResultCallback<O>) callback);
    }
}
