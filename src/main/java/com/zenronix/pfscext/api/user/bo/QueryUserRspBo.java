/*
 * Empty serializable result for a user query; it has no response code fields.
 */
package com.zenronix.pfscext.api.user.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class QueryUserRspBo implements Serializable {

    private static final long serialVersionUID = 1128258497694403270L;
}
