/*
 * Request to apply for invoice issuance. It carries the invoice header, the mailing address, the
 * query for receivable orders, and the selected inspection records in two lists: one of string IDs
 * and one of numeric IDs. Text flags mark order selection, automatic invoicing, driver
 * notification and the issuing system.
 */
package com.zenronix.pfscext.api.zm.bo;

import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoAwaitReqBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

import java.util.List;

/**
 * Lombok generates accessors, equals, hashCode and toString from this class's own fields only;
 * inherited fields are left out of equals and hashCode because callSuper is not set.
 */
@Data
public class MakeBillApplyInfoMsgReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 8924756348325707569L;

    /**
     * 分组方式
     */
    private String groupWay;

    /**
     * 开票备注
     */
    private String remarkWay;

    /**
     * 发票抬头信息
     */
    private InvoiceHeaderVO invoiceInfo;

    /**
     * 发票邮寄地址信息
     */
    private InvoiceMailAddrInfoVO mailAddrInfo;

    /**
     * 查询应收单列表接口入参
     */
    private QueryPayPurchaseOrderInfoAwaitReqBO queryPayPurchaseOrderInfoAwaitReqBO;
    /**
     * 是否框选的订单
     */
    private String isSelectOrder;

    /**
     * 验收单Id
     */
    private List<String> inspectionIdList;
    /**
     * 验收单列表
     */
    private List<Long> inspectionIds;
    /**
     * Pf附加操作单位编号
     */
    private String operUnitNo;


    /**
     * 开票系统
     */
    private String verifyFrom;

    /**
     * 是否自动开票
     */
    private String autoInvoiceFlag;
    /**
     * 是否需要传通知接口（发驱动）
     */
    private String isApplyDriveNoti;

    /**
     * 开具方式
     */
    private String billMakeSystem;

}
