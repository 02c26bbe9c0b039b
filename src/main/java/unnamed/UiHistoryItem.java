/*
 * Immutable row model for a transaction history list. It holds display text and colors, a signed
 * amount, receipt details, optional location coordinates, two sort keys, and the operator, biller
 * and provider fields of a payment. The full constructor null-checks every string and also fills
 * three alias fields, copied from dateText, sortTime and avatarName. The shorter constructor
 * supplies an empty avatarLocalUri and lets two bit masks blank out trailing string fields.
 * equals, hashCode and toString cover every field except the three aliases.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Two items built from the same arguments are equal and hash alike, so they can be compared by
 * content or used as map keys.
 */
public final class UiHistoryItem {
    /**
     * Set independently of signedAmountPaise, so nothing in this class keeps the displayed text
     * and the number in step.
     */
    public final String amountText;
    /**
     * Colors are plain ints taken as given and compared by value. No resource lookup happens here.
     */
    public final int amountColor;
    /**
     * The shorter constructor always sets this to an empty string. Only the full constructor can
     * give it a value.
     */
    public final String avatarLocalUri;
    public final int avatarFallbackIconRes;
    public final String avatarName;
    public final String avatarRemoteUrl;
    public final String backendOrderId;
    public final String billNumber;
    public final String category;
    public final String circleCode;
    public final String circleName;
    public final String customerName;
    public final String dateText;
    public final String dueDate;
    public final String operatorCode;
    public final String operatorName;
    public final String operatorRef;
    public final String planTitle;
    public final String providerLogoUrl;
    public final String providerTxnId;
    public final String receiptDateTime;
    public final String receiptFrom;
    public final String receiptFromName;
    public final String receiptFromWalletId;
    /**
     * Latitude and longitude are the only reference fields that may be null. Neither constructor
     * checks them, equals treats two nulls as equal, and hashCode counts a null as 0.
     */
    public final Double receiptLocationLat;
    public final String receiptLocationLabel;
    public final Double receiptLocationLng;
    public final String receiptNarration;
    public final String receiptNote;
    public final String receiptPaymentSource;
    /**
     * A second amount, compared and hashed separately from signedAmountPaise. The two are never
     * derived from each other.
     */
    public final long receiptAmountPaise;
    public final String receiptTo;
    public final String accountLabel;
    public final String responseCode;
    public final String receiptTitle;
    public final String statusMessage;
    public final String receiptStatus;
    public final String serviceId;
    public final String title;
    public final long signedAmountPaise;
    public final String txnId;
    public final int statusColor;
    public final String statusText;
    /**
     * sortTime and sortSequence are separate long keys, and equal items must match on both.
     */
    public final long sortTime;
    public final long sortSequence;
    /** dateText and sortTime under the names the row click reads (kept out of equals and hashCode). */
    public final String timestamp;
    /**
     * Copied from sortTime during construction. Both are final, so the two can never diverge after
     * that.
     */
    public final long timeMillis;
    /** avatarName (the counterparty) under the name the wallet row click matches stored transactions by. */
    public final String displayName;

