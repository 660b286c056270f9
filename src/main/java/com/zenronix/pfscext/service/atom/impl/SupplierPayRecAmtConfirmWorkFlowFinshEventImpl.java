/*
 * Builds a transfer request from a receipt-confirmation record and its linked pay orders, sends it
 * to an external service, and reports the outcome as a WFEventResult. process loads the
 * confirmation by the numeric bill number, then the finance configuration and a dictionary of
 * fixed texts for its source. It adds one detail item per pay order, with the receiving account
 * taken from that order's first received-amount detail. Receipt files of the document's advance
 * receipts are downloaded, Base64-encoded and attached. Missing data before the call throws
 * PfscExtBusinessException, while any failure of the transfer itself becomes an unsuccessful
 * result instead.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.ohaotian.plugin.db.Page;
import com.ohaotian.plugin.file.FileProcessing;
import com.zenronix.pfscext.dao.AdvanceReceiveExtMapper;
import com.zenronix.pfscext.dao.AdvanceReceiveMapper;
import com.zenronix.pfscext.dao.FinanceConfigMapper;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.RecAmtConfirmMapper;
import com.zenronix.pfscext.dao.RecvAmtDetailMapper;
import com.zenronix.pfscext.dao.po.AdvanceReceive;
import com.zenronix.pfscext.dao.po.AdvanceReceiveExtPO;
import com.zenronix.pfscext.dao.po.FinanceConfig;
import com.zenronix.pfscext.dao.po.InquiryPayOrder;
import com.zenronix.pfscext.dao.po.InquiryPayOrderExt;
import com.zenronix.pfscext.dao.po.RecAmtConfirm;
import com.zenronix.pfscext.dao.po.RecvAmtDetail;
import com.zenronix.pfscext.dao.po.WorkFlowDataInfo;
import com.zenronix.pfscext.dao.vo.AdvanceReceiveVO;
import com.zenronix.pfscext.dao.vo.RecvAmtDetailVO;
import com.zenronix.pfscext.dao.vo.WFEventResult;
import com.zenronix.pfscext.enums.YuanGuangType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiTransferRecAmtConfirmService;
import com.zenronix.pfscext.external.api.bo.BusiTransferRecAmtConfirmAttachDetailReqBO;
import com.zenronix.pfscext.external.api.bo.BusiTransferRecAmtConfirmDetailReqBO;
import com.zenronix.pfscext.external.api.bo.BusiTransferRecAmtConfirmReqBO;
import com.zenronix.pfscext.external.api.bo.BusiTransferRecAmtConfirmRspBO;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.QueryDictKeyValueService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.pfscext.service.atom.WorkFlowFinishEvent;
import com.zenronix.pfscext.utils.FileUtils;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * Spring bean registered under an explicit name, so it can be looked up by that name as a
 * WorkFlowFinishEvent implementation.
 */
@Service("supplierPayRecAmtConfirmWorkFlowFinshEventImpl")
public class SupplierPayRecAmtConfirmWorkFlowFinshEventImpl implements WorkFlowFinishEvent {

    private static final Logger logger = LoggerFactory.getLogger(SupplierPayRecAmtConfirmWorkFlowFinshEventImpl.class);

    private BusiTransferRecAmtConfirmService busiTransferRecAmtConfirmService;

    private RecAmtConfirmMapper recAmtConfirmMapper;

    private InquiryPayOrderMapper inquiryPayOrderMapper;

    private FinanceConfigMapper financeConfigMapper;

    private AdvanceReceiveMapper advanceReceiveMapper;

    private QueryDictKeyValueService queryDictKeyValueService;

    private OrganizationInfoService organizationInfoService;

    private RecvAmtDetailMapper recvAmtDetailMapper;

    private EnumsService enumsService;

    private AdvanceReceiveExtMapper advanceReceiveExtMapper;
    private UserInfoService userInfoService;

