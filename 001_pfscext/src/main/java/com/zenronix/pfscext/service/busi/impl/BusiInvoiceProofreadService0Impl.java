/*
 * Records the outcome of an invoice proofread (review) and moves the related bills, payables and
 * ERP invoices to match. A request first goes to the notification path if a notification row
 * matches extPurInvoiceNo. Otherwise it goes to the merged-bill path, keyed by pkInvoice. In both
 * paths, status "3" marks the invoice received and builds payables. Statuses "0" and "4" reject
 * it, which deletes ERP invoices through BusiInvoiceDeleteService after checking the current
 * state. The DELETE_ERP_INVOICE_RESULT_OK setting, shared by both deletion helpers, decides
 * whether a failed ERP deletion aborts the request or is only logged.
 */
package com.zenronix.pfscext.service.busi.impl;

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
import com.zenronix.pfscext.dao.BillSummaryInfoMapper;
import com.zenronix.pfscext.dao.InvoiceInfoTempMapper;
import com.zenronix.pfscext.dao.OriginalDocumentsInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailItemMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.BillMergeInfo;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.BillSummaryInfo;
import com.zenronix.pfscext.dao.po.InvoiceInfoTemp;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.PayableDetailItemPO;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.vo.PayableDetailItemVO;
import com.zenronix.pfscext.dao.vo.PayableDetailVO;
import com.zenronix.pfscext.enums.FscBillStatus;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.bo.UserDetailInfoBO;
import com.zenronix.pfscext.service.atom.PayableService;
import com.zenronix.pfscext.service.atom.UserInfoService;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
* 接口名称：发票校对接口 
*/
public class BusiInvoiceProofreadService0Impl implements BusiInvoiceProofreadService {

    private static final Logger log = LoggerFactory.getLogger(BusiInvoiceProofreadService0Impl.class);

    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private BillMergeInfoMapper billMergeInfoMapper;
    @Autowired
    private InvoiceInfoTempMapper invoiceInfoTempMapper;
    @Autowired
    private BillSummaryInfoMapper billSummaryInfoMapper;
    @Autowired
    private OriginalDocumentsInfoMapper originalDocumentsInfoMapper;
    @Autowired
    private PayableDetailMapper payableDetailMapper;
    @Autowired
    private PayableDetailItemMapper payableDetailItemMapper;
    /**
     * Used by deleteErpInvoiceData and deleteErpInvoice. Only a respCode of "0000" from
     * invoiceDelete counts as success; any other code is turned into a PfscExtBusinessException.
     */
    @Autowired
    private BusiInvoiceDeleteService busiInvoiceDeleteService;
    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;
    /**
     * Used only on the notification path, to regenerate payables for a notification number after
     * the old ones have been deleted.
     */
    @Autowired
    private PayableService payableService;
    /**
     * Resolves the verifier's user record so its companyId can be passed to
     * payableService.createPayableBill.
     */
    @Autowired
    private UserInfoService userInfoService;

    /**
     * Read from configuration, with "1" as the default. In both deletion catch blocks, "1" logs
     * the failure and swallows it, and "0" rethrows it with code "18000". Any other value matches
     * neither branch, so the failure is swallowed without a log line.
     */
    @Value("${DELETE_ERP_INVOICE_RESULT_OK:1}")
    private  String DELETE_ERP_INVOICE_RESULT_OK;

