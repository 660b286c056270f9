/*
 * Provides two endpoints over sale orders tied to acceptance (inspection) records. query pages
 * orders for the caller's company, attaches each order's item lines, status and source
 * descriptions and project name, then adds an amount total and counts per reconciliation status.
 * When tab ids are supplied, it also counts bill applications per configured tab, and the selected
 * tab's count is replaced by the sum of the reconciliation counts. One filter VO is reused and
 * changed between mapper calls, so the order of those calls matters. updateSaleOrderInfo sets an
 * inspection's order status and keeps its hang date in step with it.
 */
package com.zenronix.pfscext.service.trade.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoItemRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoOrderRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiTabNumbersQryBO;
import com.zenronix.pfscext.api.trade.QueryPurchasePaySaleOrderInfoService;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.ConfTabStatePO;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.ApplyStatusCountVO;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderSumVO;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.SaleOrderPayStatus;
import com.zenronix.pfscext.enums.SaleOrderPayType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.GetStateListOfConfTabAtomService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.QueryPurchasePaySaleOrderInfoService")
public class QueryPurchasePaySaleOrderInfoServiceImpl implements QueryPurchasePaySaleOrderInfoService {
    private static final Logger    log = LoggerFactory.getLogger(QueryPurchasePaySaleOrderInfoServiceImpl.class);
    private static final Logger LOGGER = LoggerFactory.getLogger(QueryPurchasePaySaleOrderInfoServiceImpl.class);
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private SaleItemInfoMapper  saleItemInfoMapper;

    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private GetStateListOfConfTabAtomService getStateListOfConfTabAtomService;


    @Override
    @PostMapping("query")
    public BusiQuerySaleOrderInfoRspBO query(@RequestBody BusiQuerySaleOrderInfoReqBO reqBO) {
        if(LOGGER.isDebugEnabled()){
            LOGGER.debug("销售订单列表："+reqBO);
        }
        if(reqBO==null){
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }
        SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
        // Spring copies properties with the same names from the request into the filter VO; the
        // scoping fields below may then overwrite the copied values.
        BeanUtils.copyProperties(reqBO,saleOrderInfoVO);
        LOGGER.info("SettleModel："+reqBO.getSettleModel());
        // Without an apply number, the query is limited to the caller's company, and to the
        // calling user when the settle model is "purchaser". With an apply number, no scoping is
        // added here.
        if(saleOrderInfoVO.getApplyNo()==null || "".equals(saleOrderInfoVO.getApplyNo())){
            saleOrderInfoVO.setPurchaseNo(reqBO.getCompanyId());
            LOGGER.info("SettleModel："+reqBO.getSettleModel());
            if(null != reqBO.getSettleModel() && "purchaser".equals(reqBO.getSettleModel())){
                saleOrderInfoVO.setPurchaserId(reqBO.getUserId());
            }
            if (!"0".equals(reqBO.getIsProfessionalOrgExt())){
                saleOrderInfoVO.setPurchaseNo(reqBO.getCompanyId());
            }
        }
        // Newest orders come first, and inspections within an order are ordered by id descending.
        saleOrderInfoVO.setOrderBy("t.ORDER_ID DESC,t.INSPECTION_ID DESC");

        // Order category "0" maps to business model "0"; other categories leave busiModel as
        // copied.
        if (reqBO.getOrderCategory() != null && "0".equals(reqBO.getOrderCategory())){
            saleOrderInfoVO.setBusiModel("0");
        }

        Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());
        // The page is read back after this call to fill recordsTotal, total and pageNo in the
        // response.
        List<SaleOrderInfo> saleOrderInfoList = saleOrderInfoMapper.getListPageJoin2(saleOrderInfoVO, page);
        List<BusiQuerySaleOrderInfoOrderRspBO> orderList = new ArrayList<BusiQuerySaleOrderInfoOrderRspBO>();

