/*
 * Paged response that types its generic page base with BusiGetOriginalDocumentsInfoRspBO items and
 * adds no fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;

@Data
public class BusiGetOriginalDocumentsInfoPageRspBO 
        extends PfscExtRspPageBaseBO<BusiGetOriginalDocumentsInfoRspBO> {

    private static final long serialVersionUID = -7513718182615502456L;
}
