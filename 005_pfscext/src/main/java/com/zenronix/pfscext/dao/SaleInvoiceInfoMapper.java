/*
 * MyBatis mapper over sale invoice info rows, keyed by a String id; each method maps to the
 * same-named statement in this namespace. Besides keyed CRUD, it finds invoices by apply number,
 * total number and inspection id. It pages and sums them through a SaleInvoiceInfoVO filter, and
 * clears or updates mail details. Writes return affected row counts; single-row reads return null
 * when nothing matches.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.OutInvoicePO;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.vo.SaleInvoiceInfoVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * sale_invoice_info的mapper文件
 */
@Repository
public interface SaleInvoiceInfoMapper {

    /**
     * 根据主键物理删除
     *
     * @param id
     */
    int deleteByPrimaryKey(String id);

    /**
     * 插入数据，全字段插入
     *
     * @param record
     */
    int insert(SaleInvoiceInfo record);

    /**
     * 插入数据
     *
     * @param record
     */
    int insertSelective(SaleInvoiceInfo record);

    /**
     * 主键查询数据
     *
     * @param id
     */
    SaleInvoiceInfo selectByPrimaryKey(String id);//主键查询

    /**
     * 根据主键 更新数据
     *
     * @param record
     */
    int updateByPrimaryKeySelective(SaleInvoiceInfo record);

    /**
     * 根据主键 更新全部数据
     *
     * @param saleInvoiceInfo
     */
    int updateByPrimaryKey(SaleInvoiceInfo saleInvoiceInfo);

    /**
     * The VO is the sole unannotated argument, so its properties are used by bare name in the SQL.
     * When no rows match, MyBatis returns an empty list, not null.
     */
    List<SaleInvoiceInfo> selectBy(SaleInvoiceInfoVO vo);

    List<SaleInvoiceInfo> selectForQryBillApply(SaleInvoiceInfoVO vo);

    /**
     * Both arguments are named, so the SQL must prefix filter fields with saleInvoiceInfoVO and
     * reach paging data through page.
     */
    List<SaleInvoiceInfo> selectListPage(@Param("saleInvoiceInfoVO") SaleInvoiceInfoVO saleInvoiceInfoVO,
                                         @Param("page") Page<Map<String,Object>> page);

    /**
     * Returns one aggregate row shaped as a SaleInvoiceInfo. More than one result row makes
     * MyBatis throw.
     */
    SaleInvoiceInfo selectSum(SaleInvoiceInfoVO saleInvoiceInfoVO);

    /**
     * 根据发票ID查询邮寄单号
     *
     * @param invoiceNo
     * @return
     */
    String selectMailTicketNoByPrimaryKey(String invoiceNo);

    /**
     * 根据账单号查询发票
     * @param totalNo
     * @return
     */
    List<OutInvoicePO> selectByTotalNo (@Param("totalNo") String totalNo);

    /**
     * 根据账单号查询发票
     *
     * @param totalNo
     * @param page
     * @return
     */
    List<OutInvoicePO> selectListByTotalNo(
            @Param("totalNo") String totalNo,
            @Param("page") Page<Map<String, Object>> page,
            @Param("orderBy") String orderBy) throws Exception;

    /**
     * 根据 申请单号 获取 发票信息
     *
     * @param applyNo
     * @param page
     * @param orderBy
     * @return
     * @throws Exception
     */
    List<OutInvoicePO> getListByApplyNo(@Param("applyNo") String applyNo,
                               @Param("page") Page<Map<String, Object>> page,
                               @Param("orderBy") String orderBy) throws Exception;

    /**
     * 根据条件更新发票信息表中的信息
     * @param saleInvoiceInfo
     * @return
     */
    int updateBy(SaleInvoiceInfoVO saleInvoiceInfo);

    List<String> getInvoiceNoByApplyNo(@Param("applyNo") String applyNo);

    /**
     * The return type is a primitive int, so a null result from the statement makes MyBatis throw
     * a binding error rather than return zero.
     */
    int selectCountByApplyNos(@Param("applyNoList") List<String> applyNoList);

    List<String> getInvoiceNoByInspectionId(@Param("inspectionId")Long inspectionId);

    int clearMailInfo(SaleInvoiceInfoVO saleInvoiceInfoVO);

    /**
     * Rows map to SaleInvoiceInfoVO rather than the entity, so columns from the joined bill data
     * can be carried on the VO.
     */
    List<SaleInvoiceInfoVO> selectInvoiceAndBillInfoPage(@Param("saleInvoiceInfoVO") SaleInvoiceInfoVO saleInvoiceInfoVO,
                                                         @Param("page") Page<Map<String, Object>> page);

    List<SaleInvoiceInfo> selectByApplyNo(@Param("applyNo") String applyNo);
}
