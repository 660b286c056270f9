/*
 * Request naming one payable by code and the supplier acceptance ids whose overdue penalties are
 * updated; the package-private list still gets Lombok accessors, and null or empty lists are not
 * rejected here.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * @Description 应付单明细-更新逾期罚金金额服务对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayableDetailUpdateOverduePenaltyBusiReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 4717014009188627288L;
    /**
     * 应付单编码
     */
    private String payableNo;

    /**
     * 供应商验收单ID集合
     */
    List<Long> inspectionIds;

}
