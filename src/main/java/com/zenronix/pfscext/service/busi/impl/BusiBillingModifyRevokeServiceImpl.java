/*
 * Reverts an invoiced merged bill to the entered state and is exposed as an HSF provider. The
 * entry method checks the request and the stored merge record and invoice. It then asks the
 * external invoice-delete service to remove the ERP invoice, and only after that succeeds does it
 * rewrite statuses locally. The status update goes from the merge record to the invoice record,
 * then to the merge-to-invoice relation rows, and finally to the original settlement documents
 * those rows point at. Every failed check or unexpected update count throws
 * PfscExtBusinessException with code 18000, and the only response ever built is the success one.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.pfscext.api.busi.BusiBillingModifyRevokeService;
import com.zenronix.pfscext.api.busi.BusiInvoiceDeleteService;
import com.zenronix.pfscext.api.busi.bo.BusiBillingModifyRevokeReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiBillingModifyRevokeRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceDeleteReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceDeleteRspBO;
import com.zenronix.pfscext.dao.BillMergeInfoMapper;
import com.zenronix.pfscext.dao.BillSummaryInfoInvoiceMapper;
import com.zenronix.pfscext.dao.BillSummaryInfoMapper;
import com.zenronix.pfscext.dao.InvoiceInfoTempMapper;
import com.zenronix.pfscext.dao.OriginalDocumentsInfoMapper;
import com.zenronix.pfscext.dao.po.BillMergeInfo;
import com.zenronix.pfscext.dao.po.BillSummaryInfo;
import com.zenronix.pfscext.dao.po.BillSummaryInfoInvoicePO;
import com.zenronix.pfscext.dao.po.InvoiceInfoTemp;
import com.zenronix.pfscext.dao.vo.BillSummaryInfoConditionVO;
import com.zenronix.pfscext.dao.vo.BillSummaryInfoInvoiceConditionVO;
import com.zenronix.pfscext.enums.CtrantType;
import com.zenronix.pfscext.enums.EffectiveState;
import com.zenronix.pfscext.enums.FscBillStatus;
import com.zenronix.pfscext.enums.NInvoiceStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.umc.api.UmcPurSupInfoListQryExternalService;
import com.zenronix.pfscext.utils.LogUtil;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * <p>名称：BusiBillingModifyRevokeServiceImpl</p>
 * <p>描述：发票撤回</p>
 */
@HSFProvider(serviceVersion = "1.0.0",serviceGroup = "FSC_GROUP_DEV",serviceInterface = BusiBillingModifyRevokeService.class)
public class BusiBillingModifyRevokeServiceImpl implements BusiBillingModifyRevokeService {
    private static final Logger log = LoggerFactory.getLogger(BusiBillingModifyRevokeServiceImpl.class);
    @Autowired
    private BillMergeInfoMapper billMergeInfoMapper;
    @Autowired
    private InvoiceInfoTempMapper invoiceInfoTempMapper;
    @Autowired
    private BusiInvoiceDeleteService busiInvoiceDeleteService;
    @Autowired
    private UmcPurSupInfoListQryExternalService umcPurSupInfoListQryExternalService;
    @Autowired
    private BillSummaryInfoMapper billSummaryInfoMapper;
    @Autowired
    private BillSummaryInfoInvoiceMapper billSummaryInfoInvoiceMapper;
    @Autowired
    private OriginalDocumentsInfoMapper originalDocumentsInfoMapper;

    /**
     * The request's isProfessionalOrgExt must equal this value; any other value, including null,
     * is refused.
     */
    private final String PROFESSIONAL_PURCHASE = "1";

    @Value("${DELETE_ERP_INVOICE_RESULT_OK:1}")
    private String DELETE_ERP_INVOICE_RESULT_OK;

