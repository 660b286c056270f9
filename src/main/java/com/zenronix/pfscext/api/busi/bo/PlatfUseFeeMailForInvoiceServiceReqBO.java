/*
 * Request carrying a sender name, address and phone together with the invoice numbers they apply
 * to.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PlatfUseFeeMailForInvoiceServiceReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 81896014550281256L;

    /**
     * One sender block covers every number in invoiceNoList; duplicates in that list are not
     * removed here.
     */
    private String senderName;

    /**
     * 发票寄出地址
     */
    private String senderAddr;

    /**
     * 发票寄出地址 寄件人电话
     */
    private String senderPhone;

    /**
     * 发票号集合
     */
    private List<String> invoiceNoList;
}
