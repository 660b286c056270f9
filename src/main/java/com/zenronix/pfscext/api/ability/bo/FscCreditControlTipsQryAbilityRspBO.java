package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * Equality includes the inherited base fields. Codes 10, 00 and 01 in each status field must stay
 * paired with the matching description in its Str field.
 */
@EqualsAndHashCode(callSuper = true)
@ToString
@Data
public class FscCreditControlTipsQryAbilityRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 3438585614514507581L;

    /**  当前单位信控状态 10 未开通 00 管控 01放控  **/
    private String currentOrgControlStatus;
    /**  当前单位信控状态描述   10 未开通 00 管控中 01放控中  **/
    private String currentOrgControlStatusStr;
    /**  当前用户信控状态 10 未开通  00 管控 01放控  **/
    private String currentUserControlStatus;
    /**  当前用户用用信控状态描述  10 未开通  00 管控中 01放控中 **/
    private String currentUserControlStatusStr;
    /**  限制提示信息  **/
    private List<FscCreditControlTipsInfoBO> tipsInfos;
    /**  不管控的协议编号列表  **/
    private List<Long> noControlAgrIdList;

}
