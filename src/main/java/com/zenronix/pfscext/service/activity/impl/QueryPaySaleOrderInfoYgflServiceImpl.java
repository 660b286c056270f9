/*
 * Serves two POST endpoints over sale orders. The list endpoint copies the request into a
 * SaleOrderInfoVO filter, pins the order category to "1", fetches one page of joined orders, then
 * attaches item lines grouped by inspection id, purchase project names from the UMC account
 * service, and enum descriptions. It then reuses the same filter object for four sum queries:
 * overall amount and count, then order counts for reconciliation status "1", "2" and "0", in that
 * order. The update endpoint writes a new order status onto the record keyed by inspection id.
 */
package com.zenronix.pfscext.service.activity.impl;

import com.ohaotian.plugin.base.exception.BusinessException;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.activity.QueryPaySaleOrderInfoYgflService;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoItemRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoOrderRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.service.atom.DictionaryAtomService;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountListAbilityService;
import com.zenronix.umcext.ability.account.bo.UmcEnterpriseAccountAbilityBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListNoPageAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListNoPageAbilityRspBO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.activity.QueryPaySaleOrderInfoYgflService")
public class QueryPaySaleOrderInfoYgflServiceImpl implements QueryPaySaleOrderInfoYgflService {

    private static final Logger LOGGER = LoggerFactory.getLogger(QueryPaySaleOrderInfoYgflServiceImpl.class);

    @Autowired
    private EnumsService enumsService;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;
    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private DictionaryAtomService dictionaryAtomService;
    @Autowired
    private UmcQryEnterpriseAccountListAbilityService umcQryEnterpriseAccountListAbilityService;

