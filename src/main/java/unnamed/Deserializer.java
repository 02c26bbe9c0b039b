/*
 * Declares a single read that turns a Task into a value and may throw IOException.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

public interface Deserializer {
   Object read(Task in) throws IOException;
}
