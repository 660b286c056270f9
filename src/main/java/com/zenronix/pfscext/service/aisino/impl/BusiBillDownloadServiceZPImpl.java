package com.zenronix.pfscext.service.aisino.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.active.app.ability.ActQryActivitiesByConditionAbilityService;
import com.zenronix.order.pec.bo.pay.UocPebUpdateBillStatusReqBO;
import com.zenronix.pfscext.api.aisino.BusiBillDownloadZPService;
import com.zenronix.pfscext.api.aisino.FscSendApplyAdviceMsgService;
import com.zenronix.pfscext.api.aisino.bo.BusiBillDownloadReqBO;
import com.zenronix.pfscext.api.aisino.bo.BusiBillDownloadRspBO;
import com.zenronix.pfscext.api.aisino.bo.SendApplyAdviceMsgReqBO;
import com.zenronix.pfscext.api.busi.BusiCreateOutstockInfoService;
import com.zenronix.pfscext.api.busi.FscOssUploadFileService;
import com.zenronix.pfscext.api.busi.bo.BusiCreateOutstockInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCreateOutstockInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.FscOssUploadFileReqBO;
import com.zenronix.pfscext.api.busi.bo.FscOssUploadFileRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.BillChildApplyInfoMapper;
import com.zenronix.pfscext.dao.OutstockInfoMapper;
import com.zenronix.pfscext.dao.PayOrderInfoMapper;
import com.zenronix.pfscext.dao.PushErpLogMapper;
import com.zenronix.pfscext.dao.SaleBillInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceDetailMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyChildInfo;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.OutstockInfo;
import com.zenronix.pfscext.dao.po.SaleInvoiceDetail;
import com.zenronix.pfscext.dao.po.SaleInvoiceDetailCheckPO;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.dao.vo.OutstockInfoVO;
import com.zenronix.pfscext.dao.vo.PayOrderInfoVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.SendApplyAdviceType;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.aisino.api.BillDownloadExternalService;
import com.zenronix.pfscext.external.aisino.api.BillItemInfoDownloadExtService;
import com.zenronix.pfscext.external.aisino.api.SajtIssueInvoiceExternalService;
import com.zenronix.pfscext.external.aisino.api.bo.BillItemBO;
import com.zenronix.pfscext.external.aisino.api.bo.BillItemInfoExtReqBO;
import com.zenronix.pfscext.external.aisino.api.bo.BillItemInfoExtRspBO;
import com.zenronix.pfscext.external.aisino.api.bo.BuisSajtIssueInvoiceDetailsBO;
import com.zenronix.pfscext.external.aisino.api.bo.ContentBO;
import com.zenronix.pfscext.external.aisino.api.bo.FpkjxxFptxxNewBO;
import com.zenronix.pfscext.external.aisino.api.bo.GlobalInfoBO;
import com.zenronix.pfscext.external.aisino.api.bo.SajtIssueInvoiceExternalReqBO;
import com.zenronix.pfscext.external.aisino.api.bo.SajtIssueInvoiceExternalRspBO;
import com.zenronix.pfscext.external.api.bo.BillDownloadPushErpInfo;
import com.zenronix.pfscext.external.api.bo.BillDownloadPushErpInfoBO;
import com.zenronix.pfscext.external.uoc.api.FscUocPebUpdateBillStatusExternalService;
import com.zenronix.pfscext.service.busi.BusiPushErpBillService;
import com.zenronix.pfscext.service.busi.bo.BusiBillPushErpRspBO;
import com.zenronix.pfscext.service.busi.bo.BusiPushErpBillReqBO;
import com.zenronix.pfscext.service.busi.bo.BusiPushErpSaleOrderChangeBO;
import com.zenronix.pfscext.service.busi.bo.BusiPushErpYsReqBO;
import com.zenronix.pfscext.service.busi.bo.BusiPushErpYsRspBO;
import com.zenronix.pfscext.utils.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 获取发票数据
 */
@RestController
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.BusiBillDownloadZPService")
public class BusiBillDownloadServiceZPImpl implements BusiBillDownloadZPService {

    private static final Logger log = LoggerFactory.getLogger(BusiBillDownloadServiceZPImpl.class);

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private BillDownloadExternalService billDownloadExternalService;

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Autowired
    private SaleBillInfoMapper saleBillInfoMapper;

    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;

    @Autowired
    private BillItemInfoDownloadExtService billItemInfoDownloadExtService;

    @Autowired
    private SaleInvoiceDetailMapper saleInvoiceDetailMapper;

    @Autowired
    private PayOrderInfoMapper payOrderInfoMapper;

    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;

    @Autowired
    private BillChildApplyInfoMapper billChildApplyInfoMapper;

    /**
     * Set to true on each entry to billDownloadExternal and recomputed in its finally block from
     * busyCount; the isBusy endpoint reads busyCount rather than this field.
     */
    private boolean isBusy = false;

    /**
     * Number of billDownloadExternal calls currently running in this instance; each call
     * increments it on entry and decrements it in a finally block, so the count drops back even
     * when processing throws.
     */
    private final AtomicInteger busyCount = new AtomicInteger();

    @Autowired
    private SajtIssueInvoiceExternalService sajtIssueInvoiceExternalService;

    @Autowired
    private BusiCreateOutstockInfoService busiCreateOutstockInfoService;

    @Autowired
    private OutstockInfoMapper outstockInfoMapper;

    @Autowired
    private FscOssUploadFileService fscOssUploadFileService;

    @Autowired
    private FscSendApplyAdviceMsgService fscSendApplyAdviceMsgService;

    @Autowired
    private FscUocPebUpdateBillStatusExternalService fscUocPebUpdateBillStatusExternalService;

    @Autowired
    private ActQryActivitiesByConditionAbilityService actQryActivitiesByConditionAbilityService;

    @Autowired
    private BusiPushErpBillService busiPushErpBillService;

    @Autowired
    private PushErpLogMapper pushErpLogMapper;

    /**
     * Configured taxpayer id, sent by billDownLoadElcInvoice both as the global taxpayer id and as
     * the seller tax number of the download request.
     */
    @Value("${taxCode}")
    private String taxCode;

    /**
     * Together with taxNr, orgnCode, version, branchNr, password and queryMethod, this fills every
     * paper-invoice query request built in dealInvoiceInfo.
     */
    @Value("${clientId}")
    private String clientId;

    @Value("${taxNr}")
    private String taxNr;

    @Value("${orgnCode}")
    private String orgnCode;

    @Value("${version}")
    private String version;

    @Value("${branchNr}")
    private String branchNr;

    @Value("${issueMethod}")
    private String issueMethod;

    @Value("${password}")
    private String password;

