/*
 * Request naming one project id for the shop contract lookup, with any other request data
 * inherited from PfscExtReqBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryShopContractByAccIdReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -4452935012802789669L;

    private Long projectId;
}
