// Stand-in for the authority centre's response (not served by any
// registry): only the members that this project's callers use.
package com.ohaotian.authority.user.bo;

import com.ohaotian.plugin.base.bo.RspBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SelectByOrgAndRoleWebRspBO extends RspBaseBO {

    private static final long serialVersionUID = 1L;

    private List<SelectUserInfoWebRspBO> userList;
}
