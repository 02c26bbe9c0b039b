package unnamed;

/** The result callback of the About, Profile and Support screens' launchers (see ResultCallback). */
public interface ResultCallback2 extends ResultCallback {
}
