/*
 * Runs automatic invoice applications for the sale orders of outside individual buyers, exposed as
 * HTTP POST endpoints. One endpoint only turns its request into JSON and publishes it to a message
 * topic. Another endpoint takes a single inspection ID and runs the batch task restricted to that
 * ID. The batch task checks a named lock before its run and releases it afterwards. It reads sale
 * orders in pages keyed by inspection ID and turns each order into a make-bill request for
 * makeApplyConsumer. Separate private helpers route an order by its source to an upstream invoice
 * call and, on success, to a downstream bill application.
 */
package com.zenronix.pfscext.service.ability.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;
import com.ohaotian.plugin.mq.proxy.ProxySendResult;
import com.zenronix.pfscext.api.ability.FscBillOutPersonSaleOrderAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscBillOutPersonAutoTaskAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscBillOutPersonAutoTaskAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscBillOutPersonSaleOrderAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscBillOutPersonSaleOrderAbilityRspBO;
import com.zenronix.pfscext.api.busi.BusiApplyCreateNotificationService;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import com.zenronix.pfscext.api.trade.BillApplyInfoService;
import com.zenronix.pfscext.api.trade.PurchaseInvoiceApplySponsorService;
import com.zenronix.pfscext.api.zm.bo.AddBillApplyInfoReqBO;
import com.zenronix.pfscext.api.zm.bo.MakeBillApplyInfoMsgReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.consumer.MakeApplyConsumer;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.umc.api.FscUmcQryEnterpriseAccountListExternalService;
import com.zenronix.pfscext.external.umc.bo.FscUmcQryEnterpriseAccountListAbilityReqBO;
import com.zenronix.pfscext.external.umc.bo.FscUmcQryEnterpriseAccountListAbilityRspBO;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.RedisLock;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The request mapping is the shared path prefix for all three POST endpoints declared below.
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscBillOutPersonSaleOrderAbilityService")
public class FscAutoBillOutPersonSaleOrderAbilityServiceImpl implements FscBillOutPersonSaleOrderAbilityService {

    private final static Logger log = LoggerFactory.getLogger(FscAutoBillOutPersonSaleOrderAbilityServiceImpl.class);

    /**
     * Provides the named lock around the batch run; the boolean from getLock decides whether the
     * run goes ahead, and unLock is called under the same key string.
     */
    @Resource
    private RedisLock redisLock;

    /**
     * 销售订单表
     */
    @Resource
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Resource
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    /**
     * Receives each make-bill request built in the batch path; anything it throws is caught per
     * order in the batch loop.
     */
    @Resource
    private MakeApplyConsumer makeApplyConsumer;

    /**
     * 发票申请服务
     */
    @Autowired
    private BillApplyInfoService billApplyInfoService;

    /**
     * 电子超市发票申请
     */
    @Autowired
    private PurchaseInvoiceApplySponsorService purchaseInvoiceApplySponsorService;


    /**
     * 开票申请通知
     */
    @Autowired
    private BusiApplyCreateNotificationService busiApplyCreateNotificationService;

    /**
     * Used only by getPurchaseProjectName to turn a purchase project ID into an account name.
     */
    @Resource
    private FscUmcQryEnterpriseAccountListExternalService fscUmcQryEnterpriseAccountListExternalService;

    /**
     * 外部个人开票MQ发送
     */
    @Resource(name = "fscMakeBillOutPersonProvider")
    private ProxyMessageProducer fscMakeBillOutPersonProvider;

    /**
     * Topic used when publishing requests; if the property is unset, the key name itself is the
     * value.
     */
    @Value("${FSC_MAKE_BILL_OUT_PERSON_TOPIC:FSC_MAKE_BILL_OUT_PERSON_TOPIC}")
    private String makeBillOutPersonTopic;

    /**
     * The tag defaults to "*" when the property is absent.
     */
    @Value("${FSC_MAKE_BILL_OUT_PERSON_TAG:*}")
    private String makeBillOutPersonTag;

