/*
 * Request to delete an attachment from a bill, selecting which one by a boxed Integer fileType
 * that may be null.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class InvoiceReturnDeleteFileReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -185895867621202830L;

    private String billNo;

    private Integer fileType;
}
