/*
 * Submits a batch of PayableAdjustLogBo entries; the list may be null or empty, since nothing here
 * requires an entry.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayableAdjustSubmitReqBo extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -421447786423579111L;

    /**
     * 调整记录
     */
    private List<PayableAdjustLogBo> payableAdjustLogBos;
}
