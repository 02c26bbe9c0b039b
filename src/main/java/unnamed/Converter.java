package unnamed;

/**
 * Single-method conversion from an untyped parameter object to a TaskResult.
 */
public interface Converter {
    TaskResult convert(Object params);
}