    /**
     * checkParams runs first, so the lookups never see a null request, a blank invoice number or a
     * blank status. pkInvoice is not validated there: whatever it holds, including null, is passed
     * to selectByInvoiceCode.
     */
    @Override
    public BusiInvoiceProofreadRspBO modifyErpInvoiceProofread(BusiInvoiceProofreadReqBO busiInvoiceProofreadReqBO) {
        //公共参数校验
        checkParams(busiInvoiceProofreadReqBO);
        //校验来源为电子服务单/通知单
        BillNotificationInfo billNotificationInfo = billNotificationInfoMapper.selectByExtPurNo(busiInvoiceProofreadReqBO.getExtPurInvoiceNo());
        // The notification lookup takes priority. When it matches, the merged-bill lookup is never
        // made, even if pkInvoice would also match a merged bill.
        if(billNotificationInfo != null){
            //电子服务单处理逻辑
            return modifyElectronicProofread(busiInvoiceProofreadReqBO,billNotificationInfo);
        }
        //校验汇总单信息
        BillMergeInfo billMergeInfo = billMergeInfoMapper.selectByInvoiceCode(busiInvoiceProofreadReqBO.getPkInvoice());
        // No notification and no merged bill means there is nothing to proofread. The error
        // message carries both keys so the caller can see which pair failed.
        if(null == billMergeInfo){
            log.error("发票号未查询到数据-入参：{}", JSON.toJSONString(busiInvoiceProofreadReqBO, SerializerFeature.WriteMapNullValue));
            throw new PfscExtBusinessException("18000", "发票号未查询到数据.pkInvoice:"+busiInvoiceProofreadReqBO.getPkInvoice()+",vbillcode:"+busiInvoiceProofreadReqBO.getExtPurInvoiceNo());
        }
        return modifyAndCreatePayment(busiInvoiceProofreadReqBO, billMergeInfo);
    }

    /**
     * 电子服务单处理逻辑
     * @param busiInvoiceProofreadReqBO
     * @param billNotificationInfo
     * @return
     */
    private BusiInvoiceProofreadRspBO modifyElectronicProofread(BusiInvoiceProofreadReqBO busiInvoiceProofreadReqBO, BillNotificationInfo billNotificationInfo) {
        // Validates the notification's current state, then applies the requested status. The
        // changed status is written only after the side effects succeed: payable regeneration on
        // approval, or the payable check and ERP deletion on rejection.
        log.debug("通知单信息:{}", JSON.toJSONString(billNotificationInfo, SerializerFeature.WriteMapNullValue));

        // This blank check must come before the anyMatch below, because the method reference
        // invoiceStatus::equals would throw NullPointerException if invoiceStatus were null.
        String invoiceStatus = billNotificationInfo.getInvoiceStatus();
        if(!StringUtils.hasText(invoiceStatus)){
            throw new PfscExtBusinessException("失败", "通知单["+billNotificationInfo.getNotificationNo()+"]发票状态不能为空");
        }
        //校验通知单状态 invoiceStatus 只有【已签收】、【已收票】、【审核不通过】状态才可进行修改状态操作
        boolean anyMatch = Arrays.asList(
                NotificationInvoiceStatus.SIGNED_IN.getCode(),
                NotificationInvoiceStatus.RECEIVED.getCode(),
                NotificationInvoiceStatus.AUDIT_REJECTION.getCode()
        ).stream().anyMatch(invoiceStatus::equals);
        // Three current statuses are accepted. AUDIT_REJECTION is one of them, so an already
        // rejected notification can be approved or rejected again.
        if(!anyMatch){
            throw new PfscExtBusinessException("失败", "通知单："+billNotificationInfo.getNotificationNo()+" 状态不正确,只有【已签收】、【已收票】状态才可进行修改状态操作");
        }

        BusiInvoiceProofreadRspBO busiInvoiceProofreadRspBO = new BusiInvoiceProofreadRspBO();
        // Approval changes the status only in memory, then regenerates payables. If
        // createPayableDetail throws, the method exits before updateByPrimaryKeySelective, so the
        // stored notification status stays unchanged.
        if("3".equals(busiInvoiceProofreadReqBO.getStatus())){//审核通过发起付款
            //审核通过修改状态为已收票 NotificationInvoiceStatus.RECEIVED
            billNotificationInfo.setInvoiceStatus(NotificationInvoiceStatus.RECEIVED.getCode());
            //生成应付单
            createPayableDetail(billNotificationInfo.getNotificationNo(),billNotificationInfo.getVerifyPersonId());
        }else if("4".equals(busiInvoiceProofreadReqBO.getStatus()) ||  "0".equals(busiInvoiceProofreadReqBO.getStatus())){//驳回通知方
            //审核不通过修改状态为通知单审核不通过 NotificationInvoiceStatus.AUDIT_REJECTION
            billNotificationInfo.setInvoiceStatus(NotificationInvoiceStatus.AUDIT_REJECTION.getCode());
            // Rejection with a blank notification number skips both the payable check and the ERP
            // deletion, but still saves the AUDIT_REJECTION status.
            String notificationNo = billNotificationInfo.getNotificationNo();
            // The payable check comes first, so a notification with any payable that is not
            // WAIT_APPLY throws before any ERP invoice is deleted.
            if(StringUtils.hasText(notificationNo)) {//查询应付单确认是否均为【待申请】状态
                checkPayableStatusAsWaitApply(notificationNo);
                //删除通知单对应的ERP发票
                deleteErpInvoiceData(Arrays.asList(notificationNo));
            }
        }else{
            //状态值不是0、3、4
            log.error("status={}，不为 [3-审核通过] | [4-审核不通过]。", busiInvoiceProofreadReqBO.getStatus());
            // Any status other than "0", "3" or "4" returns respCode "18003" and saves nothing.
            // The merged-bill path throws for the same input instead.
            busiInvoiceProofreadRspBO.setRespCode("18003");
            busiInvoiceProofreadRspBO.setRespDesc("返回数据出错，status="+busiInvoiceProofreadReqBO.getStatus()+",不是期望参数");
            busiInvoiceProofreadRspBO.setRemark("返回数据出错，status="+busiInvoiceProofreadReqBO.getStatus()+",不是期望参数");
            return busiInvoiceProofreadRspBO;
        }
        //更新通知单状态
        billNotificationInfoMapper.updateByPrimaryKeySelective(billNotificationInfo);
        //返回更新的结果
        log.debug("fsc-调试：更新result={}",  billNotificationInfo);
        // Reached only after the status row update, for both approval and rejection.
        busiInvoiceProofreadRspBO.setRespCode("0000");
        busiInvoiceProofreadRspBO.setRespDesc("更新成功");
        busiInvoiceProofreadRspBO.setRemark("更新成功");
        return busiInvoiceProofreadRspBO;
    }

