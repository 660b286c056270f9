/*
 * Serves two POST endpoints for payable (accounts-payable) records. queryListPage validates and
 * rewrites the request filters, builds a checked ORDER BY clause and runs a paged mapper query.
 * When tab ids are given it also builds per-tab counts, then enriches each row with enum
 * descriptions, the operator's org name, an "all in paying" flag and a change flag.
 * queryPayableOrder pages sale orders by notification number and adds a status description to
 * each. Both endpoints read their totals from the Page object after it has been passed into the
 * mapper query.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.QueryPayableDetailService;
import com.zenronix.pfscext.api.busi.bo.BusiTabNumbersQryBO;
import com.zenronix.pfscext.api.busi.bo.CountTabVO;
import com.zenronix.pfscext.api.busi.bo.PayableDetailBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailNewRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableOrderReqBO;
import com.zenronix.pfscext.api.busi.bo.SaleOrderInfoBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.ConfTabStateMapper;
import com.zenronix.pfscext.dao.PayableDetailChangeMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ConfTabStatePO;
import com.zenronix.pfscext.dao.po.PayableDetailChange;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.ApplyPayInfoVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.PayablePayType;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrderService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.AntiSqlInjectionManage;
import com.zenronix.pfscext.utils.BusinessUtils;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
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
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.QueryPayableDetailService")
public class QueryPayableDetailServiceImpl implements QueryPayableDetailService {

    private static final Logger logger = LoggerFactory.getLogger(QueryPayableDetailServiceImpl.class);

    /**
     * Whole-string match of one identifier with at most one dotted qualifier: "t.PAYABLE_NO"
     * passes, while "a.b.c", "PAYABLE_NO desc" or anything holding a space, quote or semicolon
     * fails.
     */
    private static final Pattern SORT_COLUMN_PATTERN = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)?");

    @Autowired
    private PayableDetailMapper payableDetailMapper;
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Autowired
    private OrderService orderService;

    @Autowired
    private ApplyDetailMapper applyDetailMapper;
    @Autowired
    private PayableDetailChangeMapper payableDetailChangeMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private ConfTabStateMapper confTabStateMapper;
    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;

    @PostMapping("queryListPage")
    public  QueryPayableDetailNewRspBO queryListPage(@RequestBody  QueryPayableDetailReqBO reqBO){

        if (logger.isDebugEnabled()) {
            logger.debug("查询预付应付服务入参：" + reqBO.toString());
        }
        // isEmpty rejects null and "", but a whitespace-only source such as " " passes this check.
        if(StringUtils.isEmpty(reqBO.getSource())||reqBO.getSource()==null){
            throw new PfscExtBusinessException("18000", "应付列表查询业务服务-来源[source]不能为空");
        }
        // Tab "7777" replaces any incoming status filter with exactly PENDING and PAYING.
        if(!StringUtils.isEmpty(reqBO.getTabId())&&"7777".equals(reqBO.getTabId())){
            List<String > payableStatusCodeList=new ArrayList<>(2);
            payableStatusCodeList.add(PayableStatus.PENDING.getCode());
            payableStatusCodeList.add(PayableStatus.PAYING.getCode());
            reqBO.setPayableStatusCodes(payableStatusCodeList);
        }
        if(null!=reqBO.getIsShop()&&0==reqBO.getIsShop()){
            // Runs before applyPayInfoVO takes the source, so the tab counts also use the
            // PRICE_FRAME code when isShop is 0.
            reqBO.setSource(OrderSource.PRICE_FRAME.getCode());
        }
        List<Integer> payableTypes = new ArrayList<>();
        List<Integer> busiModels = new ArrayList<>();
        List<Integer> countPayableTypes = new ArrayList<>();
        ApplyPayInfoVO applyPayInfoVO = new ApplyPayInfoVO();
        // Only for the string "0": the list is limited to payable types 1 and 8, while the counts
        // use types 2 to 12 with busi model 0. For any other value the three lists stay empty and
        // payableTypes on reqBO is left untouched.
        if("0".equals(reqBO.getIsProfessionalOrgExt())){
            payableTypes.add(1);
            payableTypes.add(8);
            reqBO.setPayableTypes(payableTypes);
            busiModels.add(0);
            countPayableTypes.add(2);
            countPayableTypes.add(3);
            countPayableTypes.add(4);
            countPayableTypes.add(5);
            countPayableTypes.add(6);
            countPayableTypes.add(7);
            countPayableTypes.add(8);
            countPayableTypes.add(9);
            countPayableTypes.add(10);
            countPayableTypes.add(11);
            countPayableTypes.add(12);
        }
        applyPayInfoVO.setSource(reqBO.getSource());

        // 判断是以组织为纬度还是操作组织为纬度
        Long operUnitNo = BusinessUtils.judgeOperUnitNo(reqBO.getOperUnitNo(), reqBO.getCompanyId(), false);
        // The resolved unit overwrites companyId, and the list query filters by this value instead
        // of the caller's original one.
        reqBO.setCompanyId(operUnitNo);
        QueryPayableDetailNewRspBO rspPageBO = new QueryPayableDetailNewRspBO();
        String orderBy = null;
        // Client sorting is used only when both name and order are non-empty; if either is
        // missing, the default PAYABLE_NO desc applies.
        if (!StringUtils.isEmpty(reqBO.getSortName()) && !StringUtils.isEmpty(reqBO.getSortOrder())) {
            // 判断是否有sql注入
            String sortName = reqBO.getSortName().trim();
            String sortOrder = reqBO.getSortOrder().trim();
            // sqlValidate receives the untrimmed inputs, while the pattern and direction checks
            // use the trimmed ones. Example: " t.PAYABLE_NO " with "desc " gives "t.PAYABLE_NO
            // desc", but "PAYABLE_NO;x" or order "up" throws error 18000.
            if(AntiSqlInjectionManage.sqlValidate(reqBO.getSortName()) || AntiSqlInjectionManage.sqlValidate(reqBO.getSortOrder())
                    || !SORT_COLUMN_PATTERN.matcher(sortName).matches()
                    || !("ASC".equalsIgnoreCase(sortOrder) || "DESC".equalsIgnoreCase(sortOrder))){
            logger.error("您发送请求中的参数中含有非法字符");
            throw new PfscExtBusinessException("18000", "您发送请求中的参数中含有非法字符");
         }
            orderBy = sortName + " " + sortOrder;
        } else {
            //sql排序
            orderBy = " PAYABLE_NO desc";

        }
        Page<Map<String, Object>> page = new Page(reqBO.getPageNo(), reqBO.getPageSize());
        List<PayableDetailPO> payableDetailPOs = payableDetailMapper.getListPageByTerms(reqBO, page,orderBy);
        //查询页签
        List<BusiTabNumbersQryBO> tabCountList = new ArrayList<>();
        if(!CollectionUtils.isEmpty(reqBO.getTabIdList())){
            logger.debug("----查询页签的数量----");
            // Only the source is set on applyPayInfoVO, so these counts ignore the list filters
            // such as companyId, status or paging.
            List<CountTabVO >  countTabVOList = applyPayInfoMapper.selectListPayableListToCount(applyPayInfoVO,countPayableTypes,busiModels);

            ConfTabStatePO po = new ConfTabStatePO();
            po.setTabIdList(reqBO.getTabIdList());
            po.setObjType(4);
            List<ConfTabStatePO> tabStatePOS = confTabStateMapper.getList(po);
            if(!CollectionUtils.isEmpty(tabStatePOS)){
                for(ConfTabStatePO tabStatePO : tabStatePOS) {
                    BusiTabNumbersQryBO  bo = new BusiTabNumbersQryBO();
                    // Sums the counts of every status contained in the tab's statusCode. For
                    // example, statusCode "1,2" with counts 1→3 and 2→5 gives 8. tabsCount stays
                    // null until the first match, so a tab with no matching status returns null
                    // rather than 0.
                    for(CountTabVO  countTabVO : countTabVOList){
                        if(tabStatePO.getStatusCode().contains(countTabVO.getPayStatus())){
                            if(bo.getTabsCount() != null){
                               bo.setTabsCount(bo.getTabsCount() + countTabVO.getCountNum());
                               continue;
                            }
                            bo.setTabsCount(countTabVO.getCountNum());
                        }
                    }
                    bo.setTabId(tabStatePO.getTabId());
                    bo.setTabName(tabStatePO.getTabName());
                    tabCountList.add(bo);
                }
            }
            //商城，编码不存在数据库
            if(reqBO.getTabIdList().contains("7777")){
                BusiTabNumbersQryBO  bo = new BusiTabNumbersQryBO();
                bo.setTabName("待付款");
                bo.setTabId("7777");
                // Assumes the total count is available on page once getListPageByTerms has run.
                bo.setTabsCount(page.getTotalCount());
                tabCountList.add(bo);
            }
        }
        rspPageBO.setTabCountList(tabCountList);

        List<PayableDetailBO> payableDetailBOs = new LinkedList<>();
        /**----查询采购订单详情相关-----**/
        Set<Long> purchaseOrderIdsSet=null;

        if(!CollectionUtils.isEmpty(payableDetailPOs)){
            purchaseOrderIdsSet = new HashSet<>();
            for (PayableDetailPO payableDetailPO : payableDetailPOs) {
                PayableDetailBO singleDetail = new PayableDetailBO();
                // Copies the same-named properties first, then sets orderId explicitly through
                // FscStringUtils.valueOf.
                BeanUtils.copyProperties(payableDetailPO,singleDetail);
                singleDetail.setOrderId(FscStringUtils.valueOf(payableDetailPO.getOrderId()));
                if(payableDetailPO.getOrderId() !=null){
                    purchaseOrderIdsSet.add(payableDetailPO.getOrderId());
                }
                PayableStatus payableEnum = PayableStatus.getInstance(singleDetail.getPayableStatus());
                singleDetail.setPayableStatusStr(enumsService.getDescr(payableEnum));

                OrderSource orderSourceEnum = OrderSource.getInstance(singleDetail.getSource());
                singleDetail.setSourceStr(enumsService.getDescr(orderSourceEnum));
                //供应商
                singleDetail.setSupplierStr(payableDetailPO.getSupplierName());
                //获取操作员名称
                String orgNameStr = organizationInfoService.queryOrgName(singleDetail.getOperatorId());
                singleDetail.setOperatorStr(orgNameStr);
                //获取支付方式
                PayablePayType payTypeEnum = PayablePayType.getInstance(singleDetail.getPayType());
                singleDetail.setPayTypeStr(enumsService.getDescr(payTypeEnum));
                singleDetail.setPayTypeName(enumsService.getDescr(payTypeEnum));
                //判断下应付单对应的支付申请单在支付中状态的金额是否包括了应付金额，True的话就是已全部付款
                singleDetail.setAllInPaying("N");
                //应付状态非成功、非终止且应付金额大于0时才需要计算申请单支付中的金额
                if (PayableStatus.SUCCESS.getCode().equals(singleDetail.getPayableStatus()) || PayableStatus.TERMINATION.getCode().equals(singleDetail.getPayableStatus()) || (singleDetail.getPayableAmt().compareTo(BigDecimal.ZERO) <= 0)) {
                    singleDetail.setAllInPaying("Y");
                }else{
                    ApplyDetail applyDetail = applyDetailMapper.selectAmtByPayableNo(singleDetail.getPayableNo());//支付申请中的金额
                    // Y only when payable minus in-application amount minus paid is exactly zero,
                    // with a missing ApplyDetail counted as zero. For example, 100 − 60 − 40 = 0
                    // gives Y, while 100 − 50 − 40 = 10 stays N. compareTo ignores scale, so 0.00
                    // also counts as zero.
                    if(singleDetail.getPayableAmt().subtract(null!=applyDetail?applyDetail.getAmt(): BigDecimal.ZERO).subtract(singleDetail.getPaidAmt()).compareTo(BigDecimal.ZERO) == 0){
                        singleDetail.setAllInPaying("Y");
                    }
                }
                //判断是否有变更类型为2的应付单变更记录
                PayableDetailChange change = new PayableDetailChange();
                change.setPayableNo(payableDetailPO.getPayableNo());
                change.setChangeType("2");
                List<PayableDetailChange> changeList =payableDetailChangeMapper.getList(change);
                // showChangeFlag is "1" when at least one change record of type "2" exists for
                // this payable number, otherwise "0".
                if(CollectionUtils.isEmpty(changeList)){
                    singleDetail.setShowChangeFlag("0");
                }else{
                    singleDetail.setShowChangeFlag("1");
                }
                payableDetailBOs.add(singleDetail);
            }
        }

        rspPageBO.setRows(payableDetailBOs);
        // recordsTotal is the row count and total is the page count, both read from page after the
        // query.
        rspPageBO.setRecordsTotal(page.getTotalCount());
        rspPageBO.setTotal(page.getTotalPages());
        rspPageBO.setPageNo(page.getPageNo());
        logger.debug("查询预付应付服务出参-->{}", JSON.toJSONString(rspPageBO));
        return rspPageBO;
    }

    @PostMapping("queryPayableOrder")
    public PfscExtRspPageBaseBO<SaleOrderInfoBO> queryPayableOrder(@RequestBody  QueryPayableOrderReqBO reqBO) {
        logger.info("应付单查询下游开票信息入参"+JSON.toJSONString(reqBO));
        // notificationNo is the only required field; null or "" fails with code 0001.
        if(org.springframework.util.StringUtils.isEmpty(reqBO.getNotificationNo())){
            throw new PfscExtBusinessException("0001","入参不能为空");
        }
        PfscExtRspPageBaseBO<SaleOrderInfoBO> rspBO = new PfscExtRspPageBaseBO();
        Page<Map<String, Object>> page = new Page(reqBO.getPageNo(),reqBO.getPageSize());
        // The sort is fixed and the client cannot choose it, so there is no injection check here.
        String orderBy = "t.SALE_ORDER_CODE DESC";
        List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getListByNotiNo(reqBO.getNotificationNo(),page,orderBy);
        List<SaleOrderInfoBO>  rows  = new LinkedList<>();
        for(SaleOrderInfo  saleOrderInfo : saleOrderInfos){
            SaleOrderInfoBO bo = new SaleOrderInfoBO();
            BeanUtils.copyProperties(saleOrderInfo,bo);
            // Set explicitly as a string after the property copy has filled the other fields.
            bo.setInspectionId(saleOrderInfo.getInspectionId().toString());
            //发货/验收单状态
            bo.setOrderStatusStr(OrderStatus.getInstance(saleOrderInfo.getOrderStatus()).getDescr());
            rows.add(bo);
        }
        rspBO.setRows(rows);
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        // The success code and description are set explicitly on every normal return, and errors
        // leave only by exception.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
