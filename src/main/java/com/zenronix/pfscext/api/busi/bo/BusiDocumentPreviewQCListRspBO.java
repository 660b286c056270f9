/*
 * Wraps a list of per-item preview responses in one response.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

import java.util.List;

/**
 * Equality compares only the list, not inherited fields.
 */
@Data
public class BusiDocumentPreviewQCListRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -3242475296091438148L;

    private List<BusiDocumentPreviewQCRspBO>fscdpqcbo;

}
