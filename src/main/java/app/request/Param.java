/*
 * Runtime method annotation marking a getter whose result becomes a request parameter; an empty
 * key means the method name is used.
 */
package app.request;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Param {
    String key() default "";
}
