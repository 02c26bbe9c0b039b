/*
 * Bundles several unrelated deferred actions behind one Action. The kind field chooses which
 * branch invoke() runs, and first, second and third hold that branch's arguments. Google sign-in
 * runs in three steps: kind 0 calls the auth API, kind 2 reports the outcome on the activity, and
 * kind 3 finishes login from the account and the server's reply. Kind 1 posts a password reset and
 * returns its result, kinds 4 to 6 update views or gate a feature by role, and any other kind
 * applies a profile image upload result.
 */
package unnamed;

import talrotor.recharge.AuthActivity;
import talrotor.recharge.CreditCardBankPickerActivity;
import talrotor.recharge.MainActivity;

import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Map;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Result.Failure;

// One class for several callbacks; kind selects the branch in call().
public final class ActionTask2 implements Action {
   public final Object third;
   public final Object first;
   /**
    * Selects the branch in invoke(); the values 0 to 6 have their own case, and every other value
    * runs the upload handler.
    */
   public final int kind;
   public final Object second;

   public ActionTask2(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Stores the second argument in third and the third argument in second, so a call passing
    * (activity, result, account) ends with result in third and account in second, which is how
    * case 2 reads them.
    */
   public ActionTask2(KeyEvent.Callback callback, Object third, Object second, int kind) {
      this.kind = kind;
      this.first = callback;
      this.third = third;
      this.second = second;
   }

   /**
    * Used for the password reset: the OTP goes to third, the new password to first and the
    * confirmation to second, and kind is fixed at 1.
    */
   public ActionTask2(String third, String first, String second) {
      this.kind = 1;
      this.third = third;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      boolean success = true;
      Unit unit = Unit.INSTANCE;
      switch (kind) {
         case 0: {
            AuthActivity activity = (AuthActivity)this.first;
            String token = (String)this.third;
            GoogleSignInAccount account = (GoogleSignInAccount)this.second;
            int flags = AuthActivity.DEFAULT_FLAGS;

            Object result;
            // Any exception from the retried request is captured as a Failure, so kind 2 can show
            // it instead of letting it escape this callback.
            try {
               result = (AuthResult)RechargeApi.retryWithBackoff(new AuthRequest(token, 1));
            } catch (Throwable error) {
               result = new Failure(error);
            }

            // Hands the outcome back to the activity as a kind 2 task, which expects the account
            // in second and the result in third.
            activity.handleAuthResult(new ActionTask2(activity, result, account, 2));
            return unit;
         }
         case 1: {
            String otp = (String)this.third;
            String newPassword = (String)this.first;
            String confirmPassword = (String)this.second;
            int flags = AuthActivity.DEFAULT_FLAGS;

            Object result;
            try {
               String trimmedOtp = StringsKt.trim(otp).toString();
               // The OTP is trimmed before sending, but the two passwords are sent exactly as
               // typed.
               Pair2 response = RechargeApi.postForm("forgot_reset", MapHelpers.toLinkedHashMap(new Pair2("otp", trimmedOtp), new Pair2("new_password", newPassword), new Pair2("confirm_password", confirmPassword)));
               int statusCode = ((Number)response.first).intValue();
               String body = (String)response.second;
               JSONObject json = RechargeApi.parseJsonOrNull(body);
               // A parsed JSON body decides success through isSuccessResponse. Without JSON only
               // the HTTP status counts, so a non-JSON body with 404 yields false, while one with
               // 204 keeps the initial true.
               if (json != null) {
                  success = RechargeApi.isSuccessResponse(statusCode, json);
               } else if (200 > statusCode || statusCode >= 300) {
                  success = false;
               }

               String message = RechargeApi.extractMessage(body, json);
               // A blank server message is replaced with a generic text that matches the outcome.
               if (StringsKt.isBlank(message)) {
                  if (success) {
                     message = "Password reset request submitted.";
                  } else {
                     message = "Password reset failed.";
                  }
               }

               result = new AuthResult(success, message);
            } catch (Throwable error) {
               result = new Failure(error);
            }

            // Unlike kind 0, failures are rethrown here, so the caller receives either an
            // AuthResult or the original exception.
            kotlin.ResultKt.throwOnFailure(result);
            return (AuthResult)result;
         }
         case 2: {
            AuthActivity activity = (AuthActivity)this.first;
            GoogleSignInAccount account = (GoogleSignInAccount)this.second;
            Object result = this.third;
            int flags = AuthActivity.DEFAULT_FLAGS;
            // Loading is cleared first, so the spinner stops whether the call succeeded, was
            // rejected or threw.
            activity.setLoading(false, true);
            if (!(result instanceof Failure)) {
               AuthResult authResult = (AuthResult)result;
               boolean ok = authResult.ok;
               String message = authResult.message;
               // On success the snackbar carries a kind 3 task. The explicit Object casts select
               // the four-Object constructor, so activity, account and authResult land in first,
               // second and third.
               if (ok) {
                  RechargeApi.showSuccessSnackbar(activity, "Google Login Successful", StringsKt.isBlank(message) ? "Account verified." : message, new ActionTask2((Object)activity, (Object)account, (Object)authResult, 3), 8);
               } else {
                  activity.showError(StringsKt.isBlank(message) ? "Google login failed" : message);
               }
            }

            // Only a Failure yields a non-null error, so for any result exactly one of the
            // branches above and below shows a message.
            Throwable error = Result.exceptionOrNull(result);
            if (error != null) {
               activity.showError(StringDefaults.orFallback(error.getMessage(), "Something went wrong. Please try again."));
            }

            return unit;
         }
         case 3: {
            AuthActivity activity = (AuthActivity)this.first;
            GoogleSignInAccount account = (GoogleSignInAccount)this.second;
            AuthResult authResult = (AuthResult)this.third;
            int flags = AuthActivity.DEFAULT_FLAGS;
            // The email doubles as the username, falling back to a fixed placeholder. Name and
            // email prefer the Google account's values and otherwise use the profile fields
            // returned by the server.
            String username = account.getEmail();
            if (username == null) {
               username = "google_user";
            }

            String displayName = account.getDisplayName();
            String name;
            if (displayName != null) {
               name = displayName;
            } else {
               name = authResult.profileName;
            }

            String accountEmail = account.getEmail();
            String email;
            if (accountEmail != null) {
               email = accountEmail;
            } else {
               email = authResult.profileEmail;
            }

            AuthActivity.finishLogin(activity, username, authResult, name, email, (String)null, 16);
            return unit;
         }
         case 4: {
            ImageView imageView = (ImageView)this.first;
            String tag = (String)this.third;
            TextView label = (TextView)this.second;
            // The tag check skips the update if the view has since been bound to a different
            // image, so a late callback does not restyle the wrong item.
            if (Intrinsics.areEqual(imageView.getTag(), tag)) {
               imageView.setPadding(0, 0, 0, 0);
               imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
               if (label != null) {
                  // 8 is View.GONE, so the label no longer takes layout space.
                  label.setVisibility(8);
               }
            }

            return unit;
         }
         case 5: {
            ImageView imageView = (ImageView)this.first;
            CreditCardBankPickerActivity activity = (CreditCardBankPickerActivity)this.third;
            Bank bank = (Bank)this.second;
            int defaultValue = CreditCardBankPickerActivity.defaultValue;
            Map colors = CardStyles.CARD_COLORS;
            // Draws a generated card icon from the bank's code and name, sized at 48 dp converted
            // to pixels.
            imageView.setImageDrawable(CardStyles.createCardIcon(activity, bank.code, bank.name, activity.dpToPx(48)));
            return unit;
         }
         case 6: {
            MainActivity activity = (MainActivity)this.first;
            String feature = (String)this.third;
            Action action = (Action)this.second;
            TokenStore prefs = activity.sessionPrefs;
            if (prefs == null) {
               Intrinsics.throwUninitializedPropertyAccessException("sessionPrefs");
               throw null;
            }

            // A missing role counts as USER. Only USER runs the action; any other role gets a
            // toast naming the feature instead.
            UserRole role = prefs.getRole();
            Object effectiveRole = role;
            if (role == null) {
               effectiveRole = UserRole.USER;
            }

            if (effectiveRole != UserRole.USER) {
               activity.showToast(feature.concat(" user account ke liye available hai."));
            } else {
               action.invoke();
            }

            return unit;
         }
         default: {
            MainActivity activity = (MainActivity)this.second;
            String key = (String)this.third;
            Object result = this.first;
            int flags = MainActivity.DEFAULT_FLAGS;
            // A Failure result is ignored entirely, as is an upload whose ok flag is false.
            if (!(result instanceof Failure)) {
               UploadResult upload = (UploadResult)result;
               if (upload.ok) {
                  WalletPrefs store = activity.profileImageStore;
                  if (store == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("profileImageStore");
                     throw null;
                  }

                  // After a successful upload, the local path, the pending attempt counter and the
                  // cache for this key are cleared, in that order, before any remote URL is
                  // stored.
                  store.setLocalPath(key, (String)null);
                  store = activity.profileImageStore;
                  if (store == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("profileImageStore");
                     throw null;
                  }

                  store.putPendingAttempt(key, 0L);
                  store = activity.profileImageStore;
                  if (store == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("profileImageStore");
                     throw null;
                  }

                  store.clearCache(key);
                  String remoteUrl = upload.remoteUrl;
                  // A null or blank remote URL stops here, leaving the cleared state with no
                  // remote entry and no reloaded avatar.
                  if (remoteUrl != null) {
                     String url = remoteUrl;
                     if (StringsKt.isBlank(remoteUrl)) {
                        url = null;
                     }

                     if (url != null) {
                        store = activity.profileImageStore;
                        if (store != null) {
                           store.putRemote(key, url);
                           activity.loadAvatar(url);
                        } else {
                           Intrinsics.throwUninitializedPropertyAccessException("profileImageStore");
                           throw null;
                        }
                     }
                  }
               }
            }

            return unit;
         }
      }
   }
}
