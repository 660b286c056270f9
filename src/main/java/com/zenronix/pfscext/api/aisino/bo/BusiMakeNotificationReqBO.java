/*
 * Request for producing an invoicing notification. It nests the query for source orders awaiting
 * invoicing, the invoice header and the mailing address. It also carries two selections of
 * warehouse receipts: whole receipts by string ID and detail lines by numeric ID. String codes
 * steer grouping, remarks, splitting, source and the issuing entity.
 */
package com.zenronix.pfscext.api.aisino.bo;

import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoAwaitReqBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

import java.util.List;

@Data
public class BusiMakeNotificationReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -5779630810243892115L;

    /**
     * 货票一致校验方式
     */
    private String groupWay;

    private String remarkWay;

    /**
     * 查询待开票源单信息
     */
    private QueryPayPurchaseOrderInfoAwaitReqBO queryPayPurchaseOrderInfoAwaitReqBO;

    /**
     * 开票申请信息
     */
    private InvoiceHeaderVO invoiceInfo;

    /**
     * 寄送地址
     */
    private InvoiceMailAddrInfoVO mailAddrInfo;

    /**
     * 购销类型编码  0101不含税，0102差额征收，0201零售发票
     */
    private String purchaseSaleType;

    /**
     * 选单类型，入库明细MAP
     */
    private String isSelectOrder;


    /**
     * 入库单ID列表
     */
    private List<String> inspectionIdList;
    /**
     * 入库明细ID列表
     */
    private List<Long> inspectionIds;
    /**
     * 企业归集拆分标志
     */
    private String isApplyDriveNoti;
    /**
     * 运营单位编号
     */
    private String operUnitNo;
    /**
     * 来源
     */
    private String verifyFrom;
    /**
     * 开票主体标志
     */
    private String billMakeSystem;
}
