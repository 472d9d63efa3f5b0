package com.galviza.palmpay.core.bean.question;

import com.google.gson.annotations.SerializedName;
import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class QuestionRsp extends CommonResult {

    /**
     * The JSON data key holds the list of questions.
     */
    @SerializedName("data")
    public List<QuestionBean> question;
}
