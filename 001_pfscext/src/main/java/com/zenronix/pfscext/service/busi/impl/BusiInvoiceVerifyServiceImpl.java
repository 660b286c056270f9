/*
 * Checks or signs in (signMode 1) the invoices raised against a billing notification by comparing
 * them with the notification header and the purchase order lines it covers. invoiceVerify
 * validates the request, loads the notification, its invoices, totals and order items, and then
 * hands everything to verify. verify builds the header summaries, merges invoice detail lines, and
 * calls collectSameOrderSamps repeatedly until both the invoice-detail and order-item lists are
 * used up. Each call pairs the lines of one order into resp.details. When signing, verify then
 * adjusts untaxed amounts and writes the new statuses of orders, order items, the notification and
 * its invoices.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.pfscext.api.busi.BusiCreateEntryInfoService;
import com.zenronix.pfscext.api.busi.BusiInvoiceVerifyService;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceVerifyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceVerifyRspBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceVeriySamp;
import com.zenronix.pfscext.api.busi.vo.MatchingResult;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceDetailMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayInvoiceDetail;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.PayInvoiceDetailVO;
import com.zenronix.pfscext.dao.vo.Statis;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.AccountantEngineService;
import com.zenronix.pfscext.service.atom.CreateEntryInfoService;
import com.zenronix.pfscext.service.atom.PayableService;
import com.zenronix.pfscext.service.atom.SourceMappingService;
import com.zenronix.pfscext.utils.BeanUtils;
import com.zenronix.pfscext.utils.MapToBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 发票核对签收
 * 发票签收和发票核对 都调这个
 * 签收时signMode = 1，否则为核对
 */
@HSFProvider(serviceVersion = "1.0.0",serviceGroup = "FSC_GROUP_DEV",serviceInterface = BusiInvoiceVerifyService.class)
public class BusiInvoiceVerifyServiceImpl implements BusiInvoiceVerifyService {

    private static final Logger log = LoggerFactory.getLogger(BusiInvoiceVerifyServiceImpl.class);
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;
    @Autowired
    private PayInvoiceDetailMapper payInvoiceDetailMapper;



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
     * With required = false Spring still starts the context when no SourceMappingService bean
     * exists, and leaves this field null.
     */
    @Autowired(required = false)
    private SourceMappingService sourceMappingService;

    @Autowired
    private BusiCreateEntryInfoService busiCreateEntryInfoService;

