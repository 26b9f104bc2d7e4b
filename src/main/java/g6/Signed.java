package g6;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.TypeKind;
import org.checkerframework.framework.qual.TypeUseLocation;
import org.checkerframework.framework.qual.UpperBoundFor;

/**
 * The DefaultFor lists pair six primitive kinds with their boxed classes in the same order; UpperBoundFor
 * repeats only the float and double pair.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@org.checkerframework.framework.qual.DefaultFor(value = TypeUseLocation.EXCEPTION_PARAMETER,
        typeKinds = {TypeKind.BYTE, TypeKind.INT, TypeKind.LONG, TypeKind.SHORT,
                TypeKind.FLOAT, TypeKind.DOUBLE},
        types = {Byte.class, Integer.class, Long.class, Short.class,
                Float.class, Double.class})
@SubtypeOf(UnknownSignedness.class)
@DefaultQualifierInHierarchy
@UpperBoundFor(typeKinds = {TypeKind.FLOAT, TypeKind.DOUBLE},
        types = {Float.class, Double.class})
public @interface Signed {
}
