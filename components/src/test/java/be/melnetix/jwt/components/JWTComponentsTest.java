/*
 * Signs payloads with a fresh RSA private key and verifies them with the matching public key,
 * checking a round trip, an expired token and a foreign signature.
 */
package be.melnetix.jwt.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import be.melnetix.jwt.components.exception.ExpiredJWTException;
import be.melnetix.jwt.components.exception.ImplementationException;
import be.melnetix.jwt.components.model.Payload;
import be.melnetix.jwt.components.signer.JWTPrivateKeySigner;
import be.melnetix.jwt.components.verifier.JWTPublicKeyVerifier;

import java.security.KeyPairGenerator;
import java.util.Map;
import org.junit.jupiter.api.Test;

class JWTComponentsTest {

    @Test
    void signsAndVerifies() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        var keys = generator.generateKeyPair();
        JWTPrivateKeySigner signer = new JWTPrivateKeySigner(keys.getPrivate());
        JWTPublicKeyVerifier verifier = new JWTPublicKeyVerifier(keys.getPublic());

        Payload payload = verifier.verify(signer.sign(new Payload(Map.of("role", "admin"))));
        // The verified claims must equal the signed map exactly.
        assertEquals(Map.of("role", "admin"), payload.getClaims());

        // exp is in seconds since the epoch, so dividing milliseconds by 1000 and subtracting 60
        // gives a time one minute in the past.
        long past = System.currentTimeMillis() / 1000 - 60;
        assertThrows(ExpiredJWTException.class, () -> verifier.verify(signer.sign(new Payload(Map.of("exp", past)))));
        // A second key pair signs a token the first public key cannot verify, which should give
        // ImplementationException rather than an expiry error.
        JWTPrivateKeySigner other = new JWTPrivateKeySigner(generator.generateKeyPair().getPrivate());
        assertThrows(ImplementationException.class, () -> verifier.verify(other.sign(new Payload(Map.of("a", 1)))));
    }
}
