/*
 * Serves a POST endpoint that returns one outstock document by its number. The response holds the
 * header fields and purchaser name, one page of detail rows each tagged with a purchase amount,
 * the summed purchase amount, and a comma-joined list of distinct enterprise agreement codes. The
 * header row drives two later lookups: its purchase number feeds the organisation-name query, and
 * its apply number feeds the sale-order query whose order ids go to the agreement-code service.
 * Detail rows and pay items are selected by the request's outstock number, so they still load when
 * no header exists.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.contract.api.order.service.QryContractOrderInfoService;
import com.zenronix.order.pec.ability.other.UocQueryEntAgreementCodeByOrderIdListAbilityService;
import com.zenronix.order.pec.bo.other.EntAgreementCodeBO;
import com.zenronix.order.pec.bo.other.QueryEntAgreementCodeByOrderIdListReqBO;
import com.zenronix.order.pec.bo.other.QueryEntAgreementCodeByOrderIdListRspBO;
import com.zenronix.pfscext.api.busi.BusiQryOutstockDetailListByOutstockNoService;
import com.zenronix.pfscext.api.busi.bo.BusiQryOutstockDetailListByOutstockNoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryOutstockDetailListByOutstockNoRspBO;
import com.zenronix.pfscext.api.busi.vo.QryOutstockDetailByNoVO;
import com.zenronix.pfscext.dao.OutstockDetailMapper;
import com.zenronix.pfscext.dao.OutstockInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.OutstockDetail;
import com.zenronix.pfscext.dao.po.OutstockInfo;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.umc.ability.bo.UmcQryOrgNameBySupplierIdOrOrgIdServiceReqBO;
import com.zenronix.umc.ability.bo.UmcQryOrgNameBySupplierIdOrOrgIdServiceRspBO;
import com.zenronix.umc.ability.org.UmcQryOrgNameBySupplierIdOrOrgIdAbilityService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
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

/*
 * 查询出库单详细
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQryOutstockDetailListByOutstockNoService")
public class BusiQryOutstockDetailListByOutstockNoServiceImpl implements BusiQryOutstockDetailListByOutstockNoService {

    private static final Logger log = LoggerFactory.getLogger(BusiQryOutstockDetailListByOutstockNoServiceImpl.class);

    @Autowired
    private OutstockDetailMapper outstockDetailMapper;
    @Autowired
    private OutstockInfoMapper outstockInfoMapper;
    @Autowired
    private QryContractOrderInfoService qryContractOrderInfoService;
    @Autowired
    private UmcQryOrgNameBySupplierIdOrOrgIdAbilityService umcQryOrgNameService;
    @Autowired
    private PayItemInfoMapper payItemInfoMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private UocQueryEntAgreementCodeByOrderIdListAbilityService uocQueryEntAgreementCodeService;

    @PostMapping("qryOutstockDetailListByOutstockNo")
    public BusiQryOutstockDetailListByOutstockNoRspBO qryOutstockDetailListByOutstockNo(@RequestBody BusiQryOutstockDetailListByOutstockNoReqBO reqBO) {

        // Only a null number is rejected; an unknown number passes and yields a response without
        // header fields or purchaser name, and an empty order-id list is then sent for agreement
        // codes.
        if(reqBO.getOutstockNo() == null){
            throw new PfscExtBusinessException("失败","出库单号不能为空！");
        }

        BusiQryOutstockDetailListByOutstockNoRspBO rspBO= new BusiQryOutstockDetailListByOutstockNoRspBO();
        // 查询出库单信息
        OutstockInfo outstockInfo = outstockInfoMapper.selectByPrimaryKey(reqBO.getOutstockNo());
        if(outstockInfo != null){
            // Copies same-named properties from the header entity onto the response. This runs
            // before the name lookup, so the purchaser name set next replaces any copied value.
            BeanUtils.copyProperties(outstockInfo,rspBO);
            //查询会员名称
            UmcQryOrgNameBySupplierIdOrOrgIdServiceReqBO orgIdServiceReqBO = new UmcQryOrgNameBySupplierIdOrOrgIdServiceReqBO();
            // The purchase number is used as the id for the organisation-name lookup; when that
            // call returns null the purchaser name stays as copied or unset.
            orgIdServiceReqBO.setId(outstockInfo.getPurchaseNo());
            UmcQryOrgNameBySupplierIdOrOrgIdServiceRspBO orOrgIdServiceRspBO = umcQryOrgNameService.qryOrgNameBySupplierIdOrOrgId(orgIdServiceReqBO);
            if(orOrgIdServiceRspBO != null){
                rspBO.setPurchaseName(orOrgIdServiceRspBO.getName());
            }
        }

        // Page number and size come straight from the request; this same Page object is read at
        // the end for total count, total pages and current page.
        Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());
        OutstockDetail outstockDetail = new OutstockDetail();
        outstockDetail.setOutstockNo(reqBO.getOutstockNo());
        List<OutstockDetail> outstockDetails = null;
        List<QryOutstockDetailByNoVO> rtList = new ArrayList<QryOutstockDetailByNoVO>();
        // Any failure in the paged detail query is printed and rethrown as a business exception
        // carrying only the original message.
        try {
            /**1.分页查询出库单信息**/
            outstockDetails = outstockDetailMapper.getListPage(outstockDetail,page,"t.outstock_date");
        } catch (Exception e) {
            e.printStackTrace();
            throw new PfscExtBusinessException("失败", e.getMessage());
        }

        // 2.查询明细购进价
        List<PayItemInfo> listByOutStockNo = payItemInfoMapper.getListByOutStockNo(reqBO.getOutstockNo());
        Map<Long, BigDecimal> itemNoAndAmountMap = new HashMap<>();
        BigDecimal totalPurchaseAmount = BigDecimal.ZERO;
        if(!CollectionUtils.isEmpty(listByOutStockNo)){
            // Maps item number to amount; when two pay items share an item number the later one's
            // amount wins, e.g. items (7, 5.00) then (7, 3.00) give 7 → 3.00.
            itemNoAndAmountMap = listByOutStockNo.stream().collect(Collectors.toMap(PayItemInfo::getItemNo, PayItemInfo::getAmount, (key1, key2) -> key2));
            for(PayItemInfo payItemInfo : listByOutStockNo){
                // The total sums every pay item, including repeated item numbers, so with the two
                // items above it is 8.00 while the map holds 3.00 for item 7.
                totalPurchaseAmount = totalPurchaseAmount.add(payItemInfo.getAmount());
            }
            rspBO.setTotalPurchaseAmount(totalPurchaseAmount);
        } else {
            // With no pay items the total purchase amount is left unset rather than zero, and the
            // map stays empty.
            log.error("未查到相关明细进价");
        }

        if(!CollectionUtils.isEmpty(outstockDetails)){
            // foreach 循环出库详单
            Map<Long, BigDecimal> finalItemNoAndAmountMap = itemNoAndAmountMap;
            rtList = outstockDetails.stream().map(detail -> {
                QryOutstockDetailByNoVO stockDetailListBO = new QryOutstockDetailByNoVO();
                BeanUtils.copyProperties(detail, stockDetailListBO);
                // 明细购进价
                stockDetailListBO.setPurchaseAmount(finalItemNoAndAmountMap.get(detail.getItemNo()));
                return stockDetailListBO;
            }).collect(Collectors.toList());
        }

        //根据申请单ID 获取 销售申请单明细列表
        List<SaleOrderInfo> saleOrderInfos = outstockInfo == null ? new ArrayList<SaleOrderInfo>() : saleOrderInfoMapper.getModelByApplyNo(outstockInfo.getApplyNo());
        List<Long> orderIds = new ArrayList<>();
        saleOrderInfos.stream().forEach(saleOrderInfo -> {
            orderIds.add(saleOrderInfo.getOrderId());
        });
        // 调用会员中心查询企业协议编码
        QueryEntAgreementCodeByOrderIdListReqBO entAgreementCodeReqBO = new QueryEntAgreementCodeByOrderIdListReqBO();
        entAgreementCodeReqBO.setOrderIdList(orderIds);
        log.info("调用会员中心查询企业协议编码入参" + JSON.toJSONString(entAgreementCodeReqBO));
        // Called even when orderIds is empty, for example when no header or no sale orders were
        // found.
        QueryEntAgreementCodeByOrderIdListRspBO queryEntAgreementCodeByOrderIdListRspBO = uocQueryEntAgreementCodeService.QueryEntAgreementCodeByOrderIdList(entAgreementCodeReqBO);
        log.info("调用会员中心查询企业协议编码出参" + JSON.toJSONString(queryEntAgreementCodeByOrderIdListRspBO));

        StringBuffer entAgreementCodeStr = new StringBuffer();
        if(queryEntAgreementCodeByOrderIdListRspBO != null){
            List<EntAgreementCodeBO> entAgreementCodeBOS = queryEntAgreementCodeByOrderIdListRspBO.getEntAgreementCodeBOS();
            /**数据去重操作**/
            HashSet<String> hashSet = new HashSet<>();
            if(!CollectionUtils.isEmpty(entAgreementCodeBOS)){
                for (EntAgreementCodeBO entAgreementCodeBO : entAgreementCodeBOS){
                    hashSet.add(entAgreementCodeBO.getEntAgreementCode());
                }
                List<String> codeList = hashSet.stream().collect(Collectors.toList());
                // The non-empty check above guarantees at least one code here. The first code is
                // written bare and each remaining one is prefixed with a comma, e.g. a set {A, B,
                // C} becomes "A,B,C" in set order.
                entAgreementCodeStr.append(codeList.get(0));
                codeList.remove(0);
                Iterator<String> iterator = codeList.iterator();
                while (iterator.hasNext()) {
                    String code = iterator.next();
                    entAgreementCodeStr.append("," + code);
                }
            }
        }

        // Stays an empty string when the service returned null or no codes.
        rspBO.setEntAgreementCode(entAgreementCodeStr.toString());

        /**3.封装返回参数**/
        rspBO.setRows(rtList);
        // Totals describe the paged detail query, not the pay items or agreement codes.
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        return rspBO;
    }

}
