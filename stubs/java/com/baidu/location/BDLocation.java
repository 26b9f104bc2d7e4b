/*
 * Stand-in for BDLocation of the Baidu location SDK (not served on any registry here).
 * Here: a location fix as the LocationClient stand-in hands it on, read from the system property
 *   littlebee.location = latitude,longitude[,cityCode[,adCode[,address]]]
 * (e.g. -Dlittlebee.location=31.2304,121.4737,289,310101,上海市黄浦区). Unset or unreadable, it is
 * 39.915,116.404,131,110101,北京市东城区 (the centre of Beijing). Each fix is a GPS fix with a
 * 10 m radius, no altitude, heading, floor, building or POIs, and never simulated.
 */
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class BDLocation implements Parcelable {
    public static final int TypeGpsLocation = 61;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    private static final String SETTING = "littlebee.location";
    private static final String DEFAULT = "39.915,116.404,131,110101,北京市东城区";

    private final double latitude;
    private final double longitude;
    private final String cityCode;
    private final String adCode;
    private final String addrStr;

    private BDLocation(double latitude, double longitude, String cityCode, String adCode, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.cityCode = cityCode;
        this.adCode = adCode;
        this.addrStr = addrStr;
    }

    static BDLocation fromSetting() {
        BDLocation location = parse(System.getProperty(SETTING, DEFAULT));
        return location != null ? location : parse(DEFAULT);
    }

    private static BDLocation parse(String setting) {
        String[] parts = setting.split(",", 5);
        String[] defaults = DEFAULT.split(",", 5);
        try {
            return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                    parts.length > 2 ? parts[2].trim() : defaults[2],
                    parts.length > 3 ? parts[3].trim() : defaults[3],
                    parts.length > 4 ? parts[4].trim() : defaults[4]);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getLocType() {
        return TypeGpsLocation;
    }

    public float getRadius() {
        return 10f;
    }

    public boolean hasAltitude() {
        return false;
    }

    public double getAltitude() {
        return 0;
    }

    public float getDirection() {
        return 0f;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddrStr() {
        return addrStr;
    }

    /** "0": the fix is in China. */
    public String getCountryCode() {
        return "0";
    }

    public String getFloor() {
        return null;
    }

    public String getBuildingID() {
        return null;
    }

    public String getBuildingName() {
        return null;
    }

    public List<Object> getPoiList() {
        return new ArrayList<>();
    }

    /** The real location behind a simulated one; fixes here are not simulated. */
    public BDLocation getReallLocation() {
        return null;
    }

    public int getMockGpsStrategy() {
        return 0;
    }

    public int getMockGpsProbability() {
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeDouble(latitude);
        out.writeDouble(longitude);
        out.writeString(cityCode);
        out.writeString(adCode);
        out.writeString(addrStr);
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel in) {
            return new BDLocation(in.readDouble(), in.readDouble(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };
}
