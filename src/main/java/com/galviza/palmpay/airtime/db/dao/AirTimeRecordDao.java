package com.galviza.palmpay.airtime.db.dao;

import com.galviza.palmpay.airtime.db.entity.AirTimeTopUpRecord;

import java.util.List;

/**
 * Access to top_up_record rows, looked up by phone number or member id.
 */
public interface AirTimeRecordDao
{
    List<AirTimeTopUpRecord> queryByPhoneNumber(String phoneNumber);

    List<AirTimeTopUpRecord> queryTopupRecord(String memberId);

    long insert(AirTimeTopUpRecord topUpRecord);

    void delete(AirTimeTopUpRecord topUpRecord);

    int clearHistoryByMemberId(String memberId);
}
