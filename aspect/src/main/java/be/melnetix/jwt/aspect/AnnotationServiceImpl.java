package be.melnetix.jwt.aspect;

import java.lang.annotation.Annotation;

/**
 * Gives the first of the annotations that is of the type, or null.
 *
 */
public class AnnotationServiceImpl implements AnnotationService {

	@Override
	public <T extends Annotation> T getAnnotationByType(final Annotation[] annotations, final Class<T> type) {
		for (Annotation annotation : annotations) {
			if (type.isInstance(annotation)) {
				return type.cast(annotation);
			}
		}
		return null;
	}
}
