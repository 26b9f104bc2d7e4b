/*
 * Keeps the offline cache settings as three Strings and renders them as an XML-like fragment in
 * toString.
 */
package app.config;

/**
 * 离线缓存配置
 */
public class OfflineCacheConfig {

    public String length;

    public String queueExpirationSecs;

    public String timeout;

    @Override
    public String toString() {
        // Values are concatenated as they are, so a null field prints as the text null; for
        // example, length "10" yields <length>10</length>.
        return "<offlineCache>\r\n<length>" + length + "</length>\r\n<queueExpirationSecs>" + queueExpirationSecs + "</queueExpirationSecs>" +
                "\r\n<timeout>" + timeout + "</timeout>" + "</offlineCache>\r\n";
    }
}
