/*
 * Holds one ad slot's settings as public mutable fields with no logic; nested settings point to
 * other holder classes, and CacheConfig keeps a list of these slots.
 */
package app.config;

public class AdSlotConfig{

    public  String title;//标题
    public  String slotId;//广告位id
    public String slotType;//广告位类型 比如横幅图片，视频
    public  boolean active;//是否投放中

    public  String sessionToken;
    public  String sessionId;
    public  DisplayConfig display;
    public  ExtraParams tracker;//跟踪
    public  Source cache;
    public  ConfigBundle limits;
    public String source;
    public String uri;

    public TitleHolder layout;

}
