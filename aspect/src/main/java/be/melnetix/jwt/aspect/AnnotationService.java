package be.melnetix.jwt.aspect;

import java.lang.annotation.Annotation;

/**
 * Allows for evaluating annotations.
 *
 */
public interface AnnotationService {

    <T extends Annotation> T getAnnotationByType(Annotation[] annotations, Class<T> type);

}
