/*
 * Builds a space-separated header of "first/second" tokens. The set passed to the constructor is
 * joined once into baseHeader, and describe appends the pairs currently held in the registry's
 * target set.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class PairSetHeader {
   public final String baseHeader;
   public final ActionDispatcher2 registry;

   public PairSetHeader(Set pairs, ActionDispatcher2 registry) {
      this.baseHeader = joinPairs(pairs);
      this.registry = registry;
   }

   /**
    * Each pair becomes first, "/", second, with single spaces between pairs in the set's iteration
    * order. For example, pairs (a,1) and (b,2) give "a/1 b/2"; an empty set gives "".
    */
   public static String joinPairs(Set pairs) {
      StringBuilder builder = new StringBuilder();
      Iterator iterator = pairs.iterator();

      while(iterator.hasNext()) {
         Pair2 pair = (Pair2)iterator.next();
         builder.append(pair.first);
         builder.append('/');
         builder.append(pair.second);
         if (iterator.hasNext()) {
            builder.append(' ');
         }
      }

      return builder.toString();
   }

   public final String describe() {
      ActionDispatcher2 registry = this.registry;
      Set registered;
      synchronized ((HashSet) registry.target) {
         registered = Collections.unmodifiableSet((HashSet) registry.target);
      }

      // With nothing registered, the precomputed header is returned as it is; otherwise the result
      // is baseHeader, one space, then the registered tokens.
      if (registered.isEmpty()) {
         return this.baseHeader;
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append(this.baseHeader);
         builder.append(' ');
         synchronized ((HashSet) registry.target) {
            registered = Collections.unmodifiableSet((HashSet) registry.target);
         }

         builder.append(joinPairs(registered));
         return builder.toString();
      }
   }
}
