/*
 * Runs as a Runnable on a background thread: it queries the contacts provider, cuts each number to
 * ten digits and posts the result back with runOnUiThread. The only screen state it writes is
 * contacts, and that is set on the UI thread.
 */
package unnamed;

import talrotor.recharge.MobileRechargeActivity;

import android.database.Cursor;
import android.provider.ContactsContract;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Reads the device contacts for the mobile recharge screen off the main thread: every phone number
 * whose last ten digits make an Indian mobile number (starting 6 to 9), once per number, sorted by
 * name. The list is then handed to the screen on its thread, which keeps it and shows it filtered
 * by what is typed in the number field. A failed read shows a message instead.
 */
public final class ContactsLoader implements Runnable {
    public final MobileRechargeActivity activity;
    public final int kind;

    public ContactsLoader(MobileRechargeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MobileRechargeActivity screen = this.activity;
        List<RechargeItem> contacts = new ArrayList<>();
        try {
            // Holds the numbers already added. The first contact holding a number wins: "+91 98765
            // 43210" and "098765-43210" both reduce to 9876543210, so only the first is listed.
            Set<String> seen = new LinkedHashSet<>();
            Cursor cursor = screen.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null);
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        String name = cursor.getString(0);
                        String raw = cursor.getString(1);
                        StringBuilder digits = new StringBuilder();
                        // A null number leaves digits empty, so the length check below drops the
                        // row.
                        for (int i = 0; raw != null && i < raw.length(); i++) {
                            if (Character.isDigit(raw.charAt(i))) {
                                digits.append(raw.charAt(i));
                            }
                        }
                        if (digits.length() < 10) {
                            continue;
                        }
                        // Taking the last ten digits drops any country code or leading zero; for
                        // example, "919876543210" gives "9876543210".
                        String number = digits.substring(digits.length() - 10);
                        // The first-digit test runs before seen.add, so a rejected number is never
                        // recorded.
                        if (number.charAt(0) < '6' || !seen.add(number)) {
                            continue;
                        }
                        contacts.add(new RechargeItem(name == null || name.trim().isEmpty() ? number : name.trim(), number));
                    }
                } finally {
                    cursor.close();
                }
            }
            // Names are lowercased with Locale.ROOT so the order does not change with the device
            // language.
            Collections.sort(contacts, (a, b) -> a.displayName.toLowerCase(Locale.ROOT).compareTo(b.displayName.toLowerCase(Locale.ROOT)));
        } catch (RuntimeException e) {
            screen.runOnUiThread(() -> screen.showContacts("Unable to load contacts", kotlin.collections.EmptyList.INSTANCE));
            return;
        }
        screen.runOnUiThread(() -> {
            // The read can finish after the screen has closed; the list is then dropped rather
            // than written into a finished activity.
            if (screen.isFinishing() || screen.isDestroyed()) {
                return;
            }
            screen.contacts = contacts;
            try {
                screen.filterContacts(screen.query);
            } catch (IOException e) {
                // If filtering throws IOException, the full unfiltered list is shown with a
                // message instead.
                screen.showContacts("No mobile contacts found", contacts);
            }
        });
    }
}
