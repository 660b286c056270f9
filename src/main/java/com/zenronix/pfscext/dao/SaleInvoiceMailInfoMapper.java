/*
 * MyBatis mapper for sale invoice mailing records keyed by a String id, each method bound to the
 * same-named statement. Beyond keyed CRUD, it lists purchases and invoices still to mail, mailed
 * records, and platform use fee invoices in both states. It takes request BOs from the API layer
 * and returns API VOs directly, and it finds, updates or deletes records by express or mail ticket
 * number.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeHasMailInvoiceListReqBO;
import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeToBeMailedInvoiceListReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryBillApplyForMailReqBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceForMailVO;
import com.zenronix.pfscext.api.busi.vo.PurchaseNoListVO;
import com.zenronix.pfscext.dao.po.SaleInvoiceMailInfo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SaleInvoiceMailInfoMapper {
    int deleteByPrimaryKey(String id);

    int insert(SaleInvoiceMailInfo record);

    int insertSelective(SaleInvoiceMailInfo record);

    SaleInvoiceMailInfo selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(SaleInvoiceMailInfo record);

    int updateByPrimaryKey(SaleInvoiceMailInfo record);

    /**
     * Every argument is named, so filter fields are read as reqBO.x, and orderBy is a plain string
     * handed to the statement.
     */
    List<PurchaseNoListVO> queryToMailListPage(@Param("reqBO") QueryBillApplyForMailReqBO reqBO,
                                               @Param("page") Page<Map<String, Object>> page,
                                               @Param("orderBy") String orderBy);

    List<InvoiceForMailVO> queryToMailInvoice(@Param("reqBO") QueryBillApplyForMailReqBO reqBO,
                                              @Param("orderBy") String orderBy);


    /**
     * Takes the same arguments as queryToMailInvoice but binds to its own statement, returning
     * InvoiceForMailVO rows.
     */
    List<InvoiceForMailVO> queryToMailInvoiceImport(@Param("reqBO") QueryBillApplyForMailReqBO reqBO,
                                              @Param("orderBy") String orderBy);

    List<SaleInvoiceMailInfo> selectByPurchaseNo(@Param("purchaseNo") Long purchaseNo,
                                                 @Param("newOldProccessDone") String newOldProccessDone
    );

    List<SaleInvoiceMailInfo> selectByExpressNo(String expressNo);

    /**
     * Returns the number of rows deleted, which is zero when the express number has none.
     */
    int deleteByExpressNo(String expressNo);

    /**
     * 查询物流公司已邮寄信息
     *
     * @param reqBO
     * @param newOldProccessDone
     * @param page
     * @param orderBy
     * @return
     */
    List<SaleInvoiceMailInfo> queryMailedListPage(@Param("reqBO") QueryBillApplyForMailReqBO reqBO,
                                                  @Param("newOldProccessDone") String newOldProccessDone,
                                                  @Param("page") Page<Map<String, Object>> page,
                                                  @Param("orderBy") String orderBy);

    /**
     * Unlike the paged queries, the request object here is unannotated, so its properties are used
     * by bare name.
     */
    List<InvoiceForMailVO> getHasMailInvoiceList(QueryBillApplyForMailReqBO queryBillApplyForMailReqBO);

    /**
     * Import counterpart of getHasMailInvoiceList, with the same unannotated request object.
     */
    List<InvoiceForMailVO> getHasMailInvoiceListImport(QueryBillApplyForMailReqBO queryBillApplyForMailReqBO);

    /**
     * Returns affected rows, so zero signals that no record matched.
     */
    int updateByMailTicketNo(SaleInvoiceMailInfo saleInvoiceMailInfo);

    /**
     * 获取待邮寄的平台使用费发票信息
     *
     * @param reqBO
     * @param page
     * @param orderBy
     * @return
     */
    List<InvoiceForMailVO> getPlatfUseFeeToBeMailedInvoice(@Param("reqBO") PlatfUseFeeToBeMailedInvoiceListReqBO reqBO,
                                                           @Param("page") Page<Map<String, Object>> page,
                                                           @Param("orderBy") String orderBy);

    /**
     * 获取已邮寄的平台使用费发票信息
     *
     * @param reqBO
     * @param newOldProccessDone
     * @param page
     * @param orderBy
     * @return
     */
    List<InvoiceForMailVO> getPlatfUseFeeHasMailInvoice(@Param("reqBO") PlatfUseFeeHasMailInvoiceListReqBO reqBO,
                                                        @Param("newOldProccessDone") String newOldProccessDone,
                                                        @Param("page") Page<Map<String, Object>> page,
                                                        @Param("orderBy") String orderBy);
}
