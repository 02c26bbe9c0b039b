/*
 * Keeps an in-app notification list in shared preferences and can also show each new entry as a
 * system notification with a chime. postNotification builds a dedupe signature and compares it
 * with stamps from the last 30 minutes; only when nothing matches does it prepend the item, save
 * both lists and broadcast a change. Both JSON lists live in the notification_center_prefs file,
 * and postNotification does its load, check and save under lock, so two concurrent posts cannot
 * both pass the duplicate check. loadItems, saveItems and markAllRead let screens read the list
 * and clear unread state.
 */
package unnamed;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import talrotor.recharge.NotificationActivity;
import talrotor.recharge.R;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.text.StringsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.Result.Failure;

public final class NotificationCenter {
    public static final NotificationCenter INSTANCE = new NotificationCenter();
    /**
     * LOCK is the same object as lock, so synchronizing on either one excludes the other.
     */
    public static final Object lock = new Object();
    public static final Object LOCK = lock;
    public static final RegexCompiler WHITESPACE = new RegexCompiler("\\s+");
    /**
     * Group 1 captures a number after a currency prefix, with optional comma grouping and up to
     * two decimals. Group 2 captures a bare number only when it has exactly two decimals, so plain
     * counts such as 3 are not taken as amounts.
     */
    public static final RegexCompiler AMOUNT_PATTERN = new RegexCompiler("(?i)(?:rs\\.?|inr|\\u20b9)\\s*([0-9][0-9,]*(?:\\.[0-9]{1,2})?)|\\b([0-9][0-9,]*\\.[0-9]{2})\\b");
    /**
     * Neither word pattern is case-insensitive; they only run on text that normalize has already
     * lowercased.
     */
    public static final RegexCompiler CREDIT_PATTERN = new RegexCompiler("\\b(credited|credit|received|refund|cashback|approved|added)\\b");
    public static final RegexCompiler DEBIT_PATTERN = new RegexCompiler("\\b(debited|debit|deducted|spent|paid|sent|purchase|withdraw|withdrawn)\\b");

