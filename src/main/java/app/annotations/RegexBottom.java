package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.InvisibleQualifier;
import org.checkerframework.framework.qual.TypeUseLocation;
import org.checkerframework.framework.qual.TargetLocations;
import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.SubtypeOf;

/**
 * Lists Regex and PartialRegex as its supertypes and LOWER_BOUND as its default bound kind.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({
        ElementType.TYPE_USE,ElementType.TYPE_PARAMETER
})
@DefaultFor(TypeUseLocation.LOWER_BOUND)
@SubtypeOf
({
        // @TargetLocations lists both the explicit lower and the explicit upper bound kinds.
        Regex.class,PartialRegex.class
})
@TargetLocations
(
        {TypeUseLocation.EXPLICIT_LOWER_BOUND,TypeUseLocation.EXPLICIT_UPPER_BOUND
        }
)
@InvisibleQualifier
public @interface RegexBottom {
}
