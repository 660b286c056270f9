// Stand-in for the authority centre's data object (not served by any
// registry): only the members that this project's callers use.
package com.ohaotian.authority.station.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class SelectUserByStationWebReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
