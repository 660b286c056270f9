/*
 * Request identifying one attachment by bill number and an Integer fileType.
 * DzcsInvoiceReturnFileRspBO uses the same field type for fileType.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DzcsInvoiceReturnDeleteFileReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 1011235041196933429L;

    private String billNo;

    private Integer fileType;
}
