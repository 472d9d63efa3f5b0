/*
 * Two public string fields, status and description, with no accessors or checks.
 */
package com.galviza.palmpay.core.bean;

public class ServerStatus {
    public String status;
    public String description;
}
