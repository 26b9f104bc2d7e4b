package g6;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import r6.f0_2;
import r6.h0_2;
import r6.k0_2;

/**
 * Both r6.e_2 and k0_2 name only the char kind and its boxed Character class.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@r6.e_2(typeKinds = h0_2.CHAR,
        types = Character.class)
@f0_2(f_2.class)
@k0_2(typeKinds = h0_2.CHAR,
        types = Character.class)
public @interface g_2 {
}
