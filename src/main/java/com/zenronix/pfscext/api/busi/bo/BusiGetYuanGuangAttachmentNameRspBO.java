/*
 * Response returning one attachment name string next to the inherited response base fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiGetYuanGuangAttachmentNameRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 252485465229601100L;

    private String attachmentName;
}
