// Stand-in bean for the authority centre's service (not served by any
// registry): answers in this process with a success code and one user for each user id asked for, named and
// mailed as com.zenronix.umcext.common.UmcMemberCentreValues says (user<id>, user<id>@member.local).
package com.ohaotian.authority.user.service;

import com.ohaotian.authority.user.bo.SelectByUserIdsWebReqBO;
import com.ohaotian.authority.user.bo.SelectByUserIdsWebRspBO;
import com.ohaotian.authority.user.bo.SelectUserInfoWebBO;
import com.zenronix.umcext.common.UmcMemberCentreValues;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class SelectByUserIdsWebServiceStub implements SelectByUserIdsWebService {

    @Override
    public SelectByUserIdsWebRspBO selectUserInfoByIds(SelectByUserIdsWebReqBO reqBO) {
        SelectByUserIdsWebRspBO rspBO = new SelectByUserIdsWebRspBO();
        rspBO.setCode("0000");
        rspBO.setMessage("成功");
        rspBO.setUserInfoList(new ArrayList<>());
        if (reqBO.getUserIds() != null) {
            for (Long userId : reqBO.getUserIds()) {
                if (userId == null) {
                    continue;
                }
                SelectUserInfoWebBO user = new SelectUserInfoWebBO();
                user.setUserId(userId);
                user.setName(UmcMemberCentreValues.userName(userId));
                user.setEmail(UmcMemberCentreValues.mail(userId));
                rspBO.getUserInfoList().add(user);
            }
        }
        return rspBO;
    }
}
