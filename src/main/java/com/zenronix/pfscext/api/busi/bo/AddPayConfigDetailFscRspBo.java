/*
 * Result of a payment-configuration detail call: one detail ID, a list of detail IDs, and respCode
 * and respDesc declared here beside whatever the plugin's RspBaseBO defines.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.ohaotian.plugin.base.bo.RspBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AddPayConfigDetailFscRspBo extends RspBaseBO {

    private static final long serialVersionUID = 8322850443496895350L;

    private Long payConfigDetailId;

    private List<Long> payConfigDetailIdList;

    private String respCode;

    private String respDesc;
}
