package g6;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import r6.f0_2;
import r6.h;
import r6.h0_2;
import r6.i0_2;
import r6.k0_2;

/**
 * The r6.e_2 lists pair six primitive kinds with their boxed classes in the same order; k0_2
 * repeats only the float and double pair.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@r6.e_2(value = i0_2.EXCEPTION_PARAMETER,
        typeKinds = {h0_2.BYTE, h0_2.INT, h0_2.LONG, h0_2.SHORT,
                h0_2.FLOAT, h0_2.DOUBLE},
        types = {Byte.class, Integer.class, Long.class, Short.class,
                Float.class, Double.class})
@f0_2(f_2.class)
@h
@k0_2(typeKinds = {h0_2.FLOAT, h0_2.DOUBLE},
        types = {Float.class, Double.class})
public @interface b {
}
