// Stand-in for the authority centre's service (not served by any
// registry): only the methods that this project's callers call.
package com.ohaotian.authority.station.service;

import com.ohaotian.authority.station.bo.SelectUserByStationWebReqBO;
import com.ohaotian.authority.station.bo.SelectUserByStationWebRspBO;

public interface SelectUserByStationWebService {

    SelectUserByStationWebRspBO selectUserBy(SelectUserByStationWebReqBO reqBO);
}