    /**
     * Checks run in this order and the first failure throws: a non-blank merge document number,
     * the purchaser flag, an effective merge record in invoiced status with a bill type, and then
     * an invoice in invoiced status. Only after that is the ERP invoice deleted and the statuses
     * set to FscBillStatus.ENTERED's code. The fixed 0000 response is returned only if both of
     * those steps finish without throwing.
     */
    @Override
    public BusiBillingModifyRevokeRspBO billingModifyRevoke(BusiBillingModifyRevokeReqBO busiBillingModifyRevokeReqBO) {
        // 入参非空校验
        String mergeDocumentNo = busiBillingModifyRevokeReqBO.getMergeDocumentNo();
        if (!StringUtils.hasText(mergeDocumentNo)) {
            throw new PfscExtBusinessException("18000", "合并单据号不能为空");
        }

        //判断权限
        if (!PROFESSIONAL_PURCHASE.equals(busiBillingModifyRevokeReqBO.getIsProfessionalOrgExt())) {
            throw new PfscExtBusinessException("18000","只有采购方账号有此操作权限");
        }

        // 查询汇总单信息
        BillMergeInfo billMergeInfo = billMergeInfoMapper.selectByMergeNO(mergeDocumentNo);
        // A missing record and a record whose effective state is not TAKE_EFFECT are reported with
        // the same message.
        if(Objects.isNull(billMergeInfo) || !EffectiveState.TAKE_EFFECT.getCode().equals(billMergeInfo.getEffectiveState())){
            throw new PfscExtBusinessException("18000", "开票记录不存在");
        }

        // 非已开票状态汇总单不能操作
        if(!FscBillStatus.INVOICED.getCode().equals(billMergeInfo.getInvoiceStatus())){
            throw new PfscExtBusinessException("18000", "仅已开票状态数据可撤回");
        }

        // A blank bill type causes the whole record, null fields included, to be dumped at debug
        // level before the request is rejected.
        if (!StringUtils.hasText(billMergeInfo.getBillType())) {
            LogUtil.debug(log, "开票记录信息：{}", JSON.toJSONString(billMergeInfo, SerializerFeature.WRITE_MAP_NULL_FEATURES));
            throw new PfscExtBusinessException("18000", "单据类型异常");
        }


        //构建返回值
        BusiBillingModifyRevokeRspBO busiBillingModifyRevokeRspBO;

        // 查询发票信息
        InvoiceInfoTemp invoiceInfoTemp = invoiceInfoTempMapper.selectByInoviceInfoId(mergeDocumentNo);
        // The invoice is looked up with the same merge document number used for the merge record,
        // so the two records share that key.
        if(Objects.isNull(invoiceInfoTemp)){
            throw new PfscExtBusinessException("18000", "查询发票信息为空");
        }

        // 非已开票状态发票不能操作
        if(!FscBillStatus.INVOICED.getCode().equals(invoiceInfoTemp.getInvoiceStatus())){
            // Both the merge record and the invoice must be INVOICED, and a mismatch between them
            // stops the request here, before any external call.
            throw new PfscExtBusinessException("18000", "仅已开票状态发票可撤回");
        }
        //调用ERP接口删除发票
        this.deleteErpInvoice(billMergeInfo,invoiceInfoTemp,busiBillingModifyRevokeReqBO);

        //更新汇总单和发票状态
        this.updateInvoiceStatus(billMergeInfo, invoiceInfoTemp, FscBillStatus.ENTERED.getCode());

        //返回数据
        busiBillingModifyRevokeRspBO = new BusiBillingModifyRevokeRspBO();
        // Reached only after the ERP deletion and all local updates have returned without
        // throwing.
        busiBillingModifyRevokeRspBO.setRespCode("0000");
        busiBillingModifyRevokeRspBO.setRespDesc("成功");
        busiBillingModifyRevokeRspBO.setRemark("发票撤回成功");
        return busiBillingModifyRevokeRspBO;
    }

    /**
     * Requires the invoice's external key, gets the bill maker for the requesting user from the
     * UMC service, and calls the invoice-delete service. Any response code other than 0000 throws,
     * with the full response serialized into the message. Because this runs before the local
     * updates, a failed deletion leaves the local records at invoiced.
     */
    private void deleteErpInvoice(BillMergeInfo billMergeInfo, InvoiceInfoTemp invoiceInfoTemp, BusiBillingModifyRevokeReqBO busiBillingModifyRevokeReqBO){
        String extInvoicePreKey = invoiceInfoTemp.getExtInvoicePreKey();
        try {

            // Without the external key the delete request cannot name the ERP invoice, so this
            // fails before any remote call.
            if(!StringUtils.hasText(extInvoicePreKey)){
                log.error("单据[{}]的发票[{}]对应的外部发票主键为空，删除失败",billMergeInfo.getMergeSetNo(),invoiceInfoTemp.getInvoceCode());
                throw new PfscExtBusinessException("18000","单据["+billMergeInfo.getMergeSetNo()+"]的发票["+invoiceInfoTemp.getInvoceCode()+"]对应的外部发票主键为空，删除失败");
            }

            BusiInvoiceDeleteReqBO busiInvoiceDeleteReqBO = new BusiInvoiceDeleteReqBO();
            busiInvoiceDeleteReqBO.setPkInvoice(extInvoicePreKey);
            busiInvoiceDeleteReqBO.setUserid(busiBillingModifyRevokeReqBO.getUserId());
            // The same user id is sent as userid and is also used to fetch the bill maker name.
            String billMaker = umcPurSupInfoListQryExternalService.getBillMakerUMC(busiBillingModifyRevokeReqBO.getUserId());
            busiInvoiceDeleteReqBO.setBillMaker(billMaker); // 制单人，从umc侧获取

            BusiInvoiceDeleteRspBO invoiceDeleteRspBO = busiInvoiceDeleteService.invoiceDelete(busiInvoiceDeleteReqBO);
            if(!"0000".equals(invoiceDeleteRspBO.getRespCode())) {
                // WriteMapNullValue keeps null fields in the JSON, so the logged and thrown text
                // shows every response field.
                String jsonString = JSON.toJSONString(invoiceDeleteRspBO, SerializerFeature.WriteMapNullValue);
                log.error("调用发票删除接口-删除erp发票[{}]失败。返回报文：{}", busiInvoiceDeleteReqBO.getPkInvoice(), jsonString);
                throw new PfscExtBusinessException("18000","调用发票删除接口失败，失败报文：" + jsonString);
            }

            log.info("调用发票删除接口-删除erp发票[{}]成功。", busiInvoiceDeleteReqBO.getPkInvoice());
        }catch (PfscExtBusinessException e){
            // Only PfscExtBusinessException is caught here, including the ones thrown above. Each
            // is rethrown as a new exception with code 18000 and the same message, while other
            // exceptions propagate unchanged.
            log.error("删除发票失败，返回错误状态");
            throw new PfscExtBusinessException("18000",e.getMessage());
        }
    }


