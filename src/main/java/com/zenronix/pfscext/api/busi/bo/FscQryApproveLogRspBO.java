/*
 * Paged response of FscQryApproveLog rows built on PfscExtRspPageBaseBO. It adds its own
 * totalPages and totalRecords counts as boxed Integers that may be null.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscQryApproveLogRspBO extends PfscExtRspPageBaseBO<FscQryApproveLog> {

    private static final long serialVersionUID = 319604533604848855L;

    private Integer totalPages;

    private Integer totalRecords;
}
