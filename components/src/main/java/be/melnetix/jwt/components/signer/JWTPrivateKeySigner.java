/*
 * Fills the base signer's hook by handing the claim map to an auth0 signer built once from a
 * private key.
 */
package be.melnetix.jwt.components.signer;

import com.auth0.jwt.Algorithm;

import java.security.PrivateKey;
import java.util.Map;

public class JWTPrivateKeySigner extends JWTSigner {

    private final com.auth0.jwt.JWTSigner signer;

    public JWTPrivateKeySigner(final PrivateKey privateKey){
        signer = new com.auth0.jwt.JWTSigner(privateKey);
    }

    @Override protected String internalSign(final Map<String, Object> claimMap) {
        final com.auth0.jwt.JWTSigner.Options options = new com.auth0.jwt.JWTSigner.Options();
        // Options are created fresh on each call, so RS256 is set for every signature.
        options.setAlgorithm(Algorithm.RS256);

        return signer.sign(claimMap, options);
    }
}
