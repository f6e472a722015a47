package be.melnetix.jwt.aspect.expression;

import be.melnetix.jwt.components.model.Payload;

/**
 * The SpEL root of a rule: {@code claim('role') == 'admin'}.
 */
public class PayloadRoot {

	private final Payload payload;

	public PayloadRoot(final Payload payload) {
		this.payload = payload;
	}

	/**
	 * A method, as SpEL passes a method's exception on unwrapped.
	 */
	public Object claim(final String name) {
		return payload.getClaim(name);
	}
}
