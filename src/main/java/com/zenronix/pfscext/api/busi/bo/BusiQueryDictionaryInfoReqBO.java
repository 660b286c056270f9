/*
 * Request carrying a type and a userOrgCode on top of PfscExtReqBaseBO; with callSuper, equals and
 * hashCode also compare the inherited state.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQueryDictionaryInfoReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 317715570717360683L;

    private String type;

    private String userOrgCode;
}
