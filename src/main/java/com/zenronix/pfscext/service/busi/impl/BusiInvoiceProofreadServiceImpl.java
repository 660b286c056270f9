/*
 * Handles an invoice-approval callback and routes it by the record the invoice belongs to. It
 * first looks for a bill notification by external purchase invoice number, then a merge record by
 * pkInvoice, then a transport invoice by pkInvoice. For notifications, status "3" marks the
 * invoice received and rebuilds its payable bills, while "4"/"0" rejects it after checking
 * payables and deleting the ERP invoices. For merge records, "3" sets the received status across
 * several tables and inserts a payable, and "0"/"4" deletes the ERP invoice and sets the entered
 * status. Errors are raised as PfscExtBusinessException, and a config flag decides whether ERP
 * delete failures reach the caller.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.pfscext.api.busi.BusiInvoiceDeleteService;
import com.zenronix.pfscext.api.busi.BusiInvoiceProofreadService;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceDeleteReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceDeleteRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceProofreadReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceProofreadRspBO;
import com.zenronix.pfscext.dao.BillMergeInfoMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.BillSummaryInfoInvoiceMapper;
import com.zenronix.pfscext.dao.BillSummaryInfoMapper;
import com.zenronix.pfscext.dao.InvoiceInfoTempMapper;
import com.zenronix.pfscext.dao.OriginalDocumentsInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailItemMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.TransportInvoiceMapper;
import com.zenronix.pfscext.dao.po.BillMergeInfo;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.BillSummaryInfo;
import com.zenronix.pfscext.dao.po.BillSummaryInfoInvoicePO;
import com.zenronix.pfscext.dao.po.InvoiceInfoTemp;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.PayableDetailItemPO;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.TransportInvoicePO;
import com.zenronix.pfscext.dao.vo.BillSummaryInfoConditionVO;
import com.zenronix.pfscext.dao.vo.BillSummaryInfoInvoiceConditionVO;
import com.zenronix.pfscext.dao.vo.PayableDetailItemVO;
import com.zenronix.pfscext.dao.vo.PayableDetailVO;
import com.zenronix.pfscext.enums.CtrantType;
import com.zenronix.pfscext.enums.EffectiveState;
import com.zenronix.pfscext.enums.FscBillStatus;
import com.zenronix.pfscext.enums.NInvoiceStatus;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.bo.UserDetailInfoBO;
import com.zenronix.pfscext.external.umc.api.UmcPurSupInfoListQryExternalService;
import com.zenronix.pfscext.service.atom.PayableService;
import com.zenronix.pfscext.service.atom.UserInfoService;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Published as an HSF provider of BusiInvoiceProofreadService. modifyErpInvoiceProofread is the
 * only public entry point; every other method is a private helper reached from it.
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiInvoiceProofreadService.class)
public class BusiInvoiceProofreadServiceImpl implements BusiInvoiceProofreadService {
    private static final Logger log = LoggerFactory.getLogger(BusiInvoiceProofreadServiceImpl.class);

    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private BillMergeInfoMapper billMergeInfoMapper;
    @Autowired
    private InvoiceInfoTempMapper invoiceInfoTempMapper;
    @Autowired
    private BillSummaryInfoMapper billSummaryInfoMapper;
    @Autowired
    private BillSummaryInfoInvoiceMapper billSummaryInfoInvoiceMapper;
    @Autowired
    private OriginalDocumentsInfoMapper originalDocumentsInfoMapper;
    @Autowired
    private PayableDetailMapper payableDetailMapper;
    @Autowired
    private TransportInvoiceMapper transportInvoiceMapper;
    @Autowired
    private PayableDetailItemMapper payableDetailItemMapper;
    @Autowired
    private BusiInvoiceDeleteService busiInvoiceDeleteService;
    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;
    @Autowired
    private PayableService payableService;
    @Autowired
    private UserInfoService userInfoService;
    @Autowired
    private UmcPurSupInfoListQryExternalService umcPurSupInfoListQryExternalService;

    /**
     * Read by both ERP-delete helpers when the delete service fails. "1" (the default) logs the
     * failure and lets processing continue. "0" rethrows it as code 18000. Any other value drops
     * the failure without logging it.
     */
    @Value("${DELETE_ERP_INVOICE_RESULT_OK:1}")
    private String DELETE_ERP_INVOICE_RESULT_OK;

    /**
     * The three lookups use two different request fields: the notification is found by
     * extPurInvoiceNo, while the merge record and the transport invoice are both found by
     * pkInvoice. The first one that matches decides the whole path, so a notification hit means
     * the merge and transport tables are never consulted.
     */
    @Override
    public BusiInvoiceProofreadRspBO modifyErpInvoiceProofread(BusiInvoiceProofreadReqBO busiInvoiceProofreadReqBO) {
        // Throws before any lookup if the request, extPurInvoiceNo or status is empty. This is why
        // the status.equals calls in the transport branch cannot hit a null status.
        checkParams(busiInvoiceProofreadReqBO);

        String json = JSON.toJSONString(busiInvoiceProofreadReqBO, SerializerFeature.WriteMapNullValue);
        log.info("回调审批入参==" + json);

        BillNotificationInfo billNotificationInfo = billNotificationInfoMapper.selectByExtPurNo(busiInvoiceProofreadReqBO.getExtPurInvoiceNo());
        if (billNotificationInfo != null) {
            return modifyElectronicProofread(busiInvoiceProofreadReqBO, billNotificationInfo);
        } else {
            BillMergeInfo billMergeInfo = billMergeInfoMapper.selectByInvoiceCode(busiInvoiceProofreadReqBO.getPkInvoice());
            if(null==billMergeInfo){
                TransportInvoicePO tpo=transportInvoiceMapper.selectByPrimaryExtKey(busiInvoiceProofreadReqBO.getPkInvoice());
                if(null==tpo){
                    // When no record matches, the method still answers with the success code
                    // "0000" and only the description says no data was found, so no error reaches
                    // the caller.
                    log.error("发票号未查询到数据-入参：{}", JSON.toJSONString(busiInvoiceProofreadReqBO, SerializerFeature.WriteMapNullValue));
                    BusiInvoiceProofreadRspBO rspBO = new BusiInvoiceProofreadRspBO();
                    rspBO.setRespCode("0000");
                    rspBO.setRespDesc("未查询到数据！");
                    return rspBO;
                }
                String extPurInvoiceNo=busiInvoiceProofreadReqBO.getPkInvoice();
                String status=busiInvoiceProofreadReqBO.getStatus();
                TransportInvoicePO transportInvoicePO=new TransportInvoicePO();
                // Copies the fetched row into a fresh PO, then sets the external key used by the
                // selective update. Status maps as "2"→"2" and "3"→"3"; any other value, such as
                // "0" or "4", is stored as "4".
                BeanUtils.copyProperties(tpo, transportInvoicePO);
                transportInvoicePO.setExtInvoiceKey(extPurInvoiceNo);
                if(status.equals("2")){
                    transportInvoicePO.setInvoiceState("2");
                }else if(status.equals("3")){
                    transportInvoicePO.setInvoiceState(status);
                }else {
                    transportInvoicePO.setInvoiceState("4");
                }
                transportInvoiceMapper.updateByPrimaryExtKeySelective(transportInvoicePO);
                BusiInvoiceProofreadRspBO rspBO = new BusiInvoiceProofreadRspBO();
                rspBO.setRespCode("0000");
                rspBO.setRespDesc("开票审批成功！");
                return rspBO;
            }else{
                return modifyAndCreatePayment(busiInvoiceProofreadReqBO, billMergeInfo);
            }
        }
    }

    /**
     * Checks the notification's current invoice status before acting. It must be signed-in,
     * received or audit-rejected, and an empty status fails first with its own message. The
     * payable rebuild or the invoice deletion runs before the notification row is written, so an
     * exception in either one leaves the stored status unchanged.
     */
    private BusiInvoiceProofreadRspBO modifyElectronicProofread(BusiInvoiceProofreadReqBO busiInvoiceProofreadReqBO, BillNotificationInfo billNotificationInfo) {
        log.debug("通知单信息:{}", JSON.toJSONString(billNotificationInfo, SerializerFeature.WriteMapNullValue));

        String invoiceStatus = billNotificationInfo.getInvoiceStatus();

        if (!StringUtils.hasText(invoiceStatus)) {
            throw new PfscExtBusinessException("失败", "通知单[" + billNotificationInfo.getNotificationNo() + "]发票状态不能为空");
        }

        // 允许的状态：已签收（未进项）、已收票（已进项）、驳回
        boolean anyMatch = Arrays.asList(NotificationInvoiceStatus.SIGNED_IN.getCode(),
                NotificationInvoiceStatus.RECEIVED.getCode(),
                NotificationInvoiceStatus.AUDIT_REJECTION.getCode()).stream().anyMatch(invoiceStatus::equals);

        // Although rejection is listed in the allowed set above, the message names only the
        // signed-in and received states.
        if (!anyMatch) {
            throw new PfscExtBusinessException("失败","通知单："
                    + billNotificationInfo.getNotificationNo()
                    +" 状态不正确,只有【已签收】、【已收票】状态才可进行修改状态操作"
            );
        }

        BusiInvoiceProofreadRspBO busiInvoiceProofreadRspBO = new BusiInvoiceProofreadRspBO();
        // Status "3" sets the in-memory status to received, then deletes any waiting payables and
        // generates new ones through createPayableDetail(String, Long).
        if ("3".equals(busiInvoiceProofreadReqBO.getStatus())) {
            // 收票
            billNotificationInfo.setInvoiceStatus(NotificationInvoiceStatus.RECEIVED.getCode());
            // 审核成功后，需查询是否已生成应付单，如果有则删除
            // 生成应付单，更新应付单编号与发票
            createPayableDetail(billNotificationInfo.getNotificationNo(),billNotificationInfo.getVerifyPersonId());
        } else if ("4".equals(busiInvoiceProofreadReqBO.getStatus()) || "0".equals(busiInvoiceProofreadReqBO.getStatus())) {
            // 审核不通过
            billNotificationInfo.setInvoiceStatus(NotificationInvoiceStatus.AUDIT_REJECTION.getCode());
            // With a blank notification number, the rejection only changes the status: the payable
            // check and the ERP deletion are both skipped.
            String notificationNo = billNotificationInfo.getNotificationNo();
            if (StringUtils.hasText(notificationNo)) {
                // Must run before the ERP deletion, so that a payable past the waiting state
                // aborts the rejection before any invoice is removed.
                checkPayableStatusAsWaitApply(notificationNo);

                // 删除发票数据
                deleteErpInvoiceData(billNotificationInfo);
            }
        } else {
            // An unexpected status returns an 18003 response instead of throwing, and it returns
            // before the update below, so nothing is persisted.
            log.error("status={}，不为 [3-审核通过] | [4-审核不通过]。", busiInvoiceProofreadReqBO.getStatus());
            busiInvoiceProofreadRspBO.setRespCode("18003");
            busiInvoiceProofreadRspBO.setRespDesc("返回数据出错，status=" + busiInvoiceProofreadReqBO.getStatus() +",不是期望参数");
            busiInvoiceProofreadRspBO.setRemark("返回数据出错，status=" + busiInvoiceProofreadReqBO.getStatus() +",不是期望参数");
            return busiInvoiceProofreadRspBO;
        }
        // The selective update writes the new invoiceStatus held on the object that was loaded
        // earlier, after the payable or deletion work has succeeded.
        billNotificationInfoMapper.updateByPrimaryKeySelective(billNotificationInfo);
        log.debug("fsc-调试：更新result={}",billNotificationInfo);
        busiInvoiceProofreadRspBO.setRespCode("0000");
        busiInvoiceProofreadRspBO.setRespDesc("更新成功");
        busiInvoiceProofreadRspBO.setRemark("更新成功");

        return busiInvoiceProofreadRspBO;
    }

    /**
     * 检查是否存在为待申请状态之外的状态
     * @param notificationNo
     */
    private void checkPayableStatusAsWaitApply(String notificationNo){
        // 判断是否已生成应付单
        PayableDetailVO vo = new PayableDetailVO();
        // An empty result passes the check. Otherwise the first payable whose status differs from
        // PayableStatus.WAIT_APPLY throws 18000 from inside the forEach lambda, which stops the
        // iteration.
        vo.setNotificationNo(notificationNo);
        List<PayableDetailPO> detailPOS = payableDetailMapper.selectList(vo);
        if (!CollectionUtils.isEmpty(detailPOS)) {
            log.debug("付款单列表：{}", JSON.toJSONString(detailPOS,SerializerFeature.WriteMapNullValue));
            detailPOS.forEach(item -> {
                if(!PayableStatus.WAIT_APPLY.getCode().equals(item.getPayableStatus())){
                    throw new PfscExtBusinessException("18000", "驳回失败，存在付款单状态不是【待申请】");
                }
            });
        }
    }

    /**
     * 创建应付单
     * @param notificationNo
     * @param verifyPersonId    审核人
     */
    private void createPayableDetail(String notificationNo, Long verifyPersonId) {
        // Existing payables are deleted only when their distinct statuses reduce to the single
        // value "00". For example, statuses [00, 00] give the distinct list [00] and both are
        // deleted, while [00, 01] gives two entries and the call throws. The user lookup and
        // createPayableBill below run even when the notification number is blank.
        if (StringUtils.hasText(notificationNo)) {
            // 判断是否已生成应付单
            PayableDetailVO vo = new PayableDetailVO();
            vo.setNotificationNo(notificationNo);
            List<PayableDetailPO> payableDetailPOS = payableDetailMapper.selectList(vo);
            log.debug("查询的付款单结果：{}",JSON.toJSONString(payableDetailPOS, SerializerFeature.WriteMapNullValue));
            if (!CollectionUtils.isEmpty(payableDetailPOS)) {
                // 判断是否都是待申请状态
                List<String> payableStatusList = payableDetailPOS.stream().map(PayableDetailPO::getPayableStatus).distinct().collect(Collectors.toList());
                if(!(payableStatusList.size() == 1 && "00".equals(payableStatusList.get(0)))){
                    throw new PfscExtBusinessException("18000","存在不是[待申请]状态的付款单，审核结果回传失败");
                }else{
                    // 删除应付单
                    for (PayableDetailPO payableDetailPO : payableDetailPOS) {
                        String snNo = payableDetailPO.getPayableNo();
                        PayableDetailPO po = new PayableDetailPO();
                        po.setPayableNo(snNo);
                        // Deletes the payable header by payable number, then its item rows. The
                        // item list fetched just before the delete is used only for the debug log.
                        payableDetailMapper.deleteBy(po);

                        // 删除应付单明细
                        PayableDetailItemVO itemVO = new PayableDetailItemVO();
                        itemVO.setPayableNo(snNo);
                        List<PayableDetailItemPO> itemPOS = payableDetailItemMapper.selectList(itemVO);
                        log.debug("付款单详情：{}", JSON.toJSONString(itemPOS, SerializerFeature.WriteMapNullValue));
                        payableDetailItemMapper.deleteByPayableNo(snNo);
                    }
                }
            }
        }

        // 查询审核人信息（登录账号）
        UserDetailInfoBO userDetailInfoBO = userInfoService.queryUserInfoByUserId(verifyPersonId);
        // 操作人所属机构
        Long companyId = userDetailInfoBO.getCompanyId();
        // 专业机构
        String isProfessionalOrgExt = "1";
        // Payables are regenerated only after the old ones are removed, so the new bills for the
        // notification are never mixed with the deleted ones.
        List<PayableDetailPO> payLs = payableService.createPayableBill(notificationNo,companyId,isProfessionalOrgExt);
        log.debug("生成的付款单：{}",JSON.toJSONString(payLs));
    }

    /**
     * 删除erp中的进项票
     * @param billNotificationInfo
     */
    private void deleteErpInvoiceData(BillNotificationInfo billNotificationInfo) {
        // 查询发票主键信息
        List<String> notificationNos = new ArrayList<>();
        notificationNos.add(billNotificationInfo.getNotificationNo());
        // Collects every pay-invoice row of this notification. Each row needs a pkInvoice, and
        // each is deleted in the ERP through the delete service, with the bill maker looked up
        // from the notification's userId.
        List<PayInvoiceInfo> payInvoiceInfos = payInvoiceInfoMapper.selectListByNotificationNos(notificationNos);
        log.info("调用发票删除接口-删除的数据源发票：{}", JSON.toJSONString(payInvoiceInfos, SerializerFeature.WriteMapNullValue));
        try {
            if (!org.springframework.util.CollectionUtils.isEmpty(payInvoiceInfos)) {
                // 删除erp中的进项票
                for (PayInvoiceInfo piInfo : payInvoiceInfos) {
                    // A blank pkInvoice throws inside the try, so it is handled by the same
                    // flag-driven catch as a failed delete response.
                    if (StringUtils.hasText(piInfo.getPkInvoice())) {
                        BusiInvoiceDeleteReqBO reqBO = new BusiInvoiceDeleteReqBO();
                        reqBO.setPkInvoice(piInfo.getPkInvoice());
                        reqBO.setUserid(billNotificationInfo.getUserId());
                        reqBO.setBillMaker(umcPurSupInfoListQryExternalService.getBillMakerUMC(billNotificationInfo.getUserId()));
                        BusiInvoiceDeleteRspBO deleteRspBO = busiInvoiceDeleteService.invoiceDelete(reqBO);
                        if ("0000".equals(deleteRspBO.getRespCode())) {
                            log.info("调用发票删除接口-删除erp发票[{}]成功。", reqBO.getPkInvoice());
                        }else{
                            log.error("调用发票删除接口-删除erp发票[{}]失败。原因：{}", reqBO.getPkInvoice(), deleteRspBO.getRespDesc());
                            // Throwing here ends the loop, so any remaining invoices are not
                            // deleted. With the flag at "1" the caller still goes on to save the
                            // rejected status.
                            throw new PfscExtBusinessException("18000", "调用发票删除接口失败，失败报文：" + JSON.toJSONString(deleteRspBO, SerializerFeature.WriteMapNullValue));
                        }
                    } else {
                        log.error("调用发票删除接口-删除erp发票失败，采购发票主键[pk_invoice]为空");
                        throw new PfscExtBusinessException("18000", "删除发票失败，采购发票主键[pk_invoice]为空");
                    }
                }
            }
        } catch (PfscExtBusinessException e) {
            // Only PfscExtBusinessException is caught here. Other exceptions from the mapper, the
            // lookup or the delete service pass straight through.
            if ("1".equals(DELETE_ERP_INVOICE_RESULT_OK)) {
                log.error("删除发票失败，不返回错误状态：{}", e);
            } else if ("0".equals(DELETE_ERP_INVOICE_RESULT_OK)) {
                log.error("删除发票失败，返回错误状态");
                    throw new PfscExtBusinessException("18000",e.getMessage());
            }
        }
    }

    /**
     * StringUtils.isEmpty rejects only null or "", so whitespace-only values pass these checks,
     * unlike the hasText checks used elsewhere in this class.
     */
    private void checkParams(BusiInvoiceProofreadReqBO busiInvoiceProofreadReqBO) {
        if (null == busiInvoiceProofreadReqBO) {
            log.error("更新开票状态出错-入参对象为空");
            throw new PfscExtBusinessException("失败","更新失败，入参为空！");
        }
        if (StringUtils.isEmpty(busiInvoiceProofreadReqBO.getExtPurInvoiceNo())) {
            log.error("更新开票状态出错-发票号为空");
            throw new PfscExtBusinessException("失败","更新失败，发票号为空！");
        }
        if (StringUtils.isEmpty(busiInvoiceProofreadReqBO.getStatus())) {
            log.error("更新开票状态出错-状态码为空");
            throw new PfscExtBusinessException("失败","更新失败，状态码为空！");
        }
    }

    /**
     * 更新-原料煤运杂费的发票状态
     * @param reqBO 请求参数
     * @param billMergeInfo 汇总单信息
     */
    private BusiInvoiceProofreadRspBO modifyAndCreatePayment(BusiInvoiceProofreadReqBO reqBO,
                                                             BillMergeInfo billMergeInfo) {
        // Status "3" sets TICKETS_RECEIVED on the linked tables and inserts a new payable,
        // returning early with "成功". Status "0" or "4" needs both the temp invoice and the merge
        // record to be INVOICED or TICKETS_RECEIVED, then deletes the ERP invoice and sets
        // ENTERED. Unlike the notification path, an unknown status throws instead of returning a
        // response.
        log.info("更新原料煤等发票状态入参：{}", JSON.toJSONString(reqBO, SerializerFeature.WriteMapNullValue));

        BusiInvoiceProofreadRspBO rspBO = new BusiInvoiceProofreadRspBO();

        if("3".equals(reqBO.getStatus())){
            // 收票
            String invoiceStatus = FscBillStatus.TICKETS_RECEIVED.getCode();
            // 更新状态
            updateInvoiceStatus(reqBO, billMergeInfo, invoiceStatus);
            // 生成应付单，更新应付单编号与发票
            createPayableDetail(reqBO, billMergeInfo);

            rspBO.setRespCode("0000");
            rspBO.setRespDesc("成功");
            return rspBO;
        }else if(Arrays.asList("0","4").contains(reqBO.getStatus())){
            // 驳回：仅已开票、已收票状态可驳回
            List<String> billStatusList = Arrays.asList(FscBillStatus.INVOICED.getCode(), FscBillStatus.TICKETS_RECEIVED.getCode());
            // 接收发票表-查询状态
            InvoiceInfoTemp invoiceInfoTemp = invoiceInfoTempMapper.selectByInoviceInfoId(billMergeInfo.getMergeSetNo());
            log.debug("查询发票结果：{}",JSON.toJSONString(invoiceInfoTemp, SerializerFeature.WriteMapNullValue));
            // Both statuses must be in the list. For example, INVOICED on the temp row with
            // TICKETS_RECEIVED on the merge row is accepted, while an ENTERED value on either side
            // falls to the error branch.
            if(billStatusList.contains(invoiceInfoTemp.getInvoiceStatus()) && billStatusList.contains(billMergeInfo.getInvoiceStatus())){
                // 删除进项票
                deleteErpInvoice(billMergeInfo, invoiceInfoTemp);
                // 更新状态
                updateInvoiceStatus(reqBO, billMergeInfo, FscBillStatus.ENTERED.getCode());
            }else{
                String invoiceStatus = invoiceInfoTemp.getInvoiceStatus();
                String invoiceStatusBill = billMergeInfo.getInvoiceStatus();
                StringBuilder sb = new StringBuilder();

                // When both statuses have text, the message shows their descriptions from
                // FscBillStatus.getInstance. When either is blank, it shows the raw values, so a
                // missing status appears as "null".
                if(StringUtils.hasText(invoiceStatus) && StringUtils.hasText(invoiceStatusBill)){
                    sb.append("驳回开票状态不正确-状态:[")
                            .append(FscBillStatus.getInstance(invoiceStatus).getDescr())
                            .append("],[")
                            .append(FscBillStatus.getInstance(invoiceStatusBill).getDescr())
                            .append("]");
                }else if(!StringUtils.hasText(invoiceStatus) || !StringUtils.hasText(invoiceStatusBill)){
                    sb.append("存在发票状态为空-")
                            .append(invoiceStatus)
                            .append("-")
                            .append(invoiceStatusBill);
                }
                throw new PfscExtBusinessException("18000", sb.toString());
            }
        }else{
            throw new PfscExtBusinessException("18000", "未知状态【status:" + reqBO.getStatus() + "】");
        }

        // Only the rejection branch reaches this point, because status "3" returns earlier and any
        // other status throws.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("开票驳回成功！");
        return rspBO;
    }

    /**
     * 删除进项票
     * @param billMergeInfo
     * @param invoiceInfoTemp
     */
    private void deleteErpInvoice(BillMergeInfo billMergeInfo, InvoiceInfoTemp invoiceInfoTemp) {
        // Unlike the notification path, the ERP key, user and bill maker all come from the stored
        // temp invoice row, not from a user-service lookup. A blank key throws inside the try, so
        // the flag decides whether that failure reaches the caller.
        String extInvoicePreKey = invoiceInfoTemp.getExtInvoicePreKey();

        try {
            if(!StringUtils.hasText(extInvoicePreKey)){
                log.error("单据[{}]的发票[{}]对应的外部发票主键为空，删除失败", billMergeInfo.getMergeSetNo(), invoiceInfoTemp.getInvoceCode());
                throw new PfscExtBusinessException("18000", "单据[" + billMergeInfo.getMergeSetNo() + "]的发票["+invoiceInfoTemp.getInvoceCode()+"]对应的外部发票主键为空，删除失败");
            }else{
                BusiInvoiceDeleteReqBO busiInvoiceDeleteReqBO = new BusiInvoiceDeleteReqBO();
                busiInvoiceDeleteReqBO.setPkInvoice(extInvoicePreKey);
                busiInvoiceDeleteReqBO.setUserid(invoiceInfoTemp.getUserId());
                busiInvoiceDeleteReqBO.setBillMaker(invoiceInfoTemp.getBillMaker());

                BusiInvoiceDeleteRspBO deleteRspBO = busiInvoiceDeleteService.invoiceDelete(busiInvoiceDeleteReqBO);
                if (!"0000".equals(deleteRspBO.getRespCode())) {
                    String jsonString = JSON.toJSONString(deleteRspBO, SerializerFeature.WriteMapNullValue);
                    log.error("调用发票删除接口-删除erp发票[{}]失败。返回报文：{}", busiInvoiceDeleteReqBO.getPkInvoice(), jsonString);
                    throw new PfscExtBusinessException("18000", "调用发票删除接口失败，失败报文：" + jsonString);
                }else{
                    log.info("调用发票删除接口-删除erp发票[{}]成功。", busiInvoiceDeleteReqBO.getPkInvoice());
                }
            }
        } catch (PfscExtBusinessException e) {
            if ("1".equals(DELETE_ERP_INVOICE_RESULT_OK)) {
                log.error("删除发票失败，不返回错误状态：{}", e);
            } else if ("0".equals(DELETE_ERP_INVOICE_RESULT_OK)) {
                log.error("删除发票失败，返回错误状态");
                throw new PfscExtBusinessException("18000",e.getMessage());
            }
        }

    }

    /**
     * 更新发票状态
     * @param reqBO
     * @param billMergeInfo
     * @param invoiceStatus
     */
    private void updateInvoiceStatus(BusiInvoiceProofreadReqBO reqBO, BillMergeInfo billMergeInfo, String invoiceStatus) {
        // Updates four kinds of rows in order: the merge record, the temp invoice, the effective
        // summary-invoice links, and then the original documents per statement. Each mapper call
        // throws 18000 on an unexpected row count, and by then the earlier updates have already
        // been issued.
        log.info("待更新汇总单信息：{}", JSON.toJSONString(billMergeInfo, SerializerFeature.WriteMapNullValue));

        String mergeSetNo = billMergeInfo.getMergeSetNo();
        // 发票汇总表-更新发票状态
        int i = billMergeInfoMapper.updateStatusBymergeNo(invoiceStatus, mergeSetNo);
        // Exactly one merge row must change: both 0 rows and more than 1 row are treated as
        // failure. The temp invoice update below keeps the same rule.
        if(i != 1){
            log.error("更新[{}]发票状态失败", mergeSetNo);
            throw new PfscExtBusinessException("18000", "更新发票失败:" + reqBO.getExtPurInvoiceNo());
        }

        // 接收发票表-更新发票状态
        int i1 = invoiceInfoTempMapper.updateStatusBymergeNo(invoiceStatus, mergeSetNo);
        if(i1 != 1){
            log.error("更新[{}]发票状态失败", mergeSetNo);
            throw new PfscExtBusinessException("18000", "更新发票失败:" + reqBO.getExtPurInvoiceNo());
        }

        // 查询发票订单关联表，列表，查询汇总单id列表
        BillSummaryInfoInvoiceConditionVO conditionVO = new BillSummaryInfoInvoiceConditionVO();
        conditionVO.setMergeSetNo(mergeSetNo);
        // 一张发票对应多个单据
        conditionVO.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());
        // Only links in the TAKE_EFFECT state are used, since one invoice can cover several
        // statements.
        List<BillSummaryInfoInvoicePO> infoInvoicePOList = billSummaryInfoInvoiceMapper.selectListCondition(conditionVO);
        // 根据发票id,查询单据id（对账单编码），更新单据状态
        List<String> orgCodeStatementNoList = infoInvoicePOList.stream().map(BillSummaryInfoInvoicePO::getOrgCodeStatementNo)
                .distinct().collect(Collectors.toList());

        List<String> idList = infoInvoicePOList.stream().map(BillSummaryInfoInvoicePO::getId).collect(Collectors.toList());
        // An empty link list throws here, after the merge and temp rows were already updated. This
        // check also guarantees that get(0) below has a row to read.
        if(CollectionUtils.isEmpty(idList)){
            throw new PfscExtBusinessException("18000","查询发票记录为空");
        }
        int i2 = billSummaryInfoInvoiceMapper.updateInvoiceStatusByIdList(idList,invoiceStatus);
        if(i2 < 1){
            log.error("更新[{}]发票状态失败", mergeSetNo);
            throw new PfscExtBusinessException("18000", "更新发票失败:" + reqBO.getExtPurInvoiceNo());
        }

        // The original-document step runs only when invoiceStatus equals the NInvoiceStatus
        // RECEIVED or ENTERED code. For any other value the method ends after the link update.
        if (NInvoiceStatus.RECEIVED.getCode().equals(invoiceStatus)) {
            // 任意一张发票关联的类型即可。（同一张汇总单下，对账单的类型是相同的）
            String billType = infoInvoicePOList.get(0).getBillType();
            // 若类型是原料煤 ==> 直接更新为已收票
            if(CtrantType.RAW_COAL.getCtrantType().equals(billType)) {
                // For raw coal, every statement is updated without checking quantities, and each
                // update must touch at least one row.
                for (String orgCodeStatementNo : orgCodeStatementNoList){
                    // 原始单据表-更新发票状态
                    int i3 = originalDocumentsInfoMapper.updateByOrgCodeStatementNo(invoiceStatus, orgCodeStatementNo);
                    if (i3 < 1) {
                        log.error("更新[{}]发票状态失败", mergeSetNo);
                        throw new PfscExtBusinessException("18000", "更新发票失败:" + reqBO.getExtPurInvoiceNo());
                    }
                }
            }else {
                // 若类型不是原料煤 ==> 对账单下库存量=开票数量时，才可更新单据状态
                for (String orgCodeStatementNo : orgCodeStatementNoList) {
                    BillSummaryInfoConditionVO condition = new BillSummaryInfoConditionVO();
                    condition.setOrgCodeStatementNo(orgCodeStatementNo);
                    condition.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());
                    /**
                     * 原始单据表-查询单据的详情
                     *
                     * 校验：库存量==开票数量
                     */
                    List<BillSummaryInfo> billSummaryInfos = billSummaryInfoMapper.getList(condition);
                    // A statement is updated only when none of its effective summary rows has an
                    // inventory quantity unequal, by equals, to its invoiced quantity. For
                    // example, rows (10,10) and (5,5) give an empty filter and the statement is
                    // updated, while a row (10,8) skips that statement without an error. An empty
                    // getList result also counts as matching.
                    List<BillSummaryInfo> collect = billSummaryInfos.stream().filter(item ->
                            !item.getInventoryQuantity().equals(item.getInvoicedQuantity()))
                            .collect(Collectors.toList());

                    if(CollectionUtils.isEmpty(collect)){
                        // 不为空，即上方接口的返回值，数量不一致时
                        // 为空，说明库存量==开票数量
                        // 原始单据表-更新发票状态
                        int i3 = originalDocumentsInfoMapper.updateByOrgCodeStatementNo(invoiceStatus, orgCodeStatementNo);
                        if (i3 < 1) {
                            log.error("更新[{}]发票状态失败", mergeSetNo);
                            throw new PfscExtBusinessException("18000", "更新发票失败:" + reqBO.getExtPurInvoiceNo());
                        }
                    }
                }
            }
        }else if(NInvoiceStatus.ENTERED.getCode().equals(invoiceStatus)){
            // 决策是否更新对账单的状态
            // 对账单下库存量=开票数量时，才可更新单据状态
            for (String orgCodeStatementNo : orgCodeStatementNoList) {
                BillSummaryInfoConditionVO condition = new BillSummaryInfoConditionVO();
                condition.setOrgCodeStatementNo(orgCodeStatementNo);
                condition.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());
                /**
                 * 原始单据表-查询单据的详情
                 *
                 * 校验：库存量==开票数量
                 */
                List<BillSummaryInfo> billSummaryInfos = billSummaryInfoMapper.getList(condition);
                // Same quantity rule as the received branch, applied for the entered status: any
                // statement with a mismatched row keeps its old document status.
                List<BillSummaryInfo> collect = billSummaryInfos.stream().filter(item ->
                        !item.getInventoryQuantity().equals(item.getInvoicedQuantity()))
                    .collect(Collectors.toList());

                if (CollectionUtils.isEmpty(collect)) {
                    // 不为空，即上方接口的返回值，数量不一致时
                    // 为空，说明库存量==开票数量
                    // 原始单据表-更新发票状态
                    int i3 = originalDocumentsInfoMapper.updateByOrgCodeStatementNo(invoiceStatus, orgCodeStatementNo);
                    if (i3 < 1) {
                        log.error("更新[{}]发票状态失败", mergeSetNo);
                        throw new PfscExtBusinessException("18000", "更新发票失败:" + reqBO.getExtPurInvoiceNo());
                    }
                }
            }
        }
    }

    /**
     * 生成应付单
     * @param reqBO
     * @param billMergeInfo
     */
    private void createPayableDetail(BusiInvoiceProofreadReqBO reqBO, BillMergeInfo billMergeInfo) {
        // 生成应付单数据，更新应付单号
        PayableDetailPO po = new PayableDetailPO();
        // The same timestamp serves as both the paid date and the create date. The paid, pending
        // and against amounts start at zero, while the payable amount is the merge record's total
        // amount.
        Date now = new Date();

        // "CG" is the prefix of the generated payable number; getPayInfoId appends the date and a
        // sequence.
        String snNo = getPayInfoId("CG");
        po.setPayableNo(snNo);
        po.setPayableAmt(new BigDecimal(billMergeInfo.getTotalAmt()));
        po.setPaidAmt(BigDecimal.ZERO);
        po.setPendingAmt(BigDecimal.ZERO);
        po.setPaidDate(now);
        po.setNeedAgainstAmt(BigDecimal.ZERO);
        po.setPayableStatus(PayableStatus.PENDING.getCode());
        po.setCreateDate(now);
        po.setPayableType(6);
        po.setPayType("2");
        int insert = payableDetailMapper.insert(po);
        // The insert must report exactly one row, or 18000 is thrown before the merge record is
        // linked.
        if(insert != 1){
            log.error("生成付款单失败");
            throw new PfscExtBusinessException("18000", "生成付款单失败");
        }

        // 更新发票的应付单编号
        billMergeInfo.setPayableNo(snNo);
        int i5 = billMergeInfoMapper.updatePayableNoByMergeSetNo(billMergeInfo);
        if(i5 != 1){
            log.error("更新[{}]发票状态失败", billMergeInfo.getMergeSetNo());
            throw new PfscExtBusinessException("18000", "更新发票失败:" + reqBO.getExtPurInvoiceNo());
        }
    }

    /**
     * Builds prefix + yyyyMMdd + a four-digit sequence, taken from the current maximum for that
     * prefix and day. For example, if the maximum is "0041", parseInt gives 41, plus one is 42,
     * and the result is the prefix, the date, then "0042". With no existing number the sequence
     * starts at "0001".
     */
    private String  getPayInfoId(String prefix) {
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");//设置日期格式
            String dateL= Long.valueOf(df.format(new Date())).toString();
            if(prefix==null){
                prefix="";
            }
            String maxNum=payableDetailMapper.selectMaxPayNoNum(prefix+dateL);
            String num="0001";//结果：前缀+8位日期+4位序列号
            // %04d only pads, so a count of 10000 or more produces five digits. Any exception in
            // this method, including a non-numeric maximum, is rethrown as 0001.
            if(maxNum!=null&&!"".equals(maxNum)) {
                num=String.format("%04d",Integer.parseInt(maxNum)+1);
            }
            StringBuilder sb=new StringBuilder();
            sb.append(prefix).append(dateL).append(num);//加上prefix
            return sb.toString();
        }catch (Exception e){
            throw new PfscExtBusinessException("0001","应付单编号生成失败");
        }
    }
}
