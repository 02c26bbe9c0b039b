/*
 * Writes an object, an int or a long for a given field, each call returning a ValueWriter and
 * possibly throwing IOException.
 */
package unnamed;

import java.io.IOException;

public interface ValueWriter
{
    ValueWriter writeObject(FieldWriter fieldWriter, Object value) throws IOException;

    ValueWriter writeInt(FieldWriter fieldWriter, int value) throws IOException;

    ValueWriter writeLong(FieldWriter fieldWriter, long value) throws IOException;
}
