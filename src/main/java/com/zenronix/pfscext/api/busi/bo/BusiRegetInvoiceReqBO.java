/*
 * Request carrying notification numbers as a list of Strings beside PfscExtReqBaseBO state.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiRegetInvoiceReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 2525080461329866309L;

    /**
     * Null unless set; the generated equals treats null and an empty list as different.
     */
    private List<String> notificationNos;
}
