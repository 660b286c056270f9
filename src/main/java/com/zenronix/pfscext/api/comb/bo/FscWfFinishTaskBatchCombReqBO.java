/*
 * Request to finish several workflow approval tasks in one call: every process instance in
 * procInstIdList shares the same comment and flow direction. Equality includes PfscExtReqBaseBO's
 * fields.
 */
package com.zenronix.pfscext.api.comb.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 批量完成审批任务入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscWfFinishTaskBatchCombReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 2841991863233092038L;

    /**
     * 流程实例ID集合
     */
    private List<String> procInstIdList;

    /**
     * 审批意见
     */
    private String comment;

    /**
     * 流转方向ID
     */
    private String seqFlowId;
}