    /**
     * 外部个人开票任务处理
     *
     * @param reqBo - 请求参数  ->inspectionIdList 验收单id集合
     *              ->supplierIdList 供应商id集合
     *              ->limitSize 每次最多查的个数
     */
    @PostMapping("dealTaskOutPersonAutoBill")
    public FscBillOutPersonAutoTaskAbilityRspBO dealTaskOutPersonAutoBill(@RequestBody FscBillOutPersonAutoTaskAbilityReqBO reqBo){
        // The response starts out as success; the early returns below keep that code and change
        // only the description.
        FscBillOutPersonAutoTaskAbilityRspBO rspBo = FscRu.success(FscBillOutPersonAutoTaskAbilityRspBO.class);
        // A null body is answered with success plus a description, not an error.
        if (reqBo ==null){
            rspBo.setRespDesc("入参为空");
            return rspBo;
        }
        //加锁
        if(redisLock.getLock("FSC_TASK_OUT_PERSON_AUTO_BILL_LOCK",3600)){
            // A true result from getLock is treated as another run in progress. The method logs
            // the key's remaining expiry and returns before the try block, so the finally that
            // unlocks is not reached on this path.
            log.error("外部个人验收后自动开票服务定时任务正在执行中"+ DateUtil.formatBetween(redisLock.getExpireTime("FSC_TASK_OUT_PERSON_AUTO_BILL_LOCK")));
            rspBo.setRespDesc("外部个人验收后自动开票服务定时任务正在执行中");
            return rspBo;
        }
        // All work after the lock check sits inside try, so the finally releases the key whether
        // the run completes or throws.
        try {
            List<Long> supplierIds = new ArrayList<>();
            List<Long> inspectionIds = new ArrayList<>();
            Integer intervalDay = null;
            //每次最多查的个数
            Long limitSize = Optional.ofNullable(reqBo.getLimitSize()).orElse(1000L);
            // Null entries and repeats are dropped from both ID filters. A null or empty list
            // leaves its filter as an empty list, so the mapper never receives null for these two
            // arguments.
            if (!CollectionUtils.isEmpty(reqBo.getSupplierIdList())){
                supplierIds.addAll(reqBo.getSupplierIdList().stream().filter(Objects::nonNull).distinct().collect(Collectors.toList()));
            }
            if (!CollectionUtils.isEmpty(reqBo.getInspectionIdList())){
                inspectionIds.addAll(reqBo.getInspectionIdList().stream().filter(Objects::nonNull).distinct().collect(Collectors.toList()));
            }

            // Loop state: index numbers the pages for the logs, and inspectionIdStart is the
            // cursor passed to each query, 0 for the first page.
            boolean isGoOn = true;
            int index = 0;
            Long inspectionIdStart = 0L;

            do {
                // Each page asks for at most limitSize orders (1000 when the request gives none).
                // The loop ends only on an empty page or an exception outside the per-order try,
                // so it relies on each new cursor moving the query past rows already read.
                List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getListByLimitSize(inspectionIds, supplierIds, inspectionIdStart, intervalDay, limitSize);
                if (CollectionUtils.isEmpty(saleOrderInfos)) {
                    isGoOn = false;
                } else {
                    long startTime = System.currentTimeMillis();
                    // The cursor for the next page is the largest non-null inspection ID in this
                    // page. Example: IDs 5, null, 9 give 9. If every ID in the page is null, the
                    // cursor becomes Long.MAX_VALUE.
                    log.info("外部个人开票第{}片开始处理，共处理{}条数据",++index,saleOrderInfos.size());
                    // 获取本批中最大的验收单ID，下次查询的时候作为区间条件
                    inspectionIdStart = saleOrderInfos.stream()
                            .map(SaleOrderInfo::getInspectionId)
                            .filter(Objects::nonNull)
                            .max(Comparator.comparing(Long::longValue)).orElse(Long.MAX_VALUE);
                    for (SaleOrderInfo saleOrderInfo : saleOrderInfos) {
                        // Each order has its own try, so one failure is logged with its inspection
                        // ID and the rest of the page still runs. Only the exception message is
                        // logged, not the stack trace.
                        try {
                            dealBillApplyNew(saleOrderInfo);
                        } catch (Exception e) {
                            log.error("外部个人自动开票异常，验收单id：{}。{}", saleOrderInfo.getInspectionId(), e.getMessage());
                        }

                    }
                    log.info("外部个人开票第{}片处理完成，用时:{}", index, DateUtil.formatBetween(System.currentTimeMillis() - startTime));
                }
            } while (isGoOn);

        } catch (Exception e) {
            // Any exception escaping the loop, such as a failed page query, is logged and replaced
            // by a business exception with code 18000.
            log.error("外部个人自动开票异常:"+e.getMessage());
            e.printStackTrace();
            throw new PfscExtBusinessException("18000", "外部个人自动开票异常");
        } finally {
            // Reached on both completion and failure, but only after the lock check let the run
            // proceed.
            redisLock.unLock("FSC_TASK_OUT_PERSON_AUTO_BILL_LOCK");
        }
        // Reached only after a completed run. The outer catch rethrows, so a failed run never
        // gets this success text.
        rspBo.setRespDesc("外部个人定时任务执行完成");
        return rspBo;
    }

