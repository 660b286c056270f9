/*
 * Pushes the invoices of invoice applications to ERP through a POST endpoint, one application
 * number at a time. For each application it loads the application record and its sale orders, then
 * checks that every order is ERP-flagged. It also collects the orders' inspection ids and a change
 * record for each order whose invoice title differs from the application's. It decides between two
 * push paths by comparing each order's receive time with a configured cutoff. Both paths build one
 * payload per invoice from its detail rows, send it to BusiPushErpBillService, and copy the reply
 * into the response by a JSON round trip. The response variable is overwritten on each push.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.api.busi.BusiSyncPushErpService;
import com.zenronix.pfscext.api.busi.bo.BusiSyncPushErpReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSyncPushErpRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.PushErpLogMapper;
import com.zenronix.pfscext.dao.SaleInvoiceDetailMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.SaleInvoiceDetailCheckPO;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.bo.BillDownloadPushErpInfo;
import com.zenronix.pfscext.external.api.bo.BillDownloadPushErpInfoBO;
import com.zenronix.pfscext.service.busi.BusiPushErpBillService;
import com.zenronix.pfscext.service.busi.bo.BusiBillPushErpRspBO;
import com.zenronix.pfscext.service.busi.bo.BusiPushErpBillReqBO;
import com.zenronix.pfscext.service.busi.bo.BusiPushErpSaleOrderChangeBO;
import com.zenronix.pfscext.service.busi.bo.BusiPushErpYsReqBO;
import com.zenronix.pfscext.service.busi.bo.BusiPushErpYsRspBO;
import com.zenronix.pfscext.utils.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.transaction.annotation.Isolation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 开票申请单同步推送ERP
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiSyncPushErpService")
public class BusiSyncPushErpServiceImpl implements BusiSyncPushErpService {
    private static final Logger log = LoggerFactory.getLogger(BusiSyncPushErpServiceImpl.class);
    @Autowired
    private BusiPushErpBillService busiPushErpBillService;

    @Autowired
    private PushErpLogMapper pushErpLogMapper;

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Autowired
    private SaleInvoiceDetailMapper saleInvoiceDetailMapper;

    /**
     * The cutoff is read from configuration, falls back to the default given in the annotation,
     * and is parsed with the pattern yyyy-MM-dd HH:mm:ss inside the order loop.
     */
    @Value("${FSC_PUSH_ERP_OLD_ORDER_RECV_TIME:2022-08-30 22:00:00}")
    private String pushErpOldOrderTime;

    /**
     * Processes each application number in turn and pushes its invoices to ERP only when every
     * linked sale order has isErp "1". The returned object holds only the result of the last push.
     * The old-code path stores its result the same way and moves on to the next application number.
     */
    @Override
    @Transactional(isolation = Isolation.READ_UNCOMMITTED)
    @PostMapping("syncPushErp")
    public BusiSyncPushErpRspBO syncPushErp(@RequestBody BusiSyncPushErpReqBO reqBO) {
        // valid only rejects a null request, so a null or empty application list passes and
        // returns an empty response.
        valid(reqBO);
        //定义返回对象
        BusiSyncPushErpRspBO rspBO = new BusiSyncPushErpRspBO();
        if (!CollectionUtils.isEmpty(reqBO.getApplyNoList())) {
            for (String applyNo : reqBO.getApplyNoList()) {
                BusiPushErpYsReqBO pushErpReqBO = new BusiPushErpYsReqBO();
                // The TreeSet keeps inspection ids sorted and without duplicates, and this one
                // instance is handed to every invoice payload of the application, so later
                // invoices carry the ids gathered from earlier ones as well.
                Set<String> idList = new TreeSet<>();
                //查询开票申请单数据
                BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
                // A missing application throws and stops the loop, so applications after it in the
                // list are not processed.
                if (ObjectUtils.isEmpty(billApplyInfo)) {
                    throw new PfscExtBusinessException("0001", "开票申请单[" + applyNo + "]未找到！");
                }
                //根据开票申请单号查询销售订单
                List<SaleOrderInfo> saleOrderInfoList = saleOrderInfoMapper.getModelByApplyNo(billApplyInfo.getApplyNo());

                //开票申请单对应的所有销售订单是否都与中台交互过
                boolean needPushErp = true;
                //是否老代码推送标识
                boolean isPushErpOldCode = true;

                List<Long> inspectionIdList = new LinkedList<>();

                //订单变更信息
                List<BusiPushErpSaleOrderChangeBO> changeBOList = new LinkedList<>();
                // With no sale orders the loop never runs, both flags stay true and the
                // application takes the old-code path.
                for (SaleOrderInfo orderInfo : saleOrderInfoList) {
                    inspectionIdList.add(orderInfo.getInspectionId());
                    // The first order whose isErp is not "1" clears needPushErp and ends the scan,
                    // so nothing is pushed for this application.
                    if (orderInfo.getIsErp() == null || !"1".equals(orderInfo.getIsErp())) {
                        needPushErp = false;
                        break;
                    } else {
                        //申请单的发票抬头与销售订单不一致时，记录订单变更信息
                        if (!billApplyInfo.getInvoceName().equals(orderInfo.getInvoceName())) {
                            BusiPushErpSaleOrderChangeBO changeBO = new BusiPushErpSaleOrderChangeBO();
                            changeBO.setMallDocNo(orderInfo.getSaleOrderCode());
                            changeBO.setUpCustomer(billApplyInfo.getTaxNo());
                            changeBOList.add(changeBO);
                        }
                    }

                    //判断销项订单的收单时间是否在老代码推送有效起始时间之后
                    Date pushErpOldOrderTimeDate = DateUtil.strToDate(pushErpOldOrderTime, "yyyy-MM-dd HH:mm:ss");
                    // A cutoff that fails to parse, or an order without a receive date, turns the
                    // old-code path off for the whole application.
                    if (pushErpOldOrderTimeDate == null || orderInfo.getRecvDate() == null) {
                        isPushErpOldCode = false;
                    } else {
                        // The comparison is strict, so a receive time equal to the cutoff keeps
                        // the old path, while any single order received after it sends the
                        // application down the new path.
                        if (pushErpOldOrderTimeDate.getTime() < orderInfo.getRecvDate().getTime()) {
                            isPushErpOldCode = false;
                        }
                    }

                }
                //销项订单都与中台交互过时推送
                if (needPushErp) {
                    if(isPushErpOldCode){
                        // continue skips the new-path request below, so only one of the two pushes
                        // happens per application.
                        rspBO = dealOldPushErp(billApplyInfo.getApplyNo(),idList,inspectionIdList,changeBOList);
                        continue;
                    }

                    //批量
                    pushErpReqBO.setInspectionIdList(inspectionIdList);
                    pushErpReqBO.setApplyNo(billApplyInfo.getApplyNo());

                    List<BillDownloadPushErpInfoBO> ysList = new LinkedList<>();
                    List<SaleInvoiceInfo> saleInvoiceInfoList = saleInvoiceInfoMapper.selectByApplyNo(applyNo);
                    for (SaleInvoiceInfo saleInvoiceInfo : saleInvoiceInfoList) {
                        BillDownloadPushErpInfoBO pushErpInfoBO = new BillDownloadPushErpInfoBO();
                        pushErpInfoBO.setCustCode(saleInvoiceInfo.getTaxNo());
                        pushErpInfoBO.setInvoiceNum(saleInvoiceInfo.getInvoiceNo());
                        pushErpInfoBO.setInvoiceCode(saleInvoiceInfo.getInvoiceCode());
                        // The invoice date is formatted to a day string and parsed back for the
                        // detail query, so a time such as 14:30 is reduced to midnight of the same
                        // day.
                        pushErpInfoBO.setInvoiceDate(DateUtil.dateToStr(saleInvoiceInfo.getInvoiceDate(), "yyyy-MM-dd"));
                        //平台本身标识
                        pushErpInfoBO.setPlatformSign("1");

                        List<BillDownloadPushErpInfo> pushErpInfoList = new ArrayList<>();
                        //查询该发票下的发票明细
                        List<SaleInvoiceDetailCheckPO> invoiceDetailList = saleInvoiceDetailMapper.getSaleInvoiceInspectionIds(billApplyInfo.getApplyNo(), pushErpInfoBO.getInvoiceNum(), pushErpInfoBO.getInvoiceCode(), DateUtil.strToDate(pushErpInfoBO.getInvoiceDate(), "yyyy-MM-dd"));
                        for (SaleInvoiceDetailCheckPO invoiceDetail : invoiceDetailList) {
                            BillDownloadPushErpInfo pushErpInfo = new BillDownloadPushErpInfo();
                            pushErpInfo.setQty(new BigDecimal(invoiceDetail.getInvoiceQuantity()));
                            pushErpInfo.setTaxMoney(invoiceDetail.getTaxAmt());
                            pushErpInfo.setNoTaxMoney(invoiceDetail.getUntaxAmt());
                            pushErpInfo.setTotalMoney(invoiceDetail.getInvoiceAmount());
                            pushErpInfo.setTaxPrice(new BigDecimal(invoiceDetail.getOrderSaleUnitPrice()));
                            // The inspection id is both added to the shared id set and used as the
                            // row's source document number.
                            idList.add(invoiceDetail.getInspectionId());
                            pushErpInfo.setSrcDocNo(invoiceDetail.getInspectionId());
                            pushErpInfo.setSrcorderitemid(invoiceDetail.getItemNo());
                            pushErpInfo.setOrderitemid(invoiceDetail.getPurchaseItemNo());
                            pushErpInfoList.add(pushErpInfo);
                        }
                        pushErpInfoBO.setInspectionIdList(idList);
                        pushErpInfoBO.setRows(pushErpInfoList);
                        ysList.add(pushErpInfoBO);
                    }
                    pushErpReqBO.setYsList(ysList);
                    //调用销售下载推送ERP
                    BusiPushErpYsRspBO busiBillPushErpRspBO = busiPushErpBillService.pushErpYs(pushErpReqBO);
                    // The reply and the response are different types, so the JSON round trip
                    // copies only the fields whose names match and drops the rest.
                    String respString = JSONObject.toJSONString(busiBillPushErpRspBO);
                    rspBO = JSONObject.parseObject(respString, BusiSyncPushErpRspBO.class);
                }
            }
        }
        return rspBO;
    }

    /**
     * Builds the same per-invoice payload as the new path, but on BusiPushErpBillReqBO with the
     * order change list attached, and sends it through pushErp instead of pushErpYs. The id set
     * passed in is the caller's new, empty set for this application.
     */
    private BusiSyncPushErpRspBO dealOldPushErp(String applyNo, Set<String> idList, List<Long> inspectionIdList,List<BusiPushErpSaleOrderChangeBO> changeBOList) {

        BusiPushErpBillReqBO pushErpReqBO=new BusiPushErpBillReqBO();
        //批量
        pushErpReqBO.setInspectionIdList(inspectionIdList);
        pushErpReqBO.setApplyNo(applyNo);
        pushErpReqBO.setSaleOrderChangeBOList(changeBOList);

        List<BillDownloadPushErpInfoBO> ysList = new LinkedList<>();

        List<SaleInvoiceInfo> saleInvoiceInfoList = saleInvoiceInfoMapper.selectByApplyNo(applyNo);

        for(SaleInvoiceInfo saleInvoiceInfo:saleInvoiceInfoList){
            BillDownloadPushErpInfoBO pushErpInfoBO = new BillDownloadPushErpInfoBO();
            pushErpInfoBO.setCustCode(saleInvoiceInfo.getTaxNo());
            pushErpInfoBO.setInvoiceNum(saleInvoiceInfo.getInvoiceNo());
            pushErpInfoBO.setInvoiceCode(saleInvoiceInfo.getInvoiceCode());
            pushErpInfoBO.setInvoiceDate(DateUtil.dateToStr(saleInvoiceInfo.getInvoiceDate(),"yyyy-MM-dd"));
            //平台本身标识
            pushErpInfoBO.setPlatformSign("1");

            List<BillDownloadPushErpInfo> pushErpInfoList=new ArrayList<>();
            //查询该发票下的发票明细
            List<SaleInvoiceDetailCheckPO> invoiceDetailList =saleInvoiceDetailMapper.getSaleInvoiceInspectionIds(applyNo,pushErpInfoBO.getInvoiceNum(),pushErpInfoBO.getInvoiceCode(),DateUtil.strToDate(pushErpInfoBO.getInvoiceDate(),"yyyy-MM-dd"));
            for(SaleInvoiceDetailCheckPO invoiceDetail:invoiceDetailList){
                BillDownloadPushErpInfo pushErpInfo=new BillDownloadPushErpInfo();
                pushErpInfo.setQty(new BigDecimal(invoiceDetail.getInvoiceQuantity()));
                pushErpInfo.setTaxMoney(invoiceDetail.getTaxAmt());
                pushErpInfo.setNoTaxMoney(invoiceDetail.getUntaxAmt());
                pushErpInfo.setTotalMoney(invoiceDetail.getInvoiceAmount());
                pushErpInfo.setTaxPrice(new BigDecimal(invoiceDetail.getOrderSaleUnitPrice()));
                idList.add(invoiceDetail.getInspectionId());
                pushErpInfo.setSrcDocNo(invoiceDetail.getInspectionId());
                pushErpInfo.setSrcorderitemid(invoiceDetail.getItemNo());
                pushErpInfo.setOrderitemid(invoiceDetail.getPurchaseItemNo());
                pushErpInfoList.add(pushErpInfo);
            }
            pushErpInfoBO.setInspectionIdList(idList);
            pushErpInfoBO.setRows(pushErpInfoList);
            ysList.add(pushErpInfoBO);
        }
        pushErpReqBO.setYsList(ysList);
        //调用销售下载推送ERP
        BusiBillPushErpRspBO busiBillPushErpRspBO = busiPushErpBillService.pushErp(pushErpReqBO);
        String respString = JSONObject.toJSONString(busiBillPushErpRspBO);
        return JSONObject.parseObject(respString, BusiSyncPushErpRspBO.class);
    }

    /**
     * A null request is the only case this check rejects.
     */
    private void valid(BusiSyncPushErpReqBO reqBO) {
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参对象不能为空");
        }
    }


}
