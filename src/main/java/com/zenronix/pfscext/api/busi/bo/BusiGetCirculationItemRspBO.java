/*
 * One approval-flow step record: its result, status, reviewer, rejection note, review time and
 * next reviewers.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class BusiGetCirculationItemRspBO implements Serializable {

    private static final long serialVersionUID = 8269338064507614334L;
    private String approveresult; //处理结果
    private String approvestatus; //审批状态（P-待审批，R-拒绝，A-同意，S-流程处理关闭）
    private String checkman;  //审核人名称
    private String checknote; //驳回原因
    /**
     * Kept as text, not Date.
     */
    private String dealdate; //审核时间
    private String senderman; //下一环节审核人，多个用，分割
}
