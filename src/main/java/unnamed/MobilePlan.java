/*
 * Immutable value object for a mobile plan: id, category, amount, title, validity, benefits,
 * description and raw plan code. It has field-by-field equality, a matching hash and a readable
 * string form.
 */
package unnamed;

public final class MobilePlan {
    public final long amountPaise;
    public final String benefits;
    public final String category;
    public final String description;
    public final String planId;
    public final String rawPlanCode;
    public final String title;
    public final String validity;

    /**
     * The amount comes first, followed by the seven strings in field order: id, category, title,
     * validity, benefits, description, raw code. Nothing here rejects null. Because equals and
     * hashCode call methods on each string field, all of them must be non-null.
     */
    public MobilePlan(long j, String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        this.planId = str;
        this.category = str2;
        this.amountPaise = j;
        this.title = str3;
        this.validity = str4;
        this.benefits = str5;
        this.description = str6;
        this.rawPlanCode = str7;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MobilePlan)) {
            return false;
        }
        MobilePlan mobilePlan = (MobilePlan) obj;
        // All eight fields must match, so two plans with the same id but different amounts are not
        // equal.
        return this.planId.equals(mobilePlan.planId) && this.category.equals(mobilePlan.category) && this.amountPaise == mobilePlan.amountPaise && this.title.equals(mobilePlan.title) && this.validity.equals(mobilePlan.validity) && this.benefits.equals(mobilePlan.benefits) && this.description.equals(mobilePlan.description) && this.rawPlanCode.equals(mobilePlan.rawPlanCode);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, passing 31 to each CodeHelpers combine
        // step and adding rawPlanCode last. Equal plans therefore always hash equally.
        return this.rawPlanCode.hashCode() + CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashLongCombine(this.amountPaise, CodeHelpers.hashStringCombine(this.planId.hashCode() * 31, 31, this.category), 31), 31, this.title), 31, this.validity), 31, this.benefits), 31, this.description);
    }

    @Override
    public final String toString() {
        // The output looks like MobilePlan(id=p1, category=Data, amountPaise=19900, title=...,
        // rawPlanCode=...).
        StringBuilder buildFiveStrings = CodeHelpers.buildFiveStrings("MobilePlan(id=", this.planId, ", category=", this.category, ", amountPaise=");
        buildFiveStrings.append(this.amountPaise);
        buildFiveStrings.append(", title=");
        buildFiveStrings.append(this.title);
        CodeHelpers.appendFourStrings(buildFiveStrings, ", validity=", this.validity, ", benefits=", this.benefits);
        CodeHelpers.appendFourStrings(buildFiveStrings, ", description=", this.description, ", rawPlanCode=", this.rawPlanCode);
        buildFiveStrings.append(")");
        return buildFiveStrings.toString();
    }
}
