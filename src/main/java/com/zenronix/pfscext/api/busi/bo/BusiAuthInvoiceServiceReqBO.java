/*
 * Accepts a single invoiceNo and a list called invoiceNoList side by side. Nothing here makes them
 * exclusive, so either one, both or neither may be set.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 发票认证入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BusiAuthInvoiceServiceReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 8607421791963960866L;

    private String invoiceNo;

    private List<String> invoiceNoList;
}
