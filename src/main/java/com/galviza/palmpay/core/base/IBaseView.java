/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package com.galviza.palmpay.core.base;

public interface IBaseView {
}
