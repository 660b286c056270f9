/*
 * Checks an invoicing notice's invoices against the order items it covers and, when signing,
 * records receipt and triggers downstream postings. invoiceVerify validates the request and the
 * notice's company and status, then loads the invoices, totals and order items. It hands them to
 * verify, which fills the response with header comparisons and with per-item rows built by
 * collectSameOrderSamps. In signing mode verify also updates notice, invoice, order and item
 * statuses and notifies the order centre through UocInvoiceNoticeAbilityService. For pay types
 * other than 02 it then creates payables, a stock-in entry and an accounting posting. The item and
 * detail lists are consumed in place while matching, so they are empty afterwards.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.zenronix.order.pec.ability.order.UocInvoiceNoticeAbilityService;
import com.zenronix.order.pec.bo.order.UocInvoiceNoticeReqBO;
import com.zenronix.order.pec.bo.order.UocInvoiceNoticeRspBO;
import com.zenronix.order.pec.bo.order.UocOrderBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceVerifyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceVerifyRspBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceVeriySamp;
import com.zenronix.pfscext.api.busi.vo.MatchingResult;
import com.zenronix.pfscext.api.zm.BusiZmInvoiceVerifyService;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayInvoiceDetail;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.vo.PayInvoiceDetailVO;
import com.zenronix.pfscext.dao.vo.Statis;
import com.zenronix.pfscext.enums.BusinessType;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.AccountantEngineService;
import com.zenronix.pfscext.service.atom.CreateEntryInfoService;
import com.zenronix.pfscext.service.atom.PayableService;
import com.zenronix.pfscext.service.atom.SourceMappingService;
import com.zenronix.pfscext.service.atom.bo.AccountantEngineReqBO;
import com.zenronix.pfscext.utils.BeanUtils;
import com.zenronix.pfscext.utils.MapToBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class BusiZmInvoiceVerifyServiceImpl implements BusiZmInvoiceVerifyService {

    private static final Logger logger = LoggerFactory.getLogger(BusiZmInvoiceVerifyServiceImpl.class);

    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;

    @Autowired
    private PayItemInfoMapper payItemInfoMapper;


    @Autowired
    private CreateEntryInfoService createEntryInfoService;

    @Autowired
    private PayableService payableService;

    @Autowired
    private AccountantEngineService accountantEngineService;

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    /**
     * Optional bean that may stay null; when it is null, verify refuses to sign pay types other
     * than 02 before writing anything.
     */
    @Autowired(required = false)
    private SourceMappingService sourceMappingService;

    @Autowired
    private UocInvoiceNoticeAbilityService uocInvoiceNoticeAbilityService;


    @Override
    public BusiInvoiceVerifyRspBO invoiceVerify (BusiInvoiceVerifyReqBO busiInvoiceVerifyReqBO) {
        if(logger.isDebugEnabled()){
            logger.debug("发票核对签收服务入参=" + busiInvoiceVerifyReqBO);
        }
        String notificationNo = busiInvoiceVerifyReqBO.getNotificationNo();
        Long companyId = busiInvoiceVerifyReqBO.getCompanyId();
        if (companyId == null) {
            throw new PfscExtBusinessException("0001", "公司ID必须输入");
        }
        if (!StringUtils.hasText(notificationNo)) {
            throw new PfscExtBusinessException("0001", "开票通知单号(notifycationNo)必须输入");
        }
        // Sign mode defaults to 0. Only mode 1 makes verify write anything, through the forSigned
        // flag passed below.
        if (busiInvoiceVerifyReqBO.getSignMode() == null) {
            busiInvoiceVerifyReqBO.setSignMode(0);
        }

        //1、根据开票通知单查询对应的开票通知单据
        BillNotificationInfo bill = billNotificationInfoMapper.selectByPrimaryKey(notificationNo);
        if(bill == null) {	//开票通知单号不存在
            logger.error("发票核对失败,找不到开票通知单,通知单号=" + notificationNo + ",companyId=" + companyId);
            throw new PfscExtBusinessException("0001", "开票通知单号" + notificationNo + "不存在!");
        }
        //判断公司ID是否跟当前办理公司一致
        if (!companyId.equals(bill.getOperNo()) ) {
            throw new PfscExtBusinessException("0001", "不能办理其他公司的业务");
        }
        //2、综合判断开票通知单的状态信息
        String billSta = bill.getInvoiceStatus();
        NotificationInvoiceStatus nowSta = NotificationInvoiceStatus.getInstance(billSta);
        if (nowSta == null) {	//字典配置数据异常
            logger.error("发票核对失败,通知单的状态数据异常,通知单号=" + notificationNo + ",单状态=" + billSta);
            throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "通知单" + notificationNo + "状态数据异常,无效的发票状态值");
        }
        // A notice not yet in HAS_MAKE status is rejected only in mode 1. Otherwise the mode is
        // forced to 2, so the check runs as a comparison only and the response reports mode 2; for
        // example, a mode 0 request on such a notice returns signMode 2.
        if (NotificationInvoiceStatus.HAS_MAKE != nowSta) {	//通知单状态非“已开票”状态
            if (busiInvoiceVerifyReqBO.getSignMode() == 1) {	//正式签收时才对通知单状态进行校验
                logger.error("发票核对失败,通知单的状态不是已开票(02),通知单号=" + notificationNo + ",单状态=" + billSta);
                throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "通知单" + notificationNo + "状态不正确,只有已开票状态才可进行核对操作");
            }
            busiInvoiceVerifyReqBO.setSignMode(2);
        }
        //3、获取开票通知单内的发票数据
        List<PayInvoiceInfo> invoices = payInvoiceInfoMapper.selectByNotifyNo(notificationNo);
        logger.debug("发票核对,通知单内涉及发票数量=" + invoices.size() + ",通知单号=" + notificationNo);
        if (invoices.size() == 0) {
            logger.error("发票核对失败,找不到开票通知单对应的发票,通知单号=" + notificationNo);
            throw new PfscExtBusinessException("0001", "未找到通知单" + notificationNo + "对应的发票");
        }
        //4、获取订单统计信息(订单金额等)、发票统计信息(开票金额等)
        Statis ivStatis = payInvoiceInfoMapper.invoiceStatis(notificationNo);		//发票统计
        Statis ordStatis = payItemInfoMapper.orderStatis(notificationNo);		//订单统计
        logger.debug("发票核对,订单商品统计=" + ordStatis);
        logger.debug("发票核对,发票商品明细统计=" + ivStatis);

        //5、获取通知单内的订单商品信息
        List<PayItemInfo> sampsInOrders = payItemInfoMapper.selectByNotifNoAndOrderId(notificationNo, null, null);			//根据通知单号查询
        logger.debug("发票核对,通知单内商品明细数量=" + sampsInOrders.size() + ",通知单号=" + notificationNo);
        if (sampsInOrders.size() == 0) {
            logger.error("发票核对失败,找不到开票通知单对应的订单及其商品明细,通知单号=" + notificationNo);
            throw new PfscExtBusinessException("0001", "未找到通知对应的订单及其商品明细");
        }

        //6、生成发票核对签收响应信息对象
        //6.1 设置通知单主要信息，统计信息等
        BusiInvoiceVerifyRspBO resp = new BusiInvoiceVerifyRspBO();
        resp.setNotificationNo(notificationNo);
        resp.setSignMode(busiInvoiceVerifyReqBO.getSignMode());
        resp.setOrderCount(ordStatis.getGrpCount());
        resp.setOrderAmount(ordStatis.getTotAmt());
        resp.setOrderUntaxAmt(ordStatis.getTotUntaxAmt());
        resp.setOrderTaxAmt(ordStatis.getTotTaxAmt());
        resp.setInvoiceAmount(ivStatis.getTotAmt());
        resp.setInvoiceCount(ivStatis.getGrpCount());
        resp.setInvoiceTaxAmt(ivStatis.getTotTaxAmt());
        resp.setInvoiceUntaxAmt(ivStatis.getTotUntaxAmt());
        resp.setVerifyPersonId(busiInvoiceVerifyReqBO.getUserId());
        //6.2 根据通知单、发票、订单商品等信息进行核对操作，得到核对结果
        verify(busiInvoiceVerifyReqBO, resp, bill, invoices, sampsInOrders, busiInvoiceVerifyReqBO.getSignMode() == 1);

        if (resp.getVerifyResult() != null && !"".equals(resp.getVerifyResult())) {
            if (resp.getVerifyResult() == 1) {			//核对完全匹配，不存在差异
                resp.setVerifyResultDescr("核对匹配");
            } else if (resp.getVerifyResult() == 0) {			//核对存在差异
                resp.setVerifyResultDescr("核对存在差异");
            }
        }

        // In signing mode the caller receives a fresh response holding only the success code and
        // description; the comparison built above is used only for the updates inside verify.
        if (busiInvoiceVerifyReqBO.getSignMode() == 1) {
            resp = new BusiInvoiceVerifyRspBO();
        }
        resp.setRespCode("0000");		//成功
        resp.setRespDesc("成功");
        return resp;
    }


    /**
     * Compares header fields and totals, then item rows, and in signing mode performs status
     * updates, the order-centre sync and postings in a fixed order. The result starts at 1 and a
     * mismatch sets it to 0.
     */
    private void verify(BusiInvoiceVerifyReqBO busiInvoiceVerifyReqBO, BusiInvoiceVerifyRspBO resp,
                        BillNotificationInfo bill, List<PayInvoiceInfo> invoices,
                        List<PayItemInfo> sampsInOrders,
                        boolean forSigned) {

        //1、发票主信息进行核对，获取通知的维护信息与发票信息（主信息）进行比对
        //商品明细根据规则进行比对
        PayInvoiceInfo invoice = invoices.get(0);
        resp.setSummaries(new ArrayList<MatchingResult>());
        resp.setDetails(new ArrayList<>());
        resp.setVerifyResult(1);
        /*
         * 供应商ID为1时：
         * 发票详细信息未输入客户方信息时，
         * 如：名称/纳税人识别号/地址/电话/开户行/银行账号等字段未输入时
         * 视为与通知单内的信息一致。已输入时按原逻辑比对
         */
        if (bill.getSupplierNo() != null && bill.getSupplierNo() == 1) {
            invoice.setName(StringUtils.hasText(invoice.getName()) ? invoice.getName() : bill.getInvoceName());
            invoice.setTaxNo(StringUtils.hasText(invoice.getTaxNo()) ? invoice.getTaxNo() : bill.getTaxNo());
            invoice.setAddress(StringUtils.hasText(invoice.getAddress()) ? invoice.getAddress() : bill.getAddr());
            invoice.setPhone(StringUtils.hasText(invoice.getPhone()) ? invoice.getPhone() : bill.getPhone());
            invoice.setBankName(StringUtils.hasText(invoice.getBankName()) ? invoice.getBankName() : bill.getBankName());
            invoice.setBankAcNo(StringUtils.hasText(invoice.getBankAcNo()) ? invoice.getBankAcNo() : bill.getBankAccNo());
        }
        resp.getSummaries().add(new MatchingResult().compare("名称", bill.getInvoceName(), invoice.getName()));
        resp.getSummaries().add(new MatchingResult().compare("纳税人识别号", bill.getTaxNo(), invoice.getTaxNo()));
        resp.getSummaries().add(new MatchingResult().compare("地址", bill.getAddr(), invoice.getAddress()));
        //电话的比对要进行特殊处理
        if (bill.getSupplierNo() != null && bill.getSupplierNo() == 100055) {	//该供应商的通知单电话带有"-",去除后再比对
            resp.getSummaries().add(new MatchingResult().compare("电话", bill.getPhone().replaceAll("-", ""), invoice.getPhone()));
        } else {
            resp.getSummaries().add(new MatchingResult().compare("电话", bill.getPhone(), invoice.getPhone()));
        }
        resp.getSummaries().add(new MatchingResult().compare("开户行", bill.getBankName(), invoice.getBankName()));
        resp.getSummaries().add(new MatchingResult().compare("账户", bill.getBankAccNo(), invoice.getBankAcNo()));

        // The three amount rows compare the order and invoice totals that invoiceVerify already
        // copied into resp.
        resp.getSummaries().add(new MatchingResult().compare("汇总金额(含税)", resp.getOrderAmount(), resp.getInvoiceAmount()));
        resp.getSummaries().add(new MatchingResult().compare("汇总金额(不含税)", resp.getOrderUntaxAmt(), resp.getInvoiceUntaxAmt()));
        resp.getSummaries().add(new MatchingResult().compare("税额", resp.getOrderTaxAmt(), resp.getInvoiceTaxAmt()));

        // Stops at the first summary whose matched flag is 0; one such field makes the whole
        // result 0.
        for (MatchingResult result : resp.getSummaries()) {	//逐项判断
            if (new Integer(0).equals(result.getMatched())) {
                resp.setVerifyResult(0);		//只要主要信息不一致，核对结果为0
                break;
            }
        }

        //2、再进行核对发票明细与订单商品明细
        List<PayInvoiceDetailVO> payInvoiceDetailVOs = payInvoiceInfoMapper.selectJoinDetail(invoice);
        List<Map<String, Object>> invoiceDetails = new ArrayList<Map<String, Object>>();

        // For these sources the rows of one order item across invoices are summed first; other
        // sources use the invoice details as loaded.
        if (OrderSource.ELECTRIC_AREA.getCode().equals(bill.getSource()) || OrderSource.CONSULT_PRICE.getCode().equals(bill.getSource()) || OrderSource.COAL_AREA.getCode().equals(bill.getSource())) {//这些来源需要把同个订单明细的多张发票的数量,金额加起来
            // Rows sharing an order ID and item number merge into the first such row: quantity and
            // the three amounts are summed and the invoice numbers are joined with commas.
            // Example: order 7 item 1 with quantity 2 on invoice A and quantity 3 on invoice B
            // becomes one row with quantity 5 and invoice number A,B.
            List<PayInvoiceDetailVO> payInvoiceDetailVOs2 = new ArrayList<PayInvoiceDetailVO>();
            for (PayInvoiceDetailVO vo : payInvoiceDetailVOs) {
                boolean matchFlag = false;
                for (PayInvoiceDetailVO vo2 : payInvoiceDetailVOs2) {
                    if (vo2.getOrderId().equals(vo.getOrderId()) && vo2.getItemNo().equals(vo.getItemNo())){
                        matchFlag = true;
                        String invoiceNo = vo2.getInvoiceNo();
                        // A number already in the joined list is not appended again.
                        if (!Arrays.asList(invoiceNo.split(",")).contains(vo.getInvoiceNo())) {//非同一张发票时
                            invoiceNo = invoiceNo + "," + vo.getInvoiceNo();
                        }
                        vo2.setInvoiceNo(invoiceNo);
                        vo2.setQuantity(vo2.getQuantity().add(vo.getQuantity()));
                        vo2.setTaxAmt(vo2.getTaxAmt().add(vo.getTaxAmt()));
                        vo2.setUntaxAmt(vo2.getUntaxAmt().add(vo.getUntaxAmt()));
                        vo2.setAmount(vo2.getAmount().add(vo.getAmount()));
                    }
                }
                // The first row of each key is kept and later rows add into it, so that object's
                // fields are overwritten in place.
                if (!matchFlag) {
                    payInvoiceDetailVOs2.add(vo);
                }
            }
            for (PayInvoiceDetailVO vo2 : payInvoiceDetailVOs2) {
                Map<String, Object> invoiceDetail = null;
                try {
                     // A conversion failure is logged and reported as a generic system error,
                     // which ends the whole verification.
                     invoiceDetail = BeanUtils.bean2Map(vo2);
                }catch (Exception e){
                    logger.error("bean转换为map发生异常。对象="+vo2);
                    throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "系统异常");
                }
                invoiceDetails.add(invoiceDetail);
            }
        } else {
            for (PayInvoiceDetailVO vo : payInvoiceDetailVOs) {
                Map<String, Object> invoiceDetail = null;
                try {
                     invoiceDetail = BeanUtils.bean2Map(vo);
                }catch (Exception e){
                    logger.error("bean转换为map发生异常。对象="+vo);
                    throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "系统异常");
                }
                invoiceDetails.add(invoiceDetail);
            }
        }
        // Each call consumes at least one row, because the group key comes from the first
        // remaining order item or, if none remain, from the first invoice detail. The loop
        // therefore ends once both lists are empty.
        int ivdCount = invoiceDetails.size();
        while (ivdCount != 0 || sampsInOrders.size() != 0) {
            collectSameOrderSamps(resp, invoiceDetails, sampsInOrders);		//同订单订单商品明细收集，逐订单核对其明细
            ivdCount = invoiceDetails.size();
        }

        // The signing steps run only in mode 1 and after the comparison; a mismatch found above
        // does not stop them.
        if (forSigned) {
            // The pay type comes from the first purchase order of the notice. It decides both the
            // bean check below and whether payables and postings are created.
            List<PayPurchaseOrderInfo> billNotificationInfo = payPurchaseOrderInfoMapper.selectByNotifNo(busiInvoiceVerifyReqBO.getNotificationNo());
            String payType = billNotificationInfo.get(0).getPayType();
            // A pay type other than 02 posts through the optional source mapping bean; without it
            // signing is refused here, before any status is written.
            if (!payType.equals("02") && sourceMappingService == null) {
                throw new PfscExtBusinessException("18000", "未配置记账来源映射服务,不可以签收");
            }
            //电子超市来源时更新订单状态为已收票状态(03)
            if (bill.getSource().equals(OrderSource.ELECTRIC_MARKET.getCode())) {
                updateOrderStatus(resp);
            }

            //3、更新开票通知单的状态为已收票(03)
            logger.debug("准备更新开票通知单的状态为已收票(03),通知单号=" + bill.getNotificationNo());
            // A fresh object with only key, status, signer and sign date set, so the selective
            // update changes just those columns.
            BillNotificationInfo forUpdate = new BillNotificationInfo();
            forUpdate.setNotificationNo(bill.getNotificationNo());
            forUpdate.setInvoiceStatus(NotificationInvoiceStatus.RECEIVED.getCode());
            forUpdate.setVerifyPersonId(resp.getVerifyPersonId());
            forUpdate.setSignDate(new Date());
            billNotificationInfoMapper.updateByPrimaryKeySelective(forUpdate);
            //4.更新发票的状态为已核对(03)
            logger.debug("准备更新发票的状态为已核对(03),通知单号=" + bill.getNotificationNo());
            // The invoice status update is keyed by the notification number set on the object, not
            // by the single invoice compared above.
            PayInvoiceInfo updInvoice = new PayInvoiceInfo();
            updInvoice.setNotificationNo(bill.getNotificationNo());
            updInvoice.setInvoiceStatus("03");
            payInvoiceInfoMapper.updateInvoiceStatus(updInvoice);

            List<PayPurchaseOrderInfo> result = new LinkedList<>();
            //调用订单中心，同步收票信息
            UocInvoiceNoticeReqBO uocInvoiceNoticeReqBO = new UocInvoiceNoticeReqBO();
            List<UocOrderBO> uocBo = new LinkedList<>();
            // One order-centre entry of type 3 is added per purchase order of the notice.
            for (PayPurchaseOrderInfo rechis : billNotificationInfo) {
                UocOrderBO uocOrderBO = new UocOrderBO();
                uocOrderBO.setType(3);
                uocOrderBO.setOrderId(rechis.getOrderId());
                uocBo.add(uocOrderBO);
            }
            uocInvoiceNoticeReqBO.setOrderInfo(uocBo);
            UocInvoiceNoticeRspBO uocInvoiceNoticeRspBO = uocInvoiceNoticeAbilityService.dealInvoiceNotice(uocInvoiceNoticeReqBO);
            // A response code other than 0000 aborts with code 18000, after the local status
            // updates above have already been issued.
            if (!uocInvoiceNoticeRspBO.getRespCode().equals("0000")) {
                logger.error("调用订单中心，同步对账数据失败！" + uocInvoiceNoticeRspBO.getFailedOrder());
                throw new PfscExtBusinessException("18000", "调用订单中心，同步对账数据失败！");
            }
            logger.debug("调用订单中心，同步数据成功！");

            // Item rows are updated only after the order centre has accepted the notice.
            updateSampStatusAndUnTaxAmt(resp);

            //5、准备产生应付款单、进行入库记账

            if (!payType.equals("02")) {//支付方式为02时不产生应付款单及入库记账
                logger.debug("准备产生应付款单,通知单号=" + bill.getNotificationNo());
                // The write-off amount is the first payable detail's needAgainstAmt, or zero when
                // no payable detail is returned.
                BigDecimal writeOffAmt = BigDecimal.ZERO;
                List<PayableDetailPO> payLs = payableService.createPayableBill(bill.getNotificationNo());
                if (payLs.size() > 0) {
                    writeOffAmt = payLs.get(0).getNeedAgainstAmt();
                }
                logger.debug("准备产生入库单号,通知单号=" + bill.getNotificationNo());
                // The entry number returned here becomes the service number of the accounting
                // request.
                String entryNo = createEntryInfoService.createEntryInfo(busiInvoiceVerifyReqBO, bill.getNotificationNo(), 2, writeOffAmt);

                logger.debug("准备进行入库记账,入库单号=" + entryNo + ",应付金额=" + resp.getInvoiceAmount() + ",应税金额=" + resp.getInvoiceTaxAmt());
                AccountantEngineReqBO accBo = new AccountantEngineReqBO();
                accBo.setBusinessType(BusinessType.STOCK_IN.getCode());		//作业类型：入库作业
                // The bean's presence was checked before the first write above.
                String targetSource = sourceMappingService.queryAccountingTargetSource(bill.getSource());
                accBo.setSource(targetSource);
                accBo.setOperUnit(bill.getOperNo());
                accBo.setServiceNo(entryNo);
                accBo.setRemark("发票签收入库记账");
                // Amounts are passed as the invoice untaxed total followed by the invoice tax
                // total.
                accBo.setAmounts(Arrays.asList(resp.getInvoiceUntaxAmt(), resp.getInvoiceTaxAmt()));

                accountantEngineService.executeAccountantEngine(accBo);
                logger.debug("开票通知单涉及的发票签收完毕,通知单号=" + bill.getNotificationNo());
            }
        }
    }

    /**
     *
     * @Description 收集同订单的订单商品与发票明细进行比对
     *
     * @param resp
     * @param invoices
     * @param sampsInOrders
     */
    private void collectSameOrderSamps(BusiInvoiceVerifyRspBO resp, List<Map<String, Object>> invoices,
                                       List<PayItemInfo> sampsInOrders) {
        // Takes the leading run of order items and of invoice details that share one order ID and
        // removes them from the input lists. It then pairs them into detail rows of resp.
        List<PayItemInfo> orders = new ArrayList<PayItemInfo>();			//核对判断的订单商品列表
        List<PayInvoiceDetail> ivDetails = new ArrayList<PayInvoiceDetail>();
        PayItemInfo order = null;											//订单商品
        PayInvoiceDetail detail = null;
        // orderOut and ivOut become true when their list is exhausted or its next row belongs to
        // another order.
        boolean orderOut = true;
        boolean ivOut = true;
        Long ordNo = null;

        //提取同订单号的订单商品与发票明细的信息
        if (sampsInOrders.size() > 0) {
            order = sampsInOrders.get(0);
            ordNo = order.getOrderId();
            orderOut = false;
        }
        if (invoices.size() > 0) {
            if (ordNo == null) {
                detail = MapToBean.copy(invoices.get(0), new PayInvoiceDetail());
                ordNo = detail.getOrderId();
            }
            ivOut = false;
        }

        //逐条收集同订单号的订单商品与发票明细
        while (!orderOut || !ivOut) {
            if (!orderOut) {
                order = sampsInOrders.get(0);
                if (ordNo.equals(order.getOrderId())) {		//同订单的订单商品
                    //校验商品明细的金额是否有空的情况出现，空则抛出异常提示
                    if (order.getAmount() == null || order.getUntaxAmt() == null) {
                        logger.error("发票核对,订单[" + ordNo + "]内商品的含税金额和不含税金额数据异常,amount=" + order.getAmount() + ",UntaxAmt=" + order.getUntaxAmt());
                        throw new PfscExtBusinessException("18003", "订单" + ordNo + "的商品的含税金额或不含税金额数据异常");
                    }
                    orders.add(order);
                    sampsInOrders.remove(0);
                    if (sampsInOrders.size() == 0) {
                        orderOut = true;
                    }
                } else {
                    orderOut = true;
                }
            }
            if (!ivOut) {
                detail = MapToBean.copy(invoices.get(0), new PayInvoiceDetail());
                if (ordNo.equals(detail.getOrderId())) {
                    //校验发票明细中的金额是否有空的情况出现，空则抛出异常提示
                    if (detail.getAmount() == null || detail.getUntaxAmt() == null) {
                        logger.error("发票核对,发票明细内商品[订单号:" + ordNo + "]的含税金额和不含税金额数据异常,amount=" + detail.getAmount() + ",UntaxAmt=" + detail.getUntaxAmt());
                        throw new PfscExtBusinessException("18003", "发票明细的订单" + ordNo + "的商品的含税金额或不含税金额数据异常");
                    }
                    ivDetails.add(detail);
                    invoices.remove(0);
                    if (invoices.size() == 0) {
                        ivOut = true;
                    }
                } else {
                    ivOut = true;
                }
            }
        }

        // equiped tells whether the current order item found an invoice detail. j is that detail's
        // index, or 0 when only invoice details remain.
        boolean equiped = false;
        int j = 0;
        logger.debug("发票比对,本次涉及订单号=" + ordNo + ",订单明细数=" + orders.size() + ",发票明细数=" + ivDetails.size() + ",通知单=" + resp.getNotificationNo());
        InvoiceVeriySamp ordIvs = null;		//订单商品临时明细
        InvoiceVeriySamp ivIvs = null;		//发票明细临时明细
        // Each pass emits one detail row: an order item with its matched invoice detail, an order
        // item alone, or, once items are used up, a leftover invoice detail alone.
        while (true) {	//订单与发票按顺序对比
            int ordersCnt = orders.size();
            int detailsCnt = ivDetails.size();
            if (ordersCnt == 0 && detailsCnt == 0) {
                break;
            }
            j = 0;
            if (ordersCnt > 0) {
                order = orders.get(0);
                equiped = false;
                for (; j < detailsCnt; j++) {		//发票明细寻找满足订单匹配条件的
                    detail = ivDetails.get(j);
                    Long ordSkuId = order.getSkuId();
                    Long ivskuId = detail.getSkuId();
                    Long ordItemNo = order.getItemNo();
                    Long ivItemNo = detail.getItemNo();
                    Long ordInspId = order.getInspectionId();		//商品来源是验收单，所以比对验收单
                    Long ivInspId = detail.getInspectionId();
                    // A match needs equal non-null inspection ID, SKU and item number; the first
                    // matching detail wins.
                    if (ordInspId != null && ordInspId.equals(ivInspId) && ordSkuId != null && ordSkuId.equals(ivskuId)
                            && ordItemNo !=null && ordItemNo.equals(ivItemNo)) {
                        equiped = true;		//找到匹配的 订单-发票商品
                    }
                    if (equiped) {	//找到后提前结束
                        break;
                    }
                }
            } else {
                detail = ivDetails.get(j);
            }
            ordIvs = new InvoiceVeriySamp();
            ivIvs = new InvoiceVeriySamp();
            ivIvs.setMatching(0);
            ordIvs.setJoiner(ivIvs);	//将ivIvs视为ordIvs的一个子属性
            resp.getDetails().add(ordIvs);
            // The group key is set on each row, including rows that hold only an invoice detail.
            ordIvs.setOrderId(ordNo + "");

            if (ordersCnt > 0) {	//本次明细中仍存在订单商品
                // Spring's copyProperties copies by name each property readable on the order item
                // and writable on ordIvs. A row built from an invoice detail alone never gets this
                // copy, so its amount stays unset and updateSampStatusAndUnTaxAmt skips it.
                org.springframework.beans.BeanUtils.copyProperties(order, ordIvs);	//初步转换属性
                ordIvs.setPriceIntax(order.getPurchaseUnitPrice());
                ordIvs.setPurchaseOrderCode(order.getPurchaseOrderCode());
                ordIvs.setQuantity(order.getQuantity() == null ? "" : order.getQuantity().stripTrailingZeros().toPlainString());

                ordIvs.setMatching(0);
                ivIvs.setPurchaseOrderCode(order.getPurchaseOrderCode());
                if (equiped) {	//已找到对应发票的明细，进行核对
                    // BigDecimal.equals also compares scale, so 10.0 and 10.00 count as different
                    // here. On a mismatch, the invoice's untaxed amount is kept as the adjusted
                    // value, which updateSampStatusAndUnTaxAmt later writes together with a
                    // recomputed tax.
                    if (order.getAmount().equals(detail.getAmount()) && order.getUntaxAmt().equals(detail.getUntaxAmt())) {
                        ordIvs.setMatching(1);	//满足发票一对一的核对
                    } else {
                        //采用发票的不含税金额作为调整后不含税金额
                        ordIvs.setUntaxAmtAdjust(detail.getUntaxAmt());
                    }
                }
                orders.remove(0);
            }
            // An unmatched invoice detail stays in ivDetails while order items remain, so it can
            // still match a later item or be emitted on its own after them.
            if (detailsCnt > 0) {
                if (equiped || ordersCnt == 0) {	//已匹配或订单已核对完、发票仍有明细时补充记录，否则可能影响订单已核对的记录
                    org.springframework.beans.BeanUtils.copyProperties(detail, ivIvs);
                    ivIvs.setOrderId(detail.getOrderId() + "");
                    ivIvs.setUnitName(detail.getItemUnit());
                    ivIvs.setQuantity(detail.getQuantity().stripTrailingZeros().toPlainString());
                    ivIvs.setPriceUntax(detail.getAmount());	//以发票明细的金额作为不含税价
                    ivIvs.setMatching(0);	//默认
                    if (equiped) {
                        ivIvs.setMatching(ordIvs.getMatching());
                    }
                    // Removing by j drops the matched detail, or the first detail when no items
                    // remain.
                    ivDetails.remove(j);
                }
            }
            // Only the order side's flag is checked here.
            if (new Integer(0).equals(ordIvs.getMatching())) {	//商品明细不匹配
                resp.setVerifyResult(0);
            }
        }


    }

    /**
     * Sets the received-invoice status on the notice's purchase orders through an update keyed by
     * notification number; the returned count is only logged.
     */
    private void updateOrderStatus(BusiInvoiceVerifyRspBO resp) {
        PayPurchaseOrderInfo payOrderUpd = new PayPurchaseOrderInfo();
        payOrderUpd.setNotificationNo(resp.getNotificationNo());
        payOrderUpd.setOrderStatus(OrderStatus.RECEIVE_BILL.getCode());
        int cnt = payPurchaseOrderInfoMapper.updateStatus(payOrderUpd);		//根据通知单号更新订单状态为已收票
        logger.debug("更新采购订单状态为已收票(03),开票通知单号=" + resp.getNotificationNo() + ",数量=" + cnt);
    }

    /**
     * @Description 按明细平均分摊需要调整的不含税金额
     *
     * @param resp
     * @param difAmt
     */
    private void adjustUnTaxAmount(BusiInvoiceVerifyRspBO resp, BigDecimal difAmt) {

        int cnt = resp.getDetails().size();
        boolean orderAmtIsMore = difAmt.compareTo(BigDecimal.ZERO) < 0;	//订单商品明细金额是否比发票总金额大
        difAmt = difAmt.abs();

        BigDecimal avgAmt = difAmt.divide(new BigDecimal(cnt + ""), 4);		//平均金额
        avgAmt = avgAmt.add(new BigDecimal("0.01"));						//取正按平均进一
        logger.debug("订单明细不含税价调整,记录数=" + cnt + ",需调整总金额=" + difAmt + ",每笔调整=" + avgAmt + ",开票通知单="
                + resp.getNotificationNo());

        for (int i = 0; i < cnt; i++) {
            InvoiceVeriySamp ordSamp = resp.getDetails().get(i);
            if (ordSamp.getAmount() != null) {
                BigDecimal amt = ordSamp.getUntaxAmtAdjust();		//不含税总价
                if (amt == null) {
                    amt = ordSamp.getUntaxAmt();
                }
                if (orderAmtIsMore) {		//订单金额大于发票，不含税金额需减少
                    amt = amt.subtract(avgAmt);
                } else {
                    amt = amt.add(avgAmt);
                }
                ordSamp.setUntaxAmtAdjust(amt);

                difAmt = difAmt.subtract(avgAmt);
                if (difAmt.compareTo(avgAmt) < 0) {		//不够分了
                    avgAmt = difAmt;
                }
                if (difAmt.compareTo(BigDecimal.ZERO) == 0) {
                    break;
                }
            }
        }
    }

    //调整为以发票的不含税金额为准
    private void adjustUnTaxAmountWithInvoice(BusiInvoiceVerifyRspBO resp) {
        //采用发票的不含税金额作为调整后不含税金额
        //发票明细税率大于零时采用发票明细的税率
        int cnt = resp.getDetails().size();
        for (int i = 0; i < cnt; i++) {
            InvoiceVeriySamp ordSamp = resp.getDetails().get(i);
            InvoiceVeriySamp ivDetail = ordSamp.getJoiner();
            if (ivDetail != null) {
                ordSamp.setUntaxAmtAdjust(ivDetail.getUntaxAmt());

                if (ivDetail.getTaxRate() != null && ivDetail.getTaxRate().compareTo(BigDecimal.ZERO) > 0) {
                    ordSamp.setTaxRate(ivDetail.getTaxRate());
                }
            }
        }
    }


    /**
     * @Description 更新明细的状态
     *
     * @param resp
     */
    private void updateSampStatusAndUnTaxAmt(BusiInvoiceVerifyRspBO resp) {
        // Only rows with both seq and amount are updated, which rows built from an order item can
        // have; rows built from an invoice detail alone are skipped.
        int cnt = resp.getDetails().size();
        // One object is reused for all rows, so the three amount fields are reset each time to
        // keep a previous row's values out of the selective update.
        PayItemInfo forUpdate = new PayItemInfo();
        int updcnt = 0;
        for (int i = 0; i < cnt; i++) {		//更新商品明细状态
            InvoiceVeriySamp samp = resp.getDetails().get(i);
            if (samp.getSeq() != null && samp.getAmount() != null) {	//其中能体现为商品的
                forUpdate.setSeq(samp.getSeq());
                forUpdate.setTaxAmt(null);					//默认设置为空，更新时不更新
                forUpdate.setUntaxAmt(null);
                forUpdate.setTaxRate(null);
                // When an adjusted untaxed amount exists, tax is the amount minus it; for example,
                // amount 113.00 and adjusted 100.00 give tax 13.00. Without an adjusted amount,
                // only the item status changes.
                if (samp.getUntaxAmtAdjust() != null) {
                    if (samp.getTaxRate() != null) {
                        forUpdate.setTaxRate(samp.getTaxRate());	//有税率时才更新
                    }
                    forUpdate.setUntaxAmt(samp.getUntaxAmtAdjust());
                    forUpdate.setTaxAmt(samp.getAmount().subtract(samp.getUntaxAmtAdjust()));
                }
                forUpdate.setItemStatus(OrderStatus.RECEIVE_BILL.getCode());
                logger.debug("发票签收,商品不含税金额及税额调整,seq=" + samp.getSeq() + ",新不含税额="
                        + forUpdate.getUntaxAmt() + ",税额=" + forUpdate.getTaxAmt());
                payItemInfoMapper.updateByPrimaryKeySelective(forUpdate);
                updcnt++;
            }
        }
        logger.debug("发票核对,签收并自动调整状态、不含税金额,涉及记录数=" + updcnt);
    }


}
