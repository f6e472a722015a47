package be.melnetix.jwt.aspect;

/**
 * Is supposed to be thrown when an authorization error occurs.
 *
 */
public class AuthorizationException extends RuntimeException {

	/**
	 * Unchecked, so it can propagate without a throws clause.
	 */
	public AuthorizationException(String message) {
		super(message);
	}
}
