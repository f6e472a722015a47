/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package be.melnetix.jwt.components.exception;

public class ExpiredJWTException extends RuntimeException {
    public ExpiredJWTException(String message) {
        super(message);
    }
}
