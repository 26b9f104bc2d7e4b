package com.daldelix.littlebee.home.model.entity;

/**
 * 照片相似度检测结果（HomePhotoViewModel 由服务端 score_percent、is_similar、ad_path 生成）
 */
public class HomePointPhotoResult {
    public String adpath;//服务端保存的照片地址
    public boolean isSame;//与附近已有照片相似
    public int scorePercent;//相似度/质量分
    public int sourceid;//提示文案的字符串资源，0 为不提示
    public double value;//提示文案中的数值，0 为无数值
}
