/*
 * Stand-in for MyLocationData of the Baidu map SDK (not served on any registry here).
 * Here: the device location a map stand-in draws as its location dot (no accuracy circle or
 * heading).
 */
package com.baidu.mapapi.map;

public final class MyLocationData {
    final double latitude;
    final double longitude;

    private MyLocationData(Builder builder) {
        latitude = builder.latitude;
        longitude = builder.longitude;
    }

    public static final class Builder {
        private double latitude;
        private double longitude;

        public Builder accuracy(float accuracy) {
            return this;
        }

        public Builder direction(float direction) {
            return this;
        }

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(this);
        }
    }
}
