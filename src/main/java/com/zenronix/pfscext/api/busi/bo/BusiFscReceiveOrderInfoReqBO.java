/*
 * Request holding only a list of order records, with no base request fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.OriginalOrderInfoVO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class BusiFscReceiveOrderInfoReqBO implements Serializable {

    private static final long serialVersionUID = -6346901963934732347L;

    List<OriginalOrderInfoVO> orderList;
}
