/*
 * Holds a pair of Strings: an id name and an id value.
 */
package app.config;

/**
 * 媒体发送的来源
 */
public class Source{
    public String id_name;
    public String id_value;
}
