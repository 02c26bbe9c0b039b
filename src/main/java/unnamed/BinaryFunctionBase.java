package unnamed;

/** Marker of the tree's function types (kotlin.Function). */
public interface BinaryFunctionBase extends kotlin.Function<Object> {
}
