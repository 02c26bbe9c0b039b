/*
 * Hand-written instance of the ProtobufAnnotation annotation type that holds a tag and always
 * reports IntEncoding.DEFAULT, so it can be passed wherever a ProtobufAnnotation value is
 * expected.
 */
package unnamed;

public final class ProtobufTag implements ProtobufAnnotation {
    public final int tag;

    public ProtobufTag(int tag) {
        this.tag = tag;
    }

    @Override // java.lang.annotation.Annotation
    public final Class annotationType() {
        return ProtobufAnnotation.class;
    }

    @Override // java.lang.annotation.Annotation
    public final boolean equals(Object obj) {
        if (!(obj instanceof ProtobufAnnotation)) {
            return false;
        }
        ProtobufAnnotation protobufAnnotation = (ProtobufAnnotation) obj;
        // Equal to any ProtobufAnnotation, whether this class or another implementation, that has
        // the same tag and a DEFAULT encoding.
        return this.tag == protobufAnnotation.tag() && IntEncoding.DEFAULT.equals(protobufAnnotation.intEncoding());
    }

    @Override // java.lang.annotation.Annotation
    public final int hashCode() {
        int i = this.tag;
        // Depends only on the tag and the fixed encoding, the same values equals compares, so
        // equal instances hash alike.
        return (i ^ 0xde0d66) + (IntEncoding.DEFAULT.hashCode() ^ 0x79ad669e);
    }

    @Override
    public final IntEncoding intEncoding() {
        return IntEncoding.DEFAULT;
    }

    @Override
    public final int tag() {
        return this.tag;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("@");
        sb.append("com.google.firebase.encoders.proto.Protobuf");
        sb.append("(tag=");
        sb.append(this.tag);
        sb.append("intEncoding=");
        sb.append(IntEncoding.DEFAULT);
        sb.append(")");
        return sb.toString();
    }
}
