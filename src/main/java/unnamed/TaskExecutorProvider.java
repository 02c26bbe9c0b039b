package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Qualifier of the lightweight task executor (the qualifier class of a TypeKey). */
@Retention(RetentionPolicy.RUNTIME)
public @interface TaskExecutorProvider {
}
