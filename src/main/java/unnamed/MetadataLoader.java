/*
 * Implementations report loaded metadata by calling back on the given DataSerializer.
 */
package unnamed;

/** Loads emoji metadata and reports it to the callback (EmojiFontLoader). */
public interface MetadataLoader {
    void load(DataSerializer callback);
}
