/*
 * Builds invoice notifications from orders that are waiting to be invoiced, all inside one
 * transaction. makeNotify checks the request and loads orders by one of three routes:
 * reconciliation version number, select-all filter, or reconciliation code. moveOrderInfosToVO
 * turns those orders into views that carry their unapplied items, and the split service groups the
 * views into lists. Each list becomes one inserted notification, and its orders and items are
 * marked applied and tagged with that notification's serial number. Every notification of a call
 * shares a batch number from generateSeqNoFormated, the send service is called once with that
 * number, and then the reconciliation bills of the loaded orders get their notification state
 * updated.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.ohaotian.plugin.db.OrderSequence;
import com.zenronix.pfscext.api.busi.NotificationSendRequestService;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationRspBO;
import com.zenronix.pfscext.api.busi.bo.NotificationSendRequestReqBO;
import com.zenronix.pfscext.api.busi.vo.OrderInfoVO;
import com.zenronix.pfscext.api.busi.vo.OrderItemVO;
import com.zenronix.pfscext.api.zm.BusiNotificationZmService;
import com.zenronix.pfscext.api.zm.bo.QryNotificationAmtReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.CheckBillInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfoExt;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.ReconcilitionZmPO;
import com.zenronix.pfscext.dao.vo.PayItemInfoVO;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.dao.vo.QueryReconcilitionOrderVO;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.ChekStatus;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.ReconciliationStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.pfscext.service.atom.BusiNotificationSplitService;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 开票通知业务服务实现类
 */
@Service
public class BusiNotificationZmServiceImpl implements BusiNotificationZmService {
    private static final Logger LOGGER = LoggerFactory.getLogger(BusiNotificationZmServiceImpl.class);

    /**
     * These flags are compared against selectAllFlag ignoring case, so lower-case y and n are
     * accepted as well.
     */
    private static final String SELECT_ALL_YES = "Y";     //全选
    private static final String SELECT_ALL_NO = "N";      //非全选

    /**
     * The three group ways accepted on the path without a version number; whichever one is chosen
     * is passed unchanged to the split service.
     */
    private static final String GROUPWAY_NOSPLIT = "noSplitGroup";
    private static final String GROUPWAY_PURUNIT = "purchaseUnitGroup";
    private static final String GROUPWAY_ORDER = "orderGroup";

    /**
     * These upper bounds are checked in makeNotify only after the orders and their items have been
     * loaded, so a request over either cap still runs those queries before it is rejected.
     */
    private static final String MAX_ORDER_AMT = "500";
    private static final Integer MAX_ORDER_NUM = 300;

    /**
     * These collaborators are set once by the constructor and not reassigned afterwards.
     */
    private PayItemInfoMapper payItemInfoMapper;

    private BillNotificationInfoMapper billNotificationInfoMapper;

    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    private BillSNService billSNService;

    private BusiNotificationSplitService busiNotificationSplitService;

    private NotificationSendRequestService notificationSendRequestService;

    /**
     * Injected by bean name rather than through the constructor; its nextId supplies the numeric
     * part of every batch number and can throw SQLException.
     */
    @Resource(name = "billNotificationBatchNoSeq")
    private OrderSequence billNotificationBatchNoSeq;

    private CheckBillInfoMapper checkBillInfoMapper;

    /**
     * Spring supplies every collaborator here except the batch sequence, which is filled by field
     * injection after construction.
     */
    @Autowired
    public BusiNotificationZmServiceImpl(PayItemInfoMapper payItemInfoMapper,
                                       BillNotificationInfoMapper billNotificationInfoMapper,
                                       PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper,
                                       BillSNService billSNService,
                                       BusiNotificationSplitService busiNotificationSplitService,
                                       NotificationSendRequestService notificationSendRequestService,
                                       CheckBillInfoMapper checkBillInfoMapper) {
        this.payItemInfoMapper = payItemInfoMapper;
        this.billNotificationInfoMapper = billNotificationInfoMapper;
        this.payPurchaseOrderInfoMapper = payPurchaseOrderInfoMapper;
        this.billSNService = billSNService;
        this.busiNotificationSplitService = busiNotificationSplitService;
        this.notificationSendRequestService = notificationSendRequestService;
        this.checkBillInfoMapper = checkBillInfoMapper;
    }