    //单笔订单自动开票操作
    private void dealBillApplyNew(SaleOrderInfo saleOrderInfo){
        // Builds one make-bill request per order, scoped to that order's single inspection ID. The
        // fixed flag strings set here are passed through as they are.
        MakeBillApplyInfoMsgReqBO fscMakeBillReqBo = new MakeBillApplyInfoMsgReqBO();
        fscMakeBillReqBo.setGroupWay("1");
        fscMakeBillReqBo.setRemarkWay("0");
        fscMakeBillReqBo.setIsSelectOrder("1");
        // 发票申请公司 和 供应商公司
        fscMakeBillReqBo.setOperUnitNo(saleOrderInfo.getOperUnitNo().toString());
        fscMakeBillReqBo.setCompanyId(saleOrderInfo.getOperUnitNo());
        // 发票申请发起方来源，3：自动开票申请
        fscMakeBillReqBo.setVerifyFrom("3");
        fscMakeBillReqBo.setUsername("个人买家自动开票");
        fscMakeBillReqBo.setIsApplyDriveNoti("1");

        // A null inspection ID likewise throws here. Otherwise the list holds exactly one ID as
        // text, for example 42 becomes ["42"].
        fscMakeBillReqBo.setInspectionIdList(Stream.of(saleOrderInfo.getInspectionId().toString()).collect(Collectors.toList()));
        // 发票信息
        InvoiceHeaderVO invoiceHeaderVo = new InvoiceHeaderVO();
        // copyProperties first fills the properties whose names match. The setters after it map
        // the fields whose names differ, so they must stay after the copy or the copy would
        // overwrite them.
        BeanUtils.copyProperties(saleOrderInfo, invoiceHeaderVo);
        invoiceHeaderVo.setInvoiceTitle(saleOrderInfo.getInvoceName());
        invoiceHeaderVo.setTaxpayerId(saleOrderInfo.getTaxNo());
        invoiceHeaderVo.setAddress(saleOrderInfo.getAddr());
        invoiceHeaderVo.setAccount(saleOrderInfo.getBankAcctNo());
        invoiceHeaderVo.setBank(saleOrderInfo.getBankName());
        // invoiceId becomes text, for example 7 gives "7". An absent ID stays null rather than
        // becoming the string "null".
        invoiceHeaderVo.setInvoiceId(Optional.ofNullable(saleOrderInfo.getInvoiceId()).map(String::valueOf).orElse(null));
        invoiceHeaderVo.setPhone(saleOrderInfo.getPhone());
        fscMakeBillReqBo.setInvoiceInfo(invoiceHeaderVo);

        // 邮寄信息
        InvoiceMailAddrInfoVO invoiceMailAddrInfoVo = new InvoiceMailAddrInfoVO();
        // The mailing address gets only the properties whose names match between the order and the
        // address object; nothing is mapped by hand.
        BeanUtils.copyProperties(saleOrderInfo, invoiceMailAddrInfoVo);
        fscMakeBillReqBo.setMailAddrInfo(invoiceMailAddrInfoVo);


        fscMakeBillReqBo.setAutoInvoiceFlag("1");
        // Any exception thrown by makeApply reaches the per-order catch in the batch loop.
        makeApplyConsumer.makeApply(fscMakeBillReqBo);

    }

