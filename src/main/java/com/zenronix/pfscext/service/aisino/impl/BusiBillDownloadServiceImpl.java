/*
 * Downloads issued electronic invoices from an external invoicing service and records them against
 * bill applications. billDownloadExternal either sweeps every application in status 02 or 88 with
 * source and invoice type "1", or, given an applyNo, first clears that application's stored
 * invoices and then downloads it again. dealInvoiceInfo requests each child application, or the
 * application itself when it has none, and stores invoice headers and lines. On full success it
 * moves the application, its pay orders and its sale orders forward, creates an outstock record,
 * syncs UOC and optionally pushes to ERP. A busy counter shared across calls backs the isBusy
 * endpoint.
 */
package com.zenronix.pfscext.service.aisino.impl;

import cn.hutool.core.util.StrUtil;

import com.zenronix.active.app.ability.ActQryActivitiesByConditionAbilityService;
import com.zenronix.order.pec.bo.pay.UocPebUpdateBillStatusReqBO;
import com.zenronix.pfscext.api.aisino.BusiBillDownloadService;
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
import com.zenronix.pfscext.external.aisino.api.bo.BillDownloadExtReqBO;
import com.zenronix.pfscext.external.aisino.api.bo.BillItemBO;
import com.zenronix.pfscext.external.aisino.api.bo.BillItemInfoExtReqBO;
import com.zenronix.pfscext.external.aisino.api.bo.BillItemInfoExtRspBO;
import com.zenronix.pfscext.external.aisino.api.bo.FpkjxxFptxxNewBO;
import com.zenronix.pfscext.external.aisino.api.bo.GlobalInfoBO;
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

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.BusiBillDownloadService")
public class BusiBillDownloadServiceImpl implements BusiBillDownloadService {
    private static final Logger log = LoggerFactory.getLogger(BusiBillDownloadServiceImpl.class);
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
    /**
     * Sent as the authorization code in the global info of every download request.
     */
    @Value("${authorizationCode}")
    private String authorizationCode;
    /**
     * Seller tax id, used both as the global taxpayer id and as NSRSBH in each download request.
     */
    @Value("${taxCode}")
    private String taxCode;
    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;
    @Autowired
    private BillChildApplyInfoMapper billChildApplyInfoMapper;
    /**
     * True while at least one billDownloadExternal call is running. It is written under the
     * instance lock and read without it by isBusy(), hence volatile.
     */
    private volatile boolean isBusy = false;
    /**
     * Number of billDownloadExternal calls in progress. It is only touched inside synchronized
     * (this).
     */
    private int busyCount = 0;
    @Autowired
    private FscUocPebUpdateBillStatusExternalService fscUocPebUpdateBillStatusExternalService;
    @Autowired
    private BusiCreateOutstockInfoService busiCreateOutstockInfoService;
    @Autowired
    private OutstockInfoMapper outstockInfoMapper;
    @Autowired
    private FscOssUploadFileService fscOssUploadFileService;
    @Autowired
    private FscSendApplyAdviceMsgService fscSendApplyAdviceMsgService;
    @Autowired
    private ActQryActivitiesByConditionAbilityService actQryActivitiesByConditionAbilityService;
    @Autowired
    private BusiPushErpBillService busiPushErpBillService;
    @Autowired
    private PushErpLogMapper pushErpLogMapper;
    // 对接ERP老流程时间
    @Value("${FSC_PUSH_ERP_OLD_ORDER_TIME:2022-08-30 20:34:38}")
    private String pushErpOldOrderTime;
    /**
     * sendAdvice sends only when this equals the YES code string. With the default "0" it returns
     * at once.
     */
    @Value("${UNC_MESSAGE_SENDING_FLAG:0}")
    private String UNC_MESSAGE_SENDING_FLAG ;

    /**
     * Counts the call in before any work and out in finally, so a thrown exception still lowers
     * the count. With two overlapping calls the count goes 1, 2, then 1 when the first ends, and
     * isBusy stays true until the second ends.
     */
    @Override
    @PostMapping("billDownloadExternal")
    public BusiBillDownloadRspBO billDownloadExternal(@RequestBody BusiBillDownloadReqBO reqBO)  {
        synchronized (this) { busyCount++; isBusy = true; }
        if (log.isDebugEnabled()) {
            log.debug("获取发票数据业务服务的实现入参："+reqBO.toString());
        }
        try {
            // No applyNo means a batch sweep. Otherwise updateData must run first, so the old
            // invoices are gone and the status is reset before the single application is fetched
            // again.
            if (StringUtils.isEmpty(reqBO.getApplyNo())) {
                return process();
            }else {
                //电票重新获取发票需要先删除原有的发票数据
                updateData(reqBO.getApplyNo());
                return getInvoicesAgain(reqBO.getApplyNo());
            }
        }finally {
            synchronized (this) { isBusy = --busyCount > 0; }
        }
    }

