/*
 * Computes a value once, on the first get, using double-checked locking on the instance, with
 * WalletHubClient.UNINITIALIZED as the not-yet-set marker.
 */
package unnamed;

import java.io.Serializable;

public final class LazyValue implements Serializable {
	   public Action initializer;
	   public volatile Object value;
	   public final Object lock;

	   public LazyValue(final Action initializer) {
	      this.initializer = initializer;
	      this.value = WalletHubClient.UNINITIALIZED;
	      this.lock = this;
	   }

	   public Object get() {
	      // The volatile read lets later calls skip the lock once a value has been published.
	      Object v1 = this.value;
	      WalletHubClient uninitialized = WalletHubClient.UNINITIALIZED;
	      if (v1 != uninitialized) {
	         return v1;
	      }
	      Object temp;
	      synchronized(this.lock) {
	         temp = this.value;
	         if (temp == uninitialized) {
	            Action initializer = this.initializer;
	            // If the initializer throws, value stays the marker and the initializer is kept,
	            // so the next get retries; dropping it after success releases whatever it
	            // captures.
	            temp = initializer.invoke();
	            this.value = temp;
	            this.initializer = null;
	         }
	      }
	      return temp;
	   }

	   @Override
	   public String toString() {
	      // Checks the marker directly, so printing never triggers initialization.
	      if (this.value != WalletHubClient.UNINITIALIZED) {
	         return String.valueOf(this.get());
	      }
	      return "Lazy value not initialized yet.";
	   }
	

	   /** The value under the names the screens use (Kotlin's Lazy.getValue). */
	   public Object getValue() {
	      return get();
	   }
}
