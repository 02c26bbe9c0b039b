/*
 * A marker interface that adds no members to BaseSessionListener.
 */
package unnamed;

public interface SessionCallback2
extends BaseSessionListener {
}
