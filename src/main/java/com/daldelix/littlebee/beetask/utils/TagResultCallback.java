/*
 * Two-method callback that takes a TagBeanResult in onResult and a boolean flag in onFinished.
 */
package com.daldelix.littlebee.beetask.utils;

import com.daldelix.littlebee.beetask.model.entity.TagBeanResult;

public interface TagResultCallback {

    void onResult(TagBeanResult tagBeanResult);

    void onFinished(boolean empty);

}
