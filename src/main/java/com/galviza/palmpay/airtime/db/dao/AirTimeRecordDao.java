/*
 * Data access contract for stored top-up records: look-ups by phone number or by member id, an
 * insert returning a long, a single-record delete, and a per-member clear returning an int.
 */
package com.galviza.palmpay.airtime.db.dao;

import app.airtime.repository.entity.TopUpRecord;

import java.util.List;

public interface AirTimeRecordDao
{
    List<TopUpRecord> queryByPhoneNumber(String phoneNumber);

    List<TopUpRecord> queryTopupRecord(String memberId);

    long insert(TopUpRecord topUpRecord);

    void delete(TopUpRecord topUpRecord);

    int clearHistoryByMemberId(String memberId);
}
