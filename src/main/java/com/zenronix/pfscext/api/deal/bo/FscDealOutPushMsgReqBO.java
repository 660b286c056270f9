/*
 * Request for handling outward push messages, narrowed to one goods supplier ID; being a Long,
 * that ID is null when the caller leaves it unset.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 外部推送消息处理入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscDealOutPushMsgReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -2751515753046217686L;

    /**
     * 商品供应商ID（分片参数）
     */
    private Long goodsSupplierId;
}
