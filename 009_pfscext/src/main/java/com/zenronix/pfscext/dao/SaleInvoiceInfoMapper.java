/*
 * Binds sale invoice reads and writes to MyBatis statements, and Spring registers it as a
 * repository. Each method supplies only the parameter names and result shape for the statement of
 * the same name. Writes return the number of affected rows. Reads return single records, lists,
 * strings or a Statis aggregate. Paged reads take a Page next to their criteria object.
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
    int deleteByPrimaryKey(String invoiceNo);

    int insert(SaleInvoiceInfo record);

    int insertSelective(SaleInvoiceInfo record);

    SaleInvoiceInfo selectByPrimaryKey(String invoiceNo);

    int updateByPrimaryKeySelective(SaleInvoiceInfo record);

    int updateByPrimaryKeySelectiveA(SaleInvoiceInfo record);

    int updateByPrimaryKey(SaleInvoiceInfo record);

    List<SaleInvoiceInfo> selectBy(SaleInvoiceInfoVO record);

    /**
     * 开票申请列表查询申请单对应发票信息
     *
     * @param saleInvoiceInfoVO
     * @return
     */
    List<SaleInvoiceInfo> selectForQryBillApply(SaleInvoiceInfoVO saleInvoiceInfoVO);

    //出入存列表
    List<SaleInvoiceInfo> selectListPage(@Param("saleInvoiceInfoVO") SaleInvoiceInfoVO saleInvoiceInfoVO, @Param("page") Page<Map<String, Object>> page);

    /**
     * The one VO argument is unannotated, so the statement reads its properties without a prefix;
     * the result maps onto a single SaleInvoiceInfo, so a query yielding more than one row raises
     * an error.
     */
    SaleInvoiceInfo selectSum(SaleInvoiceInfoVO saleInvoiceInfoVO1);

    /*为了邮寄，查询单号*/
    String selectMailTicketNoByPrimaryKey(String invoiceNo);

    /**
     * @api com.zenronix.pfscext.dao.SaleInvoiceInfoMapper.selectByTotalNo
     */
    List<OutInvoicePO> selectByTotalNo(@Param("totalNo") String totalNo);

    /**
     * @api com.zenronix.pfscext.dao.SaleInvoiceInfoMapper.selectListByTotalNo
     */
    List<OutInvoicePO> selectListByTotalNo(@Param("totalNo") String totalNo,
        @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy) throws Exception;

    /**
     * 根据applyNo查询发票信息
     * @api com.zenronix.pfscext.dao.SaleInvoiceInfoMapper.getListByApplyNo
     */
    List<OutInvoicePO> getListByApplyNo(@Param("applyNo") String applyNo,
        @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy) throws Exception;

    /**
     * Filter and new values both come from the one VO, since it is the only argument; returns the
     * number of rows changed.
     */
    int updateBy(SaleInvoiceInfoVO saleInvoiceInfoVO);

    int clearMailInfo(SaleInvoiceInfoVO saleInvoiceInfoVO);

    /**
     * @api com.zenronix.pfscext.dao.SaleInvoiceInfoMapper.getInvoiceNoByApplyNo
     */
    List<String> getInvoiceNoByApplyNo(@Param("applyNo") String applyNo);

    /**
     * The list is bound as applyNoList, and the statement returns a single int rather than rows.
     */
    int selectCountByApplyNos(@Param("applyNoList") List<String> applyNoList);

    List<String> getInvoiceNoByInspectionId(@Param("inspectionId") Long inspectionId);

    List<SaleInvoiceInfoVO> selectInvoiceAndBillInfoPage(@Param("saleInvoiceInfoVO") SaleInvoiceInfoVO saleInvoiceInfoVO,
        @Param("page") Page<Map<String, Object>> queryPage);

    /**
     * @api com.zenronix.pfscext.dao.SaleInvoiceInfoMapper.selectByApplyNo
     * @param applyNo
     * @return
     */
    List<SaleInvoiceInfo> selectByApplyNo(@Param("applyNo") String applyNo);

    List<SaleInvoiceInfo> selectByApplyNoOrderBy(@Param("applyNo") String applyNo);

    List<SaleInvoiceInfo> selectByapplyNoList(@Param("applyNoList") List<String> applyNoList);

    /**
     * The bill number is the only, unannotated argument, and a single Statis row is expected.
     */
    Statis invoiceStatis(String billNo);

    List<SaleInvoiceDetailVO> selectJoinDetail(SaleInvoiceInfo po);

    List<SaleInvoiceDetailVO> selectJoinDetailByApply(SaleInvoiceInfo po);

    /**
     * Only applyNo is bound, so no status comes from the caller; the single-record return means
     * more than one matching row raises an error.
     */
    SaleInvoiceInfo selectByApplyNoAndStatus (@Param("applyNo") String applyNo);
}
