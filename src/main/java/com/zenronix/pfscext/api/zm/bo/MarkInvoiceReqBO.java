package com.zenronix.pfscext.api.zm.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

import java.util.List;

/**
 * @Description: 已开票申请单编码
 */
@Data
public class MarkInvoiceReqBO extends PfscExtReqBaseBO {
    /**
     * 申请单编码
     */
    List<String> applyNo;
}