    /**
     * All eleven collaborators come through this constructor and are assigned only here, so every
     * field is set before process can run.
     */
    @Autowired
    public SupplierPayRecAmtConfirmWorkFlowFinshEventImpl(BusiTransferRecAmtConfirmService busiTransferRecAmtConfirmService,
                                                          RecAmtConfirmMapper recAmtConfirmMapper,
                                                          InquiryPayOrderMapper inquiryPayOrderMapper,
                                                          FinanceConfigMapper financeConfigMapper,
                                                          AdvanceReceiveMapper advanceReceiveMapper,
                                                          QueryDictKeyValueService queryDictKeyValueService,
                                                          OrganizationInfoService organizationInfoService,
                                                          RecvAmtDetailMapper recvAmtDetailMapper,
                                                          EnumsService enumsService, AdvanceReceiveExtMapper advanceReceiveExtMapper
            ,UserInfoService userInfoService) {
        this.busiTransferRecAmtConfirmService = busiTransferRecAmtConfirmService;
        this.recAmtConfirmMapper = recAmtConfirmMapper;
        this.inquiryPayOrderMapper = inquiryPayOrderMapper;
        this.financeConfigMapper = financeConfigMapper;
        this.advanceReceiveMapper = advanceReceiveMapper;
        this.queryDictKeyValueService = queryDictKeyValueService;
        this.organizationInfoService = organizationInfoService;
        this.recvAmtDetailMapper = recvAmtDetailMapper;
        this.enumsService = enumsService;
        this.advanceReceiveExtMapper = advanceReceiveExtMapper;
        this.userInfoService = userInfoService;
    }

    /**
     * billType is only logged; billNo must be non-blank numeric text, because it is parsed as the
     * key of the confirmation, pay-order and advance-receipt lookups.
     */
    @Override
    public WFEventResult process(WorkFlowDataInfo workFlowDataInfo, String billType, String billNo) {
        // The guard skips building the concatenated message when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug("收款确认单审批流完成事件处理入参：workFlowDataInfo=" + workFlowDataInfo + ";billType=" + billType + ";billNo=" + billNo);
        }

        // hasText rejects null, empty and whitespace-only numbers before any parsing.
        if (!StringUtils.hasText(billNo)) {
            throw new PfscExtBusinessException("0001", "收款单流水号[billNo]不能为空");
        }

        // The formatter is created per call and used only to render each pay order's time into its
        // remark.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Long.valueOf throws NumberFormatException on non-numeric text, and this method does not
        // catch it.
        Long docNum = Long.valueOf(billNo);
        RecAmtConfirm recAmtConfirm = recAmtConfirmMapper.selectByPrimaryKey(docNum);
        if (recAmtConfirm == null) {
            logger.error("根据收款单流水号：" + docNum + "在收款单信息表d_rec_amt_confirm中查不到数据！");
            throw new PfscExtBusinessException("18001", "根据收款单流水号：" + docNum + "在收款单信息表d_rec_amt_confirm中查不到数据！");
        }

        BusiTransferRecAmtConfirmReqBO reqBO = new BusiTransferRecAmtConfirmReqBO();
        // The configuration is keyed by the record's source, its org and the receivable-business
        // type code; it supplies unit names, the process id and input to the user-code lookup.
        FinanceConfig financeConfig = financeConfigMapper.selectByPrimaryKey(recAmtConfirm.getSource(), recAmtConfirm.getOrgId(), YuanGuangType.COL_RECEIVABLE_BUSINESS.getCode());
        if (financeConfig == null) {
            logger.error("根据来源：" + recAmtConfirm.getSource() + "，专业公司：" + recAmtConfirm.getOrgId() + "单据类型：" + YuanGuangType.COL_RECEIVABLE_BUSINESS.getCode() + "查不到配置信息！");
            throw new PfscExtBusinessException("18001", "根据来源：" + recAmtConfirm.getSource() + "，专业公司：" + recAmtConfirm.getOrgId() + "单据类型：" + YuanGuangType.COL_RECEIVABLE_BUSINESS.getCode() + "查不到配置信息！");
        }

        // The dictionary is read by fixed text keys below, so a key absent for this source leaves
        // the matching request field null.
        Map<String, String> map = queryDictKeyValueService.queryDictKeyValue(recAmtConfirm.getSource(), YuanGuangType.COL_RECEIVABLE_BUSINESS.getCode());

