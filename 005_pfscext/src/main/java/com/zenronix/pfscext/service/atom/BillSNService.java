/*
 * Produces numeric serial numbers per bill type by picking one of the injected sequence beans and,
 * for every type except the service request log, putting the current yyyyMMdd date in front of the
 * sequence value. getSnAsString calls getSn and then prefixes the bill type's code, leaving log
 * numbers bare. INCOME_CALC and INVOICE_RETURN draw from the same sequence bean, so their numbers
 * share one counter. Sequence failures are logged and rethrown as business exceptions with code
 * 18000.
 */
package com.zenronix.pfscext.service.atom;

import com.ohaotian.plugin.db.OrderSequence;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 按单据类型生成流水号
 */
@Service("payBillSNService")
public class BillSNService {

	private static final Logger LOGGER = LoggerFactory.getLogger(BillSNService.class);
	
	@Resource(name="invoiceNotificationSeq")
	private OrderSequence invoiceNotificationSeq;

	@Resource(name="payableSeq")
	private OrderSequence payableSeq;

	@Resource(name="recvableSeq")
	private OrderSequence recvableSeq;

	@Resource(name="payApplicationSeq")
	private OrderSequence payApplicationSeq;

	@Resource(name="purchaseStorageSeq")
	private OrderSequence purchaseStorageSeq;

	@Resource(name="materialSeq")
	private OrderSequence materialSeq;

	@Resource(name="invoiceApplication")
	private OrderSequence invoiceApplication;
	
	@Resource(name="stockOutSeq")
	private OrderSequence stockOutSeq;
	
	@Resource(name="orderIdSeq")
	private OrderSequence orderIdSeq;
	
	@Resource(name="publicSeqNoService")    //日志表，特殊处理
	private OrderSequence publicSeqNoService;
	
	/**
	 * Because both bill types call nextId on this one bean, consecutive values may alternate
	 * between income calculation and invoice return numbers, and neither type's sequence is
	 * gap-free.
	 */
	@Resource(name="publicSeqNoService2")
	private OrderSequence publicSeqNoService2;  //收入凭证申请与发票退回共用
	
	@Resource(name="returnRegisterSeq") 
	private OrderSequence returnRegisterSeq; //寄出快递登记   序列号为 日期*1000 +序列

	/**
	 * 获取带单据类型前缀的流水号
	 * @param billType
	 * @return
	 */
	public String getSnAsString(BillType billType){
		Long sn =getSn(billType);
		if(billType!=null){
			//日志不要前缀
			if(billType==BillType.SERVICE_REQ_LOG){
				return String.valueOf(sn);
			}
			// The code and the number are joined with no separator; for code C and sn D*1000000+7
			// the result is C followed by the digits of that sum.
			return new StringBuilder(String.valueOf(billType.getCode())).append(sn).toString();
		}else{
			return "";
		}	
	}
	
	/**
	 * 获取流水号码
	 * @param billType 单据类型，必填字段
	 * @return
	 */
	public Long getSn(BillType billType){
		
		if(billType==null)
			throw new PfscExtBusinessException("0001","\u5355\u636e\u7c7b\u578b\u4e0d\u5141\u8bb8\u4e3a\u7a7a");
		
		// Stays 0 when billType matches none of the branches below: service is then null, nextId
		// is never called, and the caller gets 0 rather than an exception.
		long seqNo = 0;
		OrderSequence service = null;
		
		// 日志类型只取序列，不生成流水号
		if(billType==BillType.SERVICE_REQ_LOG){
			service =publicSeqNoService;
			try {
				// The raw sequence value is returned with no date part, unlike every other bill
				// type.
				seqNo = service.nextId();
			} catch (Exception e) {
				LOGGER.error(e.getMessage());
				throw new PfscExtBusinessException("18000",e.getMessage());
			}
		}else{  
			
			// 发票通知单
			if(billType==BillType.INVOICE_NOTIFYCATION){
				service = invoiceNotificationSeq;
				
			}else if(billType==BillType.PAYABLE_ACCOUNT){//应付账款
				
				service =payableSeq;
				
			}else if(billType==BillType.RECVABLE_ACCOUNT){//应收账款
				
				service =recvableSeq;
				
			}else if(billType==BillType.PAY_APPLICATION){//付款申请
				
				service =payApplicationSeq;
				
			}else if(billType==BillType.PURCHASE_STORAGE){//入库凭证
				
				service =purchaseStorageSeq;
				
			}else if(billType==BillType.MATERIAL_COLLECT){//物料领用记录对象
				
				service =materialSeq;
				
			}else if(billType==BillType.INVOICE_APPLICATION){//增值税发票申请
				
				service =invoiceApplication;
				
			}else if(billType==BillType.STOCK_OUT){ //出库
				
				service =stockOutSeq;
			}else if(billType==BillType.ORDER_ID){  //订单id
				
				service = orderIdSeq;
				
			}else if(billType==BillType.INCOME_CALC){//收入凭证申请
				
				service = publicSeqNoService2;
			}else if(billType==BillType.INVOICE_RETURN){
				
				service = publicSeqNoService2;
			}else if(billType==BillType.INVOICE_RETURN_REGISTER){
				service = returnRegisterSeq;
			}
			try{
				
				if(service!=null){
						if(billType==BillType.INVOICE_RETURN_REGISTER){
							// Return-register numbers keep three low digits for the sequence: date
							// D and nextId 5 give D*1000+5.
							seqNo =  (dateToLong()*1000L)+service.nextId();
						}else{
							// Other types keep six low digits: date D and nextId 42 give
							// D*1000000+42, and an 8-digit date times 10^6 is 14 digits, well
							// within a long.
							seqNo =  (dateToLong()*1000000L)+service.nextId();
						}
				}
			}catch(Exception e){
				
				LOGGER.error("\u751f\u6210\u5e8f\u5217\u53f7\u5f02\u5e38"+e.getMessage());
				
				// The cause's message is only logged; the thrown exception carries a fixed text,
				// not the original message.
				throw new PfscExtBusinessException("18000","\u751f\u6210\u5e8f\u5217\u53f7\u5f02\u5e38");
			}
		}	
		return seqNo;
	}

	/**
	 * 当天日期的 yyyyMMdd 数值
	 * @return
	 */
	private long dateToLong(){
		// A new formatter is built on each call because SimpleDateFormat is not thread-safe and
		// this service bean is shared.
		SimpleDateFormat fmt =new SimpleDateFormat("yyyyMMdd"); 
		String dt=fmt.format(new Date());  
		// The date comes from the JVM's default time zone, so the day boundary follows the server
		// clock.
		return Long.valueOf(dt);
	}
}
