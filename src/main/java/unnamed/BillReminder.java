/*
 * Holds one stored bill reminder as immutable values, with name, message and dueDate filled as
 * copies of title and dueAt so screens can read either spelling. Equality and hashing use only id,
 * title, amount and dueAt, so the alias fields never make two reminders differ.
 */
package unnamed;

/**
 * A bill reminder kept in bill_reminders_store.reminders (WalletPrefs.getReminders/saveReminders):
 * id, title, amount text and due time in epoch ms. The screens read the title as name and message
 * and the due time as dueDate.
 */
public final class BillReminder {
    public final long id;
    public final String title;
    public final String amount;
    public final long dueAt;
    /**
     * Set from title in the constructor, like message, and dueDate from dueAt; all fields are
     * final, so an alias can never drift from its source.
     */
    public final String name;
    public final String message;
    public final long dueDate;

    public BillReminder(long id, String title, String amount, long dueAt) {
        this.id = id;
        this.title = title;
        this.amount = amount;
        this.dueAt = dueAt;
        this.name = title;
        this.message = title;
        this.dueDate = dueAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BillReminder)) {
            return false;
        }
        BillReminder reminder = (BillReminder) other;
        // title and amount must be non-null, since their equals is called directly here.
        return this.id == reminder.id && this.title.equals(reminder.title) && this.amount.equals(reminder.amount)
                && this.dueAt == reminder.dueAt;
    }

    @Override
    public final int hashCode() {
        // Mixes the same four fields that equals compares, so equal reminders always hash alike.
        return Long.hashCode(this.dueAt) + CodeHelpers.hashStringCombine(
                CodeHelpers.hashStringCombine(Long.hashCode(this.id) * 31, 31, this.title), 31, this.amount);
    }

    @Override
    public final String toString() {
        return "BillReminder(id=" + id + ", title=" + title + ", amount=" + amount + ", dueAt=" + dueAt + ")";
    }
}
