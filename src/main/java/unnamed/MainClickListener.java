/*
 * Routes clicks from MainActivity's views to activity actions, choosing among them by the integer
 * action code fixed at construction, so one class serves many buttons. The cases read or change
 * state that the activity holds (walletPanelOpen, binding, sessionPrefs, scanLauncher) and call
 * its methods. Most cases that start another screen call closeWalletPanel first. Reading binding
 * or sessionPrefs before the activity has set them throws UninitializedPropertyAccessException
 * naming that property.
 */
package unnamed;

import talrotor.recharge.AboutActivity;
import talrotor.recharge.AllHistoryActivity;
import talrotor.recharge.LanguageActivity;
import talrotor.recharge.MainActivity;
import talrotor.recharge.OfferActivity;
import talrotor.recharge.ProfileActivity;
import talrotor.recharge.ShieldBiometricActivity;
import talrotor.recharge.SupportChatActivity;
import talrotor.recharge.ui.QuickLoginManageActivity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MainClickListener implements View.OnClickListener {
    /**
     * Activity whose state and methods every case uses; it is held for as long as the listener
     * lives.
     */
    public final MainActivity activity;
    /**
     * Selects the switch case in onClick.
     */
    public final int action;

    public MainClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MainActivity activity = this.activity;
                int i4 = MainActivity.DEFAULT_FLAGS;
                activity.openNotifications();
                break;
            // Starts OfferActivity with extra_manage_mode set to false.
            case 1:
                MainActivity activity2 = this.activity;
                int i5 = MainActivity.DEFAULT_FLAGS;
                activity2.startActivity(new Intent(activity2, OfferActivity.class).putExtra("extra_manage_mode", false));
                break;
            // Opens the wallet panel only when it is not already open, so a repeated tap does not
            // restart its opening; the flag is set before any view work.
            case 2:
                MainActivity activity3 = this.activity;
                if (!activity3.walletPanelOpen) {
                    activity3.walletPanelOpen = true;
                    activity3.updateWalletLabels();
                    // Each step reads binding again and throws if it is null, so every view update
                    // needs the layout to be bound first.
                    MainBinding mainBinding = activity3.binding;
                    if (mainBinding != null) {
                        // Resets the screen: it scrolls to the top, makes the content and toolbar
                        // fully opaque, and starts the scrim transparent but visible (0 is
                        // View.VISIBLE) before showing the sheet.
                        mainBinding.scrollView.scrollTo(0, 0);
                        MainBinding mainBinding2 = activity3.binding;
                        if (mainBinding2 != null) {
                            mainBinding2.contentContainer.setAlpha(1.0f);
                            MainBinding mainBinding3 = activity3.binding;
                            if (mainBinding3 != null) {
                                mainBinding3.toolbarView.setAlpha(1.0f);
                                MainBinding mainBinding4 = activity3.binding;
                                if (mainBinding4 != null) {
                                    mainBinding4.panelScrim.setAlpha(0.0f);
                                    MainBinding mainBinding5 = activity3.binding;
                                    if (mainBinding5 != null) {
                                        mainBinding5.panelScrim.setVisibility(0);
                                        MainBinding mainBinding6 = activity3.binding;
                                        if (mainBinding6 != null) {
                                            mainBinding6.panelSheet.setVisibility(0);
                                            MainBinding mainBinding7 = activity3.binding;
                                            if (mainBinding7 != null) {
                                                // Posting MainActivityTask 0 to the sheet makes it
                                                // run on a later turn of the main loop, after this
                                                // handler returns and the sheet has been made
                                                // visible.
                                                mainBinding7.panelSheet.post(new MainActivityTask(activity3, 0));
                                                MainBinding mainBinding8 = activity3.binding;
                                                if (mainBinding8 != null) {
                                                    // The scrim then fades from fully transparent to
                                                    // opaque over 220 ms.
                                                    mainBinding8.panelScrim.animate().alpha(1.0f).setDuration(220L).start();
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    break;
                }
                break;
            // Cases 3 and 14 and the default all call openService and differ only in the service
            // key they pass.
            case 3:
                MainActivity activity4 = this.activity;
                int i6 = MainActivity.DEFAULT_FLAGS;
                activity4.openService("mobile_recharge");
                break;
            // Support chat here and About in case 5 close the wallet panel before starting the new
            // screen.
            case 4:
                MainActivity activity5 = this.activity;
                int i7 = MainActivity.DEFAULT_FLAGS;
                activity5.closeWalletPanel();
                activity5.startActivity(new Intent(activity5, SupportChatActivity.class));
                break;
            case 5:
                MainActivity activity6 = this.activity;
                int i8 = MainActivity.DEFAULT_FLAGS;
                activity6.closeWalletPanel();
                activity6.startActivity(new Intent(activity6, AboutActivity.class));
                break;
            // Login and logout toggle. When logged_in is unset, the panel closes and promptLogin
            // receives MainActivityAction 1. When it is set, the flag is read again; logout
            // proceeds only if it is still set, and otherwise a toast says the user is already
            // logged out.
            case 6:
                MainActivity activity7 = this.activity;
                TokenStore tokenStore = activity7.sessionPrefs;
                if (tokenStore != null) {
                    if (tokenStore.getFlag("logged_in")) {
                        TokenStore tokenStore2 = activity7.sessionPrefs;
                        if (tokenStore2 != null) {
                            if (!tokenStore2.getFlag("logged_in")) {
                                activity7.showToast("Already logged out");
                                activity7.closeWalletPanel();
                                break;
                            } else {
                                activity7.closeWalletPanel();
                                // MainActivityTask 1 runs on a new background thread, which keeps
                                // that work off the UI thread; the panel is closed first, on the
                                // UI thread.
                                new Thread(new MainActivityTask(activity7, 1)).start();
                                break;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("sessionPrefs");
                            throw null;
                        }
                    } else {
                        activity7.closeWalletPanel();
                        activity7.promptLogin(new MainActivityAction(activity7, 1));
                        break;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionPrefs");
                    throw null;
                }
            // saveViewToDownloads returning any non-null value counts as success and picks the
            // saved toast; null picks the failure toast.
            case 7:
                MainActivity activity8 = this.activity;
                MainBinding mainBinding9 = activity8.binding;
                if (mainBinding9 != null) {
                    activity8.showToast(CloseUtils.saveViewToDownloads(activity8, mainBinding9.qrCard, "Orbit-Cash-QR") != null ? "QR card saved to Downloads/Orbit Cash" : "Unable to save QR card");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // shareView returning false shows an error toast; returning true shows nothing.
            case 8:
                MainActivity activity9 = this.activity;
                MainBinding mainBinding10 = activity9.binding;
                if (mainBinding10 != null) {
                    if (!CloseUtils.shareView(activity9, mainBinding10.qrCard, "Share my Orbit Cash QR")) {
                        activity9.showToast("Unable to share QR card");
                        break;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            // Copies the wallet ID shown on screen. Null text becomes empty, the part after the
            // Wallet ID: label is taken (or the whole text if the label is missing), and the
            // result is trimmed, so "Wallet ID: AB12 " gives AB12. A blank result does nothing and
            // shows no toast.
            case 9:
                MainActivity activity10 = this.activity;
                MainBinding mainBinding11 = activity10.binding;
                if (mainBinding11 != null) {
                    CharSequence text = mainBinding11.walletIdText.getText();
                    String obj = text != null ? text.toString() : null;
                    if (obj == null) {
                        obj = "";
                    }
                    String walletId = StringsKt.trim(StringsKt.substringAfter(obj, "Wallet ID:", obj)).toString();
                    if (!StringsKt.isBlank(walletId)) {
                        Object systemService = activity10.getSystemService("clipboard");
                        // The clipboard service is cast only when it really is a ClipboardManager;
                        // otherwise no clip is set.
                        ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                        if (clipboardManager != null) {
                            clipboardManager.setPrimaryClip(ClipData.newPlainText("Orbit Cash wallet ID", walletId));
                        }
                        activity10.showToast("Wallet ID copied");
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            // Instead of running MainActionTask 17 directly, this case hands it to runIfLoggedIn.
            case 10:
                MainActivity activity11 = this.activity;
                int i10 = MainActivity.DEFAULT_FLAGS;
                activity11.runIfLoggedIn(new MainActionTask(activity11, 17));
                break;
            case 11:
                this.activity.scanLauncher.launch(new String[]{"image/*"});
                break;
            case 12:
                this.activity.scanLauncher.launch(new String[]{"image/*"});
                break;
            case 13:
                MainActivity activity12 = this.activity;
                int i11 = MainActivity.DEFAULT_FLAGS;
                activity12.requestScanAndPay();
                break;
            case 14:
                MainActivity activity13 = this.activity;
                int i12 = MainActivity.DEFAULT_FLAGS;
                activity13.openService("electricity");
                break;
            // Cases 15, 16 and 17 only close the wallet panel.
            case 15:
                MainActivity activity14 = this.activity;
                int i13 = MainActivity.DEFAULT_FLAGS;
                activity14.closeWalletPanel();
                break;
            case 16:
                MainActivity activity15 = this.activity;
                int i14 = MainActivity.DEFAULT_FLAGS;
                activity15.closeWalletPanel();
                break;
            case 17:
                MainActivity activity16 = this.activity;
                int i15 = MainActivity.DEFAULT_FLAGS;
                activity16.closeWalletPanel();
                break;
            // Cases 18 to 21 and case 23 close the panel and then start the Profile, Language,
            // QuickLoginManage, ShieldBiometric or AllHistory screen.
            case 18:
                MainActivity activity17 = this.activity;
                int i16 = MainActivity.DEFAULT_FLAGS;
                activity17.closeWalletPanel();
                activity17.startActivity(new Intent(activity17, ProfileActivity.class));
                break;
            case 19:
                MainActivity activity18 = this.activity;
                int i17 = MainActivity.DEFAULT_FLAGS;
                activity18.closeWalletPanel();
                activity18.startActivity(new Intent(activity18, LanguageActivity.class));
                break;
            case 20:
                MainActivity activity19 = this.activity;
                int i18 = MainActivity.DEFAULT_FLAGS;
                activity19.closeWalletPanel();
                activity19.startActivity(new Intent(activity19, QuickLoginManageActivity.class));
                break;
            case 21:
                MainActivity activity20 = this.activity;
                int i19 = MainActivity.DEFAULT_FLAGS;
                activity20.closeWalletPanel();
                activity20.startActivity(new Intent(activity20, ShieldBiometricActivity.class));
                break;
            // Unlike the cases that start other screens, this one calls openWallet without closing
            // the panel first.
            case 22:
                MainActivity activity21 = this.activity;
                int i20 = MainActivity.DEFAULT_FLAGS;
                activity21.openWallet();
                break;
            case 23:
                MainActivity activity22 = this.activity;
                int i21 = MainActivity.DEFAULT_FLAGS;
                activity22.closeWalletPanel();
                activity22.startActivity(new Intent(activity22, AllHistoryActivity.class));
                break;
            // Any code not matched above, including negative or out-of-range values, opens the dth
            // service.
            default:
                MainActivity activity23 = this.activity;
                int i22 = MainActivity.DEFAULT_FLAGS;
                activity23.openService("dth");
                break;
        }
    }
}
