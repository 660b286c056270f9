package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

import java.util.Date;

/**
 * 查询待付订单的详情
 */
@Data
public class QryPayPurchaseOrderDetailInfoReqBO  extends PfscExtReqBaseBO {

    /**排序字段**/
    private String  sortName;

    /**排序顺序**/
    private String sortOrder="DESC";

    /**分页条数**/
    private Integer pageSize = 10;

    /**分页页数**/
    private Integer pageNo = 1;

    /**采购单编号**/
    private String purchaseOrderCode;

    /**外部订单号**/
    private String extOrderId;

    /**供应商编号**/
    private Long supplierNo;

    /**采购单位**/
    private Long purchaseNo;

    /**下单日期开始**/
    private Date orderDateStart;

    /**下单日期截至**/
    private Date orderDateEnd;

    /**实际收货时间开始**/
    private Date recvDateStart;

    /**实际收货时间截至**/
    private Date recvDateEnd;

    /**来源方**/
    private Long source;

    /**订单状态**/
    private String orderStatus;

    /**对账状态**/
    private String reconcilitionStatus;

    /**单据号（质检）**/
    private String inspectionId;

    /**通知单号（发票）**/
    private String notificationNo;
}
