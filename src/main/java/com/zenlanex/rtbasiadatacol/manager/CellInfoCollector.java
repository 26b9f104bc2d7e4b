package com.zenlanex.rtbasiadatacol.manager;

import android.content.Context;
import android.os.Build;
import android.telephony.CellIdentityNr;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.zenlanex.rtbasiadatacol.DeviceInfo;
import com.zenlanex.rtbasiadatacol.entity.DataCellInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The cells the radio sees, read from TelephonyManager (needs the location permission). After
 * startListening the list follows the radio's cell updates.
 */
public class CellInfoCollector {
    private static CellInfoCollector instance;
    private List<DataCellInfo> cellInfos = new ArrayList<>();
    private PhoneStateListener listener;

    public static synchronized CellInfoCollector getInstance() {
        if (instance == null) {
            instance = new CellInfoCollector();
        }
        return instance;
    }

    private TelephonyManager telephony() {
        Context context = DeviceInfo.getInstance().getActivity();
        return context == null ? null : (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    public synchronized void startListening() {
        TelephonyManager tm = telephony();
        if (tm == null) {
            return;
        }
        if (listener == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                listener = new PhoneStateListener(Runnable::run) {
                    @Override
                    public void onCellInfoChanged(List<CellInfo> list) {
                        update(list);
                    }
                };
            } else {
                listener = new PhoneStateListener() {
                    @Override
                    public void onCellInfoChanged(List<CellInfo> list) {
                        update(list);
                    }
                };
            }
            try {
                tm.listen(listener, PhoneStateListener.LISTEN_CELL_INFO);
            } catch (SecurityException e) {
                listener = null;
            }
        }
        refresh(tm);
    }

    private void refresh(TelephonyManager tm) {
        try {
            update(tm.getAllCellInfo());
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    private synchronized void update(List<CellInfo> list) {
        List<DataCellInfo> result = new ArrayList<>();
        if (list != null) {
            for (CellInfo info : list) {
                DataCellInfo cell = toDataCellInfo(info);
                if (cell != null) {
                    result.add(cell);
                }
            }
        }
        cellInfos = result;
    }

    private static DataCellInfo toDataCellInfo(CellInfo info) {
        boolean reg = info.isRegistered();
        if (info instanceof CellInfoLte) {
            CellInfoLte c = (CellInfoLte) info;
            return new DataCellInfo("LTE", String.valueOf(c.getCellIdentity().getTac()), String.valueOf(c.getCellIdentity().getCi()), c.getCellSignalStrength().getDbm(), reg);
        }
        if (info instanceof CellInfoGsm) {
            CellInfoGsm c = (CellInfoGsm) info;
            return new DataCellInfo("GSM", String.valueOf(c.getCellIdentity().getLac()), String.valueOf(c.getCellIdentity().getCid()), c.getCellSignalStrength().getDbm(), reg);
        }
        if (info instanceof CellInfoWcdma) {
            CellInfoWcdma c = (CellInfoWcdma) info;
            return new DataCellInfo("WCDMA", String.valueOf(c.getCellIdentity().getLac()), String.valueOf(c.getCellIdentity().getCid()), c.getCellSignalStrength().getDbm(), reg);
        }
        if (info instanceof CellInfoCdma) {
            CellInfoCdma c = (CellInfoCdma) info;
            return new DataCellInfo("CDMA", String.valueOf(c.getCellIdentity().getNetworkId()), String.valueOf(c.getCellIdentity().getBasestationId()), c.getCellSignalStrength().getDbm(), reg);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && info instanceof CellInfoNr) {
            CellIdentityNr id = (CellIdentityNr) ((CellInfoNr) info).getCellIdentity();
            return new DataCellInfo("NR", String.valueOf(id.getTac()), String.valueOf(id.getNci()), ((CellInfoNr) info).getCellSignalStrength().getDbm(), reg);
        }
        return null;
    }

    /**
     * All cells seen, the serving cell first when there is one.
     */
    public synchronized List<DataCellInfo> getCellInfos() {
        if (cellInfos.isEmpty()) {
            TelephonyManager tm = telephony();
            if (tm != null) {
                refresh(tm);
            }
        }
        List<DataCellInfo> result = new ArrayList<>();
        for (DataCellInfo cell : cellInfos) {
            if (cell.isRegistered()) {
                result.add(0, cell);
            } else {
                result.add(cell);
            }
        }
        return result;
    }

    /**
     * {area code, cell id} of the serving cell; two empty strings when no cell is known.
     */
    public String[] getCellIds() {
        List<DataCellInfo> cells = getCellInfos();
        if (cells.isEmpty()) {
            return new String[]{"", ""};
        }
        return new String[]{cells.get(0).getLac(), cells.get(0).getCid()};
    }
}