    /**
     * Entry point for both checking and signing. It fails fast on missing input before any
     * database read, and the response's signMode ends as 1 (sign), 0 (check on a notification in
     * an invoiced or rejected state) or 2 (check in any other state).
     */
    @Override
    public BusiInvoiceVerifyRspBO invoiceVerify(BusiInvoiceVerifyReqBO busiInvoiceVerifyReqBO){
        if (log.isDebugEnabled()){
            log.debug("发票核对签收服务入参：{}", JSON.toJSONString(busiInvoiceVerifyReqBO, SerializerFeature.WriteMapNullValue));
        }
        String notificationNo = busiInvoiceVerifyReqBO.getNotificationNo();
        Long companyId = busiInvoiceVerifyReqBO.getCompanyId();
        // companyId is later compared with the notification's operNo, so it must be present before
        // that equals call.
        if(null == companyId){throw new PfscExtBusinessException("0001" , "公司ID必须输入");}
        //1，通知单Id是否空
        if(!StringUtils.hasText(notificationNo)){
        	throw new PfscExtBusinessException("0001","开票通知单号(notifycationNo)必须输入");
        }
        //2，如果是签收业务，校验签收操作的必输入值是否都输入了
        if(null != busiInvoiceVerifyReqBO.getSignMode() && busiInvoiceVerifyReqBO.getSignMode().intValue() == 1){
        	  //结算方式
        	  if("".equals(busiInvoiceVerifyReqBO.getPkBalaType())  || null == busiInvoiceVerifyReqBO.getPkBalaType()){
        		  throw new PfscExtBusinessException("0001", "结算方式必须输入");
        	  }
        	  //  开票日期
        	  if(null == busiInvoiceVerifyReqBO.getVdef70()){
        		  throw new PfscExtBusinessException("0001","发票开具日期必须输入");
        	  }
        	  //  进项税分类
        	  if(!StringUtils.hasText(busiInvoiceVerifyReqBO.getVdef4())){
        		  throw new PfscExtBusinessException("0001", "进项税分类必须输入");
        	  }
        	  //  票到日期
        	  if(null == busiInvoiceVerifyReqBO.getArrivalDate()){
        		 throw new PfscExtBusinessException("0001", "票到日期必须输入");
        	  }
        	  //  入账日期
        	  if(null == busiInvoiceVerifyReqBO.getCreditDate()){
        		  throw new PfscExtBusinessException("0001", "入账日期必须输入");
        	  }
        	  //  开票数量
        	  if(null == busiInvoiceVerifyReqBO.getInovicedNum()){
        		  throw new PfscExtBusinessException("0001", "开票数量必须输入");
        	  }
        	  //  合理损耗数量
        	  if(null == busiInvoiceVerifyReqBO.getReasonableQuantity()){
        		  throw new PfscExtBusinessException("0001", "合理损耗数量必须输入");
        	  }
        	  //  付款方式
        	  if(null == busiInvoiceVerifyReqBO.getPayType()){
        		  throw new PfscExtBusinessException("0001", "付款方式必须选择");
        	  }
        	  //  采购部门
        	  if(null == busiInvoiceVerifyReqBO.getPurchDept()){
        		  throw new PfscExtBusinessException("0001", "采购部门必须选择");
        	  }
        	  //  附件张数
        	  if(null == busiInvoiceVerifyReqBO.getAttachNum()){
        		  throw new PfscExtBusinessException("0001", "附件张数必须输入");
        	  }
				// Unlike the other checks, a missing contract number is reported with code 18000
				// rather than 0001.
				if (!StringUtils.hasText(busiInvoiceVerifyReqBO.getPurchContractNo())) {
					throw new PfscExtBusinessException("18000", "来源合同号不能为空");
				}
        	  if(null == busiInvoiceVerifyReqBO.getInvoiceNo()){
        		  throw new PfscExtBusinessException("0001", "发票号码必须输入");
        	  }
        	  // The null check just above makes this length call safe; a 21-character invoice
        	  // number is rejected.
        	  if(busiInvoiceVerifyReqBO.getInvoiceNo().length() > 20){
        		  throw new PfscExtBusinessException("0001", "发票号码长度不能超过20");
        	  }
        	  if(null != busiInvoiceVerifyReqBO.getRemark()){
        		  if(busiInvoiceVerifyReqBO.getRemark().length() > 255){
        			  throw new PfscExtBusinessException("0001", "备注长度不能超过255");
        		  }
        	  }
        }
        // Defaulting to 0 lets the later intValue() calls run without unboxing a null.
        if(null == busiInvoiceVerifyReqBO.getSignMode()){
        	busiInvoiceVerifyReqBO.setSignMode(0);
        }
        //3，检查通知单状态是不是“已开票”状态
        BillNotificationInfo bill =  billNotificationInfoMapper.selectByPrimaryKey(notificationNo);
        // The notification number is the primary key, so a null result means no such notification
        // exists.
        if(bill == null){
        	log.error("发票核对失败,找不到开票通知单,通知单号="+notificationNo+",companyId="+companyId);
        	throw new PfscExtBusinessException("0001", "开票通知单号"+notificationNo+"不存在!");
        }
        // Only the company recorded as the notification's operNo may check or sign it.
        if (!companyId.equals(bill.getOperNo())) {
        	throw new PfscExtBusinessException("18000", "不能办理其他公司的业务");
		}
        String billSta = bill.getInvoiceStatus();
        NotificationInvoiceStatus nowSta = NotificationInvoiceStatus.getInstance(billSta);
        // getInstance yields null for an invoice status code it does not know, which is treated as
        // corrupt data.
        if(nowSta == null){
         	log.error("发票核对失败,通知单的状态数据异常,通知单号="+notificationNo+",单状态="+billSta);
         	throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR","通知单"+notificationNo+"状态数据异常,无效的发票状态值");
        }
        // Signing is allowed only in HAS_MAKE or AUDIT_REJECTION. In any other state a sign
        // request fails, and a check request is still answered but marked as signMode 2.
        if(NotificationInvoiceStatus.HAS_MAKE != nowSta && NotificationInvoiceStatus.AUDIT_REJECTION != nowSta){
        	if(busiInvoiceVerifyReqBO.getSignMode().intValue() == 1){//签收时
              log.error("发票核对失败,通知单的状态不是已开票(02),通知单号="+notificationNo+",单状态="+billSta);
              throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR","通知单"+notificationNo+"状态不正确,只有已开票、审核不通过状态才可进行核对操作");
        	}
        	busiInvoiceVerifyReqBO.setSignMode(2);//核对时的状态
        }
        //4,开票通知单对应的所有发票
        List<PayInvoiceInfo> invoices = payInvoiceInfoMapper.selectByNotifyNo(notificationNo);
        log.info("发票核对-根据通知号查找发票信息结果：{}", JSON.toJSONString(invoices, SerializerFeature.WriteMapNullValue));
        log.debug("发票核对,通知单内涉及发票数量="+invoices.size()+",通知单号="+notificationNo);
        // At least one invoice is required because verify reads invoices.get(0) unconditionally.
        if(invoices.size() == 0){
        	log.error("发票核对失败,找不到开票通知单对应的发票,通知单号="+notificationNo);
        	throw new PfscExtBusinessException("0001", "未找到通知单"+notificationNo+"对应的发票");
        }
        //5,对应的订单商品统计,对应的发票商品统计
        Statis ivStatis = payInvoiceInfoMapper.invoiceStatis(notificationNo);
        Statis ordStatis = payItemInfoMapper.orderStatis(notificationNo);
        log.debug("发票核对,订单商品统计={}", JSON.toJSONString(ordStatis, SerializerFeature.WriteMapNullValue));
        log.debug("发票核对,发票商品明细统计={}", JSON.toJSONString(ivStatis, SerializerFeature.WriteMapNullValue));
        //7,通知单内涉及订单商品
        List<PayItemInfo> sampsInOrders = payItemInfoMapper.selectByNotifNoAndOrderId(notificationNo, null, null);
        log.debug("发票核对,通知单内商品明细:{}", JSON.toJSONString(sampsInOrders, SerializerFeature.WriteMapNullValue));
        log.debug("发票核对,通知单内商品明细数量="+sampsInOrders.size()+",通知单号="+notificationNo);
        // A non-empty item list also means resp.details gets at least one entry, which
        // adjustUnTaxAmount depends on when it divides by the detail count.
        if(sampsInOrders.size() == 0){
        	log.error("发票核对失败,找不到开票通知单对应的订单及其商品明细,通知单号="+notificationNo);
        	throw new PfscExtBusinessException("0001", "未找到通知对应的订单及其商品明细");
        }
        //8,构建输出的响应,resp
        BusiInvoiceVerifyRspBO resp = new BusiInvoiceVerifyRspBO();
        // The order and invoice totals copied here are what the amount summaries and the signing
        // checks in verify compare.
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
        resp.setPurchContractNo(bill.getPurchContractNo());//将采购合同号从通知单中取出
        // The requester becomes the verifier written onto the notification when signing.
        resp.setVerifyPersonId(busiInvoiceVerifyReqBO.getUserId());
        //9,核对操作
        verify(busiInvoiceVerifyReqBO,resp,bill,invoices,sampsInOrders,(busiInvoiceVerifyReqBO.getSignMode().intValue() == 1));
        
		System.out.println("----");
		
		// verify always sets verifyResult to 1 or 0, so this maps it to the matching or differing
		// description.
		if(resp.getVerifyResult() != null && !"".equals(resp.getVerifyResult())){
			
			if(resp.getVerifyResult().intValue() == 1){
				
				resp.setVerifyResultDescr("核对匹配");
			}else if(resp.getVerifyResult().intValue() == 0){
				
				resp.setVerifyResultDescr("核对存在差异");
				
			}
		}
        
        //10,核对后的输出补充处理
        List<InvoiceVeriySamp> details = resp.getDetails();
        // Paired entries share an invoice date for display: whichever side of an order/invoice
        // pair has a date copies it to the side that lacks one.
        if(!CollectionUtils.isEmpty(details)){
        	for(InvoiceVeriySamp samp : details){
        		InvoiceVeriySamp joiner = samp.getJoiner();
        		if(null == samp.getInvoiceDate() && null != joiner && null != joiner.getInvoiceDate()){
        			samp.setInvoiceDate(joiner.getInvoiceDate());
        		}
        		if(null != samp.getInvoiceDate() && null != joiner && null == joiner.getInvoiceDate()){
        			joiner.setInvoiceDate(samp.getInvoiceDate());
        		}
        	}
        }
        
        return resp;
    }
    
