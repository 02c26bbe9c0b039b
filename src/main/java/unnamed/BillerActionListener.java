/*
 * Handles taps on a saved biller row, with the action chosen by the kind fixed at construction.
 * Kind 0 toggles the biller's key in the screen's starredIds, writes the whole set to
 * saved_billers_store and redraws. Any other kind sends the home screen an open_service request
 * whose service id comes from serviceIdFor. The activity's starredIds set is shared state that the
 * list sorter also reads.
 */
package unnamed;

import talrotor.recharge.MainActivity;
import talrotor.recharge.SavedBillersActivity;

import android.content.Intent;
import android.view.View;

import java.util.HashSet;
import java.util.Locale;

/**
 * The two actions of a saved biller row: 0 stars or unstars it (kept in
 * saved_billers_store.starred) and redraws the list; 1 "Pay now" opens the service the bill was
 * paid under through the home screen's service routing.
 */
public final class BillerActionListener implements View.OnClickListener {
    public final SavedBillersActivity activity;
    public final BillerEntry entry;
    public final int kind;

    public BillerActionListener(SavedBillersActivity activity, BillerEntry entry, int kind) {
        this.activity = activity;
        this.entry = entry;
        this.kind = kind;
    }

    /** The home screen's service id for a bill's service name or label, e.g. "Electricity Bill". */
    public static String serviceIdFor(String category) {
        // Locale.US keeps the lower-casing independent of the device language; a null category
        // becomes "" and falls through to return "".
        String name = category == null ? "" : category.toLowerCase(Locale.US);
        // The tests run in this order and the first hit wins, e.g. "Piped Gas & Water" gives
        // "water" because water is tested before gas, and "Credit Card Bill" gives "credit_card".
        if (name.contains("electric")) {
            return "electricity";
        }
        if (name.contains("dth")) {
            return "dth";
        }
        if (name.contains("broadband")) {
            return "broadband";
        }
        if (name.contains("water")) {
            return "water";
        }
        if (name.contains("gas") || name.contains("cylinder")) {
            return "cylinder";
        }
        if (name.contains("fastag") || name.contains("fasttag")) {
            return "fastag";
        }
        if (name.contains("credit")) {
            return "credit_card";
        }
        if (name.contains("mobile")) {
            return "mobile_recharge";
        }
        // Unknown names are passed on as their lower-cased, trimmed text, e.g. " Insurance "
        // becomes "insurance".
        return name.trim();
    }

    @Override
    public final void onClick(View view) {
        SavedBillersActivity screen = this.activity;
        if (this.kind == 0) {
            // remove returns false when the key was absent, so this one step toggles: a starred
            // key is dropped and an unstarred one added.
            if (!screen.starredIds.remove(this.entry.key)) {
                screen.starredIds.add(this.entry.key);
            }
            // A fresh HashSet copy is stored, so the preferences never hold the activity's live
            // set.
            screen.getSharedPreferences("saved_billers_store", 0).edit()
                    .putStringSet("starred", new HashSet<>(screen.starredIds)).apply();
            // Redrawing re-sorts with the new stars, so a newly starred biller moves ahead of
            // unstarred ones.
            screen.renderBillers();
            return;
        }
        screen.startActivity(new Intent(screen, MainActivity.class).addFlags(603979776)
                .putExtra("login_gate_action", "open_service")
                .putExtra("login_gate_service_id", serviceIdFor(this.entry.categoryName)));
    }
}
