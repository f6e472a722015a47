package be.melnetix.jwt.aspect;

/**
 * Is supposed to be thrown when a authentication error occurs.
 *
 */
public class AuthenticationException extends RuntimeException {

	/**
	 * Unchecked, so advised methods can throw it without declaring it.
	 */
	public AuthenticationException(String message) {
		super(message);
	}
}