    /**
     * Sets the given status on the merge record and its invoice, and each of these must update
     * exactly one row. It then updates the effective relation rows for the merge set, and possibly
     * the original settlement documents. Which original-document branch runs depends on how the
     * passed code compares to the NInvoiceStatus codes. If it matches neither RECEIVED nor
     * ENTERED, the original documents are left untouched.
     */
    private void updateInvoiceStatus(BillMergeInfo billMergeInfo, InvoiceInfoTemp invoiceInfoTemp,String invoiceStatus) {
        // 待更新汇总单信息
        log.info("待更新汇总单信息：{}", JSON.toJSONString(billMergeInfo, SerializerFeature.WriteMapNullValue));
        // The updates below are keyed by the stored merge set number, not by the number in the
        // request.
        String mergeSetNo = billMergeInfo.getMergeSetNo();
        // 更新汇总单状态
        int mergeUpdateCount = billMergeInfoMapper.updateStatusBymergeNo(invoiceStatus, mergeSetNo);
        // Zero affected rows and more than one affected row both count as failure.
        if(mergeUpdateCount != 1){
            log.error("更新[{}]发票状态失败", mergeSetNo);
            throw new PfscExtBusinessException("18000", "更新发票失败:" + invoiceInfoTemp.getInvoceCode());
        }
        // 更新发票状态
        int tempUpdateCount = invoiceInfoTempMapper.updateStatusBymergeNo(invoiceStatus, mergeSetNo);
        if(tempUpdateCount != 1){
            log.error("更新[{}]发票状态失败", mergeSetNo);
            throw new PfscExtBusinessException("18000", "更新发票失败:" + invoiceInfoTemp.getInvoceCode());
        }
        // 查询发票记录表（billsummeryinfoinvoice） 获取关联汇总单列表
        BillSummaryInfoInvoiceConditionVO conditionVO = new BillSummaryInfoInvoiceConditionVO();
        // Only relation rows for this merge set that are in the TAKE_EFFECT state are considered.
        conditionVO.setMergeSetNo(mergeSetNo);
        conditionVO.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());
        List<BillSummaryInfoInvoicePO> infoInvoicePOList = billSummaryInfoInvoiceMapper.selectListCondition(conditionVO);

        // 起到去重的作用
        List<String> orgCodeStatementNoList = infoInvoicePOList.stream().map(BillSummaryInfoInvoicePO::getOrgCodeStatementNo) // 获取orgcodestatementNo
                .distinct()
                .collect(Collectors.toList());
        // For relation rows with statement numbers A, A and B, the statement list above becomes
        // [A, B], while this id list keeps all three ids.
        List<String> idList = infoInvoicePOList.stream().map(BillSummaryInfoInvoicePO::getId).collect(Collectors.toList());
        // No effective relation rows means there are no ids to update, so this throws. The check
        // also guarantees that the get(0) below has an element.
        if(CollectionUtils.isEmpty(idList)){
            throw new PfscExtBusinessException("18000", "查询发票记录为空");
        }

        // 更新汇总单与发票关系表中的状态
        int idUpdateCount = billSummaryInfoInvoiceMapper.updateInvoiceStatusByIdList(idList, invoiceStatus);
        // Any positive count passes, because the id list can hold several rows.
        if(idUpdateCount < 1){
            log.error("更新[{}]发票状态失败", mergeSetNo);
            throw new PfscExtBusinessException("18000", "更新发票失败:" + invoiceInfoTemp.getInvoceCode());
        }

