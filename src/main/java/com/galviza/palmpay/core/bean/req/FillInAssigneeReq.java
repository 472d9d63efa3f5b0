package com.galviza.palmpay.core.bean.req;

/**
 * Names the staff member (assignee) who installs for a request route.
 */
public class FillInAssigneeReq {
    public String assigneeId;
    public String routerId;
}
