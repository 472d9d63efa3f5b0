package cn.zenbedex.android.core.device;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import cn.zenbedex.android.core.envdata.TrackBuffer;
import cn.zenbedex.android.core.config.AppSettings;
import cn.zenbedex.android.core.appinfo.PermissionChecker;

import app.util.StringBuilderUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.os.Build.VERSION_CODES.JELLY_BEAN_MR1;
import static android.os.Build.VERSION_CODES.JELLY_BEAN_MR2;
import static android.os.Build.VERSION_CODES.M;
import static android.os.Build.VERSION_CODES.N;
import static android.os.Build.VERSION_CODES.O;
import static android.os.Build.VERSION_CODES.O_MR1;

public class TelephonyInfo {

    public static final String PRIMARY_TELEPHONY_CLASS_NAME = decryptString("", 64);
    public static final String SECONDARY_TELEPHONY_CLASS_NAME = decryptString("", 74);

    public static final String[] infoKeys = {decryptString("", 55),
            decryptString("", 45),
            decryptString("", 64),
            decryptString("", 38),
            decryptString("", 33),
            decryptString("", 113),
            decryptString("", 9),
            decryptString("", 57),
            decryptString("", 25),
            decryptString("", 79),
            decryptString("", 18),
            decryptString("", 19),
            decryptString("", 127),
            decryptString("", 121),
            decryptString("", 80)};
    public static final String[] extraStrings = {decryptString("", 118),
            decryptString("", 59), decryptString("", 96),
            decryptString("", 10), decryptString("", 104),
            decryptString("", 0), decryptString("", 105),
            decryptString("", 35), decryptString("", 66),
            decryptString("", 102), decryptString("", 59),
            decryptString("", 26), decryptString("", 122),
            decryptString("", 115), decryptString("", 96),
            decryptString("", 121), decryptString("", 82),
            decryptString("", 103), decryptString("", 107)};

