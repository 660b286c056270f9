// Stand-in for the member centre extension's (umcext) response (not served by any
// registry): only the members that this project's callers use.
package com.zenronix.umcext.ability.member.bo;

import com.zenronix.umc.ability.bo.UmcMemDetailInfoAbilityBO;
import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class UmcZhQryMemByManagementAbilityRspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 响应编码 */
    private String respCode;

    /** 响应描述 */
    private String respDesc;

    /** 会员列表 */
    private List<UmcMemDetailInfoAbilityBO> rows;
}
