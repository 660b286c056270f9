/*
 * Request listing the order ids to look up; the ids are strings, and the list may be null or
 * empty.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayGetStatusByOrderIdListReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 560325804364356126L;

    private List<String> orderIdList;
}
