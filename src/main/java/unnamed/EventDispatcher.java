/*
 * Contract for turning event input into a result and filtering records.
 */
package unnamed;

public interface EventDispatcher {

    EventResult create(EventInput input);

    boolean shouldSend(EventRecord record);

    boolean shouldDrop(EventRecord record);
}
