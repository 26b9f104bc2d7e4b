/*
 * Declares a Checker Framework qualifier below UnknownRegex that holds a String value; its empty
 * @Target means source code cannot write it directly.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.InvisibleQualifier;
import org.checkerframework.framework.qual.SubtypeOf;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
@SubtypeOf(UnknownRegex.class)
@InvisibleQualifier
public @interface PartialRegex {

    String value() default "";

}