    /**
     * 员工福利销售订单列表
     */
    @Override
    @PostMapping("query")
    public BusiQuerySaleOrderInfoRspBO query(@RequestBody BusiQuerySaleOrderInfoReqBO reqBO) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("员工福利销售订单列表：" + reqBO);
        }
        BusiQuerySaleOrderInfoRspBO rspBO = new BusiQuerySaleOrderInfoRspBO();
        // 组装查询条件
        SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
        // Request fields with matching names become filter criteria. The setters below run
        // afterwards, so they override whatever the request carried for order category and
        // purchaseNo.
        BeanUtils.copyProperties(reqBO, saleOrderInfoVO);

        saleOrderInfoVO.setOrderCategory("1");

        // The buyer filter is skipped only when the flag is exactly "0". A null or any other value
        // restricts results to purchaseNo = companyId, and companyId may itself be null.
        if (!"0".equals(reqBO.getIsProfessionalOrgExt())) {
            saleOrderInfoVO.setPurchaseNo(reqBO.getCompanyId());
        }
        // 按订单ID、验收单ID倒序
        saleOrderInfoVO.setOrderBy("t.ORDER_ID DESC,t.INSPECTION_ID DESC");
        // 分页
        Page<Map<String, Object>> page = new Page(reqBO.getPageNo(), reqBO.getPageSize());

        // The same Page object is read after this call for totalCount, totalPages and pageNo in
        // both return paths, so those figures come from what this query leaves on it.
        List<SaleOrderInfo> saleOrderInfoList = saleOrderInfoMapper.getListPageJoin(saleOrderInfoVO, page);
        // An empty page returns zero reconciliation counts and null rows and skips the sum
        // queries, so totalAmt and orderCount stay unset.
        if (CollectionUtils.isEmpty(saleOrderInfoList)) {
            rspBO.setReconOkCount(0);
            rspBO.setReconFailCount(0);
            rspBO.setReconDiffCount(0);
            rspBO.setRows(null);
            rspBO.setRecordsTotal(page.getTotalCount());
            rspBO.setTotal(page.getTotalPages());
            rspBO.setPageNo(page.getPageNo());
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("成功");
            return rspBO;
        }
        List<BusiQuerySaleOrderInfoOrderRspBO> orderList = new ArrayList<>();
        List<Long> accountIds = new ArrayList<>();
        List<Long> inspectionIdList = new ArrayList<>();
        // Ids are collected in page order with duplicates kept. purchaseProjectId is sent to UMC
        // below as an account id.
        for (SaleOrderInfo saleOrderInfo : saleOrderInfoList) {
            inspectionIdList.add(saleOrderInfo.getInspectionId());
            accountIds.add(saleOrderInfo.getPurchaseProjectId());
        }
        // Groups every returned item under its inspection id, so each order picks up its lines
        // with one map lookup instead of one query per order.
        Map<Long, List<SaleItemInfo>> saleItemMap = new HashMap<>();
        SaleItemInfoVO vo = new SaleItemInfoVO();
        vo.setInspectionIdList(new ArrayList(inspectionIdList));
        List<SaleItemInfo> saleItemInfoListResult = saleItemInfoMapper.getList(vo);
        if (!CollectionUtils.isEmpty(saleItemInfoListResult)) {
            for (SaleItemInfo saleItemInfo : saleItemInfoListResult) {
                if (saleItemMap.containsKey(saleItemInfo.getInspectionId())) {
                    saleItemMap.get(saleItemInfo.getInspectionId()).add(saleItemInfo);
                } else {
                    List<SaleItemInfo> saleItemInfos = new ArrayList<SaleItemInfo>();
                    saleItemInfos.add(saleItemInfo);
                    saleItemMap.put(saleItemInfo.getInspectionId(), saleItemInfos);
                }
            }
        }
        // Maps account id to account name. It stays empty when UMC returns nothing, and then no
        // order gets a purchase project name from it.
        Map<Long, String> accountIdMap = new HashMap<>();

        // 调用UMC接口
        if (accountIds.size() > 0) {
            // One batched UMC call covers all account ids on the page, rather than one call per
            // order.
            UmcQryEnterpriseAccountListNoPageAbilityReqBO umcQryEnterpriseAccountListNoPageAbilityReqBO = new UmcQryEnterpriseAccountListNoPageAbilityReqBO();
            umcQryEnterpriseAccountListNoPageAbilityReqBO.setInAccountIds(accountIds);
            UmcQryEnterpriseAccountListNoPageAbilityRspBO rspBo = umcQryEnterpriseAccountListAbilityService.qryEnterpriseAccountListNoPage(umcQryEnterpriseAccountListNoPageAbilityReqBO);
            System.out.println("+++++++++++++++++++++" + rspBo);
            if (rspBo != null && rspBo.getRows() != null && rspBo.getRows().size() > 0) {
                for (UmcEnterpriseAccountAbilityBO umcEnterpriseAccountAbilityBO : rspBo.getRows()) {
                    accountIdMap.put(umcEnterpriseAccountAbilityBO.getAccountId(), umcEnterpriseAccountAbilityBO.getAccountName());
                }
            }
        }

        for (SaleOrderInfo saleOrderInfo : saleOrderInfoList) {
            List<SaleItemInfo> saleItemInfoList = saleItemMap.get(saleOrderInfo.getInspectionId());
            List<BusiQuerySaleOrderInfoItemRspBO> itemList = new ArrayList<>();
            // An order with no matching items gets an empty item list rather than null.
            for (SaleItemInfo saleItemInfo : saleItemInfoList != null ? saleItemInfoList : new ArrayList<SaleItemInfo>()) {
                BusiQuerySaleOrderInfoItemRspBO item = new BusiQuerySaleOrderInfoItemRspBO();
                BeanUtils.copyProperties(saleItemInfo, item);
                // String.valueOf turns a null seq or itemNo into the text "null".
                item.setSeq(String.valueOf(saleItemInfo.getSeq()));
                item.setItemNo(String.valueOf(saleItemInfo.getItemNo()));
                item.setItemStatusDescr(enumsService.getDescr(OrderStatus.getInstance(saleItemInfo.getItemStatus())));
                itemList.add(item);
            }

            BusiQuerySaleOrderInfoOrderRspBO order = new BusiQuerySaleOrderInfoOrderRspBO();
            BeanUtils.copyProperties(saleOrderInfo, order);
            order.setOrderId(String.valueOf(saleOrderInfo.getOrderId()));
            order.setInspectionId(String.valueOf(saleOrderInfo.getInspectionId()));
            order.setOrderStatusDescr(enumsService.getDescr(OrderStatus.getInstance(saleOrderInfo.getOrderStatus())));
            order.setSourceDescr(enumsService.getDescr(OrderSource.getInstance(saleOrderInfo.getSource())));
            order.setItemInfos(itemList);
            // An order whose account UMC did not return keeps whatever the bean copy above put in
            // purchaseProjectName.
            if (accountIdMap.containsKey(saleOrderInfo.getPurchaseProjectId())) {
                order.setPurchaseProjectName(accountIdMap.get(saleOrderInfo.getPurchaseProjectId()));
            }
            orderList.add(order);
        }
        // The sums cover the whole filter, not just this page. A null amount is reported as zero.
        SaleOrderInfo saleOrderInfoSum = saleOrderInfoMapper.getListPageJoinSum(saleOrderInfoVO);
        if (saleOrderInfoSum != null) {
            if (saleOrderInfoSum.getOrderAmt() != null) {
                rspBO.setTotalAmt(saleOrderInfoSum.getOrderAmt());
            } else {
                rspBO.setTotalAmt(BigDecimal.ZERO);
            }
            rspBO.setOrderCount(saleOrderInfoSum.getOrderCount());
        }
        // The filter object is changed in place, so each of these three queries sees only the
        // status set just before it. Reordering the queries or adding one must set
        // reconciliationStatus again. A null result leaves that count unset.
        saleOrderInfoVO.setReconciliationStatus("1");
        SaleOrderInfo saleOrderInfoOK = saleOrderInfoMapper.getListPageJoinSum(saleOrderInfoVO);
        if (saleOrderInfoOK != null) {
            rspBO.setReconOkCount(saleOrderInfoOK.getOrderCount());
        }

        saleOrderInfoVO.setReconciliationStatus("2");
        SaleOrderInfo saleOrderInfoDiff = saleOrderInfoMapper.getListPageJoinSum(saleOrderInfoVO);
        if (saleOrderInfoDiff != null) {
            rspBO.setReconDiffCount(saleOrderInfoDiff.getOrderCount());
        }

        saleOrderInfoVO.setReconciliationStatus("0");
        SaleOrderInfo saleOrderInfoFail = saleOrderInfoMapper.getListPageJoinSum(saleOrderInfoVO);
        if (saleOrderInfoFail != null) {
            rspBO.setReconFailCount(saleOrderInfoFail.getOrderCount());
        }

        rspBO.setRows(orderList);
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * Changes only the order status of the record identified by inspection id, and the request
     * must carry an inspection id.
     */
    @Override
    @PostMapping("updateSaleOrderInfo")
    public PfscExtRspBaseBO updateSaleOrderInfo(@RequestBody BusiQuerySaleOrderInfoReqBO reqBO) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("销售订单列表：" + reqBO);
        }
       // Both checks throw code 18000 before any database work.
       if(reqBO==null){
           throw new BusinessException("18000","入参不能为空");
       }
       if(reqBO.getInspectionId()==null){
            throw new BusinessException("18000","入参验收单id信息不能为空");
       }
        PfscExtRspBaseBO pfscExtRspBaseBO=new PfscExtRspBaseBO();
        try {
            // A fresh entity holds only the key and the new status, so no other order data is
            // passed into the selective update.
            SaleOrderInfo saleOrderInfo=new SaleOrderInfo();
            saleOrderInfo.setInspectionId(reqBO.getInspectionId());
            saleOrderInfo.setOrderStatus(reqBO.getOrderStatus());
            saleOrderInfoMapper.updateByPrimaryKeySelective(saleOrderInfo);
            pfscExtRspBaseBO.setRespCode("0000");
            pfscExtRspBaseBO.setRespDesc("成功");
        }catch (Exception e){
            // Any failure is logged with its cause and replaced by a BusinessException with code
            // 18000. The original exception is not attached to it.
            LOGGER.error("挂起失败",e);
            throw new BusinessException("18000","挂起失败");
        }
        return  pfscExtRspBaseBO;
    }
}
