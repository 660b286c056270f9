/*
 * Paged payable response that types its generic page base with ApplyDetailVO items and adds no
 * fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.ApplyDetailVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;

@Data
public class BusiGetPayAblePageRspBO extends PfscExtRspPageBaseBO<ApplyDetailVO> {

    private static final long serialVersionUID = 2670181770341644961L;
}
