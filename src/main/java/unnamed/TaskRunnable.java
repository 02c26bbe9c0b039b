/*
 * Runs one of many small, unrelated jobs chosen by an integer task id, and each job works on a
 * single payload object that is cast to the type that case expects. The constructor stores the id
 * and the payload, and run() switches on the id, so a payload of the wrong runtime type fails with
 * ClassCastException. Several cases do blocking work, such as a network request, profile or
 * provider loading, or font loading, and then pass the outcome (a value, or a Failure wrapping the
 * thrown error) to the UI thread through runOnUiThread with another runnable. The other cases
 * touch views, lifecycle registries or animation state directly, so those must run on the thread
 * that owns them. Any id without its own case, including negative ones, falls to the default
 * branch, which hides a barcode view's status view.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import talrotor.recharge.TalroTorApp;
import talrotor.recharge.AboutActivity;
import talrotor.recharge.CreditCardBankPickerActivity;
import talrotor.recharge.ElectricityProviderActivity;
import talrotor.recharge.FastagProviderActivity;
import talrotor.recharge.FastagVehicleActivity;
import talrotor.recharge.MobileRechargeConfirmActivity;
import talrotor.recharge.R;
import talrotor.recharge.ServiceBillDetailActivity;
import talrotor.recharge.SupportChatActivity;
import talrotor.recharge.profile.KycActivity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Choreographer;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.journeyapps.barcodescanner.BarcodeView;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import androidx.core.graphics.TypefaceCompatUtil;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import java.util.List;
import kotlin.Result.Failure;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). The values 0 to 28 each have a case, and every other value
     * takes the default branch.
     */
    public final int taskId;
    /**
     * The object the selected case works on. Its required type differs per case and is not checked
     * before the cast.
     */
    public final Object payload;

    public TaskRunnable(int taskId, Object payload) {
        this.taskId = taskId;
        this.payload = payload;
    }

    /**
     * Stores all queued strings as one preference value under the queue's key. For entries a and b
     * with separator ';', the stored text is 'a;b;', and an empty deque stores an empty string.
     * Holding the deque's monitor stops code that also locks it from changing the entries during
     * the join. commit() writes synchronously, so this call blocks until the value is written.
     */
    private final void saveJoinedStrings() {
        PreferencesQueue binding = (PreferencesQueue) this.payload;
        synchronized ((ArrayDeque) binding.entries) {
            SharedPreferences.Editor editor = ((SharedPreferences) binding.preferences).edit();
            String key = (String) binding.key;
            StringBuilder builder = new StringBuilder();
            // Every entry is followed by the separator, including the last one.
            for (String entry : (ArrayDeque<String>) binding.entries) {
                builder.append(entry);
                builder.append((String) binding.separator);
            }
            editor.putString(key, builder.toString()).commit();
        }
    }

    @Override
    public final void run() {
        // Shared by the cases that hand either a value or a Failure to the UI thread.
        Object result;
        switch (this.taskId) {
            case 0: {
                ViewGroup root = (ViewGroup) this.payload;
                int initMarker = TalroTorApp.INIT_MARKER;
                // The insets are applied first, and the layout is then adjusted on every run of
                // this case.
                EdgeToEdgeHelper.apply(root);
                // The initial_padding_applied tag ensures that the global layout listener is added
                // only once per root. Running this case again on the same view only repeats the
                // adjustment.
                if (Intrinsics.areEqual(root.getTag(R.id.initial_padding_applied), Boolean.TRUE)) {
                    ErrorUtils.adjustLayout(root);
                } else {
                    root.setTag(R.id.initial_padding_applied, Boolean.TRUE);
                    ErrorUtils.adjustLayout(root);
                    // The listener repeats the adjustment after every global layout pass. It is
                    // not removed anywhere in this class.
                    ViewTreeObserver.OnGlobalLayoutListener listener = () -> ErrorUtils.adjustLayout(root);
                    root.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                }
                break;
            }
            case 1: {
                AboutActivity activity = (AboutActivity) this.payload;
                // The update info is fetched on the calling thread, and any throwable becomes a
                // Failure instead of escaping run().
                try {
                    result = AboutActivity.fetchUpdateInfo();
                } catch (Throwable t) {
                    result = new Failure(t);
                }
                // A successful result is posted with UpdateCheckTask. A Failure gives a non-null
                // exception, which is posted with ErrorRunnable instead.
                if (!(result instanceof Failure)) {
                    activity.runOnUiThread(new UpdateCheckTask(activity, (UpdateInfo) result, 1));
                }
                Throwable exception = Result.exceptionOrNull(result);
                if (exception != null) {
                    activity.runOnUiThread(new ErrorRunnable(activity, exception, 1));
                }
                break;
            }
            case 2: {
                Activity activity = (Activity) this.payload;
                // Nothing happens for an activity that is already finishing.
                if (!activity.isFinishing()) {
                    Handler handler = ActivityRecreater.mainHandler;
                    Method relaunchMethod = ActivityRecreater.relaunchMethod;
                    int sdk = Build.VERSION.SDK_INT;
                    // From API 28 on, the platform recreate() is used directly.
                    if (sdk >= 28) {
                        activity.recreate();
                    } else {
                        // Older releases relaunch through the activity thread; any failure falls back to a plain recreate.
                        if ((sdk != 26 && sdk != 27 || relaunchMethod != null)
                                && (ActivityRecreater.stopMethod != null || ActivityRecreater.legacyStopMethod != null)) {
                            try {
                                // The token and the activity thread are read through fields held
                                // by ActivityRecreater. If either is null, control drops to the
                                // plain recreate at the end.
                                Object token = ActivityRecreater.tokenField.get(activity);
                                if (token != null) {
                                    Object activityThread = ActivityRecreater.activityThreadField.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        // The callbacks are built for this activity and registered
                                        // with the application before the relaunch. A PostedAction
                                        // with the callbacks and the token is then queued on the
                                        // main handler.
                                        RecreationCallbacks callbacks = new RecreationCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        handler.post(new PostedAction(callbacks, token, 1, false));
                                        try {
                                            if (sdk == 26 || sdk == 27) {
                                                Integer zero = 0;
                                                Boolean no = Boolean.FALSE;
                                                // On API 26 and 27 the stored relaunch method is
                                                // invoked on the activity thread with nine
                                                // arguments: the token, then null, null, 0, false,
                                                // null, null, false, false.
                                                relaunchMethod.invoke(activityThread, token, null, null, zero, no, null, null, no, no);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // The finally block posts a second PostedAction with
                                            // the application and the callbacks even if the
                                            // relaunch throws. In that case the outer catch
                                            // swallows the error and the plain recreate below
                                            // still runs. On success, the return skips that
                                            // fallback.
                                            handler.post(new PostedAction(application, callbacks, 2, false));
                                        }
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                        // Reached when a method or field is missing, a token or thread is null, or
                        // any reflective step throws.
                        activity.recreate();
                    }
                }
                break;
            }
            case 3: {
                // Advance every registered spring animation by one frame.
                TransitionController controller =
                    (TransitionController) ((TransitionController) this.payload).owner.controller;
                // frameTime stamps every animation in this pass. elapsedClock is read right after
                // it and is the cutoff for delayed starts.
                long frameTime = SystemClock.uptimeMillis();
                ArrayList animations = controller.animations;
                long elapsedClock = SystemClock.uptimeMillis();
                for (int i = 0; i < animations.size(); i++) {
                    SpringAnimation springAnimation = (SpringAnimation) animations.get(i);
                    if (springAnimation != null) {
                        ItemPool pendingAnim = controller.delayedStartTimes;
                        // An animation with a delayed start is skipped while its start time is not
                        // strictly before the clock. With a start of 1000 ms, it is skipped at
                        // 1000 and runs at 1001, when its entry is removed for good.
                        Long startTime = (Long) pendingAnim.get(springAnimation);
                        if (startTime != null) {
                            if (startTime.longValue() >= elapsedClock) {
                                continue;
                            }
                            pendingAnim.remove(springAnimation);
                        }
                        long lastFrameTime = springAnimation.lastFrameTime;
                        // A zero lastFrameTime marks the first frame. The value is applied
                        // unchanged and only the timestamp is set, so the next frame has a real
                        // time delta.
                        if (lastFrameTime == 0L) {
                            springAnimation.lastFrameTime = frameTime;
                            springAnimation.applyValue(springAnimation.value);
                        } else {
                            springAnimation.lastFrameTime = frameTime;
                            float animatorDurationScale = SpringAnimation.getController().durationScale;
                            // The elapsed time is divided by the animator duration scale, so 16 ms
                            // at scale 0.5 becomes 32 ms. A scale of zero uses Integer.MAX_VALUE
                            // milliseconds instead of dividing by zero.
                            long deltaT = animatorDurationScale == 0.0F
                                ? 2147483647L
                                : (long) ((frameTime - lastFrameTime) / animatorDurationScale);
                            boolean shouldSkipToEnd = springAnimation.skipToEnd;
                            float endValue = springAnimation.pendingPosition;
                            boolean finished;
                            // A skip-to-end request first adopts any pending final position. It
                            // then puts the value on the target with zero velocity and finishes
                            // this frame.
                            if (shouldSkipToEnd) {
                                if (endValue != Float.MAX_VALUE) {
                                    springAnimation.spring.finalPosition = endValue;
                                    // Float.MAX_VALUE in pendingPosition means that no new target
                                    // is waiting.
                                    springAnimation.pendingPosition = Float.MAX_VALUE;
                                }
                                springAnimation.value = (float) springAnimation.spring.finalPosition;
                                springAnimation.velocity = 0.0F;
                                springAnimation.skipToEnd = false;
                                finished = true;
                            } else {
                                SpringForce spring = springAnimation.spring;
                                // When a new target is pending, the step is split in two. The
                                // first half moves toward the old target and the second half
                                // toward the new one. A 16 ms delta becomes two 8 ms updates, and
                                // a 17 ms delta becomes two 8 ms updates because of integer
                                // division.
                                if (endValue != Float.MAX_VALUE) {
                                    long halfDelta = deltaT / 2L;
                                    SpringState halfState = spring.updateValues(
                                        springAnimation.value, springAnimation.velocity, halfDelta
                                    );
                                    SpringForce updatedSpring = springAnimation.spring;
                                    updatedSpring.finalPosition = springAnimation.pendingPosition;
                                    springAnimation.pendingPosition = Float.MAX_VALUE;
                                    SpringState state = updatedSpring.updateValues(halfState.value, halfState.velocity, halfDelta);
                                    springAnimation.value = state.value;
                                    springAnimation.velocity = state.velocity;
                                } else {
                                    SpringState state = spring.updateValues(
                                        springAnimation.value, springAnimation.velocity, deltaT
                                    );
                                    springAnimation.value = state.value;
                                    springAnimation.velocity = state.velocity;
                                }
                                // The value is clamped to the finite float range, where
                                // -3.4028235E38F equals -Float.MAX_VALUE.
                                springAnimation.value = Math.max(springAnimation.value, -3.4028235E38F);
                                springAnimation.value = Math.min(springAnimation.value, Float.MAX_VALUE);
                                float velocity = springAnimation.velocity;
                                SpringForce currentSpring = springAnimation.spring;
                                // The spring counts as settled only when both its speed and its
                                // distance to the target are below the spring's thresholds. The
                                // value is then set exactly on the target.
                                if (Math.abs(velocity) < currentSpring.velocityThreshold
                                        && Math.abs(springAnimation.value - (float) currentSpring.finalPosition)
                                            < currentSpring.valueThreshold) {
                                    springAnimation.value = (float) springAnimation.spring.finalPosition;
                                    springAnimation.velocity = 0.0F;
                                    finished = true;
                                } else {
                                    finished = false;
                                }
                            }
                            // The second clamp also covers the skip-to-end path before the value
                            // is applied.
                            springAnimation.value = Math.min(springAnimation.value, Float.MAX_VALUE);
                            springAnimation.value = Math.max(springAnimation.value, -3.4028235E38F);
                            springAnimation.applyValue(springAnimation.value);
                            // A finished animation is marked as not running and its delayed-start
                            // entry is dropped. Its list slot is set to null instead of being
                            // removed, because the outer loop walks the list by index. listDirty
                            // asks for the nulls to be compacted after the loop.
                            if (finished) {
                                ArrayList listeners = springAnimation.endListeners;
                                springAnimation.running = false;
                                TransitionController activeController = SpringAnimation.getController();
                                activeController.delayedStartTimes.remove(springAnimation);
                                ArrayList list = activeController.animations;
                                int idx = list.indexOf(springAnimation);
                                if (idx >= 0) {
                                    list.set(idx, null);
                                    activeController.listDirty = true;
                                }
                                // Resetting lastFrameTime to 0 makes a later restart begin with a
                                // fresh first frame.
                                springAnimation.lastFrameTime = 0L;
                                springAnimation.valueSet = false;
                                for (int j = 0; j < listeners.size(); j++) {
                                    if (listeners.get(j) != null) {
                                        Intrinsics.throwJavaNpe();
                                        return;
                                    }
                                }
                                // Null listener slots are removed from the back so the indexes
                                // still to be checked do not shift.
                                for (int j = listeners.size() - 1; j >= 0; j--) {
                                    if (listeners.get(j) == null) {
                                        listeners.remove(j);
                                    }
                                }
                            }
                        }
                    }
                }
                // The list is compacted backwards for the same reason, so removing an entry does
                // not shift entries that have not been checked yet.
                if (controller.listDirty) {
                    for (int k = animations.size() - 1; k >= 0; k--) {
                        if (animations.get(k) == null) {
                            animations.remove(k);
                        }
                    }
                    // When no animations remain on API 33 or later, the duration-scale listener is
                    // unregistered and its holder is cleared.
                    if (animations.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        BinaryBitmap scaleHolder = controller.scaleHolder;
                        ValueAnimator.unregisterDurationScaleChangeListener((ValueAnimator.DurationScaleChangeListener) scaleHolder.listener);
                        scaleHolder.listener = null;
                    }
                    controller.listDirty = false;
                }
                // While any animation remains, the controller's frame runnable is posted as the
                // next Choreographer frame callback, so this case repeats each frame until the
                // list is empty.
                if (animations.size() > 0) {
                    ChoreographerHolder frameScheduler = controller.frameScheduler;
                    TaskRunnable frameRunnable = controller.frameRunnable;
                    ((Choreographer) frameScheduler.choreographer).postFrameCallback(new FrameCallbackAdapter(frameRunnable));
                }
                break;
            }
            case 4: {
                CameraHost host = ((CameraFocusListener) this.payload).host;
                // The busy flag is cleared before process() runs, so process() sees the host as
                // free.
                host.busy = false;
                host.process();
                break;
            }
            case 5:
                BarcodeViewSupport.refresh((BarcodeView) ((DatabaseHolder) this.payload).barcodeView);
                break;
            case 6:
                ((CarouselLayoutManager) this.payload).requestLayout();
                break;
            case 7:
                ((ListController) this.payload).setActive(true);
                break;
            case 8: {
                PendingRunnableHolder holder = (PendingRunnableHolder) this.payload;
                Runnable pending = holder.pendingRunnable;
                // The pending runnable runs at most once, because the field is cleared after it
                // runs. If run() throws, the field keeps the runnable.
                if (pending != null) {
                    pending.run();
                    holder.pendingRunnable = null;
                }
                break;
            }
            case 9:
                DeferredAction.execute((DeferredAction) this.payload);
                break;
            case 10: {
                Activity activity = (CreditCardBankPickerActivity) this.payload;
                int initMarker = CreditCardBankPickerActivity.INIT_MARKER;
                try {
                    // The request and the parsing run on the calling thread. A missing or
                    // non-array "banks" field leads to the IllegalStateException below, which the
                    // catch turns into a Failure.
                    JSONArray banks = Clamp.requestJson(
                        "https://api.recharge.example/php/api/app_credit_card_billers.php", "GET", null
                    ).optJSONArray("banks");
                    if (banks == null) {
                        throw new IllegalStateException("Verified banks are unavailable.");
                    }
                    List items = CollectionsKt.createListBuilder();
                    int length = banks.length();
                    for (int i = 0; i < length; i++) {
                        // Entries that are not objects, or whose trimmed code or name is blank,
                        // are skipped.
                        JSONObject bank = banks.optJSONObject(i);
                        if (bank != null) {
                            String code = StringsKt.trim(bank.optString("code")).toString();
                            String name = StringsKt.trim(bank.optString("name")).toString();
                            if (!StringsKt.isBlank(code) && !StringsKt.isBlank(name)) {
                                // optString gives an empty string for a missing logo_url, so
                                // requireNonNull does not throw here. A missing "popular" flag
                                // counts as false.
                                items.add(new Bank(code, name, Objects.requireNonNull(bank.optString("logo_url")),
                                        bank.optBoolean("popular")));
                            }
                        }
                    }
                    List billers = CollectionsKt.build(items);
                    // result holds the list only until the emptiness check. An empty list throws,
                    // and the catch replaces result with a Failure, so the UI runnable gets either
                    // a non-empty list or a Failure.
                    result = billers;
                    if (billers.isEmpty()) {
                        throw new IllegalArgumentException("No supported credit-card billers are available. Please retry.");
                    }
                } catch (Throwable t) {
                    result = new Failure(t);
                }
                // The outcome goes to the UI thread as TaskRunnable3 task 13 for this activity.
                activity.runOnUiThread(new TaskRunnable3(13, activity, result));
                break;
            }
            case 11: {
                DropdownController dropdown = (DropdownController) this.payload;
                boolean popupShowing = dropdown.autoCompleteView.isPopupShowing();
                // dropdownShowing still holds the previous state while updateDropdownState runs.
                // It is updated only afterwards.
                dropdown.updateDropdownState(popupShowing);
                dropdown.dropdownShowing = popupShowing;
                break;
            }
            case 12: {
                ElectricityProviderActivity activity = (ElectricityProviderActivity) this.payload;
                int initMarker = ElectricityProviderActivity.INIT_MARKER;
                // Providers for the activity's category are loaded on this thread and delivered as
                // TaskRunnable3 task 19.
                result = RechargeApi.loadProviders(activity, activity.getProviderInfo().categoryCode);
                activity.runOnUiThread(new TaskRunnable3(19, activity, result));
                break;
            }
            case 13: {
                Activity activity = (FastagProviderActivity) this.payload;
                int initMarker = FastagProviderActivity.INIT_MARKER;
                // The same loader is used with the fixed category "fasttag", and its result goes
                // out as TaskRunnable3 task 20.
                result = RechargeApi.loadProviders(activity, "fasttag");
                activity.runOnUiThread(new TaskRunnable3(20, activity, result));
                break;
            }
            case 14: {
                FastagVehicleActivity activity = (FastagVehicleActivity) this.payload;
                int initMarker = FastagVehicleActivity.INIT_MARKER;
                // The bill parameters are requested with a ProviderInfo built from the activity's
                // stored provider name, codes and logo, and are delivered as TaskRunnable3 task
                // 21.
                Object bill = RechargeApi.loadBillParameters("fasttag",
                        new ProviderInfo(56, (String) activity.providerName.get(), (String) activity.fetchCode.get(),
                                (String) activity.paymentCode.get(), (String) activity.logoUrl.get()), activity);
                activity.runOnUiThread(new TaskRunnable3(21, activity, bill));
                break;
            }
            case 15: {
                EmojiFontLoader loader = (EmojiFontLoader) this.payload;
                synchronized (loader.lock) {
                    // If no callback is waiting, the case returns at once and loads no font.
                    if (loader.callback == null) return;
                }

                Throwable error;
                // The labeled block collects every failure into error: a throw while fetching, a
                // non-zero result code, or an error while building the typeface or metadata. That
                // error is reported through onFailed after the block, and success returns early.
                fontLoad: {
                    FontInfo fontInfo;
                    int resultCode;
                    try {
                        fontInfo = loader.fetchFont();
                        resultCode = fontInfo.getResultCode();
                        if (resultCode == 2) {
                            synchronized (loader.lock) {}
                        }
                    } catch (Throwable t) {
                        error = t;
                        break fontLoad;
                    }
                    // Only result code 0 counts as success. Any other code, for example 1, gives a
                    // RuntimeException with that code in its message.
                    if (resultCode != 0) {
                        error = new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                        break fontLoad;
                    }
                    try {
                        FragmentStore repo;
                        int traceMarker = TraceConstants.INIT_MARKER;
                        // Each Trace section is ended in a finally block, so the sections stay
                        // balanced when an inner step throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        try {
                            Context context = loader.context;
                            FontInfo[] fonts = {fontInfo};

                            Typeface typeface;
                            Trace.beginSection(NetworkUtils.traceName("TypefaceCompat.createFromFontInfo"));
                            try {
                                typeface = TypefaceCompat.createFromFontInfo(context, null, fonts, 0);
                            } finally {
                                Trace.endSection();
                            }

                            // The font file is memory-mapped so its emoji metadata can be read. A
                            // null buffer or typeface is treated as a failure.
                            MappedByteBuffer buffer = (MappedByteBuffer) TypefaceCompatUtil.mmap(loader.context, null, fontInfo.getUri());
                            if (buffer == null || typeface == null) {
                                throw new RuntimeException("Unable to open file.");
                            }

                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                repo = new FragmentStore(typeface, Events.readMetadata(buffer));
                            } finally {
                                Trace.endSection();
                            }
                        } finally {
                            Trace.endSection();
                        }

                        // The callback is read again under the lock, because it may have been
                        // cleared since the first check. release() runs after both success and
                        // failure.
                        synchronized (loader.lock) {
                            DataSerializer initCallback = loader.callback;
                            if (initCallback != null) {
                                initCallback.onLoaded(repo);
                            }
                        }
                        loader.release();
                        return;
                    } catch (Throwable t) {
                        error = t;
                    }
                }

                synchronized (loader.lock) {
                    DataSerializer initCallback = loader.callback;
                    if (initCallback != null) {
                        initCallback.onFailed(error);
                    }
                }
                loader.release();
                break;
            }
            case 16: {
                LinearLayout content = (LinearLayout) this.payload;
                ViewParent parent = content.getParent();
                // The content scrolls to its bottom edge only when its direct parent is a
                // ScrollView. Otherwise nothing happens.
                ScrollView scrollView = parent instanceof ScrollView ? (ScrollView) parent : null;
                if (scrollView != null) {
                    scrollView.smoothScrollTo(0, content.getBottom());
                }
                break;
            }
            case 17:
                ((ViewPager2) this.payload).setCurrentItem(0, false);
                break;
            case 18: {
                KycActivity activity = (KycActivity) this.payload;
                int initMarker = KycActivity.INIT_MARKER;
                try {
                    // Any error from the profile fetch becomes a Failure, and KycViewUpdater
                    // receives the result on the UI thread.
                    result = RechargeApi.INSTANCE.fetchProfile(activity);
                } catch (Throwable t) {
                    result = new Failure(t);
                }
                activity.runOnUiThread(new KycViewUpdater(activity, result, 1));
                break;
            }
            case 19: {
                Completer holder = (Completer) this.payload;
                // A null holder is ignored. Otherwise it is completed with a null value.
                if (holder != null) {
                    holder.complete(null);
                }
                break;
            }
            case 20:
                ((MaterialButton) this.payload).requestLayout();
                break;
            case 21: {
                RechargeHolder holder = (RechargeHolder) this.payload;
                int initMarker = MobileRechargeConfirmActivity.INIT_MARKER;
                WalletHubClient instance = WalletHubClient.instance;
                TextView title = holder.titleView;
                // Each text falls back to its English literal when there is no app context or when
                // translate returns null.
                String titleText = "Recharge Processing";
                Context titleContext = WalletHubClient.appContext;
                if (titleContext != null) {
                    String translated = instance.translate(titleContext, "Recharge Processing");
                    if (translated != null) {
                        titleText = translated;
                    }
                }
                title.setText(titleText);
                TextView body = holder.messageView;
                String bodyText = "Wallet verified. Waiting for operator response...";
                Context bodyContext = WalletHubClient.appContext;
                if (bodyContext != null) {
                    String translated = instance.translate(bodyContext, "Wallet verified. Waiting for operator response...");
                    if (translated != null) {
                        bodyText = translated;
                    }
                }
                body.setText(bodyText);
                break;
            }
            case 22: {
                LifecycleObserverState state = (LifecycleObserverState) this.payload;
                LifecycleRegistry tracker = state.tracker;
                // ON_PAUSE is sent only when no resumed count remains. ON_STOP also needs a
                // started count of zero and a pause already sent, so a stop is never sent by this
                // case before a pause.
                if (state.resumedCount == 0) {
                    state.pauseSent = true;
                    tracker.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (state.startedCount == 0 && state.pauseSent) {
                    tracker.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    state.stopSent = true;
                }
                break;
            }
            case 23: {
                ServiceBillHolder holder = (ServiceBillHolder) this.payload;
                int initMarker = ServiceBillDetailActivity.INIT_MARKER;
                WalletHubClient instance = WalletHubClient.instance;
                TextView title = holder.titleView;
                String titleText = "Payment Processing";
                Context titleContext = WalletHubClient.appContext;
                if (titleContext != null) {
                    String translated = instance.translate(titleContext, "Payment Processing");
                    if (translated != null) {
                        titleText = translated;
                    }
                }
                title.setText(titleText);
                TextView body = holder.messageView;
                String bodyText = "Wallet verified. Waiting for provider response...";
                Context bodyContext = WalletHubClient.appContext;
                if (bodyContext != null) {
                    String translated = instance.translate(bodyContext, "Wallet verified. Waiting for provider response...");
                    if (translated != null) {
                        bodyText = translated;
                    }
                }
                body.setText(bodyText);
                break;
            }
            case 24:
                saveJoinedStrings();
                break;
            case 25: {
                SideSheetState sheetState = (SideSheetState) this.payload;
                // The flag is cleared first, because this posted settle is now running and may
                // need to schedule another one below.
                sheetState.settlePosted = false;
                SideSheetBehavior behavior = (SideSheetBehavior) sheetState.behavior;
                // While the drag helper still moves the sheet, the settle is rescheduled for the
                // same target. Otherwise the target is applied only when the state is still 2
                // (settling).
                if (sheetState.dragHelper != null && sheetState.dragHelper.continueSettling(true)) {
                    sheetState.scheduleSettle(sheetState.targetState);
                } else if (behavior.getState() == 2) {
                    behavior.setState(sheetState.targetState);
                }
                break;
            }
            case 26: {
                Dialog dialog = (Dialog) this.payload;
                try {
                    // Any exception thrown by dismiss() is ignored.
                    dialog.dismiss();
                } catch (Throwable ignored) {}
                break;
            }
            case 27: {
                ActivityBinding binding = ((SupportChatActivity) this.payload).binding;
                // If the binding has not been set yet, Kotlin's uninitialized-property exception
                // is thrown.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 130 is View.FOCUS_DOWN, so the chat scrolls to its end.
                binding.scrollView.fullScroll(130);
                break;
            }
            case 28:
                ((TextInputLayout) this.payload).getEditText().requestLayout();
                break;
            default:
                ((DecoratedBarcodeView) this.payload).getStatusView().setVisibility(8);
                break;
        }
    }
}
