/*
 * Question-and-answer value whose equality, hash and text form all come from both strings, so two
 * items are equal only when both question and answer match.
 */
package unnamed;

public final class FaqItem {
    public final String question;
    public final String answer;

    public FaqItem(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FaqItem) {
                FaqItem faq = (FaqItem)other;
                if (this.question.equals(faq.question) && this.answer.equals(faq.answer)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.question.hashCode();
        return hash * 31 + this.answer.hashCode();
    }

    @Override
    public final String toString() {
        return "Faq(question=" + this.question + ", answer=" + this.answer + ")";
    }
}
