/*
 * Sets up the biometric shield screen: it binds a back icon, a switch and a content layout, wires
 * back navigation and window insets, and shows the switch in the state stored under
 * "shield_enabled". The checked-change listener is attached only after that initial state is
 * applied, so loading the saved value does not go through it. setSwitchChecked is the one path
 * here that changes the switch, and it raises updatingSwitch for the length of the change.
 */
package talrotor.recharge;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.WeakHashMap;

import unnamed.BackendContext;
import unnamed.BaseActivity;
import unnamed.BillFetcher;
import unnamed.ClickActionListener;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MultiCallback;
import unnamed.ShieldToggleListener;
import unnamed.BiometricLockManager;
import unnamed.ViewFinder;
import unnamed.ViewTagStore;
import unnamed.WindowInsetsHelper;

public final class ShieldBiometricActivity extends BaseActivity {
    public BackendContext binding;
    public BillFetcher shieldPrefs;
    public BiometricLockManager toggleHandler;
    /**
     * True only while setSwitchChecked is inside setChecked, so code that reacts to a change can
     * tell a programmatic update from a user toggle.
     */
    public boolean updatingSwitch;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated unattached and becomes the content view only after its three
        // required children are found.
        View view = getLayoutInflater().inflate(2131493037, null, false);
        int missingId = 2131296405;
        ImageView backImage = (ImageView) ViewFinder.findChildViewById(view, 2131296405);
        if (backImage != null) {
            missingId = 2131297402;
            SwitchCompat shieldSwitch = (SwitchCompat) ViewFinder.findChildViewById(view, 2131297402);
            if (shieldSwitch != null) {
                missingId = 2131297549;
                LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131297549);
                if (contentLayout != null) {
                    ConstraintLayout root;
                    // Created only when all three lookups returned non-null views; the inflated
                    // root itself is the ConstraintLayout.
                    this.binding = new BackendContext(root = (ConstraintLayout) view, backImage, shieldSwitch, contentLayout, 17);
                    setContentView(root);
                    // Both helpers are built after setContentView, and shieldPrefs must exist
                    // before the stored state is read below.
                    this.shieldPrefs = new BillFetcher(this);
                    this.toggleHandler = new BiometricLockManager(this);
                    BackendContext backendContext = this.binding;
                    if (backendContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        backendContext = null;
                    }
                    ((ImageView) backendContext.backView).setOnClickListener(new ClickActionListener(10, this));
                    BackendContext backendContext2 = this.binding;
                    if (backendContext2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        backendContext2 = null;
                    }
                    // Unlike the root-level insets on the share screen, the insets callback here
                    // is attached to the content layout.
                    LinearLayout insetsTarget = (LinearLayout) backendContext2.contentLayout;
                    MultiCallback insetsCallback = new MultiCallback(21, this);
                    WeakHashMap viewMap = ViewTagStore.viewMap;
                    WindowInsetsHelper.setOnApplyWindowInsetsListener(insetsTarget, insetsCallback);
                    BillFetcher shieldPrefs = this.shieldPrefs;
                    if (shieldPrefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shieldPrefs");
                        shieldPrefs = null;
                    }
                    // A missing "shield_enabled" value counts as off, so a first launch shows the
                    // switch unchecked.
                    setSwitchChecked(shieldPrefs.prefs.getBoolean("shield_enabled", false));
                    BackendContext backendContext3 = this.binding;
                    if (backendContext3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        backendContext3 = null;
                    }
                    ((SwitchCompat) backendContext3.switchView).setOnCheckedChangeListener(new ShieldToggleListener(this, 1));
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; missingId names the first absent view and
        // throwJavaNpe throws.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * setChecked calls an attached OnCheckedChangeListener synchronously when the state changes,
     * so the flag is already true while that call runs.
     */
    public final void setSwitchChecked(boolean checked) {
        this.updatingSwitch = true;
        BackendContext backendContext = this.binding;
        if (backendContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            backendContext = null;
        }
        ((SwitchCompat) backendContext.switchView).setChecked(checked);
        // Cleared right after setChecked returns, so later user toggles see the flag as false.
        this.updatingSwitch = false;
    }
}
