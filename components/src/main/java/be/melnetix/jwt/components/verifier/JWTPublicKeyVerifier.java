/*
 * Checks a token's signature with a public key and returns its claims as a Payload, turning
 * library errors into this project's exceptions.
 */
package be.melnetix.jwt.components.verifier;

import be.melnetix.jwt.components.exception.ExpiredJWTException;
import be.melnetix.jwt.components.exception.ImplementationException;
import be.melnetix.jwt.components.model.JWT;
import be.melnetix.jwt.components.model.Payload;

import com.auth0.jwt.JWTExpiredException;
import com.auth0.jwt.JWTVerifier;

import java.security.PublicKey;

public class JWTPublicKeyVerifier {

    private final JWTVerifier verifier;

    public JWTPublicKeyVerifier(final PublicKey publicKey) {
        verifier = new JWTVerifier(publicKey);
    }

    /**
     * Throws {@link ExpiredJWTException} for an expired token, else {@link ImplementationException} on failure.
     */
    public Payload verify(final JWT jwt) {
        try {
            return new Payload(verifier.verify(jwt.getBase64EncodedValue()));
        } catch (JWTExpiredException e) {
            throw new ExpiredJWTException(e.getMessage());
        } catch (Exception e) {
            throw new ImplementationException("Could not verify the JWT", e);
        }
    }
}
