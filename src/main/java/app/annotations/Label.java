package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifier.AnnotationMarker;
import qualifier.Targets;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
@Targets(Unbounded.class)
@AnnotationMarker
public @interface Label {

    String value() default "";

}
