/*
 * Response of the device query: the inherited result fields plus a list of device records, each a
 * mutable bean with public fields and matching accessors. The list screen hands the records to its
 * adapter. When a row is clicked it reads nickName, imei, masterFlag, lastLoggedOnTime and
 * deviceVersion from the record to build the detail screen's route extras.
 */
package com.galviza.palmpay.device.bean;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class QueryDeviceRsp extends CommonResult {
    /**
     * Device records. If this is null, the list screen keeps its current rows; an empty list
     * clears them.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One device record. The list adapter receives these, and the list activity casts clicked and
     * acted-on items back to this type.
     */
    public static class DataBean {
        public String appVersion;  //app版本
        public String brand;   //品牌
        public String deviceInfo;  // 系统信息
        public String deviceModel; //设备型号.
        public int deviceStatus;   //设备状态
        /**
         * Passed to the detail screen as its OS line.
         */
        public String deviceVersion;   //设备系统版本.
        public int id; //id
        /**
         * The detail screen drops a leading PROMOTER_ from this and upper-cases the rest for
         * display.
         */
        public String imei;    //imei.
        /**
         * Milliseconds, formatted with TimeUtils.millis2String for the detail screen's last-used
         * line.
         */
        public long lastLoggedOnTime;  //最后登录时间.
        /**
         * Only the value 1 selects the master label on the list screen; 0 or any other value
         * selects the slave label.
         */
        public int masterFlag; //是否为主设备，1是
        public String memberId;    //会员id.
        /**
         * Prefills the detail screen's name field, and a rename is refused when the edited text
         * equals it.
         */
        public String nickName;    //设备昵称.
        public int receiveNotificationsFlag;   //是否开启接收通知
        public String resolution;  //分辨率.

        public String getAppVersion() {
            return appVersion;
        }

        public String getBrand() {
            return brand;
        }

        public String getDeviceInfo() {
            return deviceInfo;
        }

        public String getDeviceModel() {
            return deviceModel;
        }

        public int getDeviceStatus() {
            return deviceStatus;
        }

        public String getDeviceVersion() {
            return deviceVersion;
        }

        public int getId() {
            return id;
        }

        public String getImei() {
            return imei;
        }

        public long getLastLoggedOnTime() {
            return lastLoggedOnTime;
        }

        public int getMasterFlag() {
            return masterFlag;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getNickName() {
            return nickName;
        }

        public int getReceiveNotificationsFlag() {
            return receiveNotificationsFlag;
        }

        public String getResolution() {
            return resolution;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setDeviceInfo(String deviceInfo) {
            this.deviceInfo = deviceInfo;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }

        public void setDeviceStatus(int deviceStatus) {
            this.deviceStatus = deviceStatus;
        }

        public void setDeviceVersion(String deviceVersion) {
            this.deviceVersion = deviceVersion;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setLastLoggedOnTime(long lastLoggedOnTime) {
            this.lastLoggedOnTime = lastLoggedOnTime;
        }

        public void setMasterFlag(int masterFlag) {
            this.masterFlag = masterFlag;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setReceiveNotificationsFlag(int receiveNotificationsFlag) {
            this.receiveNotificationsFlag = receiveNotificationsFlag;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }
    }
}
