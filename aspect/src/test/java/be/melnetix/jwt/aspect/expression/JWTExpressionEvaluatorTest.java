/*
 * Checks the rule evaluator against a payload holding only role=admin, covering a true rule, a
 * false rule and a malformed one.
 */
package be.melnetix.jwt.aspect.expression;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import be.melnetix.jwt.components.model.Payload;

import java.util.Map;
import org.junit.jupiter.api.Test;

class JWTExpressionEvaluatorTest {

	@Test
	void evaluatesRules() {
		JWTExpressionEvaluator evaluator = new JWTExpressionEvaluator();
		PayloadRoot root = new PayloadRoot(new Payload(Map.of("role", "admin")));

		assertTrue(evaluator.evaluate(root, "claim('role') == 'admin'"));
		// The payload has no team claim, and the expected result is false rather than an
		// exception.
		assertFalse(evaluator.evaluate(root, "claim('team') == 'admin'"));
		// The rule stops after the operator, which should raise InvalidJWTExpressionException.
		assertThrows(InvalidJWTExpressionException.class, () -> evaluator.evaluate(root, "claim('role') =="));
	}
}
