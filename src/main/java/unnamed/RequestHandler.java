/*
 * Contract that turns a ScanBitmap and a hints map into a ScanResult, with a reset method.
 */
package unnamed;

import java.util.Map;

public interface RequestHandler {
   ScanResult execute(ScanBitmap image, Map hints) throws ScanNotFoundException, ScanChecksumException, SilentException;

   void reset();
}
