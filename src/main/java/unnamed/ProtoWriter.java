/*
 * Closeable writer contract whose write methods address fields by numeric index, apart from
 * writeNamedInt, which uses a name.
 */
package unnamed;

import java.io.Closeable;

public interface ProtoWriter extends Closeable {
    void writeNullField(int index);

    void writeDouble(int index, double value);

    void writeLong(int index, long value);

    void writeBytes(int index, byte[] value);

    void writeNamedInt(String name, int value);
}
