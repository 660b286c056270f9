/*
 * Callback request holding a raw content string and a business code. This type places no format on
 * the content.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayableCallBackUocReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -8836346033524442244L;

    private String content;

    private String busiCode;
}
