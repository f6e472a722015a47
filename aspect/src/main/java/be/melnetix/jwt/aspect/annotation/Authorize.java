package be.melnetix.jwt.aspect.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation can be applied to a class method, in order to authorize it based on the content of its @{@link AuthenticatedPayload}
 * parameter.
 *
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
@Documented
public @interface Authorize {

    /**
     * The authorization rule of a class method. Can be a legal SpEL string.
     *
     * @return the rule
     */
    String value();
}
