/*
 * Holds one circulation entry of an application: the registrant and date, the quality inspector,
 * the approval status and result, the inspection note and date, and a remark, all as plain
 * strings.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class BusiApplyCirculationInfoBO implements Serializable {
    private static final long serialVersionUID = 2244447683829102128L;
    /**
     * 登记人
     */
    private String sender;
    /**
     * 登记日期
     */
    private String senddate;
    /**
     * 质检人员
     */
    private String checkman;
    /**
     * 审批状态
     */
    private String approvestatus;
    /**
     * 审批结果
     */
    private String approveresult;
    /**
     * 质检记录
     */
    private String checknote;
    /**
     * 质检日期
     */
    private String dealdate;
    /**
     * 备注
     */
    private String remark;
}
