/*
 * Holds a token's claims and gives them out by name.
 */
package be.melnetix.jwt.components.model;

import be.melnetix.jwt.components.exception.UnexistingJWTClaimException;

import java.util.Map;

public class Payload {

    /**
     * The map is stored as passed, without a copy.
     */
    private final Map<String, Object> claims;

    public Payload(final Map<String, Object> claims) {
        this.claims = claims;
    }

    public Map<String, Object> getClaims() {
        return claims;
    }

    /**
     * Throws {@link UnexistingJWTClaimException} when the payload has no such claim.
     */
    public Object getClaim(final String name) {
        // Testing containsKey separates an absent claim, which throws, from one mapped to null,
        // which returns null.
        if (!claims.containsKey(name)) {
            throw new UnexistingJWTClaimException("No claim named " + name);
        }
        return claims.get(name);
    }
}
