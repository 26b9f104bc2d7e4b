/*
 * Holds three String-keyed ParamItem maps, a PageRule list and a flat ParamItem list; every field
 * stays null until assigned.
 */
package app.config;

import java.util.HashMap;
import java.util.List;

/**
 * 配置集合类
 */

public class ConfigBundle{
   public HashMap<String,ParamItem> fallback;
    public HashMap<String,ParamItem> primary;
    public HashMap<String,ParamItem> secondary;

   public List<PageRule> rules;

    public List<ParamItem> entries;

}
