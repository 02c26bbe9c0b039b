package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Qualifier of a component registered without a qualifier (the qualifier class of a TypeKey). */
@Retention(RetentionPolicy.RUNTIME)
public @interface Unqualified {
}
