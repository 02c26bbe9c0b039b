/*
 * A runtime-visible annotation whose single value is a LifecycleEvent.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TypeAnnotation {
        LifecycleEvent value();
}
