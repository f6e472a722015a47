package be.melnetix.jwt.aspect;

import be.melnetix.jwt.components.model.Payload;

/**
 * Allows for verifying and extracting the provided JWT payload.
 *
 */
public interface PayloadService {

    /**
     * Takes no argument, so implementations must find the token themselves.
     */
    Payload verify();
}
