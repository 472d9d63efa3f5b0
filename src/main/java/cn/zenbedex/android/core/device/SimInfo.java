/*
 * Fixed record of one SIM: the subscription id, serial, operator name and operator, each set once
 * by the constructor and then only read through getters.
 */
package cn.zenbedex.android.core.device;

/**
 * One SIM as the telephony provider lists it (TelephonyInfo.querySimInfo).
 */
public class SimInfo {
    /**
     * All four fields are final, so a SimInfo can be shared between threads without changing after
     * construction.
     */
    private final int subId;
    private final String serial;
    private final String operatorName;
    private final String operator;

    public SimInfo(int subId, String serial, String operatorName, String operator) {
        this.subId = subId;
        this.serial = serial;
        this.operatorName = operatorName;
        this.operator = operator;
    }

    public int getSubId() {
        return subId;
    }

    public String getSerial() {
        return serial;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getOperator() {
        return operator;
    }
}