    /**
     * 校验通知单下的应付单状态均为待申请
     * @param notificationNo 通知单号
     */
    private void checkPayableStatusAsWaitApply(String notificationNo) {
        // Loads every payable linked to the notification. An empty or null result means there is
        // nothing to block the rejection.
        PayableDetailVO payableDetailVO = new PayableDetailVO();
        payableDetailVO.setNotificationNo(notificationNo);
        List<PayableDetailPO> payableDetailPOS = payableDetailMapper.selectList(payableDetailVO);
        if(CollectionUtils.isEmpty(payableDetailPOS)){
            return ;
        }
        log.debug("付款单列表：{}",JSON.toJSONString(payableDetailPOS,SerializerFeature.WriteMapNullValue));
        // The first payable whose status differs from WAIT_APPLY aborts the whole rejection with
        // code "18000".
        payableDetailPOS.forEach(item->{
            if(!PayableStatus.WAIT_APPLY.getCode().equals(item.getPayableStatus())){
                throw new PfscExtBusinessException("18000","驳回失败，存在付款单状态不是【待申请】");
            }
        });
    }

    /**
     * 审核调用发起付款
     * 1.查询通知单下的应付单
     * 2.已存在应付单时须均为待申请状态，删除应付单及明细
     * 3.按通知单重新生成应付单
     * @param notificationNo
     */
    private void createPayableDetail(String notificationNo, Long verifyPersonId) {
        //查询应付单信息，
        if(StringUtils.hasText(notificationNo)) {
            // Existing payables for the notification are removed before new ones are generated, so
            // approving the same notification twice does not leave two sets of payables.
            PayableDetailVO payableDetailVO = new PayableDetailVO();
            payableDetailVO.setNotificationNo(notificationNo);
            List<PayableDetailPO> payableDetailPOS = payableDetailMapper.selectList(payableDetailVO);
            log.debug("查询的付款单结果：{}",JSON.toJSONString(payableDetailPOS,SerializerFeature.WriteMapNullValue));
            if(!CollectionUtils.isEmpty(payableDetailPOS)){//存在应付单时校验状态后删除
                //查询应付单状态判断全部相等和状态
                List<String> payableStatusList = payableDetailPOS.stream().map(PayableDetailPO::getPayableStatus).distinct().collect(Collectors.toList());
                // The distinct statuses must be exactly one value, equal to "00". Example:
                // statuses ["00","00","01"] collapse to ["00","01"], size 2, so it throws. If all
                // rows are ["00","00"], the set collapses to ["00"] and the deletion proceeds.
                if(payableStatusList.size()!=1 || !"00".equals(payableStatusList.get(0))){
                    throw new PfscExtBusinessException("18000","存在不是[待申请]状态的付款单，审核结果回传失败");
                }
                //删除应付单和单据信息
                for (PayableDetailPO payableDetailPO : payableDetailPOS) {
                    // Each payable is removed by its payable number: the header row first, then
                    // its item rows through deleteByPayableNo. The item list fetched just before
                    // the delete is only logged.
                    String snNo = payableDetailPO.getPayableNo();
                    //删除付款单
                    PayableDetailPO po = new PayableDetailPO();
                    po.setPayableNo(snNo);
                    payableDetailMapper.deleteBy(po);
                    //删除单据
                    PayableDetailItemVO itemVO = new PayableDetailItemVO();
                    itemVO.setPayableNo(snNo);
                    List<PayableDetailItemPO> itemPOS = payableDetailItemMapper.selectList(itemVO);
                    log.debug("付款单详情：{}",JSON.toJSONString(itemPOS,SerializerFeature.WriteMapNullValue));
                    payableDetailItemMapper.deleteByPayableNo(snNo);
                }
            }
        }
        // 通过通知单去调用新增接口，生成应付单
        UserDetailInfoBO userDetailInfoBO = userInfoService.queryUserInfoByUserId(verifyPersonId);
        // The payable's company comes from the verifier recorded on the notification, not from the
        // request.
        Long companyId = userDetailInfoBO.getCompanyId();
        // Passed to createPayableBill as a fixed "1" on this path.
        String isProfessionalOrgExt = "1";
        // This call sits outside the hasText block, so it runs even when notificationNo is blank,
        // in which case no old payables were deleted first.
        List<PayableDetailPO> payLs = payableService.createPayableBill(notificationNo, companyId, isProfessionalOrgExt);
        log.debug("生成的付款单：{}", JSON.toJSONString(payLs));
    }