    /**
     * 对验收单进行自动开票
     *
     * @param mapAccount   项目名称map
     * @param saleOrderInfo 验收单
     */
    private void dealBillApply(Map<Long, String> mapAccount, SaleOrderInfo saleOrderInfo) {
        // The project name is looked up through mapAccount, so repeated project IDs that share the
        // same map are resolved only once.
        String purchaseProjectName = this.getPurchaseProjectName(saleOrderInfo.getPurchaseProjectId(), mapAccount);
        boolean isApply;
        // 1、判断上游订单来源是不是空，如果是空打印日志不走后续流程
        if(StrUtil.isBlank(saleOrderInfo.getSource())){
            log.error("外部个人自动开票异常：订单来源为空");
            isApply = false;
            // 2、判断上游订单来源 是电子业务订单
        }else if("2".equals(saleOrderInfo.getSource())) {
            isApply = this.applyCreateNotification(saleOrderInfo, purchaseProjectName);
        }else {
        // 3、判断上游订单来源不是电子业务订单 --> 是电子超市订单
            isApply = this.invoiceApplySponsor(saleOrderInfo);
        }

        // 判断上游是否开票，若开票成功则调用下游开票服务。
        if (isApply){
            // The downstream bill application runs only after the upstream call reported success,
            // and its response is not inspected here.
            this.addBillApplyInfo(saleOrderInfo, purchaseProjectName);
        } else {
            log.error("外部个人自动开票异常：上游开票异常,未执行下游开票");
        }
    }

    /**
     * 调用下游开票服务
     */
    private PfscExtRspBaseBO addBillApplyInfo(SaleOrderInfo saleOrderInfo, String purchaseProjectName) {
        AddBillApplyInfoReqBO addBillApplyInfoReqBo = new AddBillApplyInfoReqBO();
        BeanUtils.copyProperties(saleOrderInfo, addBillApplyInfoReqBo);
        // Integer.parseInt throws NumberFormatException for a non-numeric source. dealBillApply
        // calls this only with a non-blank source.
        addBillApplyInfoReqBo.setSource(Integer.parseInt(saleOrderInfo.getSource()));
        InvoiceHeaderVO invoiceHeaderVO = new InvoiceHeaderVO();
        // The invoice header is built the same way as in dealBillApplyNew: same-named properties
        // are copied first, then the differently named fields are set.
        BeanUtils.copyProperties(saleOrderInfo,invoiceHeaderVO);
        invoiceHeaderVO.setInvoiceTitle(saleOrderInfo.getInvoceName());
        invoiceHeaderVO.setTaxpayerId(saleOrderInfo.getTaxNo());
        invoiceHeaderVO.setAddress(saleOrderInfo.getAddr());
        invoiceHeaderVO.setBank(saleOrderInfo.getBankName());
        invoiceHeaderVO.setAccount(saleOrderInfo.getBankAcctNo());
        invoiceHeaderVO.setPhone(saleOrderInfo.getPhone());
        invoiceHeaderVO.setInvoiceId(Optional.ofNullable(saleOrderInfo.getInvoiceId()).map(String::valueOf).orElse(null));
        addBillApplyInfoReqBo.setInvoiceInfo(invoiceHeaderVO);
        InvoiceMailAddrInfoVO invoiceMailAddrInfoVO = new InvoiceMailAddrInfoVO();
        BeanUtils.copyProperties(saleOrderInfo,invoiceMailAddrInfoVO);
        addBillApplyInfoReqBo.setMailAddrInfo(invoiceMailAddrInfoVO);
        // A single order reference carries the inspection ID, the order ID and the sale order code
        // in the purchase order code field.
        QueryPayPurchaseOrderInfoReqBO item = new QueryPayPurchaseOrderInfoReqBO();
        item.setInspectionId(saleOrderInfo.getInspectionId());
        item.setOrderId(saleOrderInfo.getOrderId());
        item.setPurchaseOrderCode(saleOrderInfo.getSaleOrderCode());
        addBillApplyInfoReqBo.setQueryPayPurchaseOrderInfoReqBOs(Stream.of(item).collect(Collectors.toList()));
        addBillApplyInfoReqBo.setAmt(saleOrderInfo.getOrderAmt());
        // Carries the resolved project name, which is an empty string when no name was found.
        addBillApplyInfoReqBo.setStrPurchaseProjectId(purchaseProjectName);
        return billApplyInfoService.addBillApplyInfo(addBillApplyInfoReqBo);
    }

