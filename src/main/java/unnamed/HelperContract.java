package unnamed;

/**
 * The type CodeHelpers is declared under. CodeHelpers holds only static helpers, so this type
 * declares no members of its own.
 */
public interface HelperContract {
}