    @Value("${queryMethod}")
    private String queryMethod;

    @Value("${maxAmount:100000}")
    private String maxAmountStr;

    @Value("${maxNum:1000}")
    private int maxNum;

    /**
     * 销项企业授权码
     */
    @Value("${authorizationCode}")
    private String authorizationCode;

    /**
     * 需要推送erp组织或者客户需要推送老版接口的最晚下单时间
     */
    @Value("${FSC_PUSH_ERP_OLD_ORDER_TIME:2022-08-30 20:34:38}")
    private String pushErpOldOrderTime;

    /**
     * Defaults to "0" when the property is unset; sendAdvice sends a notice only when this text
     * equals the string form of YesOrNo.YES's code, and otherwise returns before building the
     * message.
     */
    @Value("${UNC_MESSAGE_SENDING_FLAG:0}")
    private String UNC_MESSAGE_SENDING_FLAG;

    /**
     * 获取发票数据
     *
     * @param reqBO
     * @return
     */
    @Override
    @PostMapping(value = "billDownloadExternal")
    public BusiBillDownloadRspBO billDownloadExternal(@RequestBody BusiBillDownloadReqBO reqBO) {
        isBusy = true;
        // Raised before any work so the isBusy endpoint reports this call for its whole duration.
        busyCount.incrementAndGet();
        // The level check avoids building the request's toString text when debug logging is off.
        if (log.isDebugEnabled()) {
            log.debug("获取发票数据业务服务的实现入参：" + reqBO.toString());
        }
        try {
            // A null or empty application number selects the batch scan over all pending
            // applications; any other value reprocesses just that application.
            if (StringUtils.isEmpty(reqBO.getApplyNo())) {
                return process();
            }
            // updateData has to run first because it deletes the invoices already stored for the
            // application and resets its status, so the rerun inserts fresh rows. If the
            // application row cannot be updated, updateData throws PfscExtBusinessException and
            // the rerun is skipped.
            updateData(reqBO.getApplyNo());
            return getInvoicesAgain(reqBO.getApplyNo());
        } finally {
            // Decrement and recompute happen together: with two overlapping calls the count goes
            // from 2 to 1 when the first finishes, so isBusy stays true until the second one ends
            // too.
            isBusy = busyCount.decrementAndGet() > 0;
        }
    }

    /**
     * Batch path: loads every application matching the status and type filter and runs
     * dealInvoiceInfo on each in turn, all writing into one shared response object.
     */
    private BusiBillDownloadRspBO process() {
        BusiBillDownloadRspBO rspBO = null;
        try {
            rspBO = new BusiBillDownloadRspBO();
            BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
            //查询申请单申请中的数据,进行查询操作
            Set<String> BillStatusSet = new HashSet<>();
            BillStatusSet.add("02");//开票中
            // "88" is the status dealInvoiceInfo writes when only some child applications
            // succeeded, so including it retries partly finished applications on the next scan.
            BillStatusSet.add("88");
            billApplyInfoVO.setBillStatusSet(BillStatusSet);
            // The query is further narrowed to applications whose invoice type is "2".
            billApplyInfoVO.setInvoiceType("2");
            List<BillApplyInfo> billApplyInfoList = billApplyInfoMapper.getNeedApplyList(billApplyInfoVO);
            // With nothing to process, the response goes back without respCode or respDesc, since
            // those are set only after the loop.
            if (billApplyInfoList.isEmpty()) {
                log.debug("无开票状态为02(开票中)的记录,程序退出");
                return rspBO;
            }
            if (billApplyInfoList != null && billApplyInfoList.size() > 0) {
                // Applications are handled in list order, and each ERP push failure is written
                // into the same rspBO through setFailLog.
                for (BillApplyInfo billApplyInfo : billApplyInfoList) {
                    dealInvoiceInfo(billApplyInfo, rspBO);
                }
            }
        }catch (PfscExtBusinessException e) {
            // Only PfscExtBusinessException is wrapped into a RuntimeException here. It stops the
            // loop, so later applications wait for the next call while earlier ones have already
            // been processed; other runtime exceptions pass through unchanged.
            log.error("新增发票和发票明细失败",e);
            throw new RuntimeException("新增发票和发票明细失败",e);
        }
        // Success codes are set whether or not any ERP push failed; such failures show only in
        // failLog.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * 更新寻源单开票状态
     * @param applyNo
     */
    public void updateUocBillStatus(String applyNo, OrderStatus orderStatus) {
        // A null, empty or whitespace-only number is logged and ignored rather than thrown.
        if(StrUtil.isBlank(applyNo)){
            log.error("申请单号为空");
            return;
        }
        List<SaleOrderInfo> orderInfos = saleOrderInfoMapper.getModelByApplyNo(applyNo);
        if(!CollectionUtils.isEmpty(orderInfos)){
            // Order ids are taken from all sale orders of the application, with nulls dropped and
            // duplicates removed so each order is sent once.
            List<Long> orderIds = orderInfos.stream().map(SaleOrderInfo::getOrderId).filter(Objects::nonNull).distinct()
                    .collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(orderIds)){
                UocPebUpdateBillStatusReqBO updateBillStatusReqBO = new UocPebUpdateBillStatusReqBO();
                updateBillStatusReqBO.setOrderIds(orderIds);
                // The status code string is parsed into an Integer, so the enum's code must be
                // numeric text.
                updateBillStatusReqBO.setBillState(Integer.valueOf(orderStatus.getCode()));
                // One external call updates the billing state of every order of the application at
                // once.
                fscUocPebUpdateBillStatusExternalService.updateBillStatus(updateBillStatusReqBO);
            }
        }
    }

    /**
     * Reports whether any billDownloadExternal call is running in this instance, read from
     * busyCount so overlapping calls are counted correctly.
     */
    @PostMapping(value = "isBusy")
    public boolean isBusy() {
        return busyCount.get() > 0;
    }

