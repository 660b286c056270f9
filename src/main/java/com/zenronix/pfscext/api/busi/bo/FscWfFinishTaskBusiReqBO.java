/*
 * Request to complete a workflow task, naming the process instance and the sequence flow to take
 * and giving an approval comment, all as strings.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscWfFinishTaskBusiReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -475543827127823893L;

    private String procInstId;

    /**
     * 流转方向ID
     */
    private String seqFlowId;

    /**
     * 审批意见
     */
    private String comment;
}
