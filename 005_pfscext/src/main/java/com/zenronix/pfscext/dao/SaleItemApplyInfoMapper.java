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
     * Aggregate grouped by seq and mapped onto one entity. MyBatis throws if more than one row
     * comes back.
     */
    SaleItemApplyInfo selectAmtAndQuantityGroupBySeq(SaleItemApplyInfo saleItemApplyInfo);

    /**
     * The VO is bound as saleItemApplyInfoVO. Returns the number of rows updated.
     */
    int updateByVO(@Param("saleItemApplyInfoVO") SaleItemApplyInfoVO saleItemApplyInfoVO);

    List<SaleItemApplyInfoVO> selectJoinByConditions(@Param("saleItemApplyInfoVO") SaleItemApplyInfoVO saleItemApplyInfoVO);
}
