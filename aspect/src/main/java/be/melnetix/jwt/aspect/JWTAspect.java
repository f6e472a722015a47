/*
 * Wraps each method carrying Authorize: it verifies the request's token, checks the rule against
 * that payload, then fills annotated arguments before the call proceeds. Verification comes first,
 * so a missing or bad token fails before any rule is read.
 */
package be.melnetix.jwt.aspect;

import be.melnetix.jwt.aspect.annotation.AuthenticatedPayload;
import be.melnetix.jwt.aspect.annotation.Authorize;
import be.melnetix.jwt.aspect.annotation.ClaimValue;
import be.melnetix.jwt.aspect.expression.JWTExpressionEvaluator;
import be.melnetix.jwt.aspect.expression.PayloadRoot;
import be.melnetix.jwt.components.model.Payload;

import java.lang.annotation.Annotation;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * Runs an {@link Authorize} method only for a valid token that holds its rule.
 *
 */
@Aspect
public class JWTAspect {

	private final JWTExpressionEvaluator evaluator = new JWTExpressionEvaluator();
	private final PayloadService payloadService;
	private final AnnotationService annotationService;

	public JWTAspect(final PayloadService payloadService, final AnnotationService annotationService) {
		this.payloadService = payloadService;
		this.annotationService = annotationService;
	}

	@Around("@annotation(authorize)")
	public Object authorize(final ProceedingJoinPoint joinPoint, final Authorize authorize) throws Throwable {
		final Payload payload = payloadService.verify();
		// Wrapping the payload in PayloadRoot lets the rule call claim('name'), and a false result
		// stops the call with the rule text in the message.
		if (!evaluator.evaluate(new PayloadRoot(payload), authorize.value())) {
			throw new AuthorizationException("Rule not met: " + authorize.value());
		}
		final Object[] args = joinPoint.getArgs();
		// Parameter annotations are indexed by position like args, so annotations[i] belongs to
		// args[i].
		final Annotation[][] annotations = ((MethodSignature) joinPoint.getSignature()).getMethod().getParameterAnnotations();
		for (int i = 0; i < args.length; i++) {
			final ClaimValue claimValue = annotationService.getAnnotationByType(annotations[i], ClaimValue.class);
			// ClaimValue wins when a parameter has both annotations, and a missing claim makes
			// getClaim throw before the method runs.
			if (claimValue != null) {
				args[i] = payload.getClaim(claimValue.value());
			} else if (annotationService.getAnnotationByType(annotations[i], AuthenticatedPayload.class) != null) {
				args[i] = payload;
			}
		}
		// The edited array is passed on, so unannotated arguments keep the caller's values.
		return joinPoint.proceed(args);
	}
}
