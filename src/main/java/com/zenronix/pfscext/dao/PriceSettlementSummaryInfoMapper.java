/*
 * Declares MyBatis statements that insert a price settlement summary and set a status by one
 * document number or by a list of them.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.PriceSettlementSummaryInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface PriceSettlementSummaryInfoMapper {

    /**
     * The record is annotated, so its fields need the priceSettlementSummaryInfo prefix.
     */
    int insert(@Param("priceSettlementSummaryInfo") PriceSettlementSummaryInfo priceSettlementSummaryInfo);

    int updateByDocumentNos(@Param("documentNoList") List<String> documentNoList, @Param("status") String status);

    int updateByDocumentNo(@Param("status") String status, @Param("documentNo") String documentNo);
}
