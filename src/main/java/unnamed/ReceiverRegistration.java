/*
 * A concrete Receiver that passes its context and event filter to the superclass.
 */
package unnamed;

public final class ReceiverRegistration extends Receiver {
   public ReceiverRegistration(Context2 context, EventFilter eventsFilter) {
      super(context, eventsFilter);
   }
}
