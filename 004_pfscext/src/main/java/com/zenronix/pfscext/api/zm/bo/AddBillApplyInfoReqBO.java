package com.zenronix.pfscext.api.zm.bo;

import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

import java.util.Date;

/**
 * PfscExt_新增开票申请单请求参数（新电子全流程）<br>
 */
@Data
public class AddBillApplyInfoReqBO extends PfscExtReqBaseBO {
    /** 是否运营单位 */
    private String isOperUnit;
    /** 销售订单号 */
    private String saleOrderCode;
    /** 下单日期开始 */
    private Date orderDateStart;
    /** 下单日期结束 */
    private Date orderDateEnd;
    /** 供应商编号 */
    private Long supplierNo;
    /** 采购单位编号 */
    private Long purchaseNo;
    /**
     * 采购单位编号（String类型）
     */
    private String strPurchaseNo;
    /** 采购项目号 */
    private Long purchaseProjectId;
    /**
     * 采购项目号（String类型）
     */
    private String strPurchaseProjectId;
    /** 采购人姓名 */
    private String purchaserName;
    /** 发票抬头信息 */
    private InvoiceHeaderVO invoiceInfo;
    /** 寄件地址 */
    private InvoiceMailAddrInfoVO mailAddrInfo;
    /** 需要合并开具的订单 */
    private String billNo;
}
