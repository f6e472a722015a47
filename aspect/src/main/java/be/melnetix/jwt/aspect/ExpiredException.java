package be.melnetix.jwt.aspect;

/**
 * Is supposed to be thrown when a token expired error occurs.
 *
 */
public class ExpiredException extends RuntimeException {

	/**
	 * Unchecked, so callers may handle it without declaring it.
	 */
	public ExpiredException(String message) {
		super(message);
	}
}
