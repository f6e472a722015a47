/*
 * Reads the bearer token of the request bound to the current thread and turns verifier failures
 * into this package's exceptions.
 */
package be.melnetix.jwt.aspect;

import be.melnetix.jwt.components.exception.ExpiredJWTException;
import be.melnetix.jwt.components.exception.ImplementationException;
import be.melnetix.jwt.components.model.JWT;
import be.melnetix.jwt.components.model.Payload;
import be.melnetix.jwt.components.verifier.JWTPublicKeyVerifier;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Verifies the {@code Authorization: Bearer <token>} header of the current request.
 *
 */
public class PayloadServiceImpl implements PayloadService {

	private static final String BEARER = "Bearer ";
	private final JWTPublicKeyVerifier verifier;

	public PayloadServiceImpl(final JWTPublicKeyVerifier verifier) {
		this.verifier = verifier;
	}

	@Override
	public Payload verify() {
		// The result is null when no request is bound to the thread, which ends in the same
		// AuthenticationException as a missing header.
		final ServletRequestAttributes request = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
		final String header = request == null ? null : request.getRequest().getHeader("Authorization");
		// The prefix check is case-sensitive and needs the space, so "Bearer abc" yields the token
		// "abc" but "bearer abc" is rejected.
		if (header == null || !header.startsWith(BEARER)) {
			throw new AuthenticationException("No bearer token");
		}
		try {
			return verifier.verify(new JWT(header.substring(BEARER.length())));
		} catch (ExpiredJWTException e) {
			throw new ExpiredException(e.getMessage());
		} catch (ImplementationException e) {
			throw new AuthenticationException(e.getMessage());
		}
	}
}
