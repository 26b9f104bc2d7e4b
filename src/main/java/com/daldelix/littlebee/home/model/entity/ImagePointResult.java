/*
 * Serializable photo result: time, two paths, region mark, a boxed same-site flag that can be
 * null, and a similarity score.
 */
package com.daldelix.littlebee.home.model.entity;

import java.io.Serializable;

public class ImagePointResult implements Serializable {
    public String photoTime;//上传照片时间
    public String adPath;//上传照片
    public String storagePath;//广告照片
    public String regionPoint;//区域标识
    public Boolean isSame;//是否是本站点
    public float scorePercent;//相似度
}
