/*
 * Runtime class annotation holding an integer index for RequestBuilder.getIndex; when the
 * annotation is absent or unset, the index is 1.
 */
package app.request;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Index {
    int index() default 1;
}
