/*
 * A plain immutable value: the three resource ids and the action are fixed at construction and
 * read through public fields.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * One row of the More screen: title and subtitle string resources, the icon drawable, and the
 * action run with the screen when the row is tapped (an ActionHandler or ActionDispatcher kind).
 */
public final class ServiceAdapterHolder {
    /**
     * These are resource ids, so the text and icon are resolved where the row is drawn.
     */
    public final int titleRes;
    public final int subtitleRes;
    public final int iconRes;
    public final Function1 adapter;

    public ServiceAdapterHolder(int titleRes, int subtitleRes, int iconRes, Function1 adapter) {
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.iconRes = iconRes;
        this.adapter = adapter;
    }
}
