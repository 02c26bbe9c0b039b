/*
 * An immutable value type for one contact, made of five text fields and three long fields.
 * Equality and hashing cover all eight fields, so two instances built from the same values are
 * equal and land in the same hash bucket. toString prints every field in declaration order in the
 * form DirectoryContact(name=..., walletId=..., ...).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DirectoryContact {
   public final String name;
   public final String walletId;
   public final String mobile;
   public final String upiId;
   public final String profileImageUrl;
   /**
    * The three long fields take part in equals and hashCode by plain value comparison, so a single
    * unit difference makes two contacts unequal.
    */
   public final long lastInteractionAt;
   public final long lastPaidAt;
   public final long lastPaidAmountPaise;

   public DirectoryContact(String name, String walletId, String mobile, String upiId, String profileImageUrl, long lastInteractionAt, long lastPaidAt, long lastPaidAmountPaise) {
      this.name = name;
      this.walletId = walletId;
      this.mobile = mobile;
      this.upiId = upiId;
      this.profileImageUrl = profileImageUrl;
      this.lastInteractionAt = lastInteractionAt;
      this.lastPaidAt = lastPaidAt;
      this.lastPaidAmountPaise = lastPaidAmountPaise;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("DirectoryContact(name=");
      builder.append(this.name);
      builder.append(", walletId=");
      builder.append(this.walletId);
      builder.append(", mobile=");
      builder.append(this.mobile);
      builder.append(", upiId=");
      builder.append(this.upiId);
      builder.append(", profileImageUrl=");
      builder.append(this.profileImageUrl);
      builder.append(", lastInteractionAt=");
      builder.append(this.lastInteractionAt);
      builder.append(", lastPaidAt=");
      builder.append(this.lastPaidAt);
      builder.append(", lastPaidAmountPaise=");
      builder.append(this.lastPaidAmountPaise);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public int hashCode() {
      // Folds the fields in declaration order with multiplier 31, each long reduced by
      // Long.hashCode to the XOR of its upper and lower 32 bits. For example, with every text hash
      // 0, lastPaidAt 0 and lastPaidAmountPaise 1, the result is 1. Integer overflow wraps
      // silently, which is expected here.
      int result = ((((((this.name.hashCode() * 31 + this.walletId.hashCode()) * 31 + this.mobile.hashCode()) * 31 + this.upiId.hashCode()) * 31 + this.profileImageUrl.hashCode()) * 31 + Long.hashCode(this.lastInteractionAt)) * 31 + Long.hashCode(this.lastPaidAt)) * 31 + Long.hashCode(this.lastPaidAmountPaise);
      return result;
   }

   @Override
   public boolean equals(Object other) {
      // Checks the same eight fields that hashCode mixes, which keeps the equals and hashCode
      // contract. It returns at the first field that differs, so the cheap identity test runs
      // first.
      if (this == other) {
         return true;
      } else if (!(other instanceof DirectoryContact)) {
         return false;
      } else {
         DirectoryContact contact = (DirectoryContact)other;
         // name is compared with Intrinsics.areEqual, which also accepts two nulls as equal. The
         // other text fields are compared by calling equals on this instance's value.
         if (!Intrinsics.areEqual(this.name, contact.name)) {
            return false;
         } else if (!this.walletId.equals(contact.walletId)) {
            return false;
         } else if (!this.mobile.equals(contact.mobile)) {
            return false;
         } else if (!this.upiId.equals(contact.upiId)) {
            return false;
         } else if (!this.profileImageUrl.equals(contact.profileImageUrl)) {
            return false;
         } else if (this.lastInteractionAt != contact.lastInteractionAt) {
            return false;
         } else if (this.lastPaidAt != contact.lastPaidAt) {
            return false;
         } else {
            return this.lastPaidAmountPaise == contact.lastPaidAmountPaise;
         }
      }
   }
}
