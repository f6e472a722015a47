package be.melnetix.jwt.aspect.expression;

import be.melnetix.jwt.components.exception.UnexistingJWTClaimException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.expression.EvaluationContext;
import org.springframework.expression.Expression;
import org.springframework.expression.ExpressionParser;
import org.springframework.expression.spel.SpelEvaluationException;
import org.springframework.expression.spel.SpelParseException;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.expression.spel.support.StandardEvaluationContext;

/**
 * Evaluates a provided string against the provided @{@link PayloadRoot}.
 * <p>
 * This is an opiniated wrapper around Spring's internal evaluator, in order to simplify its usage.
 *
 */
public class JWTExpressionEvaluator {

	private static final Logger log = LoggerFactory.getLogger(JWTExpressionEvaluator.class);
	private final ExpressionParser parser;

	/**
	 * One parser is built per evaluator and reused by every evaluate call.
	 */
	public JWTExpressionEvaluator() {
		parser = new SpelExpressionParser();
	}

	/**
	 * Evaluates a {@link PayloadRoot} against a passed in string and returns the result of that evaluation. In case of
	 * errors during the parsing or evaluation process a {@link InvalidJWTExpressionException} is thrown. When the
	 * expression refers to a claim that does not exist, false is returned.
	 *
	 * @param jwtRoot
	 *            the {@link PayloadRoot} to evaluate against
	 * @param expression
	 *            the expression to evaluate
	 * @return the result of the evaluation
	 */
	public boolean evaluate(final PayloadRoot jwtRoot, final String expression) {
		// The payload root becomes the SpEL root object, so expressions name its members directly.
		EvaluationContext context = new StandardEvaluationContext(jwtRoot);
		try {
			final Expression exp = this.parser.parseExpression(expression);
			// Unboxing means a null result throws NullPointerException and a non-Boolean result
			// ClassCastException.
			return (Boolean) exp.getValue(context);
		} catch (SpelEvaluationException | SpelParseException e) {
			// Only the expression text is logged; the cause travels in the thrown exception.
			final String message = "Encountered an invalid expression: " + expression;
			log.error(message);
			throw new InvalidJWTExpressionException(message, e);
		} catch (UnexistingJWTClaimException ex) {
			// A missing claim makes the rule evaluate to false instead of raising an error.
			return false;
		}
	}
}
