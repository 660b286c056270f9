/*
 * MyBatis mapper for bill detail rows, which are inserted singly or in batches and looked up or
 * updated by document number.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.BillDetailInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface BillDetailInfoMapper{

    /**
     * The record is bound as billDetailInfo, so the statement reads its fields with that prefix.
     */
    int insert(@Param(value = "billDetailInfo") BillDetailInfo billDetailInfo);


    List<BillDetailInfo> selectListByDocumentNos(@Param(value= "documentNos") List<String> documentNos);


    /**
     * Sets one status on every document number in the list and returns the number of affected
     * rows.
     */
    int updateByDocumentNos(@Param(value = "documentNoList") List<String> documentNoList, @Param(value = "status") String status);

    int insertBatch(@Param("billDetailInfos") List<BillDetailInfo> billDetailInfos);

}
