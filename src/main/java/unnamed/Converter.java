package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Single-method conversion from an untyped parameter object to a (play-services) Task.
 */
public interface Converter {
    Task convert(Object params);
}