    /**
     * Returns with no effect when title and message are both blank, or when the signature matches
     * a recent stamp; in that case there is no item, broadcast, system notification or chime.
     * Otherwise the item is stored, with defaults for blank fields, and the change is broadcast.
     * Then either a system notification (with chime) is posted or, when showSystem is false, the
     * chime alone plays.
     */
    public static void postNotification(Context context, String title, String message, String type, boolean showSystem, boolean playChime, String dedupeHint) {
        context.getClass();
        if (StringsKt.isBlank(title) && StringsKt.isBlank(message)) {
            return;
        }
        synchronized (lock) {
            long currentTimeMillis = System.currentTimeMillis();
            // The key is built from the raw arguments, before blank title, message or type are
            // replaced by defaults below.
            Signature2 buildNotificationKey = NotificationCenter.buildNotificationKey(title, message, type, dedupeHint);
            // loadDedupeStamps already drops stamps older than 30 minutes, so this list is the
            // recent window only.
            List<DedupeStamp> loadDedupeStamps = NotificationCenter.loadDedupeStamps(context, currentTimeMillis);
            if (NotificationCenter.isDuplicate(loadDedupeStamps, buildNotificationKey, currentTimeMillis)) {
                return;
            }
            List<NotificationItem> loadItems = NotificationCenter.loadItems(context);
            List arrayList = new ArrayList(loadItems);
            String uuid = UUID.randomUUID().toString();
            uuid.getClass();
            // New items go to index 0, so the list is newest first; blank title, message and type
            // fall back to fixed defaults, and read starts as false.
            arrayList.add(0, new NotificationItem(uuid, StringsKt.isBlank(title) ? "Sample Wallet" : title, StringsKt.isBlank(message) ? "-" : message, StringsKt.isBlank(type) ? "General" : type, currentTimeMillis, false));
            // Keep only the newest 120 items.
            if (arrayList.size() > 120) {
                arrayList = CollectionUtils2.take(120, arrayList);
            }
            NotificationCenter.saveItems(context, arrayList);
            // The new stamp is placed first so that saveDedupeStamps, which keeps the first 120,
            // drops the oldest stamps.
            NotificationCenter.saveDedupeStamps(context, CollectionUtils2.plus(CollectionsKt.listOf(new DedupeStamp(currentTimeMillis, buildNotificationKey)), loadDedupeStamps));
        }
        // The broadcast is sent outside the lock; receivers that reload the list see the new item,
        // because apply updates the in-memory preferences before it returns.
        notifyChanged(context);
        if (showSystem) {
            if (StringsKt.isBlank(title)) {
                title = "Sample Wallet";
            }
            // The message fallback here differs from the one stored in the list.
            if (StringsKt.isBlank(message)) {
                message = "New update received";
            }
            WalletHubClient hub = WalletHubClient.instance;
            Object notificationService = context.getSystemService("notification");
            notificationService.getClass();
            NotificationManager notificationManager = (NotificationManager) notificationService;
            boolean foregroundProcess = false;
            Object result;
            // The foreground check looks for this package's process, among the running processes,
            // with importance 100. Any exception from the lookup is caught and treated as
            // background.
            try {
                Object activityService = context.getSystemService("activity");
                activityService.getClass();
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) activityService).getRunningAppProcesses();
                if (runningAppProcesses != null && !runningAppProcesses.isEmpty()) {
                    Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        ActivityManager.RunningAppProcessInfo next = it.next();
                        // Importance 100 means this app is in the foreground.
                        if (Intrinsics.areEqual(next.processName, context.getPackageName()) && next.importance == 100) {
                            foregroundProcess = true;
                            break;
                        }
                    }
                }
                result = Boolean.valueOf(foregroundProcess);
            } catch (Throwable th) {
                result = new Failure(th);
            }
            boolean isForeground = (result instanceof Failure) ? false : ((Boolean) result).booleanValue();
            // Notification channels exist only from API 26, so older releases skip this block; the
            // channel carries the chime sound resource and a translated name and description.
            if (Build.VERSION.SDK_INT >= 26) {
                ChannelSetup.begin();
                NotificationChannel channel = ChannelFactory.create(hub.translate(context, "Sample Alerts"));
                ChannelFactory.configure(channel);
                channel.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.payment_success), new AudioAttributes.Builder().setUsage(5).setContentType(4).build());
                channel.setDescription(hub.translate(context, "Payment chime for debit/credit alerts and app updates"));
                notificationManager.createNotificationChannel(channel);
            }
            // From API 33, posting needs the POST_NOTIFICATIONS runtime permission. Without it
            // nothing is posted and, in this branch, no chime plays either.
            if (Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                Intent intent = new Intent(context, NotificationActivity.class);
                intent.setFlags(335544320);
                PendingIntent activity = PendingIntent.getActivity(context, 5010, intent, 201326592);
                NotificationBuilder builder = new NotificationBuilder(context, "ak_alerts_channel_v3");
                builder.notification.icon = R.drawable.ic_notification;
                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.recharge_logo));
                // Title, text and big text are translated only when the shared appContext is set;
                // otherwise the untranslated strings are used, each passed through limitText.
                Context context2 = WalletHubClient.appContext;
                String translate = context2 != null ? hub.translate(context2, title) : null;
                if (translate != null) {
                    title = translate;
                }
                builder.contentTitle = NotificationBuilder.limitText(title);
                Context context3 = WalletHubClient.appContext;
                String translate2 = context3 != null ? hub.translate(context3, message) : null;
                builder.contentText = NotificationBuilder.limitText(translate2 != null ? translate2 : message);
                NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                Context context4 = WalletHubClient.appContext;
                String translate3 = context4 != null ? hub.translate(context4, message) : null;
                if (translate3 != null) {
                    message = translate3;
                }
                style.bigText(NotificationBuilder.limitText(message));
                builder.setStyle(style);
                builder.priority = 1;
                builder.notification.defaults = -1;
                builder.notification.flags |= 1;
                builder.color = context.getColor(R.color.app_brand);
                builder.visibility = 2;
                builder.setAutoCancel(true);
                builder.contentIntent = activity;
                // When the app is in the foreground the notification is posted silent; the
                // separate chime below still plays if requested.
                if (isForeground) {
                    builder.silent = true;
                }
                Notification notification = builder.build();
                notification.getClass();
                // The id is the current time modulo Integer.MAX_VALUE, which always fits in an int
                // and differs between posts made in different milliseconds.
                new NotificationSender(context).postNotification((int) (System.currentTimeMillis() % 2147483647L), notification);
                if (playChime) {
                    WalletHubClient.chimePlayer.playChime(context);
                }
            }
        } else if (playChime) {
            WalletHubClient.chimePlayer.playChime(context);
        }
    }

    /**
     * Convenience form with no dedupe hint. The chime plays unless bit 32 of flags is set: flags 0
     * gives a chime, and flags 32 suppresses it.
     */
    public static void postNotificationDefault(Context context, String title, String message, String type, boolean showSystem, int flags) {
        postNotification(context, title, message, type, showSystem, (flags & 32) == 0, null);
    }

    /**
     * Builds the four-part dedupe signature: the normalized message; the normalized title joined
     * to it with '|' when the message is non-blank; the trimmed, lowercased hint, or null when
     * blank; and, only for types wallet or transaction, a semantic key made of credit/debit
     * letters plus amounts. For example, title 'Paid', message 'Rs 250.00 sent' and type 'Wallet'
     * give the exact string 'paid|rs 250.00 sent' and a semantic key of 'D|' followed by the
     * amounts taken from 'rs 250.00'.
     */
    public static Signature2 buildNotificationKey(String str, String str2, String str3, String str4) {
        String normalize = normalize(str2);
        String normalize2 = normalize(str);
        if (!StringsKt.isBlank(normalize)) {
            normalize2 = CodeHelpers.concatStrings(normalize2, "|", normalize);
        }
        if (str4 != null) {
            String obj = StringsKt.trim(str4).toString();
            Locale locale = Locale.US;
            String lowerCaseWith = CodeHelpers.toLowerCaseWith(locale, obj, locale);
            if (StringsKt.isBlank(lowerCaseWith)) {
                lowerCaseWith = null;
            }
            str4 = lowerCaseWith;
        }
        String obj2 = StringsKt.trim(str3).toString();
        Locale locale = Locale.US;
        String lowerCaseWith = CodeHelpers.toLowerCaseWith(locale, obj2, locale);
        String str5 = null;
        // The comparison uses the trimmed, lowercased type, so ' Transaction ' also qualifies.
        if (lowerCaseWith.equals("wallet") || lowerCaseWith.equals("transaction")) {
            String normalize3 = normalize(str + " " + str2);
            if (!StringsKt.isBlank(normalize3)) {
                StringBuilder sb = new StringBuilder();
                CREDIT_PATTERN.getClass();
                // Text with both a credit and a debit word yields 'CD'; with neither, sb2 is empty
                // and no semantic key is made.
                if (CREDIT_PATTERN.pattern.matcher(normalize3).find()) {
                    sb.append('C');
                }
                DEBIT_PATTERN.getClass();
                if (DEBIT_PATTERN.pattern.matcher(normalize3).find()) {
                    sb.append('D');
                }
                String sb2 = sb.toString();
                if (sb2.length() != 0) {
                    // Collect the distinct amounts found in the text, sorted.
                    Sequence matches = RegexCompiler.findAll(AMOUNT_PATTERN, normalize3);
                    Sequence amounts = SequencesKt.map(matches, new ActionHandler(14));
                    Sequence filtered = SequencesKt.filter(amounts, new ActionHandler(15));
                    TreeSet treeSet = new TreeSet();
                    Iterator iterator = filtered.iterator();
                    while (iterator.hasNext()) {
                        treeSet.add(iterator.next());
                    }
                    // If no amount survives the filter, the semantic key stays null, so kind words
                    // alone never cause a semantic match.
                    if (!treeSet.isEmpty()) {
                        // The TreeSet removes repeated amounts and sorts them, so the same amounts
                        // in any order give the same key.
                        str5 = CodeHelpers.concatStrings(sb2, "|", CollectionUtils2.joinToString(treeSet, ",", null, 62));
                    }
                }
            }
        }
        return new Signature2(normalize, normalize2, str4, str5);
    }

    /**
     * Returns true at the first stamp between 0 and 30 minutes old that matches by any rule. The
     * rules are: the same non-blank message or the same non-blank exact string within 3 minutes;
     * the same hint within 30 minutes; or a semantic match within 2.5 minutes. Stamps dated in the
     * future (negative age) are never compared.
     */
    public static boolean isDuplicate(List stamps, Signature2 signature, long nowMs) {
        String message = signature.message;
        Iterator it = stamps.iterator();
        while (true) {
            if (!it.hasNext()) {
                return false;
            }
            DedupeStamp dedupeStamp = (DedupeStamp) it.next();
            long otherTime = dedupeStamp.timestamp;
            Signature2 stored = dedupeStamp.signature;
            long age = nowMs - otherTime;
            // Only stamps from the last 30 minutes are compared.
            if (age >= 0 && age <= 1800000) {
                String exact = signature.exact;
                boolean sameMessage = !StringsKt.isBlank(message) && stored.message.equals(message) && age < 180000;
                boolean sameExact = !StringsKt.isBlank(exact) && stored.exact.equals(exact) && age < 180000;
                String key = signature.key;
                // A hint match allows the full window, so posts sharing a dedupeHint are
                // suppressed for 30 minutes even when their text differs.
                boolean sameKey = key != null && Intrinsics.areEqual(stored.key, key) && age < 1800000;
                String semantic = signature.semantic;
                boolean sameSemantic = false;
                if (semantic != null) {
                    String storedSemantic = stored.semantic;
                    // Semantic keys match when their amount lists (the text after the first '|')
                    // are equal and their kind letters share at least one letter. Example: stored
                    // 'CD|500.00' and new 'D|500.00' match, while 'C|500.00' and 'D|500.00' do
                    // not; the split limit of 2 keeps the amount list whole.
                    if (storedSemantic != null && age < 150000) {
                        List storedParts = StringsKt.split(storedSemantic, new String[]{"|"}, false, 2);
                        List newParts = StringsKt.split(semantic, new String[]{"|"}, false, 2);
                        if (storedParts.size() >= 2 && newParts.size() >= 2 && Intrinsics.areEqual(storedParts.get(1), newParts.get(1))) {
                            CharSequence storedKinds = (CharSequence) storedParts.get(0);
                            for (int i = 0; i < storedKinds.length(); i++) {
                                if (StringsKt.contains((CharSequence) newParts.get(0), storedKinds.charAt(i), false)) {
                                    sameSemantic = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                if (sameMessage || sameExact || sameKey || sameSemantic) {
                    break;
                }
            }
        }
        return true;
    }

    /**
     * Returns an empty list when the key is missing, blank or not a JSON array. Otherwise it
     * rebuilds each object entry and skips non-object entries, filling in a fresh UUID for a blank
     * id, 'General' for a blank type and the current time for a missing timestamp. The items are
     * returned sorted.
     */
    public static List loadItems(Context context) {
        context.getClass();
        String string = context.getSharedPreferences("notification_center_prefs", 0).getString("items_json", null);
        if (string == null) {
            string = "";
        }
        if (StringsKt.isBlank(string)) {
            return EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        Object parsed;
        try {
            parsed = new JSONArray(string);
        } catch (Throwable th) {
            parsed = new Failure(th);
        }
        JSONArray jsonArray = (JSONArray) (parsed instanceof Failure ? null : parsed);
        if (jsonArray == null) {
            return EmptyList.INSTANCE;
        }
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject item = jsonArray.optJSONObject(i);
            if (item != null) {
                String optString = item.optString("id");
                if (StringsKt.isBlank(optString)) {
                    optString = UUID.randomUUID().toString();
                }
                arrayList.add(new NotificationItem(optString, JsonReadUtils.optStringChecked(optString, "title", item), item.optString("message"), StringsKt.isBlank(item.optString("type")) ? "General" : item.optString("type"), item.optLong("timestamp", System.currentTimeMillis()), item.optBoolean("read", false)));
            }
        }
        return CollectionsKt.sortedWith(arrayList, new SortKeyComparator(19));
    }

    /**
     * Reads stamps back as the inverse of saveDedupeStamps: the empty strings stored for a null
     * key or semantic become null again. Entries without a positive t, or older than 30 minutes
     * relative to nowMs, are dropped, and malformed JSON yields an empty list.
     */
    public static List loadDedupeStamps(Context context, long nowMs) {
        String string = context.getSharedPreferences("notification_center_prefs", 0).getString("dedupe_stamps_json", null);
        if (string == null) {
            string = "";
        }
        if (StringsKt.isBlank(string)) {
            return EmptyList.INSTANCE;
        }
        Object parsed;
        try {
            parsed = new JSONArray(string);
        } catch (Throwable th) {
            parsed = new Failure(th);
        }
        JSONArray jsonArray = (JSONArray) (parsed instanceof Failure ? null : parsed);
        if (jsonArray == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject item = jsonArray.optJSONObject(i);
            if (item != null) {
                long optLong = item.optLong("t", 0L);
                if (optLong > 0 && nowMs - optLong <= 1800000) {
                    String message = item.optString("message");
                    arrayList.add(new DedupeStamp(optLong, new Signature2(message, JsonReadUtils.optStringChecked(message, "exact", item), StringsKt.isBlank(item.optString("key")) ? null : item.optString("key"), StringsKt.isBlank(item.optString("semantic")) ? null : item.optString("semantic"))));
                }
            }
        }
        return arrayList;
    }

    /**
     * Rewrites every item with read set to true and all other fields kept, then saves and
     * broadcasts.
     */
    public static void markAllRead(Context context) {
        List<NotificationItem> loadItems = loadItems(context);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(loadItems, 10));
        for (NotificationItem notificationItem : loadItems) {
            arrayList.add(new NotificationItem(notificationItem.id, notificationItem.title, notificationItem.message, notificationItem.type, notificationItem.timestamp, true));
        }
        saveItems(context, arrayList);
        notifyChanged(context);
    }

    /**
     * Trims, lowercases with Locale.US so the result does not depend on the device locale, and
     * collapses each whitespace run to one space; for example, '  Rs.\n500  PAID ' becomes 'rs.
     * 500 paid'.
     */
    public static String normalize(String str) {
        String obj = StringsKt.trim(str).toString();
        Locale locale = Locale.US;
        return WHITESPACE.replace(CodeHelpers.toLowerCaseWith(locale, obj, locale), " ");
    }

    /**
     * setPackage limits delivery of the change broadcast to receivers in this app's own package.
     */
    public static void notifyChanged(Context context) {
        Intent intent = new Intent("talrotor.recharge.NOTIFICATIONS_CHANGED");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Writes the items in comparator order as a JSON array under items_json; apply commits in
     * memory at once and persists to disk asynchronously. Any JSON exception is rethrown
     * unchecked.
     */
    public static void saveItems(Context context, List list) {
        try {
            List sorted = CollectionsKt.sortedWith(list, new SortKeyComparator(20));
            JSONArray jsonArray = new JSONArray();
            Iterator it = sorted.iterator();
            while (it.hasNext()) {
                NotificationItem notificationItem = (NotificationItem) it.next();
                JSONObject item = new JSONObject();
                item.put("id", notificationItem.id);
                item.put("title", notificationItem.title);
                item.put("message", notificationItem.message);
                item.put("type", notificationItem.type);
                item.put("timestamp", notificationItem.timestamp);
                item.put("read", notificationItem.read);
                jsonArray.put(item);
            }
            context.getSharedPreferences("notification_center_prefs", 0).edit().putString("items_json", jsonArray.toString()).apply();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Keeps only the first 120 stamps, which postNotification orders newest first. A null key or
     * semantic is written as an empty string, which loadDedupeStamps turns back into null.
     */
    public static void saveDedupeStamps(Context context, ArrayList stamps) {
        try {
            List newest = CollectionUtils2.take(120, stamps);
            JSONArray jsonArray = new JSONArray();
            Iterator it = newest.iterator();
            while (it.hasNext()) {
                DedupeStamp dedupeStamp = (DedupeStamp) it.next();
                long otherTime = dedupeStamp.timestamp;
                Signature2 signature = dedupeStamp.signature;
                JSONObject item = new JSONObject();
                item.put("t", otherTime);
                item.put("message", signature.message);
                item.put("exact", signature.exact);
                String str = signature.key;
                if (str == null) {
                    str = "";
                }
                item.put("key", str);
                String str2 = signature.semantic;
                item.put("semantic", str2 != null ? str2 : "");
                jsonArray.put(item);
            }
            context.getSharedPreferences("notification_center_prefs", 0).edit().putString("dedupe_stamps_json", jsonArray.toString()).apply();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
