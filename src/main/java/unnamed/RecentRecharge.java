/*
 * A value record of one past recharge: the number, display name, operator, circle, last plan
 * title, last amount and creation time. toString, hashCode and equals cover the same seven fields.
 * Two records are therefore equal exactly when every field matches, and equal records hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RecentRecharge {
   public final String number;
   public final String displayName;
   public final String operator;
   public final String circle;
   public final String lastPlanTitle;
   /**
    * The amount is in paise, the hundredth part of a rupee, so 19900 stands for 199.00.
    */
   public final long lastAmountPaise;
   public final long createdAt;

   public RecentRecharge(String number, String displayName, String operator, String circle, String lastPlanTitle, long lastAmountPaise, long createdAt) {
      super();
      this.number = number;
      this.displayName = displayName;
      this.operator = operator;
      this.circle = circle;
      this.lastPlanTitle = lastPlanTitle;
      this.lastAmountPaise = lastAmountPaise;
      this.createdAt = createdAt;
   }

   @Override
   public final String toString() {
      StringBuilder builder = CodeHelpers.buildFiveStrings("RecentRecharge(number=", this.number, ", displayName=", this.displayName, ", operator=");
      CodeHelpers.appendFourStrings(builder, this.operator, ", circle=", this.circle, ", lastPlanTitle=");
      return builder.append(this.lastPlanTitle).append(", lastAmountPaise=").append(this.lastAmountPaise).append(", createdAt=").append(this.createdAt).append(")").toString();
   }

   @Override
   public final int hashCode() {
      // Folds the string fields in declared order with multiplier 31, starting from number's hash
      // times 31. number's hashCode is called directly, so number must be non-null.
      int result = CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(this.number.hashCode() * 31, 31, this.displayName), 31, this.operator), 31, this.circle), 31, this.lastPlanTitle);
      int combined = CodeHelpers.hashLongCombine(this.lastAmountPaise, result, 31);
      // createdAt's hash is added last, with no further multiply by 31.
      return Long.hashCode(this.createdAt) + combined;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RecentRecharge)) {
         return false;
      } else {
         RecentRecharge that = (RecentRecharge)other;
         // number is compared with equals and so must be non-null. The other strings use Kotlin's
         // null-tolerant areEqual.
         if (!this.number.equals(that.number)) {
            return false;
         } else if (!Intrinsics.areEqual(this.displayName, that.displayName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.operator, that.operator)) {
            return false;
         } else if (!Intrinsics.areEqual(this.circle, that.circle)) {
            return false;
         } else if (!Intrinsics.areEqual(this.lastPlanTitle, that.lastPlanTitle)) {
            return false;
         } else if (this.lastAmountPaise != that.lastAmountPaise) {
            return false;
         } else {
            return this.createdAt == that.createdAt;
         }
      }
   }
}
