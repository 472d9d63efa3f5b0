/*
 * Declares the storage operations for NotificationBean records: a member-scoped list query, insert
 * returning a long, and int-returning update and delete by order id.
 */
package com.galviza.palmpay.core.db.dao;

import com.galviza.palmpay.core.db.entity.NotificationBean;

import java.util.List;

public interface NotificationDao {

    long insert(NotificationBean u);

    List<NotificationBean> queryLocalNotifications(String memberId);

    void delete(NotificationBean u);

    void deleteAll();

    int update(NotificationBean notificationBean);

    int deleteOrderByOrderId(int orderId);

}
