/*
 * Serves a POST endpoint that returns one inbound entry document by its number. The response holds
 * the entry's header fields, one page of its receipt rows with quantity as an int, a comma-joined
 * set of distinct enterprise agreement codes, and the purchasing organisation name. The entry
 * record supplies the notification number, which selects purchase orders whose ids go to the
 * agreement-code service. It also supplies the purchase id, which goes to the name lookup. Receipt
 * rows are selected by the request's entry number, and paging figures come from the Page passed to
 * that query.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.contract.api.order.service.QryContractOrderInfoService;
import com.zenronix.order.pec.ability.other.UocQueryEntAgreementCodeByOrderIdListAbilityService;
import com.zenronix.order.pec.bo.other.EntAgreementCodeBO;
import com.zenronix.order.pec.bo.other.QueryEntAgreementCodeByOrderIdListReqBO;
import com.zenronix.order.pec.bo.other.QueryEntAgreementCodeByOrderIdListRspBO;
import com.zenronix.pfscext.api.busi.BusiQryReceiptInfoListByEntryNoService;
import com.zenronix.pfscext.api.busi.bo.BusiQryReceiptInfoListByEntryNoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryReceiptInfoListByEntryNoRspBO;
import com.zenronix.pfscext.api.busi.bo.ReceiptInfoBO;
import com.zenronix.pfscext.dao.EntryInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.ReceiptInfoMapper;
import com.zenronix.pfscext.dao.po.EntryInfoPO;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.ReceiptInfoPO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.util.ArrayList;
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
 * 查询已收货相关信息
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQryReceiptInfoListByEntryNoService")
public class BusiQryReceiptInfoListByEntryNoServiceImpl implements BusiQryReceiptInfoListByEntryNoService {

    private static final Logger log = LoggerFactory.getLogger(BusiQryReceiptInfoListByEntryNoServiceImpl.class);

    @Autowired
    private ReceiptInfoMapper receiptInfoMapper;
    @Autowired
    private EntryInfoMapper entryInfoMapper;
    @Autowired
    private QryContractOrderInfoService qryContractOrderInfoService;
    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private UocQueryEntAgreementCodeByOrderIdListAbilityService uocQueryEntAgreementCodeService;

    @PostMapping("qryReceiptInfoListByEntryNo")
    public BusiQryReceiptInfoListByEntryNoRspBO qryReceiptInfoListByEntryNo(@RequestBody BusiQryReceiptInfoListByEntryNoReqBO reqBO) {

        // Only a null entry number is rejected here.
        if(reqBO.getEntryNo() == null){
            throw new PfscExtBusinessException("失败","入库单号不能为空！");
        }
        BusiQryReceiptInfoListByEntryNoRspBO rspBO= new BusiQryReceiptInfoListByEntryNoRspBO();
        //查询入库单详细信息
        EntryInfoPO entryInfoPO = entryInfoMapper.getModelById(reqBO.getEntryNo());
        if(entryInfoPO != null){
            // Same-named fields are copied before the agreement code and purchaser name are set
            // below, so those later setters decide the final values.
            BeanUtils.copyProperties(entryInfoPO,rspBO);
        }
        List<ReceiptInfoBO> rtList = new ArrayList<ReceiptInfoBO>();
        // Page number and size come from the request; totals are read from this same object at the
        // end.
        Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());
        ReceiptInfoPO receiptInfoPO = new ReceiptInfoPO();
        receiptInfoPO.setEntryNo(reqBO.getEntryNo());
        List<ReceiptInfoPO> listPO = null;
        // Query failures are printed and rethrown as a business exception with the original
        // message.
        try {
            /**1.分页查询收货信息**/
            listPO = receiptInfoMapper.getListPage(receiptInfoPO,page,"t.ENTRY_DATE");
        } catch (Exception e) {
            e.printStackTrace();
            throw new PfscExtBusinessException("失败", e.getMessage());
        }

        if(!CollectionUtils.isEmpty(listPO)){
            rtList = listPO.stream().map(detail -> {
                ReceiptInfoBO receiptInfoBO = new ReceiptInfoBO();
                BeanUtils.copyProperties(detail, receiptInfoBO);
                // Quantity is narrowed with intValue(), so any fractional part is dropped, e.g.
                // 2.5 becomes 2.
                receiptInfoBO.setQuantity(detail.getQuantity().intValue()); // 变更为Int类型
                return receiptInfoBO;
            }).collect(Collectors.toList());
        }
        //根据通知单号 获取 采购订单列表
        List<PayPurchaseOrderInfo> payPurchaseOrderInfoList = payPurchaseOrderInfoMapper.getListPageByNotifNo(entryInfoPO.getNotificationNo(),new Page<>(),null);
        List<Long> orderIds = new ArrayList<>();
        // Order ids are gathered in list order, and repeats are passed on as they are.
        payPurchaseOrderInfoList.stream().forEach(payPurchaseOrderInfo -> {
            orderIds.add(payPurchaseOrderInfo.getOrderId());
        });
        // 调用会员中心查询企业协议编码
        QueryEntAgreementCodeByOrderIdListReqBO entAgreementCodeReqBO = new QueryEntAgreementCodeByOrderIdListReqBO();
        entAgreementCodeReqBO.setOrderIdList(orderIds);
        log.info("调用会员中心查询企业协议编码入参" + JSON.toJSONString(entAgreementCodeReqBO));
        // Called even when no purchase orders were found, in which case the id list is empty.
        QueryEntAgreementCodeByOrderIdListRspBO queryEntAgreementCodeByOrderIdListRspBO = uocQueryEntAgreementCodeService.QueryEntAgreementCodeByOrderIdList(entAgreementCodeReqBO);
        log.info("调用会员中心查询企业协议编码出参" + JSON.toJSONString(queryEntAgreementCodeByOrderIdListRspBO));

        StringBuffer entAgreementCodeStr = new StringBuffer();
        if(queryEntAgreementCodeByOrderIdListRspBO != null){
            List<EntAgreementCodeBO> entAgreementCodeBOS = queryEntAgreementCodeByOrderIdListRspBO.getEntAgreementCodeBOS();
            /**数据去重操作**/
            HashSet<String> hashSet = new HashSet<>();
            if(!CollectionUtils.isEmpty(entAgreementCodeBOS)){
                for(EntAgreementCodeBO entAgreementCodeBO : entAgreementCodeBOS){
                    hashSet.add(entAgreementCodeBO.getEntAgreementCode());
                }
                List<String> codeList = hashSet.stream().collect(Collectors.toList());
                // The emptiness check above guarantees at least one code. The first is written
                // without a comma and each later one is appended as ",code".
                entAgreementCodeStr.append(codeList.get(0));
                codeList.remove(0);
                Iterator<String> iterator = codeList.iterator();
                while (iterator.hasNext()) {
                    String code = iterator.next();
                    entAgreementCodeStr.append("," + code);
                }
            }
        }
        //通过采购单位ID 获取 采购单位名称
        String purchaseName = organizationInfoService.querySupplierName(entryInfoPO.getPurchaseId());

        // Stays an empty string when the service returned null or an empty code list.
        rspBO.setEntAgreementCode(entAgreementCodeStr.toString());
        rspBO.setPurchaseName(purchaseName);

        /**2.封装返回参数**/
        rspBO.setRows(rtList);
        // Totals describe the paged receipt query only.
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        return rspBO;
    }

}
