/*
 * Builds the share-and-earn screen: it binds ten views from the inflated layout, derives a
 * referral code and invite link from the stored last identifier, and fills the texts and click
 * handlers. Manage mode is on only when the launching intent asks for it and the session role is
 * ADMIN; it decides the info message and whether the manage button shows and responds. Every
 * displayed string goes through the localizer when an app context exists, and keeps its source
 * text when translation yields null. onCreate must finish, setting binding and prefs, before
 * updateTotals runs, since updateTotals reads both and throws if either is unset.
 */
package talrotor.recharge;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import java.util.Locale;
import java.util.WeakHashMap;

import unnamed.BaseActivity;
import unnamed.CodeHelpers;
import kotlin.jvm.internal.Intrinsics;
import unnamed.WalletHubClient;
import unnamed.MultiCallback;
import unnamed.RetrofitClient;
import unnamed.ShareEarnClickListener;
import unnamed.StringConcat;
import kotlin.text.StringsKt;
import unnamed.TokenStore;
import unnamed.UserRole;
import unnamed.ViewFinder;
import unnamed.ViewTagStore;
import unnamed.WindowInsetsHelper;

public final class ShareEarnActivity extends BaseActivity {
    /**
     * Holds the bound views; every read below checks it is set and throws an
     * uninitialized-property error otherwise, so it must be assigned in onCreate before any other
     * use.
     */
    public RetrofitClient binding;
    /**
     * Private "share_earn_rewards" store that updateTotals reads the point and referral counts
     * from.
     */
    public SharedPreferences prefs;
    /**
     * Session store that supplies the user role for manage mode and the last identifier the
     * referral code is built from.
     */
    public TokenStore sessionPrefs;
    /**
     * Set once in onCreate, always "RX" followed by six characters or the literal "RXCODE".
     */
    public String referralCode;
    /**
     * The invite URL with the referral code appended as the ref query value.
     */
    public String inviteLink;
    /**
     * True only when the intent extra is set and the role is ADMIN; fixed for the life of the
     * activity.
     */
    public boolean manageMode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Any throwable from setup, checked ones included, is caught and rethrown unchanged
        // through sneakyThrow.
        try {
            WalletHubClient localizer = WalletHubClient.INSTANCE;
            super.onCreate(savedInstanceState);
            LayoutInflater layoutInflater = getLayoutInflater();
            // Inflated with no parent and not attached; the root is installed later by
            // setContentView once every required child is found.
            View view = layoutInflater.inflate(2131493029, null, false);
            // Tracks the id currently being looked up, so that if a lookup returns null the error
            // below names the first view that was absent.
            int missingId = 2131296405;
            ImageView backImage = (ImageView) ViewFinder.findChildViewById(view, 2131296405);
            if (backImage != null) {
                // Each nested step sets missingId before its lookup and goes one level deeper only
                // on a non-null result.
                missingId = 2131296512;
                MaterialButton firstButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131296512);
                if (firstButton != null) {
                    missingId = 2131296867;
                    MaterialButton secondButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131296867);
                    if (secondButton != null) {
                        missingId = 2131297282;
                        TextView firstText = (TextView) ViewFinder.findChildViewById(view, 2131297282);
                        if (firstText != null) {
                            missingId = 2131297283;
                            TextView secondText = (TextView) ViewFinder.findChildViewById(view, 2131297283);
                            if (secondText != null) {
                                missingId = 2131297284;
                                TextView thirdText = (TextView) ViewFinder.findChildViewById(view, 2131297284);
                                if (thirdText != null) {
                                    missingId = 2131297395;
                                    TextView fourthText = (TextView) ViewFinder.findChildViewById(view, 2131297395);
                                    if (fourthText != null) {
                                        missingId = 2131297396;
                                        MaterialButton thirdButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131297396);
                                        if (thirdButton != null) {
                                            missingId = 2131297549;
                                            LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131297549);
                                            if (contentLayout != null) {
                                                missingId = 2131297597;
                                                TextView fifthText = (TextView) ViewFinder.findChildViewById(view, 2131297597);
                                                if (fifthText != null) {
                                                    ConstraintLayout root;
                                                    // Reached only when all ten lookups succeeded; the
                                                    // inflated view itself is the ConstraintLayout root.
                                                    this.binding = new RetrofitClient(root = (ConstraintLayout) view, backImage, firstButton,
                                                            secondButton, firstText, secondText, thirdText, fourthText, thirdButton, contentLayout, fifthText);
                                                    setContentView(root);
                                                    // Mode 0 is Context.MODE_PRIVATE.
                                                    SharedPreferences sharedPreferences = getSharedPreferences("share_earn_rewards", 0);
                                                    this.prefs = sharedPreferences;
                                                    this.sessionPrefs = new TokenStore(this, 1);
                                                    boolean manage = false;
                                                    // The session role is read only when the extra is
                                                    // true; a missing extra defaults to false, so plain
                                                    // launches are never in manage mode.
                                                    if (getIntent().getBooleanExtra("extra_manage_mode", false)) {
                                                        TokenStore tokenStore = this.sessionPrefs;
                                                        if (tokenStore == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("sessionPrefs");
                                                            tokenStore = null;
                                                        }
                                                        manage = tokenStore.getRole() == UserRole.ADMIN;
                                                    }
                                                    this.manageMode = manage;
                                                    TokenStore tokenStore2 = this.sessionPrefs;
                                                    if (tokenStore2 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("sessionPrefs");
                                                        tokenStore2 = null;
                                                    }
                                                    // A missing identifier becomes the empty string,
                                                    // which leads to the "RXCODE" fallback below.
                                                    String strN = tokenStore2.getString("last_identifier");
                                                    if (strN == null) {
                                                        strN = "";
                                                    }
                                                    // Referral code is built from the letters and digits of the last identifier
                                                    StringBuilder builder = new StringBuilder();
                                                    int length = strN.length();
                                                    // Keeps only characters for which
                                                    // Character.isLetterOrDigit is true, so "ab-12 3c"
                                                    // becomes "ab123c".
                                                    for (int index = 0; index < length; index++) {
                                                        char charAt = strN.charAt(index);
                                                        if (Character.isLetterOrDigit(charAt)) {
                                                            builder.append(charAt);
                                                        }
                                                    }
                                                    String cleaned = builder.toString();
                                                    Locale locale = Locale.US;
                                                    // The helper is given Locale.US for both locale
                                                    // arguments, so the result does not depend on the
                                                    // device locale.
                                                    String upper = CodeHelpers.toUpperCaseWith(locale, cleaned, locale);
                                                    String code;
                                                    // Three cases on the helper's result: six or more
                                                    // characters keeps the first six, so "USER9876543"
                                                    // gives "RXUSER98"; one to five is padded with 'X'
                                                    // to six, so "A1" gives "RXA1XXXX"; empty gives
                                                    // "RXCODE". Since only letters and digits remain,
                                                    // blank here means empty.
                                                    if (upper.length() >= 6) {
                                                        code = "RX".concat(StringsKt.take(upper, 6));
                                                    } else if (!StringsKt.isBlank(upper)) {
                                                        code = CodeHelpers.concatTwo("RX", StringsKt.padEnd(upper, 6, 'X'));
                                                    } else {
                                                        code = "RXCODE";
                                                    }
                                                    this.referralCode = code;
                                                    // The link depends only on the code, so it is always
                                                    // consistent with the code shown on screen.
                                                    this.inviteLink = "https://invites.example/invite?ref=".concat(code);
                                                    RetrofitClient retrofitClient2 = this.binding;
                                                    if (retrofitClient2 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        retrofitClient2 = null;
                                                    }
                                                    ConstraintLayout rootLayout = (ConstraintLayout) retrofitClient2.root;
                                                    // The insets callback is attached to the root
                                                    // layout, so it receives the window insets for the
                                                    // whole screen.
                                                    MultiCallback insetsCallback = new MultiCallback(20, this);
                                                    WeakHashMap viewMap = ViewTagStore.viewMap;
                                                    WindowInsetsHelper.setOnApplyWindowInsetsListener(rootLayout, insetsCallback);
                                                    RetrofitClient retrofitClient3 = this.binding;
                                                    if (retrofitClient3 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        retrofitClient3 = null;
                                                    }
                                                    // Each ShareEarnClickListener gets its own index, 0
                                                    // for back and 1 to 3 for the three buttons below,
                                                    // which tells it which action to run.
                                                    retrofitClient3.backView.setOnClickListener(new ShareEarnClickListener(this, 0));
                                                    RetrofitClient retrofitClient4 = this.binding;
                                                    if (retrofitClient4 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        retrofitClient4 = null;
                                                    }
                                                    TextView infoText = retrofitClient4.infoText;
                                                    // The info message is chosen by manageMode: one says
                                                    // counts can be managed here, the other says points,
                                                    // code and link are only for viewing.
                                                    String info = this.manageMode ? "Share rewards ka count yahan se manage kar sakte hain." : "Yahan points, share code aur link sirf dekhne ke liye hain.";
                                                    // With no app context, or when translate returns
                                                    // null, the source text is shown as is.
                                                    Context context = WalletHubClient.appContext;
                                                    if (context != null) {
                                                        String translated = localizer.translate(context, info);
                                                        if (translated != null) {
                                                            info = translated;
                                                        }
                                                    }
                                                    infoText.setText(info);
                                                    RetrofitClient retrofitClient5 = this.binding;
                                                    if (retrofitClient5 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        retrofitClient5 = null;
                                                    }
                                                    TextView textView = retrofitClient5.referralCodeText;
                                                    String str = this.referralCode;
                                                    if (str == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("referralCode");
                                                        str = null;
                                                    }
                                                    Context context2 = WalletHubClient.appContext;
                                                    if (context2 != null) {
                                                        // The referral code and the invite link also pass
                                                        // through the localizer, like the other texts.
                                                        String translated2 = localizer.translate(context2, str);
                                                        if (translated2 != null) {
                                                            str = translated2;
                                                        }
                                                    }
                                                    textView.setText(str);
                                                    RetrofitClient retrofitClient6 = this.binding;
                                                    if (retrofitClient6 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        retrofitClient6 = null;
                                                    }
                                                    TextView textView2 = retrofitClient6.inviteLinkText;
                                                    String str2 = this.inviteLink;
                                                    if (str2 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("inviteLink");
                                                        str2 = null;
                                                    }
                                                    Context context3 = WalletHubClient.appContext;
                                                    if (context3 != null) {
                                                        String translated3 = localizer.translate(context3, str2);
                                                        if (translated3 != null) {
                                                            str2 = translated3;
                                                        }
                                                    }
                                                    textView2.setText(str2);
                                                    RetrofitClient retrofitClient7 = this.binding;
                                                    if (retrofitClient7 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        retrofitClient7 = null;
                                                    }
                                                    ((MaterialButton) retrofitClient7.primaryButton).setOnClickListener(new ShareEarnClickListener(this, 1));
                                                    RetrofitClient retrofitClient8 = this.binding;
                                                    if (retrofitClient8 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        retrofitClient8 = null;
                                                    }
                                                    ((MaterialButton) retrofitClient8.secondaryButton).setOnClickListener(new ShareEarnClickListener(this, 2));
                                                    RetrofitClient retrofitClient9 = this.binding;
                                                    if (retrofitClient9 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        retrofitClient9 = null;
                                                    }
                                                    ((MaterialButton) retrofitClient9.manageButton).setVisibility(this.manageMode ? View.VISIBLE : View.GONE);
                                                    RetrofitClient retrofitClient = null;
                                                    RetrofitClient retrofitClient10 = this.binding;
                                                    // In manage mode the button gets handler 3;
                                                    // otherwise any listener is cleared, so the hidden
                                                    // button does nothing even if made visible.
                                                    if (this.manageMode) {
                                                        if (retrofitClient10 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        } else {
                                                            retrofitClient = retrofitClient10;
                                                        }
                                                        ((MaterialButton) retrofitClient.manageButton).setOnClickListener(new ShareEarnClickListener(this, 3));
                                                    } else {
                                                        if (retrofitClient10 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        } else {
                                                            retrofitClient = retrofitClient10;
                                                        }
                                                        ((MaterialButton) retrofitClient.manageButton).setOnClickListener(null);
                                                    }
                                                    // Runs last because it needs both binding and prefs,
                                                    // which are assigned above.
                                                    updateTotals();
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; throwJavaNpe throws, so control never
            // passes this line.
            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        } catch (Throwable thrown) {
            // The generic helper lets the original throwable propagate from this method without
            // wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the two counters from prefs and shows them with their labels; it throws if called
     * before onCreate has set prefs and binding.
     */
    public final void updateTotals() {
        WalletHubClient localizer = WalletHubClient.INSTANCE;
        SharedPreferences sharedPreferences = this.prefs;
        RetrofitClient retrofitClient = null;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            sharedPreferences = null;
        }
        // Absent keys count as 0, so a fresh install shows zero points and zero referrals.
        int i = sharedPreferences.getInt("total_points", 0);
        SharedPreferences sharedPreferences2 = this.prefs;
        if (sharedPreferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            sharedPreferences2 = null;
        }
        int i2 = sharedPreferences2.getInt("successful_referrals", 0);
        RetrofitClient retrofitClient2 = this.binding;
        if (retrofitClient2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            retrofitClient2 = null;
        }
        TextView textView = retrofitClient2.totalPointsText;
        // The label and count are joined by StringConcat.withNumber, and the result is then
        // offered to the localizer.
        String pointsText = StringConcat.withNumber("Total Points: ", i);
        Context context = WalletHubClient.appContext;
        if (context != null) {
            String translated = localizer.translate(context, pointsText);
            if (translated != null) {
                pointsText = translated;
            }
        }
        textView.setText(pointsText);
        RetrofitClient retrofitClient3 = this.binding;
        if (retrofitClient3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            retrofitClient = retrofitClient3;
        }
        TextView textView2 = retrofitClient.referralsText;
        // Built and localized the same way as the points line, with the same fallback to the
        // untranslated text.
        String referralsText = StringConcat.withNumber("Successful Referrals: ", i2);
        Context context2 = WalletHubClient.appContext;
        if (context2 != null) {
            String translated2 = localizer.translate(context2, referralsText);
            if (translated2 != null) {
                referralsText = translated2;
            }
        }
        textView2.setText(referralsText);
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked because of erasure, so nothing is checked at runtime and the
        // original throwable is thrown as is; the RuntimeException return type only lets callers
        // write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
