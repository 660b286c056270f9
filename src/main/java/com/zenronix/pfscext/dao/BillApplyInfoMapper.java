/*
 * Runs MyBatis statements over BillApplyInfo rows. It covers CRUD by string id, conditional and
 * status updates by apply number, filtered lists and counts, and paged queries that take a Page
 * alongside a filter VO. It also covers tab counts, exports and auto-sign candidate queries. Each
 * method runs the mapped statement with the same name, and MyBatis builds the result from the
 * declared return type: an empty List when nothing matches, and a count of changed rows for int
 * updates. One update is marked to run in a separate Spring transaction.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryBillApplyInfoExportRspBO;
import com.zenronix.pfscext.api.busi.vo.ApplyInfoTabVO;
import com.zenronix.pfscext.api.notify.bo.QueryInvoiceExportVO;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.BillApplyInfoForOper;
import com.zenronix.pfscext.dao.vo.ApplyStatusCountVO;
import com.zenronix.pfscext.dao.vo.BillApplyGatherInfoVO;
import com.zenronix.pfscext.dao.vo.BillApplyInfoForOperVO;
import com.zenronix.pfscext.dao.vo.BillApplyInfoTabVO;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.dao.vo.BillApplyOrderInfoVO;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import com.zenronix.pfscext.api.busi.bo.FscBillApplyListReqBO;
import com.zenronix.pfscext.api.busi.bo.FscInvoiceCheckDetailBO;
import com.zenronix.pfscext.dao.vo.FscBillApplyListVo;

@Repository
public interface BillApplyInfoMapper {
    int deleteByPrimaryKey(String id);

    int insert(BillApplyInfo record);

    int insertSelective(BillApplyInfo record);

    /**
     * Returns null when no row has this id.
     */
    BillApplyInfo selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(BillApplyInfo record);

    int updateByPrimaryKey(BillApplyInfo record);

    int updateByCondition(@Param(value = "billApplyInfoVO") BillApplyInfoVO billApplyInfoVO, @Param(value = "billApplyInfo") BillApplyInfo billApplyInfo);

    int updateGatherStatusByCondition(@Param(value = "billApplyInfoVO") BillApplyInfoVO billApplyInfoVO, @Param(value = "gatherInfoVO") BillApplyGatherInfoVO gatherInfoVO);

    /**
     * With Spring's annotation-driven transactions active, REQUIRES_NEW suspends any caller
     * transaction and runs this update in its own. It therefore commits on its own, and a later
     * rollback by the caller does not undo it.
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    int updateInNewTransaction(BillApplyInfoVO billApplyInfoVO);

    /**
     * The result is a primitive int, so if the query returns null, MyBatis throws BindingException
     * instead of returning 0.
     */
    int selectCount(BillApplyInfoVO billApplyInfoVO);

    List<BillApplyInfo> getListPage(@Param(value = "billApplyInfoVO") BillApplyInfoVO billApplyInfoVO, Page<Map<String, Object>> page);

    List<BillApplyInfo> getListPageForQryBillApply(@Param(value = "billApplyInfoVO") BillApplyInfoVO billApplyInfoVO, Page<Map<String, Object>> page);

    /**
     * Takes a single unannotated VO, so the statement reads its properties directly by field name.
     */
    List<BillApplyInfo> getList(BillApplyInfoVO billApplyInfoVO);

    /**
     * 发票申请下账期
     *
     * @param billApplyInfoVO 入参
     * @return List<BillApplyInfo>
     */
    List<BillApplyInfo> getNeedApplyList(BillApplyInfoVO billApplyInfoVO);

    /**
     * 申票信息查询
     *
     * @param billApplyInfoDlzqReqBO
     * @return List<BillApplyInfoVO>
     */
    List<BillApplyInfoVO> getBillApplyInfoInvoiceList(@Param("billApplyInfoDlzqReqBO") BusiQueryBillApplyInfoDlzqReqBO billApplyInfoDlzqReqBO, Page<Map<String, Object>> page);

    /**
     * Takes an unannotated List, which MyBatis exposes to the statement under its default name
     * list.
     */
    int insertByBatch(List<BillApplyInfo> list);

    /**
     * Returns a boxed BigDecimal, so a null query result comes back as null; check it before doing
     * arithmetic.
     */
    BigDecimal getAmtSumApplyInfo(BillApplyInfoVO billApplyInfoVO);

    /**
     * 查询当月下账期开票申请信息
     *
     * @return
     */
    List<BillApplyInfo> getTheMonthBillApplyInfoList(BillApplyInfoVO billApplyInfoVO);

    /**
     * 取消应付供应商开票收入账单计算
     *
     * @param supplierNo 供应商编号
     * @return int
     */
    int cancelSupplierPayIncomeCalc(String supplierNo);

    /**
     * 根据采购单一级单号查询开票关联信息
     *
     * @param totalNoList
     * @return
     */
    List<BillApplyInfoVO> getListByTotalNoList(@Param("list") List<String> totalNoList);

    /**
     * 根据父级订单ID查询开票关联信息
     *
     * @param orderIdList
     * @return
     */
    List<BillApplyOrderInfoVO> getListByOrderIdList(@Param("list") List<Long> orderIdList);

    int updateStatusByApplyNo(@Param("applyNo") String applyNo, @Param("billStatus") String billStatus);

    /**
     * 获取 截止到 单号为 thdOrderNoNum的所有的订单号 流水号最大的  最大订单号
     * 如传入 1时，返回 总值的最大值
     *
     * @param thdOrderNoNum
     * @return String
     */
    String selectMaxPayNoNum(String thdOrderNoNum);

    /**
     * 查询开票中心开票申请单  分页
     *
     * @param billApplyInfoVO 入参
     * @return List<BillApplyInfoForOper>
     */
    List<BillApplyInfoForOper> getListForOperPage(@Param("billApplyInfoForOperVO") BillApplyInfoForOperVO billApplyInfoVO, Page<Map<String, Object>> page);

    /**
     * 发票下账周期自动匹配开票申请单
     *
     * @param billApplyInfo
     * @return
     */
    int updateStatusByApplyNos(BillApplyInfo billApplyInfo);

    /**
     * 申请单推送结果
     * @param billApplyInfoVO
     * @return int
     */
    int updatePushStatus(BillApplyInfoVO billApplyInfoVO);

    /**
     * 分页查询开票申请单页签
     * @param billApplyInfoTabVO
     * @return
     */
    List<ApplyInfoTabVO> getListPageByTab(@Param(value = "billApplyInfoVO") BillApplyInfoTabVO billApplyInfoTabVO, Page<Map<String, Object>> page);

    /**
     * 分页查询开票申请单页签  计数
     * @param billApplyInfoTabVO
     * @return
     */
    List<ApplyStatusCountVO> getListPageByTabCount(@Param(value = "billApplyInfoVO") BillApplyInfoTabVO billApplyInfoTabVO);

    /**
     * 分页查询开票申请单页签统计总开票金额
     * @param billApplyInfoTabVO
     * @return
     */
    List<ApplyStatusCountVO> getListPageByTabCount2(@Param(value = "billApplyInfoVO") BillApplyInfoTabVO billApplyInfoTabVO);

    /**
     * The map keys become parameter names. The result is a single row: null when none match, and
     * TooManyResultsException from MyBatis when several do.
     */
    QueryBillApplyInfoExportRspBO queryBillApplyInfo(Map<String, Object> params);

    List<String> getListByApplyNoList(@Param("list") List<String> applyNoList);

    /**
     * 开票申请单状态回退
     * @param param
     * @return
     */
    int updateBillApplyStatusByApplyNo(Map<String, Object> param);

    /**
     * 发票申请单导出
     * @param applyNoList
     * @return
     */
    List<QueryInvoiceExportVO> queryInvoiceApplyExport(@Param("applyNoList") List<String> applyNoList, @Param("page") Page<Map<String, Object>> page);

    /**
     * 自动签收
     * @param day 控制时间
     * @param limit
     * @param signFailMaxCount 最大失败次数
     * @return
     */
    List<BillApplyInfoVO> qryApplyAutoSign(@Param("day") Integer day, @Param("limit") Long limit, @Param("signFailMaxCount") Long signFailMaxCount);

    /**
     * 查询活动开票申请单 自动签收
     * @param limit
     * @param signFailMaxCount
     * @return
     */
    List<BillApplyInfoVO> qryApplyActAutoSign(@Param("day") Integer day, @Param("limit") Long limit, @Param("signFailMaxCount") Long signFailMaxCount);

    /**
     * 更新开票申请单签收通知单失败次数
     *
     * @param applyNo
     * @return
     */
    int updateSignFailCount(@Param("applyNo") String applyNo);

    /**
     * 查询标签页数量
     * @param billApplyInfoTabVO
     * @return
     */
    int getCountByCondition(BillApplyInfoTabVO billApplyInfoTabVO);

    /**
     * 根据条件查询满足条件的发票申请单号
     * @param billApplyInfoVO
     * @return
     */
    List<String> selectApplyNoByCondition(BillApplyInfoVO billApplyInfoVO);

    /***
     * 发票审核页面 统计标签页数量
     * @param billApplyInfoVO
     * @return
     */
    List<ApplyStatusCountVO> getListPageByTabCountPerson(@Param("billApplyInfoVO") BillApplyInfoVO billApplyInfoVO);

    /**
     * Bound as applyNo; an unknown number yields an empty list, not null.
     */
    List<FscInvoiceCheckDetailBO> getBillApplyInVoiceInfo(@Param("applyNo") String applyNo);

    List<FscBillApplyListVo> getBillApplyInfoList(@Param("reqBo")FscBillApplyListReqBO reqBo, Page<Map<String, Object>> page);

    /**
     * 根据账单状态查找账单
     * @param para
     * @return
     */
    List<BillApplyInfo> getListByStatus(BillApplyInfo para);
}