    /**
     * 调用发票删除接口-删除erp发票
     * @param notifiationNos 通知单号
     */
    private void deleteErpInvoiceData(List<String> notifiationNos) {
        //查询需要删除的发票信息
        List<PayInvoiceInfo> payInvoiceInfos = payInvoiceInfoMapper.selectListByNotificationNos(notifiationNos);
        // Loads the payment invoices for the given notification numbers. An empty or null result
        // skips the loop and deletes nothing.
        log.info("调用发票删除接口-删除的数据源发票：{}", JSON.toJSONString(payInvoiceInfos, SerializerFeature.WriteMapNullValue));
        // Invoices are deleted in order, and the first missing pkInvoice or non-"0000" response
        // throws. Earlier invoices are then already deleted in ERP, and later ones are not tried.
        // The catch below then applies DELETE_ERP_INVOICE_RESULT_OK.
        try {
            if (!CollectionUtils.isEmpty(payInvoiceInfos)) {
                //遍历，处理发票
                for (PayInvoiceInfo piInfo : payInvoiceInfos) {
                    //调用发票删除接口-删除erp发票
                    if (StringUtils.hasText(piInfo.getPkInvoice())) {
                        BusiInvoiceDeleteReqBO reqBO = new BusiInvoiceDeleteReqBO();
                        reqBO.setPkInvoice(piInfo.getPkInvoice());
                        BusiInvoiceDeleteRspBO deleteRspBO = busiInvoiceDeleteService.invoiceDelete(reqBO);
                        if ("0000".equals(deleteRspBO.getRespCode())) {
                            log.info("调用发票删除接口-删除erp发票[{}]成功。", reqBO.getPkInvoice());
                            continue;
                        } else {
                            log.error("调用发票删除接口-删除erp发票[{}]失败。原因：{}", reqBO.getPkInvoice(), deleteRspBO.getRespDesc());
                            throw new PfscExtBusinessException("18000", "调用发票删除接口失败，失败报文：" + JSON.toJSONString(deleteRspBO, SerializerFeature.WriteMapNullValue));
                        }
                    } else {
                        log.error("调用发票删除接口-删除erp发票失败，采购发票主键[pk_invoice]为空");
                        throw new PfscExtBusinessException("18000", "删除发票失败，采购发票主键[pk_invoice]为空");
                    }
                }
            }
        } catch (PfscExtBusinessException e) {
            // With the default "1", a failed ERP deletion does not stop the rejection: the caller
            // still saves AUDIT_REJECTION and returns "0000".
            if ("1".equals(DELETE_ERP_INVOICE_RESULT_OK)) { //不需要返回错误状态
                log.error("删除发票失败，不返回错误状态：{}", e);
            } else if ("0".equals(DELETE_ERP_INVOICE_RESULT_OK)) { //需要返回错误状态
                log.error("删除发票失败，返回错误状态");
                throw new PfscExtBusinessException("18000", e.getMessage());
            }
        }
    }

