/*
 * Finds invoice detail rows by status, groups them by invoice number and, for each invoice number
 * with no bill notification record yet, builds an ERP invoice request and sends it through the
 * sync service. The request header comes from the purchase order and bill notification linked to
 * the invoice's notification number. The body rows come from inbound-stock items, whose
 * tax-exclusive prices and amounts are derived from the tax-inclusive price and the invoice tax
 * rate. When ERP answers with code "0", the returned ERP keys are written back to the invoice and
 * notification tables in a transaction of their own. pushErpOld111111111111111 runs the same steps
 * inline, and groupList buckets stock items by their head key.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.pfscext.api.busi.InvoicePushErpService;
import com.zenronix.pfscext.api.busi.bo.InvoicePushErpRspBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.DPayItemStroInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceDetailMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.BillNotificationInfoExt;
import com.zenronix.pfscext.dao.po.DPayItemStroInfo;
import com.zenronix.pfscext.dao.po.PayInvoiceDetail;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.BillNotificationInfoVO;
import com.zenronix.pfscext.dao.vo.PayInvoiceDetailVO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiApplyInvoiceSyncErpService;
import com.zenronix.pfscext.external.api.bo.BusiApplyInvoiceSyncErpBO;
import com.zenronix.pfscext.external.api.bo.BusiApplyInvoiceSyncErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiApplyInvoiceSyncErpRspBO;
import com.zenronix.pfscext.external.api.bo.BusiApplyInvoiceSyncErpRspDataBO;
import com.zenronix.pfscext.external.api.bo.PkInvoiceBList;
import com.zenronix.pfscext.external.umc.api.UmcPurSupInfoListQryExternalService;
import com.zenronix.pfscext.vo.DPayItemStroVO;
import com.zenronix.umcext.ability.supplier.UmcMemInfoQryListAbilityService;
import com.zenronix.umcext.ability.supplier.bo.UmcMemInfoQryListAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcMemInfoQryListAbilityRspBO;
import com.zenronix.umcext.bo.base.UmcReqInfoBO;
import com.zenronix.umcext.common.UmcExtMemberBO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = InvoicePushErpService.class)
public class InvoicePushErpServiceImpl extends UmcReqInfoBO implements InvoicePushErpService {
    private static final Logger logger = LoggerFactory.getLogger(InvoicePushErpServiceImpl.class);

    /**
     * Read from SEND_ERP_WAIT_MILLISECOND; if that property is absent, the value falls back to
     * 500.
     */
    @Value("${SEND_ERP_WAIT_MILLISECOND:500}")
    private int WAIT_SECONDS;

    @Autowired
    private PayInvoiceDetailMapper payInvoiceDetailMapper;

    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Autowired
    private BusiApplyInvoiceSyncErpService busiApplyInvoiceSyncErpService;

    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    @Autowired
    private PayItemInfoMapper payItemInfoMapper;
    /**
     * Resolved as a remote HSF consumer with a fixed version and group rather than by Spring
     * autowiring; initInvoiceDate and pushErpOld111111111111111 use it for the member lookup.
     */
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "UMC_GROUP_DEV")
    private UmcMemInfoQryListAbilityService umcMemInfoQryListAbilityService;

    @Autowired
    private UmcPurSupInfoListQryExternalService umcPurSupInfoListQryExternalService;

    @Autowired
    private DPayItemStroInfoMapper dPayItemStroInfoMapper;
    /**
     * Opens the separate transaction in which initInvoiceDataAndPushErp writes back a successful
     * push, so it can be committed or rolled back on its own.
     */
    @Autowired
    private DataSourceTransactionManager dataSourceTransactionManager;


    /**
     * Returns "18000" when nothing matches the query, and otherwise "0000" once every invoice
     * number has been tried, even if some pushes failed; failures show only in the log.
     */
    @Override
    public InvoicePushErpRspBO pushErp() {
        InvoicePushErpRspBO rspBO = new InvoicePushErpRspBO();
        //查询所有可以开发票的发票单
        PayInvoiceInfo invoiceInfo = new PayInvoiceInfo();
        // The query object carries invoice status "03" and push status "0"; a successful push
        // writes push status "1" for the invoice.
        invoiceInfo .setInvoiceStatus("03");
        invoiceInfo.setPushStatus("0");

        List<PayInvoiceDetailVO> payInvoiceDetailVOList = payInvoiceInfoMapper.selectJoinDetailByStatus(invoiceInfo);
        // Covers both a null and an empty result, so neither the notification lookup nor the ERP
        // is called.
        if (CollectionUtils.isEmpty(payInvoiceDetailVOList)) {
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("\u6ca1\u6709\u53ef\u4ee5\u5f00\u7684\u53d1\u7968");
            return rspBO;
        }
        //得到不重复的发票号
        List<String> invoiceNoList = payInvoiceDetailVOList.stream().filter(item -> StringUtils.hasText(item.getInvoiceNo())).map(PayInvoiceDetail::getInvoiceNo).distinct().collect(Collectors.toList());

        //按发票号分组的发票明细
        Map<String, List<PayInvoiceDetailVO>> invoiceNoMap = payInvoiceDetailVOList.stream().filter(item -> StringUtils.hasText(item.getInvoiceNo())).collect(Collectors.groupingBy(PayInvoiceDetail::getInvoiceNo));

        //查询一下erp那边就发票是否存在
        Map<String,List<BillNotificationInfo>> billNotificationInfoMap = selectBillNotificationInfoByExtPurInvoiceNos(invoiceNoList);

        // Rows with a blank invoice number are dropped by both the distinct list and the grouping,
        // so they are never pushed; each remaining number is handled once, however many detail
        // rows it has.
        for (String invoiceNO : invoiceNoList) {
            // A non-empty list means a notification already carries this number as its external
            // purchase invoice number, and that is taken to mean the invoice has reached ERP.
            List<BillNotificationInfo> billNotificationInfos = billNotificationInfoMap.get(invoiceNO);
            if (CollectionUtils.isEmpty(billNotificationInfos)) {
                List<PayInvoiceDetailVO> detailVOS = invoiceNoMap.get(invoiceNO);
                if (CollectionUtils.isEmpty(detailVOS)) {
                    logger.error("\u53d1\u7968\u53f7[{}]\u672a\u67e5\u8be2\u5230\u53d1\u7968\u4fe1\u606f", invoiceNO);
                    continue;
                }
                // Any exception from building or pushing, including the "18000" thrown for a
                // non-"0" ERP code, is caught here, so one failing invoice does not stop the loop.
                try {
                    logger.debug("\u5f00\u59cb\u540c\u6b65\u53d1\u7968[ {} ].\u53d1\u7968\u4fe1\u606f\uff1a{}", invoiceNO, JSON.toJSONString(detailVOS));
                    String rspBOJson = initInvoiceDataAndPushErp(detailVOS);
                    logger.debug("\u53d1\u7968[ {} ]\u540c\u6b65\u7ed3\u675f\u3002ERP\u8fd4\u56de\u7ed3\u679c\uff1a{}", invoiceNO, rspBOJson);
                } catch (Exception e) {
                    logger.error("\u53d1\u7968\u53f7\uff1a{} \u63a8\u9001ERP\u5931\u8d25\u3002\u53d1\u7968\u4fe1\u606f\uff1a{}", invoiceNO, JSON.toJSONString(detailVOS));
                    e.printStackTrace();
                }
            } else {
                // Several notifications with the same invoice number are only logged as an error;
                // the invoice is still treated as already synced and is not pushed.
                if (billNotificationInfos.size() > 1) {
                    logger.error("\u53d1\u7968\u53f7\uff1a{} \u5b58\u5728\u4e8e\u591a\u6761\u901a\u77e5\u5355\u4e2d\uff1a{}", invoiceNO, JSON.toJSONString(billNotificationInfos));
                }
                logger.info("\u53d1\u7968[{}]\u5df2\u540c\u6b65\u81f3ERP", invoiceNO);
            }
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("\u540c\u6b65\u5b8c\u6210");
        return rspBO;
    }

    /**
     * 发票信息同步到erp
     *
     * @param detailVOS
     */
    private String initInvoiceDataAndPushErp(List<PayInvoiceDetailVO> detailVOS) {
        // 组装发票信息传递到erp
        BusiApplyInvoiceSyncErpReqBO busiApplyInvoiceSyncErpReqBO = initInvoiceDate(detailVOS);
        //系统推送
        BusiApplyInvoiceSyncErpRspBO busiApplyInvoiceSyncErpRspBO = busiApplyInvoiceSyncErpService.applyInvoice(busiApplyInvoiceSyncErpReqBO);
        // Success requires a non-null response whose code is exactly "0"; a null, blank or other
        // code goes to the else branch and throws.
        if (busiApplyInvoiceSyncErpRspBO != null && StringUtils.hasText(busiApplyInvoiceSyncErpRspBO.getCode()) && "0".equals(busiApplyInvoiceSyncErpRspBO.getCode())) {
            // 在新事务中更新推送结果
            DefaultTransactionDefinition def = new DefaultTransactionDefinition();
            // REQUIRES_NEW suspends any transaction already on the thread, so the write-back below
            // is committed or rolled back by itself.
            def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
            // From here on every path must reach either commit or rollback for this status, or the
            // new transaction stays open.
            TransactionStatus status = dataSourceTransactionManager.getTransaction(def);
            try {
                // 返回信息解析
                String jsonStr = busiApplyInvoiceSyncErpRspBO.getData();
                logger.info("\u8fd4\u56de\u7684\u53c2\u6570\u662f\uff1a{}", jsonStr);
                // A null or malformed data payload fails either here or at the getters below; the
                // catch then rolls back the write-back.
                BusiApplyInvoiceSyncErpRspDataBO busiApplyInvoiceSyncErpRspDataBO = JSON.parseObject(jsonStr,BusiApplyInvoiceSyncErpRspDataBO.class);
                BillNotificationInfoVO info = new BillNotificationInfoVO();
                // Taking the first row is enough because initInvoiceDate has already rejected any
                // group with more than one notification number.
                info.setNotificationNo(detailVOS.get(0).getNotificationNo());
                info.setExtPurInvoiceNo(busiApplyInvoiceSyncErpRspDataBO.getVbillcode());
                logger.info("\u5f00\u7968\u4fe1\u606f\u662f\uff1a [{}]", info);
                // 附表信息
                List<PkInvoiceBList> pkInvoiceBList = busiApplyInvoiceSyncErpRspDataBO.getPkInvoiceBList();
                logger.info("\u53d1\u7968\u8868\u4f53\u662f\uff1a [{}]", busiApplyInvoiceSyncErpRspDataBO);
                // WriteMapNullValue keeps null fields as explicit JSON nulls in the stored list of
                // returned body rows.
                String json = JSON.toJSONString(pkInvoiceBList, SerializerFeature.WriteMapNullValue);
                logger.info("\u66f4\u65b0\u8fd4\u56de\u7684JSON\u6570\u636e:{}", json);
                PayInvoiceInfo payInvoiceInfo = new PayInvoiceInfo();
                payInvoiceInfo.setIncoiveCrownoList(json);
                payInvoiceInfo.setPkInvoice(busiApplyInvoiceSyncErpRspDataBO.getPkInvoice());
                // The request's vbillcode was set from the first detail row's invoice number, so
                // the update targets the invoice that was pushed.
                payInvoiceInfo.setInvoiceNo(busiApplyInvoiceSyncErpReqBO.getVbillcode());
                payInvoiceInfo.setPushStatus("1");
                int updateResult = payInvoiceInfoMapper.updateByInvoiceNo(payInvoiceInfo);
                // A negative count becomes a business exception, which the catch turns into a
                // rollback of this transaction.
                if (updateResult < 0) {
                    throw new PfscExtBusinessException("0001", "\u66f4\u65b0\u6570\u636e\u5e93\u5931\u8d25");
                }
                // 更新ERP 发票状态为已生成
                int update = billNotificationInfoMapper.updateExtPur(info);
                if (update < 0) {
                    throw new PfscExtBusinessException("\u5931\u8d25", "\u66f4\u65b0\u64cd\u4f5c\u5931\u8d25");
                }
                // 事务提交
                dataSourceTransactionManager.commit(status);
                // The full ERP response is returned as JSON so that pushErp can log what ERP sent
                // back.
                return JSON.toJSONString(busiApplyInvoiceSyncErpRspBO, SerializerFeature.WriteMapNullValue);
            } catch (Exception e) {
                // The push already happened and is not undone; only the local write-back is rolled
                // back. The method still returns normally, so pushErp logs this invoice as
                // finished.
                logger.info("\u63a8\u9001\u540e\u66f4\u65b0\u53d1\u7968\u72b6\u6001\u5931\u8d25\uff0c\u5165\u53c2{}.\u9519\u8bef\u65e5\u5fd7\uff1a{}", JSON.toJSONString(busiApplyInvoiceSyncErpReqBO), e.getMessage());
                dataSourceTransactionManager.rollback(status);
                e.printStackTrace();
                return JSON.toJSONString(busiApplyInvoiceSyncErpRspBO, SerializerFeature.WriteMapNullValue);
            }
        } else {
            logger.info("\u8c03\u7528erp\u5931\u8d25, \u51fa\u53c2{}", busiApplyInvoiceSyncErpRspBO);
            // The message embeds the whole ERP response; pushErp catches and logs it and then goes
            // on with the next invoice.
            throw new PfscExtBusinessException("18000", "\u53d1\u7968\u63a8\u9001ERP\u5931\u8d25\uff0c\u8fd4\u56de\u7ed3\u679c\uff1a" + JSON.toJSONString(busiApplyInvoiceSyncErpRspBO));
        }
    }

    /**
     * Builds the request header from the detail rows of one invoice number, plus its purchase
     * order, bill notification and a member lookup, then hands off to initInstorHeadAndBody for
     * the body rows. Every detail row must carry the same notification number (a null counts as
     * one distinct value), and every row must have a quantity. The first row must also have an
     * amount and a tax rate; otherwise a PfscExtBusinessException with code "18000" is thrown
     * before anything is sent. Quantities are summed over all rows, while the invoice number,
     * invoice date, amount and tax rate come from the first row alone.
     */
    private BusiApplyInvoiceSyncErpReqBO initInvoiceDate(List<PayInvoiceDetailVO> detailVOS) {
        BusiApplyInvoiceSyncErpReqBO busiApplyInvoiceSyncErpReqBO = new BusiApplyInvoiceSyncErpReqBO();
        // 获取通知单编号
        List<String> notifNoList = detailVOS.stream().map(PayInvoiceDetailVO::getNotificationNo).distinct().collect(Collectors.toList());
        // Two rows pointing at different notifications would mix purchase orders and stock items
        // from separate bills into one ERP invoice, so the whole invoice is rejected.
        if (notifNoList.size() > 1) {
            throw new PfscExtBusinessException("18000", "\u5b58\u5728\u53d1\u7968\u7684\u901a\u77e5\u5355\u53f7\u4e0d\u4e00\u81f4");
        }
        // This first row is the one source of the invoice number, invoice date, total amount and
        // tax rate, and of the notification number used for the lookups.
        PayInvoiceDetailVO payInvoiceDetailVO = detailVOS.get(0);
        //从erp推送的编号查询单据明细信息
        List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByNotifNo(payInvoiceDetailVO.getNotificationNo());
        // 日期类型的格式转换
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A null invoice date makes SimpleDateFormat.format throw, which aborts this invoice's
        // push.
        String format = simpleDateFormat.format(payInvoiceDetailVO.getInvoiceDate());
        // 开票日期
        busiApplyInvoiceSyncErpReqBO.setDbilldate(format);

        // With no purchase order, the supplier, order, organisation and other notification-derived
        // fields stay unset, and the invoice date stays as dbilldate.
        if (!CollectionUtils.isEmpty(payPurchaseOrderInfos)) {
            // 供应商ID
            Long supplierNo = payPurchaseOrderInfos.get(0).getSupplierNo();
            // A null supplier number is sent as an empty string rather than as null.
            busiApplyInvoiceSyncErpReqBO.setPkSupplier(supplierNo == null ? "" : supplierNo.toString());
            // 订单编号
            String extPurOrderNo = payPurchaseOrderInfos.get(0).getExtPurOrderNo();
            logger.info("pk_order\uff1a{}", extPurOrderNo);
            busiApplyInvoiceSyncErpReqBO.setPkOrder(extPurOrderNo);
            // 从通知单获取信息信息
            BillNotificationInfo billNotificationInfo = billNotificationInfoMapper.selectByNotion(payPurchaseOrderInfos.get(0).getNotificationNo());
            if (billNotificationInfo!=null){
                // 制单人转化
                // 获取人员信息
                busiApplyInvoiceSyncErpReqBO.setBillmaker(umcPurSupInfoListQryExternalService.getBillMakerUMC(billNotificationInfo.getUserId()));
                busiApplyInvoiceSyncErpReqBO.setPkOrg(billNotificationInfo.getStartOrgId());
                busiApplyInvoiceSyncErpReqBO.setVdef3(billNotificationInfo.getTransType());
                busiApplyInvoiceSyncErpReqBO.setVdef4(billNotificationInfo.getInputTaxType());
                // Each of the issuance, arrival and credit dates is formatted directly, so a null
                // in any of them throws and stops the push.
                String format1 = simpleDateFormat.format(billNotificationInfo.getInoviceIssunaceDate());
                busiApplyInvoiceSyncErpReqBO.setVdef70(format1);
                busiApplyInvoiceSyncErpReqBO.setPkBalaType(billNotificationInfo.getSettleType());
                busiApplyInvoiceSyncErpReqBO.setVdef2(billNotificationInfo.getPurchContractNo());
                busiApplyInvoiceSyncErpReqBO.setDarrivedate(simpleDateFormat.format(billNotificationInfo.getArrivalDate()));
                // This replaces the invoice date set earlier, so dbilldate holds the
                // notification's credit date whenever a notification is found.
                busiApplyInvoiceSyncErpReqBO.setDbilldate(simpleDateFormat.format(billNotificationInfo.getCreditDate()));
                busiApplyInvoiceSyncErpReqBO.setVmemo(billNotificationInfo.getRemark());

            }
        }
        // 发票号
        busiApplyInvoiceSyncErpReqBO.setVbillcode(payInvoiceDetailVO.getInvoiceNo());
        // 开票数量
        BigDecimal quantityAll = BigDecimal.ZERO;
        // Sums every row's quantity; a single null quantity aborts the whole invoice. For example,
        // 1.234 + 2.001 = 3.235, which is sent as "3.24" after HALF_UP rounding to two places.
        for (PayInvoiceDetailVO item : detailVOS) {
            if (null != item.getQuantity()) {
                quantityAll = quantityAll.add(item.getQuantity());
                continue;
            }
            throw new PfscExtBusinessException("18000", "\u5546\u54c1\u6570\u91cf\u4e0d\u80fd\u4e3a\u7a7a");
        }
        // Only the first row's amount and tax rate are checked, because only the first row's
        // values are used.
        if (null == payInvoiceDetailVO.getAmt()) {
            throw new PfscExtBusinessException("18000", "\u5546\u54c1\u91d1\u989d\u4e3a\u7a7a");
        }
        if (null == payInvoiceDetailVO.getTaxRate()) {
            throw new PfscExtBusinessException("18000", "\u7a0e\u7387\u4e3a\u7a7a");
        }
        // Only the summed quantity is rounded; the amount below is sent with whatever scale it
        // already has.
        busiApplyInvoiceSyncErpReqBO.setNtotalastnum(quantityAll.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        // 开票所有金额
        busiApplyInvoiceSyncErpReqBO.setNtotalorigmny(payInvoiceDetailVO.getAmt().toString());
        // 获取人员信息
        // 通过用户名称获取用户id
        UmcMemInfoQryListAbilityReqBO bo = new UmcMemInfoQryListAbilityReqBO();
        // The member query is sent with an empty id list. Only a null rows list stops the push; an
        // empty list passes.
        List<Long> ids = new ArrayList<>();
        bo.setMemIds(ids);
        UmcMemInfoQryListAbilityRspBO infoBy = umcMemInfoQryListAbilityService.getMemInfoBy(bo);
        List<UmcExtMemberBO> rows = infoBy.getRows();
        if (rows == null) {
            throw new PfscExtBusinessException("18003", "\u4f1a\u5458\u8d26\u53f7\u4e3a\u7a7a\u5f02\u5e38");
        }
        // Body rows and inbound head keys are added last, after every header check has passed.
        initInstorHeadAndBody(payInvoiceDetailVO, busiApplyInvoiceSyncErpReqBO);
        return busiApplyInvoiceSyncErpReqBO;
    }

    /**
     * Loads the inbound-stock items of the invoice's notification and turns each item into one ERP
     * body row. Row numbers start at 10 and rise by 10, and every item must have both a
     * tax-inclusive price and a quantity. The tax rate is added to 1 before dividing, so it must
     * be a fraction such as 0.13, not a percentage. The distinct head keys of all items are
     * collected into the request's head key list.
     */
    private void initInstorHeadAndBody(PayInvoiceDetailVO payInvoiceDetailVO, BusiApplyInvoiceSyncErpReqBO busiApplyInvoiceSyncErpReqBO) {
        // The HashSet removes duplicate head keys, so the list sent to ERP has no fixed order.
        Set<String> head = new HashSet<>();
        List<BusiApplyInvoiceSyncErpBO> bodys = new ArrayList<>();
        // 从表的付款与入库项表的中获取入库项表体Id
        // 通知单编号
        List<DPayItemStroInfo> dPayItemStroInfos = dPayItemStroInfoMapper.selectByNotionNo(payInvoiceDetailVO.getNotificationNo());
        // Row numbers run 10, 20, 30 and so on, in the order the mapper returns the items.
        int crown = 10 ;
        for (DPayItemStroInfo dPayItemStroInfo : dPayItemStroInfos) {
            // 入库头主键赋值
            head.add(dPayItemStroInfo.getPkInstroHeadNo());
            // 入库表体前
            BusiApplyInvoiceSyncErpBO erpBO = new BusiApplyInvoiceSyncErpBO();
            erpBO.setRowno(String.valueOf(crown));
            erpBO.setPkInfoBody(dPayItemStroInfo.getPkInstoBody());
            erpBO.setPkMaterial(dPayItemStroInfo.getPkMaterial());
            // A missing price or quantity on any item throws, so no partial body is ever sent.
            if (null == dPayItemStroInfo.getNorigTaxPrice()) {
                throw new PfscExtBusinessException("18000", "\u542b\u7a0e\u5355\u4ef7\u4e3a\u7a7a");
            }
            if (null == dPayItemStroInfo.getNnum()) {
                throw new PfscExtBusinessException("18000", "\u5165\u5e93\u5355\u6570\u91cf\u4e3a\u7a7a");
            }
            // 获取税率
            BigDecimal taxRate = payInvoiceDetailVO.getTaxRate();
            // 数量
            BigDecimal nnum = BigDecimal.valueOf(dPayItemStroInfo.getNnum().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP);
            // The quantity goes through double and is then rounded HALF_UP to 2 places, for
            // example 2 becomes "2.00".
            erpBO.setNnum(nnum.toString());
            // 含税单价
            BigDecimal norigTaxPrice = BigDecimal.valueOf(dPayItemStroInfo.getNorigTaxPrice().doubleValue()).setScale(4, BigDecimal.ROUND_HALF_UP);
            // Rounded to 4 places; the derived values below start from this rounded price, not
            // from the raw stored value.
            erpBO.setNorigtaxprice(norigTaxPrice.toString());
            // 无税单价 求解方式  无税单价=含税单价/(1+税率)
            BigDecimal norigprice = norigTaxPrice.divide(new BigDecimal(1).add(taxRate), 4, BigDecimal.ROUND_HALF_UP);
            erpBO.setNorigprice(norigprice.toString());
            // 无税金钱
            BigDecimal norigmny = norigprice.multiply(nnum).setScale(2, BigDecimal.ROUND_HALF_UP);
            erpBO.setNorigmny(norigmny.toString());
            // 含税金额
            BigDecimal norigtaxmny = norigTaxPrice.multiply(nnum).setScale(2, BigDecimal.ROUND_HALF_UP);
            erpBO.setNorigtaxmny(norigtaxmny.toString());
            // 税额
            erpBO.setNtax(norigtaxmny.subtract(norigmny).toString());
            bodys.add(erpBO);
            crown += 10 ;
        }

        // A copy is made because the request stores a List and the set has no index.
        List<String> heads = new ArrayList<>(head);
        busiApplyInvoiceSyncErpReqBO.setPkInstorHeadKList(heads);
        busiApplyInvoiceSyncErpReqBO.setInvoicelist(bodys);
    }

    /**
     * Returns a map from external purchase invoice number to the notification records that carry
     * it. A null or empty input returns an empty map and runs no query. Larger inputs are queried
     * in chunks of at most 500 numbers, which keeps each IN list bounded. Collectors.groupingBy
     * throws NullPointerException if any returned record has a null external invoice number.
     */
    private Map<String, List<BillNotificationInfo>> selectBillNotificationInfoByExtPurInvoiceNos(List<String> invoiceNoList) {
        Map<String, List<BillNotificationInfo>> billNotificationInfoMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(invoiceNoList)) {
            List<BillNotificationInfo> billNotificationInfoList = new ArrayList<>();
            // 根据发票进行通知单，并组装返回信息
            final int LIST_SIZE = invoiceNoList.size();
            final int MAX_COUNT = 500;
            // Example: 1200 numbers give the ranges 0–500, 500–1000 and 1000–1200, so three
            // queries are run; 500 or fewer go through the single query below.
            if (LIST_SIZE > MAX_COUNT) {
                for (int i = 0; i < LIST_SIZE; i += MAX_COUNT) {
                    // Caps the last chunk at the list size, so subList never goes past the end.
                    int toIndex = i + MAX_COUNT > LIST_SIZE ? LIST_SIZE : i + MAX_COUNT;
                    // subList is a view backed by invoiceNoList; the list must not change in size
                    // while the chunks are being queried.
                    List<String> subList = invoiceNoList.subList(i, toIndex);
                    BillNotificationInfoExt vo = new BillNotificationInfoExt();
                    vo.setInvoiceNoInList(subList);
                    List<BillNotificationInfo> billNotificationInfos = billNotificationInfoMapper.getList(vo);
                    billNotificationInfoList.addAll(billNotificationInfos);
                }
            } else {
                BillNotificationInfoExt vo = new BillNotificationInfoExt();
                vo.setInvoiceNoInList(invoiceNoList);
                List<BillNotificationInfo> billNotificationInfos = billNotificationInfoMapper.getList(vo);
                billNotificationInfoList.addAll(billNotificationInfos);
            }
            // Records of every chunk are merged before grouping, so one invoice number found in
            // more than one query still ends up in one list.
            billNotificationInfoMap = billNotificationInfoList.stream().collect(Collectors.groupingBy(BillNotificationInfo::getExtPurInvoiceNo));
        }
        return billNotificationInfoMap;
    }

    /**
     * Pushes the same selection of invoices by building and sending each request inline, with a
     * different way of grouping and error handling. Rows are keyed by invoice number in a HashMap,
     * so only the last row seen for each number is used, and its quantity alone is sent as the
     * total. Whether an invoice has been pushed is checked with a single-record lookup by invoice
     * number. Exceptions thrown while building the request are outside the try block; they leave
     * the forEach and stop every remaining invoice. Exceptions from the push and the write-back
     * are logged, and the loop goes on. Neither the response code nor the description is set
     * unless the query returns null.
     */
    public InvoicePushErpRspBO pushErpOld111111111111111() {
        InvoicePushErpRspBO rspBO = new InvoicePushErpRspBO();
        List<BusiApplyInvoiceSyncErpReqBO> reqBOList = new ArrayList<>();
        //查询所有可以开发票的发票单
        PayInvoiceInfo invoiceInfo = new PayInvoiceInfo();
        invoiceInfo.setInvoiceStatus("03");
        invoiceInfo .setPushStatus("0");
        List<PayInvoiceDetailVO> payInvoiceDetailVOList = payInvoiceInfoMapper.selectJoinDetailByStatus(invoiceInfo);
        // Only a null list returns early; an empty list goes through an empty loop and returns a
        // response with no code set.
        if (payInvoiceDetailVOList == null) {
            rspBO.setRespCode("\u6ca1\u6709\u53ef\u4ee5\u5f00\u7684\u53d1\u7968");
            return rspBO;
        }
        //基于发票号分组
        Map<String, PayInvoiceDetailVO> payInvoiceDetailVOMap = new HashMap<>();
        // put replaces any earlier row with the same invoice number. For example, rows A1 and A2
        // of one invoice leave only A2, and rows with a null invoice number share the null key.
        payInvoiceDetailVOList.forEach(payInvoiceDetailVO -> {
            PayInvoiceDetailVO vo = payInvoiceDetailVOMap.put(payInvoiceDetailVO.getInvoiceNo(), payInvoiceDetailVO);
        });

        //重构推送给erp的请求bo
        payInvoiceDetailVOMap.values().forEach(payInvoiceDetailVO -> {
            BusiApplyInvoiceSyncErpReqBO busiApplyInvoiceSyncErpReqBO = new BusiApplyInvoiceSyncErpReqBO();
            //获取发票是否已经存在ERP了
            BillNotificationInfo billNotificationInfo = billNotificationInfoMapper.selectByExtPurNo(payInvoiceDetailVO.getInvoiceNo());
            if(billNotificationInfo==null) {
                //从erp推送的编号查询单据明细信息
                List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByNotifNo(payInvoiceDetailVO.getNotificationNo());
                //推送数据重构
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String format = simpleDateFormat.format(payInvoiceDetailVO.getInvoiceDate());
                //开票日期
                busiApplyInvoiceSyncErpReqBO.setDbilldate(format);
                if (payPurchaseOrderInfos != null&&payPurchaseOrderInfos.size()>0) {
                    busiApplyInvoiceSyncErpReqBO.setPkSupplier(String.valueOf(payPurchaseOrderInfos.get(0).getSupplierNo()));
                    logger.info("pk_order",payPurchaseOrderInfos.get(0).getExtPurOrderNo());
                    busiApplyInvoiceSyncErpReqBO.setPkOrder(payPurchaseOrderInfos.get(0).getExtPurOrderNo());
                    BillNotificationInfo billNotificationInfos = billNotificationInfoMapper.selectByNotion(payPurchaseOrderInfos.get(0).getNotificationNo());
                    if (billNotificationInfos!=null){
                        busiApplyInvoiceSyncErpReqBO.setPkOrg(billNotificationInfos.getStartOrgId());
                        busiApplyInvoiceSyncErpReqBO.setVdef3(billNotificationInfos.getTransType());
                        busiApplyInvoiceSyncErpReqBO.setVdef4(billNotificationInfos.getInputTaxType());
                        String format1 = simpleDateFormat.format(billNotificationInfos.getInoviceIssunaceDate());
                        busiApplyInvoiceSyncErpReqBO.setVdef70(format1);
                        busiApplyInvoiceSyncErpReqBO.setPkBalaType(billNotificationInfos.getSettleType());
                        busiApplyInvoiceSyncErpReqBO.setVdef2(billNotificationInfos.getPurchContractNo());
                        busiApplyInvoiceSyncErpReqBO.setDarrivedate(simpleDateFormat.format(billNotificationInfos.getArrivalDate()));
                        busiApplyInvoiceSyncErpReqBO.setDbilldate(simpleDateFormat.format(billNotificationInfos.getCreditDate()));
                        busiApplyInvoiceSyncErpReqBO.setVmemo(billNotificationInfos.getRemark());
                    }
                    Long supplierNo = payPurchaseOrderInfos.get(0).getSupplierNo();
                    busiApplyInvoiceSyncErpReqBO.setPkSupplier(supplierNo.toString());
                }
                busiApplyInvoiceSyncErpReqBO.setVbillcode(payInvoiceDetailVO.getInvoiceNo());
                if (null == payInvoiceDetailVO.getQuantity()) {
                    throw new PfscExtBusinessException("18000", "\u5546\u54c1\u6570\u91cf\u4e3a\u7a7a");
                }
                if (null == payInvoiceDetailVO.getAmt()) {
                    throw new PfscExtBusinessException("18000", "\u5546\u54c1\u91d1\u989d\u4e3a\u7a7a");
                }
                if (null == payInvoiceDetailVO.getTaxRate()) {
                    throw new PfscExtBusinessException("18000", "\u7a0e\u7387\u4e3a\u7a7a");
                }
                // Sends the kept row's own quantity as the total, with no summing and no rounding.
                busiApplyInvoiceSyncErpReqBO.setNtotalastnum(payInvoiceDetailVO.getQuantity().toString());
                busiApplyInvoiceSyncErpReqBO.setNtotalorigmny(payInvoiceDetailVO.getAmt().toString());
                // 获取人员信息
                // 通过用户名称获取用户id
                UmcMemInfoQryListAbilityReqBO bo = new UmcMemInfoQryListAbilityReqBO();
                List<Long> ids = new ArrayList<>();
                bo.setMemIds(ids);
                UmcMemInfoQryListAbilityRspBO infoBy = umcMemInfoQryListAbilityService.getMemInfoBy(bo);
                List<UmcExtMemberBO> rows = infoBy.getRows();
                if (rows == null) {
                    throw new PfscExtBusinessException("18003", "\u4f1a\u5458\u8d26\u53f7\u4e3a\u7a7a\u5f02\u5e38");
                }
                Set<String> head = new HashSet<>();
                List<BusiApplyInvoiceSyncErpBO> bodys = new ArrayList<>();
                // 从表的付款与入库项表的中获取入库项表体Id
                // 通知单编号
                List<DPayItemStroInfo> dPayItemStroInfos = dPayItemStroInfoMapper.selectByNotionNo(payInvoiceDetailVO.getNotificationNo());
                // Numbers rows 10, 20, 30 and so on, with the same price and tax arithmetic as
                // initInstorHeadAndBody.
                int crown = 10 ;
                for (DPayItemStroInfo dPayItemStroInfo : dPayItemStroInfos) {
                    // 入库头主键赋值
                    head.add(dPayItemStroInfo.getPkInstroHeadNo());
                    // 入库表体前
                    BusiApplyInvoiceSyncErpBO erpBO = new BusiApplyInvoiceSyncErpBO();
                    erpBO.setRowno(String.valueOf(crown));
                    erpBO.setPkInfoBody(dPayItemStroInfo.getPkInstoBody());
                    erpBO.setPkMaterial(dPayItemStroInfo.getPkMaterial());
                    if (null == dPayItemStroInfo.getNorigTaxPrice()) {
                        throw new PfscExtBusinessException("18000", "\u542b\u7a0e\u5355\u4ef7\u4e3a\u7a7a");
                    }
                    if (null == dPayItemStroInfo.getNnum()){
                        throw new PfscExtBusinessException("18000","\u5165\u5e93\u5355\u6570\u91cf\u4e3a\u7a7a");
                    }
                    // 获取税率
                    BigDecimal taxRate = payInvoiceDetailVO.getTaxRate();
                    // 数量
                    BigDecimal nnum = BigDecimal.valueOf(dPayItemStroInfo.getNnum().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP);
                    erpBO.setNnum(nnum.toString());
                    // 含税单价
                    BigDecimal norigTaxPrice = BigDecimal.valueOf(dPayItemStroInfo.getNorigTaxPrice().doubleValue()).setScale(4, BigDecimal.ROUND_HALF_UP);
                    erpBO.setNorigtaxprice(norigTaxPrice.toString());
                    // 无税单价 求解方式  无税单价=含税单价/(1+税率)
                    BigDecimal norigprice = norigTaxPrice.divide(new BigDecimal(1).add(taxRate), 4 , BigDecimal.ROUND_HALF_UP);
                    erpBO.setNorigprice(norigprice.toString());
                    // 无税金钱
                    BigDecimal norigmny = norigprice.multiply(nnum).setScale(2, BigDecimal.ROUND_HALF_UP);
                    erpBO.setNorigmny(norigmny.toString());
                    // 含税金额
                    BigDecimal norigtaxmny = norigTaxPrice.multiply(nnum).setScale(2, BigDecimal.ROUND_HALF_UP);
                    erpBO.setNorigtaxmny(norigtaxmny.toString());
                    // 税额
                    erpBO.setNtax(norigtaxmny.subtract(norigmny).toString());
                    bodys.add(erpBO);
                    crown += 10 ;
                }

                List<String> heads = new ArrayList<>(head);
                busiApplyInvoiceSyncErpReqBO.setPkInstorHeadKList(heads);
                busiApplyInvoiceSyncErpReqBO.setInvoicelist(bodys);

                BusiApplyInvoiceSyncErpRspBO busiApplyInvoiceSyncErpRspBO = null;
                // Only the push and the write-back are inside this try, and no transaction is
                // opened around the two updates.
                try {
                    //系统推送
                    busiApplyInvoiceSyncErpRspBO = busiApplyInvoiceSyncErpService.applyInvoice(busiApplyInvoiceSyncErpReqBO);
                    // A non-"0" code is logged and thrown, so no status update runs. No
                    // new transaction is opened here.
                    if (!org.apache.commons.lang3.StringUtils.isBlank(busiApplyInvoiceSyncErpRspBO.getCode()) && !"0".equals(busiApplyInvoiceSyncErpRspBO.getCode())) {
                        logger.info("\u8c03\u7528erp\u5931\u8d25, \u51fa\u53c2{}", busiApplyInvoiceSyncErpRspBO);
                        throw new PfscExtBusinessException("18000", "\u53d1\u7968\u63a8\u9001ERP\u5931\u8d25\uff0c\u8fd4\u56de\u7ed3\u679c\uff1a" + JSON.toJSONString(busiApplyInvoiceSyncErpRspBO));
                    }
                    // 返回信息解析
                    String jsonStr = busiApplyInvoiceSyncErpRspBO.getData();
                    logger.info("\u8fd4\u56de\u7684\u53c2\u6570\u662f\uff1a{}", jsonStr);

                    BusiApplyInvoiceSyncErpRspDataBO busiApplyInvoiceSyncErpRspDataBO = JSON.parseObject(jsonStr,BusiApplyInvoiceSyncErpRspDataBO.class);

                    BillNotificationInfoVO info = new BillNotificationInfoVO();
                    info.setNotificationNo(payInvoiceDetailVO.getNotificationNo());
                    info.setExtPurInvoiceNo(busiApplyInvoiceSyncErpRspDataBO.getVbillcode());
                    logger.info("\u5f00\u7968\u4fe1\u606f\u662f\uff1a [{}]", info);

                    // 附表信息
                    List<PkInvoiceBList> pkInvoiceBList = busiApplyInvoiceSyncErpRspDataBO.getPkInvoiceBList();

                    logger.info("\u53d1\u7968\u8868\u4f53\u662f\uff1a [{}]", busiApplyInvoiceSyncErpRspDataBO);

                    String json = JSON.toJSONString(pkInvoiceBList, SerializerFeature.WriteMapNullValue);

                    logger.info("\u66f4\u65b0\u8fd4\u56de\u7684JSON\u6570\u636e:{}", json);
                    PayInvoiceInfo payInvoiceInfo = new PayInvoiceInfo();
                    payInvoiceInfo.setIncoiveCrownoList(json);
                    payInvoiceInfo.setPkInvoice(busiApplyInvoiceSyncErpRspDataBO.getPkInvoice());
                    payInvoiceInfo.setInvoiceNo(busiApplyInvoiceSyncErpReqBO.getVbillcode());
                    payInvoiceInfo.setPushStatus("1");
                    int updateResult = payInvoiceInfoMapper.updateByInvoiceNo(payInvoiceInfo);
                    if (updateResult < 0) {
                        throw new PfscExtBusinessException("0001", "\u66f4\u65b0\u6570\u636e\u5e93\u5931\u8d25");
                    }

                    int update = billNotificationInfoMapper.updateExtPur(info);
                    if (update < 0) {
                        throw new PfscExtBusinessException("\u5931\u8d25", "\u66f4\u65b0\u64cd\u4f5c\u5931\u8d25");
                    }
                } catch (Exception e) {
                    // Logs the request and the exception, then the forEach moves on to the next
                    // invoice.
                    logger.info("\u8c03\u7528erp\u5931\u8d25, \u5165\u53c2{}, \u5f02\u5e38\u4fe1\u606f\uff1a{}", busiApplyInvoiceSyncErpReqBO, e);
                }
            }else{
                logger.info("\u53d1\u7968[{}]\u5df2\u540c\u6b65\u5230erp",payInvoiceDetailVO.getInvoiceNo());
            }
        });
        return rspBO;
    }

    /**
     * Groups inbound-stock items into one value object per head key, each holding body rows built
     * from the item's quantity, tax-inclusive price, body key and material. The quantity and price
     * are copied with toString, without rounding, so a null in either throws NullPointerException.
     * Items keep the order they were met in within each group, but the groups follow HashMap
     * order.
     */
    public List<DPayItemStroVO> groupList(List<DPayItemStroInfo> dPayItemStroInfos) {
        Map<String, List<BusiApplyInvoiceSyncErpBO>> headToBody = new HashMap<>(16);
        List<DPayItemStroVO> items = new LinkedList<>();
        dPayItemStroInfos.forEach(dPayItemStroInfo -> {
            String pkInstroHeadNo = dPayItemStroInfo.getPkInstroHeadNo();
            BusiApplyInvoiceSyncErpBO erpBO = new BusiApplyInvoiceSyncErpBO();
            erpBO.setNnum(dPayItemStroInfo.getNnum().toString());
            erpBO.setNorigtaxprice(dPayItemStroInfo.getNorigTaxPrice().toString());
            erpBO.setPkInfoBody(dPayItemStroInfo.getPkInstoBody());
            erpBO.setPkMaterial(dPayItemStroInfo.getPkMaterial());
            // The first item seen for a head key creates that key's list; later items append to
            // the same list.
            if (!headToBody.containsKey(dPayItemStroInfo.getPkInstroHeadNo())) {
                List<BusiApplyInvoiceSyncErpBO> busiApplyInvoiceSyncErpBOs = new ArrayList<>();
                busiApplyInvoiceSyncErpBOs.add(erpBO);
                headToBody.put(pkInstroHeadNo, busiApplyInvoiceSyncErpBOs);
            } else {
                List<BusiApplyInvoiceSyncErpBO> list = headToBody.get(pkInstroHeadNo);
                list.add(erpBO);
                headToBody.put(pkInstroHeadNo, list);
            }
        });
        Set<Map.Entry<String, List<BusiApplyInvoiceSyncErpBO>>> entries = headToBody.entrySet();
        // Each map entry becomes one value object, added to a LinkedList in the map's iteration
        // order.
        entries.forEach(entey ->{
            DPayItemStroVO vo = new DPayItemStroVO();
            vo.setPkStroHead(entey.getKey());
            vo.setBusiApplyInvoiceSyncErpBOS(entey.getValue());
            items.add(vo);
        });
        return items;
    }

    /**
     * Parses a literal response body into BusiApplyInvoiceSyncErpRspDataBO, using the same
     * fastjson call that initInvoiceDataAndPushErp applies to the ERP data field; the result is
     * held in a local variable only.
     */
    public static void main(String[] args) {

        String jsonStr = "{\"pk_invoice\":\"1001A610000000BIIUDZ\"," + "\"vbillcode\":\"202101260000004\"," + "\"pk_invoice_b_list\":[{\"crowno\":\"00\"," + "\"pk_invoice_b\":\"1001A610000000BIIUE0\"}]}} " ;

        BusiApplyInvoiceSyncErpRspDataBO busiApplyInvoiceSyncErpRspDataBO = JSON.parseObject(jsonStr, BusiApplyInvoiceSyncErpRspDataBO.class);

    }

}
