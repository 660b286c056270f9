// Stand-in bean for the authority centre's service (not served by any
// registry): answers in this process with a success code and empty data.
package com.ohaotian.authority.user.service;

import com.ohaotian.authority.user.bo.SelectByUserIdsWebReqBO;
import com.ohaotian.authority.user.bo.SelectByUserIdsWebRspBO;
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
        return rspBO;
    }
}
