/*
 * Holds the decoded reply of querySupporterInfo in IApiRaldaRelService: the status part inherited
 * from CommonResult plus one nested DataBean with the supporter's profile. The outer class and
 * DataBean both expose public fields alongside plain getters and setters, so code may use either
 * form on the same value. No accessor checks, copies or converts anything. Instances share no
 * state, and nothing here requires calls in any order.
 */
package com.galviza.palmpay.raldarel.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

public class QuerySupporterInfoRsp extends CommonResult {

    /**
     * Reachable both directly and through getData and setData, which read and write this one
     * field; it stays null until something assigns it.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One supporter's profile: agent and member ids, email and photo path, emergency contact, area
     * and state codes with their names, home address split into street, house number and landmark,
     * campaign code, trade address with its title, coordinates and an online status code.
     */
    public static class DataBean{

        public String agentId;
        public String email;
        public String photoPath;
        /**
         * An integer code with no mapping defined in this class. When it is not set it reads 0, as
         * do onlineStatus, longitude and latitude.
         */
        public int gender;
        public String emergencyContactPhone;
        public String emergencyContactName;
        public String memberId;
        public String areaCode;
        public String areaName;
        public String stateCode;
        public String stateName;
        public String campaignCode;
        public String homeAddress;
        public String street;
        public String houseNo;
        public String landmark;
        public String tradeAddress;
        public String tradeAddressTitle;
        /**
         * Single-precision float keeps roughly seven significant digits. A longitude near 100
         * degrees therefore retains only about five decimal places, since the spacing between
         * floats there is about 0.0000076.
         */
        public float longitude;
        public float latitude;
        /**
         * An integer code left for callers to interpret; no range is checked here.
         */
        public int onlineStatus;

        /**
         * Each getter and setter below only returns or assigns its field, with no null check or
         * trimming, so null strings and any int or float value pass through unchanged.
         */
        public String getAgentId() {
            return agentId;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getCampaignCode() {
            return campaignCode;
        }

        public String getEmail() {
            return email;
        }

        public String getEmergencyContactName() {
            return emergencyContactName;
        }

        public String getEmergencyContactPhone() {
            return emergencyContactPhone;
        }

        public int getGender() {
            return gender;
        }

        public String getHomeAddress() {
            return homeAddress;
        }

        public String getHouseNo() {
            return houseNo;
        }

        public String getLandmark() {
            return landmark;
        }

        public float getLatitude() {
            return latitude;
        }

        public float getLongitude() {
            return longitude;
        }

        public String getMemberId() {
            return memberId;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }

        public String getPhotoPath() {
            return photoPath;
        }

        public String getStateCode() {
            return stateCode;
        }

        public String getStateName() {
            return stateName;
        }

        public String getStreet() {
            return street;
        }

        public String getTradeAddress() {
            return tradeAddress;
        }

        public String getTradeAddressTitle() {
            return tradeAddressTitle;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setCampaignCode(String campaignCode) {
            this.campaignCode = campaignCode;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEmergencyContactName(String emergencyContactName) {
            this.emergencyContactName = emergencyContactName;
        }

        public void setEmergencyContactPhone(String emergencyContactPhone) {
            this.emergencyContactPhone = emergencyContactPhone;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setHomeAddress(String homeAddress) {
            this.homeAddress = homeAddress;
        }

        public void setHouseNo(String houseNo) {
            this.houseNo = houseNo;
        }

        public void setLandmark(String landmark) {
            this.landmark = landmark;
        }

        public void setLatitude(float latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(float longitude) {
            this.longitude = longitude;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setOnlineStatus(int onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath;
        }

        public void setStateCode(String stateCode) {
            this.stateCode = stateCode;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public void setTradeAddress(String tradeAddress) {
            this.tradeAddress = tradeAddress;
        }

        public void setTradeAddressTitle(String tradeAddressTitle) {
            this.tradeAddressTitle = tradeAddressTitle;
        }
    }
}
