package unnamed;

/**
 * Receives a failure as an Exception argument instead of a throw.
 */
public interface ErrorCallback
{
	/**
	 * If an error occurs, this callback will be called.
	 * @param e  The error
	 */
	void onError(Exception e);
}
