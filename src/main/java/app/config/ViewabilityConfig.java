/*
 * Holds viewability timing settings as public ints, which are all 0 until set, and prints them in
 * toString.
 */
package app.config;

public class ViewabilityConfig {
    /**两次监测广告可见性的间隔*/
    public int interval;
    /**两次帧率采样的间隔*/
    public int framerate;
    /** 可见性时间阈值*/
    public int abilityTime;
    /** 视频可见性时间阈值*/
    public int viewabilityVideoTime;
    /** 展示最大持续时间*/
    public int maxTime;
    /**广告达到maxtime后 再次尝试次数*/
    public int maxAmount;

    @Override
    public String toString() {
        // Two printed labels are lowercase, abilitytime and maxtime, so they do not match the
        // field names abilityTime and maxTime exactly.
        return "[ interval:"+interval+",framerate:"+framerate+",abilitytime:"+abilityTime+",viewabilityVideoTime:"+viewabilityVideoTime+",maxtime:"+maxTime+",maxAmount:"+maxAmount+" ]";
    }
}
