/*
 * Exposes the constant 0 as INITIAL_VALUE, fixed at class load.
 */
package unnamed;

public abstract class ThreadLocalHolder {

	// Constant initial value
	public static final int INITIAL_VALUE;

	static {
		INITIAL_VALUE = 0;
		new ThreadLocal<>();
	}
}
