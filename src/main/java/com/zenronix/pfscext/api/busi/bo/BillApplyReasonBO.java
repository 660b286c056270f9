/*
 * Carries the result of one application: the main and child application numbers, a status code
 * with its text form, and the failure reason.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 单据申请原因响应业务BO
 */
@Data
public class BillApplyReasonBO implements Serializable {

    /**
     * A fixed value keeps serialized instances readable after the class is recompiled.
     */
    private static final long serialVersionUID = 907297350329640549L;

    /**
     * 主申请编号
     */
    private String applyNo;

    /**
     * 子申请编号/销售单编号
     */
    private String childApplyNo;

    /**
     * 申请状态
     */
    private String status;

    /**
     * 申请状态（文字）
     */
    private String statusStr;

    /**
     * 申请失败原因
     */
    private String failMsg;
}
