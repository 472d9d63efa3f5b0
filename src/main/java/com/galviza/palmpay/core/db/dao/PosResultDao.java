/*
 * Declares the storage operations for PosResultBean records: list all, look up one by order
 * number, insert returning a long, and int-returning update and deletes.
 */
package com.galviza.palmpay.core.db.dao;

import com.galviza.palmpay.core.db.entity.PosResultBean;

import java.util.List;

public interface PosResultDao {

    List<PosResultBean> queryPosResultBeanList();

    PosResultBean queryPosResultBeanByOrderNo(String orderNo);

    int delete(PosResultBean requestContact);

    long insert(PosResultBean requestContact);

    int update(PosResultBean requestContact);

    int deleteList(List<PosResultBean> resultBeanList);

}
