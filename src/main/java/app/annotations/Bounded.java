package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifier.AnnotationMarker;
import qualifier.BoundKind;
import qualifier.Bounds;
import qualifier.DefaultBound;
import qualifier.Targets;

/**
 * Lists Count and Label as targets and LOWER_BOUND as its default bound kind.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({
        ElementType.TYPE_USE,ElementType.TYPE_PARAMETER
})
@DefaultBound(BoundKind.LOWER_BOUND)
@Targets
({
        // @Bounds lists both the explicit lower and the explicit upper bound kinds.
        Count.class,Label.class
})
@Bounds
(
        {BoundKind.EXPLICIT_LOWER_BOUND,BoundKind.EXPLICIT_UPPER_BOUND
        }
)
@AnnotationMarker
public @interface Bounded {
}
