/*
 * Carries the input for generating an invoicing notification: the purchase orders, invoice header,
 * mailing address, a remark, an apply flag and the invoicing system. Lombok's @Data generates its
 * accessors, equals, hashCode and toString.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import lombok.Data;

import java.util.List;

/**
 * 生成开票通知请求
 */
@Data
public class BusiGenerateNotificationReqBO extends PfscExtReqBaseBO {
    /**
     * Pins the serialized form version, so changing it makes earlier serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = -759231583468416083L;
    /**
     * 备注
     */
    private String remarkWay;

    /**
     * 订单信息
     */
    private List<PayPurchaseOrderInfo> orderInfoList;

    /**
     * 发票信息
     */
    private InvoiceHeaderVO invoiceInfo;

    /**
     * 邮寄地址信息
     */
    private InvoiceMailAddrInfoVO mailAddrInfo;

    /**
     * 是否申请
     */
    private Integer isApply;

    /**
     * 开票方系统
     * */
    private String billMakeSystem;
}
