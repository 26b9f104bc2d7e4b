/*
 * Describes one key/value parameter with encode and required flags; key and value start as empty
 * strings, not null.
 */
package app.config;

public class ParamItem {
    public String key="";
    public String value="";
    /** 是否加密key与value.  */
    public boolean encode;
    /** key是否为必须的. */
    public boolean required;

    @Override
    public String toString() {
        // The required flag is printed with the label require, for example [
        // key:a,value:b,encode:false,require:true ].
        return "[ key:"+key+",value:"+value+",encode:"+encode+",require:"+required+" ]";
    }
}
