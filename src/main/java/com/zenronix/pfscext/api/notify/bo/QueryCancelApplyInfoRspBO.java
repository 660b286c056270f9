/*
 * Query result listing cancel request details, with one CancelApplyInfoBO per request, alongside
 * the response base fields.
 */
package com.zenronix.pfscext.api.notify.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 描述：取消申请信息查询出参
 */
@NoArgsConstructor
@Data
public class QueryCancelApplyInfoRspBO extends PfscExtRspBaseBO {

    private List<CancelApplyInfoBO> cancelApplyInfoList;
}
