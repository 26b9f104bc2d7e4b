/*
 * Holds display settings; enabled starts true, while type and name keep the Java defaults 0 and
 * null.
 */
package app.config;

/**
 * 展示配置项
 */

public class DisplayConfig {
    public boolean enabled=true;
    public int type;
    public String name;
}
