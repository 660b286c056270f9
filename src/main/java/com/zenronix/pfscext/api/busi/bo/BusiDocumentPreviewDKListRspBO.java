/*
 * Response carrying two lists of document-preview records plus the inherited base response fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiDocumentPreviewDKListRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -3242475296091438148L;

    //发票数据
    private List<BusiDocumentPreviewDKRspBO> fscdpqcbo;

    /**
     * Holds records of the same type as the first list.
     */
    private List<BusiDocumentPreviewDKRspBO> fscdpqcbo2;

}