        // For bill 1024 the seqid is PAY, then the type code, then 1024, so resending the same
        // bill yields the same seqid.
        reqBO.setSeqid("PAY" + YuanGuangType.COL_RECEIVABLE_BUSINESS.getCode() + billNo);
        reqBO.setSsdw(financeConfig.getUnitName());
        reqBO.setYhdm(userInfoService.queryFinanceUserCodeByUserId(recAmtConfirm.getSource(),financeConfig,recAmtConfirm.getLoginId()));
        reqBO.setFlowid(financeConfig.getProcessId());
        reqBO.setSummary(map.get("摘要"));

        // Items keep the order in which the mapper returns the pay orders.
        List<BusiTransferRecAmtConfirmDetailReqBO> items = new LinkedList<>();

        InquiryPayOrderExt inquiryPayOrderExt = new InquiryPayOrderExt();
        inquiryPayOrderExt.setDocNum(docNum);
        List<InquiryPayOrder> inquiryPayOrderList = inquiryPayOrderMapper.getList(inquiryPayOrderExt);
        // An empty pay-order list is an error, so a request is never sent with zero items.
        if (inquiryPayOrderList == null || inquiryPayOrderList.size() == 0) {
            logger.error("根据收款单流水号：" + docNum + "在询比价缴费单表中查不到数据！");
            throw new PfscExtBusinessException("18001", "根据收款单流水号：" + docNum + "在询比价缴费单表中查不到数据！");
        }

        for (InquiryPayOrder inquiryPayOrder : inquiryPayOrderList) {

            BusiTransferRecAmtConfirmDetailReqBO item = new BusiTransferRecAmtConfirmDetailReqBO();
            item.setYwlx(map.get("业务类型（预收）"));
            // The contract number comes from one service call per item with no per-order input.
            item.setHtbh(enumsService.querySupplierPaySaleContactNo());
            item.setCppzfl(map.get("产品品种分类"));
            item.setFkf(organizationInfoService.querySupplierName(inquiryPayOrder.getSupplierId()));
            item.setSkf(financeConfig.getUnitNameNormal());
            item.setYwsx(map.get("业务事项"));
            item.setSkfs(map.get("收款方式（银行收款）"));

            RecvAmtDetailVO recvAmtDetailVO = new RecvAmtDetailVO();
            recvAmtDetailVO.setPayOrderNo(inquiryPayOrder.getPayOrderNo());
            // Only the first received-amount row of a pay order is used, to find its
            // advance-receipt sequence; having no rows at all is an error.
            List<RecvAmtDetail> recvAmtDetailList = recvAmtDetailMapper.getList(recvAmtDetailVO);
            if (recvAmtDetailList == null || recvAmtDetailList.size() == 0) {
                throw new PfscExtBusinessException("18001", "根据缴费订单号：" + inquiryPayOrder.getPayOrderNo() + "在应收实收款明细表中查不到数据！");
            }
            // The main advance-receipt table is tried first and the extension table only when it
            // has no row; the error is raised only when both lack the sequence.
            AdvanceReceive advanceReceive = advanceReceiveMapper.selectByPrimaryKey(recvAmtDetailList.get(0).getAdvRecvSeq());
            if (advanceReceive == null) {
                AdvanceReceiveExtPO advanceExtPO = advanceReceiveExtMapper.selectByPrimaryKey(recvAmtDetailList.get(0).getAdvRecvSeq());
                if (advanceExtPO == null) {
                    throw new PfscExtBusinessException("18001", "根据打款(预收)流水号：" + recvAmtDetailList.get(0).getAdvRecvSeq() + "在预收款信息表中查不到数据！");
                }
                item.setSkyhzh(advanceExtPO.getRecAcct());
            } else {
                item.setSkyhzh(advanceReceive.getRecAcct());
            }
            item.setXjllfl(map.get("现金流量分类"));
            // The amount fields skje and bcysje both take the pay money, while skqyskje is fixed
            // at zero.
            item.setSkje(inquiryPayOrder.getPayMoney());
            item.setSkqyskje(BigDecimal.ZERO);
            item.setBcysje(inquiryPayOrder.getPayMoney());
            // The remark time falls back in order: finish time, then start time, then the current
            // time; with a null finish time and a set start time, the start time is used.
            String payTime = "";
            if (inquiryPayOrder.getPayFinshTime() != null) {
                payTime = sdf.format(inquiryPayOrder.getPayFinshTime());
            } else if (inquiryPayOrder.getPayStartTime() != null) {
                payTime = sdf.format(inquiryPayOrder.getPayStartTime());
            } else {
                payTime = sdf.format(new Date());
            }
            // A null mark is written as empty text.
            item.setBz("付款时间：" + payTime + ";" + (inquiryPayOrder.getMark() == null ? "" : inquiryPayOrder.getMark()));


            // Items are collected in the list object that is attached to the request right after
            // the loop.
            items.add(item);

        }
        reqBO.setItems(items);

