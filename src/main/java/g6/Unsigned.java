package g6;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TypeKind;
import org.checkerframework.framework.qual.UpperBoundFor;

/**
 * Both DefaultFor and UpperBoundFor name only the char kind and its boxed Character class.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@org.checkerframework.framework.qual.DefaultFor(typeKinds = TypeKind.CHAR,
        types = Character.class)
@SubtypeOf(UnknownSignedness.class)
@UpperBoundFor(typeKinds = TypeKind.CHAR,
        types = Character.class)
public @interface Unsigned {
}
