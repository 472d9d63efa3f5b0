package com.galviza.analysis.data.local.dao;

import com.galviza.analysis.data.local.entity.EventsEntity;

import java.util.List;

/**
 * Access to the events table; the instance is EventsDao_Impl, obtained through
 * EventsDatabase.eventsDao().
 */
public interface EventsDao {

    void insert(EventsEntity entity);

    /** The oldest rows of one type first, at most limit of them. */
    List<EventsEntity> query(int type, int limit);

    void deleteBatch(List<EventsEntity> entities);
}