    /**
     * Batch sweep. Each matching application is processed in turn with one shared response, so a
     * later ERP failure message overwrites an earlier one. A PfscExtBusinessException from any
     * application stops the sweep and is rethrown wrapped in a RuntimeException. Other runtime
     * exceptions pass through unwrapped.
     */
    private BusiBillDownloadRspBO process()  {
        BusiBillDownloadRspBO rspBO = null;
        try {
            rspBO = new BusiBillDownloadRspBO();
            BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
            Set<String> BillStatusSet = new HashSet<>();
            //开票状态为02(开票中)和88(处理中)的记录
            BillStatusSet.add("02");
            BillStatusSet.add("88");
            // Including 88 means applications left partly invoiced by an earlier run are picked up
            // again. Applications whose download failed entirely stay in 02 and are also retried.
            billApplyInfoVO.setBillStatusSet(BillStatusSet);
            billApplyInfoVO.setSource("1");
            billApplyInfoVO.setInvoiceType("1");
            List<BillApplyInfo > billApplyInfoList = billApplyInfoMapper.getNeedApplyList(billApplyInfoVO);
            // An empty result returns success without touching anything.
            if (billApplyInfoList.isEmpty()) {
                log.debug("无开票状态为02(开票中)的记录,程序退出");
                rspBO.setRespCode( "0000");
                rspBO.setRespDesc("成功");
                return rspBO;
            }
            if (billApplyInfoList != null && billApplyInfoList.size() > 0) {
                for (BillApplyInfo billApplyInfo : billApplyInfoList) {
                    dealInvoiceInfo(billApplyInfo, rspBO);
                }
            }
        } catch (PfscExtBusinessException e) {
            log.error( "新增发票和发票明细失败",e);
            throw new RuntimeException("新增发票和发票明细失败", e);
        }
        rspBO.setRespCode( "0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**同步uoc结算状态
     * @param applyNo
     * @param orderStatus
     */
    public void updateUocBillStatus(String applyNo, OrderStatus orderStatus) {
        // Notifies UOC of a new bill state for every order under the application. Order ids come
        // from the sale orders, with nulls dropped and duplicates removed, and no call is made
        // when none remain. The state is the OrderStatus code parsed as an Integer, so that code
        // must be numeric.
        if (StrUtil.isBlank(applyNo)) {
            log.error("开票申请单号为空");
            return;
        }

        List<SaleOrderInfo> orderInfos = saleOrderInfoMapper.getModelByApplyNo(applyNo);
        if (!CollectionUtils.isEmpty(orderInfos)) {
            List<Long> orderIds = orderInfos.stream().map(SaleOrderInfo::getOrderId).filter(Objects::nonNull).distinct().collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(orderIds)) {
                UocPebUpdateBillStatusReqBO updateBillStatusReqBO = new UocPebUpdateBillStatusReqBO();
                updateBillStatusReqBO.setOrderIds(orderIds);
                updateBillStatusReqBO.setBillState(Integer.valueOf(orderStatus.getCode()));
                fscUocPebUpdateBillStatusExternalService.updateBillStatus(updateBillStatusReqBO);
            }
        }
    }

    /**
     * 最近一次下载发票是否结束
     *
     * @return true-开票进行中；false-开票结束
     */
    @PostMapping("isBusy")
    public boolean isBusy() {
        // Reports the shared flag without locking. It reflects only calls on this bean instance.
        return isBusy;
    }

    /**
     * 重新获取发票信息
     * @param applyNo
     * @return
     */
    private  BusiBillDownloadRspBO getInvoicesAgain(String applyNo)  {
        // Loads the application and runs the normal download for it. When no row is found it
        // returns success without any download.
        log.error("电票重新获取发票申请单："+applyNo);
        BusiBillDownloadRspBO rspBO = new BusiBillDownloadRspBO();
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
        if(billApplyInfo!=null){
            dealInvoiceInfo( billApplyInfo, rspBO);
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     *  处理开票信息
     * @param billApplyInfo
     * @param rspBO
     */
    private  void dealInvoiceInfo( BillApplyInfo billApplyInfo,BusiBillDownloadRspBO rspBO)  {
        // Downloads and stores the invoices of one application and advances its state. When child
        // applications exist, each child is requested separately, and the application completes
        // only when every child succeeds. Otherwise the application number itself is requested
        // once, and a single success completes it. ERP rows gathered per invoice go into ysList
        // and are pushed once, after completion, through the old or new ERP flow chosen from the
        // orders' receive dates.
        BillDownloadExtReqBO reqBO1 = new BillDownloadExtReqBO();
        BusiPushErpYsReqBO pushErpReqBO = new BusiPushErpYsReqBO();
        // 对接ERP老流程的入参
        BusiPushErpBillReqBO pushErpOldReqBO = new BusiPushErpBillReqBO();
        GlobalInfoBO globalInfo = new GlobalInfoBO();
        globalInfo.setTerminalCode("0");
        // Invoice type "2" selects the ZZS_PT_DZFP app id. Every other type, including null, uses
        // DZFP.
        if (billApplyInfo != null && "2".equals(billApplyInfo.getInvoiceType()) ) {
            globalInfo.setAppId("ZZS_PT_DZFP");
        }else {
            globalInfo.setAppId("DZFP");
        }
        BillApplyChildInfo childInfo = new BillApplyChildInfo();
        childInfo.setApplyNo(billApplyInfo.getApplyNo());
        int successCount = 0;
        List<BillApplyChildInfo> billApplyChildInfos = billChildApplyInfoMapper.selectChildList(childInfo);
        globalInfo.setTaxpayerId(taxCode);
        globalInfo.setAuthorizationCode(authorizationCode);
        // The orders under the application drive both the ERP decision and the invoice remark
        // built from their sale order codes.
        List<SaleOrderInfo> saleOrderInfoList = saleOrderInfoMapper.getModelByApplyNo(billApplyInfo.getApplyNo());

        // 是否对接ERP
        boolean needPushErp = true;
        List<Long> inspectionIdList = new LinkedList<>();
        List<BusiPushErpSaleOrderChangeBO> changeBOList = new LinkedList<>();
        List<String> saleOrderCodeList = new LinkedList<>();
        // Maps order id to buyer tax no, with null stored as an empty string. More than one entry
        // makes the ERP rows split per order below.
        Map<Long, String> mapOrderIdTaxNo = new HashMap<>();
        // 是否走对接ERP老流程
        boolean isPushErpOldCode = true;
        // 判断订单是否需要对接ERP
        for (SaleOrderInfo orderInfo : saleOrderInfoList) {
            // Codes, inspection ids and tax numbers are collected for every order before the ERP
            // checks, so an order that disables ERP still feeds the remark and these lists.
            saleOrderCodeList.add(orderInfo.getSaleOrderCode());
            inspectionIdList.add(orderInfo.getInspectionId());
            mapOrderIdTaxNo.put(orderInfo.getOrderId(), Optional.ofNullable(orderInfo.getTaxNo()).orElse(""));
            // 有一个订单不对接ERP则所有订单都不对接
            if (orderInfo.getIsErp() == null || !"1".equals(orderInfo.getIsErp())) {
                // A single order whose isErp is not "1" turns the push off for the whole
                // application. The continue then skips the date check for that order.
                needPushErp = false;
                continue;
            // 发票抬头与订单不一致时需要同步变更
            } else {
                // When the application's invoice title differs from this order's, a change record
                // carrying the application's tax no is queued. Only the old ERP flow sends these
                // records.
                if (!billApplyInfo.getInvoceName().equals(orderInfo.getInvoceName())) {
                    BusiPushErpSaleOrderChangeBO changeBO = new BusiPushErpSaleOrderChangeBO();
                    changeBO.setMallDocNo(orderInfo.getSaleOrderCode());
                    changeBO.setUpCustomer(billApplyInfo.getTaxNo());
                    changeBOList.add(changeBO);
                }
            }

            // The old flow is kept only if every ERP order has a receive date at or before the
            // configured instant. Any of the following switches the whole application to the new
            // flow: an order received one millisecond later, a missing receive date, or a setting
            // that does not parse as yyyy-MM-dd HH:mm:ss.
            Date pushErpOldOrderTimeDate = DateUtil.strToDate(pushErpOldOrderTime, "yyyy-MM-dd HH:mm:ss");
            if (pushErpOldOrderTimeDate != null && orderInfo.getRecvDate() != null
                    && pushErpOldOrderTimeDate.getTime() >= orderInfo.getRecvDate().getTime()) {
                continue;
            } else {
                // 只要有一个订单不满足对接ERP老流程，就调用对接ERP新流程
                isPushErpOldCode = false;
            }
        }
        // Both requests get the inspection ids and applyNo now. Only the one matching
        // isPushErpOldCode is sent after completion, and ysList is attached to it then.
        if (needPushErp) {
            pushErpReqBO.setInspectionIdList(inspectionIdList);
            pushErpReqBO.setApplyNo(billApplyInfo.getApplyNo());
            if (isPushErpOldCode) {
                pushErpOldReqBO.setInspectionIdList(inspectionIdList);
                pushErpOldReqBO.setApplyNo(billApplyInfo.getApplyNo());
                pushErpOldReqBO.setSaleOrderChangeBOList(changeBOList);
            }
        }
        // Collects ERP entries across all children. It is sent only when every child has
        // succeeded, so entries built during a partly successful run are never pushed.
        List<BillDownloadPushErpInfoBO> ysList = new LinkedList<>();
        if(billApplyChildInfos.size()>0){
            for ( BillApplyChildInfo billApplyChildInfo : billApplyChildInfos){

                BillDownloadPushErpInfoBO pushErpInfoBO = new BillDownloadPushErpInfoBO();
                // A TreeSet keeps the linked inspection ids sorted and removes duplicates, since
                // several invoice lines can share one inspection.
                Set<String> idList = new TreeSet<>();
                FpkjxxFptxxNewBO fpkjxxFptxxNew = new FpkjxxFptxxNewBO();
                // The child application number serves as both the order number and the request
                // serial number sent to the external service.
                fpkjxxFptxxNew.setDDH(billApplyChildInfo.getChildApplyNo());
                fpkjxxFptxxNew.setFPQQLSH(billApplyChildInfo.getChildApplyNo());
                fpkjxxFptxxNew.setNSRSBH( taxCode );
                fpkjxxFptxxNew.setPDF_XZFS("3");
                BillItemInfoExtReqBO billItemInfoExtReqBO = new BillItemInfoExtReqBO();
                billItemInfoExtReqBO.setFpkjxxFptxxNew(fpkjxxFptxxNew);
                billItemInfoExtReqBO.setGlobalInfo(globalInfo);
                BillItemInfoExtRspBO billItemInfoExtRspBO = billItemInfoDownloadExtService.billItemInfoExt(billItemInfoExtReqBO);
                // Only respCode "0000" counts as success. A null response or any other code marks
                // the child failed with status 0 below.
                if (billItemInfoExtRspBO!= null && "0000".equals(billItemInfoExtRspBO.getRespCode())){
                    //更新开票子申请单状态
                    BillApplyChildInfo billApplyChildInfo1 = new BillApplyChildInfo();
                    //插发票和发票明细
                    if(billItemInfoExtRspBO.getRESPONSE_FPMXXZ()!=null){
                        SaleInvoiceInfo saleInvoiceInfo = new SaleInvoiceInfo();
                        // The child row records the invoice code, number and date returned,
                        // together with the success status set further down.
                        billApplyChildInfo1.setInvoiceCode(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getFP_DM());
                        billApplyChildInfo1.setInvoiceNo(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getFP_HM());

                        billApplyChildInfo1.setInvoiceDate(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getKPRQ());
                        saleInvoiceInfo.setInvoiceNo(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getFP_HM());
                        saleInvoiceInfo.setInvoiceCode(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getFP_DM());
                        saleInvoiceInfo.setInvoiceDate(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getKPRQ());
                        saleInvoiceInfo.setApplyNo(billApplyInfo.getApplyNo());

                        // BigDecimal.valueOf goes through Double.toString, so 100.1 is kept as
                        // 100.1 instead of the long binary expansion that new BigDecimal(double)
                        // would give.
                        saleInvoiceInfo.setUntaxAmt(BigDecimal.valueOf(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getHJBHSJE().doubleValue()));

                        saleInvoiceInfo.setTaxAmt(BigDecimal.valueOf(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getKPHJSE().doubleValue()));
                        //  发票金额=税前金额+税额
                        saleInvoiceInfo.setAmt(saleInvoiceInfo.getUntaxAmt().add(saleInvoiceInfo.getTaxAmt()));

                        saleInvoiceInfo.setInvoiceStatus("1");
                        // The PDF content from the response is uploaded to object storage as
                        // invoiceNo_invoiceCode.pdf. If the upload fails or returns a code other
                        // than 0000, the external PDF_URL is stored instead.
                        FscOssUploadFileReqBO fscOssUploadFileReqBO = new FscOssUploadFileReqBO();
                        fscOssUploadFileReqBO.setFileName(saleInvoiceInfo.getInvoiceNo() + "_" + saleInvoiceInfo.getInvoiceCode() + ".pdf");
                        fscOssUploadFileReqBO.setBusinessId("FSC");
                        fscOssUploadFileReqBO.setBase64Img(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getPDF_FILE());
                        FscOssUploadFileRspBO fscOssUploadFileRspBO = fscOssUploadFileService.uploadFile(fscOssUploadFileReqBO);
                        if (fscOssUploadFileRspBO != null && "0000".equals(fscOssUploadFileRspBO.getRespCode())) {
                            saleInvoiceInfo.setElectronicInvoiceUrl(fscOssUploadFileRspBO.getFileUrl());
                        } else {
                            saleInvoiceInfo.setElectronicInvoiceUrl(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getPDF_URL());
                        }
                        saleInvoiceInfo.setElectronicInvoiceName(billApplyChildInfo.getChildApplyNo() + "电子发票");


                        saleInvoiceInfo.setName(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHFMC());
                        saleInvoiceInfo.setTaxNo(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_NSRSBH());
                        saleInvoiceInfo.setInvoiceType(InvoiceType.NORMAL.getCode());
                        saleInvoiceInfo.setAddress(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_DZDH());

                        // For example "Road 0101234" is stored as "Road". Text without a space is
                        // stored whole by the line above.
                        if (billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_DZDH() != null && billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_DZDH().contains(" ")) {//有空格时，获取前半段字符串
                            saleInvoiceInfo.setAddress(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_DZDH().split(" ")[0]);
                        }


                        saleInvoiceInfo.setPhone(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_SJ());


                        saleInvoiceInfo.setBankAcNo(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_YHZH());
                        saleInvoiceInfo.setBankName(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_YHZH());
                        if (billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_YHZH() != null && billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_YHZH().contains(" ")) {//有空格时，前半段为银行名称，后半段为账号
                            // split with limit -1 keeps trailing empty parts, so "BankX " yields
                            // account "" instead of failing. With more than one space only the
                            // first two parts are used: "Bank X 6222" gives name "Bank" and
                            // account "X".
                            saleInvoiceInfo.setBankAcNo((billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_YHZH().split(" ", -1))[1]);
                            saleInvoiceInfo.setBankName((billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_YHZH().split(" ", -1))[0]);
                        }
                        if (billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getKCE()!= null){

                            saleInvoiceInfo.setTaxAmt(BigDecimal.valueOf(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getKPHJSE().doubleValue()));
                        }

                        // Removing any stored invoice with this number, and its lines, before
                        // inserting lets a repeated download of the same child replace its data
                        // rather than duplicate it. The new lines are inserted further down.
                        saleInvoiceInfoMapper.deleteByPrimaryKey(saleInvoiceInfo.getInvoiceNo());
                        saleInvoiceDetailMapper.deleteByInvoiceNos(Collections.singletonList(saleInvoiceInfo.getInvoiceNo()));
                        saleInvoiceInfoMapper.insertSelective(saleInvoiceInfo);
                        // The ERP header is taken from the stored invoice. The invoice date is
                        // reduced to yyyy-MM-dd, and custCode is overwritten later from the
                        // orders' tax numbers.
                        if (needPushErp) {
                            pushErpInfoBO.setCustCode(saleInvoiceInfo.getTaxNo());
                            pushErpInfoBO.setInvoiceNum(saleInvoiceInfo.getInvoiceNo());
                            pushErpInfoBO.setInvoiceDate(DateUtil.dateToStr(saleInvoiceInfo.getInvoiceDate(), "yyyy-MM-dd"));
                            pushErpInfoBO.setInvoiceCode(saleInvoiceInfo.getInvoiceCode());
                            pushErpInfoBO.setPlatformSign("1");
                        }
                    }
                    //发票明细


                    List<SaleItemInfo> saleItemInfos = saleItemInfoMapper.selectByApplyNoAndOrderIdAndChild(null,null,null,billApplyChildInfo.getChildApplyNo());
                    // Maps item seq, as a string, to the sku name. An invoice line whose ZXBM
                    // equals that seq (seq 3 matches "3") then shows the sku name instead of the
                    // external item name.
                    Map<String, String> map = new HashMap<>();
                    for (SaleItemInfo saleItemInfo : saleItemInfos){
                        map.put(String.valueOf(saleItemInfo.getSeq()),saleItemInfo.getSkuName());
                    }

                    if(billItemInfoExtRspBO!=null && billItemInfoExtRspBO.getFPMXXZ_XMXXS()!=null &&billItemInfoExtRspBO.getFPMXXZ_XMXXS().size()>0){
                        for (BillItemBO fpmxxzXmxx:billItemInfoExtRspBO.getFPMXXZ_XMXXS()){
                            SaleInvoiceDetail saleInvoiceDetail = new SaleInvoiceDetail();
                            if (map.get(fpmxxzXmxx.getZXBM()) != null) {
                                saleInvoiceDetail.setItemName(map.get(fpmxxzXmxx.getZXBM()));
                            }else {
                                saleInvoiceDetail.setItemName(fpmxxzXmxx.getXMMC());
                            }
                            saleInvoiceDetail.setSpecModel(fpmxxzXmxx.getGGXH());
                            saleInvoiceDetail.setUnitName(fpmxxzXmxx.getXMDW());
                            if (fpmxxzXmxx.getZXBM() != null){
                                // ZXBM must be numeric when present, or Long.parseLong throws
                                // NumberFormatException.
                                saleInvoiceDetail.setItemSeq(Long.parseLong(fpmxxzXmxx.getZXBM()) );//zxbm

                            }

                            // Appending "" turns each value into its text first, so BigDecimal is
                            // built from the printed value. A null value becomes "null", which
                            // BigDecimal rejects.
                            saleInvoiceDetail.setQuantity(new BigDecimal(fpmxxzXmxx.getXMSL()+""));
                            saleInvoiceDetail.setUntaxAmt(new BigDecimal(fpmxxzXmxx.getXMJE()+""));
                            //税额
                            saleInvoiceDetail.setTaxAmt(new BigDecimal(fpmxxzXmxx.getSE()+""));
                            saleInvoiceDetail.setAmount(saleInvoiceDetail.getUntaxAmt().add(saleInvoiceDetail.getTaxAmt()));
                            saleInvoiceDetail.setTaxRate(new BigDecimal(fpmxxzXmxx.getSL()));
                            saleInvoiceDetail.setTaxClassCode(fpmxxzXmxx.getSWBM());
                            // Lines take the invoice number from RESPONSE_FPMXXZ, the same header
                            // stored above.
                            saleInvoiceDetail.setInvoiceNo(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getFP_HM());
                            saleInvoiceDetail.setSaleUnitPrice(new BigDecimal(fpmxxzXmxx.getXMDJ()+""));

                            saleInvoiceDetailMapper.insertSelective(saleInvoiceDetail);
                        }
                        if (needPushErp) {
                            // Reads back the detail rows for this application, invoice number,
                            // code and date, and runs after the line inserts above. The date
                            // round-trips through a yyyy-MM-dd string, so only the day is passed.
                            List<SaleInvoiceDetailCheckPO> invoiceDetailList = saleInvoiceDetailMapper.getSaleInvoiceInspectionIds(billApplyInfo.getApplyNo(),
                                    pushErpInfoBO.getInvoiceNum(), pushErpInfoBO.getInvoiceCode(), DateUtil.strToDate(pushErpInfoBO.getInvoiceDate(), "yyyy-MM-dd"));
                            // With more than one order, lines are grouped by order id, and each
                            // group becomes its own ERP entry. Each entry carries that order's tax
                            // no and the invoice number and code suffixed by a running index, so
                            // invoice 12345678 split over two orders is sent as 12345678-1 and
                            // 12345678-2. groupingBy builds a HashMap, so which order gets which
                            // suffix follows its iteration order.
                            if (mapOrderIdTaxNo.size() > 1) {
                                Map<Long, List<SaleInvoiceDetailCheckPO>> mapInvoiceDetail = invoiceDetailList.stream()
                                        .collect(Collectors.groupingBy(SaleInvoiceDetailCheckPO::getOrderId));
                                int index = 1;
                                for (Map.Entry<Long, List<SaleInvoiceDetailCheckPO>> entry : mapInvoiceDetail.entrySet()) {
                                    Long orderId = entry.getKey();
                                    List<SaleInvoiceDetailCheckPO> orderInvoiceDetailList = entry.getValue();
                                    // A fresh set per group keeps each entry's inspection ids
                                    // limited to its own order.
                                    idList = new TreeSet<>();
                                    BillDownloadPushErpInfoBO subPushErpInfoBO = new BillDownloadPushErpInfoBO();
                                    // Copies the shared header fields, then overrides the customer
                                    // and invoice identifiers for this order.
                                    BeanUtils.copyProperties(pushErpInfoBO, subPushErpInfoBO);
                                    subPushErpInfoBO.setCustCode(mapOrderIdTaxNo.get(orderId));
                                    subPushErpInfoBO.setInvoiceNum(pushErpInfoBO.getInvoiceNum() + "-" + index);
                                    subPushErpInfoBO.setInvoiceCode(pushErpInfoBO.getInvoiceCode() + "-" + index);
                                    List<BillDownloadPushErpInfo> pushErpInfoList = new ArrayList<>();
                                    for (SaleInvoiceDetailCheckPO invoiceDetail : orderInvoiceDetailList) {
                                        BillDownloadPushErpInfo pushErpInfo = new BillDownloadPushErpInfo();
                                        pushErpInfo.setQty(new BigDecimal(invoiceDetail.getInvoiceQuantity()));
                                        pushErpInfo.setTaxMoney(invoiceDetail.getTaxAmt());
                                        pushErpInfo.setNoTaxMoney(invoiceDetail.getUntaxAmt());
                                        pushErpInfo.setTotalMoney(invoiceDetail.getInvoiceAmount());
                                        pushErpInfo.setTaxPrice(new BigDecimal(invoiceDetail.getOrderSaleUnitPrice()));
                                        // 收集发票关联的验收单id，需要做去重处理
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
                            } else {
                                // Single order: its tax no, or "" when null, replaces the buyer
                                // tax no taken from the invoice.
                                pushErpInfoBO.setCustCode(mapOrderIdTaxNo.entrySet().iterator().next().getValue());
                                List<BillDownloadPushErpInfo> pushErpInfoList = new ArrayList<>();
                                for (SaleInvoiceDetailCheckPO invoiceDetail : invoiceDetailList) {
                                    BillDownloadPushErpInfo pushErpInfo = new BillDownloadPushErpInfo();
                                    pushErpInfo.setQty(new BigDecimal(invoiceDetail.getInvoiceQuantity()));
                                    pushErpInfo.setTaxMoney(invoiceDetail.getTaxAmt());
                                    pushErpInfo.setNoTaxMoney(invoiceDetail.getUntaxAmt());
                                    pushErpInfo.setTotalMoney(invoiceDetail.getInvoiceAmount());
                                    pushErpInfo.setTaxPrice(new BigDecimal(invoiceDetail.getOrderSaleUnitPrice()));
                                    // 收集发票关联的验收单id，需要做去重处理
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
                    // Reached for every 0000 response, even one without header data, so such a
                    // child still counts as succeeded.
                    billApplyChildInfo1.setChildApplyNo(billApplyChildInfo.getChildApplyNo());
                    billApplyChildInfo1.setStatus(1);
                    billApplyChildInfo1.setSkMsg("成功");
                    billChildApplyInfoMapper.updateByPrimaryKey(billApplyChildInfo1);
                    successCount++;
                }else {
                    BillApplyChildInfo billApplyChildInfo1 = new BillApplyChildInfo();
                    //调外部接口失败，失败信息保存到skMsg
                    billApplyChildInfo1.setChildApplyNo(billApplyChildInfo.getChildApplyNo());
                    billApplyChildInfo1.setStatus(0);
                    // The external description is kept as the failure message, and a single space
                    // is stored when there is none.
                    billApplyChildInfo1.setSkMsg(billItemInfoExtRspBO == null || billItemInfoExtRspBO.getRespDesc() == null ? " " : billItemInfoExtRspBO.getRespDesc());
                    billChildApplyInfoMapper.updateByPrimaryKey(billApplyChildInfo1);
                }
            }
            //判断成功子单数和子单总条数是否一致
            if(successCount == billApplyChildInfos.size()) {
                BillApplyInfo billApply = new BillApplyInfo();
                billApply.setApplyNo(billApplyInfo.getApplyNo());
                billApply.setBillStatus("03");
                billApply.setReceiveDate(new Date());
                // The remark is the list's toString, such as "[SO1, SO2]", cut to 200 width units
                // by getWordCount.
                billApply.setInvoiceRemark(getWordCount(saleOrderCodeList.toString(), 200));
                billApplyInfoMapper.updateByPrimaryKeySelective(billApply);
                PayOrderInfoVO payOrderInfoVO = new PayOrderInfoVO();
                // Pay orders linked to this application move to "6", and its sale orders move to
                // "02".
                payOrderInfoVO.setPayOrderStatus("6");
                List<String> applyNoList = new ArrayList<>();
                applyNoList.add(billApplyInfo.getApplyNo());
                payOrderInfoVO.setApplyNoList(applyNoList);
                payOrderInfoMapper.updateForBillApply(payOrderInfoVO);
                saleOrderInfoMapper.updateStatusByApplyNo(billApplyInfo.getApplyNo(), "02");

                BusiCreateOutstockInfoRspBO  busiCreateOutstockInfoRspBO=  null;
                try{

                    // 产生出库单号
                    OutstockInfoVO outstockInfoVO = new OutstockInfoVO();
                    outstockInfoVO.setApplyNo(billApplyInfo.getApplyNo());
                    // An outstock record is created only when none exists for the application, so
                    // a re-download does not add a second one.
                    OutstockInfo outstockInfo = outstockInfoMapper.selectSelective(outstockInfoVO);
                    if(outstockInfo==null){
                        log.debug("准备产生出库单号,通知单号="+billApplyInfo.getApplyNo());
                        BusiCreateOutstockInfoReqBO busiCreateOutstockInfoReqBO = new BusiCreateOutstockInfoReqBO();
                        busiCreateOutstockInfoReqBO.setApplyNo(billApplyInfo.getApplyNo());
                        busiCreateOutstockInfoReqBO.setWriteoffAmt(BigDecimal.ZERO);
                        busiCreateOutstockInfoReqBO.setUserId(billApplyInfo.getUserId());
                        busiCreateOutstockInfoRspBO = busiCreateOutstockInfoService.addOutstockInfo(busiCreateOutstockInfoReqBO);
                    }
                }catch (Exception e){
                    log.error("产生出库单异常："+billApplyInfo.getApplyNo(),e);
                    // Business exceptions are rethrown as they are, and anything else is wrapped.
                    // Either way the statuses written above are not undone here, and the UOC sync,
                    // ERP push and notice that follow are skipped.
                    throw e instanceof PfscExtBusinessException ? (PfscExtBusinessException) e : new RuntimeException("产生出库单异常："+billApplyInfo.getApplyNo(), e);
                }

                // In this branch UOC gets the SEND_BILL state before the ERP push.
                updateUocBillStatus(billApplyInfo.getApplyNo(), OrderStatus.SEND_BILL);

                // 对接ERP时推送发票信息
                if (needPushErp) {
                    // An ERP failure does not fail the download. Its description goes into failLog
                    // while the response code stays 0000.
                    if (isPushErpOldCode) {
                        pushErpOldReqBO.setYsList(ysList);
                        BusiBillPushErpRspBO busiBillPushErpRspBO = busiPushErpBillService.pushErp(pushErpOldReqBO);
                        if (!busiBillPushErpRspBO.getRespCode().equals("0000")) {
                            rspBO.setFailLog(busiBillPushErpRspBO.getRespDesc());
                        }
                    } else {
                        pushErpReqBO.setYsList(ysList);
                        BusiPushErpYsRspBO busiPushErpYsRspBO = busiPushErpBillService.pushErpYs(pushErpReqBO);
                        if (!busiPushErpYsRspBO.getRespCode().equals("0000")) {
                            rspBO.setFailLog(busiPushErpYsRspBO.getRespDesc());
                        }
                    }
                }

                // The notice needs both applyNo and purchaseNo, and sendAdvice logs and swallows
                // its own failures.
                if (!StringUtils.isEmpty(billApplyInfo.getApplyNo()) && !StringUtils.isEmpty(billApplyInfo.getPurchaseNo())) {
                    sendAdvice(billApplyInfo.getApplyNo(), billApplyInfo.getPurchaseNo());
                }
            }else if(successCount > 0 ){
                BillApplyInfo billApply = new BillApplyInfo();
                billApply.setApplyNo(billApplyInfo.getApplyNo());
                //开票部分成功是88(处理中)
                billApply.setBillStatus("88");
                billApplyInfoMapper.updateByPrimaryKeySelective(billApply);
            }
        }else{
            // Without child applications, the application number itself is sent as order number
            // and serial, and one successful response completes the whole application.
            BillDownloadPushErpInfoBO pushErpInfoBO = new BillDownloadPushErpInfoBO();
            Set<String> idList = new TreeSet<>();
            FpkjxxFptxxNewBO fpkjxxFptxxNew = new FpkjxxFptxxNewBO();
            fpkjxxFptxxNew.setDDH(billApplyInfo.getApplyNo());
            fpkjxxFptxxNew.setFPQQLSH(billApplyInfo.getApplyNo());
            fpkjxxFptxxNew.setNSRSBH( taxCode );
            fpkjxxFptxxNew.setPDF_XZFS("3");

            BillItemInfoExtReqBO billItemInfoExtReqBO = new BillItemInfoExtReqBO();
            billItemInfoExtReqBO.setFpkjxxFptxxNew(fpkjxxFptxxNew);
            billItemInfoExtReqBO.setGlobalInfo(globalInfo);

            BillItemInfoExtRspBO billItemInfoExtRspBO = billItemInfoDownloadExtService.billItemInfoExt(billItemInfoExtReqBO);
            log.error("新增发票和发票明细失败"+billItemInfoExtRspBO);
            if (billItemInfoExtRspBO!= null && "0000".equals(billItemInfoExtRspBO.getRespCode())){
                //插发票和发票明细
                if(billItemInfoExtRspBO.getRESPONSE_FPMXXZ()!=null){
                    SaleInvoiceInfo saleInvoiceInfo = new SaleInvoiceInfo();
                    saleInvoiceInfo.setInvoiceNo(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getFP_HM());
                    saleInvoiceInfo.setInvoiceCode(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getFP_DM());
                    saleInvoiceInfo.setInvoiceDate(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getKPRQ());
                    saleInvoiceInfo.setApplyNo(billApplyInfo.getApplyNo());

                    saleInvoiceInfo.setUntaxAmt(BigDecimal.valueOf(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getHJBHSJE().doubleValue()));

                    saleInvoiceInfo.setTaxAmt(BigDecimal.valueOf(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getKPHJSE().doubleValue()));
                    //  发票金额=税前金额+税额
                    saleInvoiceInfo.setAmt(saleInvoiceInfo.getUntaxAmt().add(saleInvoiceInfo.getTaxAmt()));

                    saleInvoiceInfo.setInvoiceStatus("1");
                    // This branch stores the external PDF URL directly, without the object storage
                    // upload used for children. It also inserts without first deleting an invoice
                    // with the same number.
                    saleInvoiceInfo.setElectronicInvoiceUrl(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getPDF_URL());
                    saleInvoiceInfo.setElectronicInvoiceName(billApplyInfo.getApplyNo() + "电子发票");

                    saleInvoiceInfo.setName(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHFMC());
                    saleInvoiceInfo.setTaxNo(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_NSRSBH());
                    saleInvoiceInfo.setAddress(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_DZDH());

                    if (billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_DZDH() != null && billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_DZDH().contains(" ")) {//有空格时，获取前半段字符串
                        saleInvoiceInfo.setAddress(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_DZDH().split(" ")[0]);
                    }


                    saleInvoiceInfo.setPhone(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_SJ());


                    saleInvoiceInfo.setBankAcNo(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_YHZH());
                    saleInvoiceInfo.setBankName(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_YHZH());
                    if (billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_YHZH() != null && billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_YHZH().contains(" ")) {//有空格时，前半段为银行名称，后半段为账号
                        saleInvoiceInfo.setBankAcNo((billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_YHZH().split(" "))[1]);
                        saleInvoiceInfo.setBankName((billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getGHF_YHZH().split(" "))[0]);
                    }
                    if (billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getKCE()!= null){

                        saleInvoiceInfo.setTaxAmt(BigDecimal.valueOf(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getKPHJSE().doubleValue()));
                    }

                    saleInvoiceInfoMapper.insertSelective(saleInvoiceInfo);
                    if (needPushErp) {
                        pushErpInfoBO.setCustCode(saleInvoiceInfo.getTaxNo());
                        pushErpInfoBO.setInvoiceNum(saleInvoiceInfo.getInvoiceNo());
                        pushErpInfoBO.setInvoiceDate(DateUtil.dateToStr(saleInvoiceInfo.getInvoiceDate(), "yyyy-MM-dd"));
                        pushErpInfoBO.setInvoiceCode(saleInvoiceInfo.getInvoiceCode());
                        pushErpInfoBO.setPlatformSign("1");
                    }
                }
                //发票明细

                List<SaleItemInfo> saleItemInfos = saleItemInfoMapper.selectByApplyNoAndOrderId(billApplyInfo.getApplyNo(),null,null);
                Map<Long, String> map = new HashMap<>();
                for (SaleItemInfo saleItemInfo : saleItemInfos){
                    map.put(saleItemInfo.getSeq(),saleItemInfo.getSkuName());
                }

                if(billItemInfoExtRspBO!=null && billItemInfoExtRspBO.getFPMXXZ_XMXXS()!=null &&billItemInfoExtRspBO.getFPMXXZ_XMXXS().size()>0){
                    for (BillItemBO fpmxxzXmxx:billItemInfoExtRspBO.getFPMXXZ_XMXXS()){
                        SaleInvoiceDetail saleInvoiceDetail = new SaleInvoiceDetail();
                        if (map.get(fpmxxzXmxx.getZXBM()) != null) {
                            saleInvoiceDetail.setItemName(map.get(fpmxxzXmxx.getZXBM()));
                        }else {
                            saleInvoiceDetail.setItemName(fpmxxzXmxx.getXMMC());
                        }
                        saleInvoiceDetail.setSpecModel(fpmxxzXmxx.getGGXH());
                        // The unit name is fixed here, while the child branch takes it from XMDW.
                        saleInvoiceDetail.setUnitName("个");
                        if (fpmxxzXmxx.getZXBM() != null){
                            saleInvoiceDetail.setItemSeq(Long.parseLong(fpmxxzXmxx.getZXBM() + "") );//zxbm

                        }

                        saleInvoiceDetail.setQuantity(new BigDecimal(fpmxxzXmxx.getXMSL()+""));
                        saleInvoiceDetail.setUntaxAmt(new BigDecimal(fpmxxzXmxx.getXMJE()+""));
                        //税额
                        saleInvoiceDetail.setTaxAmt(new BigDecimal(fpmxxzXmxx.getSE()+""));
                        saleInvoiceDetail.setAmount(saleInvoiceDetail.getUntaxAmt().add(saleInvoiceDetail.getTaxAmt()));
                        saleInvoiceDetail.setTaxRate(new BigDecimal(fpmxxzXmxx.getSL()+""));
                        saleInvoiceDetail.setTaxClassCode(fpmxxzXmxx.getSWBM());
                        saleInvoiceDetail.setInvoiceNo(billItemInfoExtRspBO.getRESPONSE_FPMXXZ().getFP_HM());
                        saleInvoiceDetail.setSaleUnitPrice(new BigDecimal(fpmxxzXmxx.getXMDJ()+""));

                        saleInvoiceDetailMapper.insertSelective(saleInvoiceDetail);
                    }
                    if (needPushErp) {
                        List<SaleInvoiceDetailCheckPO> invoiceDetailList = saleInvoiceDetailMapper.getSaleInvoiceInspectionIds(billApplyInfo.getApplyNo(),
                                pushErpInfoBO.getInvoiceNum(), pushErpInfoBO.getInvoiceCode(), DateUtil.strToDate(pushErpInfoBO.getInvoiceDate(), "yyyy-MM-dd"));
                        // Same read-back and per-order split as in the child branch, with index
                        // suffixes on number and code when several orders share the invoice.
                        if (mapOrderIdTaxNo.size() > 1) {
                            Map<Long, List<SaleInvoiceDetailCheckPO>> mapInvoiceDetail = invoiceDetailList.stream()
                                    .collect(Collectors.groupingBy(SaleInvoiceDetailCheckPO::getOrderId));
                            int index = 1;
                            for (Map.Entry<Long, List<SaleInvoiceDetailCheckPO>> entry : mapInvoiceDetail.entrySet()) {
                                Long orderId = entry.getKey();
                                List<SaleInvoiceDetailCheckPO> orderInvoiceDetailList = entry.getValue();
                                idList = new TreeSet<>();
                                BillDownloadPushErpInfoBO subPushErpInfoBO = new BillDownloadPushErpInfoBO();
                                BeanUtils.copyProperties(pushErpInfoBO, subPushErpInfoBO);
                                subPushErpInfoBO.setCustCode(mapOrderIdTaxNo.get(orderId));
                                subPushErpInfoBO.setInvoiceNum(pushErpInfoBO.getInvoiceNum() + "-" + index);
                                subPushErpInfoBO.setInvoiceCode(pushErpInfoBO.getInvoiceCode() + "-" + index);
                                List<BillDownloadPushErpInfo> pushErpInfoList = new ArrayList<>();
                                for (SaleInvoiceDetailCheckPO invoiceDetail : orderInvoiceDetailList) {
                                    BillDownloadPushErpInfo pushErpInfo = new BillDownloadPushErpInfo();
                                    pushErpInfo.setQty(new BigDecimal(invoiceDetail.getInvoiceQuantity()));
                                    pushErpInfo.setTaxMoney(invoiceDetail.getTaxAmt());
                                    pushErpInfo.setNoTaxMoney(invoiceDetail.getUntaxAmt());
                                    pushErpInfo.setTotalMoney(invoiceDetail.getInvoiceAmount());
                                    pushErpInfo.setTaxPrice(new BigDecimal(invoiceDetail.getOrderSaleUnitPrice()));
                                    // 收集发票关联的验收单id，需要做去重处理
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
                        } else {
                            pushErpInfoBO.setCustCode(mapOrderIdTaxNo.entrySet().iterator().next().getValue());
                            List<BillDownloadPushErpInfo> pushErpInfoList = new ArrayList<>();
                            for (SaleInvoiceDetailCheckPO invoiceDetail : invoiceDetailList) {
                                BillDownloadPushErpInfo pushErpInfo = new BillDownloadPushErpInfo();
                                pushErpInfo.setQty(new BigDecimal(invoiceDetail.getInvoiceQuantity()));
                                pushErpInfo.setTaxMoney(invoiceDetail.getTaxAmt());
                                pushErpInfo.setNoTaxMoney(invoiceDetail.getUntaxAmt());
                                pushErpInfo.setTotalMoney(invoiceDetail.getInvoiceAmount());
                                pushErpInfo.setTaxPrice(new BigDecimal(invoiceDetail.getOrderSaleUnitPrice()));
                                // 收集发票关联的验收单id，需要做去重处理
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
                    }
                }

                // Completion mirrors the child branch but sets no receiveDate.
                BillApplyInfo billApply = new BillApplyInfo();
                billApply.setApplyNo(billApplyInfo.getApplyNo());
                billApply.setInvoiceRemark(getWordCount(saleOrderCodeList.toString(), 200));
                billApply.setBillStatus("03");
                billApplyInfoMapper.updateByPrimaryKeySelective(billApply);
                PayOrderInfoVO payOrderInfoVO = new PayOrderInfoVO();
                payOrderInfoVO.setPayOrderStatus("6");
                List<String> applyNoList = new ArrayList<>();
                applyNoList.add(billApplyInfo.getApplyNo());
                payOrderInfoVO.setApplyNoList(applyNoList);
                payOrderInfoMapper.updateForBillApply(payOrderInfoVO);
                saleOrderInfoMapper.updateStatusByApplyNo(billApplyInfo.getApplyNo(), "02");
                // Unlike the child branch, no check for an existing outstock record is made before
                // creating one.
                BusiCreateOutstockInfoRspBO busiCreateOutstockInfoRspBO = null;
                try {
                    // 产生出库单号
                    log.debug("准备产生出库单号,通知单号=" + billApplyInfo.getApplyNo());
                    BusiCreateOutstockInfoReqBO busiCreateOutstockInfoReqBO = new BusiCreateOutstockInfoReqBO();
                    busiCreateOutstockInfoReqBO.setApplyNo(billApplyInfo.getApplyNo());//通知单号

                    //核销金额:0
                    busiCreateOutstockInfoReqBO.setWriteoffAmt(BigDecimal.ZERO);
                    busiCreateOutstockInfoReqBO.setUserId(billApplyInfo.getUserId());
                    busiCreateOutstockInfoRspBO = busiCreateOutstockInfoService.addOutstockInfo(busiCreateOutstockInfoReqBO);
                } catch (Exception e) {
                    log.error("产生出库单异常："+billApplyInfo.getApplyNo(),e);
                    throw e instanceof PfscExtBusinessException ? (PfscExtBusinessException) e : new RuntimeException("产生出库单异常："+billApplyInfo.getApplyNo(), e);
                }

                // 对接ERP时推送发票信息
                if (needPushErp) {
                    if (isPushErpOldCode) {
                        pushErpOldReqBO.setYsList(ysList);
                        BusiBillPushErpRspBO busiBillPushErpRspBO = busiPushErpBillService.pushErp(pushErpOldReqBO);
                        if (!busiBillPushErpRspBO.getRespCode().equals("0000")) {
                            rspBO.setFailLog(busiBillPushErpRspBO.getRespDesc());
                        }
                    } else {
                        pushErpReqBO.setYsList(ysList);
                        BusiPushErpYsRspBO busiPushErpYsRspBO = busiPushErpBillService.pushErpYs(pushErpReqBO);
                        if (!busiPushErpYsRspBO.getRespCode().equals("0000")) {
                            rspBO.setFailLog(busiPushErpYsRspBO.getRespDesc());
                        }
                    }
                }

                // Here UOC is updated after the ERP push, and no notice is sent.
                updateUocBillStatus(billApplyInfo.getApplyNo(), OrderStatus.SEND_BILL);
            } else {
                //日志打印失败
                log.error("申请单号[" + billApplyInfo.getApplyNo() + "]下载发票失败");
            }
        }

    }

    /**
     * 通知
     *
     * @param applyNo        申请单号
     * @param purchaseNo 采购单位编号
     */
    private void sendAdvice(String applyNo, Long purchaseNo) {
        // Sends the pending-invoice notice for an application, and sends nothing unless the flag
        // is the YES code. The first order under the application decides the message. Without an
        // activity id it uses the unified-signature title and the purchaser as receiver; otherwise
        // it uses the staff title and the activity id. Every exception, including the 18003 thrown
        // when no order exists, is caught and logged without its cause, so a failed notice never
        // affects invoice processing.
        try {
            //配置是否发送消息
            if (!YesOrNo.YES.getCodeAsString().equals(UNC_MESSAGE_SENDING_FLAG)) {
                log.info("通知配置不发送通知，直接结束");
                return;
            }

            SendApplyAdviceMsgReqBO sendApplyAdviceMsgReqBO = new SendApplyAdviceMsgReqBO();
            sendApplyAdviceMsgReqBO.setBusinessDate(DateUtil.dateToStr(new Date()));
            sendApplyAdviceMsgReqBO.setNotificationNo(applyNo);
            sendApplyAdviceMsgReqBO.setOrgId(purchaseNo);
            sendApplyAdviceMsgReqBO.setTemplateName("待收票结算通知");

            SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
            saleOrderInfoVO.setApplyNo(applyNo);
            List<SaleOrderInfo> listByApplyNo = saleOrderInfoMapper.getList(saleOrderInfoVO);

            if (CollectionUtils.isEmpty(listByApplyNo)) {
                throw new PfscExtBusinessException("18003", "未查到对应的订单信息!");
            }

            if (StringUtils.isEmpty(listByApplyNo.get(0).getActivityId())) {
                sendApplyAdviceMsgReqBO.setTitle(SendApplyAdviceType.UNIFIED_SIGNATURE_DOWN_STAY_TICKET.getAdviceName());
                sendApplyAdviceMsgReqBO.setReceiverId(listByApplyNo.get(0).getPurchaserId());
            } else {
                sendApplyAdviceMsgReqBO.setTitle(SendApplyAdviceType.STAFF_STAY_TICKET.getAdviceName());
                sendApplyAdviceMsgReqBO.setActivityId(listByApplyNo.get(0).getActivityId());
            }
            fscSendApplyAdviceMsgService.sendApplyAdvice(sendApplyAdviceMsgReqBO);
        } catch (Exception e) {
            log.error("系统异常，发送待收票通知失败！");
        }
    }

    /**
     * 更新数据
     * @param applyNo
     */
    private void updateData(String applyNo) {
        //如果存在原发票信息需要先删除掉
        List<SaleInvoiceInfo>  saleInvoiceInfoList = saleInvoiceInfoMapper.selectByApplyNoOrderBy(applyNo);
        // Collects the numbers of invoices already stored for the application, then deletes those
        // headers by applyNo and their lines by number, and resets the child applications. Nothing
        // is deleted when no invoice exists.
        if (!CollectionUtils.isEmpty(saleInvoiceInfoList)) {
            List<String> invoiceNos = new ArrayList<>();
            for(SaleInvoiceInfo saleInvoiceInfo : saleInvoiceInfoList){
                invoiceNos.add(saleInvoiceInfo.getInvoiceNo());
            }
            //删除原发票信息
            saleInvoiceInfoMapper.deleteByApplyNo(applyNo);
            saleInvoiceDetailMapper.deleteByInvoiceNos(invoiceNos);
            //修改开票子单
            billChildApplyInfoMapper.updateByApplyNo(applyNo);
        }
        // The status is reset to SENDING_BILL in every case. Zero updated rows means there is no
        // such application, and the re-download aborts with code 18000 before any external call.
        BillApplyInfo billApply = new BillApplyInfo();
        billApply.setApplyNo(applyNo);
        billApply.setBillStatus(BillStatus.SENDING_BILL.getCode());
        int update = billApplyInfoMapper.updateByPrimaryKeySelective(billApply);
        if (update < 1) {
            throw new PfscExtBusinessException("18000","数据库更新异常");
        }
    }

    // 按长度截取字符串，码点0-255计1，其余计2
    private String getWordCount(String oldName, int len) {
        // Characters are appended only while the running width stays within len. Since the width
        // only grows, the result is a prefix. With len 200, 199 ASCII characters followed by a CJK
        // one reach 201, so the CJK character and everything after it are dropped. A character
        // outside the BMP counts as 4, because codePointAt also reads its low surrogate on its
        // own.
        String newName = "";
        int oldNameLength = 0;
        char names[] = oldName.toCharArray();
        for (int i = 0; i < oldName.length(); i++) {
            int ascii = Character.codePointAt(oldName, i);
            if (ascii >= 0 && ascii <= 255)
                oldNameLength++;
            else
                oldNameLength += 2;
            if (oldNameLength <= len) {
                char c = names[i];
                newName += c;
            }
        }
        return newName;
    }

}
