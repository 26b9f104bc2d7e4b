/*
 * Looks up a message text by treating resourceCode as the name of a field declared on
 * BeeMsgTipsConst and reading that field by reflection. When no such field yields a non-empty
 * value, the code itself is returned, so resolveMessageTip("X") with no field X returns "X".
 */
package com.daldelix.littlebee.app.util;

import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.app.model.BeeMsgTipsConst;

import java.lang.reflect.Field;

public class MessageTipResolver {

    /**
     * 从类的反射属性信息中获取对应的数据
     * @return
     */
    public static final String resolveMessageTip(String resourceCode) {
        BeeMsgTipsConst beeMsgTipsConst = new BeeMsgTipsConst();
        // getDeclaredFields covers only fields declared on this class, not inherited ones, and
        // returns an empty array rather than null when there are none.
        Field[] fields =  beeMsgTipsConst.getClass().getDeclaredFields();
        String value = null;
        if (fields != null) {
            for (Field field : fields) { //遍历所有属性
                String name = field.getName();  //获取属性的名字
                if (name.equals(resourceCode)) {
                    try {
                        // For a static field the object argument is ignored. A private field
                        // throws IllegalAccessException here, which is logged and leaves value
                        // null.
                        value = field.get(name).toString();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (ZeroPadUtils.isNotEmpty(value)) {
            return value;
        }
        return resourceCode;
    }
}