    /**
     * 开票通知生成
     * reqBO中信息：
     *    1. 单张通知最大订单-数量
     *    2. 单张通知最大订单-金额
     *    3. 分组规则
     *    4. 是否全选订单
     */
    @Transactional
    public BusiNotificationRspBO makeNotify(BusiNotificationReqBO reqBO) {
        // The guard avoids building the toString text when debug is off.
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("开票通知业务服务入参：" + reqBO.toString());
        }
        // 入参校验
        // 校验是否传入最大订单数量
        if (reqBO.getMaxOrderNumber()==null || reqBO.getMaxOrderNumber()<=0) {
            throw new PfscExtBusinessException("0001","单张通知最大订单数[maxOrderNumber]不能为空");
        }
        // 校验是否传入最大订单金额
        if (!StringUtils.hasText(reqBO.getMaxOrderAmt())) {
            throw new PfscExtBusinessException("0001","单张通知最大金额[maxOrderAmt]不能为空");
        }
        // 校验是否传入分组方式
        if (reqBO.getGroupWay()==null) {
            throw new PfscExtBusinessException("0001","分组方式[groupWay]不能为空");
        }
        // 校验是否传入发票信息
        if (null==reqBO.getInvoiceInfo() || !StringUtils.hasText(reqBO.getInvoiceInfo().getInvoiceTitle())) {
            throw new PfscExtBusinessException("0001","发票信息不正确");
        }
        // 校验是否传入邮寄地址信息
        if (null==reqBO.getMailAddrInfo() || !StringUtils.hasText(reqBO.getMailAddrInfo().getName())) {
            throw new PfscExtBusinessException("0001","邮寄信息不正确");
        }
        // 数据来源固定为2
        reqBO.setSource("2");
        // Starts empty so that the empty check after the branches catches the one path on which
        // nothing is queried.
        List<OrderInfoVO> orderInfos = new LinkedList<>();
        String groupWay;
        // 版本号不为空即二次开票，按对账单版本号查询待开票订单
        if(reqBO.getVersionNo()!=null){ //二次开票
            QueryReconcilitionOrderVO queryReconcilitionOrderVO = new QueryReconcilitionOrderVO();
            //带入对账单版本编号，排序
            queryReconcilitionOrderVO.setVersionNo(reqBO.getVersionNo());
            // Only orders not yet applied whose reconciliation is in agreement, in ascending
            // amount order as on the select-all path.
            queryReconcilitionOrderVO.setOrderStatus(OrderStatus.NO_APPLY.getCode());
            queryReconcilitionOrderVO.setReconcilitionStatus(ReconciliationStatus.AGREEMENT.getCode());
            queryReconcilitionOrderVO.setOrderBy("orderAmt asc");
            // On the version-number path the select-all flag and company id are never required,
            // although the company id is still copied into each notification as its operator unit.
            List<PayPurchaseOrderInfo> payPurchaseOrderInfoPOS =  payPurchaseOrderInfoMapper.getListByReconcilition(queryReconcilitionOrderVO);
            if(payPurchaseOrderInfoPOS.isEmpty()){
                throw new PfscExtBusinessException("18000","开票通知业务服务-入参对应待开票结果查询为空");
            }
            // 订单实体类转OrderInfoVO
            orderInfos = moveOrderInfosToVO(payPurchaseOrderInfoPOS);
            // The group way is taken as given here, without the check against the three known
            // values done on the other path.
            groupWay = reqBO.getGroupWay();
        }else{
        // 校验是否传入全选标识
        if (reqBO.getSelectAllFlag()==null) {
            throw new PfscExtBusinessException("0001","开票通知业务服务-是否全选标识[selectAllFlag]不能为空");
        }
        // 校验是否传入Session专业公司机构ID
        if (reqBO.getCompanyId()==null) {
            throw new PfscExtBusinessException("0001","开票通知业务服务-Session专业公司机构ID[companyId]不能为空");
        }
        // 校验分组方式只能是三种：不拆分、按采购单位、按订单
        groupWay = reqBO.getGroupWay();
        // This comparison is case-sensitive, unlike the select-all flag check just below it.
        if (!GROUPWAY_NOSPLIT.equals(groupWay) && !GROUPWAY_PURUNIT.equals(groupWay) && !GROUPWAY_ORDER.equals(groupWay)) {
            throw new PfscExtBusinessException("0001","分组方式不正确");
        }
        // 校验全选标识的值只能是”Y”或“N”
        if (!SELECT_ALL_YES.equalsIgnoreCase(reqBO.getSelectAllFlag()) && !SELECT_ALL_NO.equalsIgnoreCase(reqBO.getSelectAllFlag())) {
            throw new PfscExtBusinessException("0001","开票通知业务服务-全选标识[selectAllFlag]只能输入Y或N");
        }
        // 根据条件调用账单台账服务过滤出待开票订单
        // 1.全选订单时执行pay_purchase_order_info的查询
        if (SELECT_ALL_YES.equalsIgnoreCase(reqBO.getSelectAllFlag())) {
            // 如果传入的是全选标识，则判断结束日期为空
            if (reqBO.getOrderDateEnd()==null) {
                throw new PfscExtBusinessException("0001","开票通知业务服务-结束日期[orderDateEnd]不能为空");
            }
            // 如果传入的是全选标识，则判断供应商编号为空
            if (reqBO.getSupplierNo()==null) {
                throw new PfscExtBusinessException("0001","开票通知业务服务-供应商编号[supplierNo]不能为空");
            }
            // Apart from the company id, end date and supplier number, which are required, the
            // filters are copied from the request as given, whether set or not.
            PayPurchaseOrderInfoVO payPurchaseOrderInfoVO = new PayPurchaseOrderInfoVO();
            payPurchaseOrderInfoVO.setSource(reqBO.getSource());
            payPurchaseOrderInfoVO.setOperUnitNo(reqBO.getCompanyId());
            payPurchaseOrderInfoVO.setPurchaseOrderCode(reqBO.getPurchaseOrderCode());
            payPurchaseOrderInfoVO.setExtOrderId(reqBO.getExtOrderId());
            payPurchaseOrderInfoVO.setSupplierNo(reqBO.getSupplierNo());
            payPurchaseOrderInfoVO.setPurchaseNo(reqBO.getPurchaseNo());
            payPurchaseOrderInfoVO.setOrderDateStart(reqBO.getOrderDateStart());
            payPurchaseOrderInfoVO.setOrderDateEnd(reqBO.getOrderDateEnd());
            payPurchaseOrderInfoVO.setRecvDateStart(reqBO.getRecvDateStart());
            payPurchaseOrderInfoVO.setRecvDateEnd(reqBO.getRecvDateEnd());
            payPurchaseOrderInfoVO.setReconcilitionStatus(reqBO.getReconcilitionStatus());
            payPurchaseOrderInfoVO.setOrderBy("ORDER_AMT asc");  // 按订单金额升序
            // 采销类型
            payPurchaseOrderInfoVO.setPurchaseSaleType(reqBO.getPurchaseSaleType());
            List<PayPurchaseOrderInfo> payPurchaseOrderInfoPOS =  payPurchaseOrderInfoMapper.getListExt(payPurchaseOrderInfoVO);
            // An empty result stops here with code 18000, before any row is written.
            if (payPurchaseOrderInfoPOS.isEmpty()) {
                throw new PfscExtBusinessException("18000","开票通知业务服务-入参对应待开票结果查询为空");
            }
            // 订单实体类转OrderInfoVO
            orderInfos = moveOrderInfosToVO(payPurchaseOrderInfoPOS);
        // 2.非全量查询时按对账单号获取待开票订单
        } else if(SELECT_ALL_NO.equalsIgnoreCase(reqBO.getSelectAllFlag())){
            // With flag N and no reconciliation code, nothing is queried and orderInfos stays
            // empty, so the empty check further down throws.
            if(reqBO.getReconciliationCode() != null){
                // This query uses only the reconciliation code and the source; the date, supplier
                // and other filters in the request play no part on this path.
                QryNotificationAmtReqBO qryNotificationAmtReqBO = new QryNotificationAmtReqBO();
                qryNotificationAmtReqBO.setReconciliationCode(reqBO.getReconciliationCode());
                qryNotificationAmtReqBO.setSource(reqBO.getSource());
                List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.getNewListExt(qryNotificationAmtReqBO);
                // A null list and an empty list both throw, and the message names the
                // reconciliation code that yielded nothing.
                if (payPurchaseOrderInfos == null || payPurchaseOrderInfos.size() <= 0){
                    throw new PfscExtBusinessException("0001", "开票通知业务服务-对账单"+reqBO.getReconciliationCode()+"内没有可开票订单");
                }
                // 订单实体类转OrderInfoVO
                orderInfos = moveOrderInfosToVO(payPurchaseOrderInfos);

            }
        }
        }

