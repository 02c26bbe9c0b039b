/*
 * Mutable holder. The constructor only records kind, and every view field starts null until the
 * activity assigns it, so a read before that assignment returns null.
 */
package unnamed;

import talrotor.recharge.util.LoadingRowsView;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the views of the notification screen. NotificationActivity finds each view itself and
 * stores it here.
 */
public final class NotificationBinding {
    public final int kind;
    public ConstraintLayout root;
    public ImageView backButton;
    public LinearLayout emptyLayout;
    public TextView clearAllButton;
    public TextView filterAll;
    public TextView filterOffers;
    public TextView filterSecurity;
    public LinearLayout topBar;
    public TextView filterTransactions;
    public ListView list;
    public LoadingRowsView loadingRows;
    public SwipeRefreshLayout refreshLayout;

    public NotificationBinding(int kind) {
        // kind is the only value set here and the only final field; this class does not read it.
        this.kind = kind;
    }
}
