package app.request2;

import com.alibaba.fastjson.JSON;
import com.daldelix.littlebee.home.model.entity.HomePicInfoEntity;

import app.request.ApiUrl;
import app.request.Param;

/**
 * Reports how a task's photo was taken; the picture facts go as one JSON text.
 */
@ApiUrl(url = "/user/ad_task/camera")
public class CameraRequest {
    private String taskId;
    private String imagePath;
    private HomePicInfoEntity info;

    @Param(key = "task_id")
    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Param(key = "image_path")
    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Param(key = "info")
    public String getInfo() {
        return info == null ? null : JSON.toJSONString(info);
    }

    public void setInfo(HomePicInfoEntity info) {
        this.info = info;
    }
}
