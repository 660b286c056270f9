/*
 * Request for a paged query of user overdue-control logs; it adds only a list of log ids to the
 * paging fields inherited from PfscExtReqPageBaseBO.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 用户逾期管控配置日志分页查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscUserOverdueControlConfigLogQryAbilityReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -1455954268851859938L;

    /**
     * 用户逾期管控配置日志id集合
     */
    private List<Long> userOverdueLogIdList;
}
