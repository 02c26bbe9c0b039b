/*
 * Immutable value that pairs an event payload with product data under a fixed default priority.
 */
package unnamed;

public final class Event {
   public final EventPayload payload;
   public final ProductData productData;

   public Event(EventPayload payload, ProductData productData) {
      this.payload = payload;
      this.productData = productData;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         if (other instanceof Event) {
            Event event = (Event)other;
            // payload is compared by reference while productData uses equals. The priority term
            // compares the constant with itself, so it never changes the result.
            if (this.payload == event.payload && DefaultPriority.DEFAULT.equals(DefaultPriority.DEFAULT) && this.productData.equals(event.productData)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Mixes the field hashes with the multiplier 1000003, so Events that are equal hash alike.
      int hash = ((1000003 * 1000003 ^ this.payload.hashCode()) * 1000003 ^ DefaultPriority.DEFAULT.hashCode()) * 1000003;
      return this.productData.hashCode() ^ hash;
   }

   @Override
   public final String toString() {
      return "Event{code=null, payload=" + this.payload + ", priority=" + DefaultPriority.DEFAULT + ", productData=" + this.productData + "}";
   }
}
