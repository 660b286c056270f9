package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.PayInvoiceDetail;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Detail rows are located by invoice code, invoice number and invoice date together.
 * deleteByInvoiceList shares one invoiceDate across every number in the list bound as list.
 * selectBySomeConditions returns one object, so MyBatis throws if the conditions match several
 * rows; no match gives null. getPageByInvoiceListPK declares Exception, which callers must catch
 * or rethrow.
 */
@Repository
public interface PayInvoiceDetailMapper {
    /**
     * 根据ID删除数据
     *
     * @param id 数据对象ID
     * @return 影响条数
     */
    int deleteByPrimaryKey(Long id);

    /**
     * 新增数据
     *
     * @param payInvoiceDetail 数据对象
     * @return 新增条数
     */
    int insert(PayInvoiceDetail payInvoiceDetail);

    /**
     * 新增数据(仅插入非null字段）
     *
     * @param payInvoiceDetail 数据对象
     * @return 新增条数
     */
    int insertSelective(PayInvoiceDetail payInvoiceDetail);

    /**
     * 根据ID查询单个对象
     *
     * @param id 数据对象ID
     * @return PO
     */
    PayInvoiceDetail selectByPrimaryKey(Long id);

    /**
     * 根据 数据对象 中的主键ID查询，并更新值不为null的字段
     *
     * @param payInvoiceDetail 数据对象
     * @return 影响条数
     */
    int updateByPrimaryKeySelective(PayInvoiceDetail payInvoiceDetail);

    /**
     * 根据数据对象中的主键ID查询，并更新所有值，如果为null值会更新到数据库中
     *
     * @param payInvoiceDetail
     * @return 影响条数
     */
    int updateByPrimaryKey(PayInvoiceDetail payInvoiceDetail);

    /**
     * 根据发票信息查询发票详情表
     *
     * @param invoiceCode 发票号码编码
     * @param invoiceNo 发票号
     * @return 发票详情列表
     */
    List<PayInvoiceDetail> selectByInvoiceListPK(@Param("invoiceCode") String invoiceCode, @Param("invoiceNo") String invoiceNo, @Param("invoiceDate") Date invoiceDate);

    /**
     * 分页查询列表
     * @param invoiceCode 发票号码编码
     * @param invoiceNo 发票号
     * @param page 分页
     * @return 返回列表
     */
    List<PayInvoiceDetail> getPageByInvoiceListPK(@Param("invoiceCode") String invoiceCode,
                                                @Param("invoiceNo") String invoiceNo,
                                                @Param("invoiceDate") Date invoiceDate,
                                                @Param("page") Page<Map<String, Object>> page,
                                                @Param("orderBy") String orderBy) throws Exception;

    /**
     * 发票明细表批量添加
     *
     *
     * @param payInvoiceDetails 数据对象
     * @return 影响条数
     */
    int insertByBatch(List<PayInvoiceDetail> payInvoiceDetails);

    /**
     * 根据发票号码编码删除
     * @param invoiceCode
     * @param invoiceNo
     * @return
     */
    int deleteByInvoiceNo(@Param("invoiceCode") String invoiceCode, @Param("invoiceNo") String invoiceNo, @Param("invoiceDate") Date invoiceDate);
    /**
     * 根据发票号码编码集合批量删除
     * @param invoiceNos
     * @return
     */
    int deleteByInvoiceList(@Param("invoiceDate") Date invoiceDate,@Param("list") List<String> invoiceNos);

    /**
     * 根据条件查找
     * @return
     */
    PayInvoiceDetail selectBySomeConditions(@Param("itemNo") Long itemNo,
                                            @Param("inspectionId") Long inspectionId,@Param("invoiceNoSet") Set<String> invoiceNoSet);

}
