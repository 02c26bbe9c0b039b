/*
 * Single-method interface for anything that yields a LoadResult when asked.
 */
package unnamed;

public interface Loader {
    LoadResult load();
}
