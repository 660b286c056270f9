/*
 * Message envelope that nests a MsgResult and also declares markId, state and remark at top level;
 * Lombok equality compares the nested result as well.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class MsgResultBO implements Serializable {

    private static final long serialVersionUID = 6538445618228987048L;

    private MsgResult result;

    private String id;

    private String type;

    private String time;

    private String markId;

    private Integer state;

    /**
     * 备注
     */
    private String remark;
}
