package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Qualifier of the UI-thread executor (the qualifier class of a TypeKey). */
@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultExecutorProvider {
}
