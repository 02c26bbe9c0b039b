/*
 * A mutable holder with no constructor, so every field stays null until something assigns it.
 */
package unnamed;

import android.view.View;

/**
 * The views of the wallet PIN sheet (bottom_sheet_layout_wallet_balance_check): its root, the
 * "Check balance" button and the balance and wallet-id texts. configBuilder is the transport
 * config builder the background task of kind 22 configures.
 */
public final class BalanceViews {
    public View root;
    public View checkBalanceButton;
    public View balanceView;
    public View walletIdView;
    public Object configBuilder;
}
