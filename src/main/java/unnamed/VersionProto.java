/*
 * Protocol-buffer message with a single int field, version_, at field number 1. A shared default
 * instance is registered when the class loads. parseFrom decodes into this type. handleOperation
 * answers the runtime's generic requests for schema, instances, a builder and the parser.
 */
package unnamed;

public final class VersionProto extends ProtoMessage {
    private static final VersionProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;

    static {
        VersionProto defaultInstance = new VersionProto();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration happens in the static block so the default exists before any parse.
        ProtoMessage.registerDefaultInstance(VersionProto.class, defaultInstance);
    }

    public static VersionProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionProto parseFrom(MessageInput input, ExtensionLookup extensions) throws InvalidProtoException {
        return (VersionProto) ProtoMessage.parseMessage(DEFAULT_INSTANCE, input, extensions);
    }

    @Override
    public final Object handleOperation(int i) {
        MessageParser parser;
        // The operation code is first mapped to a zero-based index. In order, the cases return a
        // byte 1, null, the schema listing version_, a new empty message, a builder, the default
        // instance, or the parser.
        switch (CodeHelpers.decrementIndex(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"version_"});
            case 3:
                return new VersionProto();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE, 5);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;
                // Double-checked locking: PARSER is volatile and is read again under the class
                // lock, so only one parser is created even when threads race here.
                if (parser == null) {
                    synchronized (VersionProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser();
                            PARSER = parser;
                        }
                    }
                    break;
                }
                break;
            default:
                // Unknown indices go to Requirements.unsupported, and null is returned if that
                // call comes back.
                Requirements.unsupported();
                return null;
        }
        return parser;
    }
}
