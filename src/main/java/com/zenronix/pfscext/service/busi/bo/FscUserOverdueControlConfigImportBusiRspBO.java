/*
 * Response data for the user overdue-control config Excel import, adding a list of config ids to
 * the shared response base.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 用户信息excel返回结果
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class FscUserOverdueControlConfigImportBusiRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 4372492340284041468L;

    private List<Long> configIdList;
}
