/*
 * A plain holder built once from sixteen views, with every field final. Several fields are second
 * names for the same view, so a change made through one name shows under the other.
 */
package unnamed;

import talrotor.recharge.util.LoadingRowsView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of the full history screen (layout activity_all_history), found by AllHistoryActivity.
 * The other fields name the same views by their role on the screen.
 */
public final class HistoryBinding {
    public final ConstraintLayout root;
    public final ImageView btnBack;
    public final View loadingView;
    public final LoadingRowsView loadingRows;
    public final LinearLayout tabsContainer;
    public final AppCompatEditText searchInput;
    public final TextView totalLabel;
    public final SwipeRefreshLayout refreshLayout;
    public final LinearLayout listContainer;
    public final ImageView backButton;
    public final ImageView filterButton;
    public final ImageView dateFromButton;
    public final View filterBar;
    public final LinearLayout rowsContainer;
    public final View emptyView;
    public final View contentView;
    public final TextView summaryText;
    public final TextView errorText;
    public final TextView monthLabel;
    public final TextView creditTotal;
    public final TextView firstTotalText;
    public final TextView debitTotal;
    public final TextView secondTotalText;

    /**
     * The aliases work as follows. backButton is btnBack, filterButton btnFilter, dateFromButton
     * btnDateFrom and filterBar filterContainer. rowsContainer and contentView are listContainer,
     * summaryText is totalLabel, errorText dateFromValue and monthLabel loadingTitle. creditTotal
     * and firstTotalText are dateToValue, and debitTotal and secondTotalText are debitLabel.
     */
    public HistoryBinding(ConstraintLayout root, ImageView btnBack, ImageView btnDateFrom, TextView dateFromValue, ImageView btnFilter, LinearLayout loadingView, LoadingRowsView loadingRows, TextView loadingTitle, TextView debitLabel, TextView dateToValue, LinearLayout filterContainer, LinearLayout tabsContainer, AppCompatEditText searchInput, TextView totalLabel, SwipeRefreshLayout refreshLayout, LinearLayout listContainer) {
        this.root = root;
        this.btnBack = btnBack;
        // The loadingView field holds loadingRows, while the loadingView parameter is kept as
        // emptyView.
        this.loadingView = loadingRows;
        this.loadingRows = loadingRows;
        this.tabsContainer = tabsContainer;
        this.searchInput = searchInput;
        this.totalLabel = totalLabel;
        this.refreshLayout = refreshLayout;
        this.listContainer = listContainer;
        this.backButton = btnBack;
        this.filterButton = btnFilter;
        this.dateFromButton = btnDateFrom;
        this.filterBar = filterContainer;
        this.rowsContainer = listContainer;
        this.emptyView = loadingView;
        this.contentView = listContainer;
        this.summaryText = totalLabel;
        this.errorText = dateFromValue;
        this.monthLabel = loadingTitle;
        this.creditTotal = dateToValue;
        this.firstTotalText = dateToValue;
        this.debitTotal = debitLabel;
        this.secondTotalText = debitLabel;
    }
}
