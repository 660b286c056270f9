/*
 * Request data carrying a settlement application number and a purchase order number; Lombok @Data
 * generates getters and setters.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

/**
 * 订单付款申请单信息查询导出服务请求实体
 */
@Data
public class QueryBillApplyInfoExportReqBO extends PfscExtReqBaseBO {

    /**
     * Keep fixed so serialized forms stay compatible.
     */
    private static final long serialVersionUID = -266930887726141699L;

    /**
     * 结算申请单编号
     */
    private String applyNo;

    /**
     * 采购订单编号
     */
    private String purchaseNo;

}