    public static SimInfo querySimInfo(int simSlot, Context context) {
        Uri simInfoUri = Uri.parse(decryptString("", 3));
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(simInfoUri,
                    new String[]{
                            decryptString("", 71),
                            decryptString("", 32),
                            decryptString("", 36),
                            decryptString("", 103),
                            decryptString("", 0),
                            decryptString("", 87)
                    }, decryptString("", 92), new String[]{String.valueOf(simSlot)}, null);
            if (cursor != null) {
                // moveToFirst() returns false if the cursor has 0 rows.
                if (cursor.moveToFirst()) {
                    int subId = cursor.getInt(cursor.getColumnIndex(decryptString("", 33)));
                    String serial = cursor.getString(cursor.getColumnIndex(decryptString("", 46)));
                    String operatorName = cursor.getString(cursor.getColumnIndex(decryptString("", 80)));
                    int mcc = cursor.getInt(cursor.getColumnIndex(decryptString("", 64)));
                    int mnc = cursor.getInt(cursor.getColumnIndex(decryptString("", 28)));
                    String operator = Integer.toString(mcc) + String.format(decryptString("", 52), mnc);
                    if (subId > 0) {
                        return new SimInfo(subId, serial, operatorName, operator);
                    }
                }

            }
        } catch(Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Collects telephony info for both SIM slots through reflection,
     * falling back to collectBasicInfo when no source returned anything.
     */
    public static Map collectTelephonyInfo(Context context, TelephonyManager tm) {
        boolean hasDualSIM = false;
        Map deviceInfo = new HashMap();

        try {
            Class telephonyClass = Class.forName(PRIMARY_TELEPHONY_CLASS_NAME);
            Constructor constructor = telephonyClass.getConstructor(Context.class);
            Object object = constructor.newInstance(context);
            deviceInfo = collectReflectedInfo(context, tm, object, telephonyClass);
            if (deviceInfo.size() > 0) {
                hasDualSIM = true;
            }
        } catch (Exception e) {
            // fall through to the next source
        }

        if (!hasDualSIM && PermissionChecker.isApiAtLeastWithFallback(M) && tm.getPhoneCount() == 2) {
            deviceInfo = collectReflectedInfo(context, tm, tm, tm.getClass());
            if (deviceInfo.size() > 0) {
                hasDualSIM = true;
            }
        }

        if (!hasDualSIM) {
            try {
                Class clazz = Class.forName(SECONDARY_TELEPHONY_CLASS_NAME);
                Object object = context.getSystemService(decryptString("", 44));
                if (object == null) {
                    object = invokeNoArg(null, clazz, decryptString("", 126));
                }
                deviceInfo = collectReflectedInfo(context, tm, object, clazz);
                if (deviceInfo.size() > 0) {
                    hasDualSIM = true;
                }
            } catch (ClassNotFoundException e) {
                // fall through to the basic info
            }
        }
        if (!hasDualSIM) {
            return collectBasicInfo(context, tm);
        }

        return deviceInfo;
    }

    public static Map collectReflectedInfo(Context context, TelephonyManager tm, Object object, Class tmClass) {
        Map deviceInfo = new HashMap();
        // Only the permission-protected getters use the swapped receiver; the rest use object/tmClass.
        Object phoneObject = object;
        Class phoneClass = tmClass;
        if (tmClass.getName().equals(PRIMARY_TELEPHONY_CLASS_NAME)
                && PermissionChecker.isApiAtLeastWithFallback(M)) {
            phoneObject = tm;
            phoneClass = tm.getClass();
        }
        SimInfo simInfo1 = querySimInfo(0, context);
        SimInfo simInfo2 = querySimInfo(1, context);
        int subId1 = simInfo1 != null ? simInfo1.getSubId() : 0;
        int subId2 = simInfo2 != null ? simInfo2.getSubId() : 1;

        String value1, value2;
        if (PermissionChecker.hasPermission(context, "")) {
            // SubscriberId
            try {
                value1 = invokeForString(phoneObject, phoneClass, infoKeys[1], new Class[]{int.class}, subId1);
                value2 = invokeForString(phoneObject, phoneClass, infoKeys[1], new Class[]{int.class}, subId2);
                if (decryptString("", 76).equals(value1) &&
                        decryptString("", 52).equals(value2)) {
                    value1 = tm.getSubscriberId();
                }
                deviceInfo.put(infoKeys[1], combineValues(value1, value2));
            } catch (Exception e) {}

            // DeviceId
            try {
                value1 = invokeForString(phoneObject, phoneClass, infoKeys[3], new Class[]{int.class}, 0);
                value2 = invokeForString(phoneObject, phoneClass, infoKeys[3], new Class[]{int.class}, 1);
                if (decryptString("", 25).equals(value1) &&
                        decryptString("", 48).equals(value2)) {
                    value1 = tm.getDeviceId();
                }
                deviceInfo.put(infoKeys[3], combineValues(value1, value2));
            } catch (Exception e) {}

            // VoiceMailNumber
            if (Build.VERSION.SDK_INT < O_MR1) {
                value1 = invokeForString(phoneObject, phoneClass, infoKeys[4], new Class[]{int.class}, subId1);
                value2 = invokeForString(phoneObject, phoneClass, infoKeys[4], new Class[]{int.class}, subId2);
                if (decryptString("", 89).equals(value1) &&
                        decryptString("", 77).equals(value2)) {
                    value1 = tm.getVoiceMailNumber();
                }
                deviceInfo.put(infoKeys[4], combineValues(value1, value2));
            } else {
                deviceInfo.put(infoKeys[4], decryptString("", 88));
            }

            // SerialNumber
            try {
                decryptString("", 78);
                value1 = simInfo1 != null ? simInfo1.getSerial() : invokeForString(phoneObject, phoneClass, infoKeys[5], new Class[]{int.class}, subId1);
                value2 = simInfo2 != null ? simInfo2.getSerial() : decryptString("", 78);
                if (decryptString("", 74).equals(value1) &&
                        decryptString("", 52).equals(value2)) {
                    value1 = tm.getSimSerialNumber();
                }
                deviceInfo.put(infoKeys[5], combineValues(value1, value2));
            } catch (Exception e) {}
        }

        // Country
        value1 = invokeForString(object, tmClass, infoKeys[6], new Class[]{int.class}, subId1);
        if (decryptString("", 76).equals(value1)) {
            value1 = tm.getNetworkCountryIso();
        }
        value2 = invokeForString(object, tmClass, infoKeys[6], new Class[]{int.class}, subId2);
        deviceInfo.put(infoKeys[6], combineValues(value1, value2));

        // OperatorName
        decryptString("", 55);
        value1 = simInfo1 != null ? simInfo1.getOperatorName() : invokeForString(object, tmClass, infoKeys[7], new Class[]{int.class}, subId1);
        if (decryptString("", 101).equals(value1)) {
            value1 = tm.getNetworkOperatorName();
        }
        value2 = simInfo2 != null ? simInfo2.getOperatorName() : "";
        deviceInfo.put(infoKeys[7], combineValues(value1, value2));

        // Operator
        decryptString("", 27);
        value1 = simInfo1 != null ? simInfo1.getOperator() : invokeForString(object, tmClass, infoKeys[8], new Class[]{int.class}, subId1);
        if (decryptString("", 39).equals(value1)) {
            value1 = tm.getNetworkOperator();
        }
        value2 = simInfo2 != null ? simInfo2.getOperator() : "";
        deviceInfo.put(infoKeys[8], combineValues(value1, value2));

        // SimOperator
        value1 = invokeForString(object, tmClass, infoKeys[9], new Class[]{int.class}, 0);
        if (decryptString("", 50).equals(value1)) {
            value1 = tm.getSimOperatorName();
        }
        value2 = invokeForString(object, tmClass, infoKeys[9], new Class[]{int.class}, 1);
        deviceInfo.put(infoKeys[9], combineValues(value1, value2));

        // Type
        value1 = invokeForString(object, tmClass, infoKeys[10], new Class[]{int.class}, subId1);
        if (decryptString("", 82).equals(value1)) {
            value1 = tm.getPhoneType() + "";
        }
        value2 = invokeForString(object, tmClass, infoKeys[10], new Class[]{int.class}, subId2);
        deviceInfo.put(infoKeys[10], combineValues(value1, value2));

        // NetworkType
        value1 = invokeForString(object, tmClass, infoKeys[11], new Class[]{int.class}, subId1);
        if (decryptString("", 2).equals(value1)) {
            value1 = tm.getNetworkType() + "";
        }
        value2 = invokeForString(object, tmClass, infoKeys[11], new Class[]{int.class}, subId2);
        deviceInfo.put(infoKeys[11], combineValues(value1, value2));

        // CellInfo
        String cellLocation1 = "";
        String cellLocation2 = "";
        if (!AppSettings.forceHttp &&
                PermissionChecker.hasPermission(context, "", "")) {
            TrackBuffer trackBuffer1 = new TrackBuffer();
            TrackBuffer trackBuffer2 = new TrackBuffer();

            try {
                Object cellLocationObj1 = invokeMethod(object, tmClass, infoKeys[12], new Class[] {int.class}, subId1);
                Object cellLocationObj2 = invokeMethod(object, tmClass, infoKeys[12], new Class[] {int.class}, subId2);
                CellLocation location1 = (CellLocation) cellLocationObj1;
                CellLocation location2 = (CellLocation) cellLocationObj2;
                fillCellLocation(location1, trackBuffer1);
                fillCellLocation(location2, trackBuffer2);
            } catch (Throwable ignore) {
            }

            try {
                Object neighboringCellInfoObj1 = invokeMethod(object, tmClass, infoKeys[13], new Class[] {int.class}, subId1);
                Object neighboringCellInfoObj2 = invokeMethod(object, tmClass, infoKeys[13], new Class[] {int.class}, subId2);
                List<NeighboringCellInfo> neighboringCellInfoList1 = (List<NeighboringCellInfo>) neighboringCellInfoObj1;
                List<NeighboringCellInfo> neighboringCellInfoList2 = (List<NeighboringCellInfo>) neighboringCellInfoObj2;
                fillNeighboringCells(neighboringCellInfoList1, trackBuffer1);
                fillNeighboringCells(neighboringCellInfoList2, trackBuffer2);
            } catch (Throwable ignore) {
            }

            try {
                Object cellInfoListObj1 = invokeMethod(object, tmClass, infoKeys[14], new Class[] {int.class}, subId1);
                Object cellInfoListObj2 = invokeMethod(object, tmClass, infoKeys[14], new Class[] {int.class}, subId2);
                List<CellInfo> cellInfoList1 = (List<CellInfo>) cellInfoListObj1;
                List<CellInfo> cellInfoList2 = (List<CellInfo>) cellInfoListObj2;
                fillCellInfos(cellInfoList1, trackBuffer1);
                fillCellInfos(cellInfoList2, trackBuffer2);
            } catch (Throwable ignore) {
            }

            cellLocation1 = trackBuffer1.toJson();
            cellLocation2 = trackBuffer2.toJson();

            if (decryptString("", 13).equals(cellLocation1) &&
                    decryptString("", 20).equals(cellLocation2)) {
                List<CellInfo> cellInfoList = tm.getAllCellInfo();
                if (cellInfoList != null) {
                    fillCellInfos(cellInfoList, trackBuffer1);
                    cellLocation1 = trackBuffer1.toJson();
                }
            }

            if (decryptString("", 99).equals(cellLocation1) &&
                    decryptString("", 45).equals(cellLocation2) && PermissionChecker.isApiAtLeast(O)) {
                CellLocation defaultCellLocation = tm.getCellLocation();
                fillCellLocation(defaultCellLocation, trackBuffer1);
                cellLocation1 = trackBuffer1.toJson();
            }
        }

        deviceInfo.put(infoKeys[12], combineValues(cellLocation1, cellLocation2));
        return deviceInfo;
    }

    /**
     * Collects telephony info from the given TelephonyManager only.
     */
    public static Map collectBasicInfo(Context context, TelephonyManager tm) {
        String value = "";
        Map deviceInfo = new HashMap();

        SimInfo simInfo1 = querySimInfo(0, context);
        if (PermissionChecker.hasPermission(context, "")) {
            // SubscriberId
            try {
                value = tm.getSubscriberId();
                deviceInfo.put(infoKeys[1], value);
            } catch (Exception e) {}

            // DeviceId
            try {
                value = tm.getDeviceId();
                deviceInfo.put(infoKeys[3], value);
            } catch (Exception e) {}

            // VoiceMailNumber
            value = tm.getVoiceMailNumber();
            deviceInfo.put(infoKeys[4], value);

            // SerialNumber
            try {
                value = simInfo1 != null ? simInfo1.getSerial() : tm.getSimSerialNumber();
                deviceInfo.put(infoKeys[5], value);
            } catch (Exception e) {}
        }

        // Country
        value = tm.getNetworkCountryIso();
        deviceInfo.put(infoKeys[6], value);

        // OperatorName, Operator
        if (simInfo1 != null) {
            value = simInfo1.getOperatorName();
            deviceInfo.put(infoKeys[7], value);
            value = simInfo1.getOperator();
            deviceInfo.put(infoKeys[8], value);
        } else {
            value = tm.getNetworkOperatorName();
            deviceInfo.put(infoKeys[7], value);
            value = tm.getNetworkOperator();
            deviceInfo.put(infoKeys[8], value);
        }

        // SimOperator
        value = tm.getSimState() == TelephonyManager.SIM_STATE_READY ? tm.getSimOperatorName() : "";
        deviceInfo.put(infoKeys[9], value);

        // Type
        value = tm.getPhoneType() + "";
        deviceInfo.put(infoKeys[10], value);

        value = String.valueOf(tm.getNetworkType());
        deviceInfo.put(infoKeys[11], value);

        // CellInfo
        value = "";
        if (!AppSettings.forceHttp &&
                PermissionChecker.hasPermission(context, "", "")) {
            TrackBuffer trackBuffer = new TrackBuffer();
            try {
                if (PermissionChecker.isApiAtLeast(JELLY_BEAN_MR1)) {
                    CellLocation defaultCellLocation = tm.getCellLocation();
                    fillCellLocation(defaultCellLocation, trackBuffer);
                } else {
                    List<CellInfo> cellInfoList = tm.getAllCellInfo();
                    if (cellInfoList != null) {
                        fillCellInfos(cellInfoList, trackBuffer);
                    }
                }
            } catch (Throwable e) {
            }

            value = trackBuffer.toJson();
        }
        deviceInfo.put(infoKeys[12], value);

        return deviceInfo;
    }

    public static void fillCellLocation(CellLocation cellLocation, TrackBuffer trackBuffer) {
        if (cellLocation != null) {
            if (cellLocation instanceof GsmCellLocation) {
                GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;
                trackBuffer.record(0,
                        gsmCellLocation.getLac(),
                        gsmCellLocation.getCid());
            } else if (cellLocation instanceof CdmaCellLocation) {
                CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) cellLocation;
                trackBuffer.record(1,
                        cdmaCellLocation.getNetworkId(),
                        cdmaCellLocation.getSystemId(),
                        cdmaCellLocation.getBaseStationId(),
                        cdmaCellLocation.getBaseStationLatitude(),
                        cdmaCellLocation.getBaseStationLongitude());
            }
        }
    }

