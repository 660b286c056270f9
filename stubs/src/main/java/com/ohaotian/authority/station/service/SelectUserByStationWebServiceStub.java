// Stand-in bean for the authority centre's service (not served by any
// registry): answers in this process with a success code and empty data.
package com.ohaotian.authority.station.service;

import com.ohaotian.authority.station.bo.SelectUserByStationWebReqBO;
import com.ohaotian.authority.station.bo.SelectUserByStationWebRspBO;
import org.springframework.stereotype.Service;

@Service
public class SelectUserByStationWebServiceStub implements SelectUserByStationWebService {

    @Override
    public SelectUserByStationWebRspBO selectUserBy(SelectUserByStationWebReqBO reqBO) {
        SelectUserByStationWebRspBO rspBO = new SelectUserByStationWebRspBO();
        rspBO.setCode("0000");
        rspBO.setMessage("成功");
        return rspBO;
    }
}
