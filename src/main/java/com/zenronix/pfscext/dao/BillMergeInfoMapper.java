/*
 * MyBatis mapper for bill merge records identified by merge number, with lookups by payable number
 * and invoice number and with paged listings. The @Param names are what the statements use, and
 * several of them differ from the Java parameter names.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.BusiGetBillingRecordReqBO;
import com.zenronix.pfscext.dao.po.BillMergeInfo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface BillMergeInfoMapper{

    /**
     * Returns the value as a String, or null when no row matches.
     */
    String selectMaxPayAbleNoNum(String payableNo);


    int insert(@Param(value = "billMergeInfo") BillMergeInfo billMergeInfo);



    /**
     * The record is bound as billMergeInfo, and the affected-row count is returned.
     */
    int updateByMergrNo(@Param(value = "billMergeInfo") BillMergeInfo billMergeInfo);

    /**
     * 根据合并单编号merge_no 查询
     * @param mergeNo
     * @return
     */
    BillMergeInfo selectByMergeNO(@Param(value = "mergeNo") String mergeNo);

    List<BillMergeInfo> selectPage(@Param(value = "reqBO") BusiGetBillingRecordReqBO reqBO, Page<Map<String, Object>> page, @Param(value = "type") String priceSource);


    List<BillMergeInfo> selectPage2(@Param(value = "reqBO") BusiGetBillingRecordReqBO reqBO, Page<Map<String, Object>> page, @Param(value = "type") String priceSource);

    List<BillMergeInfo> selectPageByMergeNo(@Param(value = "mergeNoList") List<String> mergeNoList, @Param(value = "invoceCode") String invoceCode, @Param(value = "page") Page<Map<String, Object>> page);

    /**
     * 通过  payableNo 查询单据
     *
     * @param payableNo
     * @return
     */
    BillMergeInfo selectByPayableNo(@Param(value = "payableNo") String payableNo);

    /**
     * 根据 发票号查询
     *
     * @param extPurInvoiceNo
     * @return
     */
    BillMergeInfo selectByInvoiceCode(@Param(value = "extPurInvoiceNo") String extPurInvoiceNo);


    /**
     * The Java argument mergeNo is bound as mergeSetNo, and the statement refers to it by that
     * name.
     */
    int updateStatusBymergeNo(@Param(value = "status") String status, @Param(value = "mergeSetNo") String mergeNo);

    int updatePayableNoByMergeSetNo(BillMergeInfo merge);


  /**
   * The list is bound under the name mergerNos.
   */
  List<BillMergeInfo> selectByMergeNos(@Param("mergerNos") List<String> mergerNos);

    int deleteBy(BillMergeInfo billSummaryInfo);

}
