/*
 * Response for the deal activity notification, which adds no fields, so all result data comes from
 * the base response.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

@Data
public class BusiDealActivityNotificationRspBO extends PfscExtRspBaseBO {

    //this object is serializable
    private static final long serialVersionUID = 4022023964727861271L;

}
