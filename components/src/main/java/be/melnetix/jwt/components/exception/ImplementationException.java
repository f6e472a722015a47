/*
 * Unchecked exception that wraps an underlying cause together with a descriptive message.
 */
package be.melnetix.jwt.components.exception;

public class ImplementationException extends RuntimeException {
    public ImplementationException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
