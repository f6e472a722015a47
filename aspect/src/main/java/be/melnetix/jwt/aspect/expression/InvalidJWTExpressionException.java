package be.melnetix.jwt.aspect.expression;

/**
 * Is supposed to be thrown when a invalid SPEL expression error occurs.
 *
 */
public class InvalidJWTExpressionException extends RuntimeException {

    /**
     * Keeps the parse or evaluation error as the cause.
     */
    public InvalidJWTExpressionException(String message, Throwable throwable) {

        super(message, throwable);
    }
}
