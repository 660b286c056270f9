/*
 * MyBatis mapper for sale item apply records: inserts, an update driven by a named
 * SaleItemApplyInfoVO, and joined reads filtered by that VO, each bound to the same-named
 * statement.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.SaleItemApplyInfo;
import com.zenronix.pfscext.dao.vo.SaleItemApplyInfoVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SaleItemApplyInfoMapper {
    int insert(SaleItemApplyInfo record);

    int insertSelective(SaleItemApplyInfo record);

    /**
     * Returns a single aggregated entity; if the statement yields several rows, MyBatis throws.
     */
    SaleItemApplyInfo selectAmtAndQuantityGroupBySeq(SaleItemApplyInfo saleItemApplyInfo);

    int updateByVO(@Param("saleItemApplyInfoVO") SaleItemApplyInfoVO saleItemApplyInfoVO);

    List<SaleItemApplyInfoVO> selectJoinByConditions(@Param("saleItemApplyInfoVO") SaleItemApplyInfoVO saleItemApplyInfoVO);

    /**
     * 按条件（发票号列表 invoiceList）关联查询申请单号，结果中只用 applyNo
     */
    List<SaleItemApplyInfoVO> selectApplyNoJoinByConditions(@Param("saleItemApplyInfoVO") SaleItemApplyInfoVO saleItemApplyInfoVO);
}
