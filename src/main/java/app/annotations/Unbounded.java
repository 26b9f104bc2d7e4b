package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifier.AnnotationMarker;
import qualifier.BoundKind;
import qualifier.Bounds;
import qualifier.Experimental;
import qualifier.Targets;

/**
 * Count, Label and NullableType reference this annotation by class.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({
        // Its own @Targets list is empty, unlike Bounded, which lists Count and Label.
        ElementType.TYPE_USE,ElementType.TYPE_PARAMETER
})
@Targets
({
}
)
@Bounds
(
        {BoundKind.EXPLICIT_LOWER_BOUND,BoundKind.EXPLICIT_UPPER_BOUND
        }
)
@Experimental
@AnnotationMarker
public @interface Unbounded {
}
