/*
 * Input for the payable invoice detail query, bundling the invoice header, a list of new invoice
 * lines and one product item; the reply returns a single PayInvoiceDetailBO.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 应付发票明细查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QueryPayInvoiceDetailReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 2008603715800315150L;

    /**
     * 发票信息
     */
    private PayInvoiceInfoBO payInvoiceInfoBO;

    /**
     * 新发票明细
     */
    private List<PayInvoiceDetailBO> newIvDetails;

    /**
     * 商品明细
     */
    private PayItemInfoBO payItemInfo;
}