        for (SaleOrderInfo saleOrderInfo : saleOrderInfoList) {
            SaleItemInfoVO vo = new SaleItemInfoVO();
            vo.setInspectionId(saleOrderInfo.getInspectionId());
            // Items are loaded per order row by inspection id, so a page of N orders costs N extra
            // item queries.
            List<SaleItemInfo> saleItemInfoList = saleItemInfoMapper.getList(vo);
            List<BusiQuerySaleOrderInfoItemRspBO> itemList = new ArrayList<BusiQuerySaleOrderInfoItemRspBO>();
            for (SaleItemInfo saleItemInfo : saleItemInfoList) {
                BusiQuerySaleOrderInfoItemRspBO item = new BusiQuerySaleOrderInfoItemRspBO();
                BeanUtils.copyProperties(saleItemInfo, item);
                item.setSeq(String.valueOf(saleItemInfo.getSeq()));
                item.setItemNo(String.valueOf(saleItemInfo.getItemNo()));
                // Each item status code is turned into an enum and then into display text through
                // enumsService.
                item.setItemStatusDescr(enumsService.getDescr(OrderStatus.getInstance(saleItemInfo.getItemStatus())));
                itemList.add(item);
            }
            BusiQuerySaleOrderInfoOrderRspBO order = new BusiQuerySaleOrderInfoOrderRspBO();
            BeanUtils.copyProperties(saleOrderInfo, order);
            order.setOrderId(String.valueOf(saleOrderInfo.getOrderId()));
            order.setInspectionId(String.valueOf(saleOrderInfo.getInspectionId()));
            order.setOrderStatusDescr(OrderStatus.getInstance(saleOrderInfo.getOrderStatus()).getDescr());
            order.setSourceDescr(enumsService.getDescr(OrderSource.getInstance(saleOrderInfo.getSource())));
            order.setItemInfos(itemList);

            // Pay type and pay status text are set only for non-empty codes; otherwise those
            // fields stay unset.
            if( saleOrderInfo.getPayType() != null && !"".equals(saleOrderInfo.getPayType())){
                order.setPayTypeStr(SaleOrderPayType.desc(saleOrderInfo.getPayType()));
            }

            if( saleOrderInfo.getPayStatus() != null && !"".equals(saleOrderInfo.getPayStatus())){
                order.setPayStatusStr(SaleOrderPayStatus.desc(saleOrderInfo.getPayStatus()));
            }
            // Any exception from the project lookup, including one from reading the account name
            // of a missing result, only logs the message, and the order is returned without a
            // project name.
            try{
                order.setPurchaseProjectName(organizationInfoService.queryProjectName(saleOrderInfo.getPurchaseProjectId()).getAccountName());
            }catch (Exception e){
                LOGGER.error(e.getMessage());
            }

            orderList.add(order);
        }
        BusiQuerySaleOrderInfoRspBO rspBO = new BusiQuerySaleOrderInfoRspBO();
        // Sums over the whole filter rather than only the current page.
        PayPurchaseOrderSumVO sumVO = saleOrderInfoMapper.sumPersonSaleOrderInfo(saleOrderInfoVO);
        if(sumVO != null){
            rspBO.setTotalAmt(sumVO.getOrderAmtCount());
        }
        rspBO.setRows(orderList);
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        // The shared VO is changed to count each reconciliation status ("1" matched, "2"
        // differing, "0" failed) in turn. It still holds "0" when it is copied into the bill-apply
        // filter below.
        saleOrderInfoVO.setReconciliationStatus("1");
        SaleOrderInfo saleOrderInfoSame = saleOrderInfoMapper.getListPageJoin2Sum(saleOrderInfoVO);
        if(saleOrderInfoSame != null){
            rspBO.setReconOkCount(saleOrderInfoSame.getOrderCount());
        }
        saleOrderInfoVO.setReconciliationStatus("2");
        SaleOrderInfo saleOrderInfoDiff = saleOrderInfoMapper.getListPageJoin2Sum(saleOrderInfoVO);
        if(saleOrderInfoDiff != null){
            rspBO.setReconDiffCount(saleOrderInfoDiff.getOrderCount());
        }
        saleOrderInfoVO.setReconciliationStatus("0");
        SaleOrderInfo saleOrderInfoFail = saleOrderInfoMapper.getListPageJoin2Sum(saleOrderInfoVO);
        if(saleOrderInfoFail != null){
            rspBO.setReconFailCount(saleOrderInfoFail.getOrderCount());
        }
        // Tab counts are computed only when the request lists tab ids.
        if (!CollectionUtils.isEmpty(reqBO.getTabIdList())) {
            BillApplyInfoVO billApplyInfoVO =new BillApplyInfoVO();
            BeanUtils.copyProperties(saleOrderInfoVO,billApplyInfoVO);
            // The supplier list is set by hand because the source and target property names
            // differ, so copyProperties does not carry it over.
            billApplyInfoVO.setSupplierNos(saleOrderInfoVO.getSupplierNoList());
            if(saleOrderInfoVO.getPurchaserId()!=null){
                // The bill-apply VO takes purchaserId as text, so it is converted only when
                // present.
                billApplyInfoVO.setPurchaserId(saleOrderInfoVO.getPurchaserId().toString());
            }
            //查询不同tabCode下的数目
            List<ApplyStatusCountVO> applyStatusCountVOS = billApplyInfoMapper.getListPageByTabCountPerson(billApplyInfoVO);
            Map<String,Integer> applyStatusCountMap= new HashMap<>();
            if(!CollectionUtils.isEmpty(applyStatusCountVOS)){
                // Collectors.toMap throws if two rows share an applyStatus or a num is null, which
                // makes each status appear at most once in the result.
                applyStatusCountMap = applyStatusCountVOS.stream().collect(Collectors.toMap(ApplyStatusCountVO::getApplyStatus, ApplyStatusCountVO::getNum));
            }
            Map<String, ConfTabStatePO> tabInfoMap=getStateListOfConfTabAtomService.getStateList(reqBO.getTabIdList());
            //封装Map映射
            Map<String,BusiTabNumbersQryBO>  tabCountMap =transOrderTabInfo(applyStatusCountMap,tabInfoMap);
            List<BusiTabNumbersQryBO> tabCountList =new ArrayList<>(tabCountMap.values());
            //添加汇总数目
            for(BusiTabNumbersQryBO numbersQryBO : tabCountList) {
                // The tab matching the request's tabId is overwritten with the total of the three
                // reconciliation counts, with a null result counted as 0. For example, 5 matched,
                // 2 differing and 1 failed gives 8.
                if(numbersQryBO.getTabId().equals(reqBO.getTabId())){
                    numbersQryBO.setTabsCount((saleOrderInfoSame != null ? saleOrderInfoSame.getOrderCount() : 0)
                            + (saleOrderInfoDiff != null ? saleOrderInfoDiff.getOrderCount() : 0)
                            + (saleOrderInfoFail != null ? saleOrderInfoFail.getOrderCount() : 0));
                }
            }
            rspBO.setTabCountList(tabCountList);
        }
        return rspBO;
    }

    @Override
    @PostMapping("updateSaleOrderInfo")
    public PfscExtRspBaseBO updateSaleOrderInfo(@RequestBody BusiQuerySaleOrderInfoReqBO reqBO) {
        if(LOGGER.isDebugEnabled()){
            LOGGER.debug("销售订单列表："+reqBO);
        }
        if(reqBO==null){
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }
        // The inspection id is the key for the update, so it is required before anything is
        // written.
        if(reqBO.getInspectionId()==null){
            throw new PfscExtBusinessException("18000", "入参验收单id信息不能为空");
        }
        PfscExtRspBaseBO pfscExtRspBaseBO= new PfscExtRspBaseBO();
        try {
            SaleOrderInfo saleOrderInfo =new SaleOrderInfo();
            saleOrderInfo.setInspectionId(reqBO.getInspectionId());
            // A null orderStatus fails here inside the try block and surfaces as the generic
            // hang-failure exception.
            saleOrderInfo.setOrderStatus(reqBO.getOrderStatus().toString());
            // Status "98" requests a hang. It is refused with code 18000 and no write when the
            // stored status is "96", and otherwise it records the current time as the hang date.
            if("98".equals(saleOrderInfo.getOrderStatus())){
                String orderStatus = saleOrderInfoMapper.getOrderStatusByInspectionId(reqBO.getInspectionId());
                if("96".equals(orderStatus)){
                    pfscExtRspBaseBO.setRespCode("18000");
                    pfscExtRspBaseBO.setRespDesc("挂起失败-状态发起中不能挂起");
                    return pfscExtRspBaseBO;
                }
                saleOrderInfo.setHangDate(new Date());
            }else  if("00".equals(saleOrderInfo.getOrderStatus())){
                saleOrderInfo.setHangDate(null);
            }
            saleOrderInfoMapper.updateByPrimaryKeySelective(saleOrderInfo);
        }catch (Exception e){
            LOGGER.error("挂起失败",e);
            throw new PfscExtBusinessException("18000", "挂起失败");
        }
        // On success, no response code or description is set here.
        return  pfscExtRspBaseBO;
    }
    /**
     * 封装Map映射
     * @param applyStatusCountMap
     * @param tabInfoMap
     * @return Map<String,BusiTabNumbersQryBO>
     **/
    private Map<String,BusiTabNumbersQryBO> transOrderTabInfo(Map<String,Integer> applyStatusCountMap,Map<String, ConfTabStatePO> tabInfoMap){
        //封装Map映射
        Map<String,BusiTabNumbersQryBO>  tabCountMap = new HashMap<>();
        // Builds one count entry per configured tab from the per-status application counts.
        Iterator<Map.Entry<String, ConfTabStatePO>> iterator = tabInfoMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ConfTabStatePO> next = iterator.next();
            // The entry with key "0" is skipped and never appears in the tab list.
            if(!next.getKey().equals("0")){
                ConfTabStatePO tabOrdStatePO = next.getValue();
                BusiTabNumbersQryBO tabsNumberQueryBO = new BusiTabNumbersQryBO();
                tabsNumberQueryBO.setTabId(tabOrdStatePO.getTabId());
                tabsNumberQueryBO.setTabName(tabOrdStatePO.getTabName());
                int tabsCount = 0;
                // Adds the counts of every status mapped to the tab, and statuses with no count
                // add nothing. For example, statuses ["1","2"] with counts {1:3, 2:4} give 7.
                for (String statue : tabOrdStatePO.getStatueList()) {
                    Integer tabMapCounts = applyStatusCountMap.get(String.valueOf(statue));
                    if(tabMapCounts!=null){
                        tabsCount += tabMapCounts;
                    }
                }
                tabsNumberQueryBO.setTabsCount(tabsCount);
                // Entries are keyed by tabId in a HashMap, so the list the caller builds from
                // values() has no set order.
                tabCountMap.put(tabOrdStatePO.getTabId(),tabsNumberQueryBO);
            }
        }
        return tabCountMap;
    }
}
