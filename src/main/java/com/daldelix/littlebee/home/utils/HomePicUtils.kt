/*
 * Top-level hook that receives a task id, an image path and an entity, and performs no action.
 */
package com.daldelix.littlebee.home.utils

import com.daldelix.littlebee.home.model.entity.HomePicInfoEntity

fun onPicTaskDone(taskId:String?,imagePath:String?, info:HomePicInfoEntity){

}
