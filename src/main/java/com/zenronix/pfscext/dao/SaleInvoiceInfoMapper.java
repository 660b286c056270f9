/*
 * MyBatis mapper for SaleInvoiceInfo rows keyed by a String id. Most lookups select by apply
 * number, total number, inspection id or a SaleInvoiceInfoVO filter. Several of them take a Page
 * and an orderBy string, both passed to the statement by name. Other methods update through a VO,
 * delete every row of one apply number, insert a list in one call, and return joins with detail
 * data as SaleInvoiceDetailVO.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.OutInvoicePO;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.vo.SaleInvoiceDetailVO;
import com.zenronix.pfscext.dao.vo.SaleInvoiceInfoVO;
import com.zenronix.pfscext.dao.vo.Statis;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SaleInvoiceInfoMapper {
    int deleteByPrimaryKey(String id);

    int insert(SaleInvoiceInfo record);

    int insertSelective(SaleInvoiceInfo record);

    SaleInvoiceInfo selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(SaleInvoiceInfo record);

    /**
     * Has the same signature as updateByPrimaryKeySelective, and MyBatis tells the two apart only
     * by method name, so each one binds to its own statement.
     */
    int updateByPrimaryKeySelectiveA(SaleInvoiceInfo record);

    int updateByPrimaryKey(SaleInvoiceInfo record);

    List<SaleInvoiceInfo> selectBy(SaleInvoiceInfoVO vo);

    List<SaleInvoiceInfo> selectForQryBillApply(SaleInvoiceInfoVO vo);

    List<SaleInvoiceInfo> selectListPage(@Param("vo") SaleInvoiceInfoVO vo, @Param("page") Page<Map<String, Object>> page);

    SaleInvoiceInfo selectSum(SaleInvoiceInfoVO vo);

    String selectMailTicketNoByPrimaryKey(String id);

    List<OutInvoicePO> selectByTotalNo(@Param("totalNo") String totalNo);

    /**
     * Declares the checked Exception, so each caller of this method and of getListByApplyNo must
     * catch or rethrow it.
     */
    List<OutInvoicePO> selectListByTotalNo(@Param("totalNo") String totalNo, @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy) throws Exception;

    List<OutInvoicePO> getListByApplyNo(@Param("applyNo") String applyNo, @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy) throws Exception;

    int updateBy(SaleInvoiceInfoVO vo);

    int clearMailInfo(SaleInvoiceInfoVO vo);

    List<String> getInvoiceNoByApplyNo(@Param("applyNo") String applyNo);

    /**
     * Returns a primitive int, so MyBatis throws instead of returning zero if the statement yields
     * no row.
     */
    int selectCountByApplyNos(@Param("applyNoList") List<String> applyNoList);

    List<String> getInvoiceNoByInspectionId(@Param("inspectionId") Long inspectionId);

    List<SaleInvoiceInfoVO> selectInvoiceAndBillInfoPage(@Param("saleInvoiceInfoVO") SaleInvoiceInfoVO saleInvoiceInfoVO, @Param("page") Page<Map<String, Object>> page);

    List<SaleInvoiceInfo> selectByApplyNo(@Param("applyNo") String applyNo);

    List<SaleInvoiceInfo> selectByApplyNoByModel(SaleInvoiceInfo record);

    List<SaleInvoiceInfo> selectByApplyNoOrderBy(@Param("applyNo") String applyNo);

    List<SaleInvoiceInfo> selectByapplyNoList(@Param("applyNoList") List<String> applyNoList);

    /**
     * Takes one unannotated String, which MyBatis hands over as the sole parameter object.
     */
    Statis invoiceStatis(String applyNo);

    List<SaleInvoiceDetailVO> selectJoinDetail(SaleInvoiceInfo record);

    List<SaleInvoiceDetailVO> selectJoinDetailByApply(SaleInvoiceInfo record);

    int deleteByApplyNo(@Param("applyNo")String applyNo);

    int updateMailTicketNoByMailTicketNo(SaleInvoiceInfoVO saleInvoiceInfoVO);

    int batchInsertSaleInvoiceInfo(@Param("invoiceList")List<SaleInvoiceInfo> invoiceList);

    /**
     * Returns one record, so MyBatis throws if more than one row matches the apply number.
     */
    SaleInvoiceInfo selectByApplyNoAndStatus (@Param("applyNo") String applyNo);
}
