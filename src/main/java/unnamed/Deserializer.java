package unnamed;

import java.io.IOException;

/**
 * Reads one value per call, and stream failures surface as IOException.
 */
public interface Deserializer {
   Object read(DataReader in) throws IOException;
}
