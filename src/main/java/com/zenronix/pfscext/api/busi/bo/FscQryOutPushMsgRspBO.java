/*
 * Response whose only addition is a list of strings named list, for which Lombok generates getList
 * and setList.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscQryOutPushMsgRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -8976962917072938918L;

    private List<String> list;
}
