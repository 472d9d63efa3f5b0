package cn.zenbedex.android.core.appinfo;

import android.text.TextUtils;

import cn.zenbedex.android.core.DeviceInfoCollector;
import cn.zenbedex.android.core.SdkSettings;
import cn.zenbedex.android.core.annotation.Collected;
import cn.zenbedex.android.core.crypto.KeyFactory;
import cn.zenbedex.android.core.envdata.ApiProbe;
import cn.zenbedex.android.core.env.EnvValue;
import cn.zenbedex.android.core.envdata.EnvironmentData;
import cn.zenbedex.android.core.envdata.ValueBox;
import cn.zenbedex.android.core.config.AppSettings;
import cn.zenbedex.android.shell.common.CollectorError;
import cn.zenbedex.android.shell.common.HelperJNI;
import cn.zenbedex.android.shell.utils.BoxUtil;

import app.util.StringBuilderUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportBuilder {
    public static final String userIdKey = decodeText("", 115);
    public static final String plainMode = decodeText("", 32);

    // Keys shortened or cleared, in this order, while the payload is still too long
    public static final String[] fieldKeys = new String[]{
            decodeText("", 87), decodeText("", 103), decodeText("", 107), decodeText("", 28), decodeText("", 15),
            decodeText("", 44), decodeText("", 70), decodeText("", 46)
    };

    // Keys removed first, in this order, while the payload is too long
    public static final String[] trimKeys = new String[]{
            decodeText("", 86), decodeText("", 46), decodeText("", 127), decodeText("", 59), decodeText("", 122), decodeText("", 34),
            decodeText("", 119), decodeText("", 36), decodeText("", 80), decodeText("", 121), decodeText("", 96), decodeText("", 39),
            decodeText("", 126), decodeText("", 37)
    };

    public static byte[] buildPayload(EnvironmentData environmentData, String mode, int maxLength) throws IllegalAccessException, JSONException, UnsupportedEncodingException {
        JSONObject fTrimJson = new JSONObject();
        JSONObject fSpecialJson = new JSONObject();
        for (Field field : environmentData.getClass().getDeclaredFields()) {
            Collected collected;
            if (field.isAnnotationPresent(Collected.class)) {
                field.setAccessible(true);
                collected = field.getAnnotation(Collected.class);
                ValueBox valueBox = (ValueBox) field.get(environmentData);
                if (valueBox == null) {
                    fTrimJson.put(collected.key(), "");
                    continue;
                }
                if (valueBox.enabled) {
                    Object object = valueBox.value;
                    String resultString;
                    if (object instanceof EnvValue) {
                        resultString = ((EnvValue) object).toJsonString();
                        if (resultString != null) {
                            fTrimJson.put(collected.key(), resultString);
                        }
                    } else if ((object instanceof String)) {
                        fTrimJson.put(collected.key(), valueBox.value);
                    } else if ((object instanceof Map)) {
                        object = (String) ((Map) object).get(plainMode);
                        String userValue = (String) ((Map) valueBox.value).get(userIdKey);
                        resultString = collected.key();
                        if (!mode.equals(plainMode)) {
                            object = userValue;
                        }
                        fTrimJson.put(resultString, object);
                    } else {
                        if (object != null) {
                            fTrimJson.put(collected.key(), valueBox.value);
                        }
                    }
                } else {
                    if (!StringUtil2.isNullOrEmpty(valueBox.label)) {
                        fSpecialJson.put(collected.key(), valueBox.label);
                    }
                }
            }
        }
        int callInt = fTrimJson.optInt(decodeText("", 56));
        long specialValue = fTrimJson.optLong(decodeText("", 126));
        if (specialValue != 0L) {
            fTrimJson.put(decodeText("", 28), specialValue ^ callInt);
        }
        fTrimJson.put(decodeText("", 107), ApiProbe.hookLog);
        ApiProbe.hookLog = "";

        fSpecialJson.put(decodeText("", 70), CollectorError.getErrorMsg());

        fTrimJson.put(decodeText("", 48), fSpecialJson.toString());

        String fInfo = fTrimJson.toString();

        if (mode.equals(plainMode)) {
            fTrimJson.put(decodeText("", 40), DeviceInfoCollector.requestId);
            fTrimJson.put(decodeText("", 74), AppSettings.partnerCode);

            String trimedJsonString = trimToLength(fTrimJson, maxLength);
            return trimedJsonString.getBytes(decodeText("", 125));
        }

        SdkSettings.key = KeyFactory.generateKey(36);
        HelperJNI.exprot(2, 0);

        BoxUtil.stamp = System.currentTimeMillis();
        String stampStr = BoxUtil.stamp + SdkSettings.suffix;
        StringBuilder sb = StringBuilderUtils.toBuilder(stampStr);
        int envDataLength = stampStr.length() + 1;

        String encrypted = StringBuilderUtils.encrypt(fInfo, sb.append(decodeText("", 98)).append(envDataLength).toString());
        return encrypted.getBytes(decodeText("", 32));
    }

    // Drops, then shortens entries until the JSON text is below a limit derived from maxLen
    public static String trimToLength(JSONObject jsonData, int maxLen) throws JSONException {
        int scaled = maxLen * 3 / 4;
        double tempVal = (scaled - 1024) * 3 / 4 - 16;

        Double.isNaN(tempVal);
        int fourInt = (int) (tempVal / 0.7);
        if (fourInt < 1024) {
            fourInt = 1024;
        }
        if (jsonData.toString().length() < fourInt) {
            return jsonData.toString();
        }

        Iterator<String> jsonKeyIterator = jsonData.keys();
        List jsonKeyList = new ArrayList<String>();
        while (jsonKeyIterator.hasNext()) {
            jsonKeyList.add(jsonKeyIterator.next());
        }

        for (int i = 0; i < trimKeys.length; i++) {
            if (jsonKeyList.contains(trimKeys[i])) {
                jsonData.remove(trimKeys[i]);
            }
            if (jsonData.toString().length() < fourInt) {
                return jsonData.toString();
            }
        }

        for (String str : fieldKeys) {
            if (jsonData.toString().length() < fourInt) {
                return jsonData.toString();
            }
            if (jsonKeyList.contains(str)) {
                if (decodeText("", 86).equals(str)) {
                    JSONArray pidArray = takeArray(new JSONArray(jsonData.getString(str)), 3);
                    jsonData.put(str, pidArray.toString());
                } else if (decodeText("", 0).equals(str)) {
                    String bssidStr = jsonData.getString(str);
                    if (bssidStr.contains(decodeText("", 99))) {
                        String[] splitArray = bssidStr.trim().split(decodeText("", 46));
                        JSONArray firstArray = takeArray(new JSONArray(splitArray[0] + decodeText("", 19)), 1);
                        JSONArray secondArray = takeArray(new JSONArray(decodeText("", 86) + splitArray[1]), 1);
                        jsonData.put(str, firstArray.toString() + decodeText("", 48) + secondArray.toString());
                    } else {
                        JSONArray pidArray = takeArray(new JSONArray(jsonData.getString(str)), 1);
                        jsonData.put(str, pidArray.toString());
                    }
                } else if (decodeText("", 47).equals(str)) {
                    trimField(jsonData, str);
                } else {
                    jsonData.put(str, "");
                }
            }
        }
        return jsonData.toString();
    }

    public static void trimField(JSONObject json, String key) throws JSONException {
        String string = json.getString(key);
        if (TextUtils.isEmpty(string)) {
            json.remove(key);
            return;
        }
        String[] split = string.split(decodeText("", 71));
        int i = 0;
        int length = 0;
        for (int i2 = 0; i2 < split.length; i2++) {
            if (!"".equals(split[i2])) {
                i++;
                length = string.indexOf(split[i2], length) + split[i2].length();
                if (i == 3) {
                    break;
                }
            }
        }
        if (i == 0) {
            json.remove(key);
            return;
        }
        json.put(key, string.substring(0, length));
    }

    public static JSONArray takeArray(JSONArray array, int n) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        int iMax = array.length();
        for (int i = 0; i < iMax && i < n; ++i) {
            jsonArray.put(array.get(i));
        }
        return jsonArray;
    }

    // Decodes a hex-encoded constant whose bytes are XOR-chained
    public static String decodeText(String codeword, int index) {
        String result = null;
        try {
            byte specialByte = (byte) (91 ^ index);
            int textLength = codeword.length() / 2;
            char[] codeArray = codeword.toCharArray();
            byte[] bytes = new byte[textLength];
            for (int i = 0; i < textLength; i++) {
                int val = "".indexOf(codeArray[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(codeArray[(i * 2) + 1]) | val);
            }
            bytes[0] = (byte) (123 ^ bytes[0]);
            byte preByte = bytes[0];
            for (int i2 = 1; i2 < textLength; i2++) {
                byte thisByte = bytes[i2];
                bytes[i2] = (byte) (preByte ^ bytes[i2] ^ specialByte);
                preByte = thisByte;
            }
            result = new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
