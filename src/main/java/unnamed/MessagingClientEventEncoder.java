/*
 * Encodes an EventPayload by writing its event object as a single field named
 * messagingClientEvent, with protobuf tag 1.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingClientEventEncoder implements ObjectEncoder {

    public static final MessagingClientEventEncoder INSTANCE;
    public static final FieldDescriptor DESCRIPTOR;

    static {
        // The shared instance and the field descriptor are built once, at class load. encode casts
        // both arguments, so any other types throw ClassCastException.
        INSTANCE = new MessagingClientEventEncoder();
        ProtobufTag annotation = new ProtobufTag(1);
        HashMap map = CodeHelpers.singletonMap(ProtobufAnnotation.class, annotation);
        DESCRIPTOR = new FieldDescriptor("messagingClientEvent", CodeHelpers.unmodifiableCopy(map));
    }

    @Override
    public final void encode(Object value, Object writer) throws IOException {
        EventPayload payload = (EventPayload) value;
        ValueWriter valueWriter = (ValueWriter) writer;
        valueWriter.add(DESCRIPTOR, payload.event);
    }
}
