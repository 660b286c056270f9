/*
 * Request naming one entry by a String id, which may be null because nothing here requires it.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryEntryInfoByIdReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 200086212196969435L;

    private String id;
}
