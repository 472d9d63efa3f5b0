package com.galviza.palmpay.core.bean.account;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Reply of the user photo and selfie queries. No screen reads or sets a field of it.
 */
public class GetSelfieByTypeRsp extends CommonResult {
}