        // 若查询结果为空不继续
        if (CollectionUtils.isEmpty(orderInfos)) {
            throw new PfscExtBusinessException("0001", "开票通知业务服务-没有满足条件的订单");
        }

        // 取首条订单的采销类型
        String purchseSaleType = orderInfos.get(0).getPurchaseSaleType();
        // 调用通知拆分服务，传入最大订单数量、最大订单金额、分组方式，最终得到拆分结果
        Integer maxOrderNumber = reqBO.getMaxOrderNumber();
        // 校验单张通知最大订单数量
        if (maxOrderNumber.intValue() > MAX_ORDER_NUM.intValue()) {
            throw new PfscExtBusinessException("0001","开票通知业务服务-一张开票通知单最大允许订单数量为300条");
        }
        // 校验单张通知最大订单金额
        BigDecimal maxOrderAmt = new BigDecimal(reqBO.getMaxOrderAmt());
        // The cap is the text 500 compared as BigDecimal, so 500 passes and 500.01 fails. A
        // non-numeric maxOrderAmt already failed in the BigDecimal constructor above.
        if (maxOrderAmt.compareTo(new BigDecimal(MAX_ORDER_AMT)) > 0) {
            throw new PfscExtBusinessException("0001","开票通知业务服务-一张开票通知单最大允许开票金额为500万元");
        }
        // Each inner list becomes exactly one notification below. The split sees the orders in the
        // ascending amount order of the query.
        List<List<OrderInfoVO>> invoices = busiNotificationSplitService.getSplitResult(orderInfos, maxOrderNumber, groupWay, maxOrderAmt);
        // 生成开票通知单的入库pojo集合
        List<BillNotificationInfoExt> notifications = new LinkedList<>();
        // One batch number is shared by every notification made in this call; the send service
        // below gets only this number. With the 8-character yyyyMMdd prefix, 4 digits remain for
        // the sequence, so sequence value 37 becomes the date followed by 0037.
        String batchNo = generateSeqNoFormated(new SimpleDateFormat("yyyyMMdd").format(new Date()));
        // 遍历每条开票通知，处理持久和更新数据、最后调用发送服务
        for (List<OrderInfoVO> singleInvoice : invoices) {
            // The notification amount is the sum of its orders, e.g. orders of 120.50 and 79.50
            // give 200.00.
            BigDecimal sumAmt = BigDecimal.ZERO;
            for (OrderInfoVO orderInfoVO : singleInvoice) {
                sumAmt = sumAmt.add(orderInfoVO.getOrderAmt());
            }
            // A new timestamp is taken for each notification, so notifications of one batch can
            // carry slightly different apply dates.
            Date now = new Date();
            // Each notification gets its own serial number, and that number is then written to its
            // orders and items.
            String notifyNo = billSNService.getSnAsString(BillType.INVOICE_NOTIFYCATION);
            BillNotificationInfoExt notifyInfo = new BillNotificationInfoExt();
            // 以下生成开票通知单信息的入库pojo
            notifyInfo.setNotificationNo(notifyNo);  // 开票通知单编号，使用序列号
            notifyInfo.setAmt(sumAmt);  // 开票通知单金额
            notifyInfo.setApplyDate(now);  // 通知单申请日期，使用系统日期
            notifyInfo.setOperNo(reqBO.getCompanyId());  // 操作机构编码，使用Session专业公司机构ID
            // The source was forced to "2" at the start of the call, so every notification carries
            // that value.
            notifyInfo.setSource(String.valueOf(reqBO.getSource()));  // 数据来源标识
            // This comes from the first order of the whole result, not of this group, so each
            // notification of the call gets the same supplier.
            notifyInfo.setSupplierNo(orderInfos.get(0).getSupplierNo());  // 供应商编码，使用查询到的订单集合的组标识：供应商编号
            notifyInfo.setUserId(reqBO.getUserId());  // 申请用户，应用服务传入
            // 以下为发票信息：reqBO.InvoiceInfo下内容
            notifyInfo.setAddr(reqBO.getInvoiceInfo().getAddress());  // 地址
            notifyInfo.setBankAccNo(reqBO.getInvoiceInfo().getAccount());  // 银行账号
            notifyInfo.setBankName(reqBO.getInvoiceInfo().getBank());  // 开户银行
            notifyInfo.setInvoceName(reqBO.getInvoiceInfo().getInvoiceTitle());  // 发票抬头
            // Invoice type 0 maps to special, and any other value maps to normal.
            notifyInfo.setInvoceType(reqBO.getInvoiceInfo().getInvoiceType()==0?InvoiceType.SPECIAL.getCode():InvoiceType.NORMAL.getCode());  // 发票类型
            notifyInfo.setInvoiceStatus(NotificationInvoiceStatus.NO_SUBMITED.getCode());  // 发票状态，默认未提交
            notifyInfo.setPhone(reqBO.getInvoiceInfo().getPhone());  // 电话号
            notifyInfo.setTaxNo(reqBO.getInvoiceInfo().getTaxpayerId());  // 纳税人识别号
            // 以下为邮寄信息内容：reqBO.MailAddrInfo下内容
            notifyInfo.setAddrDesc(reqBO.getMailAddrInfo().getAddrDesc());  // 详细地址
            notifyInfo.setProvince(reqBO.getMailAddrInfo().getProvince());  // 省
            notifyInfo.setCity(reqBO.getMailAddrInfo().getCity());  // 市
            notifyInfo.setCounty(reqBO.getMailAddrInfo().getCounty());  // 区县
            notifyInfo.setTown(reqBO.getMailAddrInfo().getTown());  // 乡镇
            notifyInfo.setProvId(reqBO.getMailAddrInfo().getProvId());  // 省份ID
            notifyInfo.setCityId(reqBO.getMailAddrInfo().getCityId());  // 市ID
            notifyInfo.setCountyId(reqBO.getMailAddrInfo().getCountyId());  // 区县ID
            notifyInfo.setTownId(reqBO.getMailAddrInfo().getTownId());  // 乡镇ID
            notifyInfo.setCompany(reqBO.getMailAddrInfo().getCompany());  // 公司
            notifyInfo.setMobile(reqBO.getMailAddrInfo().getTel());  // 邮寄信息里的手机，使用tel字段
            notifyInfo.setTel(reqBO.getMailAddrInfo().getSpecialPlane());  // 邮寄信息里的固话，使用specialPlane字段
            notifyInfo.setName(reqBO.getMailAddrInfo().getName());  // 接收人
            notifyInfo.setPostCode(reqBO.getMailAddrInfo().getPostCode());  // 邮编

            // Every notification of the call gets the same batch number, and the send call below
            // finds them by it.
            notifyInfo.setBatchNo(batchNo);

            // 根据订单设置采销类型
            notifyInfo.setPurchaseSaleType(purchseSaleType);

            int insert = billNotificationInfoMapper.insert(notifyInfo);
            // An insert count below 1 aborts the whole call and rolls back notifications already
            // inserted.
            if (insert < 1) {
                throw new PfscExtBusinessException("18000", "生成开票通知信息异常");
            }
            // 逐条更新订单和明细信息的状态
            List<String> orderIdCombStr = new LinkedList<>();
            for (OrderInfoVO singleOrder : singleInvoice) {
                // 以下更新订单信息表
                PayPurchaseOrderInfo payOrderInfo = new PayPurchaseOrderInfo();
                // Ids were turned into strings by String.valueOf during conversion, so a null id
                // arrives as "null" and Long.valueOf throws here.
                payOrderInfo.setOrderId(Long.valueOf(singleOrder.getOrderId()));
                // The pair of order id and inspection id identifies the order row, and the same
                // pair is used again for the item update below.
                payOrderInfo.setInspectionId(Long.valueOf(singleOrder.getInspectionId()));
                payOrderInfo.setNotificationNo(notifyNo);
                payOrderInfo.setOrderStatus(OrderStatus.APPLIED.getCode());  // 更新状态为已申请
                int update = payPurchaseOrderInfoMapper.updateByPKUnsent(payOrderInfo);
                // A zero update count aborts the call, undoing every notification and status
                // change made so far in this transaction.
                if (update < 1) {
                    throw new PfscExtBusinessException("18000", "更新采购订单信息异常");
                }
                orderIdCombStr.add(singleOrder.getExtOrderId());
                // 以下更新商品明细信息
                PayItemInfo item = new PayItemInfo();
                item.setOrderId(Long.valueOf(singleOrder.getOrderId()));
                item.setInspectionId(Long.valueOf(singleOrder.getInspectionId()));
                item.setNotificationNo(notifyNo);
                item.setItemStatus(OrderStatus.APPLIED.getCode());  // 更新状态为已申请
                int update1 = payItemInfoMapper.updateByPKUnsent(item);
                if (update1 < 1) {
                    throw new PfscExtBusinessException("18000", "更新采购商品明细信息异常");
                }
            }
            notifyInfo.setOrderIds(orderIdCombStr);  // 订单的EXT ID集合，用与发送
            notifications.add(notifyInfo);
        }
        //调用发送中心
        BusiNotificationRspBO rspBO = new BusiNotificationRspBO();
        rspBO.setBatchNo(batchNo);
        NotificationSendRequestReqBO notificationSendRequestReqBO = new NotificationSendRequestReqBO();
        notificationSendRequestReqBO.setBatchNo(batchNo);
        PfscExtRspBaseBO rspBaseBO = new PfscExtRspBaseBO();
        // One send call covers every notification of the batch, and it is identified to the send
        // service only by the batch number.
        rspBaseBO = notificationSendRequestService.processPushInfo(notificationSendRequestReqBO);
        // Only the code 18000 counts as failure. The exception rolls back the notification inserts
        // and order/item status updates made above in this transaction. Any other code carries on
        // and is copied into the response at the end.
        if (rspBaseBO.getRespCode().equals("18000")) {
            rspBO.setRespCode(rspBaseBO.getRespCode());
            rspBO.setResultMessage(rspBaseBO.getRespDesc());
            throw new PfscExtBusinessException("18000", "开票通知业务服务调用开票接口报错");
        }

