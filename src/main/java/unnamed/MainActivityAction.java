/*
 * Runs one of the main screen's actions against a single MainActivity, picked by an integer kind
 * fixed at construction. Each invoke runs the branch for that kind and returns Unit.INSTANCE. Most
 * branches pass straight to an activity method: they open a named service, start another activity,
 * scroll to a section or reload user data. Kind 3 chooses what the wallet balance view shows from
 * the login flag and role held in sessionPrefs. Kinds 15 and 19 run their work through
 * runIfLoggedIn. Any kind outside 0 to 28 falls to the default branch, which opens the share
 * screen.
 */
package unnamed;

import talrotor.recharge.MainActivity;
import talrotor.recharge.MoreServicesActivity;
import talrotor.recharge.OfferActivity;
import talrotor.recharge.ShareEarnActivity;
import talrotor.recharge.ui.QuickLoginManageActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivityAction implements Action {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own cases, and every other value,
     * including 29 and negatives, takes the default branch.
     */
    public final int kind;
    public final MainActivity activity;

    public MainActivityAction(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Kind 0 only shows the cancellation toast and changes no state.
                mainActivity.showToast("Phone security verification cancelled");
                return Unit.INSTANCE;
            case 1:
                // Kind 1 refreshes the profile views from current state first, then calls
                // loadUserData.
                mainActivity.refreshProfileUi();
                mainActivity.loadUserData();
                return Unit.INSTANCE;
            case 2:
                // Kind 2 marks the balance as visible, then updates the balance view and reloads
                // user data, in that order.
                mainActivity.balanceVisible = true;
                mainActivity.updateWalletBalanceView();
                mainActivity.loadUserData();
                return Unit.INSTANCE;
            case 3: {
                // USER serves two purposes here: it is the fallback when getRole returns null and
                // the only role that may load the balance.
                UserRole defaultRole = UserRole.USER;
                WalletHubClient walletHubClient = WalletHubClient.instance;
                TokenStore tokenStore = mainActivity.sessionPrefs;
                // sessionPrefs and binding must already be assigned. If either is still null, the
                // Intrinsics call throws UninitializedPropertyAccessException, so the following
                // throw null is never reached.
                if (tokenStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionPrefs");
                    throw null;
                }
                // Branches on the logged_in flag. Only a logged-in user gets the role check below.
                if (!tokenStore.getFlag("logged_in")) {
                    // Logged out: show the formatted balance as is.
                    MainBinding binding = mainActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView = binding.walletBalanceText;
                    // The formatted walletBalance is passed through translate only when appContext
                    // is non-null. A null translation keeps the untranslated text.
                    String formatRupees = MainActivity.formatRupees(mainActivity.walletBalance);
                    Context context = WalletHubClient.appContext;
                    if (context != null) {
                        String translate = walletHubClient.translate(context, formatRupees);
                        if (translate != null) {
                            formatRupees = translate;
                        }
                    }
                    textView.setText(formatRupees);
                    // binding is read and checked again before the second view is touched, and the
                    // same check repeats in the restricted branch below.
                    MainBinding currentBinding = mainActivity.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view = currentBinding.walletBalanceContainer;
                    Context descriptionContext = WalletHubClient.appContext;
                    // The English description is kept when there is no context or translate
                    // returns null.
                    String description = "Wallet balance visible";
                    if (descriptionContext != null) {
                        String translatedDescription = walletHubClient.translate(descriptionContext, "Wallet balance visible");
                        if (translatedDescription != null) {
                            description = translatedDescription;
                        }
                    }
                    view.setContentDescription(description);
                } else {
                    TokenStore currentTokenStore = mainActivity.sessionPrefs;
                    if (currentTokenStore == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionPrefs");
                        throw null;
                    }
                    // A missing role is treated as USER, so a logged-in user with no stored role
                    // still reaches the thread below.
                    UserRole role = currentTokenStore.getRole();
                    if (role == null) {
                        role = defaultRole;
                    }
                    // Any role other than USER replaces the balance with the restricted text and
                    // its matching description, and no thread is started.
                    if (role != defaultRole) {
                        MainBinding binding = mainActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView = binding.walletBalanceText;
                        Context context = WalletHubClient.appContext;
                        String text = "Role restricted";
                        if (context != null) {
                            String translate = walletHubClient.translate(context, "Role restricted");
                            if (translate != null) {
                                text = translate;
                            }
                        }
                        textView.setText(text);
                        MainBinding currentBinding = mainActivity.binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View view = currentBinding.walletBalanceContainer;
                        Context descriptionContext = WalletHubClient.appContext;
                        String description = "Wallet balance is role restricted";
                        if (descriptionContext != null) {
                            String translatedDescription = walletHubClient.translate(descriptionContext, "Wallet balance is role restricted");
                            if (translatedDescription != null) {
                                description = translatedDescription;
                            }
                        }
                        view.setContentDescription(description);
                    } else {
                        // For a logged-in USER the work goes to MainActivityTask kind 2 on a new
                        // plain thread, and invoke returns without waiting for it.
                        new Thread(new MainActivityTask(mainActivity, 2)).start();
                    }
                }
                return Unit.INSTANCE;
            }
            case 4:
                mainActivity.requestScanAndPay();
                return Unit.INSTANCE;
            case 5:
                // Kinds 5 to 10, 12 to 14, 16 and 26 to 28 each pass one fixed service key to
                // openService.
                mainActivity.openService("credit_card");
                return Unit.INSTANCE;
            case 6:
                mainActivity.openService("broadband");
                return Unit.INSTANCE;
            case 7:
                mainActivity.openService("fastag");
                return Unit.INSTANCE;
            case 8:
                mainActivity.openService("water");
                return Unit.INSTANCE;
            case 9:
                mainActivity.openService("cylinder");
                return Unit.INSTANCE;
            case 10:
                mainActivity.openService("gift_card");
                return Unit.INSTANCE;
            case 11: {
                // Kinds 11, 24 and 25 scroll to the bills, travel and recharge sections of the
                // binding.
                MainBinding binding = mainActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainActivity.scrollToView(binding.billsSection);
                return Unit.INSTANCE;
            }
            case 12:
                mainActivity.openService("bus");
                return Unit.INSTANCE;
            case 13:
                mainActivity.openService("flight");
                return Unit.INSTANCE;
            case 14:
                mainActivity.openService("train");
                return Unit.INSTANCE;
            case 15: {
                // Kind 15 builds its follow-up as MainActionTask kind 15. It wraps that follow-up
                // with the label Pay Anyone in ActionTask2 kind 6 and gives the result to
                // runIfLoggedIn, so those classes decide what runs and when.
                MainActionTask main = new MainActionTask(mainActivity, 15);
                mainActivity.runIfLoggedIn(new ActionTask2(mainActivity, "Pay Anyone", main, 6));
                return Unit.INSTANCE;
            }
            case 16:
                mainActivity.openService("hotel");
                return Unit.INSTANCE;
            case 17:
                mainActivity.startActivity(new Intent(mainActivity, QuickLoginManageActivity.class));
                return Unit.INSTANCE;
            case 18:
                mainActivity.openNotifications();
                return Unit.INSTANCE;
            case 19:
                // Kind 19 wraps kind 29, which has no case of its own. Behind runIfLoggedIn it
                // therefore reaches the default branch and opens ShareEarnActivity.
                mainActivity.runIfLoggedIn(new MainActivityAction(mainActivity, 29));
                return Unit.INSTANCE;
            case 20:
                mainActivity.startActivity(new Intent(mainActivity, MoreServicesActivity.class));
                return Unit.INSTANCE;
            case 21:
                mainActivity.openWallet();
                return Unit.INSTANCE;
            case 22:
                mainActivity.requestHistoryAccess();
                return Unit.INSTANCE;
            case 23:
                // extra_manage_mode is false here and in the default branch, so both screens open
                // outside manage mode.
                mainActivity.startActivity(new Intent(mainActivity, OfferActivity.class).putExtra("extra_manage_mode", false));
                return Unit.INSTANCE;
            case 24: {
                MainBinding binding = mainActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainActivity.scrollToView(binding.travelSection);
                return Unit.INSTANCE;
            }
            case 25: {
                MainBinding binding = mainActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainActivity.scrollToView(binding.rechargeSection);
                return Unit.INSTANCE;
            }
            case 26:
                mainActivity.openService("mobile_recharge");
                return Unit.INSTANCE;
            case 27:
                mainActivity.openService("electricity");
                return Unit.INSTANCE;
            case 28:
                mainActivity.openService("dth");
                return Unit.INSTANCE;
            default:
                // Reached by kind 29 from case 19 and by any unlisted kind.
                mainActivity.startActivity(new Intent(mainActivity, ShareEarnActivity.class).putExtra("extra_manage_mode", false));
                return Unit.INSTANCE;
        }
    }
}
