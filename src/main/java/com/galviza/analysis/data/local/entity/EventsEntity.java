package com.galviza.analysis.data.local.entity;

/**
 * One queued report in the events table: data is the detail's JSON, type 0 an ad event (old
 * shape), type 1 a click or screen event (new shape).
 */
public class EventsEntity {
    public long id;
    public String data;
    public long create_time;
    public int type;
}
