/*
 * Abstract subtype of BaseElement that adds no members, so subclasses inherit only what
 * BaseElement defines.
 */
package unnamed;

public abstract class ComponentBase extends BaseElement {}
