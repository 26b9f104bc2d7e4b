/*
 * Turns an annotated request bean into RequestParams by reflection. @ApiUrl on the class supplies
 * host and url, each @Param getter adds a map entry, and an @ExtraBody getter supplies a
 * RequestBody. getIndex separately reads the class's @Index value.
 */
package app.request;

import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.zenlanex.rtbmvplib.model.RequestParams;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

import okhttp3.RequestBody;

public class RequestBuilder {
    public static RequestParams buildRequest(Object requestBean) {
        Class<?> clz = requestBean.getClass();
//        验证链接注解
        if (!clz.isAnnotationPresent(ApiUrl.class)) {
            throw new RuntimeException("you have to annotation Url in request params");
        }
        ApiUrl apiUrl = clz.getAnnotation(ApiUrl.class);
        // getDeclaredMethods covers only methods declared on the bean's own class, not inherited
        // ones, in no guaranteed order. So with duplicate keys or several body getters, whichever
        // is processed last wins.
        Method[] methods = clz.getDeclaredMethods();
        WeakHashMap<String, Object> requestMap = new WeakHashMap<>();
        RequestBody extraBody = null;
        if (methods.length > 0) {
            for (Method method : methods) {
                if (method.isAnnotationPresent(Param.class)) {
                    Param param = method.getAnnotation(Param.class);
                    String key = param.key();
                    if ("".equals(key)) {
                        key = method.getName();
                    }
                    Object value;
                    try {
                        // A getter that cannot be invoked, such as a non-public one or one taking
                        // arguments, is logged and treated as returning null.
                        value = method.invoke(requestBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                        value = null;
                    }
                    if (value != null) {
                        // Non-empty values are stored as they are; empty values and nulls are kept
                        // only under @AllowEmpty, with a null becoming an empty string.
                        if (ZeroPadUtils.isNotEmpty(value.toString())) {
                            requestMap.put(key, value);
                        } else {
                            boolean allow = method.isAnnotationPresent(AllowEmpty.class);
                            if (allow) {
                                requestMap.put(key, value);
                            }
                        }
                    } else {
                        if (method.isAnnotationPresent(AllowEmpty.class)) {
                            requestMap.put(key, "");
                        }
                    }
                } else if (method.isAnnotationPresent(ExtraBody.class)) {
                    try {
                        Object body = method.invoke(requestBean);
                        if (body instanceof RequestBody) {
                            extraBody = (RequestBody) body;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The map is replaced by null only when no parameters were collected and a body exists;
        // when there is neither, an empty map is still passed.
        WeakHashMap<String, Object> params = requestMap.size() == 0 && extraBody != null ? null : requestMap;

        return new RequestParams(apiUrl.host(), apiUrl.url(), params, extraBody);
    }


    public static int getIndex(Object requestBean) {
        Class<?> clz = requestBean.getClass();
        int index = 1;
        if (clz.isAnnotationPresent(Index.class)) {
            Index indexAnnotation = clz.getAnnotation(Index.class);
            index = indexAnnotation.index();
        }
        return index;
    }
}
