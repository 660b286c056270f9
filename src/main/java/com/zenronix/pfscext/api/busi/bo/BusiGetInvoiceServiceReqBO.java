/*
 * Request listing notification numbers as strings. A List neither removes duplicates nor sorts, so
 * entries stay exactly as given.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiGetInvoiceServiceReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 459301577434142791L;

    private List<String> notificationNos;
}
