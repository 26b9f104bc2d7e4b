package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.InvisibleQualifier;
import org.checkerframework.framework.qual.TypeUseLocation;
import org.checkerframework.framework.qual.TargetLocations;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.SubtypeOf;

/**
 * Regex, PartialRegex and PolyRegex reference this annotation by class.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({
        // Its own @SubtypeOf list is empty, unlike RegexBottom, which lists Regex and PartialRegex.
        ElementType.TYPE_USE,ElementType.TYPE_PARAMETER
})
@SubtypeOf
({
}
)
@TargetLocations
(
        {TypeUseLocation.EXPLICIT_LOWER_BOUND,TypeUseLocation.EXPLICIT_UPPER_BOUND
        }
)
@DefaultQualifierInHierarchy
@InvisibleQualifier
public @interface UnknownRegex {
}