    /**
     * @description 公共参数校验
     * @param busiInvoiceProofreadReqBO
     * @return void 
     */
    private void checkParams(BusiInvoiceProofreadReqBO busiInvoiceProofreadReqBO) {
        //参数为空判断   如果为空抛异常
        if (null == busiInvoiceProofreadReqBO) {
            // A null request is rejected before any field is read.
            log.error("更新开票状态出错-入参对象为空");
            throw new PfscExtBusinessException("失败", "更新失败，入参为空！");
        }
        // StringUtils.isEmpty rejects only null and "". A whitespace-only invoice number or status
        // passes this check.
        if(StringUtils.isEmpty(busiInvoiceProofreadReqBO.getExtPurInvoiceNo())){
            log.error("更新开票状态出错-发票号为空");
            throw new PfscExtBusinessException("失败", "更新失败，发票号为空！");
        }
        if(StringUtils.isEmpty(busiInvoiceProofreadReqBO.getStatus())){
            log.error("更新开票状态出错-状态码为空");
            throw new PfscExtBusinessException("失败", "更新失败，状态码为空！");
        }
    }

    /**
     * 处理开票状态修改&创建应付单流程
     * @param reqBO
     * @param billMergeInfo
     * @return
     */
    private BusiInvoiceProofreadRspBO modifyAndCreatePayment(BusiInvoiceProofreadReqBO reqBO, BillMergeInfo billMergeInfo) {
        // Handles the merged-bill path. Status "3" marks the bill received and creates one
        // payable. "0" and "4" reject the bill back to ENTERED. Any other status throws.
        log.info("更新原料煤等发票状态入参：{}", JSON.toJSONString(reqBO, SerializerFeature.WriteMapNullValue));
        BusiInvoiceProofreadRspBO rspBO = new BusiInvoiceProofreadRspBO();
        // The status is updated before the payable is created, because createPayableDetail writes
        // the new payable number back onto the same merged-bill row.
        if("3".equals(reqBO.getStatus())){
            //发票已收票
            String invoiceStatus = FscBillStatus.TICKETS_RECEIVED.getCode();
            //更新发票状态
            updateInvoiceStatus(reqBO, billMergeInfo, invoiceStatus);
            //生成付款单
            createPayableDetail(reqBO, billMergeInfo);

            rspBO.setRespCode("0000");
            rspBO.setRespDesc("成功");
            return rspBO;
        }
        // Rejection requires both the temp invoice and the merged bill to be INVOICED or
        // TICKETS_RECEIVED. Each is checked on its own, so temp INVOICED with merged
        // TICKETS_RECEIVED passes.
        if(Arrays.asList("0","4").contains(reqBO.getStatus())) {
            List<String> billStatusList = Arrays.asList(FscBillStatus.INVOICED.getCode(), FscBillStatus.TICKETS_RECEIVED.getCode());
            //查询发票状态是否为已开票、已收票
            InvoiceInfoTemp invoiceInfoTemp = invoiceInfoTempMapper.selectByInoviceInfoId(billMergeInfo.getMergeSetNo());
            log.debug("查询发票结果：{}",JSON.toJSONString(invoiceInfoTemp, SerializerFeature.WriteMapNullValue));
            // ERP deletion comes first, so the status is reset to ENTERED only after
            // deleteErpInvoice returns. With setting "1" it returns even when the deletion failed.
            if (billStatusList.contains(invoiceInfoTemp.getInvoiceStatus()) && billStatusList.contains(billMergeInfo.getInvoiceStatus())) {
                //删除erp数据
                deleteErpInvoice(billMergeInfo, invoiceInfoTemp);
                //更新发票状态为已录入
                updateInvoiceStatus(reqBO, billMergeInfo, FscBillStatus.ENTERED.getCode());
            }else{
                // The error text uses FscBillStatus descriptions only when both statuses have
                // text. If either is blank, the raw values are joined with "-".
                String invoiceStatus = invoiceInfoTemp.getInvoiceStatus();
                String invoiceStatusBill = billMergeInfo.getInvoiceStatus();
                StringBuilder sb = new StringBuilder();
                if(StringUtils.hasText(invoiceStatus) && StringUtils.hasText(invoiceStatusBill)) {
                    sb.append("驳回开票状态不正确-状态:[")
                            .append(FscBillStatus.getInstance(invoiceStatus).getDescr())
                            .append("],[")
                            .append(FscBillStatus.getInstance(invoiceStatusBill).getDescr())
                            .append("]");
                }else{
                    sb.append("存在发票状态为空-")
                            .append(invoiceStatus)
                            .append("-")
                            .append(invoiceStatusBill);
                }
                throw new PfscExtBusinessException("18000", sb.toString());
            }

            rspBO.setRespCode("0000");
            rspBO.setRespDesc("开票驳回成功！");
            return rspBO;
        }else {
            // Any status other than "0", "3" or "4" fails here with code "18000", after the status
            // checks.
            throw new PfscExtBusinessException("18000", "未知状态【status:"+reqBO.getStatus()+"】");
        }
    }

