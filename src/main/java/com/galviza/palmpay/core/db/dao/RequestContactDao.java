/*
 * Declares the storage operations for RequestContact records keyed by member id, including an
 * overloaded list query whose second form also takes a long updateTime.
 */
package com.galviza.palmpay.core.db.dao;

import com.galviza.palmpay.core.db.entity.RequestContact;

import java.util.List;

public interface RequestContactDao {

    List<RequestContact> queryRequestContactList(String memberId);

    List<RequestContact> queryRequestContactList(String memberId,long updateTime);

    int delete(RequestContact requestContact);

    long insert(RequestContact requestContact);

    int deleteContactByMemberId(String memberId,String contactsMemberId);

    int update(RequestContact requestContact);


}
