package g6;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import r6.f0_2;
import r6.g0_2;
import r6.i0_2;

/**
 * Its f0_2 argument names c_2; g0_2 lists the explicit lower and upper bound cases.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@f0_2(c_2.class)
@g0_2({i0_2.EXPLICIT_LOWER_BOUND,
        i0_2.EXPLICIT_UPPER_BOUND})
public @interface d_2 {
}
