/*
 * Request for purchase receipt documents. It declares no fields beyond its serial id, so it
 * carries no filter.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 获取ERP采购收料单入参
 */
@Data
public class BusiGetOriginalDocumentsReqBO implements Serializable {

    private static final long serialVersionUID = -4234689905865610329L;
}
