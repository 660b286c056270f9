/*
 * Status-change request that names several notification numbers at once with a single target
 * status string and a name. Inherited base fields count in equals and hashCode.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscOrderBillStatusChangeReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -806696282722271645L;

    private List<String> notificationNos;

    private String orderBillStatusChange;

    private String name;
}
