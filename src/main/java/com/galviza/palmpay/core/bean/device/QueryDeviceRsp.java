package com.galviza.palmpay.core.bean.device;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Reply of the device query by IMEI. No screen reads or sets a field of it.
 */
public class QueryDeviceRsp extends CommonResult {
}
