/*
 * Holds the three parts exactly as given, with no checks and no logic; consumers read the public
 * fields directly.
 */
package unnamed;

import java.util.List;

/**
 * A translation whose key has {{n}} placeholders: the pattern that matches the English text (one
 * group per placeholder), the translated template, and which argument number each group fills.
 */
public final class PatternGroup {
    public final RegexCompiler pattern;
    public final String template;
    public final List argumentOrder;

    public PatternGroup(RegexCompiler pattern, String template, List argumentOrder) {
        this.pattern = pattern;
        this.template = template;
        this.argumentOrder = argumentOrder;
    }
}