    // Each set bit in the two masks replaces the matching trailing field with an empty string.
    public UiHistoryItem(String str, String str2, String str3, String str4, int i, String str5, String str6, long j, int i2, String str7, int i3, String str8, String str9, long j2, String str10, String str11, String str12, String str13, String str14, String str15, String str16, Double d, Double d2, String str17, String str18, long j3, long j4, String str19, String str20, String str21, String str22, String str23, String str24, String str25, String str26, String str27, String str28, String str29, String str30, String str31, String str32, String str33, String str34, String str35, int i4, int i5) {
        // Delegates to the full constructor with an empty avatarLocalUri inserted after the fourth
        // string, so every later argument shifts one place. In i4 only bits 28 to 31 are read;
        // they blank serviceId, operatorName, operatorCode and circleName. In i5, bits 0 to 12
        // blank circleCode through receiptPaymentSource in declaration order. For example, i4 =
        // 0x30000000 and i5 = 0x1001 empty serviceId, operatorName, circleCode and
        // receiptPaymentSource. Bit 31 is the sign bit, so any negative i4 blanks circleName.
        // Other bits are ignored. Unmasked strings pass through and still meet the full
        // constructor's null checks.
        this(str, str2, str3, str4, "", i, str5, str6, j, i2, str7, i3, str8, str9, j2, str10, str11, str12, str13, str14, str15, str16, d, d2, str17, str18,
                j3, j4, (i4 & 0x10000000) != 0 ? "" : str19, (i4 & 0x20000000) != 0 ? "" : str20,
                (i4 & 0x40000000) != 0 ? "" : str21, (i4 & 0x80000000) != 0 ? "" : str22, (i5 & 1) != 0 ? "" : str23,
                (i5 & 2) != 0 ? "" : str24, (i5 & 4) != 0 ? "" : str25, (i5 & 8) != 0 ? "" : str26,
                (i5 & 0x10) != 0 ? "" : str27, (i5 & 0x20) != 0 ? "" : str28, (i5 & 0x40) != 0 ? "" : str29,
                (i5 & 0x80) != 0 ? "" : str30, (i5 & 0x100) != 0 ? "" : str31, (i5 & 0x200) != 0 ? "" : str32,
                (i5 & 0x400) != 0 ? "" : str33, (i5 & 0x800) != 0 ? "" : str34, (i5 & 0x1000) != 0 ? "" : str35);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiHistoryItem)) {
            return false;
        }
        UiHistoryItem uiHistoryItem = (UiHistoryItem) obj;
        // The (Object) casts select the generic areEqual overload, so the coordinates compare with
        // Double.equals. Two NaN values count as equal, and 0.0 differs from -0.0. This agrees
        // with the Double.hashCode used in hashCode.
        return Intrinsics.areEqual(this.category, uiHistoryItem.category) && Intrinsics.areEqual(this.title, uiHistoryItem.title) && Intrinsics.areEqual(this.avatarName, uiHistoryItem.avatarName) && Intrinsics.areEqual(this.avatarRemoteUrl, uiHistoryItem.avatarRemoteUrl) && Intrinsics.areEqual(this.avatarLocalUri, uiHistoryItem.avatarLocalUri) && this.avatarFallbackIconRes == uiHistoryItem.avatarFallbackIconRes && Intrinsics.areEqual(this.dateText, uiHistoryItem.dateText) && Intrinsics.areEqual(this.amountText, uiHistoryItem.amountText) && this.signedAmountPaise == uiHistoryItem.signedAmountPaise && this.amountColor == uiHistoryItem.amountColor && Intrinsics.areEqual(this.statusText, uiHistoryItem.statusText) && this.statusColor == uiHistoryItem.statusColor && Intrinsics.areEqual(this.txnId, uiHistoryItem.txnId) && Intrinsics.areEqual(this.receiptStatus, uiHistoryItem.receiptStatus) && this.receiptAmountPaise == uiHistoryItem.receiptAmountPaise && Intrinsics.areEqual(this.receiptTo, uiHistoryItem.receiptTo) && Intrinsics.areEqual(this.receiptFrom, uiHistoryItem.receiptFrom) && Intrinsics.areEqual(this.receiptFromName, uiHistoryItem.receiptFromName) && Intrinsics.areEqual(this.receiptFromWalletId, uiHistoryItem.receiptFromWalletId) && Intrinsics.areEqual(this.receiptNote, uiHistoryItem.receiptNote) && Intrinsics.areEqual(this.receiptNarration, uiHistoryItem.receiptNarration) && Intrinsics.areEqual(this.receiptLocationLabel, uiHistoryItem.receiptLocationLabel) && Intrinsics.areEqual((Object) this.receiptLocationLat, (Object) uiHistoryItem.receiptLocationLat) && Intrinsics.areEqual((Object) this.receiptLocationLng, (Object) uiHistoryItem.receiptLocationLng) && Intrinsics.areEqual(this.receiptDateTime, uiHistoryItem.receiptDateTime) && Intrinsics.areEqual(this.receiptTitle, uiHistoryItem.receiptTitle) && this.sortTime == uiHistoryItem.sortTime && this.sortSequence == uiHistoryItem.sortSequence && Intrinsics.areEqual(this.serviceId, uiHistoryItem.serviceId) && Intrinsics.areEqual(this.operatorName, uiHistoryItem.operatorName) && Intrinsics.areEqual(this.operatorCode, uiHistoryItem.operatorCode) && Intrinsics.areEqual(this.circleName, uiHistoryItem.circleName) && Intrinsics.areEqual(this.circleCode, uiHistoryItem.circleCode) && Intrinsics.areEqual(this.planTitle, uiHistoryItem.planTitle) && Intrinsics.areEqual(this.operatorRef, uiHistoryItem.operatorRef) && Intrinsics.areEqual(this.backendOrderId, uiHistoryItem.backendOrderId) && Intrinsics.areEqual(this.accountLabel, uiHistoryItem.accountLabel) && Intrinsics.areEqual(this.customerName, uiHistoryItem.customerName) && Intrinsics.areEqual(this.billNumber, uiHistoryItem.billNumber) && Intrinsics.areEqual(this.dueDate, uiHistoryItem.dueDate) && Intrinsics.areEqual(this.statusMessage, uiHistoryItem.statusMessage) && Intrinsics.areEqual(this.providerTxnId, uiHistoryItem.providerTxnId) && Intrinsics.areEqual(this.responseCode, uiHistoryItem.responseCode) && Intrinsics.areEqual(this.providerLogoUrl, uiHistoryItem.providerLogoUrl) && Intrinsics.areEqual(this.receiptPaymentSource, uiHistoryItem.receiptPaymentSource);
    }

    @Override
    public final int hashCode() {
        int hashIntCombine = CodeHelpers.hashIntCombine(this.avatarFallbackIconRes, CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(this.category.hashCode() * 31, 31, this.title), 31, this.avatarName), 31, this.avatarRemoteUrl), 31, this.avatarLocalUri), 31);
        int hashLongCombine = CodeHelpers.hashLongCombine(this.signedAmountPaise, CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(hashIntCombine, 31, this.dateText), 31, this.amountText), 31);
        int hashStringCombine = CodeHelpers.hashStringCombine(CodeHelpers.hashIntCombine(this.amountColor, hashLongCombine, 31), 31, this.statusText);
        int hashStringCombine2 = CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashIntCombine(this.statusColor, hashStringCombine, 31), 31, this.txnId), 31, this.receiptStatus);
        int hashStringCombine3 = CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashLongCombine(this.receiptAmountPaise, hashStringCombine2, 31), 31, this.receiptTo), 31, this.receiptFrom), 31, this.receiptFromName), 31, this.receiptFromWalletId), 31, this.receiptNote), 31, this.receiptNarration), 31, this.receiptLocationLabel);
        // A null coordinate adds 0 before the multiply by 31. A present coordinate adds its
        // Double.hashCode.
        Double d = this.receiptLocationLat;
        int hashCode = (hashStringCombine3 + (d == null ? 0 : d.hashCode())) * 31;
        Double d2 = this.receiptLocationLng;
        return this.receiptPaymentSource.hashCode() + CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashLongCombine(this.sortSequence, CodeHelpers.hashLongCombine(this.sortTime, CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine((hashCode + (d2 != null ? d2.hashCode() : 0)) * 31, 31, this.receiptDateTime), 31, this.receiptTitle), 31), 31), 31, this.serviceId), 31, this.operatorName), 31, this.operatorCode), 31, this.circleName), 31, this.circleCode), 31, this.planTitle), 31, this.operatorRef), 31, this.backendOrderId), 31, this.accountLabel), 31, this.customerName), 31, this.billNumber), 31, this.dueDate), 31, this.statusMessage), 31, this.providerTxnId), 31, this.responseCode), 31, this.providerLogoUrl);
    }

    @Override
    public final String toString() {
        StringBuilder buildFiveStrings = CodeHelpers.buildFiveStrings("UiHistoryItem(category=", this.category, ", title=", this.title, ", avatarName=");
        CodeHelpers.appendFourStrings(buildFiveStrings, this.avatarName, ", avatarRemoteUrl=", this.avatarRemoteUrl, ", avatarLocalUri=");
        buildFiveStrings.append(this.avatarLocalUri);
        buildFiveStrings.append(", avatarFallbackIconRes=");
        buildFiveStrings.append(this.avatarFallbackIconRes);
        buildFiveStrings.append(", dateText=");
        CodeHelpers.appendFourStrings(buildFiveStrings, this.dateText, ", amountText=", this.amountText, ", signedAmountPaise=");
        buildFiveStrings.append(this.signedAmountPaise);
        buildFiveStrings.append(", amountColor=");
        buildFiveStrings.append(this.amountColor);
        buildFiveStrings.append(", statusText=");
        buildFiveStrings.append(this.statusText);
        buildFiveStrings.append(", statusColor=");
        buildFiveStrings.append(this.statusColor);
        CodeHelpers.appendFourStrings(buildFiveStrings, ", txnId=", this.txnId, ", receiptStatus=", this.receiptStatus);
        buildFiveStrings.append(", receiptAmountPaise=");
        buildFiveStrings.append(this.receiptAmountPaise);
        buildFiveStrings.append(", receiptTo=");
        CodeHelpers.appendFourStrings(buildFiveStrings, this.receiptTo, ", receiptFrom=", this.receiptFrom, ", receiptFromName=");
        CodeHelpers.appendFourStrings(buildFiveStrings, this.receiptFromName, ", receiptFromWalletId=", this.receiptFromWalletId, ", receiptNote=");
        CodeHelpers.appendFourStrings(buildFiveStrings, this.receiptNote, ", receiptNarration=", this.receiptNarration, ", receiptLocationLabel=");
        buildFiveStrings.append(this.receiptLocationLabel);
        buildFiveStrings.append(", receiptLocationLat=");
        buildFiveStrings.append(this.receiptLocationLat);
        buildFiveStrings.append(", receiptLocationLng=");
        buildFiveStrings.append(this.receiptLocationLng);
        buildFiveStrings.append(", receiptDateTime=");
        buildFiveStrings.append(this.receiptDateTime);
        buildFiveStrings.append(", receiptTitle=");
        buildFiveStrings.append(this.receiptTitle);
        buildFiveStrings.append(", sortTime=");
        buildFiveStrings.append(this.sortTime);
        buildFiveStrings.append(", sortSequence=");
        buildFiveStrings.append(this.sortSequence);
        buildFiveStrings.append(", serviceId=");
        CodeHelpers.appendFourStrings(buildFiveStrings, this.serviceId, ", operatorName=", this.operatorName, ", operatorCode=");
        CodeHelpers.appendFourStrings(buildFiveStrings, this.operatorCode, ", circleName=", this.circleName, ", circleCode=");
        CodeHelpers.appendFourStrings(buildFiveStrings, this.circleCode, ", planTitle=", this.planTitle, ", operatorRef=");
        CodeHelpers.appendFourStrings(buildFiveStrings, this.operatorRef, ", backendOrderId=", this.backendOrderId, ", accountLabel=");
        CodeHelpers.appendFourStrings(buildFiveStrings, this.accountLabel, ", customerName=", this.customerName, ", billNumber=");
        CodeHelpers.appendFourStrings(buildFiveStrings, this.billNumber, ", dueDate=", this.dueDate, ", statusMessage=");
        CodeHelpers.appendFourStrings(buildFiveStrings, this.statusMessage, ", providerTxnId=", this.providerTxnId, ", responseCode=");
        CodeHelpers.appendFourStrings(buildFiveStrings, this.responseCode, ", providerLogoUrl=", this.providerLogoUrl, ", receiptPaymentSource=");
        // The closing parenthesis goes out with the last field, and the helper's return value is
        // the finished string.
        return CodeHelpers.appendTwoStrings(buildFiveStrings, this.receiptPaymentSource, ")");
    }

    /**
     * Takes the 45 data values in the same order that equals compares them. The 36 string
     * parameters map to the string fields in that order, and the two Double parameters may be
     * null.
     */
    public UiHistoryItem(String str, String str2, String str3, String str4, String str5, int i, String str6, String str7, long j, int i2, String str8, int i3, String str9, String str10, long j2, String str11, String str12, String str13, String str14, String str15, String str16, String str17, Double d, Double d2, String str18, String str19, long j3, long j4, String str20, String str21, String str22, String str23, String str24, String str25, String str26, String str27, String str28, String str29, String str30, String str31, String str32, String str33, String str34, String str35, String str36) {
        CodeHelpers.requireNonNulls(str, str2, str3, str4, str5);
        CodeHelpers.requireNonNulls(str6, str7, str8, str9, str10);
        CodeHelpers.requireNonNulls(str11, str12, str13, str14, str15);
        CodeHelpers.requireNonNulls(str16, str17, str18, str19, str20);
        CodeHelpers.requireNonNulls(str21, str22, str23, str24, str25);
        CodeHelpers.requireNonNulls(str26, str27, str28, str29, str30);
        CodeHelpers.requireNonNulls(str31, str32, str33, str34, str35);
        // str36 is null-checked through getClass(), and the other 35 strings go to
        // CodeHelpers.requireNonNulls in groups of five. All of this happens before any field is
        // assigned, so a failing check throws before any field is set.
        str36.getClass();
        this.category = str;
        this.title = str2;
        this.avatarName = str3;
        this.avatarRemoteUrl = str4;
        this.avatarLocalUri = str5;
        this.avatarFallbackIconRes = i;
        this.dateText = str6;
        this.amountText = str7;
        this.signedAmountPaise = j;
        this.amountColor = i2;
        this.statusText = str8;
        this.statusColor = i3;
        this.txnId = str9;
        this.receiptStatus = str10;
        this.receiptAmountPaise = j2;
        this.receiptTo = str11;
        this.receiptFrom = str12;
        this.receiptFromName = str13;
        this.receiptFromWalletId = str14;
        this.receiptNote = str15;
        this.receiptNarration = str16;
        this.receiptLocationLabel = str17;
        this.receiptLocationLat = d;
        this.receiptLocationLng = d2;
        this.receiptDateTime = str18;
        this.receiptTitle = str19;
        this.sortTime = j3;
        this.sortSequence = j4;
        // The aliases read fields assigned just above, so these lines must stay after dateText and
        // avatarName are set.
        this.timestamp = this.dateText;
        // Takes j3 directly, the same value stored in sortTime.
        this.timeMillis = j3;
        this.displayName = this.avatarName;
        this.serviceId = str20;
        this.operatorName = str21;
        this.operatorCode = str22;
        this.circleName = str23;
        this.circleCode = str24;
        this.planTitle = str25;
        this.operatorRef = str26;
        this.backendOrderId = str27;
        this.accountLabel = str28;
        this.customerName = str29;
        this.billNumber = str30;
        this.dueDate = str31;
        this.statusMessage = str32;
        this.providerTxnId = str33;
        this.responseCode = str34;
        this.providerLogoUrl = str35;
        // receiptPaymentSource, like every other string, arrives already checked, so hashCode can
        // call methods on it without a null test.
        this.receiptPaymentSource = str36;
    }
}
