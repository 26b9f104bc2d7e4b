package com.zenlanex.rtbmvplib.basic;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads the type arguments that a subclass gives its generic base class, e.g. the view model of
 * a page or the presenter of a view model.
 */
public class GenericUtils {

    /**
     * The class of type argument index of the nearest generic superclass that names one.
     */
    public static Class<?> getSuperClassGenericType(Object object, int index) {
        Class<?> clazz = object.getClass();
        while (clazz != null && clazz != Object.class) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (index < args.length) {
                    Type arg = args[index];
                    if (arg instanceof ParameterizedType) {
                        arg = ((ParameterizedType) arg).getRawType();
                    }
                    if (arg instanceof Class) {
                        return (Class<?>) arg;
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }

    /**
     * A new instance of that class, made by its no-argument constructor.
     */
    public static Object getGenericClass(Object object, int index) {
        Class<?> clazz = getSuperClassGenericType(object, index);
        if (clazz == null) {
            throw new IllegalStateException(object.getClass().getName() + " names no type argument " + index);
        }
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + clazz.getName(), e);
        }
    }
}
