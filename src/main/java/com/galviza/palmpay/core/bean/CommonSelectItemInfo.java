/*
 * Contract for selectable items that expose an id, a display name and an image URL as strings.
 */
package com.galviza.palmpay.core.bean;

public interface CommonSelectItemInfo {

    String getId();

    String getName();

    String getImgUrl();
}
