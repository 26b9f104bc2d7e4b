package app.config;

/**
 * 服务器页面信息控制
 */
public class PageRule {

    /**
     * Fields default to null or false, so a new rule starts disabled.
     */
    public String action;//动作
    public String pattern;//页面规律
    public boolean enabled;//是否有效
}
