/*
 * Request data holding a single purchase order code; Lombok @Data generates its getters, setters,
 * equals and hashCode.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

/**
 * 销售单Code 获取订单ID 业务实体
 */
@Data
public class QueryOrderIdReqBO  extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 1215420688475506911L;

    /**
     * 订单CODE
     */
    private String purchaseOrderCode;
}
