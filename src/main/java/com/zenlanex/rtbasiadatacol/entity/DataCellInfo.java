package com.zenlanex.rtbasiadatacol.entity;

/**
 * One cell seen by the radio: type (GSM, WCDMA, LTE, NR, CDMA), area code, cell id and signal
 * strength in dBm.
 */
public class DataCellInfo {
    private String type;
    private String lac;
    private String cid;
    private int dbm;
    private boolean registered;

    public DataCellInfo(String type, String lac, String cid, int dbm, boolean registered) {
        this.type = type;
        this.lac = lac;
        this.cid = cid;
        this.dbm = dbm;
        this.registered = registered;
    }

    public String getType() {
        return type;
    }

    public String getLac() {
        return lac;
    }

    public String getCid() {
        return cid;
    }

    public int getDbm() {
        return dbm;
    }

    public boolean isRegistered() {
        return registered;
    }
}
