/*
 * Batch input for adding advance-receipt extension records, where reqBOList holds one
 * AdvanceReceiveExtBO per record beside the base request fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 新增预收款扩展信息入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AddAdvanceReceiveExtReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 1976343485213103982L;

    private List<AdvanceReceiveExtBO> reqBOList;
}
