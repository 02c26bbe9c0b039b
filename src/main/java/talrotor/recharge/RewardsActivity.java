/*
 * Builds the rewards screen from a layout and checks that six child views it needs are present. It
 * wraps those views and the root in a RewardsBinding and shows the result. The root gets a
 * window-insets callback. Five of the bound views each get a NavClickListener with its own index
 * from 0 to 4, and what each index does is decided inside that listener. If any required view is
 * absent, the screen is never shown and a NullPointerException names the missing resource.
 */
package talrotor.recharge;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MultiCallback;
import unnamed.NavClickListener;
import unnamed.RewardsBinding;
import androidx.core.view.ViewCompat;
import unnamed.ViewFinder;

public final class RewardsActivity extends BaseActivity {
    public static final int NO_REQUEST;

    /**
     * Set only once onCreate has found every required view; it stays null if any lookup fails.
     */
    public RewardsBinding binding;

    static {
        NO_REQUEST = 0;
    }

    /**
     * Called by the framework when this activity is starting or being re-created after destruction.
     *
     * @param savedInstanceState The previously saved state, or null if none exists.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131492894, null, false);
        // Holds the ID being looked up and is updated before each lookup, so when one fails the
        // error at the end names exactly that view.
        int missingId = 2131296405;
        ImageView bbtn = (ImageView) ViewFinder.findChildViewById(root, 2131296405);
        if (bbtn != null) {
            missingId = 2131297310;
            TextView points = (TextView) ViewFinder.findChildViewById(root, 2131297310);
            if (points != null) {
                missingId = 2131297311;
                TextView sub = (TextView) ViewFinder.findChildViewById(root, 2131297311);
                if (sub != null) {
                    missingId = 2131297312;
                    LinearLayout rowPrimary = (LinearLayout) ViewFinder.findChildViewById(root, 2131297312);
                    if (rowPrimary != null) {
                        missingId = 2131297313;
                        TextView footer = (TextView) ViewFinder.findChildViewById(root, 2131297313);
                        if (footer != null) {
                            missingId = 2131297549;
                            LinearLayout rowSecondary = (LinearLayout) ViewFinder.findChildViewById(root, 2131297549);
                            if (rowSecondary != null) {
                                // The inflated root is cast to ConstraintLayout, so the layout's
                                // top element must be one or this throws ClassCastException.
                                ConstraintLayout rootLayout = (ConstraintLayout) root;
                                RewardsBinding lbinding = new RewardsBinding(
                                        rootLayout,
                                        bbtn,
                                        points,
                                        sub,
                                        rowPrimary,
                                        footer,
                                        rowSecondary
                                );
                                // The binding is stored before the content view is set and the
                                // listeners attached, because the lines below read the views back
                                // through it rather than through the locals.
                                binding = lbinding;
                                setContentView(rootLayout);
                                ConstraintLayout root2 = (ConstraintLayout) binding.root;
                                ViewCompat.setOnApplyWindowInsetsListener(
                                        root2,
                                        new MultiCallback(18, this)
                                );
                                ((ImageView) binding.backButton).setOnClickListener(new NavClickListener(this, 0));
                                ((LinearLayout) binding.primaryRow).setOnClickListener(new NavClickListener(this, 1));
                                ((TextView) binding.subText).setOnClickListener(new NavClickListener(this, 2));
                                ((TextView) binding.footerText).setOnClickListener(new NavClickListener(this, 3));
                                ((TextView) binding.pointsText).setOnClickListener(new NavClickListener(this, 4));
                                // Returning here skips the throw below, so that throw is reached
                                // only when one of the six lookups returned null.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the ID held in missingId into its resource name, which makes the
        // message readable instead of a bare number.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
