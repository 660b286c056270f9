/*
 * Request that carries a merge document number and a business unit id for looking up invoice
 * template data, with Lombok-generated accessors and equality.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class BusiGetInvoiceTempInfoReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 5834423680012902437L;
    private String mergeDocumentNo;// 合账单号
    private String pkOrg;//业务单元id

}
