/*
 * Request carrying billTypeCode, suffixName and billNo for an attachment-name lookup. All three
 * are strings that this class does not check.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiGetYuanGuangAttachmentNameReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 976392102627230447L;

    private String billTypeCode;

    private String suffixName;

    private String billNo;
}