        // The empty list is set on the request before it is filled, so attachments added in the
        // loop below reach the request through the same list.
        List<BusiTransferRecAmtConfirmAttachDetailReqBO> attachItems = new ArrayList<>();
        reqBO.setAttachItems(attachItems);

        AdvanceReceiveVO advanceReceiveVO = new AdvanceReceiveVO();
        advanceReceiveVO.setDocNum(docNum);
        // one oversized page so that all receipts of the document are fetched at once
        Page<Map<String, Object>> page = new Page(1, 99999999);
        // Advance receipts are queried by the same document number that keyed the confirmation and
        // pay orders.
        List<AdvanceReceive> advanceReceives = advanceReceiveMapper.selectListPageDlzq(advanceReceiveVO, page);
        for (AdvanceReceive advanceReceive : advanceReceives) {
            String receipt = advanceReceive.getReceipt();
            // Receipts without a stored file name produce no attachment.
            if (!StringUtils.hasText(receipt)) {
                continue;
            }
            File file = null;
            try {
                // A failed download is only logged; that receipt is left out and the request is
                // still sent.
                file = FileProcessing.downloadFile(receipt, "PAY",null);
            } catch (Exception e) {
                logger.error("从OSS下载文件出错。文件名：" + receipt);
            }
            if (file != null) {
                String content = FileUtils.fileToBase64(file);

                BusiTransferRecAmtConfirmAttachDetailReqBO fjxx = new BusiTransferRecAmtConfirmAttachDetailReqBO();
                // The attachment name is the stored receipt string as is.
                fjxx.setName(receipt);
                fjxx.setContent(content);
                attachItems.add(fjxx);
            }
            // The downloaded local file is removed after encoding; deleteQuietly also accepts
            // null, so this runs safely after a failed download.
            org.apache.commons.io.FileUtils.deleteQuietly(file);
        }


        WFEventResult wfEventResult = new WFEventResult();
        BusiTransferRecAmtConfirmRspBO rspBO = null;
        try {
            // Every exception from the call or from reading its response is caught below, so a
            // failed transfer never propagates from process.
            rspBO = busiTransferRecAmtConfirmService.transfer(reqBO);

            // The external id is stored even when the response code marks failure.
            wfEventResult.setSsn(rspBO.getCwdjid());
            // Only the exact code "1" counts as success; any other code, including null, gives an
            // unsuccessful result.
            if ("1".equals(rspBO.getRspcode())) {
                wfEventResult.setSuccess(true);
            } else {
                wfEventResult.setSuccess(false);
            }
            wfEventResult.setRespDesc(rspBO.getRspmsg());
            wfEventResult.setRespCode(rspBO.getRspcode());
        } catch (Exception e) {
            // On an exception, ssn and respCode stay unset and the description carries the
            // exception's text.
            wfEventResult.setSuccess(false);
            wfEventResult.setRespDesc("错误信息：" + e);

            logger.error("收款单（收款业务处理单）调第三方接口失败！ " + e);
        }

        // Callers must check the success flag, since transfer failures come back here rather than
        // as exceptions.
        return wfEventResult;
    }
}
