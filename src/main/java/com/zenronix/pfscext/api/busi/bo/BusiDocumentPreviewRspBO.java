/*
 * Adds nothing to the base response; carries only its inherited fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public class BusiDocumentPreviewRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -3242475296091438148L;

}
