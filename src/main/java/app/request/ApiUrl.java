/*
 * Runtime class-level annotation supplying the host and url that RequestBuilder copies into
 * RequestParams; both default to empty.
 */
package app.request;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiUrl {
    String host() default "";

    String url() default "";
}
