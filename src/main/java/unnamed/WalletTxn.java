/*
 * Immutable record of one wallet transaction: an amount, type, status and note, the counterparty's
 * identifiers, date text and creation time, the balance afterwards and an optional location. The
 * fifteen constructor values are stored under their own names and again under alias fields.
 * equals, hashCode and toString use only the fifteen, so the aliases never affect comparison.
 * txnId, partyName, type, status, note and dateTime are dereferenced in equals and must be
 * non-null there. The wallet id, mobile, UPI id, balance, location label and coordinates may be
 * null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WalletTxn {
    public final String dateTime;
    public final String note;
    public final String partyName;
    public final String status;
    public final String txnId;
    public final String type;
    /**
     * Kept as a primitive long, so it is compared with == and cannot be null, unlike
     * balanceAfterPaise.
     */
    public final long amountPaise;
    public final long createdAt;
    public final String partyWalletId;
    public final String partyMobile;
    public final String partyUpiId;
    /**
     * Boxed so it can be absent. In equals two nulls match, and in hashCode a null adds 0.
     */
    public final Long balanceAfterPaise;
    public final String locationLabel;
    /**
     * Both coordinates are boxed and may be null on their own, for example a label with no
     * coordinates.
     */
    public final Double locationLat;
    public final Double locationLng;

    /**
     * The same values under the names the screens read (kept out of equals, hashCode and
     * toString): the transaction id, the party's name, wallet id, mobile and UPI id, the date text,
     * the creation time in milliseconds and the location label and coordinates.
     */
    public final String id;
    public final String party;
    public final String counterparty;
    public final String accountId;
    public final String accountRef;
    public final String walletId;
    public final String phone;
    public final String mobile;
    public final String upiHandle;
    public final String upiId;
    public final String date;
    public final String dateText;
    public final String time;
    public final long timeMillis;
    public final String metadata;
    public final String locationName;
    public final Double latitude;
    public final Double longitude;

    /**
     * Each alias receives the same reference as its source: party and counterparty hold partyName,
     * accountId, accountRef and walletId hold partyWalletId, and date, dateText and time hold
     * dateTime.
     */
    public WalletTxn(String txnId, String partyName, long amountPaise, String type, String status, String note, String dateTime, long createdAt, String partyWalletId, String partyMobile, String partyUpiId, Long balanceAfterPaise, String locationLabel, Double locationLat, Double locationLng) {
        this.txnId = txnId;
        this.partyName = partyName;
        this.amountPaise = amountPaise;
        this.type = type;
        this.status = status;
        this.note = note;
        this.dateTime = dateTime;
        this.createdAt = createdAt;
        this.partyWalletId = partyWalletId;
        this.partyMobile = partyMobile;
        this.partyUpiId = partyUpiId;
        this.balanceAfterPaise = balanceAfterPaise;
        this.locationLabel = locationLabel;
        this.locationLat = locationLat;
        this.locationLng = locationLng;
        this.id = txnId;
        this.party = partyName;
        this.counterparty = partyName;
        this.accountId = partyWalletId;
        this.accountRef = partyWalletId;
        this.walletId = partyWalletId;
        this.phone = partyMobile;
        this.mobile = partyMobile;
        this.upiHandle = partyUpiId;
        this.upiId = partyUpiId;
        this.date = dateTime;
        this.dateText = dateTime;
        this.time = dateTime;
        this.timeMillis = createdAt;
        this.metadata = locationLabel;
        this.locationName = locationLabel;
        this.latitude = locationLat;
        this.longitude = locationLng;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity check first, so comparing an object with itself never touches its fields.
        if (this == other) {
            return true;
        }
        if (!(other instanceof WalletTxn)) {
            return false;
        }
        WalletTxn walletTxn = (WalletTxn) other;
        // Fields are compared in constructor order. The first six strings are called directly, so
        // a null in this object throws NullPointerException, while the nullable fields go through
        // areEqual, which treats two nulls as equal.
        return this.txnId.equals(walletTxn.txnId) && this.partyName.equals(walletTxn.partyName) && this.amountPaise == walletTxn.amountPaise && this.type.equals(walletTxn.type) && this.status.equals(walletTxn.status) && this.note.equals(walletTxn.note) && this.dateTime.equals(walletTxn.dateTime) && this.createdAt == walletTxn.createdAt && Intrinsics.areEqual(this.partyWalletId, walletTxn.partyWalletId) && Intrinsics.areEqual(this.partyMobile, walletTxn.partyMobile) && Intrinsics.areEqual(this.partyUpiId, walletTxn.partyUpiId) && Intrinsics.areEqual(this.balanceAfterPaise, walletTxn.balanceAfterPaise) && Intrinsics.areEqual(this.locationLabel, walletTxn.locationLabel) && Intrinsics.areEqual(this.locationLat, walletTxn.locationLat) && Intrinsics.areEqual(this.locationLng, walletTxn.locationLng);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, with 31 as the multiplier at each step, so
        // objects that are equal by equals get equal hashes. txnId's own hashCode is called
        // directly and must be non-null.
        int partyHash = CodeHelpers.hashStringCombine(this.txnId.hashCode() * 31, 31, this.partyName);
        int detailsHash = CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashLongCombine(this.amountPaise, partyHash, 31), 31, this.type), 31, this.status), 31, this.note), 31, this.dateTime);
        int partyDetailsHash = CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashLongCombine(this.createdAt, detailsHash, 31), 31, this.partyWalletId), 31, this.partyMobile), 31, this.partyUpiId);
        Long balance = this.balanceAfterPaise;
        // A null balance adds 0 before the next multiply by 31.
        int locationHash = CodeHelpers.hashStringCombine((partyDetailsHash + (balance == null ? 0 : balance.hashCode())) * 31, 31, this.locationLabel);
        Double lat = this.locationLat;
        // The coordinates are the last two terms. With both null the method returns locationHash *
        // 31, because each null adds 0.
        int hashCode = (locationHash + (lat == null ? 0 : lat.hashCode())) * 31;
        Double lng = this.locationLng;
        return hashCode + (lng != null ? lng.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints only the fifteen constructor fields in constructor order, and nulls appear as the
        // text null, for example "..., locationLat=null, locationLng=null)".
        StringBuilder sb = new StringBuilder("WalletTxn(txnId=");
        sb.append(this.txnId);
        sb.append(", partyName=");
        sb.append(this.partyName);
        sb.append(", amountPaise=");
        sb.append(this.amountPaise);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", note=");
        sb.append(this.note);
        sb.append(", dateTime=");
        sb.append(this.dateTime);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", partyWalletId=");
        sb.append(this.partyWalletId);
        sb.append(", partyMobile=");
        sb.append(this.partyMobile);
        sb.append(", partyUpiId=");
        sb.append(this.partyUpiId);
        sb.append(", balanceAfterPaise=");
        sb.append(this.balanceAfterPaise);
        sb.append(", locationLabel=");
        sb.append(this.locationLabel);
        sb.append(", locationLat=");
        sb.append(this.locationLat);
        sb.append(", locationLng=");
        sb.append(this.locationLng);
        sb.append(')');
        return sb.toString();
    }
}