    private BusiBillDownloadRspBO getInvoicesAgain(String applyNo) {
        log.error("纸票重新获取发票申请单：" + applyNo);
        BusiBillDownloadRspBO rspBO = new BusiBillDownloadRspBO();
        // The application is looked up by its number as primary key; when none exists, nothing is
        // processed but the response still reports "0000".
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
        if (billApplyInfo != null) {
            dealInvoiceInfo(billApplyInfo, rspBO);
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * Per-application work in three stages. It gathers the application's sale orders to decide
     * whether and how to push to ERP, then fetches and stores the invoice for each child
     * application. Finally it finalizes the application or marks partial progress, depending on
     * how many children succeeded. Any exception from these steps propagates to the caller.
     */
    private void dealInvoiceInfo(BillApplyInfo billApplyInfo, BusiBillDownloadRspBO rspBO) {
        // Two ERP request shapes are prepared up front, and at most one is sent at the end:
        // pushErpOldReqBO through pushErp or pushErpReqBO through pushErpYs, chosen by
        // isPushErpOldCode.
        BusiPushErpYsReqBO pushErpReqBO = new BusiPushErpYsReqBO();
        BusiPushErpBillReqBO pushErpOldReqBO = new BusiPushErpBillReqBO();

        List<SaleOrderInfo> saleOrderInfoList = saleOrderInfoMapper.getModelByApplyNo(billApplyInfo.getApplyNo());
        // Stays true only while every sale order seen so far has isErp equal to "1". The first
        // order without it turns ERP pushing off and ends the loop, after its code, inspection id
        // and tax number have already been collected.
        boolean needPushErp = true;
        List<Long> inspectionIdList = new LinkedList<>();
        List<BusiPushErpSaleOrderChangeBO> changeBOList = new LinkedList<>();
        Map<Long, String> mapOrderIdTaxNo = new HashMap<>();
        List<String> saleOrderCodeList = new LinkedList<>();
        // Stays true only if every order visited has a receive date no later than the configured
        // cutoff; the comparison is strict, so an order received exactly at the cutoff still
        // counts for the old path.
        boolean isPushErpOldCode = true;
        for (SaleOrderInfo orderInfo : saleOrderInfoList) {
            saleOrderCodeList.add(orderInfo.getSaleOrderCode());
            inspectionIdList.add(orderInfo.getInspectionId());
            // Keyed by order id, with a null tax number stored as "", so the ERP customer code
            // taken from this map is never null for a known order; a repeated order id keeps the
            // tax number of the last row.
            mapOrderIdTaxNo.put(orderInfo.getOrderId(), Optional.ofNullable(orderInfo.getTaxNo()).orElse(""));
            if(orderInfo.getIsErp() == null || !"1".equals(orderInfo.getIsErp())){
                needPushErp = false;
                break;
            }
            // When the application's invoice title differs from the order's, a change entry pairs
            // the sale order code with the application's tax number; these entries go only to the
            // old push request.
            if(!billApplyInfo.getInvoceName().equals(orderInfo.getInvoceName())){
                BusiPushErpSaleOrderChangeBO changeBO = new BusiPushErpSaleOrderChangeBO();
                changeBO.setMallDocNo(orderInfo.getSaleOrderCode());
                changeBO.setUpCustomer(billApplyInfo.getTaxNo());
                changeBOList.add(changeBO);
            }
            // The cutoff text is parsed on each iteration; if it does not parse, or the order has
            // no receive date, the old push path is turned off. For example, one order received a
            // second after the cutoff switches the whole application to pushErpYs.
            Date pushErpOldOrderTimeDate = DateUtil.strToDate(pushErpOldOrderTime, "yyyy-MM-dd HH:mm:ss");
            if(pushErpOldOrderTimeDate != null && orderInfo.getRecvDate() != null){
                if(pushErpOldOrderTimeDate.getTime() < orderInfo.getRecvDate().getTime()){
                    isPushErpOldCode = false;
                }
            }else {
                isPushErpOldCode = false;
            }
        }

        // Request fields are filled only when pushing is on, and only the old request also carries
        // the title change list.
        if (needPushErp) {
            pushErpReqBO.setInspectionIdList(inspectionIdList);
            pushErpReqBO.setApplyNo(billApplyInfo.getApplyNo());
            if(isPushErpOldCode) {
                pushErpOldReqBO.setInspectionIdList(inspectionIdList);
                pushErpOldReqBO.setApplyNo(billApplyInfo.getApplyNo());
                pushErpOldReqBO.setSaleOrderChangeBOList(changeBOList);
            }
        }
        // Collects ERP invoice entries across all paper-invoice children: one entry per invoice,
        // or one per sale order when the application spans more than one order id.
        List<BillDownloadPushErpInfoBO> ysList = new LinkedList<>();
        BillApplyChildInfo childInfo = new BillApplyChildInfo();
        childInfo.setApplyNo(billApplyInfo.getApplyNo());
        // Counts children whose invoice was fetched and stored. Electronic children add to it
        // inside billDownLoadElcInvoice; paper ones add to it here when their status update
        // touches a row.
        int successCount = 0;
        List<BillApplyChildInfo> billApplyChildInfos = billChildApplyInfoMapper.selectChildList(childInfo);
        // An application with no child applications is left untouched: no invoices, status change
        // or ERP push.
        if (billApplyChildInfos.size() > 0) {
            BillDownloadPushErpInfoBO pushErpInfoBO = new BillDownloadPushErpInfoBO();
            // A TreeSet keeps inspection ids sorted and free of duplicates; it is replaced per
            // invoice and per order below so ids do not leak between ERP entries.
            Set<String> idList = new TreeSet<>();
            for (BillApplyChildInfo billApplyChildInfo : billApplyChildInfos) {
                // Children whose invoiceType equals the NORMAL code as text go through the
                // electronic download; every other child is queried as a paper invoice.
                if(InvoiceType.NORMAL.getCode().toString().equals(billApplyChildInfo.getInvoiceType())){
                    successCount = billDownLoadElcInvoice(successCount,billApplyChildInfo);
                    continue;
                }
                SajtIssueInvoiceExternalReqBO sajtIssueInvoiceExternalReqBO = new SajtIssueInvoiceExternalReqBO();
                // Each paper query uses the configured credentials, while the content JSON,
                // serialized by fastjson, carries the child's skNr, skCode and invType.
                sajtIssueInvoiceExternalReqBO.setMethod(queryMethod);
                sajtIssueInvoiceExternalReqBO.setBranchNr(branchNr);
                sajtIssueInvoiceExternalReqBO.setClientId(clientId);
                sajtIssueInvoiceExternalReqBO.setOrgnCode(orgnCode);
                sajtIssueInvoiceExternalReqBO.setPassword(password);
                sajtIssueInvoiceExternalReqBO.setTaxNr(taxNr);
                sajtIssueInvoiceExternalReqBO.setVersion(version);
                ContentBO contentBO = new ContentBO();
                contentBO.setNr(billApplyChildInfo.getSkNr());
                contentBO.setCode(billApplyChildInfo.getSkCode());
                contentBO.setInvType(billApplyChildInfo.getInvType());
                String Str = JSONObject.toJSONString(contentBO);
                sajtIssueInvoiceExternalReqBO.setContent(Str);
                SajtIssueInvoiceExternalRspBO sajtIssueInvoiceExternalRspBO = sajtIssueInvoiceExternalService.sajtIssueInvoiceExternal(sajtIssueInvoiceExternalReqBO);
                log.info("纸票查询接口返回出参:" + sajtIssueInvoiceExternalRspBO.toString());

                // A non-"0000" reply stores status 0 and the reply's description on the child and
                // skips to the next child, so that child does not count toward success.
                if (!"0000".equals(sajtIssueInvoiceExternalRspBO.getRespCode())) {
                    //开票失败 存储原因
                    log.error("纸票开票失败单号:" + billApplyChildInfo.getChildApplyNo());
                    billApplyChildInfo.setStatus(0);
                    billApplyChildInfo.setSkMsg(sajtIssueInvoiceExternalRspBO.getRespDesc());
                    billApplyChildInfo.setChildApplyNo(billApplyChildInfo.getChildApplyNo());
                    billChildApplyInfoMapper.updateByPrimaryKey(billApplyChildInfo);
                    continue;
                } else {
                    SaleInvoiceInfo saleInvoiceInfo = new SaleInvoiceInfo();
                    saleInvoiceInfo.setInvoiceNo(sajtIssueInvoiceExternalRspBO.getNr());
                    billApplyChildInfo.setInvoiceNo(sajtIssueInvoiceExternalRspBO.getNr());
                    saleInvoiceInfo.setInvoiceCode(sajtIssueInvoiceExternalRspBO.getCode());
                    billApplyChildInfo.setInvoiceCode(sajtIssueInvoiceExternalRspBO.getCode());
                    // The issue date comes back as epoch milliseconds in text form; a value that
                    // is not a number makes Long.valueOf throw.
                    saleInvoiceInfo.setInvoiceDate(new Date(Long.valueOf(sajtIssueInvoiceExternalRspBO.getIssueDate())));
                    billApplyChildInfo.setInvoiceDate(saleInvoiceInfo.getInvoiceDate());
                    saleInvoiceInfo.setApplyNo(billApplyInfo.getApplyNo());
                    saleInvoiceInfo.setElectronicInvoiceName(billApplyInfo.getApplyNo() + "纸质发票");
                    // Header amounts are sums over the reply's items: items of 100.00 with 13.00
                    // tax and 50.00 with 6.50 tax give untaxed 150.00, tax 19.50 and amount
                    // 169.50.
                    BigDecimal values = BigDecimal.ZERO;
                    BigDecimal taxs = BigDecimal.ZERO;
                    for (BuisSajtIssueInvoiceDetailsBO buisSajtIssueInvoiceDetailsBO : sajtIssueInvoiceExternalRspBO.getItems()) {
                        values = values.add(buisSajtIssueInvoiceDetailsBO.getValue());
                        taxs = taxs.add(buisSajtIssueInvoiceDetailsBO.getTax());
                    }
                    saleInvoiceInfo.setUntaxAmt(values);
                    saleInvoiceInfo.setTaxAmt(taxs);
                    saleInvoiceInfo.setAmt(saleInvoiceInfo.getUntaxAmt().add(saleInvoiceInfo.getTaxAmt()));
                    saleInvoiceInfo.setInvoiceStatus("1");
                    saleInvoiceInfo.setElectronicInvoiceUrl("");
                    saleInvoiceInfo.setName(sajtIssueInvoiceExternalRspBO.getCustomerName());
                    saleInvoiceInfo.setTaxNo(sajtIssueInvoiceExternalRspBO.getCustomerTaxNr());
                    // The address-and-phone text is split on single whitespace characters. The
                    // last token becomes the phone and the tokens before it are joined with no
                    // separator, so "A B C" gives phone "C" and address "AB"; trailing separators
                    // are dropped by split.
                    String[] addrandtel = sajtIssueInvoiceExternalRspBO.getCustomerAddressTel().split("\\s");
                    saleInvoiceInfo.setPhone(addrandtel[addrandtel.length - 1]);
                    StringBuilder addr = new StringBuilder();
                    for (int i = 0; i < addrandtel.length - 1; i++) {
                        addr = addr.append(addrandtel[i]);
                    }
                    saleInvoiceInfo.setAddress(addr.toString());
                    // With two or more tokens the first is the bank name and the second the
                    // account; with a single token, as in "X", both fields get "X".
                    String[] nameandcount = sajtIssueInvoiceExternalRspBO.getCustomerBankAccount().split("\\s");
                    saleInvoiceInfo.setBankAcNo(nameandcount.length > 1 ? nameandcount[1] : nameandcount[0]);
                    saleInvoiceInfo.setBankName(nameandcount[0]);
                    saleInvoiceInfo.setTaxAmt(taxs);
                    saleInvoiceInfo.setInvoiceType(InvoiceType.SPECIAL.getCode());
                    // Deleting the header and its details by invoice number before inserting lets
                    // a rerun for the same invoice replace rather than duplicate the stored rows.
                    saleInvoiceInfoMapper.deleteByPrimaryKey(saleInvoiceInfo.getInvoiceNo());
                    saleInvoiceDetailMapper.deleteByInvoiceNos(Collections.singletonList(saleInvoiceInfo.getInvoiceNo()));
                    saleInvoiceInfoMapper.insertSelective(saleInvoiceInfo);
                    // A fresh ERP entry and id set are started for each paper invoice; the
                    // customer code set here is overwritten below from the order tax-number map.
                    if(needPushErp) {
                        pushErpInfoBO = new BillDownloadPushErpInfoBO();
                        idList = new TreeSet<>();
                        pushErpInfoBO.setCustCode(saleInvoiceInfo.getTaxNo());
                        pushErpInfoBO.setInvoiceNum(saleInvoiceInfo.getInvoiceNo());
                        // The invoice date is formatted to a day and parsed back from this text
                        // for the detail query below, so any time of day is dropped there.
                        pushErpInfoBO.setInvoiceDate(DateUtil.dateToStr(saleInvoiceInfo.getInvoiceDate(), "yyyy-MM-dd"));
                        pushErpInfoBO.setInvoiceCode(saleInvoiceInfo.getInvoiceCode());
                        pushErpInfoBO.setPlatformSign("1");
                    }

                    List<SaleItemInfo> saleItemInfos = saleItemInfoMapper.selectByApplyNoAndOrderId(billApplyInfo.getApplyNo(), null, null);
                    Map<Long, String> map = new HashMap<>();
                    for (SaleItemInfo saleItemInfo : saleItemInfos) {
                        map.put(saleItemInfo.getSeq(), saleItemInfo.getSkuName());
                    }
                    // Details are inserted, and ERP rows built, only when the reply has items; an
                    // invoice with no items still counts as a success but adds no ERP entry.
                    if (sajtIssueInvoiceExternalRspBO != null && sajtIssueInvoiceExternalRspBO.getItems() != null && sajtIssueInvoiceExternalRspBO.getItems().size() > 0) {
                        for (BuisSajtIssueInvoiceDetailsBO fpmxxzXmxx : sajtIssueInvoiceExternalRspBO.getItems()) {
                            SaleInvoiceDetail saleInvoiceDetail = new SaleInvoiceDetail();
                            saleInvoiceDetail.setItemName(fpmxxzXmxx.getProductName());
                            saleInvoiceDetail.setSpecModel(fpmxxzXmxx.getSpec());
                            saleInvoiceDetail.setUnitName(fpmxxzXmxx.getUnit());
                            // goodsNo, when present, is parsed as the item sequence; non-numeric
                            // text makes Long.parseLong throw.
                            if (fpmxxzXmxx.getGoodsNo() != null) {
                                saleInvoiceDetail.setItemSeq(Long.parseLong(fpmxxzXmxx.getGoodsNo()));
                            }
                            saleInvoiceDetail.setQuantity(fpmxxzXmxx.getQuantity());
                            saleInvoiceDetail.setUntaxAmt(fpmxxzXmxx.getValue());
                            saleInvoiceDetail.setTaxAmt(fpmxxzXmxx.getTax());

                            // Line amount is untaxed plus tax, as for the header.
                            saleInvoiceDetail.setAmount(saleInvoiceDetail.getUntaxAmt().add(saleInvoiceDetail.getTaxAmt()));
                            if (fpmxxzXmxx.getTaxRate() != null) {
                                saleInvoiceDetail.setTaxRate(fpmxxzXmxx.getTaxRate());
                            }
                            saleInvoiceDetail.setTaxClassCode(fpmxxzXmxx.getGoodsTaxNo());
                            // Lines are tied to the header through the invoice number from the
                            // reply, the same key used by the delete above.
                            saleInvoiceDetail.setInvoiceNo(sajtIssueInvoiceExternalRspBO.getNr());
                            saleInvoiceDetail.setSaleUnitPrice(fpmxxzXmxx.getPrice());
                            saleInvoiceDetailMapper.insertSelective(saleInvoiceDetail);
                        }
                        if(needPushErp) {
                            // Reads back the stored lines for this invoice, matched by
                            // application, invoice number, code and day, each with the order,
                            // inspection and item links the ERP rows need.
                            List<SaleInvoiceDetailCheckPO> invoiceDetailList = saleInvoiceDetailMapper.getSaleInvoiceInspectionIds(billApplyInfo.getApplyNo(),
                                    pushErpInfoBO.getInvoiceNum(), pushErpInfoBO.getInvoiceCode(), DateUtil.strToDate(pushErpInfoBO.getInvoiceDate(), "yyyy-MM-dd"));
                            // The split depends on how many order ids the application has, not on
                            // how many appear in this invoice's lines.
                            if(mapOrderIdTaxNo.size() > 1){
                                // groupingBy builds a HashMap, so the order in which orders
                                // receive their numeric suffixes follows that map's iteration, not
                                // the line order.
                                Map<Long, List<SaleInvoiceDetailCheckPO>> mapInvoiceDetail = invoiceDetailList.stream().collect(Collectors.groupingBy(SaleInvoiceDetailCheckPO::getOrderId));
                                int index = 1;
                                for (Map.Entry<Long, List<SaleInvoiceDetailCheckPO>> entry : mapInvoiceDetail.entrySet()) {
                                    Long orderId = entry.getKey();
                                    List<SaleInvoiceDetailCheckPO> orderInvoiceDetailList = entry.getValue();
                                    idList = new TreeSet<>();
                                    BillDownloadPushErpInfoBO subPushErpInfoBO = new BillDownloadPushErpInfoBO();
                                    // The per-order entry copies the shared fields, such as date
                                    // and platform sign, then takes its own customer code; an
                                    // order id absent from the map leaves that code null.
                                    BeanUtils.copyProperties(pushErpInfoBO, subPushErpInfoBO);
                                    subPushErpInfoBO.setCustCode(mapOrderIdTaxNo.get(orderId));
                                    // Each order gets the invoice number and code with a running
                                    // suffix: invoice N with code C spanning two orders gives N-1
                                    // with C-1 and N-2 with C-2.
                                    subPushErpInfoBO.setInvoiceNum(pushErpInfoBO.getInvoiceNum() + "-" + index);
                                    subPushErpInfoBO.setInvoiceCode(pushErpInfoBO.getInvoiceCode() + "-" + index);
                                    List<BillDownloadPushErpInfo> pushErpInfoList = new ArrayList<>();
                                    for (SaleInvoiceDetailCheckPO invoiceDetail : orderInvoiceDetailList) {
                                        BillDownloadPushErpInfo pushErpInfo = new BillDownloadPushErpInfo();
                                        // Each ERP row carries quantity, tax, untaxed and total
                                        // amounts and the order's sale unit price from the stored
                                        // line, plus the inspection id as source document and both
                                        // item numbers.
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
                                    subPushErpInfoBO.setRows(pushErpInfoList);
                                    subPushErpInfoBO.setInspectionIdList(idList);
                                    ysList.add(subPushErpInfoBO);
                                    index++;
                                }
                            }else {
                                // With a single order id, the whole invoice goes as one entry
                                // whose customer code is that order's tax number.
                                pushErpInfoBO.setCustCode(mapOrderIdTaxNo.entrySet().iterator().next().getValue());
                                List<BillDownloadPushErpInfo> pushErpInfoList = new ArrayList<>();
                                for (SaleInvoiceDetailCheckPO invoiceDetail : invoiceDetailList) {
                                    BillDownloadPushErpInfo pushErpInfo = new BillDownloadPushErpInfo();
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
                                pushErpInfoBO.setRows(pushErpInfoList);
                                pushErpInfoBO.setInspectionIdList(idList);
                                ysList.add(pushErpInfoBO);
                            }
                        }
                    }
                    // The child is marked status 1, and it counts toward success only if the
                    // update changed at least one row.
                    billApplyChildInfo.setStatus(1);
                    billApplyChildInfo.setChildApplyNo(billApplyChildInfo.getChildApplyNo());
                    int i = billChildApplyInfoMapper.updateByPrimaryKey(billApplyChildInfo);
                    if (i > 0) {
                        successCount = successCount + 1;
                    }
                }
            }
            //状态更改为3
            if (successCount == billApplyChildInfos.size()) {
                BillApplyInfo billApply = new BillApplyInfo();
                billApply.setBillStatus("03");
                billApply.setApplyNo(billApplyInfo.getApplyNo());
                billApply.setReceiveDate(new Date());
                // The remark is the sale order code list in its list text form, e.g. "[S1, S2]",
                // cut by getWordCount to at most 200 units.
                billApply.setInvoiceRemark(getWordCount(saleOrderCodeList.toString(), 200));
                billApplyInfoMapper.updateByPrimaryKeySelective(billApply);

                PayOrderInfoVO payOrderInfoVO = new PayOrderInfoVO();
                // All payment orders of the application are set to status "6" and its sale orders
                // to "02".
                payOrderInfoVO.setPayOrderStatus("6");
                List<String> applyNoList = new ArrayList<>();
                applyNoList.add(billApplyInfo.getApplyNo());
                payOrderInfoVO.setApplyNoList(applyNoList);
                payOrderInfoMapper.updateForBillApply(payOrderInfoVO);
                saleOrderInfoMapper.updateStatusByApplyNo(billApplyInfo.getApplyNo(), "02");
                BusiCreateOutstockInfoRspBO busiCreateOutstockInfoRspBO = null;
                // An outbound record is created only when none exists yet for the application, so
                // a rerun does not add a second one.
                try {
                    OutstockInfoVO outstockInfoVO = new OutstockInfoVO();
                    outstockInfoVO.setApplyNo(billApplyInfo.getApplyNo());
                    OutstockInfo outstockInfo = outstockInfoMapper.selectSelective(outstockInfoVO);
                    if (outstockInfo == null) {
                        log.debug("准备产生出库单号,通知单号=" + billApplyInfo.getApplyNo());
                        BusiCreateOutstockInfoReqBO busiCreateOutstockInfoReqBO = new BusiCreateOutstockInfoReqBO();
                        busiCreateOutstockInfoReqBO.setApplyNo(billApplyInfo.getApplyNo());
                        busiCreateOutstockInfoReqBO.setWriteoffAmt(BigDecimal.ZERO);
                        busiCreateOutstockInfoReqBO.setUserId(billApplyInfo.getUserId());
                        busiCreateOutstockInfoRspBO = busiCreateOutstockInfoService.addOutstockInfo(busiCreateOutstockInfoReqBO);
                    }
                } catch (Exception e) {
                    // Business exceptions are rethrown as they are and all others are wrapped.
                    // Either way, the ERP push, order billing update and notice below are skipped,
                    // while the status writes above have already run.
                    log.error("产生出库单异常：" + billApplyInfo.getApplyNo(), e);
                    if (e instanceof PfscExtBusinessException) {
                        throw (PfscExtBusinessException) e;
                    }
                    throw new RuntimeException("产生出库单异常：" + billApplyInfo.getApplyNo(), e);
                }
                //推送erp开票信息
                if(needPushErp) {
                    // Old and new paths take the same ysList; a non-"0000" reply only records its
                    // description in failLog and does not stop the steps that follow.
                    if(isPushErpOldCode) {
                        pushErpOldReqBO.setYsList(ysList);
                        BusiBillPushErpRspBO busiBillPushErpRspBO = busiPushErpBillService.pushErp(pushErpOldReqBO);
                        if (!busiBillPushErpRspBO.getRespCode().equals("0000")) {
                            rspBO.setFailLog(busiBillPushErpRspBO.getRespDesc());
                        }
                    }else{
                        pushErpReqBO.setYsList(ysList);
                        BusiPushErpYsRspBO busiBillPushErpRspBO = busiPushErpBillService.pushErpYs(pushErpReqBO);
                        if (!busiBillPushErpRspBO.getRespCode().equals("0000")) {
                            rspBO.setFailLog(busiBillPushErpRspBO.getRespDesc());
                        }
                    }
                }
                // 修改寻源单开票状态
                updateUocBillStatus(billApplyInfo.getApplyNo(), OrderStatus.SEND_BILL);
                // The notice needs both an application number and a purchaser number; sendAdvice
                // catches all its own failures.
                if(!StringUtils.isEmpty(billApplyInfo.getApplyNo()) && !StringUtils.isEmpty(billApplyInfo.getPurchaseNo())) {
                    sendAdvice(billApplyInfo.getApplyNo(), billApplyInfo.getPurchaseNo());
                }

            }else if(successCount > 0){
                // When some but not all children succeeded, only status "88" is written so the
                // batch scan retries the application; with zero successes nothing on the
                // application changes.
                BillApplyInfo billApply = new BillApplyInfo();
                billApply.setBillStatus("88");
                billApply.setApplyNo(billApplyInfo.getApplyNo());
                billApplyInfoMapper.updateByPrimaryKeySelective(billApply);
            }

        }
    }

    /**
     * Sends the awaiting-invoice notice for one application. Every exception inside, including
     * finding no sale orders, is caught and logged, so a failed notice never reaches the caller.
     */
    private void sendAdvice(String applyNo, Long purchaseNo) {
        //发送待收票通知
        try {
            if(!YesOrNo.YES.getCodeAsString().equals(UNC_MESSAGE_SENDING_FLAG)){
                log.info("通知配置不发送通知，直接结束");
                return;
            }
            SendApplyAdviceMsgReqBO sendApplyAdviceMsgReqBO=new SendApplyAdviceMsgReqBO();
            sendApplyAdviceMsgReqBO.setBusinessDate(DateUtil.dateToStr(new Date()));
            sendApplyAdviceMsgReqBO.setNotificationNo(applyNo);
            sendApplyAdviceMsgReqBO.setOrgId(purchaseNo);
            sendApplyAdviceMsgReqBO.setTemplateName("待收票结算通知");
            SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
            saleOrderInfoVO.setApplyNo(applyNo);
            // Orders are listed by application number; if none are found, a business exception is
            // raised and the catch below absorbs it.
            List<SaleOrderInfo> listByApplyNo = saleOrderInfoMapper.getList(saleOrderInfoVO);
            if(CollectionUtils.isEmpty(listByApplyNo)) {
                throw new PfscExtBusinessException("18003", "未查到对应的订单信息!");
            }
            // The first order decides the notice type: without an activity id it goes to that
            // order's purchaser under one title, and with one it is tied to the activity under
            // another title.
            if(StringUtils.isEmpty(listByApplyNo.get(0).getActivityId())) {
                sendApplyAdviceMsgReqBO.setTitle(SendApplyAdviceType.UNIFIED_SIGNATURE_DOWN_STAY_TICKET.getAdviceName());
                sendApplyAdviceMsgReqBO.setReceiverId(listByApplyNo.get(0).getPurchaserId());
            }else {
                sendApplyAdviceMsgReqBO.setTitle(SendApplyAdviceType.STAFF_STAY_TICKET.getAdviceName());
                sendApplyAdviceMsgReqBO.setActivityId(listByApplyNo.get(0).getActivityId());
            }
            fscSendApplyAdviceMsgService.sendApplyAdvice(sendApplyAdviceMsgReqBO);
        }catch (Exception e) {
            log.error("系统异常，发送待收票通知失败！");
        }
    }

    //电子发票下载处理
    private int billDownLoadElcInvoice(int successCount,BillApplyChildInfo billApplyChildInfo) {
        // Fetches one electronic invoice for a child application and returns the running count
        // plus one on a "0000" reply, unchanged otherwise; the child's status is written either
        // way.
        GlobalInfoBO globalInfo = new GlobalInfoBO();
        //初始化公共入参
        globalInfo.setTerminalCode("0");
        // Fixed terminal code and app id, plus the configured taxpayer id and authorization code,
        // make up the common part of the request.
        globalInfo.setAppId("DZFP");
        globalInfo.setTaxpayerId(taxCode);
        globalInfo.setAuthorizationCode(authorizationCode);
        //初始化发票入参
        FpkjxxFptxxNewBO fpkjxxFptxxNew = new FpkjxxFptxxNewBO();
        // The child application number serves as both the order number and the request serial
        // number.
        fpkjxxFptxxNew.setDDH(billApplyChildInfo.getChildApplyNo());
        fpkjxxFptxxNew.setFPQQLSH(billApplyChildInfo.getChildApplyNo());
        fpkjxxFptxxNew.setNSRSBH(taxCode);
        //PDF下载方式
        fpkjxxFptxxNew.setPDF_XZFS("3");
        BillItemInfoExtReqBO billItemInfoExtReqBO = new BillItemInfoExtReqBO();
        billItemInfoExtReqBO.setFpkjxxFptxxNew(fpkjxxFptxxNew);
        billItemInfoExtReqBO.setGlobalInfo(globalInfo);
        //调用电子发票下载接口
        BillItemInfoExtRspBO billItemInfoExtRspBO = billItemInfoDownloadExtService.billItemInfoExt(billItemInfoExtReqBO);
        // A null reply is treated like a failure reply.
        if (billItemInfoExtRspBO != null && "0000".equals(billItemInfoExtRspBO.getRespCode())) {
            BillApplyChildInfo billApplyChildInfo1 = new BillApplyChildInfo();
            //保存发票信息
            if (billItemInfoExtRspBO.getRESPONSE_FPMXXZ() != null) {
                SaleInvoiceInfo saleInvoiceInfo = new SaleInvoiceInfo();
                billApplyChildInfo1.setInvoiceCode(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getFP_DM());
                billApplyChildInfo1.setInvoiceNo(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getFP_HM());
                billApplyChildInfo1.setInvoiceDate(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getKPRQ());
                saleInvoiceInfo.setInvoiceNo(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getFP_HM());
                saleInvoiceInfo.setInvoiceCode(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getFP_DM());
                saleInvoiceInfo.setInvoiceDate(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getKPRQ());
                saleInvoiceInfo.setApplyNo(billApplyChildInfo.getApplyNo());
                // Amounts go through doubleValue and BigDecimal.valueOf, so each is rebuilt from
                // Double.toString of the value.
                saleInvoiceInfo.setUntaxAmt(BigDecimal.valueOf(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getHJBHSJE().doubleValue()));
                saleInvoiceInfo.setTaxAmt(BigDecimal.valueOf(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getKPHJSE().doubleValue()));
                saleInvoiceInfo.setAmt(saleInvoiceInfo.getUntaxAmt().add(saleInvoiceInfo.getTaxAmt()));
                saleInvoiceInfo.setInvoiceStatus("1");
                FscOssUploadFileReqBO fscOssUploadFileReqBO = new FscOssUploadFileReqBO();
                // The PDF, sent base64-encoded, is stored under the invoice number and code joined
                // by an underscore, e.g. N_C.pdf for invoice N with code C.
                fscOssUploadFileReqBO.setFileName(saleInvoiceInfo.getInvoiceNo() + "_" + saleInvoiceInfo.getInvoiceCode() + ".pdf");
                fscOssUploadFileReqBO.setBusinessId("FSC");
                fscOssUploadFileReqBO.setBase64Img(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getPDF_FILE());
                FscOssUploadFileRspBO fscOssUploadFileRspBO = fscOssUploadFileService.uploadFile(fscOssUploadFileReqBO);
                if (fscOssUploadFileRspBO != null && "0000".equals(fscOssUploadFileRspBO.getRespCode())) {
                    saleInvoiceInfo.setElectronicInvoiceUrl(fscOssUploadFileRspBO.getFileUrl());
                } else {
                    //上传oss失败，使用接口返回的下载地址
                    saleInvoiceInfo.setElectronicInvoiceUrl(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getPDF_URL());
                }
                saleInvoiceInfo.setElectronicInvoiceName(billApplyChildInfo.getChildApplyNo() + "电子发票");
                saleInvoiceInfo.setName(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHFMC());
                saleInvoiceInfo.setTaxNo(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_NSRSBH());
                // The whole address-and-phone text is stored first; if it contains a space, only
                // the part before the first space is kept, so "A B" gives "A".
                saleInvoiceInfo.setAddress(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_DZDH());
                saleInvoiceInfo.setInvoiceType(InvoiceType.NORMAL.getCode());
                if (billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_DZDH() != null) {
                    if (billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_DZDH().contains(" ")) {
                        saleInvoiceInfo.setAddress(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_DZDH().split(" ")[0]);
                    }
                }
                // Phone comes from its own reply field here, unlike the paper path, which takes it
                // from the address text.
                saleInvoiceInfo.setPhone(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_SJ());
                // Bank name and account both start as the whole text; when it contains a space,
                // the first part becomes the name and the second the account, so "X Y" gives name
                // "X" and account "Y".
                saleInvoiceInfo.setBankAcNo(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_YHZH());
                saleInvoiceInfo.setBankName(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_YHZH());
                if (billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_YHZH() != null) {
                    if (billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_YHZH().contains(" ")) {
                        saleInvoiceInfo.setBankAcNo(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_YHZH().split(" ")[1]);
                        saleInvoiceInfo.setBankName(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_YHZH().split(" ")[0]);
                    }
                }
                if (billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getKCE() != null) {
                    saleInvoiceInfo.setTaxAmt(BigDecimal.valueOf(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getKPHJSE().doubleValue()));
                }
                // Same delete-then-insert by invoice number as the paper path, so reruns replace
                // earlier rows.
                saleInvoiceInfoMapper.deleteByPrimaryKey(saleInvoiceInfo.getInvoiceNo());
                saleInvoiceDetailMapper.deleteByInvoiceNos(Collections.singletonList(saleInvoiceInfo.getInvoiceNo()));
                saleInvoiceInfoMapper.insertSelective(saleInvoiceInfo);
            }

            //保存发票明细信息
            List<SaleItemInfo> saleItemInfos = saleItemInfoMapper.selectByApplyNoAndOrderIdAndChild(null, null, null, billApplyChildInfo.getChildApplyNo());
            // Items are read by child application number alone, and their sequences are turned
            // into text so they can match ZXBM.
            Map<String, String> map = new HashMap<>();
            for (SaleItemInfo saleItemInfo : saleItemInfos) {
                map.put(String.valueOf(saleItemInfo.getSeq()), saleItemInfo.getSkuName());
            }
            if (billItemInfoExtRspBO != null && billItemInfoExtRspBO.getFPMXXZ_XMXXS() != null && billItemInfoExtRspBO.getFPMXXZ_XMXXS().size() > 0) {
                for (BillItemBO fpmxxzXmxx : billItemInfoExtRspBO.getFPMXXZ_XMXXS()) {
                    SaleInvoiceDetail saleInvoiceDetail = new SaleInvoiceDetail();
                    // A line whose ZXBM matches an item sequence takes that item's SKU name;
                    // otherwise the name from the reply is used.
                    if (map.get(fpmxxzXmxx.getZXBM()) != null) {
                        saleInvoiceDetail.setItemName(map.get(fpmxxzXmxx.getZXBM()));
                    } else {
                        saleInvoiceDetail.setItemName(fpmxxzXmxx.getXMMC());
                    }
                    saleInvoiceDetail.setSpecModel(fpmxxzXmxx.getGGXH());
                    saleInvoiceDetail.setUnitName(fpmxxzXmxx.getXMDW());
                    if (fpmxxzXmxx.getZXBM() != null) {
                        // ZXBM, when present, is also parsed as the line's item sequence;
                        // non-numeric text makes Long.parseLong throw.
                        saleInvoiceDetail.setItemSeq(Long.parseLong(fpmxxzXmxx.getZXBM()));
                    }
                    saleInvoiceDetail.setQuantity(new BigDecimal(fpmxxzXmxx.getXMSL()));
                    saleInvoiceDetail.setUntaxAmt(BigDecimal.valueOf(fpmxxzXmxx.getXMJE().doubleValue()));
                    saleInvoiceDetail.setTaxAmt(BigDecimal.valueOf(fpmxxzXmxx.getSE().doubleValue()));
                    // Line amount is untaxed plus tax, both rebuilt from doubles.
                    saleInvoiceDetail.setAmount(saleInvoiceDetail.getUntaxAmt().add(saleInvoiceDetail.getTaxAmt()));
                    saleInvoiceDetail.setTaxRate(new BigDecimal(fpmxxzXmxx.getSL()));
                    saleInvoiceDetail.setTaxClassCode(fpmxxzXmxx.getSWBM());
                    saleInvoiceDetail.setInvoiceNo(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getFP_HM());
                    saleInvoiceDetail.setSaleUnitPrice(BigDecimal.valueOf(fpmxxzXmxx.getXMDJ().doubleValue()));
                    saleInvoiceDetailMapper.insertSelective(saleInvoiceDetail);

                }
            }
            // The status update uses a new object holding only the child number and status 1, plus
            // invoice number, code and date when the header section was present.
            billApplyChildInfo1.setChildApplyNo(billApplyChildInfo.getChildApplyNo());
            billApplyChildInfo1.setStatus(1);
            billChildApplyInfoMapper.updateByPrimaryKey(billApplyChildInfo1);
            // Success is counted regardless of the row count the update returns.
            successCount = successCount + 1;
        } else {
            BillApplyChildInfo billApplyChildInfo1 = new BillApplyChildInfo();
            billApplyChildInfo1.setChildApplyNo(billApplyChildInfo.getChildApplyNo());
            billApplyChildInfo1.setStatus(0);
            // A missing reply or description is stored as a single space.
            billApplyChildInfo1.setSkMsg(billItemInfoExtRspBO == null || billItemInfoExtRspBO.getRespDesc() == null ? " " : billItemInfoExtRspBO.getRespDesc());
            billChildApplyInfoMapper.updateByPrimaryKey(billApplyChildInfo1);
        }
        return successCount;
    }

    /**
     * Clears a prior result before reprocessing one application. It deletes the application's
     * invoices and their lines, resets its children through updateByApplyNo, and sets the
     * application to SENDING_BILL.
     */
    private void updateData(String applyNo) {
        List<SaleInvoiceInfo> saleInvoiceInfoList = saleInvoiceInfoMapper.selectByApplyNoOrderBy(applyNo);
        if(!CollectionUtils.isEmpty(saleInvoiceInfoList)) {
            // Invoice numbers are gathered before the headers are deleted, because the line delete
            // below finds lines only by these numbers.
            List<String> invoiceNos = new ArrayList<>();
            for(SaleInvoiceInfo saleInvoiceInfo : saleInvoiceInfoList) {
                invoiceNos.add(saleInvoiceInfo.getInvoiceNo());
            }
            saleInvoiceInfoMapper.deleteByApplyNo(applyNo);
            billChildApplyInfoMapper.updateByApplyNo(applyNo);
            saleInvoiceDetailMapper.deleteByInvoiceNos(invoiceNos);
        }

        BillApplyInfo billApply = new BillApplyInfo();
        billApply.setApplyNo(applyNo);
        billApply.setBillStatus(BillStatus.SENDING_BILL.getCode());
        int update = billApplyInfoMapper.updateByPrimaryKeySelective(billApply);
        // Fewer than one updated row means there is no application with this number; the business
        // exception with code "18000" leaves billDownloadExternal without reprocessing.
        if (update < 1) {
            throw new PfscExtBusinessException("18000", "数据库更新异常");
        }

    }

    // 按字节长度截取：单字节字符计1，其余计2
    private String getWordCount(String oldName, int len) {
        String newName = "";
        int oldNameLength = 0;
        char[] names = oldName.toCharArray();
        // Characters are kept only while the running count stays within len, and since the count
        // only grows, everything after the first overflow is dropped. With len 5, "ab" followed by
        // two CJK characters counts 1, 2, 4, 6 and returns "ab" plus the first CJK character.
        for (int i = 0; i < oldName.length(); i++) {
            int ascii = Character.codePointAt(oldName, i);
            if (ascii >= 0 && ascii <= 255) {
                oldNameLength++;
            } else {
                oldNameLength += 2;
            }
            if (oldNameLength <= len) {
                char c = names[i];
                newName += c;
            }
        }
        return newName;
    }
}
