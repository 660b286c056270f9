/*
 * Result of a payment rule edit: the rule id, its version number and the child rule ids, plus
 * fields inherited from the response base class.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigEditBusiRspBO extends PfscExtRspBaseBO {
    private static final long serialVersionUID = 2748731401131585959L;
    //付款规则id
    private Long payConfigId;
    //版本号
    private Long versionNo;
    //子付款规则id
    private List<Long> payConfigIdList;
}