    /**
     * 调用上游开票服务（电子超市）
     */
    private boolean invoiceApplySponsor(SaleOrderInfo saleOrderInfo) {
        //发票申请
        QueryPayPurchaseOrderInfoReqBO item = new QueryPayPurchaseOrderInfoReqBO();
        item.setInspectionId(saleOrderInfo.getInspectionId());
        item.setOrderId(saleOrderInfo.getOrderId());
        item.setPurchaseOrderCode(saleOrderInfo.getSaleOrderCode());
        QueryPayPurchaseOrderInfoReqBO queryPayPurchaseOrderInfoReqBO = new QueryPayPurchaseOrderInfoReqBO();
        queryPayPurchaseOrderInfoReqBO.setSupplierNo(saleOrderInfo.getSupplierNo());
        queryPayPurchaseOrderInfoReqBO.setSupplierName(saleOrderInfo.getSupplierName());
        queryPayPurchaseOrderInfoReqBO.setQueryPayPurchaseOrderInfoReqBOs(Stream.of(item).collect(Collectors.toList()));
        queryPayPurchaseOrderInfoReqBO.setOperUnitNo(saleOrderInfo.getOperUnitNo());
        queryPayPurchaseOrderInfoReqBO.setCompanyId(saleOrderInfo.getOperUnitNo());
        // Long.valueOf throws NumberFormatException for a non-numeric source, just as parseInt
        // does in the downstream request.
        queryPayPurchaseOrderInfoReqBO.setSource(Long.valueOf(saleOrderInfo.getSource()));
        queryPayPurchaseOrderInfoReqBO.setIsProfessionalOrgExt("0");
        //   调用电子超市发票申请服务
        BusiReconcilitionRspBO busiReconcilitionRspBO = purchaseInvoiceApplySponsorService.invoiceApplySponsor(queryPayPurchaseOrderInfoReqBO);
        // Success is judged only by the response code, checked through FscRu.isSuccess.
        return FscRu.isSuccess(busiReconcilitionRspBO.getRespCode());
    }

    /**
     * 调用上游开票服务（电子业务）
     */
    private boolean applyCreateNotification(SaleOrderInfo saleOrderInfo, String purchaseProjectName) {

        // 上游开票状态不为空且不是未提交时，直接执行下游开票。
        if (StrUtil.isNotBlank(saleOrderInfo.getUpOrderStatus()) &&
                !OrderStatus.NO_APPLY.getCode().equals(saleOrderInfo.getUpOrderStatus())) {
            log.info("验收单上游开票状态[{}]不是未提交，直接下游开票。{}",saleOrderInfo.getUpOrderStatus(),saleOrderInfo.getInspectionId());
            return true;
        }
        // Reached only when the upstream status is blank or equals NO_APPLY's code; any other
        // status has already returned true without calling the notification service.
        BusiNotificationReqBO busiNotificationReqBo = new BusiNotificationReqBO();
        busiNotificationReqBo.setOrderCodes(Stream.of(saleOrderInfo.getSaleOrderCode()).collect(Collectors.toList()));
        busiNotificationReqBo.setOperUnitNo(saleOrderInfo.getOperUnitNo());
        busiNotificationReqBo.setSupplierNo(saleOrderInfo.getSupplierNo());
        busiNotificationReqBo.setSupplierName(saleOrderInfo.getSupplierName());
        busiNotificationReqBo.setSource(saleOrderInfo.getSource());
        busiNotificationReqBo.setPurchaseNo(saleOrderInfo.getPurchaseNo());
        busiNotificationReqBo.setPurchaseName(saleOrderInfo.getPurchaseName());
        busiNotificationReqBo.setPurchaseProjectId(saleOrderInfo.getPurchaseProjectId());
        busiNotificationReqBo.setPurchaseProjectName(purchaseProjectName);
        busiNotificationReqBo.setInvoiceRemark(saleOrderInfo.getSaleOrderCode());
        // No user ID is sent, and the operator name is a fixed label.
        busiNotificationReqBo.setUserId(null);
        busiNotificationReqBo.setName("定时任务");
        BusiNotificationRspBO busiNotificationRspBo = busiApplyCreateNotificationService.applyCreateNotification(busiNotificationReqBo);
        // The boolean result depends only on the response code.
        return FscRu.isSuccess(busiNotificationRspBo.getRespCode());
    }

