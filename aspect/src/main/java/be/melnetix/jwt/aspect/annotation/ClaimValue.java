package be.melnetix.jwt.aspect.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation can be applied to a class method parameter to grab the value of a specific claim from that parameter.
 *
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
@Documented
public @interface ClaimValue {

    /**
     * The desired claim to pick from the expression.
     *
     * @return the claim name
     */
    String value();
}
