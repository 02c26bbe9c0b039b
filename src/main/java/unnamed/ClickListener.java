/*
 * One listener object serves one button. The constructor used decides which activity field is set,
 * and onClick dispatches on that plus kind. History clicks lead to three static helpers. The
 * filter dialog changes statusFilter or filterCriteria and then reruns applyFilters. The export
 * stores CSV text on the activity before starting its file launcher. The monthly analysis totals
 * allTransactions for the current month and passes the figures to HistoryAnalyticsActivity as
 * intent extras.
 */
package unnamed;

import talrotor.recharge.AllHistoryActivity;
import talrotor.recharge.HistoryAnalyticsActivity;
import talrotor.recharge.PayAnyoneActivity;
import talrotor.recharge.WalletActivity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

/**
 * Header and toolbar buttons of the wallet and history screens.
 * <ul>
 * <li>(WalletActivity, kind): 0 refreshes the wallet, 1 goes back, 2 opens the add-money sheet,
 * 3 opens Pay Anyone.</li>
 * <li>(AllHistoryActivity, kind): 0 opens the filter and export choices, 1 asks for a date range,
 * 2 opens the monthly analysis of the current month, 4 goes back.</li>
 * </ul>
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * Exactly one of the two activity fields is non-null, depending on which constructor built the
     * listener.
     */
    public final WalletActivity walletActivity;
    public final AllHistoryActivity historyActivity;
    public final int kind;

    public ClickListener(WalletActivity walletActivity, int kind) {
        this.walletActivity = walletActivity;
        this.historyActivity = null;
        this.kind = kind;
    }

    public ClickListener(AllHistoryActivity historyActivity, int kind) {
        this.walletActivity = null;
        this.historyActivity = historyActivity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // A null walletActivity means the history constructor was used, so historyActivity is set.
        if (this.walletActivity != null) {
            onWalletClick(this.walletActivity);
        } else {
            onHistoryClick(this.historyActivity);
        }
    }

    private void onWalletClick(WalletActivity activity) {
        switch (this.kind) {
            case 0:
                activity.refreshWallet();
                return;
            case 1:
                activity.finish();
                return;
            case 2:
                activity.showTopUp(null);
                return;
            // Every kind other than 0 to 2 opens Pay Anyone, including 3.
            default:
                activity.startActivity(new Intent(activity, PayAnyoneActivity.class));
                return;
        }
    }

    private void onHistoryClick(AllHistoryActivity activity) {
        switch (this.kind) {
            case 0:
                showFilterChoices(activity);
                return;
            case 1: {
                // The range starts with the "from" day; its callback then asks for the "to" day.
                long from = activity.filterCriteria.fromTime != null
                        ? activity.filterCriteria.fromTime : System.currentTimeMillis();
                // The picker opens on the current "from" time of the filter, or on now when none
                // is set. DatePickedCallback kind 0 handles the chosen day.
                activity.showDatePicker("From date", from, null, new DatePickedCallback(activity, 0));
                return;
            }
            case 2:
                openMonthlyAnalysis(activity);
                return;
            // Every kind other than 0 to 2 closes the screen.
            default:
                activity.finish();
                return;
        }
    }

    /**
     * Status and direction filters, clearing every filter, and the CSV export of the rows shown.
     */
    private static void showFilterChoices(AllHistoryActivity activity) {
        // The order of the labels is the order of the "which" indexes in the switch below, so
        // reordering one means reordering the other.
        String[] labels = new String[]{"All statuses", "Successful", "Processing", "Failed",
                "Money in", "Money out", "Clear filters", "Export statement (CSV)"};
        String[] shown = new String[labels.length];
        for (int i = 0; i < labels.length; i++) {
            // Only the shown texts are translated; the choice is still read by position.
            shown[i] = WalletHubClient.translateText(labels[i]);
        }
        new AlertDialog.Builder(activity)
                .setTitle(WalletHubClient.translateText("Filters"))
                .setItems(shown, (dialog, which) -> {
                    switch (which) {
                        case 0:
                            activity.statusFilter = null;
                            break;
                        case 1:
                            activity.statusFilter = "SUCCESS";
                            break;
                        case 2:
                            activity.statusFilter = "PROCESSING";
                            break;
                        case 3:
                            activity.statusFilter = "FAILED";
                            break;
                        case 4:
                            // Direction modes 1 (in) and 2 (out) leave the status filter as it is,
                            // and the reverse holds for the status choices.
                            activity.filterCriteria.directionMode = 1;
                            break;
                        case 5:
                            activity.filterCriteria.directionMode = 2;
                            break;
                        case 6:
                            activity.statusFilter = null;
                            // A fresh FilterCriteria drops the date range and the direction
                            // together.
                            activity.filterCriteria = new FilterCriteria();
                            break;
                        default:
                            // Export changes no filter, so it returns before applyFilters.
                            exportStatement(activity);
                            return;
                    }
                    // Every choice that changed a filter reruns the filtering so the list reflects
                    // it.
                    activity.applyFilters();
                })
                .show();
    }

    /**
     * Builds statement.csv from the rows on screen (after filters and search) and asks where to
     * save it; ActivityListener writes it to the chosen document.
     */
    private static void exportStatement(AllHistoryActivity activity) {
        // These are the rows left after filters and search, not allTransactions.
        List rows = activity.filteredTransactions;
        // With nothing to export, a toast is shown and the file picker is never opened.
        if (rows.isEmpty()) {
            activity.showToast("No transactions to export");
            return;
        }
        // The six header columns follow the order of the appends in the loop.
        StringBuilder csv = new StringBuilder("Date,Title,Category,Status,Amount (INR),Transaction ID\n");
        for (Object element : rows) {
            UiHistoryItem item = (UiHistoryItem) element;
            // The sign is written separately from the magnitude; for example, -150000 paise gives
            // "-" followed by formatRupees(150000).
            String amount = (item.signedAmountPaise < 0L ? "-" : "") + AllHistoryActivity.formatRupees(Math.abs(item.signedAmountPaise));
            // Every field goes through csvEscape, including the amount, and each row ends with
            // "\n".
            csv.append(AllHistoryActivity.csvEscape(item.dateText)).append(',')
                    .append(AllHistoryActivity.csvEscape(item.title)).append(',')
                    .append(AllHistoryActivity.csvEscape(item.category)).append(',')
                    .append(AllHistoryActivity.csvEscape(item.statusText)).append(',')
                    .append(AllHistoryActivity.csvEscape(amount)).append(',')
                    .append(AllHistoryActivity.csvEscape(item.txnId)).append('\n');
        }
        // The text is kept on the activity because the launcher answers later, and
        // ActivityListener writes this stored text to the chosen document.
        activity.exportText = csv.toString();
        activity.exportLauncher.launch(activity.exportFileName);
    }

    /**
     * The figures of HistoryAnalyticsActivity for the current calendar month, from all loaded rows
     * (search and filters do not apply). Money in and out count finished rows only, as the month
     * totals on the history screen do; the breakdown groups finished outgoing payments.
     */
    private static void openMonthlyAnalysis(AllHistoryActivity activity) {
        // Starts from now in local time, moved to midnight on day 1 of this month.
        Calendar monthStart = Calendar.getInstance();
        monthStart.set(Calendar.DAY_OF_MONTH, 1);
        monthStart.set(Calendar.HOUR_OF_DAY, 0);
        monthStart.set(Calendar.MINUTE, 0);
        monthStart.set(Calendar.SECOND, 0);
        monthStart.set(Calendar.MILLISECOND, 0);
        Calendar monthEnd = (Calendar) monthStart.clone();
        // The end is exclusive. add(MONTH, 1) carries December over into January of the next year.
        monthEnd.add(Calendar.MONTH, 1);
        // Money totals use this stricter set, matched against the trimmed, upper-cased raw status
        // rather than normalizeStatus.
        Set completedStatuses = SetsKt.setOf(new String[]{"SUCCESS", "SUCCESSFUL", "COMPLETED", "APPROVED", "RECEIVED", "PAID"});
        long incoming = 0L;
        long outgoing = 0L;
        int count = 0;
        int successful = 0;
        int processing = 0;
        int failed = 0;
        LinkedHashMap<String, Long> spending = new LinkedHashMap<>();
        for (Object element : activity.allTransactions) {
            UiHistoryItem item = (UiHistoryItem) element;
            long time = AllHistoryActivity.effectiveTime(item);
            // Keeps rows in [start of month, start of next month); a row exactly at monthEnd
            // belongs to the next month.
            if (time < monthStart.getTimeInMillis() || time >= monthEnd.getTimeInMillis()) {
                continue;
            }
            count++;
            String status = AllHistoryActivity.normalizeStatus(item.statusText);
            // Counting uses normalizeStatus. Anything that is not FAILED, PENDING or PROCESSING
            // counts as successful, even when it adds no money below.
            if (status.equals("FAILED")) {
                failed++;
            } else if (status.equals("PENDING") || status.equals("PROCESSING")) {
                processing++;
            } else {
                successful++;
            }
            // A row can be counted above yet skipped here. For example, a status that normalizes
            // as successful but is not in completedStatuses adds nothing to the totals.
            if (!completedStatuses.contains(StringsKt.trim(item.statusText).toString().toUpperCase(Locale.ROOT))) {
                continue;
            }
            long amount = item.signedAmountPaise;
            if (amount > 0L) {
                incoming += amount;
            } else if (amount < 0L) {
                // The amount is negative, so subtracting it adds its size; for example, -25000
                // paise adds 25000.
                outgoing -= amount;
                String label;
                // Service payments are grouped by avatarName, or by the service's category when
                // that name is blank. All other outgoing rows share one group.
                if ("SERVICE".equals(item.category)) {
                    label = !StringsKt.isBlank(item.avatarName) ? item.avatarName : AllHistoryActivity.categoryOf(item.serviceId);
                } else {
                    label = "Wallet payments";
                }
                Long sum = spending.get(label);
                // Sums are kept positive. For example, two payments of -10000 and -5000 under one
                // label total 15000.
                spending.put(label, (sum != null ? sum : 0L) - amount);
            }
        }
        // Largest spending first.
        List<Map.Entry<String, Long>> entries = new ArrayList<>(spending.entrySet());
        // Compares b to a, so the order is descending; equal sums keep their insertion order
        // because List.sort is stable.
        entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        String[] labels = new String[entries.size()];
        long[] amounts = new long[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            labels[i] = entries.get(i).getKey();
            amounts[i] = entries.get(i).getValue();
        }
        // The month label is the full month name and year in en-IN, taken from the start of the
        // month.
        String month = new SimpleDateFormat("MMMM yyyy", new Locale("en", "IN")).format(monthStart.getTime());
        // "offline" is true when the screen title contains "offline" in any case. The labels and
        // amounts arrays are index-aligned.
        activity.startActivity(new Intent(activity, HistoryAnalyticsActivity.class)
                .putExtra("month", month)
                .putExtra("incoming", incoming)
                .putExtra("outgoing", outgoing)
                .putExtra("count", count)
                .putExtra("successful", successful)
                .putExtra("processing", processing)
                .putExtra("failed", failed)
                .putExtra("labels", labels)
                .putExtra("amounts", amounts)
                .putExtra("offline", StringsKt.contains(activity.title, "offline", true)));
    }
}
