package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Qualifier of the blocking executor (the qualifier class of a TypeKey). */
@Retention(RetentionPolicy.RUNTIME)
public @interface BlockingExecutorProvider {
}