        //更改对账单状态
        ReconcilitionZmPO reconcilitionZmPO = new ReconcilitionZmPO();
        LOGGER.error("更新对账单状态"+reqBO.getOrderInfos());
        if (orderInfos != null && orderInfos.size() > 0){
            for (OrderInfoVO orderInfoVO : orderInfos) {
                // 逐条查询订单所属对账单，并按检查结果更新对账单的开票通知状态
                PayPurchaseOrderInfo payPurchaseOrderInfo = payPurchaseOrderInfoMapper.getModelByPrimaryKey(Long.valueOf(orderInfoVO.getOrderId()),Long.valueOf(orderInfoVO.getInspectionId()));
                int num = payPurchaseOrderInfoMapper.getCheck1ByPrimaryKey(payPurchaseOrderInfo.getReconciliationCode());
                // A count of zero sets SENDING_BILL and any other count sets SEND_BILL. Both
                // fields are set on every pass, so reusing one PO carries no state between orders.
                if (num == 0){
                    reconcilitionZmPO.setNotificationState(ChekStatus.SENDING_BILL.getCode());
                    reconcilitionZmPO.setReconcilitionCode(payPurchaseOrderInfo.getReconciliationCode());
                    checkBillInfoMapper.updateByPrimaryKey(reconcilitionZmPO);
                }else {
                    reconcilitionZmPO.setNotificationState(ChekStatus.SEND_BILL.getCode());
                    reconcilitionZmPO.setReconcilitionCode(payPurchaseOrderInfo.getReconciliationCode());
                    checkBillInfoMapper.updateByPrimaryKey(reconcilitionZmPO);
                }
            }
        }
        // Any code other than 18000 from the send service, together with its description, becomes
        // the result of the call.
        rspBO.setRespCode(rspBaseBO.getRespCode());
        rspBO.setResultMessage(rspBaseBO.getRespDesc());
        return rspBO;
    }

    /**
     * 实体类POJO转VO工具方法
     */
    private List<OrderInfoVO> moveOrderInfosToVO(List<PayPurchaseOrderInfo> orderInfos) {
        // Builds one view per order in input order, so the output matches the input in size and
        // order; each order also costs one item query.
        List<OrderInfoVO> infos = new LinkedList<>();
        for (PayPurchaseOrderInfo singleInfo : orderInfos) {
            OrderInfoVO singleVO = new OrderInfoVO();
            singleVO.setConfirmDate(singleInfo.getRecvDate());  //todo 收货日期、最后验收日期，字段选用待定
            // Ids become text through String.valueOf, and makeNotify parses them back with
            // Long.valueOf before any update.
            singleVO.setInspectionId(String.valueOf(singleInfo.getInspectionId()));
            singleVO.setLastConfirmDate(singleInfo.getRecvDate());  //todo 收货日期、最后验收日期，字段选用待定
            singleVO.setOrderAmt(singleInfo.getOrderAmt());
            singleVO.setOrderCreateDate(singleInfo.getOrderDate());
            singleVO.setOrderCreator(singleInfo.getPurchaserName());  //todo 订单创建人，暂时这样确定
            singleVO.setOrderId(String.valueOf(singleInfo.getOrderId()));
            singleVO.setExtOrderId(singleInfo.getExtOrderId());
            singleVO.setOrderStatus(singleInfo.getOrderStatus());
            singleVO.setOrderType(singleInfo.getOrderType());
            singleVO.setPurchaseNo(singleInfo.getPurchaseNo());
            singleVO.setPurchaseProjectId(singleInfo.getPurchaseProjectId());
            singleVO.setPurchaseOrderCode(singleInfo.getPurchaseOrderCode());
            singleVO.setSupplierNo(singleInfo.getSupplierNo());
            // 采销类型信息
            singleVO.setPurchaseSaleType(singleInfo.getPurchaseSaleType());
            // Items are matched by inspection id and NO_APPLY status only. An order whose items
            // are all already applied yields none and stops the whole call.
            PayItemInfoVO payItemInfoVO = new PayItemInfoVO();
            payItemInfoVO.setItemStatus(OrderStatus.NO_APPLY.getCode());
            payItemInfoVO.setInspectionId(singleInfo.getInspectionId());
            List<PayItemInfo> itemInfos = payItemInfoMapper.selectBy(payItemInfoVO);
            if (itemInfos.isEmpty()) {
                throw new PfscExtBusinessException("18000", "订单编号：" + singleInfo.getPurchaseOrderCode() + "没有商品明细");
            }
            // Items keep the order returned by the query; only the name, spec, model, unit,
            // quantity, unit price and tax-inclusive amount are carried into each view.
            List<OrderItemVO> itemVOs = new LinkedList<>();
            for (PayItemInfo itemInfo : itemInfos) {
                OrderItemVO vo = new OrderItemVO();
                vo.setItemName(itemInfo.getItemName());
                vo.setSpec(itemInfo.getSpec());
                vo.setModel(itemInfo.getModel());
                vo.setUnit(itemInfo.getUnitName());
                vo.setUnitId(itemInfo.getUnitId());
                vo.setQuantity(itemInfo.getQuantity());
                vo.setSalePrice(itemInfo.getPurchaseUnitPrice());  //todo 这里销售单价和采购单价字段是否否相同
                // For example, an untaxed amount of 100.00 plus tax of 13.00 gives 113.00. A null
                // in either field throws.
                vo.setSumTaxPrice(itemInfo.getUntaxAmt().add(itemInfo.getTaxAmt()));  //todo 含税金额=未税金额+税额
                itemVOs.add(vo);
            }
            singleVO.setItemList(itemVOs);
            infos.add(singleVO);
        }
        return infos;
    }

    /**
     * 生成批次号：前缀加补零的序列号，共12位
     */
    private String generateSeqNoFormated(String prefix) {
        // A null or blank prefix becomes empty, so all 12 digits come from the sequence.
        prefix = StringUtils.hasText(prefix) ? prefix : "";
        // The yyyyMMdd prefix from makeNotify leaves a width of 4. An empty prefix leaves 12, so
        // sequence value 37 becomes 000000000037.
        int lengthWithoutPrefix = 12 - prefix.length();
        String withoutPrefix;
        try {
            // The %0Nd format pads the sequence value with zeros on the left up to width N; nextId
            // is read exactly once per call.
            withoutPrefix = String.format("%0" + lengthWithoutPrefix + "d", billNotificationBatchNoSeq.nextId());
        } catch (SQLException e) {
            LOGGER.debug("生成序列号异常" + e);
            throw new PfscExtBusinessException("18000", "生成批次号异常");
        }
        // The result is the prefix followed by the padded digits, with no separator between them.
        return new StringBuilder(prefix).append(withoutPrefix).toString();
    }

}
