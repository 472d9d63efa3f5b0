package com.galviza.palmpay.raldarel.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A P2P order pushed to the supporter (push types 1400 and 1401), kept until it is accepted or
 * expires.
 */
@Entity(tableName = "local_p2p_order")
public class LocalP2pOrder {
    @PrimaryKey
    @NonNull
    public String orderNo;

    public int businessType;

    public int orderStatus;

    @ColumnInfo(name = "tradAddress")
    public String tradeAddress;

    public long amount;

    @ColumnInfo(name = "commissionFee")
    public long agentRedeemFee;

    @ColumnInfo(name = "palmpoints")
    public long agentRedeemPoint;

    public long createTime;

    public long updateTime;

    public String memberId;

    /**
     * Expiry as epoch milliseconds in text, kept in expireTimeStr; the integer expireTime column
     * holds the same value.
     */
    @ColumnInfo(name = "expireTimeStr")
    public String expireTime;
}
