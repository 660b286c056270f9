// Stand-in for the authority centre's response (not served by any
// registry): only the members that this project's callers use.
package com.ohaotian.authority.station.bo;

import com.ohaotian.plugin.base.bo.RspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SelectUserByStationWebRspBO extends RspBaseBO {

    private static final long serialVersionUID = 1L;
}