    /**
     * 查询  项目id 到 项目名称的关联关系，查到的结果缓存在 mapAccount 中
     */
    private String getPurchaseProjectName(Long purchaseProjectId, Map<Long, String> mapAccount) {
        // A null project ID gives an empty name, with no external query and nothing cached.
        if (purchaseProjectId == null) {
            return "";
        }

        // containsKey is used, so a cached null name still counts as a hit and is returned without
        // a new query.
        if (mapAccount.containsKey(purchaseProjectId)) {
            return mapAccount.get(purchaseProjectId);
        }

        FscUmcQryEnterpriseAccountListAbilityReqBO umcReqBo = new FscUmcQryEnterpriseAccountListAbilityReqBO();

        umcReqBo.setInAccountIds(Stream.of(purchaseProjectId).collect(Collectors.toList()));
        FscUmcQryEnterpriseAccountListAbilityRspBO umcRspBo = fscUmcQryEnterpriseAccountListExternalService.qryEnterpriseAccountAll(umcReqBo);
        // Only the first returned row is used. A null response or an empty result returns "" and
        // caches nothing, so the same ID is queried again on its next lookup.
        if (umcRspBo != null && !CollectionUtils.isEmpty(umcRspBo.getRows())) {
            String accountName = umcRspBo.getRows().get(0).getAccountName();
            mapAccount.put(purchaseProjectId, accountName);
            return accountName;
        }

        return "";
    }

    @Override
    @PostMapping("dealOutPersonBillInspection")
    public FscBillOutPersonSaleOrderAbilityRspBO dealOutPersonBillInspection(@RequestBody FscBillOutPersonSaleOrderAbilityReqBO reqBo) {
        FscBillOutPersonSaleOrderAbilityRspBO rspBo = FscRu.success(FscBillOutPersonSaleOrderAbilityRspBO.class);
        // Both IDs are required; if either is missing, the call returns success with a description
        // and publishes nothing.
        if (reqBo.getInspectionId()==null||reqBo.getOrderId()==null){
            rspBo.setRespDesc("入参验收单ID或订单ID为空，不处理");
            return rspBo;
        }
        try {
            // The whole request is published as JSON with the configured topic and tag. The caller
            // gets success once the send status is SEND_OK, before any invoicing happens.
            String content = JSON.toJSONString(reqBo);
            ProxyMessage message = new ProxyMessage(makeBillOutPersonTopic, makeBillOutPersonTag, content);
            ProxySendResult sendResult = fscMakeBillOutPersonProvider.send(message);
            // Any status other than SEND_OK counts as failure. The exception thrown here is caught
            // just below and replaced with one carrying the same code and text, so the caller sees
            // the same error either way.
            if (!"SEND_OK".equals(sendResult.getStatus())) {
                throw new PfscExtBusinessException("18000", "异步处理单位信息失败，MQ发送失败");
            }
        } catch (Exception e) {
            log.error("发送MQ异常，错误信息：{}", e.getMessage());
            throw new PfscExtBusinessException("18000", "异步处理单位信息失败，MQ发送失败");
        }
        return rspBo;
    }

    @PostMapping("dealOutPersonBillInspectionConsumer")
    public FscBillOutPersonSaleOrderAbilityRspBO dealOutPersonBillInspectionConsumer(@RequestBody FscBillOutPersonSaleOrderAbilityReqBO reqBo) {
        // A zero ID counts as missing here as well as null. Unlike the publish endpoint, this one
        // throws instead of returning a description.
        if (reqBo.getInspectionId() == null || reqBo.getInspectionId() == 0) {
            throw new PfscExtBusinessException("18000", "验收单ID为空");
        }
        FscBillOutPersonAutoTaskAbilityReqBO fscReqBo = new FscBillOutPersonAutoTaskAbilityReqBO();
        // Runs the full batch task with only this inspection ID as a filter, so it goes through
        // the same lock check. If getLock reports a run in progress, the task returns success with
        // that description and this order is not processed.
        fscReqBo.setInspectionIdList(Stream.of(reqBo.getInspectionId()).collect(Collectors.toList()));
        FscBillOutPersonAutoTaskAbilityRspBO fscRspBo = dealTaskOutPersonAutoBill(fscReqBo);

        return FscRu.js(fscRspBo, FscBillOutPersonSaleOrderAbilityRspBO.class);
    }

}
