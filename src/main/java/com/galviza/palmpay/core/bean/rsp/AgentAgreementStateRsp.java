/*
 * Response carrying one DataBean with a jump path and a message, on top of CommonResult.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

public class AgentAgreementStateRsp extends CommonResult {

    public DataBean data;

    public static class DataBean{

        public String jumpPath; // 若值为空则表示小店主可以执行申请流程。若获取到目标路径，则小店主通过目标路径跳转到执行页面。

        // 当jumpPath返回值时才出现词字段
        public String msg;
    }
}
