/*
 * Groups offline cache settings, the list of slot configs and viewability settings.
 */
package app.config;

import java.util.List;

/**
 *  缓存配置 cacheConfig
 */
public class CacheConfig{

      public OfflineCacheConfig offlineCache;

      public List<AdSlotConfig> pages;

    public ViewabilityConfig viewability;

}
