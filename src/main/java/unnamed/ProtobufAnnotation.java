/*
 * Kept at runtime so the encoder can read tag and intEncoding by reflection. Fields that leave out
 * intEncoding get DEFAULT.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The proto encoder's field annotation (firebase-encoders-proto Protobuf): the field's tag and its int encoding. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ProtobufAnnotation {
    int tag();

    IntEncoding intEncoding() default IntEncoding.DEFAULT;
}
