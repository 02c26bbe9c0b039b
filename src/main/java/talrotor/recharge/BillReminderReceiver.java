/*
 * Turns a reminder broadcast into a bill-due notification. It reads a title and an optional amount
 * from the intent extras and creates the "bill_reminders" channel on first use. It then builds a
 * translated message that opens MainActivity when tapped, and posts it only if notifications are
 * allowed.
 */
package talrotor.recharge;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat.BigTextStyle;
import unnamed.ChannelHelper;
import unnamed.NotificationBuilder;
import unnamed.NotificationSender;
import androidx.core.content.ContextCompat;
import unnamed.StringUtils;
import unnamed.WalletHubClient;
import kotlin.text.StringsKt;

public final class BillReminderReceiver extends BroadcastReceiver {
	@Override
	public final void onReceive(Context context, Intent intent) {
		WalletHubClient walletHubClient = WalletHubClient.INSTANCE;
		String stringExtra = intent.getStringExtra("reminder_title");
		// A missing extra becomes an empty string, and a blank title then falls back to "Bill
		// payment".
		String text = stringExtra == null ? "" : stringExtra;
		if (StringsKt.isBlank(text)) {
			text = "Bill payment";
		}
		String stringExtra2 = intent.getStringExtra("reminder_amount");
		String text2 = stringExtra2 != null ? stringExtra2 : "";
		if (Build.VERSION.SDK_INT >= 26) {
			NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
			// The channel is created only when missing, so later broadcasts do not reset any
			// changes the user has made to it.
			if (notificationManager != null && ChannelHelper.getChannel(notificationManager) == null) {
				ChannelHelper.prepare();
				NotificationChannel notificationChannel = ChannelHelper.buildChannel();
				ChannelHelper.configure(notificationChannel);
				notificationManager.createNotificationChannel(notificationChannel);
			}
		}
		StringBuilder sb = new StringBuilder();
		sb.append(text);
		// With title "Electricity" and amount "500" the text is "Electricity - Rs 500 is due in 2
		// days. Tap to pay now."; a blank amount drops the " - Rs 500" part.
		if (!StringsKt.isBlank(text2)) {
			sb.append(" - Rs ");
			sb.append(text2);
		}
		sb.append(" is due in 2 days. Tap to pay now.");
		String string2 = sb.toString();
		Intent intent2 = new Intent(context, MainActivity.class);
		// 335544320 is FLAG_ACTIVITY_NEW_TASK plus FLAG_ACTIVITY_CLEAR_TOP, which a receiver needs
		// because it has no task of its own.
		intent2.setFlags(335544320);
		NotificationBuilder notificationBuilder = new NotificationBuilder(context, "bill_reminders");
		notificationBuilder.notification.icon = R.drawable.notification_interstitial_icon;
		WalletHubClient walletHubClient2 = WalletHubClient.INSTANCE;
		Context context2 = WalletHubClient.appContext;
		String strTranslate = "Bill reminder";
		if (context2 != null) {
			String strTranslate2 = walletHubClient2.translate(context2, "Bill reminder");
			if (strTranslate2 != null) {
				strTranslate = strTranslate2;
			}
		}
		notificationBuilder.contentTitle = NotificationBuilder.limitText(strTranslate);
		WalletHubClient walletHubClient3 = WalletHubClient.INSTANCE;
		Context context3 = WalletHubClient.appContext;
		String strTranslate3 = string2;
		if (context3 != null) {
			String strTranslate4 = walletHubClient3.translate(context3, string2);
			if (strTranslate4 != null) {
				strTranslate3 = strTranslate4;
			}
		}
		notificationBuilder.contentText = NotificationBuilder.limitText(strTranslate3);
		BigTextStyle bigTextStyle = new BigTextStyle();
		WalletHubClient walletHubClient4 = WalletHubClient.INSTANCE;
		Context context4 = WalletHubClient.appContext;
		if (context4 != null) {
			String strTranslate5 = walletHubClient4.translate(context4, string2);
			if (strTranslate5 != null) {
				string2 = strTranslate5;
			}
		}
		bigTextStyle.bigText(NotificationBuilder.limitText(string2));
		notificationBuilder.setStyle(bigTextStyle);
		notificationBuilder.setAutoCancel(true);
		// 1 is PRIORITY_HIGH, which pre-channel Android versions use to rank the notification.
		notificationBuilder.priority = 1;
		// 201326592 combines FLAG_UPDATE_CURRENT and FLAG_IMMUTABLE; an explicit mutability flag
		// is required from API 31.
		notificationBuilder.contentIntent = PendingIntent.getActivity(context, 0, intent2, 201326592);
		Notification notification = notificationBuilder.build();
		// On API 33 and later the notification is posted only when POST_NOTIFICATIONS is granted
		// (0); otherwise the reminder is dropped silently.
		if (Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
			try {
				// The ID comes from the current time cast to int, so reminders in different
				// milliseconds get separate notifications instead of replacing each other; posting
				// errors are ignored.
				new NotificationSender(context).postNotification((int) System.currentTimeMillis(), notification);
			} catch (Throwable th) {
			}
		}
	}
}