    public static void fillNeighboringCells(List neighboringCellInfoList, TrackBuffer trackBuffer) {
        if (neighboringCellInfoList != null) {
            for (NeighboringCellInfo neighboringCellInfo : (List<NeighboringCellInfo>) neighboringCellInfoList) {
                trackBuffer.record(0,
                        neighboringCellInfo.getLac(),
                        neighboringCellInfo.getCid(),
                        neighboringCellInfo.getRssi());
            }
        }
    }

    @TargetApi(JELLY_BEAN_MR1)
    public static void fillCellInfos(List cellInfoList, TrackBuffer trackBuffer) {
        if (cellInfoList != null) {
            for (Object cellInfoObj : cellInfoList) {
                if (cellInfoObj instanceof CellInfoGsm) {
                    CellInfoGsm cellInfoGsm = (CellInfoGsm)cellInfoObj;

                    CellIdentityGsm cellIdentityGsm = cellInfoGsm.getCellIdentity();
                    CellSignalStrengthGsm cellSignalStrengthGsm = cellInfoGsm.getCellSignalStrength();
                    if (Build.VERSION.SDK_INT >= N) {
                        trackBuffer.record(0,
                                cellIdentityGsm.getMnc(),
                                cellIdentityGsm.getLac(),
                                cellIdentityGsm.getCid(),
                                cellIdentityGsm.getArfcn(),
                                cellIdentityGsm.getBsic(),
                                cellSignalStrengthGsm.getDbm());
                    } else {
                        trackBuffer.record(0,
                                cellIdentityGsm.getMnc(),
                                cellIdentityGsm.getLac(),
                                cellIdentityGsm.getCid(),
                                // skip arfcn
                                0,
                                // skip bsic
                                0,
                                cellSignalStrengthGsm.getDbm());
                    }
                } else if (cellInfoObj instanceof CellInfoCdma) {
                    CellInfoCdma cellInfoCdma = (CellInfoCdma)cellInfoObj;
                    CellIdentityCdma cellIdentityCdma = cellInfoCdma.getCellIdentity();
                    CellSignalStrengthCdma cellSignalStrengthCdma = cellInfoCdma.getCellSignalStrength();
                    trackBuffer.record(1,
                            cellIdentityCdma.getNetworkId(),
                            cellIdentityCdma.getSystemId(),
                            cellIdentityCdma.getBasestationId(),
                            cellIdentityCdma.getLatitude(),
                            cellIdentityCdma.getLongitude(),
                            cellSignalStrengthCdma.getCdmaDbm());
                } else if (cellInfoObj instanceof CellInfoLte) {
                    CellInfoLte cellInfoLte = (CellInfoLte)cellInfoObj;
                    if (cellInfoLte.isRegistered()) {
                        CellIdentityLte cellIdentityLte = cellInfoLte.getCellIdentity();
                        CellSignalStrengthLte cellSignalStrengthLte = cellInfoLte.getCellSignalStrength();
                        if (Build.VERSION.SDK_INT >= N) {
                            trackBuffer.record(2,
                                    cellIdentityLte.getMnc(),
                                    cellIdentityLte.getTac(),
                                    cellIdentityLte.getCi(),
                                    cellIdentityLte.getEarfcn(),
                                    cellIdentityLte.getPci(),
                                    cellSignalStrengthLte.getDbm());
                        } else {
                            trackBuffer.record(2,
                                    cellIdentityLte.getMnc(),
                                    cellIdentityLte.getTac(),
                                    cellIdentityLte.getCi(),
                                    // skip earfcn
                                    0,
                                    // skip pci
                                    0,
                                    cellSignalStrengthLte.getDbm());
                        }
                    }
                } else if (PermissionChecker.isApiAtLeastWithFallback(JELLY_BEAN_MR2) && (cellInfoObj instanceof CellInfoWcdma)) {
                    CellInfoWcdma cellInfoWcdma = (CellInfoWcdma)cellInfoObj;
                    CellIdentityWcdma cellIdentityWcdma = cellInfoWcdma.getCellIdentity();
                    CellSignalStrengthWcdma cellSignalStrengthWcdma = cellInfoWcdma.getCellSignalStrength();
                    if (Build.VERSION.SDK_INT >= N) {
                        trackBuffer.record(3,
                                cellIdentityWcdma.getMnc(),
                                cellIdentityWcdma.getLac(),
                                cellIdentityWcdma.getCid(),
                                cellIdentityWcdma.getUarfcn(),
                                cellIdentityWcdma.getPsc(),
                                cellSignalStrengthWcdma.getDbm());
                    } else {
                        trackBuffer.record(3,
                                cellIdentityWcdma.getMnc(),
                                cellIdentityWcdma.getLac(),
                                cellIdentityWcdma.getCid(),
                                // skip uarfcn
                                0,
                                // skip psc
                                0,
                                cellSignalStrengthWcdma.getDbm());
                    }
                }
            }
        }
    }