    /**
     * 发票核对
     * @param busiInvoiceVerifyReqBO
     * @param resp
     * @param bill
     * @param invoices
     * @param sampsInOrders
     * @param forSigned 是否签收?,false则是核对
     */
    private void verify(BusiInvoiceVerifyReqBO busiInvoiceVerifyReqBO,BusiInvoiceVerifyRspBO resp,BillNotificationInfo bill,List<PayInvoiceInfo> invoices,List<PayItemInfo> sampsInOrders,boolean forSigned){
        // Compares the header of the first invoice and the totals, then pairs invoice details with
        // order items. When forSigned is true it enforces the signing rules and persists all
        // status changes; a failed signing check throws before any of those updates run.
        log.debug("发票核对-通知单信息:-busiInvoiceVerifyReqBO:{}", JSON.toJSONString(busiInvoiceVerifyReqBO, SerializerFeature.WriteMapNullValue));
        log.debug("发票核对-通知单信息:-resp:{}", JSON.toJSONString(resp, SerializerFeature.WriteMapNullValue));
        log.debug("发票核对-通知单信息:-bill:{}", JSON.toJSONString(bill, SerializerFeature.WriteMapNullValue));
        log.debug("发票核对-通知单信息:-invoices:{}", JSON.toJSONString(invoices, SerializerFeature.WriteMapNullValue));
        log.debug("发票核对-通知单信息:-sampsInOrders:{}", JSON.toJSONString(sampsInOrders, SerializerFeature.WriteMapNullValue));
    	// Only this first invoice's header fields are compared with the notification, even when
    	// several invoices exist.
    	PayInvoiceInfo invoice = invoices.get(0);//只比较通知单下的第一张发票
    	resp.setSummaries(new ArrayList<>());
    	resp.setDetails(new ArrayList<>());
    	// Starts as matched; any mismatched summary below lowers it to 0, which marks the response
    	// as having differences.
    	resp.setVerifyResult(1);//核对结果默认允许签收
    	//4,发票和通知单的头金额比较处理
		if (bill.getSupplierNo() != null && bill.getSupplierNo() == 1L) {
			//发票抬头信息为空时取通知单上的信息
            invoice.setName(StringUtils.hasText(invoice.getName()) ? invoice.getName() : bill.getInvoceName());
            invoice.setTaxNo(StringUtils.hasText(invoice.getTaxNo()) ? invoice.getTaxNo() : bill.getTaxNo());
            invoice.setAddress(StringUtils.hasText(invoice.getAddress()) ? invoice.getAddress() : bill.getAddr());
            invoice.setPhone(StringUtils.hasText(invoice.getPhone()) ? invoice.getPhone() : bill.getPhone());
            invoice.setBankName(StringUtils.hasText(invoice.getBankName()) ? invoice.getBankName() : bill.getBankName());
            invoice.setBankAcNo(StringUtils.hasText(invoice.getBankAcNo()) ? invoice.getBankAcNo() : bill.getBankAccNo());
		}    	
    	// The order of these summaries matters: the first six are header fields and are the ones
    	// the signing loop checks by index, and the last three are amount totals.
    	resp.getSummaries().add(new MatchingResult().compare("名称", bill.getInvoceName(), invoice.getName()));
    	resp.getSummaries().add(new MatchingResult().compare("纳税人识别号", bill.getTaxNo(), invoice.getTaxNo()));
    	resp.getSummaries().add(new MatchingResult().compare("地址",bill.getAddr(),invoice.getAddress()));
    	resp.getSummaries().add(new MatchingResult().compare("电话",bill.getPhone(),invoice.getPhone()));
    	resp.getSummaries().add(new MatchingResult().compare("开户行",bill.getBankName(),invoice.getBankName()));
    	resp.getSummaries().add(new MatchingResult().compare("账户",bill.getBankAccNo(),invoice.getBankAcNo()));
    	resp.getSummaries().add(new MatchingResult().compare("汇总金额(含税)",resp.getOrderAmount(),resp.getInvoiceAmount()));
    	resp.getSummaries().add(new MatchingResult().compare("汇总金额(不含税)",resp.getOrderUntaxAmt(),resp.getInvoiceUntaxAmt()));
    	resp.getSummaries().add(new MatchingResult().compare("税额",resp.getOrderTaxAmt(),resp.getInvoiceTaxAmt()));
    	// A single mismatched summary is enough to mark the whole result as differing, so the scan
    	// stops at the first one.
    	for(MatchingResult result : resp.getSummaries()){
    		if(new Integer(0).equals(result.getMatched())){
    			resp.setVerifyResult(0);//核对表头不符，禁止签收
    			break;
    		}
    	}
        // Joined detail rows for the first invoice. They are merged next so that each order line
        // meets at most one invoice line.
        List<PayInvoiceDetailVO> payInvoiceDetailVOs = payInvoiceInfoMapper.selectJoinDetail(invoice);
        log.debug("核对签收-查询发票关联明细:"+JSON.toJSONString(payInvoiceDetailVOs, SerializerFeature.WriteMapNullValue));
        List<Map<String, Object>> invoiceDetails = new ArrayList<>();
        // The merge key depends on the notification's source: the three listed sources merge on
        // orderId plus itemNo, and every other source merges on orderId plus extSkuId.
        if (!OrderSource.ELECTRIC_AREA.getCode().equals(bill.getSource()) && !OrderSource.CONSULT_PRICE.getCode().equals(bill.getSource()) && !OrderSource.COAL_AREA.getCode().equals(bill.getSource())) {
            // 来源不是ELECTRIC_AREA、CONSULT_PRICE、COAL_AREA时，签收商品明细按照订单以及外部商品ID一致的合并
            List<PayInvoiceDetailVO> payInvoiceDetailVOsE = new ArrayList<>();
            for (PayInvoiceDetailVO vo : payInvoiceDetailVOs) {
                boolean matchFlag = false;
                for (PayInvoiceDetailVO vo2 : payInvoiceDetailVOsE) {
                    // Rows already in payInvoiceDetailVOsE have unique keys, so at most one of
                    // them matches and absorbs this row.
                    if (vo2.getOrderId().equals(vo.getOrderId()) && vo2.getExtSkuId().equals(vo.getExtSkuId())) {
                        // 订单ID相等，并且扩展的商品ID相等，那么就合并数量和金额
                        matchFlag = true;
                        // 添加invoiceNo
                        String invoiceNo = vo2.getInvoiceNo();
                        // Example: rows with invoice numbers A and B, quantities 2 and 3 and
                        // amounts 10 and 15 become one row "A,B" with quantity 5 and amount 25. A
                        // number already contained in the string is not appended again.
                        if (!invoiceNo.contains(vo.getInvoiceNo())) {
                            invoiceNo += "," + vo.getInvoiceNo();
                        }
                        vo2.setInvoiceNo(invoiceNo);
                        // The sums are written into the first row object of each key, so the rows
                        // returned by the mapper are changed in place.
                        vo2.setQuantity(vo2.getQuantity().add(vo.getQuantity()));
                        vo2.setTaxAmt(vo2.getTaxAmt().add(vo.getTaxAmt()));
                        vo2.setUntaxAmt(vo2.getUntaxAmt().add(vo.getUntaxAmt()));
                        vo2.setAmount(vo2.getAmount().add(vo.getAmount()));
                    }
                }
                if (!matchFlag) {
                    // 如果没有合并，那么就不存任何处理，放入集合中
                    payInvoiceDetailVOsE.add(vo);
                }
            }
            // Merged rows are turned into maps so that collectSameOrderSamps can copy each one
            // into a PayInvoiceDetail via MapToBean. A conversion failure aborts the request.
            for (PayInvoiceDetailVO vo2 : payInvoiceDetailVOsE) {
                Map<String, Object> invoiceDetail;
                try {
                    log.debug("fsc-debug:bean2map转换前数据324:"+JSON.toJSONString(vo2));
                    invoiceDetail = com.zenronix.pfscext.utils.BeanUtils.bean2Map(vo2);
                    log.debug("fsc-debug:bean2map转换前数据326:"+JSON.toJSONString(invoiceDetail));
                } catch (Exception e) {
                    log.error("bean转换为map发生异常。对象=" + vo2);
                    throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "系统异常");
                }
                invoiceDetails.add(invoiceDetail);
            }

        } else {
            // ELECTRIC_AREA、CONSULT_PRICE、COAL_AREA来源的签收明细按照订单以及订单商品明细ID来进行合并处理
            List<PayInvoiceDetailVO> payInvoiceDetailVOs2 = new ArrayList<>();
            // The same merge as above, except that the key uses the order's item number instead of
            // the external SKU id.
            for (PayInvoiceDetailVO vo : payInvoiceDetailVOs) {
                boolean matchFlag = false;
                for (PayInvoiceDetailVO vo2 : payInvoiceDetailVOs2) {
                    if (vo2.getOrderId().equals(vo.getOrderId()) && vo2.getItemNo().equals(vo.getItemNo())) {
                        // 订单ID相等，并且订单商品明细ID相等，那么就合并数量和金额
                        matchFlag = true;
                        // 添加invoiceNo
                        String invoiceNo = vo2.getInvoiceNo();
                        if (!invoiceNo.contains(vo.getInvoiceNo())) {
                            invoiceNo += "," + vo.getInvoiceNo();
                        }
                        vo2.setInvoiceNo(invoiceNo);
                        vo2.setQuantity(vo2.getQuantity().add(vo.getQuantity()));
                        vo2.setTaxAmt(vo2.getTaxAmt().add(vo.getTaxAmt()));
                        vo2.setUntaxAmt(vo2.getUntaxAmt().add(vo.getUntaxAmt()));
                        vo2.setAmount(vo2.getAmount().add(vo.getAmount()));
                    }
                }
                if (!matchFlag) {
                    // 如果没有合并，那么就不存任何处理，放入集合中
                    payInvoiceDetailVOs2.add(vo);
                }
            }
            for (PayInvoiceDetailVO vo2 : payInvoiceDetailVOs2) {
                Map<String, Object> invoiceDetail;
                try {
                    log.debug("fsc-debug:bean2map转换前数据289:"+JSON.toJSONString(vo2));
                    invoiceDetail = BeanUtils.bean2Map(vo2);
                } catch (Exception e) {
                    log.error("bean转换为map发生异常。对象=" + vo2);
                    throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "系统异常");
                }
                invoiceDetails.add(invoiceDetail);
            }
        }
		
        log.debug("核对签收-查询发票关联明细-bean2Map：{}", JSON.toJSONString(invoiceDetails, SerializerFeature.WriteMapNullValue));
    	//按orderId分组,依次比对订单商品和发票明细
        int invoiceDetailCount=invoiceDetails.size();//记录发票明细数
    	// Each call consumes at least one entry: the head of sampsInOrders always matches the
    	// chosen order id, and when that list is empty the id comes from the head of
    	// invoiceDetails. So the loop ends once both lists are empty.
    	while(invoiceDetails.size() !=0 || sampsInOrders.size() !=0){//只要发票和订单商品列表中有一个不空,就继续处理
    		collectSameOrderSamps(resp,invoiceDetails,sampsInOrders,bill.getSource());
    	}
    	//重要:发票总金额核对,和订单总金额核对
    	BigDecimal amtDif = resp.getOrderAmount().subtract(resp.getInvoiceAmount());
    	if(forSigned){//签收检查
    	   // Signing requires a positive untaxed invoice total.
    	   if(resp.getInvoiceUntaxAmt().compareTo(BigDecimal.ZERO) <= 0){
    					throw new PfscExtBusinessException("18000", "发票的不含税金额为零,不可以签收");
    		}   				
    		// compareTo ignores scale, so 100.00 + 13.00 passes against 113.0. A 0.01 gap fails.
    		if(resp.getInvoiceUntaxAmt().add(resp.getInvoiceTaxAmt()).compareTo(resp.getInvoiceAmount()) != 0){
						throw new PfscExtBusinessException("18000", "发票的不含税金额+税额总和不等于发票金额,不可以签收");
			}  
    		
    		// Signing requires the taxed totals of orders and invoices to be exactly equal.
    		if(amtDif.compareTo(BigDecimal.ZERO) != 0){
				throw new PfscExtBusinessException("18000", "通知单内的订单总金额与发票的总金额不一致,相差 "+amtDif+",不可以签收");
			}  
    		
        	// Only indexes 0 to 5 (name, tax number, address, phone, bank, account) block signing;
        	// the three amount summaries are covered by the checks above.
        	for(int j=0;j<6;j++){
        		MatchingResult r = resp.getSummaries().get(j);
        		if(0==r.getMatched()){
					throw new PfscExtBusinessException("18000", r.getItemName()+"不一致,不可以签收");
        		}
			}
    		
    	}
    	
		// Now invoice minus order, so a negative value means the orders carry the larger untaxed
		// amount. The adjustments run for checks as well, so the response shows the adjusted
		// values.
		amtDif = resp.getInvoiceUntaxAmt().subtract(resp.getOrderUntaxAmt());
		if (amtDif.compareTo(BigDecimal.ZERO) != 0) {//不含税金额不一致的,调整订单商品的金额
			// With no invoice detail lines, the difference is spread over the order lines;
			// otherwise each line takes the untaxed amount of its paired invoice line.
			if (invoiceDetailCount == 0) {
				adjustUnTaxAmount(resp, amtDif);
			} else {//当发票中有明细时,按发票明细的不含税金额调整
				adjustUnTaxAmountWithInvoice(resp);
			}
		}
		//========重要签收处理=========================
		if(forSigned ){//签收时
	        //=====更新订单的状态===============================
	        updateOrderStatus(resp);
	        //=====更新商品状态及不含税金额(自动调整)===========
	        updateSampStatusAndUnTaxAmt(resp);
        
		    //==更新通知单的状态和签收日期===========
		    log.debug("准备产生入库单号,通知单号="+bill.getNotificationNo());
		    
		    log.debug("准备更新开票通知单的状态为已收票(03),通知单号="+bill.getNotificationNo());
	        // A fresh object carrying only the key and the fields to change is used for the
	        // selective update, so the notification's other columns are left as loaded.
	        BillNotificationInfo forUpdate = new BillNotificationInfo();
	        forUpdate.setNotificationNo(bill.getNotificationNo());
	        forUpdate.setInvoiceStatus(NotificationInvoiceStatus.SIGNED_IN.getCode());
	        forUpdate.setVerifyPersonId(resp.getVerifyPersonId());
	        forUpdate.setSignDate(new Date());
	        forUpdate.setSettleType(busiInvoiceVerifyReqBO.getPkBalaType());//结算方式
	        forUpdate.setTransType(busiInvoiceVerifyReqBO.getVdef3());//交易类型
	        forUpdate.setInoviceIssunaceDate(busiInvoiceVerifyReqBO.getVdef70());//开票日期
	        forUpdate.setInputTaxType(busiInvoiceVerifyReqBO.getVdef4());//进项税分类
	        forUpdate.setArrivalDate(busiInvoiceVerifyReqBO.getArrivalDate());//票到日期
	        forUpdate.setCreditDate(busiInvoiceVerifyReqBO.getCreditDate());//入账日期
	        forUpdate.setInovicedNum(busiInvoiceVerifyReqBO.getInovicedNum());//开票数量
	        forUpdate.setReasonableQuantity(busiInvoiceVerifyReqBO.getReasonableQuantity());//合理损耗数量
	        forUpdate.setPayType(busiInvoiceVerifyReqBO.getPayType());//付款方式
	        forUpdate.setPurchDept(busiInvoiceVerifyReqBO.getPurchDept());//采购部门
	        forUpdate.setAttachNum(busiInvoiceVerifyReqBO.getAttachNum());//附件张数
	        forUpdate.setPurchContractNo(busiInvoiceVerifyReqBO.getPurchContractNo());//来源合同号
	        forUpdate.setRemark(busiInvoiceVerifyReqBO.getRemark());//备注
	        // The external purchase invoice number is reset to an empty string on every signing.
	        forUpdate.setExtPurInvoiceNo("");//外部采购发票号
	        log.debug("更新详情：{}", JSON.toJSONString(forUpdate));
	        billNotificationInfoMapper.updateByPrimaryKeySelective(forUpdate);
	        
	        log.debug("准备更新发票的状态为已核对(03),通知单号="+bill.getNotificationNo());
	        // All invoices of the notification get status 03, the request's invoice number and
	        // push status 0.
	        PayInvoiceInfo updInvoice = new PayInvoiceInfo();
	        updInvoice.setNotificationNo(bill.getNotificationNo());
	        updInvoice.setInvoiceStatus("03");
	        updInvoice.setInvoiceNo(busiInvoiceVerifyReqBO.getInvoiceNo());
	        updInvoice.setPushStatus("0");
	        payInvoiceInfoMapper.updateInvoiceStatus(updInvoice);

	        // 查询发票，更新发票明细中的发票号码
            List<PayInvoiceInfo> payInvoiceInfos = payInvoiceInfoMapper.selectByNotifyNo(bill.getNotificationNo());
           // Re-read after the status update to collect every invoice code, so their detail rows
           // all receive the request's invoice number.
           List<String> invoiceCodeList = payInvoiceInfos.stream().map(PayInvoiceInfo::getInvoiceCode).collect(Collectors.toList());
            payInvoiceDetailMapper.updateInvoiceNOByCodeList(invoiceCodeList, busiInvoiceVerifyReqBO.getInvoiceNo());
	        log.debug("开票通知单涉及的发票签收完毕,通知单号="+bill.getNotificationNo());
	    }
    }

    /**
     * 收集同订单同商品的发票和订单行数据
     * @param resp
     * @param invoices
     * @param sampsInOrders
     */
    private void collectSameOrderSamps(BusiInvoiceVerifyRspBO resp,List<Map<String, Object>> invoices,List<PayItemInfo> sampsInOrders,String source){
    	// Takes the leading run of entries with one order id from both lists and removes them,
    	// then pairs order lines with invoice lines and appends one order entry per pair to
    	// resp.details, with the invoice entry attached as joiner. Both lists must be grouped by
    	// orderId, because only consecutive leading entries with that id are taken in one call.
    	List<PayItemInfo> orders= new ArrayList<>();
    	List<PayInvoiceDetail> ivDetails= new ArrayList<>();
    	PayItemInfo order = null;
    	PayInvoiceDetail detail = null;
    	boolean orderOut=true,ivOut = true;
    	Long ordNo = null;
    	// The order list decides which order id this call handles. The invoice list supplies it
    	// only when no order items remain.
    	if(sampsInOrders.size() >0){
    		order = sampsInOrders.get(0);
    		ordNo = order.getOrderId();//本次要处理的订单
    		orderOut =false;
    	}
    	if(invoices.size() > 0){
    		if(ordNo == null){
                log.debug("detail:------------490" + invoices.get(0));
                detail = MapToBean.copy(invoices.get(0), new PayInvoiceDetail());
                log.debug("detail:------------492" + detail);
                ordNo = detail.getOrderId();//本次要处理的订单
    		}
    		ivOut = false;
    	}
        log.debug("ordNo:{}", ordNo);
    	//1,依次从订单行中取同orderId的所有订单行，依次从发票明细中取同orderId的发票明细
    	while(!orderOut || !ivOut){
    		if(!orderOut ){
    			order = sampsInOrders.get(0);
    			// A head belonging to another order is left for the next call from verify.
    			if(ordNo.equals(order.getOrderId())){
    				if(order.getAmount() == null || order.getUntaxAmt() == null){
    					log.error("发票核对,订单["+ordNo+"]内商品的含税金额和不含税金额数据异常,amount="+order.getAmount()+",UntaxAmt="+order.getUntaxAmt());
    					throw new PfscExtBusinessException("18000", "订单"+ordNo+"的商品的含税金额或不含税金额数据异常");
    				}
        			orders.add(order);
        			// Removing from the caller's list is what lets the outer while loop in verify
        			// finish.
        			sampsInOrders.remove(0);
        			if(sampsInOrders.size() == 0){
        				orderOut = true;
        			}
    			}else{
    				orderOut = true;
    			}
    		}
            log.debug("orders--------------------:" + JSON.toJSONString(orders, SerializerFeature.WriteMapNullValue));
            log.debug("invoices--------------------:" + JSON.toJSONString(invoices, SerializerFeature.WriteMapNullValue));
            log.debug("ivDetails-------------------:" + JSON.toJSONString(ivDetails, SerializerFeature.WriteMapNullValue));
    		if(!ivOut){
                detail = MapToBean.copy(invoices.get(0), new PayInvoiceDetail());
                log.debug("detail--------------------533:" + JSON.toJSONString(detail));
    			// Invoice rows are map entries, so each head is converted to a bean before its
    			// orderId can be compared.
    			if(ordNo.equals(detail.getOrderId())){
    				if(detail.getAmount() == null || detail.getUntaxAmt() == null){
    					log.error("发票核对,发票明细内商品[订单号:"+ordNo+"]的含税金额和不含税金额数据异常,amount="+detail.getAmount()+",UntaxAmt="+detail.getUntaxAmt());
    					throw new PfscExtBusinessException("18000", "发票明细的订单"+ordNo+"的商品的含税金额或不含税金额数据异常");
    				}
        			ivDetails.add(detail);
        			invoices.remove(0);
        			if(invoices.size() == 0){
        				ivOut = true;
        			}
    			}else{
    				ivOut = true;
    			}
    		}
    	}
    	//2,依次将同订单号的订单行与发票明细比对,匹配的写在同一条resp.detail中,不匹配的单独存
    	log.debug("发票比对,本次涉及订单号="+ordNo+",订单明细数="+orders.size()+",发票明细数="+ivDetails.size()+",通知单="+resp.getNotificationNo());
    	// j doubles as the index of the matched invoice line, which is removed after the pair is
    	// written.
    	int j = 0;
    	boolean equiped = false;
    	InvoiceVeriySamp ordIvs = null;
    	InvoiceVeriySamp ivIvs = null;
        log.debug("fsc-debug--发票订单比对：ord:{}", JSON.toJSONString(orders));
        log.debug("fsc-debug--发票订单比对：ivIvs:{}", JSON.toJSONString(ivDetails));
    	while(true){
    		// Each pass writes one entry and removes the order line, the matched invoice line, or
    		// both, so the loop ends when both lists are empty.
    		int ordersCnt = orders.size();
    		int detailsCnt = ivDetails.size();
    		if(ordersCnt ==0 && detailsCnt == 0){
    			break;
    		}
    		j=0;
    		// Only the first remaining order line is paired per pass; its invoice partner is
    		// searched among all remaining details of the same order.
    		if(ordersCnt > 0 ){
    			order = orders.get(0);
    			equiped = false;
    			for(; j < detailsCnt;j++){
    				detail = ivDetails.get(j);
					Long ordSkuId = order.getSkuId();
					Long ivskuId = detail.getSkuId();
					Long ordItemNo = order.getItemNo();
					Long ivItemNo = detail.getItemNo();
					Long ordInspId = order.getInspectionId();
					Long ivInspId = detail.getInspectionId();
					String extSkuId = order.getExtSkuId();
					String ivExtSkuId = detail.getExtSkuId();
                    log.debug("ordInspId" + ordInspId);
					// Lines can pair only within the same inspection record. ordInspId is
					// dereferenced here, so order items need an inspection id.
					if (ordInspId.equals(ivInspId)) {
						// 当前来源为电力商城时，使用外部商品ID进行对比
						if (OrderSource.ELECTRIC_MARKET.getCode().equals(source)) {
							// For the electric-market source, lines pair on the external SKU id.
							if (extSkuId != null && extSkuId.equals(ivExtSkuId)) {
								equiped = true;
							}
						} else {// 其他来源，使用订单商品ID进行比较
							// For other sources the SKU and the item number must both match, so
							// one SKU spread over several order lines pairs line by line.
							if (ordSkuId != null && ordSkuId.equals(ivskuId)) {
								// 需要将订单商品ID和一个商品明细对应，即考虑一个id存在多条明细的问题
								if (ordItemNo != null && ordItemNo.equals(ivItemNo)) {
									equiped = true;
								}
							}
						}
					}
					if (equiped) {
                        log.debug("fsc-发票订单比对。order:{}.detail:{}.index:{}", order, detail, j);
						break;
					}
    			}
    		}else{
    			// With no order lines left, the invoice line at index 0 gets an entry of its own.
    			detail = ivDetails.get(j);

    		}
            log.debug("fsc-debug-发票订单核对：order:{},detsail:{}", order, detail);
			// Two new entries per pass: the order side is listed in details, and the invoice side
			// is reachable only through its joiner.
			ordIvs = new InvoiceVeriySamp();//订单商品写在前面记录
			ivIvs  = new InvoiceVeriySamp();//发票商品记录至此
			//==写入相同订单号的订单和发票sample======================
			ivIvs.setMatching(0);
			// A joiner is set on every order entry, even when no invoice line matched; that
			// unmatched joiner keeps matching 0.
			ordIvs.setJoiner(ivIvs);
			resp.getDetails().add(ordIvs);
			ordIvs.setOrderId(""+ordNo);
			if(ordersCnt > 0 ){
				// Properties with the same names are copied from the order item, which gives the
				// entry fields such as seq, amount and untaxAmt that the later adjustment and
				// update steps read.
				org.springframework.beans.BeanUtils.copyProperties(order, ordIvs);
				ordIvs.setPriceIntax(order.getPurchaseUnitPrice());//含税单价
				ordIvs.setPurchaseOrderCode(order.getPurchaseOrderCode());
				// stripTrailingZeros makes 5.000 display as "5".
				ordIvs.setQuantity(order.getQuantity()==null?"":order.getQuantity().stripTrailingZeros().toPlainString());//如果不为null时,数量去掉末尾的零后转字符串
				ordIvs.setMatching(0);
				ivIvs.setPurchaseOrderCode(order.getPurchaseOrderCode());
				if(equiped){//说明本次订单行有对应的发票行,所以进行金额比较
                    log.info("detailAmount:" + detail.getAmount() + "orderAmount:" + order.getAmount() + "detailUntaxAmt:" + detail.getUntaxAmt() + "orderUntaxAmt:" + order.getUntaxAmt());
                    // BigDecimal.equals also compares scale, so 10.0 and 10.00 count as different
                    // here. Any difference stores the invoice's untaxed amount as the adjustment
                    // for this order line.
                    if(order.getAmount().equals(detail.getAmount()) && order.getUntaxAmt().equals(detail.getUntaxAmt())){
						ordIvs.setMatching(1);
					}else{
						//说明含税金额或不含税额度一个不相等,就提用发票明细中的"不含税金额"回写调整订单行中的不含税
						ordIvs.setUntaxAmtAdjust(detail.getUntaxAmt());//需要调整订单行中的不含税金额
					}
				}
				// The order line is consumed whether matched or not; an unmatched invoice line
				// stays in the list for a later pass.
				orders.remove(0);
			}
			// An invoice line is written only when paired, or once no order lines remain. In the
			// second case its order entry holds just the order id.
			if(detailsCnt > 0 && (equiped || ordersCnt ==0)){
				org.springframework.beans.BeanUtils.copyProperties(detail, ivIvs);
				ivIvs.setOrderId("" + detail.getOrderId());
				ivIvs.setUnitName(detail.getItemUnit());
				// Unlike the order side, detail quantity is not null-checked here.
				ivIvs.setQuantity( "" + detail.getQuantity().stripTrailingZeros().toPlainString());//去掉之后的零转换为普通格式显示字符串
				ivIvs.setPriceUntax(detail.getAmount());//含税金额
				ivIvs.setMatching(0);
				if(equiped){
					ivIvs.setMatching(ordIvs.getMatching());
				}
				// The matched index j is removed, or index 0 when the entry has no order line.
				ivDetails.remove(j);
			}
    	}//end while
    }
    
    /** 更新订单的状态*/
    private void updateOrderStatus(BusiInvoiceVerifyRspBO resp){
        // Every purchase order of the notification is set to RECEIVE_BILL in one update keyed by
        // notification number; the updated row count is only logged.
        PayPurchaseOrderInfo payOrderUpd = new PayPurchaseOrderInfo();
        payOrderUpd.setNotificationNo(resp.getNotificationNo());
        payOrderUpd.setOrderStatus(OrderStatus.RECEIVE_BILL.getCode());
        int cnt = payPurchaseOrderInfoMapper.updateStatus(payOrderUpd);
        log.debug("更新采购订单状态为已收票(03),开票通知单号="+resp.getNotificationNo()+",数量="+cnt);
    }
    
    /**
     * 调整不含税金额
     * @param resp<br> 其中details的untaxAmtAdjust被修改，details在此之前要求已填充完成.
     * @param difAmt 需要分摊的差额，负数表示订单金额较多
     */
    private void adjustUnTaxAmount(BusiInvoiceVerifyRspBO resp ,BigDecimal difAmt){
    	// The count includes entries without an order amount; those are skipped in the loop but
    	// still enlarge the divisor.
    	int cnt = resp.getDetails().size();
    	boolean orderAmtIsMore = difAmt.compareTo(BigDecimal.ZERO) < 0;
    	difAmt = difAmt.abs();
    	// divide with rounding mode 4 (half up) keeps the dividend's scale. Example: 0.05 over 3
    	// entries gives 0.02; adding 0.01 below gives 0.03 per entry.
    	BigDecimal avgAmt = difAmt.divide(new BigDecimal(""+cnt),4);//保留被除数的小数位数,四舍五入
    	avgAmt = avgAmt.add(new BigDecimal("0.01"));//每笔向上靠1分
    	// Caps the share so a single entry never takes more than the whole difference.
    	if(avgAmt.compareTo(difAmt) > 0){
    		avgAmt = difAmt;
    	}
    	log.debug("订单明细不含税价调整,记录数="+cnt+",需调整总金额="+difAmt+",每笔调整="+avgAmt+",开票通知单="+resp.getNotificationNo());
    	for(int i=0 ; i<cnt ; i++){
    		InvoiceVeriySamp ordSamp = resp.getDetails().get(i);
    		// Only entries copied from order lines carry an amount; invoice-only entries are
    		// skipped.
    		if(ordSamp.getAmount() != null){
        		BigDecimal amt = ordSamp.getUntaxAmtAdjust();
        		if(amt == null){
        			amt = ordSamp.getUntaxAmt();
        		}
	        	if(orderAmtIsMore){
	        		amt = amt.subtract(avgAmt);
	        	}else{
	        		amt = amt.add(avgAmt);
	        	}
	        	ordSamp.setUntaxAmtAdjust(amt);
	        	// Continuing the example: the first entry gets 0.03, leaving 0.02. The share
	        	// shrinks to 0.02, the second entry gets it, and the loop stops at zero.
	        	difAmt = difAmt.subtract(avgAmt);
	        	if(difAmt.compareTo(avgAmt) < 0){
	        		avgAmt = difAmt;
	        	}
	        	if(difAmt.compareTo(BigDecimal.ZERO) == 0){
	        		break;
	        	}
    		}
    	}
    }

    /**
     * 按发票明细的不含税金额和税率调整订单行
     * @param resp<br> details在此之前要求已填充完成.
     */
    private void adjustUnTaxAmountWithInvoice(BusiInvoiceVerifyRspBO resp ){
        // Copies each paired invoice line's untaxed amount onto its order entry as the adjustment.
        // The tax rate is taken from the invoice only when it is positive, otherwise the order's
        // own rate stays.
        int cnt = resp.getDetails().size();
        for(int i=0 ; i<cnt ; i++) {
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
    
    /*
     * 更新采购订单的商品状态和不含税金额,只处理resp中seq和amount非空的details
     */
    private void updateSampStatusAndUnTaxAmt(BusiInvoiceVerifyRspBO resp){
    	// Writes item status RECEIVE_BILL and any adjusted amounts back to pay items, one
    	// selective update per entry that came from an order line.
    	int cnt = resp.getDetails().size();
    	PayItemInfo forUpdate = new PayItemInfo();
    	int updcnt = 0;
    	for(int i=0;i<cnt;i++){
    		InvoiceVeriySamp samp = resp.getDetails().get(i);
    		// A seq and an amount identify entries copied from order items; entries built from
    		// invoice lines alone are skipped.
    		if(samp.getSeq() != null && samp.getAmount() != null){
    			//==更新本行的不含税金额===============
    			forUpdate.setSeq(samp.getSeq());
    			// One object is reused for every row, so these fields are reset to keep a previous
    			// row's adjustment from being written again.
    			forUpdate.setTaxAmt(null);//先清空上一行的值
    			forUpdate.setUntaxAmt(null);
                forUpdate.setTaxRate(null);
    			if(samp.getUntaxAmtAdjust() != null){//非空则进行了调整处理
                    if (samp.getTaxRate() != null) {
                        forUpdate.setTaxRate(samp.getTaxRate());
                    }
	    			forUpdate.setUntaxAmt(samp.getUntaxAmtAdjust());
	    			// The new tax is the taxed amount minus the adjusted untaxed amount; for
	    			// example 113.00 - 100.00 gives 13.00.
	    			forUpdate.setTaxAmt(samp.getAmount().subtract(samp.getUntaxAmtAdjust()));
    			}
    			forUpdate.setItemStatus(OrderStatus.RECEIVE_BILL.getCode());
    			log.debug("发票签收,商品不含税金额及税额调整,seq="+samp.getSeq()+",新不含税额="+forUpdate.getUntaxAmt()+",税额="+forUpdate.getTaxAmt());
    			// Rows without an adjustment get only their status changed, because their amount
    			// fields were reset to null.
    			payItemInfoMapper.updateByPrimaryKeySelective(forUpdate);
    			updcnt ++;
    		}
    	}
    	log.debug("发票核对,签收并自动调整状态、不含税金额,涉及记录数="+updcnt);
    }

}
