/*
 * Starts a Spring context that proxies Admin with JWTAspect, then drives act through a valid admin
 * token, a wrong role, an expired token, an unverifiable token and a request without a header.
 */
package be.melnetix.jwt.aspect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import be.melnetix.jwt.aspect.annotation.AuthenticatedPayload;
import be.melnetix.jwt.aspect.annotation.Authorize;
import be.melnetix.jwt.aspect.annotation.ClaimValue;
import be.melnetix.jwt.components.model.Payload;
import be.melnetix.jwt.components.signer.JWTPrivateKeySigner;
import be.melnetix.jwt.components.verifier.JWTPublicKeyVerifier;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

class JWTAspectTest {

	/**
	 * The field is static because Config's bean method reads it, so it must be set before the
	 * context starts.
	 */
	static KeyPair keys;

	/**
	 * Auto-proxying makes the Admin bean a proxy, which is what lets the aspect intercept act.
	 */
	@EnableAspectJAutoProxy
	static class Config {
		@Bean
		JWTAspect jwtAspect() {
			return new JWTAspect(new PayloadServiceImpl(new JWTPublicKeyVerifier(keys.getPublic())), new AnnotationServiceImpl());
		}

		@Bean
		Admin admin() {
			return new Admin();
		}
	}

	static class Admin {
		@Authorize("claim('role') == 'admin'")
		Object[] act(@ClaimValue("name") Object name, @AuthenticatedPayload Payload payload) {
			return new Object[] { name, payload };
		}
	}

	/**
	 * A null map writes "Bearer bad", which the verifier cannot accept, while any other map is
	 * signed with the test's private key.
	 */
	static void bearer(Map<String, Object> claims) {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addHeader("Authorization", claims == null ? "Bearer bad"
				: "Bearer " + new JWTPrivateKeySigner(keys.getPrivate()).sign(new Payload(claims)).getBase64EncodedValue());
		// Binding the request to the current thread is how PayloadServiceImpl finds the header.
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
	}

	@Test
	void guardsAuthorizedMethods() throws Exception {
		keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		Admin admin = new AnnotationConfigApplicationContext(Config.class).getBean(Admin.class);

		bearer(Map.of("role", "admin", "name", "ann"));
		// The nulls passed here are replaced by the aspect with the name claim and the verified
		// payload.
		Object[] args = admin.act(null, null);
		assertEquals("ann", args[0]);
		assertEquals("admin", ((Payload) args[1]).getClaim("role"));

		// A valid token with role user fails the rule, so AuthorizationException is expected
		// rather than an authentication error.
		bearer(Map.of("role", "user"));
		assertThrows(AuthorizationException.class, () -> admin.act(null, null));
		// An exp of 60 seconds ago makes the token expired.
		bearer(Map.of("exp", System.currentTimeMillis() / 1000 - 60));
		assertThrows(ExpiredException.class, () -> admin.act(null, null));
		bearer(null);
		assertThrows(AuthenticationException.class, () -> admin.act(null, null));
		// A request with no Authorization header fails at the header check.
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(new MockHttpServletRequest()));
		assertThrows(AuthenticationException.class, () -> admin.act(null, null));
	}
}