    public static Object invokeMethod(Object object, Class clazz, String funcName, Class[] argsClass, Object... args) {
        try {
            Method m = clazz.getDeclaredMethod(funcName, argsClass);
            return m.invoke(object, args);
        } catch (Throwable t) {
            return null;
        }
    }

    public static Object invokeNoArg(Object object, Class clazz, String funcName) {
        try {
            Method m = clazz.getDeclaredMethod(funcName);
            return m.invoke(object);
        } catch (Throwable t) {
            return null;
        }
    }

    public static String invokeForString(Object object, Class clazz, String funcName, Class[] argsClass, Object... args) {
        try {
            Method m = clazz.getDeclaredMethod(funcName, argsClass);
            Object val = m.invoke(object, args);
            if (val == null) {
                return decryptString("", 98);
            } else if (val.toString().length() == 0) {
                return "";
            } else {
                return val.toString();
            }
        } catch (Throwable t) {
            return decryptString("", 111);
        }
    }

    public static String combineValues(String value1, String value2) {
        if (value1 == null || value1.equals("")) { value1 = decryptString("", 74); }
        if (value2 == null || value2.equals("")) { value2 = decryptString("", 35); }
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder(value1);
        stringBuilder.append(decryptString("", 36));
        stringBuilder.append(value2);
        return stringBuilder.toString();
    }

