/*
 * Validates a payment application request, then stores it either as a new application with a
 * freshly issued number and id, or as changes to an existing one, rewriting its attachments and
 * detail rows in the same pass. When the operation type is commit, the stored application is then
 * pushed to the ERP service. On a success code, the ERP keys are written back to the header and
 * item rows and the header is marked under approval. savePaymentApplyInfo is the only public
 * entry: checkParameter runs first, then insertPaymentApplyInfo or updatePaymentApplyInfo, both of
 * which share deleteAndSaveAccessory and the push path getPreparationTime then
 * pushPaymentApplyInfo2Erp. Items are matched to ERP response rows through row numbers 10, 20, 30
 * and so on, assigned during the push. Every failure is reported by throwing
 * PfscExtBusinessException with code "0001" or "18000".
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.api.busi.BusiPaymentApplyNoService;
import com.zenronix.pfscext.api.busi.BusiSavePaymentApplyInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiPaymentApplyNoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPaymentApplyNoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiSaveAttachmentInfoBO;
import com.zenronix.pfscext.api.busi.bo.BusiSavePaymentApplyInfoItemBO;
import com.zenronix.pfscext.api.busi.bo.BusiSavePaymentApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSavePaymentApplyInfoRspBO;
import com.zenronix.pfscext.constants.FscCommonConstants;
import com.zenronix.pfscext.dao.DictionaryInfoMapper;
import com.zenronix.pfscext.dao.FscAccessoryMapper;
import com.zenronix.pfscext.dao.PaymentApplyInfoItemMapper;
import com.zenronix.pfscext.dao.PaymentApplyInfoMapper;
import com.zenronix.pfscext.dao.po.DictionaryInfoPO;
import com.zenronix.pfscext.dao.po.FscAccessoryPO;
import com.zenronix.pfscext.dao.po.PaymentApplyInfoItemPO;
import com.zenronix.pfscext.dao.po.PaymentApplyInfoPO;
import com.zenronix.pfscext.enums.ApplyStatus;
import com.zenronix.pfscext.enums.PaymentApplyType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.FscExtDeletePaymentApplyInfoService;
import com.zenronix.pfscext.external.api.FscExtSavePaymentApplyInfoService;
import com.zenronix.pfscext.external.api.bo.BusiPaymentApplyItemPushErpBO;
import com.zenronix.pfscext.external.api.bo.FscBusiDeletePaymentApplyInfoReqBO;
import com.zenronix.pfscext.external.api.bo.FscExtDeletePaymentApplyInfoRspBO;
import com.zenronix.pfscext.external.api.bo.FscExtSavePaymentApplyInfoBO;
import com.zenronix.pfscext.external.api.bo.FscExtSavePaymentApplyInfoPreparationTimeReqBO;
import com.zenronix.pfscext.external.api.bo.FscExtSavePaymentApplyInfoReqBO;
import com.zenronix.pfscext.external.api.bo.FscExtSavePaymentApplyInfoRspBO;
import com.zenronix.pfscext.external.api.bo.FscPaymentApplyContractTableBO;
import com.zenronix.pfscext.external.umc.api.UmcPurSupInfoListQryExternalService;
import com.zenronix.pfscext.utils.DateUtil;
import com.zenronix.pfscext.utils.TokenUrlUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Exposes this class as a remote service provider for BusiSavePaymentApplyInfoService, under the
 * version and group given in the annotation.
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV",
        serviceInterface = BusiSavePaymentApplyInfoService.class)
public class BusiSavePaymentApplyInfoServiceImpl implements BusiSavePaymentApplyInfoService {

    /**
     * Both loggers are bound to this class, so their output carries the same name; log serves the
     * ERP push path and the item map trace, while logger is used only for the item total in
     * checkParameter.
     */
    private static final Logger log = LoggerFactory.getLogger(BusiSavePaymentApplyInfoServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(BusiSavePaymentApplyInfoServiceImpl.class);
    @Autowired
    private PaymentApplyInfoMapper paymentApplyInfoMapper;
    @Autowired
    private FscAccessoryMapper fscAccessoryMapper;
    @Autowired
    private PaymentApplyInfoItemMapper paymentApplyInfoItemMapper;
    /**
     * Issues the application number for a new application, keyed by the applying organisation
     * code; it is called only on insert.
     */
    @Autowired
    private BusiPaymentApplyNoService busiPaymentApplyNoService;
    /**
     * Remote ERP save call; its result code decides whether the application moves to under
     * approval.
     */
    @Autowired
    private FscExtSavePaymentApplyInfoService fscExtSavePaymentApplyInfoService;
    /**
     * Resolves the bill maker from the user id; it is called on insert, on update, in the ERP push
     * and in the ERP delete request.
     */
    @Autowired
    private UmcPurSupInfoListQryExternalService umcPurSupInfoListQryExternalService;
    /**
     * Looks up the transaction type code so that the ERP receives the matching entry's org code as
     * pkTranTypeCode.
     */
    @Autowired
    private DictionaryInfoMapper dictionaryInfoMapper;
    /**
     * ERP delete call, used only when a rejected application is committed again, before it is
     * re-saved.
     */
    @Autowired
    private FscExtDeletePaymentApplyInfoService fscExtDeletePaymentApplyInfoService;
    @Autowired
    private Environment prop;

    /**
     * Date-time format used to parse the applyDate and preparationTime strings from the request
     * into Date values for the header row.
     */
    private static final String pattern = "yyyy-MM-dd HH:mm:ss";

    /**
     * Save only persists the application; commit persists it and then pushes it to the ERP.
     * checkParameter rejects any operation type other than these two.
     */
    private static final String OPERATION_TYPE_SAVE = "1";
    private static final String OPERATION_TYPE_COMMIT = "2";

    /**
     * Returns the application id as a string with response code "0000"; any failure surfaces as a
     * thrown business exception rather than a failure response. For example, a request without
     * paymentApplyId takes the insert branch and returns the newly generated id, while a request
     * carrying id 42 updates that row and returns "42".
     */
    @Override
    public BusiSavePaymentApplyInfoRspBO savePaymentApplyInfo(BusiSavePaymentApplyInfoReqBO reqBO) {

        //检验前端传参
        checkParameter(reqBO);

        // The response is filled only after the insert or update, including any ERP push, has
        // finished without throwing.
        BusiSavePaymentApplyInfoRspBO rspBO = new BusiSavePaymentApplyInfoRspBO();
        //无主键 新建 有主键 修改
        if (null == reqBO.getPaymentApplyId()) {
            //新增 返回付款申请ID 进行具体数据保存
            Long paymentApplyId = insertPaymentApplyInfo(reqBO);
            //回填付款申请ID
            rspBO.setPaymentApplyId(String.valueOf(paymentApplyId));
        } else {
            //修改
            updatePaymentApplyInfo(reqBO);
            // The update path returns the id it was given, because no new id is generated for an
            // existing application.
            rspBO.setPaymentApplyId(String.valueOf(reqBO.getPaymentApplyId()));
        }
        // Reaching this point means validation, persistence and, on commit, the ERP push and
        // status write-back all succeeded.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * Chooses the request type sent to the ERP. A blank preparation time sends the plain request,
     * and a non-blank one sends the preparation-time subtype with that string attached. Both
     * objects are then filled and sent by pushPaymentApplyInfo2Erp, so the only difference is the
     * extra field.
     */
    private void getPreparationTime(BusiSavePaymentApplyInfoReqBO reqBO, Long paymentApplyId, String paymentApplyNo) {
        //预制日期为空情况下
        if (!StringUtils.hasText(reqBO.getPreparationTime())) {
            // hasText treats null, empty and whitespace-only strings as blank, so all three choose
            // this plain request.
            FscExtSavePaymentApplyInfoReqBO paymentApplyInfoReqBO =new FscExtSavePaymentApplyInfoReqBO();
            //推送ERP
            pushPaymentApplyInfo2Erp(reqBO, paymentApplyId, paymentApplyNo, paymentApplyInfoReqBO);

        } else {
            // The preparation time is forwarded as the raw request string, not the Date parsed for
            // the header row.
            FscExtSavePaymentApplyInfoPreparationTimeReqBO paymentApplyInfoReqBO = new FscExtSavePaymentApplyInfoPreparationTimeReqBO();
            //设置预制日期
            paymentApplyInfoReqBO.setPreparationTime(reqBO.getPreparationTime());
            //推送ERP
            pushPaymentApplyInfo2Erp(reqBO, paymentApplyId, paymentApplyNo, paymentApplyInfoReqBO);
        }
    }

    /**
     * 推送ERP
     * @param reqBO
     * @param paymentApplyId
     * @param paymentApplyNo
     * @param paymentApplyInfoReqBO
     */
    private void pushPaymentApplyInfo2Erp(BusiSavePaymentApplyInfoReqBO reqBO, Long paymentApplyId, String paymentApplyNo, FscExtSavePaymentApplyInfoReqBO paymentApplyInfoReqBO) {
        // The request's number is replaced a few lines below by the paymentApplyNo argument, which
        // is the value the ERP receives: the newly issued number on insert, or the stored number
        // on update.
        paymentApplyInfoReqBO.setPaymentApplyNo(reqBO.getPaymentApplyNo());
        paymentApplyInfoReqBO.setPaymentApplyId(String.valueOf(paymentApplyId));
        // checkParameter has already rejected unknown type codes, so getInstance returns an
        // instance here and getErpCode translates the internal code into the ERP's code.
        paymentApplyInfoReqBO.setPaymentApplyType(PaymentApplyType.getInstance(reqBO.getPaymentApplyType()).getErpCode());
        paymentApplyInfoReqBO.setPkCtPu(reqBO.getPaymentApplyContractPrimaryKey());
        paymentApplyInfoReqBO.setPaymentApplyOrg(reqBO.getPaymentApplyOrgCode());
        paymentApplyInfoReqBO.setPaymentApplyNo(paymentApplyNo);
        //交易类型传入code 在传请求前 去数据字典表查出对应编码
        String transactionTypeCode = reqBO.getTransactionTypeCode();
        // The raw code is always sent as transactionType. pkTranTypeCode is filled from the
        // dictionary only when an entry with that code exists, and is left unset otherwise.
        paymentApplyInfoReqBO.setTransactionType(transactionTypeCode);
        // checkParameter requires a non-blank transaction type code, so in this flow the lookup
        // always runs.
        if(StringUtils.hasText(transactionTypeCode)){
            DictionaryInfoPO dictionaryInfoPO = new DictionaryInfoPO();
            dictionaryInfoPO.setCode(transactionTypeCode);
            DictionaryInfoPO dictionaryInfoBy = dictionaryInfoMapper.getDictionaryInfoBy(dictionaryInfoPO);
            if(dictionaryInfoBy != null){
                paymentApplyInfoReqBO.setPkTranTypeCode(dictionaryInfoBy.getOrgCode());
            }

        }

        // The bill maker is resolved again at push time from the user id, rather than read from
        // the stored header row.
        paymentApplyInfoReqBO.setBillMaker(umcPurSupInfoListQryExternalService.getBillMakerUMC(reqBO.getUserId()));
        paymentApplyInfoReqBO.setPkCurrType(reqBO.getMoneyTypeCode());
        paymentApplyInfoReqBO.setBusinessProcessName(reqBO.getBusinessProcessCode());
        paymentApplyInfoReqBO.setPaymentFinancialOrg(reqBO.getPaymentFinancialOrgCode());
        paymentApplyInfoReqBO.setApplyDate(reqBO.getApplyDate());
        paymentApplyInfoReqBO.setReceivingBankAccountId(reqBO.getReceivingBankAccountId());
        paymentApplyInfoReqBO.setReceivingBankAccountName(reqBO.getReceivingBankAccountName());
        paymentApplyInfoReqBO.setReceivingBankNo(reqBO.getReceivingBankNo());
        // The ERP supplierId field receives the supplier's credit number, not the supplier id from
        // the request; the payee field below follows the same pattern.
        paymentApplyInfoReqBO.setSupplierId(reqBO.getSupplierCreditNo());

        paymentApplyInfoReqBO.setPayeeOrgId(reqBO.getPayeeOrgCreditNo());
        paymentApplyInfoReqBO.setReceivingBankAccountId(reqBO.getReceivingBankAccountId());
        paymentApplyInfoReqBO.setReceivingBankAccountName(reqBO.getReceivingBankAccountName());
        paymentApplyInfoReqBO.setReceivingBankNo(reqBO.getReceivingBankNo());
        paymentApplyInfoReqBO.setContractPaymentMethod(reqBO.getContractPaymentMethodId());
        paymentApplyInfoReqBO.setFundType(reqBO.getFundTypeId());
        paymentApplyInfoReqBO.setContractNo(reqBO.getContractNo());
        paymentApplyInfoReqBO.setContractName(reqBO.getContractName());

        paymentApplyInfoReqBO.setInitialContractNo(reqBO.getInitialContractNoId());
        paymentApplyInfoReqBO.setHandlingDepartment(reqBO.getHandlingDepartmentId());
        paymentApplyInfoReqBO.setHandlingPerson(reqBO.getHandlingPersonId());
        // toPlainString avoids exponent notation: a total stored as 1E+3 is sent as "1000".
        // checkParameter guarantees the total is not null.
        paymentApplyInfoReqBO.setTotalAppliedPaymentAmount(reqBO.getTotalAppliedPaymentAmount().toPlainString());
        paymentApplyInfoReqBO.setTotalAppliedPaymentAmountInWords(reqBO.getTotalAppliedPaymentAmountInWords());
        // Arrears are optional; when absent, the field is not set on the ERP request.
        if(null != reqBO.getArrears()) {
            paymentApplyInfoReqBO.setArrears(reqBO.getArrears().toPlainString());
        }
        paymentApplyInfoReqBO.setAdvancePaymentFlag(reqBO.getAdvancePaymentFlag());
        paymentApplyInfoReqBO.setDetailedDescription(reqBO.getDetailedDescription());
        paymentApplyInfoReqBO.setRemark(reqBO.getRemark());
        List<BusiPaymentApplyItemPushErpBO> paymentApplyItems = new ArrayList<>();
        //推送ERP明细中的附件地址
        String accessoriesUrl = getTokenAndUrl(paymentApplyId);
        paymentApplyInfoReqBO.setRelatedAccessories(accessoriesUrl);
        //存放明细的rownum和dbid
        Map<String, Long> applyInfoItemMap = new HashMap<>();
        List<BusiSavePaymentApplyInfoItemBO> paymentApplyInfoItems = reqBO.getPaymentApplyInfoItems();
        if(!CollectionUtils.isEmpty(paymentApplyInfoItems)){
            // Row numbers start at 10 and step by 10 in request order, so three items are sent as
            // rows "10", "20" and "30".
            Integer rowNum = 10;
            for (BusiSavePaymentApplyInfoItemBO applyInfoItemBO : paymentApplyInfoItems) {
                BusiPaymentApplyItemPushErpBO itemPushErpBO =new BusiPaymentApplyItemPushErpBO();
                String rowNumStr = String.valueOf(rowNum);
                itemPushErpBO.setRowNum(rowNumStr);
                itemPushErpBO.setPurpose(applyInfoItemBO.getPurpose());
                // checkParameter rejects null item amounts, so toPlainString is safe here.
                itemPushErpBO.setApplyDetailAmt(applyInfoItemBO.getApplyDetailAmt().toPlainString());
                itemPushErpBO.setApplyDetailAmtInWords(applyInfoItemBO.getApplyDetailAmtInWords());
                itemPushErpBO.setNatureOfFundPayment(applyInfoItemBO.getNatureOfFundPaymentId());
                itemPushErpBO.setCompanyAttribute(applyInfoItemBO.getCompanyAttributeCode());
                itemPushErpBO.setEngineerType(applyInfoItemBO.getEngineerTypeId());
                itemPushErpBO.setProductLine(applyInfoItemBO.getProductLineId());
                itemPushErpBO.setInitialContractArchives(applyInfoItemBO.getInitialContractArchivesId());
                itemPushErpBO.setInformationProject(applyInfoItemBO.getInformationProjectCode());
                // Every item carries the same header-level plan primary key from the request.
                itemPushErpBO.setPkCtPayPlan(reqBO.getPaymentApplyPlanPrimaryKey());
                paymentApplyItems.add(itemPushErpBO);

                // Insert writes each generated item id back into the request item, and update does
                // the same for new items, so every item has an id here by the time the map is
                // filled.
                applyInfoItemMap.put(rowNumStr,applyInfoItemBO.getPaymentApplyItemId());
                rowNum = rowNum +10;
            }
            log.info("付款申请明细map:{}",applyInfoItemMap);
        }
        paymentApplyInfoReqBO.setPaymentApplyItem(paymentApplyItems);
        log.info("付款申请推送erp入参：{}",paymentApplyInfoReqBO);
        //erp返回对象
        FscExtSavePaymentApplyInfoRspBO erpRspBO = null;
        try {
            //调用erp服务
            erpRspBO = fscExtSavePaymentApplyInfoService.saveExtPaymentApplyInfo(paymentApplyInfoReqBO);
            log.info("付款申请推送erp返回结果：{}",erpRspBO);

        } catch (Exception e) {
            e.printStackTrace();
            // Throwing before the status write leaves the application in its previous status, for
            // example DRAFT after an insert.
            throw new PfscExtBusinessException("18000", "付款申请创建失败");
        }

        // The ERP reports success with code "0"; any other code, including null, is treated as
        // failure.
        String SUCCESS = "0";
        if (!SUCCESS.equals(erpRspBO.getCode())) {
            log.error("付款申请推送erp失败：{}",erpRspBO.getMsg());
            StringBuilder sb = new StringBuilder("付款申请创建失败");
            if(null != erpRspBO.getMsg()) {
                // The ERP message is appended only when present, giving a message such as the base
                // text followed by the ERP's reason.
                sb.append("-ERP返回信息：").append(erpRspBO.getMsg());
            }
            throw new PfscExtBusinessException("18000", sb.toString());
        }

        //状态更新
        PaymentApplyInfoPO updatePaymentApplyInfo = new PaymentApplyInfoPO();
        // Only the id, status and external key are set, so the update is limited to these columns
        // provided the mapper skips unset fields.
        updatePaymentApplyInfo.setPaymentApplyId(paymentApplyId);
        //以下返回字段补入
        updatePaymentApplyInfo.setApplyStatus(ApplyStatus.UNDER_APPROVAL.getCode());
        // The ERP data may be absent even on success; in that case only the status is updated and
        // no external keys are stored.
        FscExtSavePaymentApplyInfoBO data = erpRspBO.getData();

        log.info("付款申请推送erp返回结果data：{}",data );
        if(null != data) {
            updatePaymentApplyInfo.setExternalPrimaryKey(data.getPkApply());
            //明细表主键赋值
            List<FscPaymentApplyContractTableBO> ctpulist = data.getApplylist();
            if( ! CollectionUtils.isEmpty(ctpulist)){
                for (FscPaymentApplyContractTableBO contractTableBO : ctpulist) {
                    // ERP rows are matched by their row number string. For example, ERP row "20"
                    // maps to the id of the second request item. Rows with no match are logged and
                    // skipped, not treated as errors.
                    Long applyInfoItemId = applyInfoItemMap.get(contractTableBO.getCrowNo());
                    if(null != applyInfoItemId){
                        PaymentApplyInfoItemPO applyInfoItemBO=new PaymentApplyInfoItemPO();
                        applyInfoItemBO.setPaymentApplyItemId(applyInfoItemId);
                        // Each matched item stores both the ERP header key and its own ERP detail
                        // key, together with the row number the ERP returned.
                        applyInfoItemBO.setExternalPrimaryKey(data.getPkApply());
                        applyInfoItemBO.setExternalDetailPrimaryKey(contractTableBO.getPkApplyB());
                        applyInfoItemBO.setRowNum(contractTableBO.getCrowNo());
                        // A matched item that updates no row aborts the push before the header
                        // status is written.
                        int count = paymentApplyInfoItemMapper.updatePaymentApplyInfoItemById(applyInfoItemBO);
                        if(count < 1){
                            throw new PfscExtBusinessException("18000","结算付款申请明细提交成功状态更新失败");
                        }
                    }else{
                        log.error("根据行号【{}】未查询到明细主键",contractTableBO.getCrowNo());
                    }
                }
            }

        }

        // The header status changes to under approval only after all matched item rows have been
        // updated.
        int count = paymentApplyInfoMapper.updatePaymentApplyInfoById(updatePaymentApplyInfo);
        if(count < 1){
            throw new PfscExtBusinessException("18000","结算付款申请提交状态更新失败");
        }
    }

    /**
     * 如果是暂存插入，如果是提交先插入后调用erp
     */
    private Long insertPaymentApplyInfo(BusiSavePaymentApplyInfoReqBO reqBO) {
        //获取付款申请单号
        BusiPaymentApplyNoReqBO busiPaymentApplyNoReqBO = new BusiPaymentApplyNoReqBO();
        // The application number is requested for the applying organisation's code, which
        // checkParameter requires to be non-blank.
        busiPaymentApplyNoReqBO.setApplyOrgCode(reqBO.getPaymentApplyOrgCode());
        BusiPaymentApplyNoRspBO paymentApplyNoRspBO = busiPaymentApplyNoService.getPaymentApplyNo(busiPaymentApplyNoReqBO);
        // Anything other than "0000" from the number service stops the insert before any row is
        // written.
        if (! "0000".equals(paymentApplyNoRspBO.getRespCode())) {
            throw new PfscExtBusinessException("18000", "获取付款申请单号异常");
        }
        String paymentApplyNo = paymentApplyNoRspBO.getPaymentApplyNo();
        //保存到数据库
        PaymentApplyInfoPO paymentApplyInfoPO = new PaymentApplyInfoPO();
        //方便拷贝
        BeanUtils.copyProperties(reqBO, paymentApplyInfoPO);
        //生成付款申请信息主键
        Long paymentApplyInfoId = Sequence.getInstance().nextId();
        // The id is generated locally and reused as the item foreign key, the attachment object id
        // and the ERP push id.
        paymentApplyInfoPO.setPaymentApplyId(paymentApplyInfoId);
        paymentApplyInfoPO.setPaymentApplyNo(paymentApplyNo);
        // New applications always start as DRAFT, even on commit; a successful ERP push later
        // moves them to under approval.
        paymentApplyInfoPO.setApplyStatus(ApplyStatus.DRAFT.getCode());
        // A null user id is stored as an empty string rather than null; the same rule is used for
        // updater and attachment creator ids.
        paymentApplyInfoPO.setCreateId(Optional.ofNullable(reqBO.getUserId()).map(String::valueOf).orElse(""));
        paymentApplyInfoPO.setCreateName(reqBO.getName());
        paymentApplyInfoPO.setCreateTime(new Date());
        paymentApplyInfoPO.setMoneyTypeCode(reqBO.getMoneyTypeCode());
        paymentApplyInfoPO.setMoneyTypeName(reqBO.getMoneyTypeName());
        // Both date strings are parsed with the shared pattern, for example "2023-01-31 09:00:00";
        // the preparation time may be blank on save.
        paymentApplyInfoPO.setApplyDate(DateUtil.strToDate(reqBO.getApplyDate(), pattern));
        paymentApplyInfoPO.setPreparationTime(DateUtil.strToDate(reqBO.getPreparationTime(), pattern));
        paymentApplyInfoPO.setCreateMaker(umcPurSupInfoListQryExternalService.getBillMakerUMC(reqBO.getUserId()));
        paymentApplyInfoPO.setDeleteFlag(FscCommonConstants.DeleteFlag.NORMAL);
        // A header insert that affects no row aborts before attachments and items are written.
        int count = paymentApplyInfoMapper.insertPaymentApplyInfo(paymentApplyInfoPO);
        if (count < 1) {
            throw new PfscExtBusinessException("18000", "结算付款申请保存数据异常");
        }
        //保存附件
        deleteAndSaveAccessory(reqBO,String.valueOf(paymentApplyInfoId), paymentApplyNo);

        List<BusiSavePaymentApplyInfoItemBO> paymentApplyInfoItems = reqBO.getPaymentApplyInfoItems();
        if (!CollectionUtils.isEmpty(paymentApplyInfoItems)) {
            List<PaymentApplyInfoItemPO> list = new ArrayList<>();
            for (BusiSavePaymentApplyInfoItemBO paymentApplyInfoItem : paymentApplyInfoItems) {
                BigDecimal applyDetailAmt = paymentApplyInfoItem.getApplyDetailAmt();
                // Null or zero amounts are rejected. compareTo ignores scale, so 0.00 also counts
                // as zero; negative amounts pass this check.
                if(applyDetailAmt == null || BigDecimal.ZERO.compareTo(applyDetailAmt) == 0){
                    throw new PfscExtBusinessException("18000","新增的付款申请明细付款申请金额不能为空");
                }
                PaymentApplyInfoItemPO paymentApplyInfoItemPO = new PaymentApplyInfoItemPO();
                BeanUtils.copyProperties(paymentApplyInfoItem, paymentApplyInfoItemPO);
                //生成付款申请明细主键
                Long nextId = Sequence.getInstance().nextId();
                // The generated id is also written back into the request item so that the ERP push
                // can map row numbers to real item ids.
                paymentApplyInfoItem.setPaymentApplyItemId(nextId);
                paymentApplyInfoItemPO.setPaymentApplyItemId(nextId);
                paymentApplyInfoItemPO.setPaymentApplyId(paymentApplyInfoId);
                paymentApplyInfoItemPO.setContractAmount(paymentApplyInfoItem.getContractAmount());
                paymentApplyInfoItemPO.setDeleteFlag(FscCommonConstants.DeleteFlag.NORMAL);
                // Each item copies the header's payment type code.
                paymentApplyInfoItemPO.setPaymentApplyType(reqBO.getPaymentApplyType());
                list.add(paymentApplyInfoItemPO);
            }
            paymentApplyInfoItemMapper.insertBatchPaymentApplyInfoItem(list);
        }

        //判断提交
        if (OPERATION_TYPE_COMMIT.equals(reqBO.getOperationType())) {
            //提交 请求ERP

            getPreparationTime(reqBO, paymentApplyInfoId, paymentApplyNo);
        }
        // On commit, the id is returned only after the ERP push and the status write-back have
        // succeeded.
        return paymentApplyInfoId;
    }


    /**
     * Applies changes to an existing, non-deleted application. It updates the header, rewrites
     * attachments, soft-deletes the listed items, then updates or inserts the submitted items. On
     * commit it pushes to the ERP, after first deleting the ERP copy if the previous approval
     * failed. The loaded row supplies the stored status, external key and number that the push
     * path needs.
     */
    private void updatePaymentApplyInfo(BusiSavePaymentApplyInfoReqBO reqBO) {
        //查询待修改的付款申请
        Long paymentApplyId = reqBO.getPaymentApplyId();
        PaymentApplyInfoPO paymentApplyInfoPO = new PaymentApplyInfoPO();
        paymentApplyInfoPO.setPaymentApplyId(paymentApplyId);
        paymentApplyInfoPO.setDeleteFlag(FscCommonConstants.DeleteFlag.NORMAL);
        // Only rows with the normal delete flag are found, so a soft-deleted application cannot be
        // edited.
        PaymentApplyInfoPO applyInfoPO = paymentApplyInfoMapper.getPaymentApplyInfoBy(paymentApplyInfoPO);
        if(applyInfoPO ==null){
            throw new PfscExtBusinessException("18000","结算付款申请数据查询异常");
        }
        PaymentApplyInfoPO updatePaymentApplyInfo = new PaymentApplyInfoPO();
        // copyProperties then copies the request's same-named fields over this object, including
        // the same id.
        updatePaymentApplyInfo.setPaymentApplyId(applyInfoPO.getPaymentApplyId());
        //方便拷贝
        BeanUtils.copyProperties(reqBO, updatePaymentApplyInfo);
        updatePaymentApplyInfo.setApplyDate(DateUtil.strToDate(reqBO.getApplyDate(), pattern));
        updatePaymentApplyInfo.setPreparationTime(DateUtil.strToDate(reqBO.getPreparationTime(), pattern));
        updatePaymentApplyInfo.setUpdateId(Optional.ofNullable(reqBO.getUserId()).map(String::valueOf).orElse(""));
        updatePaymentApplyInfo.setUpdateName(reqBO.getName());
        updatePaymentApplyInfo.setUpdateTime(new Date());
        // Like the insert path, the updater's maker name comes from the user service rather than
        // from the request.
        updatePaymentApplyInfo.setUpdateMaker(umcPurSupInfoListQryExternalService.getBillMakerUMC(reqBO.getUserId()));
        int count = paymentApplyInfoMapper.updatePaymentApplyInfoById(updatePaymentApplyInfo);
        if (count < 1) {
            throw new PfscExtBusinessException("18000", "结算付款申请更新数据异常");
        }

        //保存附件
        deleteAndSaveAccessory(reqBO,String.valueOf(paymentApplyId), reqBO.getPaymentApplyNo());
        // Soft-deletion of the listed items runs before the submitted items are processed, so an
        // item both deleted and submitted is no longer found as existing.
        deleteInfoItems(reqBO);
        List<BusiSavePaymentApplyInfoItemBO> paymentApplyInfoItems = reqBO.getPaymentApplyInfoItems();
        if (!CollectionUtils.isEmpty(paymentApplyInfoItems)) {
            // The list holds one entry per request item, with null for new items, so it is empty
            // only when there are no items.
            List<Long> longList = paymentApplyInfoItems.stream().map(BusiSavePaymentApplyInfoItemBO::getPaymentApplyItemId).collect(Collectors.toList());
            List<PaymentApplyInfoItemPO> paymentApplyInfoItemPOS = new ArrayList<>();
            if(! CollectionUtils.isEmpty(longList)){
                PaymentApplyInfoItemPO infoItemPO = new PaymentApplyInfoItemPO();
                infoItemPO.setPaymentApplyItemIdList(longList);
                infoItemPO.setDeleteFlag(FscCommonConstants.DeleteFlag.NORMAL);
                // Loads the stored, non-deleted items among the submitted ids; these decide
                // whether each item is updated or inserted.
                paymentApplyInfoItemPOS.addAll(paymentApplyInfoItemMapper.listPaymentApplyInfoItem(infoItemPO));
            }
            //修改合同发起付款申请，修改后的付款申请明细金额不能大于付款计划金额
            if(PaymentApplyType.CONTRACT_GENERATE.getCode().equals(reqBO.getPaymentApplyType())){
                if(CollectionUtils.isEmpty(longList) || CollectionUtils.isEmpty(paymentApplyInfoItemPOS)){
                    throw new PfscExtBusinessException("18000","修改合同发起付款申请失败，付款申请明细不存在");
                }
                if(paymentApplyInfoItemPOS.size()>1){
                    throw new PfscExtBusinessException("18000","修改合同发起付款申请失败，付款申请明细查询异常");
                }
                BusiSavePaymentApplyInfoItemBO newPaymentApplyInfoItem = reqBO.getPaymentApplyInfoItems().get(0);
                PaymentApplyInfoItemPO oldPaymentApplyInfoItem=paymentApplyInfoItemPOS.get(0);
                if(oldPaymentApplyInfoItem.getContractAmount().compareTo(newPaymentApplyInfoItem.getApplyDetailAmt()) < 0){
                    throw new PfscExtBusinessException("18000","修改合同发起付款申请失败，付款申请明细修改金额["+ newPaymentApplyInfoItem.getApplyDetailAmt() +"]大于付款计划金额[" + oldPaymentApplyInfoItem.getContractAmount() + "]");
                }
            }

            List<Long> oldPaymentApplyItemIdList = new ArrayList<>();
            if(!CollectionUtils.isEmpty(paymentApplyInfoItemPOS)){
                // Ids of items that really exist; a submitted id not in this list is treated as a
                // new item.
                oldPaymentApplyItemIdList.addAll(paymentApplyInfoItemPOS.stream().map(PaymentApplyInfoItemPO::getPaymentApplyItemId).distinct().collect(Collectors.toList()));

            }
            List<PaymentApplyInfoItemPO> insertItemList = new ArrayList<>();
            List<PaymentApplyInfoItemPO> updateItemList = new ArrayList<>();

            for (BusiSavePaymentApplyInfoItemBO paymentApplyInfoItem : paymentApplyInfoItems) {
                PaymentApplyInfoItemPO paymentApplyInfoItemPO = new PaymentApplyInfoItemPO();
                BeanUtils.copyProperties(paymentApplyInfoItem, paymentApplyInfoItemPO);
                paymentApplyInfoItemPO.setDeleteFlag(FscCommonConstants.DeleteFlag.NORMAL);

                //明细已存在，则更新
                Long paymentApplyItemId = paymentApplyInfoItem.getPaymentApplyItemId();
                // An item is updated only when its id matches a stored item. For example, an item
                // sent with an id that matches nothing gets a fresh id and is inserted instead.
                if(paymentApplyItemId != null && oldPaymentApplyItemIdList.contains(paymentApplyItemId)){
                    paymentApplyInfoItemPO.setPaymentApplyItemId(paymentApplyItemId);
                    updateItemList.add(paymentApplyInfoItemPO);
                }else{
                    //否则插入
                    paymentApplyInfoItemPO.setPaymentApplyId(reqBO.getPaymentApplyId());
                    long nextId = Sequence.getInstance().nextId();
                    // The fresh id is written back into the request item for the ERP row-number
                    // map, as on insert.
                    paymentApplyInfoItem.setPaymentApplyItemId(nextId);
                    paymentApplyInfoItemPO.setPaymentApplyItemId(nextId);
                    paymentApplyInfoItemPO.setPaymentApplyType(reqBO.getPaymentApplyType());
                    insertItemList.add(paymentApplyInfoItemPO);
                }
            }
            if(!CollectionUtils.isEmpty(insertItemList)){
                // New items are inserted in one batch, with the application id and payment type
                // set above.
                paymentApplyInfoItemMapper.insertBatchPaymentApplyInfoItem(insertItemList);
            }
            if(!CollectionUtils.isEmpty(updateItemList)){
                // Existing items are updated one by one by id.
                updateItemList.forEach(paymentApplyInfoItemMapper::updatePaymentApplyInfoItemById);
            }
        }

        //提交时推送ERP
        if (OPERATION_TYPE_COMMIT.equals(reqBO.getOperationType())) {

            //判断申请是退回状态 先调用ERP服务删除 再调用保存方法  否则直接调用ERP保存
            if (ApplyStatus.APPROVAL_FAILED.getCode().equals(applyInfoPO.getApplyStatus())) {
                //审核驳回 先推送ERP删除数据 再推送ERP保存
                FscBusiDeletePaymentApplyInfoReqBO deletePaymentApplyInfoReqBO =new FscBusiDeletePaymentApplyInfoReqBO();
                // The delete request uses the external key stored by the previous successful push,
                // together with the current bill maker.
                deletePaymentApplyInfoReqBO.setBillMaker(umcPurSupInfoListQryExternalService.getBillMakerUMC(reqBO.getUserId()));
                // The stored ERP key identifies which ERP record the delete removes before the
                // application is saved again.
                deletePaymentApplyInfoReqBO.setPkApply(applyInfoPO.getExternalPrimaryKey());

                //erp返回对象
                FscExtDeletePaymentApplyInfoRspBO erpRspBO = null;
                // As with the save call, any exception is replaced by a business exception, and
                // the re-save is then skipped.
                try {
                    erpRspBO = fscExtDeletePaymentApplyInfoService.dealExtDeletePaymentApplyInfo(deletePaymentApplyInfoReqBO);
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new PfscExtBusinessException("18000", "付款申请ERP调用删除失败");
                }
                // Code "0" is success; any other code stops the commit before the re-save, with
                // the ERP message appended when present.
                String SUCCESS = "0";
                if (!SUCCESS.equals(erpRspBO.getCode())){
                    log.error("付款申请删除erp失败：{}",erpRspBO.getMsg());
                    StringBuilder sb = new StringBuilder("付款申请删除失败");
                    if(null != erpRspBO.getMsg()) {
                        sb.append("-ERP返回信息：").append(erpRspBO.getMsg());
                    }
                    throw new PfscExtBusinessException("18000", sb.toString());
                }
            }
            //执行保存
            getPreparationTime(reqBO, paymentApplyId, applyInfoPO.getPaymentApplyNo());
        }

    }

    /**
     * 保存付款申请附件
     *
     * @param reqBO
     */
    private void deleteAndSaveAccessory(BusiSavePaymentApplyInfoReqBO reqBO,String objectId,String paymentApplyNo) {
        //删除
        if (!CollectionUtils.isEmpty(reqBO.getAttachmentInfoDeleteIds())) {
            // The attachment ids arrive as strings and are parsed with Long.valueOf, so a
            // non-numeric id throws NumberFormatException.
            FscAccessoryPO fscAccessoryPO = new FscAccessoryPO();
            List<Long> longs = reqBO.getAttachmentInfoDeleteIds().stream().map(item -> Long.valueOf(item)).collect(Collectors.toList());
            fscAccessoryPO.setIds(longs);
            fscAccessoryPO.setDeleteFlag(FscCommonConstants.DeleteFlag.NORMAL);

            // Only non-deleted attachments among the given ids are returned. If none match, the
            // call fails; if some match, only those are deleted and the rest are ignored.
            List<FscAccessoryPO> fscAccessoryPOS = fscAccessoryMapper.listFscAccessory(fscAccessoryPO);
            if (CollectionUtils.isEmpty(fscAccessoryPOS)) {
                throw new PfscExtBusinessException("18000", "删除的附件ID参数异常");
            }
            for (FscAccessoryPO accessoryPO : fscAccessoryPOS) {
                FscAccessoryPO deleteAccessory = new FscAccessoryPO();
                deleteAccessory.setId(accessoryPO.getId());
                // Deletion is soft: the row keeps its data, with the delete flag set and the
                // accessory code replaced by the application number.
                deleteAccessory.setDeleteFlag(FscCommonConstants.DeleteFlag.DELETE);
                //删除将附件编码变更为付款申请单号
                deleteAccessory.setAccessoryCode(paymentApplyNo);
                deleteAccessory.setUpdateId(Optional.ofNullable(reqBO.getUserId()).map(String::valueOf).orElse(""));
                deleteAccessory.setUpdateTime(new Date());
                // Each soft delete must affect a row, otherwise the whole save fails at this
                // point.
                int count = fscAccessoryMapper.updateFscAccessoryById(deleteAccessory);
                if (count < 1) {
                    throw new PfscExtBusinessException("18000", "结算附件数据删除异常");
                }
            }


        }
        // Each new attachment gets its own generated id and is linked to the application through
        // objectId and object type "0".
        if (!CollectionUtils.isEmpty(reqBO.getAttachmentInfos())) {
            List<FscAccessoryPO> list = new ArrayList<>();
            for (BusiSaveAttachmentInfoBO attachmentInfo : reqBO.getAttachmentInfos()) {
                FscAccessoryPO fscAccessoryPO = new FscAccessoryPO();
                Long nextId = Sequence.getInstance().nextId();
                fscAccessoryPO.setId(nextId);
                fscAccessoryPO.setObjectId(String.valueOf(objectId));
                fscAccessoryPO.setObjectType("0");
                fscAccessoryPO.setAccessoryUrl(attachmentInfo.getPath());
                fscAccessoryPO.setAccessoryName(attachmentInfo.getName());
                fscAccessoryPO.setCreateId(Optional.ofNullable(reqBO.getUserId()).map(String::valueOf).orElse(""));
                fscAccessoryPO.setCreateTime(new Date());
                fscAccessoryPO.setDeleteFlag(FscCommonConstants.DeleteFlag.NORMAL);
                list.add(fscAccessoryPO);
            }
            // All new attachments are inserted in one batch after the deletions.
            fscAccessoryMapper.insertBatchFscAccessory(list);
        }

    }

    /**
     * 删除付款申请明细
     *
     * @param reqBO
     */
    private void deleteInfoItems(BusiSavePaymentApplyInfoReqBO reqBO) {
        // Only runs when deletion ids are supplied; contract-generated applications reject any
        // item deletion.
        if (!CollectionUtils.isEmpty(reqBO.getPaymentApplyInfoItemDeleteIds())) {
            if(PaymentApplyType.CONTRACT_GENERATE.getCode().equals(reqBO.getPaymentApplyType())){
                throw new PfscExtBusinessException("18000","合同生成付款申请不能删除付款申请明细");
            }
            // Ids are parsed from strings, so a non-numeric id throws NumberFormatException.
            List<Long> collect = reqBO.getPaymentApplyInfoItemDeleteIds().stream().map(item -> Long.valueOf(item)).collect(Collectors.toList());
            PaymentApplyInfoItemPO paymentApplyInfoItemPO=new PaymentApplyInfoItemPO();
            paymentApplyInfoItemPO.setPaymentApplyItemIdList(collect);
            // The lookup is limited to this application's non-deleted items, so ids belonging to
            // other applications are not deleted.
            paymentApplyInfoItemPO.setPaymentApplyId(reqBO.getPaymentApplyId());
            paymentApplyInfoItemPO.setDeleteFlag(FscCommonConstants.DeleteFlag.NORMAL);
            List<PaymentApplyInfoItemPO> paymentApplyInfoItemPOS = paymentApplyInfoItemMapper.listPaymentApplyInfoItem(paymentApplyInfoItemPO);
            // If no listed id matches, the call fails; partial matches delete only the items
            // found.
            if (CollectionUtils.isEmpty(paymentApplyInfoItemPOS)) {
                throw new PfscExtBusinessException("18000", "删除付款申请明细ID参数异常");
            }
            for (PaymentApplyInfoItemPO applyInfoItemPO : paymentApplyInfoItemPOS) {
                // Each fetched row is written back whole with the delete flag changed, and each
                // write must affect a row.
                applyInfoItemPO.setDeleteFlag(FscCommonConstants.DeleteFlag.DELETE);
                int count = paymentApplyInfoItemMapper.updatePaymentApplyInfoItemById(applyInfoItemPO);
                if (count < 1) {
                    throw new PfscExtBusinessException("18000", "付款申请明细删除异常");
                }
            }
        }
    }


    /**
     * 检验前端传参
     *
     * @param reqBO
     */
    private void checkParameter(BusiSavePaymentApplyInfoReqBO reqBO) {
        // A null request fails here, before any field is read.
        if(null == reqBO){
            throw new PfscExtBusinessException("0001","入参不能为空");
        }
        if(!StringUtils.hasText(reqBO.getOperationType())) {
            throw new PfscExtBusinessException("0001","操作类型不能为空！");
        }
        // Only "1" (save) and "2" (commit) are accepted.
        if(!Arrays.asList(OPERATION_TYPE_SAVE,OPERATION_TYPE_COMMIT).contains(reqBO.getOperationType())){
            throw new PfscExtBusinessException("0001","操作类型未知");
        }
        if (!StringUtils.hasText(reqBO.getPaymentApplyType())) {
            throw new PfscExtBusinessException("0001", "付款申请单类型不能为空");
        }
        // The type code must resolve through PaymentApplyType, which the ERP push also relies on
        // to get the ERP code.
        if(PaymentApplyType.getInstance(reqBO.getPaymentApplyType()) == null){
            throw new PfscExtBusinessException("18000","付款申请单类型未知");
        }
        // Contract-generated applications must carry both ERP keys, because the push sends them as
        // the contract key and the per-item plan key.
        if(PaymentApplyType.CONTRACT_GENERATE.getCode().equals(reqBO.getPaymentApplyType())){
            if(!StringUtils.hasText(reqBO.getPaymentApplyPlanPrimaryKey())){
                throw new PfscExtBusinessException("0001", "ERP付款计划主键不能为空");
            }
            if(!StringUtils.hasText(reqBO.getPaymentApplyContractPrimaryKey())){
                throw new PfscExtBusinessException("0001", "ERP合同主键不能为空");
            }
        }
        // hasText rejects null, empty and whitespace-only values for each required header field
        // below.
        if (!StringUtils.hasText(reqBO.getPaymentApplyOrgId())) {
            throw new PfscExtBusinessException("0001", "付款申请组织ID不能为空");
        }
        if (!StringUtils.hasText(reqBO.getPaymentApplyOrgCode())) {
            throw new PfscExtBusinessException("0001", "付款申请组织编码不能为空");
        }
        if (!StringUtils.hasText(reqBO.getPaymentApplyOrgName())) {
            throw new PfscExtBusinessException("0001", "付款申请组织名称不能为空");
        }
        if (!StringUtils.hasText(reqBO.getTransactionTypeCode())) {
            throw new PfscExtBusinessException("0001", "交易类型编码不能为空");
        }
        if (!StringUtils.hasText(reqBO.getTransactionTypeName())) {
            throw new PfscExtBusinessException("0001", "交易类型名称不能为空");
        }
        if (!StringUtils.hasText(reqBO.getBusinessProcessCode())) {
            throw new PfscExtBusinessException("0001", "业务流程编码不能为空");
        }
        if (!StringUtils.hasText(reqBO.getBusinessProcessName())) {
            throw new PfscExtBusinessException("0001", "业务流程名称不能为空");
        }
        if (!StringUtils.hasText(reqBO.getPaymentFinancialOrgId())) {
            throw new PfscExtBusinessException("0001", "付款财务组织ID不能为空");
        }
        if (!StringUtils.hasText(reqBO.getPaymentFinancialOrgCode())) {
            throw new PfscExtBusinessException("0001", "付款财务组织代码不能为空");
        }
        if (!StringUtils.hasText(reqBO.getPaymentFinancialOrgName())) {
            throw new PfscExtBusinessException("0001", "付款财务组织名称不能为空");
        }
        if (!StringUtils.hasText(reqBO.getApplyDate())) {
            throw new PfscExtBusinessException("0001", "付款申请日期不能为空");
        }
        if (!StringUtils.hasText(reqBO.getSupplierId())) {
            throw new PfscExtBusinessException("0001", "供应商ID不能为空");
        }
        if (!StringUtils.hasText(reqBO.getSupplierCreditNo())) {
            throw new PfscExtBusinessException("0001", "供应商统一社会信用代码不能为空");
        }
        if (!StringUtils.hasText(reqBO.getSupplierName())) {
            throw new PfscExtBusinessException("0001", "供应商名称不能为空");
        }
        if (!StringUtils.hasText(reqBO.getPayeeOrgId())) {
            throw new PfscExtBusinessException("0001", "收款单位ID不能为空");
        }
        if (!StringUtils.hasText(reqBO.getPayeeOrgCreditNo())) {
            throw new PfscExtBusinessException("0001", "收款单位统一社会信息代码不能为空");
        }
        if (!StringUtils.hasText(reqBO.getPayeeOrgName())) {
            throw new PfscExtBusinessException("0001", "收款单位名称不能为空");
        }
        if (!StringUtils.hasText(reqBO.getReceivingBankAccountId())) {
            throw new PfscExtBusinessException("0001", "收款银行账户ID不能为空");
        }
        if (!StringUtils.hasText(reqBO.getReceivingBankAccountName())) {
            throw new PfscExtBusinessException("0001", "收款银行账户名称不能为空");
        }
        if (!StringUtils.hasText(reqBO.getReceivingBankNo())) {
            throw new PfscExtBusinessException("0001", "收款银行行号不能为空");
        }
        if (!StringUtils.hasText(reqBO.getContractPaymentMethodId())) {
            throw new PfscExtBusinessException("0001", "合同付款方式ID不能为空");
        }
        if (!StringUtils.hasText(reqBO.getContractPaymentMethodName())) {
            throw new PfscExtBusinessException("0001", "合同付款方式名称不能为空");
        }
        if (!StringUtils.hasText(reqBO.getFundTypeId())) {
            throw new PfscExtBusinessException("0001", "资金类型ID不能为空");
        }
        if (!StringUtils.hasText(reqBO.getFundTypeName())) {
            throw new PfscExtBusinessException("0001", "资金类型名称不能为空");
        }

        if (!StringUtils.hasText(reqBO.getMoneyTypeCode())) {
            throw new PfscExtBusinessException("0001", "币种编码不能为空");
        }
        if (!StringUtils.hasText(reqBO.getMoneyTypeName())) {
            throw new PfscExtBusinessException("0001", "币种名称不能为空");
        }

        if (!StringUtils.hasText(reqBO.getHandlingPersonId())) {
            throw new PfscExtBusinessException("0001", "经办人ID不能为空");
        }
        if (!StringUtils.hasText(reqBO.getHandlingPersonName())) {
            throw new PfscExtBusinessException("0001", "经办人名称不能为空");
        }
        // The total may be zero here, but it must then equal the item sum checked below.
        if (null == reqBO.getTotalAppliedPaymentAmount()) {
            throw new PfscExtBusinessException("0001", "申请付款金额合计不能为空");
        }

        // At least one item is required, even when only saving a draft.
        if(CollectionUtils.isEmpty(reqBO.getPaymentApplyInfoItems())){
            throw new PfscExtBusinessException("18000","申请明细不能为空");
        }
        // Counts items with a null or zero amount, comparing scale-insensitively; negative amounts
        // are not counted.
        long count = reqBO.getPaymentApplyInfoItems().stream().filter(i -> i.getApplyDetailAmt()==null || BigDecimal.ZERO.compareTo(i.getApplyDetailAmt()) ==0).count();
        if( count >0){
            throw new PfscExtBusinessException("18000","付款申请明细付款申请金额不能为空");
        }
        //合同生成的申请明细，付款申请金额不能大于原始金额
        if(PaymentApplyType.CONTRACT_GENERATE.getCode().equals(reqBO.getPaymentApplyType())){
            // Only the first item is checked here; a later check rejects contract-generated
            // requests with more than one item.
            BusiSavePaymentApplyInfoItemBO paymentApplyInfoItemBO = reqBO.getPaymentApplyInfoItems().get(0);
            BigDecimal contractAmount = paymentApplyInfoItemBO.getContractAmount();
            if(null == contractAmount || BigDecimal.ZERO.compareTo(contractAmount) ==0){
                throw new PfscExtBusinessException("18000","合同生成付款申请明细付款原始金额不能为空");
            }

            // compareTo returns 1 when the amount is greater. For example, an amount of 500
            // against an original amount of 400 is rejected, while 400 against 400 is accepted.
            if(1==paymentApplyInfoItemBO.getApplyDetailAmt().compareTo(contractAmount)){
                throw new PfscExtBusinessException("18000","合同生成付款申请明细的申请付款金额【"+ paymentApplyInfoItemBO.getApplyDetailAmt()+"】大于计划生成的原始金额【"+contractAmount+"】");
            }
        }

        // Sums the item amounts starting from zero; none are null, because of the earlier check.
        BigDecimal itemApplyDetailAmt = reqBO.getPaymentApplyInfoItems().stream()
                .map(BusiSavePaymentApplyInfoItemBO::getApplyDetailAmt).reduce(BigDecimal.ZERO, BigDecimal::add);
        logger.info("付款申请明细总金额itemApplyDetailAmt:{}",itemApplyDetailAmt);
        // compareTo ignores scale, so items 100.00 and 50.5 sum to 150.50, which matches a total
        // of 150.5.
        if(reqBO.getTotalAppliedPaymentAmount().compareTo(itemApplyDetailAmt) !=0 ){
            throw new PfscExtBusinessException("18000","付款申请明细付款申请总金额与付款申请付款申请总金额不一致");
        }

        // Every item needs a non-blank purpose.
        long PurposeCount = reqBO.getPaymentApplyInfoItems().stream().filter(i -> !StringUtils.hasText(i.getPurpose())).count();
        if( PurposeCount >0 ){
            throw new PfscExtBusinessException("18000","付款申请明细用途不能为空");
        }

        // Every item needs both the engineer type id and its name.
        long engineerTypeCount = reqBO.getPaymentApplyInfoItems().stream().filter(i -> (!StringUtils.hasText(i.getEngineerTypeId()) || !StringUtils.hasText(i.getEngineerTypeName()))).count();
        if( engineerTypeCount >0){
            throw new PfscExtBusinessException("18000","工程及技改项目不能为空");
        }
        // Contract-generated applications allow exactly one item, which the update path's single
        // stored item check also assumes.
        if (PaymentApplyType.CONTRACT_GENERATE.getCode().equals(reqBO.getPaymentApplyType())
                && reqBO.getPaymentApplyInfoItems().size() > 1) {
            throw new PfscExtBusinessException("0001", "合同生成付款申请只能存在一条申请明细");
        }
    }

    /**
     *获取附件token和地址
     * @param paymentApplyId 付款申请主键
     * @return
     */
    private  String getTokenAndUrl(Long paymentApplyId){
        // A null id would fail both here and in the URL built below.
        if(paymentApplyId == null){
            throw new PfscExtBusinessException("18000","付款申请主键不能为空");
        }
        // The token is derived from the id's decimal string; the id is appended in plain text, so
        // id 123 yields the token followed by "&billId=123".
        String encrypt = TokenUrlUtil.encrypt(paymentApplyId.toString());
        String url = encrypt +"&billId="+ paymentApplyId;
        log.info("推送ERP附件地址：{}",url);
        return url;
    }

}
