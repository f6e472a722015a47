/*
 * Hands the payload's claim map to a subclass's internalSign and wraps the returned string in a
 * JWT.
 */
package be.melnetix.jwt.components.signer;

import be.melnetix.jwt.components.model.JWT;
import be.melnetix.jwt.components.model.Payload;

import java.util.Map;

public abstract class JWTSigner {

    public JWT sign(final Payload payload) {
        return new JWT(internalSign(payload.getClaims()));
    }

    protected abstract String internalSign(final Map<String, Object> claimMap);
}
