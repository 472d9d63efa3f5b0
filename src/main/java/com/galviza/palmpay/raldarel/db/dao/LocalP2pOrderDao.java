/*
 * Declares the order operations LocalP2pOrderDatabase_Impl serves through LocalP2pOrderDaoImpl:
 * insert and delete of a LocalP2pOrder, list lookups by memberId (one also taking a current time),
 * and deletes by member or orderNo.
 */
package com.galviza.palmpay.raldarel.db.dao;

import com.galviza.palmpay.raldarel.db.entity.LocalP2pOrder;

import java.util.List;

public interface LocalP2pOrderDao {

    long insert(LocalP2pOrder localP2pOrder);

    void delete(LocalP2pOrder localP2pOrder);

    List<LocalP2pOrder> queryLocalOrderList(String memberId, long currentTime);

    List<LocalP2pOrder> queryLocalOrderList1(String memberId);

    List<LocalP2pOrder> queryLocalOrderList(String memberId);

    int clearLocalP2pOrder(String memberId);

    int deleteOrderByOrderNo(String orderNo);
}
