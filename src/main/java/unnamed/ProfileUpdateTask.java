/*
 * Applies the outcome of a background profile operation to a ProfileActivity as a Runnable, with
 * the branch chosen by kind: 0 for a KYC status fetch, 1 and 2 for the two profile-save requests,
 * and any other value, including the 3 set by the two-argument constructor, for a profile image
 * upload. result holds either a success value or a kotlin Result.Failure. Each branch checks for
 * Failure before casting, then handles errors through Result.exceptionOrNull. The branches write
 * the activity's fields and views directly, so run has to execute where touching those views is
 * allowed.
 */
package unnamed;

import talrotor.recharge.ProfileActivity;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;
import kotlin.ranges.RangesKt;
import kotlin.Result.Failure;

public final class ProfileUpdateTask implements Runnable {
    /**
     * Branch selector for run; values other than 0, 1 and 2 fall to the upload branch.
     */
    public final int kind;
    public final ProfileActivity activity;
    /**
     * Either the success value of the chosen branch (JSONObject, ProfileDetailsResult or
     * UploadResult) or a Result.Failure.
     */
    public final Object result;

    /**
     * Argument order here is (result, activity), but (activity, result, kind) in the other
     * constructor; this one always selects the upload branch.
     */
    public ProfileUpdateTask(Object obj, ProfileActivity profileActivity) {
        this.kind = 3;
        this.result = obj;
        this.activity = profileActivity;
    }

