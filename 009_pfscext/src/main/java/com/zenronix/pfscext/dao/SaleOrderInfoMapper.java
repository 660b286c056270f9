/*
 * Binds sale order reads and writes to MyBatis statements, and Spring registers it as a
 * repository. Single orders are addressed by the pair orderId and inspectionId. Groups of orders
 * are reached by applyNo, billNo, notificationNo, order codes or pay order ids. Several updates
 * change status, bill number, confirmation or payment fields across such groups. Paged queries
 * take a Page beside a criteria object that is bound by its @Param name, and single-record reads
 * expect at most one matching row.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.ApplySaleOrderInfoRspPO;
import com.zenronix.pfscext.dao.po.BusiBackMoneyPO;
import com.zenronix.pfscext.dao.po.SaleAndPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.po.ZmSaleOrderInfoRqePO;
import com.zenronix.pfscext.dao.po.ZmSaleOrderInfoRspPO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoForApplyVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SaleOrderInfoMapper {

    /**
     * @api com.zenronix.pfscext.dao.SaleOrderInfoMapper.insert
     * @param record
     * @return
     */
    int insert(SaleOrderInfo record);

    /**
     * @api com.zenronix.pfscext.dao.SaleOrderInfoMapper.deleteByPrimaryKey
     * @param  orderId
     * @return
     */
    int deleteByPrimaryKey(@Param("orderId") Long orderId, @Param("inspectionId") Long inspectionId);

    /**
     * @api com.zenronix.pfscext.dao.SaleOrderInfoMapper.deleteBy
     * @param  saleOrderInfo
     * @return
     */
    int deleteBy(SaleOrderInfo saleOrderInfo);

    /**
     * @api com.zenronix.pfscext.dao.SaleOrderInfoMapper.updateByPrimaryKey
     * @param
     * @return
     */
    int updateByPrimaryKey(@Param("orderId") long orderId, @Param("inspectionId") long inspectionId);

    /**
     * @api com.zenronix.pfscext.dao.SaleOrderInfoMapper.updateBillNoByPrimaryKey
     * @param
     * @return
     */
    int updateBillNoByPrimaryKey(@Param("orderId") long orderId, @Param("inspectionId") long inspectionId, @Param("billNo") String billNo);

    /**
     * @api com.zenronix.pfscext.dao.SaleOrderInfoMapper.updateBillConfirmByBillNo
     * @param
     * @return
     */
    int updateBillConfirmByBillNo(@Param("billNo") String billNo);

    /**
     * @api com.zenronix.pfscext.dao.SaleOrderInfoMapper.updateByPrimaryKeySelective
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(SaleOrderInfo record);

    /**
     * @api com.zenronix.pfscext.dao.SaleOrderInfoMapper.updateByApplyNo
     * @param record
     * @return
     */
    int updateByApplyNo(SaleOrderInfo record);

    /**
     * @api com.zenronix.pfscext.dao.SaleOrderInfoMapper.updateByCondition
     * @param saleOrderInfoVO
     * @param saleOrderInfo
     * @return
     */
    int updateByCondition(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, @Param("saleOrderInfo") SaleOrderInfo saleOrderInfo);

    /**
     * @api com.zenronix.pfscext.dao.SaleOrderInfoMapper.cancelBillApplyInfo
     * @param saleOrderInfoVO
     * @param saleOrderInfo
     * @return
     */
    int cancelBillApplyInfo(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, @Param("saleOrderInfo") SaleOrderInfo saleOrderInfo);


    /**
     * @api com.zenronix.pfscext.dao.SaleOrderInfoMapper.getModelByPrimaryKey
     * @param  orderId
     * @return
     */
    SaleOrderInfo getModelByPrimaryKey(@Param("orderId") Long orderId, @Param("inspectionId") Long inspectionId);

    /**
     * @api com.zenronix.pfscext.dao.SaleOrderInfoMapper.getModelBy
     * @param  saleOrderInfo
     * @return
     */
    SaleOrderInfo getModelBy(SaleOrderInfo saleOrderInfo);

    /**
     * @api com.zenronix.pfscext.dao.SaleOrderInfoMapper.getModelByApplyNO
     * @param  saleOrderInfo
     * @return
     */
    List<SaleOrderInfo> getModelByApplyNO(SaleOrderInfo saleOrderInfo);

    /**
     * @api com.zenronix.pfscext.dao.SaleOrderInfoMapper.getModelByBillNo
     * @param saleOrderInfo
     * @return
     */
    List<SaleOrderInfo> getModelByBillNo(SaleOrderInfo saleOrderInfo);

    /**
     * @api com.zenronix.pfscext.dao.SaleOrderInfoMapper.getList
     * @param saleOrderInfoVO
     * @return
     */
    List<SaleOrderInfo> getList(SaleOrderInfoVO saleOrderInfoVO);

    /**
     * @api com.zenronix.pfscext.dao.SaleOrderInfoMapper.getOrderByAccountMonth
     * @param saleOrderInfoVO
     * @return
     */
    List<SaleOrderInfo> getOrderByAccountMonth(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);

    /**
     * @api com.zenronix.pfscext.dao.SaleOrderInfoMapper.getListJoin
     * @param saleOrderInfoVO
     * @return
     */
    List<SaleOrderInfo> getListJoin(SaleOrderInfoVO saleOrderInfoVO);

    /**
     * @api com.zenronix.pfscext.dao.SaleOrderInfoMapper.getSumJoin
     * @param saleOrderInfoVO
     * @return
     */
    SaleOrderInfo getSumJoin(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);

    /**
     * @api com.zenronix.pfscext.dao.SaleOrderInfoMapper.getListPageJoin
     * @param saleOrderInfoVO
     * @param page
     * @return
     */
    List<SaleOrderInfo> getListPageJoin(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, Page<Map<String, Object>> page);

    List<SaleOrderInfo> getListPageJoinDlzq(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, Page<Map<String, Object>> page);

    /**
     * @api com.zenronix.pfscext.dao.SaleOrderInfoMapper.getListPage
     * @param saleOrderInfoVO
     * @return
     */
    List<SaleOrderInfo> getListPage(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, Page<Map<String, Object>> page);

    /**
     * @api com.zenronix.pfscext.dao.SaleOrderInfoMapper.getSum
     * @param saleOrderInfoVO
     * @return
     */
    SaleOrderInfo getSum(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);

    /**
     * @api com.zenronix.pfscext.dao.SaleOrderInfoMapper.getCheckByPrimaryKey
     * @param orderId
     * @param inspectionId
     * @return
     */
    int getCheckByPrimaryKey(@Param("orderId") long orderId, @Param("inspectionId") long inspectionId);

    /**
     * @api com.zenronix.pfscext.dao.SaleOrderInfoMapper.getCheck
     * @param billNo
     * @return
     */
    int getCheck(@Param("billNo") String billNo);

    /**
     * @api com.zenronix.pfscext.dao.SaleOrderInfoMapper.getCheckBy
     * @param saleOrderInfo
     * @return
     */
    int getCheckBy(SaleOrderInfo saleOrderInfo);

    /**
     * @api com.zenronix.pfscext.dao.SaleOrderInfoMapper.getListPageByApplyNo
     * @param saleOrderInfoVO
     * @param page
     * @return
     */
    List<SaleOrderInfo> getListPageByApplyNo(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, Page<Map<String, Object>> page);

	/**
	 * Only the VO is bound, under saleOrderInfoVO, so both the filter and any new values come from
	 * that one object; returns rows changed.
	 */
	int updateOrderByCondition(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);

	/**
	 * Binding matches updateOrderByCondition but targets its own statement; returns the count of
	 * affected rows.
	 */
	int updateOrderStatusByCondition(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);

	/**
	 *  获取销售订单列表（包含回款明细）
	 * @api com.zenronix.pfscext.dao.SaleOrderInfoMapper.getListPageJoinRecvAmtDetail
	 * @param saleOrderInfoVO
	 * @return
	 */
	List<SaleOrderInfo> getListPageJoinRecvAmtDetail(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, Page<Map<String, Object>> page);
	
	/**
	 * Unlike the paged list queries, this takes no Page and returns every match.
	 */
	List<SaleOrderInfo> getListByApplyNo(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);
	/** 如果是采购单使用采购订单模糊查询
	 * @api com.zenronix.pfscext.dao.SaleOrderInfoMapper.getListPageJoinPurchaseOrderInfo
	 * @param saleOrderInfoVO
	 * @param page
	 * @return
	 */
	List<SaleAndPurchaseOrderInfo> getListPageJoinPurchaseOrderInfo(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, Page<Map<String, Object>> page);

	/**
	 * Returns a single String, so the inspection may match at most one row; when no row matches,
	 * the result is null.
	 */
	String getApplyNoByInspectionId(@Param("inspectionId") Long inspectionId);

	/**
	 * applyNo is bound by name; this signature is identical to the next method, and only their
	 * statements differ.
	 */
	List<SaleOrderInfo> getMarketSaleOrderListByApplyNo(@Param("applyNo") String applyNo);

	List<SaleOrderInfo> getSaleOrderListByApplyNo(@Param("applyNo") String applyNo);

	/**
	 * Looks orders up by notification number instead of applyNo; when nothing matches, the result
	 * is an empty list.
	 */
	List<SaleOrderInfo> getSaleOrderListByNotifyNo(@Param("notificationNo") String notificationNo);

	/**
	 * The request PO is bound as zmSaleOrderInfoRqePO and the Page is unnamed; rows map to the
	 * response PO instead of SaleOrderInfo.
	 */
	List<ZmSaleOrderInfoRspPO> getListPageSaleOrderInfo(@Param("zmSaleOrderInfoRqePO") ZmSaleOrderInfoRqePO zmSaleOrderInfoRqePO, Page<Map<String, Object>> page);

	/**
	 * Same binding as getListPageSaleOrderInfo, run through a separate statement.
	 */
	List<ZmSaleOrderInfoRspPO> getListNoBill(@Param("zmSaleOrderInfoRqePO") ZmSaleOrderInfoRqePO zmSaleOrderInfoRqePO, Page<Map<String, Object>> page);

	/**
	 * @api com.zenronix.pfscext.dao.SaleOrderInfoMapper.getInspectionIdByBillNo
	 * @param billNo
	 * @return
	 */
	List<Long> getInspectionIdByBillNo(@Param("billNo") String billNo);

	/**
	 * The Java parameter status is bound as orderStatus, and that is the name the statement must
	 * use; returns rows changed.
	 */
	int updateStatusByApplyNo(@Param("applyNo") String applyNo, @Param("orderStatus") String status);

	/**
	 * The single VO is unannotated, so the statement reads its properties directly.
	 */
	List<SaleOrderInfo> getOrderInfoForPay(SaleOrderInfoVO saleOrderInfoVO);

	/**
	 * The id list and the filter record are bound as payOrderIds and saleOrderInfo, and the
	 * statement reaches the record's fields through that prefix.
	 */
	List<SaleOrderInfo> getOrderInfoByPayOrderId(@Param("payOrderIds") List<Long> payOrderIds,@Param("saleOrderInfo") SaleOrderInfo saleOrderInfo);

	/**
	 * The orders are bound as list and the payment values as separate scalars, so one call passes
	 * a single set of pay order id, code, flag and payOrderIdYear for the whole list; returns rows
	 * changed.
	 */
	int updatePayOrderInfo(@Param("list") List<SaleOrderInfo> list,
                           @Param("payOrderId") Long payOrderId,
                           @Param("payOrderCode") String payOrderCode,
                           @Param("isPayFlag") String isPayFlag,
						   @Param("payOrderIdYear") Long payOrderIdYear);

    /**
     * Criteria are bound as saleOrderInfoForApplyVO and the Page is unnamed; rows map to
     * ApplySaleOrderInfoRspPO.
     */
    List<ApplySaleOrderInfoRspPO> getListPageForApply(@Param("saleOrderInfoForApplyVO") SaleOrderInfoForApplyVO saleOrderInfoForApplyVO, Page<Map<String, Object>> page);

	/**
	 * Primitive long keys cannot be null, unlike the Long keys taken by getModelByPrimaryKey; the
	 * new status is bound as orderStatus.
	 */
	int updateStatusByPrimaryKey(@Param("orderId") long orderId, @Param("inspectionId") long inspectionId, @Param("orderStatus")String orderStatus);

	/**
	 * The order code list is bound as orderCodes, the Page is unnamed, and rows map to
	 * BusiBackMoneyPO.
	 */
	List<BusiBackMoneyPO> getListPageForBackMoney(@Param("orderCodes") List<String> orderCodes, Page<Map<String, Object>> page);

	/**
	 * Takes SaleOrderInfo records as criteria under the name list and returns SaleOrderInfo rows.
	 */
	List<SaleOrderInfo> getListOrderInfo(@Param("list") List<SaleOrderInfo> saleOrderInfos);

	/**
	 * The Java name saleOrderInfoVO1 is bound as saleOrderInfoVO, and that is the name the
	 * statement sees.
	 */
	List<SaleOrderInfo> getCheckOrderStatus(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO1);

	/**
	 * Despite the page-style name, this takes no Page and returns the full result.
	 */
	List<SaleOrderInfo> getListPageJoinActivity(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);

    /**
     * The apply numbers are bound as applyNoList, and the statement returns an int rather than
     * rows.
     */
    int checkOrderStatus(@Param("applyNoList") List<String> applyNoList);

	/**
	 * Binds orderCodes as getListPageForBackMoney does, but returns every matching SaleOrderInfo
	 * without paging.
	 */
	List<SaleOrderInfo> getListBySaleCode(@Param("orderCodes") List<String> orderCodes);

	/**
	 * Takes no arguments, so any time condition is fixed inside the statement.
	 */
	List<SaleOrderInfo> getListByCreateTime();

    /**
     * Also takes no arguments; any status condition it applies is fixed in the statement rather
     * than supplied by callers.
     */
    List<SaleOrderInfo> selectByOrderStatus();
}