    /**
     * 删除erp发票信息
     * @param billMergeInfo
     * @param invoiceInfoTemp
     */
    private void deleteErpInvoice(BillMergeInfo billMergeInfo, InvoiceInfoTemp invoiceInfoTemp) {
        // The temp invoice's extInvoicePreKey is what ERP knows as pkInvoice. A blank key fails
        // before the delete service is called.
        String extInvoicePreKey = invoiceInfoTemp.getExtInvoicePreKey();
        try {
            if (!StringUtils.hasText(extInvoicePreKey)) {
                log.error("单据[{}]的发票[{}]对应的外部发票主键为空，删除失败", billMergeInfo.getMergeSetNo(), invoiceInfoTemp.getInvoceCode());
                throw new PfscExtBusinessException("18000", "单据[" + billMergeInfo.getMergeSetNo() + "]" + "的发票[" + invoiceInfoTemp.getInvoceCode() + "]对应的外部发票主键为空，删除失败");
            }

            BusiInvoiceDeleteReqBO busiInvoiceDeleteReqBO = new BusiInvoiceDeleteReqBO();
            busiInvoiceDeleteReqBO.setPkInvoice(extInvoicePreKey);
            BusiInvoiceDeleteRspBO deleteRspBO = busiInvoiceDeleteService.invoiceDelete(busiInvoiceDeleteReqBO);
            // Any respCode other than "0000" is a failure, and the full response is serialised
            // into the message. Both failures are then handled by the same catch, governed by
            // DELETE_ERP_INVOICE_RESULT_OK.
            if (!"0000".equals(deleteRspBO.getRespCode())) {
                String jsonString = JSON.toJSONString(deleteRspBO, SerializerFeature.WriteMapNullValue);
                log.error("调用发票删除接口-删除erp发票[{}]失败。返回报文：{}", busiInvoiceDeleteReqBO.getPkInvoice(), jsonString);
                throw new PfscExtBusinessException("18000", "调用发票删除接口失败，失败报文：" + jsonString);
            }
            log.info("调用发票删除接口-删除erp发票[{}]成功。", busiInvoiceDeleteReqBO.getPkInvoice());
        } catch (PfscExtBusinessException e) {
            if ("1".equals(DELETE_ERP_INVOICE_RESULT_OK)) { //不需要返回错误状态
                log.error("删除发票失败，不返回错误状态：{}", e);
            } else if ("0".equals(DELETE_ERP_INVOICE_RESULT_OK)) { //需要返回错误状态
                log.error("删除发票失败，返回错误状态");
                throw new PfscExtBusinessException("18000", e.getMessage());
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
        // Applies one status to four levels in order: merged bill, temp invoice, summary rows,
        // then each original statement whose summary rows all share that status. The first level
        // that updates too few rows throws, and the later levels are not touched.
        log.info("待更新汇总单信息：{}", JSON.toJSONString(billMergeInfo, SerializerFeature.WriteMapNullValue));
        //更新汇总单及发票状态
        String mergeSetNo = billMergeInfo.getMergeSetNo();
        // Exactly one merged-bill row must change. Zero or several rows both count as failure.
        int billMergeUpdateCount = billMergeInfoMapper.updateStatusBymergeNo(invoiceStatus, mergeSetNo);
        if(billMergeUpdateCount != 1){
            log.error("更新[{}]发票状态失败", mergeSetNo);
            throw new PfscExtBusinessException("18000", "更新发票失败:" + reqBO.getExtPurInvoiceNo());

        }
        int invoiceTempUpdateCount = invoiceInfoTempMapper.updateStatusBymergeNo(invoiceStatus, mergeSetNo);
        if(invoiceTempUpdateCount != 1){
            log.error("更新[{}]发票状态失败", mergeSetNo);
            throw new PfscExtBusinessException("更新发票失败:" + reqBO.getExtPurInvoiceNo(), "18000");
        }
        //更新汇总明细状态
        List<BillSummaryInfo> billSummaryInfos = billSummaryInfoMapper.selectByMergeNo(mergeSetNo);
        // The summary rows are gathered by merge number and updated by id. If none exist, an empty
        // id list is passed, and the count must still be at least 1.
        List<String> idList = billSummaryInfos.stream().map(billSummaryInfo -> (billSummaryInfo).getId()).collect(Collectors.toList());
        int billSummaryUpdateCount = billSummaryInfoMapper.updateStatusByIdList(idList, invoiceStatus);
        if(billSummaryUpdateCount < 1){
            log.error("更新[{}]发票状态失败", mergeSetNo);
            throw new PfscExtBusinessException("更新发票失败:" + reqBO.getExtPurInvoiceNo(), "18000");
        }
        //如果结算单下面的是最后一张发票就需要修改结算单的状态
        List<String> documentNoList = billSummaryInfos.stream().map(BillSummaryInfo::getStatementNo).distinct().collect(Collectors.toList());
        // This reload runs after the summary update, so rows just changed already carry the new
        // status in the comparison below.
        List<BillSummaryInfo> billSummaryInfoList = billSummaryInfoMapper.selectByDocumentNos(documentNoList);
        for(String documentNo : documentNoList){
            //更新原始结算单
            List<BillSummaryInfo> collect = billSummaryInfoList.stream().filter(billSummaryInfo -> {
                return documentNo.equals(billSummaryInfo.getStatementNo()) && !invoiceStatus.equals(billSummaryInfo.getInvoiceStatus());
            }).collect(Collectors.toList());
            // An original statement is updated only when none of its summary rows differs from the
            // new status. Example: statement S has rows A and B, and this merge updated A. B still
            // has the old status, so collect has size 1 and S is left alone. When B's merge is
            // later updated, collect is empty and S is updated.
            if(collect.size() == 0){
                //更新状态
                int originalDocumentUpdateCount = originalDocumentsInfoMapper.updateByDocumentNo(invoiceStatus, documentNo);
                if(originalDocumentUpdateCount < 1){
                    log.error("更新[{}]发票状态失败", mergeSetNo);
                    throw new PfscExtBusinessException("更新发票失败:" + reqBO.getExtPurInvoiceNo(), "18000");
                }
            }
        }
    }

    /**
     * 根据汇总单生成付款单，并回写付款单号到汇总单
     * @param reqBO
     * @param billMergeInfo
     */
    private void createPayableDetail(BusiInvoiceProofreadReqBO reqBO, BillMergeInfo billMergeInfo) {
        // Builds one payable for the merged bill's full totalAmt. The paid, pending and against
        // amounts start at zero, the status is PENDING, and the type and payType are fixed at 6
        // and "2".
        PayableDetailPO po = new PayableDetailPO();
        Date now = new Date();
        //生成付款单号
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
        if(insert != 1){
            log.error("生成付款单失败");
            throw new PfscExtBusinessException("生成付款单失败", "18000");
        }

        // Writes the new payable number onto the merged bill. Exactly one row must change,
        // otherwise the request fails after the payable row was already inserted.
        billMergeInfo.setPayableNo(snNo);
        int payableNoUpdateCount = billMergeInfoMapper.updatePayableNoByMergeSetNo(billMergeInfo);
        if(payableNoUpdateCount != 1){
            log.error("更新[{}]发票状态失败", billMergeInfo.getMergeSetNo());
            throw new PfscExtBusinessException("更新发票失败:" + reqBO.getExtPurInvoiceNo(), "18000");
        }

    }

    /**
     * 生成付款单号的方法。
     * @param prefix 可设置前缀，不设置则为空字符串。
     * @return
     */
    private String getPayInfoId(String prefix){
        try
        {
            // Builds the number as prefix + yyyyMMdd stamp + sequence. The number returned by
            // selectMaxPayNoNum for that prefix and day is parsed, incremented and zero-padded to
            // at least four digits. Example: prefix "CG", day stamp D and maxNum "0041" give "CG"
            // + D + "0042". A null or empty maxNum gives "0001", and 9999 becomes the five-digit
            // "10000".
            SimpleDateFormat df=new SimpleDateFormat("yyyyMMdd");
            String dateL = Long.valueOf(df.format(new Date())).toString();
            if (prefix == null) {
                prefix = "";
            }
            String maxNum = payableDetailMapper.selectMaxPayNoNum(prefix + dateL);
            //  判断maxNum是否为空，如为空则从0001开始， 如果不为空，则将编号+1
            String num = "0001";
            if (maxNum != null && !"".equals(maxNum)){
                num = String.format("%04d", Integer.parseInt(maxNum)+1);
            }

            StringBuilder sb = new StringBuilder();
            sb.append(prefix).append(dateL).append(num);

            return sb.toString();
        }
        catch(Exception e){
            // Any exception here, including a non-numeric maxNum that fails parseInt, is replaced
            // by code "0001" and the original cause is dropped.
            throw new PfscExtBusinessException("0001", "应付单编号生成失败");
        }

    }

}
