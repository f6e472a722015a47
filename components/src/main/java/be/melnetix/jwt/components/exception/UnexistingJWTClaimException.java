/*
 * Unchecked exception built from a message alone, with no cause attached.
 */
package be.melnetix.jwt.components.exception;

public class UnexistingJWTClaimException extends RuntimeException {

    public UnexistingJWTClaimException(String message){
        super(message);
    }
}
