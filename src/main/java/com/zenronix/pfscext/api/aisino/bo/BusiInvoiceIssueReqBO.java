/*
 * Invoice-issuing request that names either a single application serial number or a list of them,
 * together with an issuing mode and a source-type code.
 */
package com.zenronix.pfscext.api.aisino.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

import java.util.List;

@Data
public class BusiInvoiceIssueReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -3692377536526088794L;

    /**
     * 申请流水号
     */
    private String applyNo;

    /**
     * 申请单号集合
     */
    private List<String> applyNoList;

    /**
     * 开票方式，0：正常开票，1：强制开票
     * 默认正常开票
     */
    private Integer invoiceIssueType = 0;

    /**
     * 开票源头类型 10 - 集成开票平台，20 - 集中开票平台
     */
    private String invoiceType;
}