        // 更新原始结算单
        // 判断单据类型，如果是标准煤单，则根据orgCodeStatementNo更新原始结算单中的invoice_status，在更新前，需要计算该原始结算单对应的所有子单据 有效子单是否已全部开票 已全部开票才能更新发票状态
        // 如果是原煤，根据orgCodeStatementNo修改原始结算单中的invoice_status
        if(NInvoiceStatus.RECEIVED.getCode().equals(invoiceStatus)){
            // The bill type of the first relation row decides the branch for every statement in
            // the list.
            String billType = infoInvoicePOList.get(0).getBillType(); // 获取该汇总单对应的单据类型

            // 如果是原煤
            if(CtrantType.RAW_COAL.getCtrantType().equals(billType)){
                // For raw coal, each distinct statement's original document is updated without
                // further checks, and each update must affect at least one row.
                for (String orgCodeStatementNo : orgCodeStatementNoList) {
                    // 修改原始结算单中开票状态
                    int originalUpdateCount = originalDocumentsInfoMapper.updateByOrgCodeStatementNo(invoiceStatus, orgCodeStatementNo);
                    if(originalUpdateCount < 1){
                        log.error("更新[{}]发票状态失败", mergeSetNo);
                        throw new PfscExtBusinessException("18000", "更新发票失败:" + invoiceInfoTemp.getInvoceCode());
                    }
                }
            }else {
                // 如果是标准煤单,需要循环更新其对应的原始结算单， 实配量等于开票量 才能算已全部开票
                for (String orgCodeStatementNo : orgCodeStatementNoList) {
                    // For other bill types, a statement's original document is updated only when
                    // every effective summary line under it is fully invoiced.
                    BillSummaryInfoConditionVO billSummaryInfoConditionVO = new BillSummaryInfoConditionVO();
                    billSummaryInfoConditionVO.setOrgCodeStatementNo(orgCodeStatementNo);
                    billSummaryInfoConditionVO.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());

                    List<BillSummaryInfo> billSummaryInfos = billSummaryInfoMapper.getList(billSummaryInfoConditionVO);

                    List<BillSummaryInfo> collect = billSummaryInfos.stream().filter(
                            item1 -> !item1.getInventoryQuantity().equals(item1.getInvoicedQuantity()) // 判定实配量和开票量
                    ).collect(Collectors.toList());
                    // 如果是有效的并且实配量等于开票量
                    if(CollectionUtils.isEmpty(collect)){
                        // 修改原始结算单中开票状态
                        int originalUpdateCount = originalDocumentsInfoMapper.updateByOrgCodeStatementNo(invoiceStatus, orgCodeStatementNo);
                        // A skipped statement raises no error; only an update that runs and
                        // affects zero rows throws.
                        if(originalUpdateCount < 1){
                            log.error("更新[{}]发票状态失败", mergeSetNo);
                            throw new PfscExtBusinessException("18000", "更新发票失败:" + invoiceInfoTemp.getInvoceCode());
                        }
                    }
                }
            }
        }else if(NInvoiceStatus.ENTERED.getCode().equals(invoiceStatus)){
            // ENTERED applies the same all-invoiced check as the non-raw-coal branch, whatever the
            // bill type.
            for (String orgCodeStatementNo : orgCodeStatementNoList) {
                BillSummaryInfoConditionVO billSummaryInfoConditionVO = new BillSummaryInfoConditionVO();
                billSummaryInfoConditionVO.setOrgCodeStatementNo(orgCodeStatementNo);
                billSummaryInfoConditionVO.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());

                List<BillSummaryInfo> billSummaryInfos = billSummaryInfoMapper.getList(billSummaryInfoConditionVO);

                List<BillSummaryInfo> collect = billSummaryInfos.stream().filter(
                        item -> !item.getInventoryQuantity().equals(item.getInvoicedQuantity()) // 判定实配量和开票量
                ).collect(Collectors.toList());
                // 如果是有效的并且实配量等于开票量
                if(CollectionUtils.isEmpty(collect)){
                    // 修改原始结算单中开票状态
                    int originalUpdateCount = originalDocumentsInfoMapper.updateByOrgCodeStatementNo(invoiceStatus, orgCodeStatementNo);
                    if(originalUpdateCount < 1){
                        log.error("更新[{}]发票状态失败", mergeSetNo);
                        throw new PfscExtBusinessException("18000", "更新发票失败:" + invoiceInfoTemp.getInvoceCode());
                    }
                }
            }
        }


    }
}
