/*
 * Declares four listener callbacks: two receive an EventData item and two take no arguments.
 */
package unnamed;

public interface SheetCallback {
    void onItemChanged(EventData item);

    void onItemSelected(EventData item);

    void onClose();

    void onOpen();
}
