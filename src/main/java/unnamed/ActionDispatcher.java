/*
 * Packs many small one-argument functions into one class: the kind fixed at construction picks
 * which branch invoke runs, and the argument is cast to the type that branch expects. Kinds 0 to
 * 17 are pure conversions, such as hex formatting, sort keys for wallet transactions, history
 * filters, string splitting and regex group rewriting. Kinds 18 upward take a
 * MoreServicesActivity, start another screen from it and return Unit. Because the cast happens
 * inside invoke, a value of the wrong type for a kind fails with ClassCastException when called,
 * not when constructed.
 */
package unnamed;

import talrotor.recharge.AboutActivity;
import talrotor.recharge.AllHistoryActivity;
import talrotor.recharge.ElectricityProviderActivity;
import talrotor.recharge.LanguageActivity;
import talrotor.recharge.MobileRechargePlansActivity;
import talrotor.recharge.MoreServicesActivity;
import talrotor.recharge.NotificationActivity;
import talrotor.recharge.OfferActivity;
import talrotor.recharge.ProfileActivity;
import talrotor.recharge.RewardsActivity;
import talrotor.recharge.ShareEarnActivity;
import talrotor.recharge.ShieldBiometricActivity;
import talrotor.recharge.SupportChatActivity;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function1 {
   /**
    * Chosen once per instance; any value outside 0 to 28 falls through to the default branch,
    * which opens RewardsActivity.
    */
   public final int kind;
   /** As the upload backend's encoder: its configuration (an EncoderConfig). */
   public Object target;

   public ActionDispatcher(int i) {
      this.kind = i;
   }

   @Override
   public final Object invoke(Object value) {
      int constant = 0;
      int kindField = this.kind;
      boolean result = false;
      // Shared return value for every branch that only starts an activity, since a Function1 must
      // return an object.
      Unit unit = Unit.INSTANCE;
      switch (kindField) {
         case 0: {
            // Unboxes the Byte; %02x on a byte prints its unsigned value as two lowercase hex
            // digits, so (byte) -1 gives "ff" and 10 gives "0a".
            byte byteValue = (Byte)value;
            constant = AboutActivity.ZERO_VALUE;
            return String.format("%02x", Arrays.copyOf(new Object[]{byteValue}, 1));
         }
         case 1: {
            WalletTxn walletTxn = (WalletTxn)value;
            constant = AllHistoryActivity.UNSET;
            // getClass on the argument acts as a null check: a null transaction throws
            // NullPointerException here rather than deeper in idScore.
            walletTxn.getClass();
            // Negates the score so ordering by this key runs opposite to kind 2: scores 7 and 3
            // become -7 and -3, putting the 7 first.
            return -AllHistoryActivity.idScore(walletTxn.txnId);
         }
         case 2: {
            WalletTxn walletTxn = (WalletTxn)value;
            constant = AllHistoryActivity.UNSET;
            walletTxn.getClass();
            return AllHistoryActivity.idScore(walletTxn.txnId);
         }
         case 3: {
            WalletTxn walletTxn = (WalletTxn)value;
            constant = AllHistoryActivity.UNSET;
            walletTxn.getClass();
            // Keys a transaction by its createdAt field as it stands, with no scoring.
            return walletTxn.createdAt;
         }
         case 4: {
            RawBiller rawBiller = (RawBiller)value;
            constant = AllHistoryActivity.UNSET;
            rawBiller.getClass();
            // True only for mobile_recharge billers whose status is exactly PENDING or PROCESSING;
            // the match is case-sensitive, so "pending" yields false.
            if (Intrinsics.areEqual(rawBiller.serviceType, "mobile_recharge")
               && CollectionsKt.listOf(new String[]{"PENDING", "PROCESSING"}).contains(rawBiller.status)) {
               result = true;
            }

            return result;
         }
         case 5: {
            UiHistoryItem uiHistoryItem = (UiHistoryItem)value;
            constant = AllHistoryActivity.UNSET;
            uiHistoryItem.getClass();
            // Needs all three: category WALLET, a receipt note that is non-blank after passing
            // through emptyIfMissing, and a negative paise amount; an amount of 0 fails the last
            // test.
            if (Intrinsics.areEqual(uiHistoryItem.category, "WALLET")
               && !StringsKt.isBlank(AllHistoryActivity.emptyIfMissing(uiHistoryItem.receiptNote))
               && uiHistoryItem.signedAmountPaise < 0L) {
               result = true;
            }

            return result;
         }
         case 6: {
            RegexMatch regexMatch = (RegexMatch)value;
            constant = AllHistoryActivity.UNSET;
            regexMatch.getClass();
            return regexMatch.value();
         }
         case 7: {
            String stringValue = (String)value;
            stringValue.getClass();
            // Kotlin's trim drops leading and trailing characters for which isWhitespace holds, so
            // it strips more than ASCII spaces.
            return StringsKt.trim(stringValue).toString();
         }
         case 8: {
            String stringValue = (String)value;
            stringValue.getClass();
            // Kinds 8 and 9 run the same test: non-blank means at least one non-whitespace
            // character, so "" and "  " both give false.
            return !StringsKt.isBlank(stringValue);
         }
         case 9: {
            String stringValue = (String)value;
            stringValue.getClass();
            return !StringsKt.isBlank(stringValue);
         }
         case 10: {
            String stringValue = (String)value;
            stringValue.getClass();
            // Splits on every semicolon with no limit and keeps empty pieces for now; "a=1; ;b"
            // gives "a=1", " " and "b".
            Iterable parts = StringsKt.split(stringValue, new String[]{";"}, false, 0);
            // Presized to the piece count when the Iterable reports one, otherwise to 10.
            ArrayList trimmed = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
            Iterator iterator = parts.iterator();

            while (iterator.hasNext()) {
               trimmed.add(StringsKt.trim((String)iterator.next()).toString());
            }

            // Keep only non-blank entries that contain "=".
            ArrayList filtered = new ArrayList();
            Iterator trimmedIterator = trimmed.iterator();

            while (trimmedIterator.hasNext()) {
               Object item = trimmedIterator.next();
               String entry = (String)item;
               if (!StringsKt.isBlank(entry) && StringsKt.contains(entry, "=", false)) {
                  filtered.add(item);
               }
            }

            // For "a=1; ;b" the result is just "a=1": the blank piece and the piece without = are
            // dropped, and the survivors keep their order.
            return filtered;
         }
         case 11: {
            String stringValue = (String)value;
            stringValue.getClass();
            // Returns the text before the first =; with no = the whole string comes back, so
            // "k=v=w" gives "k" and "flag" gives "flag".
            return StringsKt.substringBefore(stringValue, "=", stringValue);
         }
         case 12:
            // No null check here: a null frame becomes "  at null" through string concatenation.
            return "  at " + (StackTraceElement)value;
         case 13: {
            RegexMatch regexMatch = (RegexMatch)value;
            regexMatch.getClass();
            // Index 1 is the first parenthesised capture group, not the whole match; the fixed
            // text is appended after it.
            return ((ReverseListIterable)regexMatch.groupValues()).get(1) + "sz=256";
         }
         case 14: {
            String stringValue = (String)value;
            stringValue.getClass();
            // First character only; an empty string gives an empty string rather than failing.
            return StringsKt.take(stringValue, 1);
         }
         case 15: {
            Pair2 pair2 = (Pair2)value;
            constant = ElectricityProviderActivity.INITIAL_INDEX;
            pair2.getClass();
            // Returns the pair's first element, cast to String.
            return (String)pair2.first;
         }
         case 16: {
            RegexMatch regexMatch = (RegexMatch)value;
            regexMatch.getClass();
            String group = (String)((ReverseListIterable)regexMatch.groupValues()).get(1);
            Locale locale = Locale.US;
            locale.getClass();
            // Upper-cases with Locale.US so the result does not shift with the device language; a
            // captured "k" ends as "Km".
            String upperGroup = group.toUpperCase(locale);
            upperGroup.getClass();
            return upperGroup + "m";
         }
         case 17: {
            String stringValue = (String)value;
            constant = MobileRechargePlansActivity.DEFAULT_TAB;
            stringValue.getClass();
            // Prefixes a check mark and two spaces to the label.
            return "✓  " + stringValue;
         }
         case 18: {
            MoreServicesActivity moreServicesActivity = (MoreServicesActivity)value;
            constant = MoreServicesActivity.DEFAULT_SECTION;
            moreServicesActivity.getClass();
            // Kinds 18 and 26 open the same screen, as do 19 and 27, and 20 and 28; the activity
            // passed in serves as the launch context.
            moreServicesActivity.startActivity(new Intent(moreServicesActivity, ShieldBiometricActivity.class));
            return unit;
         }
         case 19: {
            MoreServicesActivity moreServicesActivity = (MoreServicesActivity)value;
            constant = MoreServicesActivity.DEFAULT_SECTION;
            moreServicesActivity.getClass();
            moreServicesActivity.startActivity(new Intent(moreServicesActivity, SupportChatActivity.class));
            return unit;
         }
         case 20: {
            MoreServicesActivity moreServicesActivity = (MoreServicesActivity)value;
            constant = MoreServicesActivity.DEFAULT_SECTION;
            moreServicesActivity.getClass();
            moreServicesActivity.startActivity(new Intent(moreServicesActivity, AboutActivity.class));
            return unit;
         }
         case 21: {
            MoreServicesActivity moreServicesActivity = (MoreServicesActivity)value;
            constant = MoreServicesActivity.DEFAULT_SECTION;
            moreServicesActivity.getClass();
            // Kinds 21 and 22 differ from the other launches only by the boolean extra
            // extra_manage_mode set to true in the started intent.
            moreServicesActivity.startActivity(new Intent(moreServicesActivity, OfferActivity.class).putExtra("extra_manage_mode", true));
            return unit;
         }
         case 22: {
            MoreServicesActivity moreServicesActivity = (MoreServicesActivity)value;
            constant = MoreServicesActivity.DEFAULT_SECTION;
            moreServicesActivity.getClass();
            moreServicesActivity.startActivity(new Intent(moreServicesActivity, ShareEarnActivity.class).putExtra("extra_manage_mode", true));
            return unit;
         }
         case 23: {
            MoreServicesActivity moreServicesActivity = (MoreServicesActivity)value;
            constant = MoreServicesActivity.DEFAULT_SECTION;
            moreServicesActivity.getClass();
            moreServicesActivity.startActivity(new Intent(moreServicesActivity, ProfileActivity.class));
            return unit;
         }
         case 24: {
            MoreServicesActivity moreServicesActivity = (MoreServicesActivity)value;
            constant = MoreServicesActivity.DEFAULT_SECTION;
            moreServicesActivity.getClass();
            moreServicesActivity.startActivity(new Intent(moreServicesActivity, LanguageActivity.class));
            return unit;
         }
         case 25: {
            MoreServicesActivity moreServicesActivity = (MoreServicesActivity)value;
            constant = MoreServicesActivity.DEFAULT_SECTION;
            moreServicesActivity.getClass();
            moreServicesActivity.startActivity(new Intent(moreServicesActivity, NotificationActivity.class));
            return unit;
         }
         case 26: {
            MoreServicesActivity moreServicesActivity = (MoreServicesActivity)value;
            constant = MoreServicesActivity.DEFAULT_SECTION;
            moreServicesActivity.getClass();
            moreServicesActivity.startActivity(new Intent(moreServicesActivity, ShieldBiometricActivity.class));
            return unit;
         }
         case 27: {
            MoreServicesActivity moreServicesActivity = (MoreServicesActivity)value;
            constant = MoreServicesActivity.DEFAULT_SECTION;
            moreServicesActivity.getClass();
            moreServicesActivity.startActivity(new Intent(moreServicesActivity, SupportChatActivity.class));
            return unit;
         }
         case 28: {
            MoreServicesActivity moreServicesActivity = (MoreServicesActivity)value;
            constant = MoreServicesActivity.DEFAULT_SECTION;
            moreServicesActivity.getClass();
            moreServicesActivity.startActivity(new Intent(moreServicesActivity, AboutActivity.class));
            return unit;
         }
         default: {
            // Every kind not handled above lands here, so an unexpected kind opens RewardsActivity
            // instead of failing.
            MoreServicesActivity moreServicesActivity = (MoreServicesActivity)value;
            constant = MoreServicesActivity.DEFAULT_SECTION;
            moreServicesActivity.getClass();
            moreServicesActivity.startActivity(new Intent(moreServicesActivity, RewardsActivity.class));
            return unit;
         }
      }
   }

   /**
    * The activity is not stored; instances from this constructor behave exactly like those from
    * the int-only one.
    */
   public ActionDispatcher(AllHistoryActivity activity, int i) {
      this.kind = i;
   }
}
