/*
 * Empty base class for data models; it adds no fields or methods.
 */
package com.galviza.palmpay.core.bean;

public class BaseData {
}
