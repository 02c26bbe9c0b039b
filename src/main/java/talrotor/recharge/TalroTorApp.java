/*
 * Sets up process-wide state at app start. It stores the application context that
 * WalletHubClient's translate calls depend on, applies the saved language on older Android
 * versions, wraps the default crash handler, and preloads the notification sound once. It also
 * registers a lifecycle tracker. postToContentView posts a TaskRunnable to the content view of
 * every activity except the listed history, receipt, main, profile and KYC screens.
 */
package talrotor.recharge;

import talrotor.recharge.profile.KycActivity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import unnamed.AppLocaleList;
import unnamed.BackendSetting;
import unnamed.CrashHandler;
import unnamed.LanguageRegistry;
import unnamed.LifecycleTracker;
import unnamed.LocaleApplier;
import unnamed.SoundLoadListener;
import unnamed.TaskRunnable;
import unnamed.WalletHubClient;

public final class TalroTorApp extends Application {
	@Override
	public final void onCreate() {
		super.onCreate();
		BackendSetting.install();
		// Set before any activity is created, so the translate fallbacks elsewhere find a context.
		WalletHubClient.appContext = getApplicationContext();
		List supportedLanguages = LanguageRegistry.supportedLanguages;
		// Newer Android versions apply the per-app language themselves
		if (Build.VERSION.SDK_INT < 33) {
			String tag = LanguageRegistry.loadLanguageTag(this);
			// A missing saved tag becomes an empty list of language tags.
			AppLocaleList locales = AppLocaleList.forLanguageTags(tag == null ? "" : tag);
			LocaleApplier.apply(locales);
		}
		Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		// The previous default handler is passed to CrashHandler rather than dropped.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(defaultHandler, this));
		try {
			if (WalletHubClient.soundPool == null) {
				Context applicationContext = getApplicationContext();
				// Usage 13 and content type 4 are sonification values, for short interface sounds,
				// and at most two can play at once.
				AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(13).setContentType(4).build();
				SoundPool pool = new SoundPool.Builder().setMaxStreams(2).setAudioAttributes(audioAttributes).build();
				pool.setOnLoadCompleteListener(new SoundLoadListener());
				// The sound ID is stored before the pool is published, and the null check above
				// keeps the pool from being built again.
				WalletHubClient.soundId = pool.load(applicationContext, R.raw.notification_sound, 1);
				WalletHubClient.soundPool = pool;
			}
		} catch (Throwable th) {
		}
		registerActivityLifecycleCallbacks(new LifecycleTracker(this));
	}

	public static final void postToContentView(TalroTorApp talrotorApp, Activity activity) {
		if (!(activity instanceof AllHistoryActivity) && !(activity instanceof PaymentReceiptActivity) && !(activity instanceof MobileRechargeReceiptActivity) && !(activity instanceof ServiceReceiptActivity) && !(activity instanceof MainActivity) && !(activity instanceof ProfileActivity) && !(activity instanceof KycActivity)) {
			View contentView = (ViewGroup) activity.findViewById(android.R.id.content);
			if (contentView != null) {
				contentView.post(new TaskRunnable(0, contentView));
			}
		}
	}

	public static final int ZERO_VALUE = 0;

	public static final int INIT_MARKER = 0;
}