    @Override
    public final void run() {
        String status;
        switch (kind) {
            case 0:
                ProfileActivity profileActivity = this.activity;
                Object obj = this.result;
                // Cleared before the finishing check, so the fetch flag is reset even when the
                // results are not shown.
                profileActivity.kycFetching = false;
                // No views are updated once the activity is finishing or destroyed.
                if (!profileActivity.isFinishing() && !profileActivity.isDestroyed()) {
                    if (!(obj instanceof Failure)) {
                        JSONObject jSONObject = (JSONObject) obj;
                        profileActivity.kycData = jSONObject;
                        profileActivity.applyProfile(RechargeApi.parseAddress(jSONObject));
                        profileActivity.updateContactSummary();
                        profileActivity.updateAddressSummary();
                        // Each binding access re-reads the field and throws
                        // UninitializedPropertyAccessException naming "binding" if it has not been
                        // set yet.
                        ProfileFormViews profileFormViews = profileActivity.binding;
                        if (profileFormViews == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // getVisibility returns 0 for VISIBLE, so fields are refilled only while
                        // both sectionTenLayout and sectionThreeLayout are hidden.
                        if (profileFormViews.sectionTenLayout.getVisibility() != 0) {
                            ProfileFormViews profileFormViews2 = profileActivity.binding;
                            if (profileFormViews2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            if (profileFormViews2.sectionThreeLayout.getVisibility() != 0) {
                                profileActivity.populateFields();
                            }
                        }
                        // optString gives "" for a missing kyc_status, which matches neither list,
                        // so the texts below take their not-started wording.
                        String status2 = jSONObject.optString("kyc_status");
                        boolean verified = ArraysKt.asList(new String[]{"approved", "verified", "success"}).contains(status2);
                        boolean pending = ArraysKt.asList(new String[]{"pending", "in_review"}).contains(status2);
                        ProfileFormViews profileFormViews3 = profileActivity.binding;
                        if (profileFormViews3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Progress is clamped to 0..100 when verified and to 0..80 otherwise; e.g.
                        // progress 95 while pending shows 80, and a missing value shows 0.
                        profileFormViews3.progressView.setProgress(RangesKt.coerceIn(jSONObject.optInt("progress"), 0, verified ? 100 : 80));
                        ProfileFormViews profileFormViews4 = profileActivity.binding;
                        if (profileFormViews4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        profileFormViews4.ninthLabel.setText(ProfileActivity.localize(verified ? "KYC verified" : pending ? "Verification in progress" : "Complete your KYC"));
                        ProfileFormViews profileFormViews5 = profileActivity.binding;
                        if (profileFormViews5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        profileFormViews5.eighthLabel.setText(ProfileActivity.localize(verified ? "All verification steps completed" : pending ? "Your documents are under review" : "Unlock a higher wallet limit"));
                        ProfileFormViews profileFormViews6 = profileActivity.binding;
                        if (profileFormViews6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView = profileFormViews6.seventhLabel;
                        // Only "rejected" shows the server reason after "Action needed: "; the
                        // reason itself is not localized and is empty when absent.
                        if (Intrinsics.areEqual(status2, "rejected")) {
                            status = CodeHelpers.concatThree(ProfileActivity.localize("Action needed"), ": ", jSONObject.optString("rejection_reason"));
                        } else {
                            status = ProfileActivity.localize(verified ? "Verified" : pending ? "You will see your status here after review" : "Complete the steps below to continue");
                        }
                        textView.setText(status);
                        ProfileFormViews profileFormViews7 = profileActivity.binding;
                        if (profileFormViews7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView2 = profileFormViews7.walletLimitView;
                        // Indian English number format with no decimals; a missing wallet_limit
                        // defaults to 5000.0, shown as "₹5,000", and 25000 shows as "₹25,000".
                        NumberFormat numberInstance = NumberFormat.getNumberInstance(Locale.forLanguageTag("en-IN"));
                        numberInstance.setMaximumFractionDigits(0);
                        textView2.setText("₹" + numberInstance.format(jSONObject.optDouble("wallet_limit", 5000.0d)));
                        ProfileFormViews profileFormViews8 = profileActivity.binding;
                        if (profileFormViews8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // optDouble without a default gives NaN for a missing key, and NaN >=
                        // 25000 is false, so the higher-limit text appears only when verified with
                        // a limit of at least 25000.
                        profileFormViews8.eleventhLabel.setText(ProfileActivity.localize((verified && jSONObject.optDouble("wallet_limit") >= 25000.0d) ? "Higher wallet limit active" : "Unlock up to ₹25,000 after KYC verification"));
                        // A missing steps object becomes an empty one, so every step flag below
                        // reads false.
                        JSONObject optJSONObject = jSONObject.optJSONObject("steps");
                        if (optJSONObject == null) {
                            optJSONObject = new JSONObject();
                        }
                        ProfileFormViews profileFormViews9 = profileActivity.binding;
                        if (profileFormViews9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Verification marks personal details and address as completed whatever
                        // their own step flags say; the mobile text below depends only on its
                        // flag.
                        profileFormViews9.fourteenthLabel.setText(ProfileActivity.localize((verified || optJSONObject.optBoolean("personal")) ? "Completed" : "Add your date of birth"));
                        ProfileFormViews profileFormViews10 = profileActivity.binding;
                        if (profileFormViews10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        profileFormViews10.fourthLabel.setText(ProfileActivity.localize(optJSONObject.optBoolean("mobile") ? "Mobile verified • Email optional" : "Your registered contact details"));
                        ProfileFormViews profileFormViews11 = profileActivity.binding;
                        if (profileFormViews11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        profileFormViews11.thirdLabel.setText(ProfileActivity.localize((verified || optJSONObject.optBoolean("address")) ? "Completed" : "Add your address and PIN code"));
                        ProfileFormViews profileFormViews12 = profileActivity.binding;
                        if (profileFormViews12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        profileFormViews12.fifthLabel.setText(ProfileActivity.localize(verified ? "Verified" : optJSONObject.optBoolean("documents") ? "Document submitted" : "JPG, PNG or PDF • 50 KB to 5 MB"));
                        ProfileFormViews profileFormViews13 = profileActivity.binding;
                        if (profileFormViews13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The status is chosen in the order verified, pending, rejected, not
                        // started; e.g. "rejected" yields "Correct and resubmit".
                        profileFormViews13.actionLabel.setText(ProfileActivity.localize(verified ? "Verified" : pending ? "Under review" : Intrinsics.areEqual(status2, "rejected") ? "Correct and resubmit" : "Not started"));
                        ProfileFormViews profileFormViews14 = profileActivity.binding;
                        if (profileFormViews14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        profileFormViews14.fifthButton.setText(ProfileActivity.localize((verified || pending) ? "View KYC status" : Intrinsics.areEqual(status2, "rejected") ? "Correct and resubmit" : "Complete KYC"));
                        ProfileFormViews profileFormViews15 = profileActivity.binding;
                        if (profileFormViews15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageView imageView = profileFormViews15.sixthIcon;
                        // Each pair links an icon to its done flag; fourthIcon follows the mobile
                        // flag alone, and fifthIcon and eighthIcon follow verified.
                        Pair2 pair = new Pair2(imageView, Boolean.valueOf(verified || optJSONObject.optBoolean("personal")));
                        ProfileFormViews profileFormViews16 = profileActivity.binding;
                        if (profileFormViews16 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageView imageView2 = profileFormViews16.fourthIcon;
                        Pair2 pair2 = new Pair2(imageView2, Boolean.valueOf(optJSONObject.optBoolean("mobile")));
                        ProfileFormViews profileFormViews17 = profileActivity.binding;
                        if (profileFormViews17 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageView imageView3 = profileFormViews17.firstIcon;
                        Pair2 pair3 = new Pair2(imageView3, Boolean.valueOf(verified || optJSONObject.optBoolean("address")));
                        ProfileFormViews profileFormViews18 = profileActivity.binding;
                        if (profileFormViews18 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageView imageView4 = profileFormViews18.fifthIcon;
                        Pair2 pair4 = new Pair2(imageView4, Boolean.valueOf(verified));
                        ProfileFormViews profileFormViews19 = profileActivity.binding;
                        if (profileFormViews19 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        for (Pair2 obj2 : (List<Pair2>) ArraysKt.asList(new Pair2[]{pair, pair2, pair3, pair4, new Pair2(profileFormViews19.eighthIcon, Boolean.valueOf(verified))})) {
                            ImageView imageView5 = (ImageView) obj2.first;
                            boolean booleanValue = (Boolean) obj2.second;
                            // Done icons get the first drawable and colour and the others the
                            // second; both resource and filter are set every time, so a step that
                            // goes back to not done is redrawn too.
                            if (booleanValue) {
                                imageView5.setImageResource(2131231234);
                                imageView5.setColorFilter(Color.parseColor("#0BA56D"));
                            } else {
                                imageView5.setImageResource(2131231225);
                                imageView5.setColorFilter(Color.parseColor("#637CA0"));
                            }
                        }
                    }
                    // Checked after the success block and independently of it; on an error the
                    // status label shows the refresh failure text and gets an
                    // ActivityClickListener2 with code 14.
                    if (Result.exceptionOrNull(obj) != null) {
                        ProfileFormViews profileFormViews20 = profileActivity.binding;
                        if (profileFormViews20 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView3 = profileFormViews20.seventhLabel;
                        Context context = WalletHubClient.appContext;
                        String errorText = "Unable to refresh. Tap to try again.";
                        // Falls back to the English text when WalletHubClient has no app context
                        // or the translator returns null.
                        if (context != null) {
                            String translated = WalletHubClient.translator.translate(context, "Unable to refresh. Tap to try again.");
                            if (translated != null) {
                                errorText = translated;
                            }
                        }
                        textView3.setText(errorText);
                        ProfileFormViews profileFormViews21 = profileActivity.binding;
                        if (profileFormViews21 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        profileFormViews21.seventhLabel.setOnClickListener(new ActivityClickListener2(profileActivity, 14));
                    }
                }
                return;
            case 1:
                ProfileActivity profileActivity2 = this.activity;
                Object obj3 = this.result;
                int i = ProfileActivity.ZERO_FLAG;
                // The saving flag is cleared first, so it is reset on both success and failure.
                profileActivity2.setAddressSaving(false);
                if (!(obj3 instanceof Failure)) {
                    ProfileDetailsResult profileDetailsResult = (ProfileDetailsResult) obj3;
                    // On success the profile is reapplied, KYC status refreshed, contact summary
                    // updated and editing closed before the toast; a blank server message is
                    // replaced by the default text.
                    profileActivity2.applyProfile(profileDetailsResult.details);
                    profileActivity2.refreshKycStatus();
                    profileActivity2.updateContactSummary();
                    profileActivity2.setContactEditing(false);
                    String str2 = profileDetailsResult.message;
                    profileActivity2.showToast(StringsKt.isBlank(str2) ? "Personal details updated" : str2);
                }
                Throwable error = Result.exceptionOrNull(obj3);
                if (error != null) {
                    String message = error.getMessage();
                    // A failure with no message gets the default text instead.
                    profileActivity2.showToast(message == null ? "Personal details update failed" : message);
                }
                return;
            case 2:
                ProfileActivity profileActivity3 = this.activity;
                Object obj4 = this.result;
                int i2 = ProfileActivity.ZERO_FLAG;
                // Mirrors the previous branch, but clears the profile-saving flag, updates the
                // address summary and ends personal editing.
                profileActivity3.setProfileSaving(false);
                if (!(obj4 instanceof Failure)) {
                    ProfileDetailsResult profileDetailsResult2 = (ProfileDetailsResult) obj4;
                    profileActivity3.applyProfile(profileDetailsResult2.details);
                    profileActivity3.refreshKycStatus();
                    profileActivity3.updateAddressSummary();
                    profileActivity3.setPersonalEditing(false);
                    String str4 = profileDetailsResult2.message;
                    profileActivity3.showToast(StringsKt.isBlank(str4) ? "Address updated" : str4);
                }
                Throwable error2 = Result.exceptionOrNull(obj4);
                if (error2 != null) {
                    String message2 = error2.getMessage();
                    profileActivity3.showToast(message2 == null ? "Address update failed" : message2);
                }
                return;
            default:
                Object obj5 = this.result;
                ProfileActivity profileActivity4 = this.activity;
                int i3 = ProfileActivity.ZERO_FLAG;
                // A Failure, or an UploadResult with ok false, changes nothing and shows no
                // message.
                if (!(obj5 instanceof Failure)) {
                    UploadResult uploadResult = (UploadResult) obj5;
                    if (uploadResult.ok) {
                        // Every store call uses this same key: the local path is cleared, the
                        // pending attempt reset to 0 and the cache cleared before any remote URL
                        // is stored.
                        String key = profileActivity4.resolveProfileKey();
                        WalletPrefs store = profileActivity4.profileImageStore;
                        if (store == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("profileImageStore");
                            throw null;
                        }
                        store.setLocalPath(key, null);
                        WalletPrefs store2 = profileActivity4.profileImageStore;
                        if (store2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("profileImageStore");
                            throw null;
                        }
                        store2.putPendingAttempt(key, 0L);
                        WalletPrefs store3 = profileActivity4.profileImageStore;
                        if (store3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("profileImageStore");
                            throw null;
                        }
                        store3.clearCache(key);
                        String imageUrl = uploadResult.remoteUrl;
                        if (imageUrl != null) {
                            // A blank remoteUrl is treated like null, so only a non-blank URL
                            // replaces the stored remote value.
                            if (StringsKt.isBlank(imageUrl)) {
                                imageUrl = null;
                            }
                            if (imageUrl != null) {
                                WalletPrefs store4 = profileActivity4.profileImageStore;
                                if (store4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("profileImageStore");
                                    throw null;
                                }
                                store4.putRemote(key, imageUrl);
                            }
                        }
                        // Called last, after the store has been updated, and only for an ok
                        // upload.
                        profileActivity4.loadProfileImage();
                    }
                }
                return;
        }
    }

    /**
     * Used for kinds 0, 1 and 2; kind is stored as given.
     */
    public ProfileUpdateTask(ProfileActivity profileActivity, Object obj, int kind) {
        this.kind = kind;
        this.activity = profileActivity;
        this.result = obj;
    }
}
