// Stand-in for the authority centre's response (not served by any
// registry): only the members that this project's callers use.
package com.ohaotian.authority.user.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class SelectUserInfoWebRspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String email;
}