    /**
     * Returns the SIM serial numbers of both slots joined by combineValues,
     * or an empty string when the API check fails or an error occurs.
     */
    public static String getSerialNumber(Context context, TelephonyManager tm) {
        Class<? extends TelephonyManager> tmClass = tm.getClass();
        if (PermissionChecker.isApiAtLeastWithFallback(M)) {
            try {
                if (tmClass.getName().equals(PRIMARY_TELEPHONY_CLASS_NAME)
                        && PermissionChecker.isApiAtLeastWithFallback(M)) {
                    tmClass = tm.getClass();
                }
                SimInfo simInfo1 = querySimInfo(0, context);
                SimInfo simInfo2 = querySimInfo(1, context);
                int subId1 = simInfo1 != null ? simInfo1.getSubId() : 0;
                if (simInfo2 != null) {
                    simInfo2.getSubId();
                }
                decryptString("", 108);
                String sn0 = simInfo1 != null ? simInfo1.getSerial() : invokeForString(tm, tmClass, infoKeys[5], new Class[]{int.class}, subId1);
                String sn1 = simInfo2 != null ? simInfo2.getSerial() : decryptString("", 67);
                if (decryptString("", 27).equals(sn0) &&
                        decryptString("", 102).equals(sn1)) {
                    sn0 = tm.getSimSerialNumber();
                }
                return combineValues(sn0, sn1);
            } catch (Throwable t) {
                return "";
            }
        }
        return "";
    }

    // Decodes a hex-encoded string and undoes the chained XOR keyed by the given value.
    public static String decryptString(String encoded, int key) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int position = index * 2;
                int high = "".indexOf(chars[position]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[position + 1]) | high);
            }
            byte mask = (byte) (key ^ 0x59);
            bytes[0] ^= 0x26;
            byte previous = bytes[0];
            int index = 1;
            while (index < length) {
                byte current = bytes[index];
                bytes[index] = (byte) (previous ^ bytes[index] ^ mask);
                index++;
                previous = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
