/*
 * Minimal title and content pair for a notification, with no logic.
 */
package com.galviza.palmpay.core.bean.message;

public class NotificationMessage {
    public String title;
    public String content;
}
