/*
 * Response data returning the saved pay configuration's id and version number, with
 * Lombok-generated accessors and superclass-aware equality.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigSaveBusiRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -5943473808178961955L;

    private Long payConfigId;

    private Long versionNo;
}
