/*
 * Request carrying a list of bill numbers, so one call can name several bills at once.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DzcsInvoiceReturnApplyRedInvoiceReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -1023942184237350493L;

    private List<String> billNos;
}
