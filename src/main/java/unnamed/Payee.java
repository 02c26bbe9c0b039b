/*
 * Value object for a payee's name, wallet id, mobile number, UPI id and profile image URL.
 * Equality, hash and text form use all five fields.
 */
package unnamed;

public final class Payee { 
    public final String name;
   public final String walletId;
    public final String mobile;
    public final String upiId;
   public final String profileImageUrl;

 public Payee(String name, String walletId, String mobile, String upiId, String profileImageUrl) {
        this.name = name;
        this.walletId = walletId;
         this.mobile = mobile;
          this.upiId = upiId;
           this.profileImageUrl = profileImageUrl;
   }

      @Override
      public final boolean equals(Object obj) {
        // The same reference is equal at once, and other types are unequal. Fields are compared
        // with String.equals, so every field of this object must be non-null.
        if (this != obj) {
          if (obj instanceof Payee) {
                 Payee payee = (Payee) obj;
              return this.name.equals(payee.name) && this.walletId.equals(payee.walletId) && this.mobile.equals(payee.mobile) && this.upiId.equals(payee.upiId) && this.profileImageUrl.equals(payee.profileImageUrl);
               }
           return false;
        }
       return true;
    }

    @Override
    public final int hashCode() {
        // name's hash times 31 is folded with walletId, mobile and upiId through
        // hashStringCombine, each time with 31. profileImageUrl's hash is added last.
        return this.profileImageUrl.hashCode() + CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(this.name.hashCode() * 31, 31, this.walletId), 31, this.mobile), 31, this.upiId);
    }

        @Override
        public final String toString() {
        StringBuilder sb = CodeHelpers.buildFiveStrings("Payee(name=", this.name, ", walletId=", this.walletId, ", mobile=");
       CodeHelpers.appendFourStrings(sb, this.mobile, ", upiId=", this.upiId, ", profileImageUrl=");
       return CodeHelpers.appendTwoStrings(sb, this.profileImageUrl, ")");
   }
}
