package com.zenlanex.rtbasiadatacol;

import com.zenlanex.rtbasiadatacol.entity.Location;

import java.util.HashMap;
import java.util.Map;

/**
 * Three small fluent builders write entries into a caller-supplied map and return that same map
 * from build, so the caller's map is changed in place and not copied. IpBuilder differs: ipv4 and
 * ipv6 go into its own nested map, which is placed under "ip" only when build runs. Setting the
 * same key twice keeps the last value.
 */
public class CollectionExtras {
    public static class IpBuilder {
        Map<String, String> ipMap;
        Map<String,Object> data;

        public IpBuilder(Map<String, Object> data) {
            this.ipMap = new HashMap<>();
            this.data = data;
        }

        public Map<String, Object> build() {
            // Each build puts the same nested map again, so setters called after build still show
            // up through the stored reference.
            data.put("ip", ipMap);
            return data;
        }

        public IpBuilder setIpv4(String ipv4) {
            ipMap.put("ipv4", ipv4);
            return this;
        }

        public IpBuilder setIpv6(String ipv6) {
            ipMap.put("ipv6", ipv6);
            return this;
        }
    }

    public static class OaidBuilder {
        Map<String, Object> data;

        public OaidBuilder(Map<String, Object> data) {
            this.data = data;
        }

        /**
         * Writes any key straight into the shared map. A key such as "OAID" here replaces a value
         * set by setOaid, and the reverse holds too.
         */
        public OaidBuilder put(String key, Object value) {
            data.put(key, value);
            return this;
        }

        public OaidBuilder setOaid(String oaid) {
            data.put("OAID", oaid);
            return this;
        }

        public OaidBuilder setTaskId(String taskId) {
            data.put("task_id", taskId);
            return this;
        }

        public OaidBuilder setVaid(String vaid) {
            data.put("VAID", vaid);
            return this;
        }

        public Map<String, Object> build() {
            return data;
        }
    }
    public static class LocationBuilder {
        Map<String, Object> data;
        public LocationBuilder(Map<String, Object> data) {
            this.data = data;
        }

        public LocationBuilder put(String key, Object value) {
            data.put(key, value);
            return this;
        }
        public LocationBuilder setAltitude(String altitude) {
            data.put("altitude", altitude);
            return this;
        }

        public LocationBuilder setDirection(String direction) {
            data.put("direction", direction);
            return this;
        }

        public LocationBuilder setLocation(Location location) {
            data.put("location", location);
            return this;
        }

        public LocationBuilder setPressure(String pressure) {
            data.put("pressure", pressure);
            return this;
        }
        public Map<String, Object> build() {
            return data;
        }
    }
}
