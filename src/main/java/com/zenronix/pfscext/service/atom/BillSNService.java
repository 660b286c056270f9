/*
 * Issues numeric serial numbers for billing documents. getSn picks an injected OrderSequence by
 * BillType and draws its next value, and for most types places that value under the current day's
 * yyyyMMdd number. getSnAsString calls getSn and prefixes the type's code. SERVICE_REQ_LOG takes
 * the raw value of publicSeqNoService, with neither date nor code. INCOME_CALC and INVOICE_RETURN
 * share publicSeqNoService2, so their numbers come from one counter.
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

@Service("payBillSNService")
public class BillSNService {
	private static final Logger LOGGER = LoggerFactory.getLogger(BillSNService.class);

	@Resource(name = "invoiceNotificationSeq")
	private OrderSequence invoiceNotificationSeq;// InvoiceNotificationSeq:ai_pf_scext_dzd_bill_notification_invoice_info
	@Resource(name = "payableSeq")
	private OrderSequence payableSeq;// payableSeq:ai_pf_scext_dzd_account

	@Resource(name = "recvableSeq")
	private OrderSequence recvableSeq;// RecvableSeq:ai_pf_scext_dzd_account

	@Resource(name = "payApplicationSeq")
	private OrderSequence payApplicationSeq;// PayApplicationSeq:ai_pf_scext_dzd_application

	@Resource(name = "purchaseStorageSeq")
	private OrderSequence purchaseStorageSeq;// PurchaseStorageSeq:ai_pf_scext_dzd_stock_in_sn

	@Resource(name = "materialSeq")
	private OrderSequence materialSeq;// MaterialSeq:ai_pf_scext_dzd_material_sn,ai_pf_scext_dzd_material_sn_account_map

	@Resource(name = "invoiceApplication")
	private OrderSequence invoiceApplication;// InvoiceApplication:ai_pf_scext_fsc_invoice_application_para

	@Resource(name = "stockOutSeq")
	private OrderSequence stockOutSeq;// 卖方出库:ai_pf_scext_dzd_stock_out_sn

	@Resource(name = "orderIdSeq")
	private OrderSequence orderIdSeq;// 商品订单ID:ai_pf_scext_dzd_order_id

	@Resource(name = "publicSeqNoService")
	private OrderSequence publicSeqNoService;// 公共服务流水：ai_sys_seq_no

    @Resource(name = "publicSeqNoService2")
    private OrderSequence publicSeqNoService2;// 公共服务流水：ai_sys_seq_no

	@Resource(name = "returnRegisterSeq")
	private OrderSequence returnRegisterSeq;// 发票退回登记流水

    @Resource(name = "refundApplicationSeq")
    private OrderSequence refundApplicationSeq;// 退款申请单流水

    @Resource(name = "cancleApplySeq")
    private OrderSequence cancleApplySeq;// 取消申请单流水

	/**
	 * 获得某种单据前缀加序列
	 *
	 * @param billType 单据类型
	 * @return
	 */
	public String getSnAsString(BillType billType) {
		// Worked example: for a type with code C, day number D and next value 42, this returns C
		// followed by the digits of D*1000000+42.
		Long sn = this.getSn(billType);
		if (billType != null) {
			// Returned without the code prefix, so the result stays all digits.
			if (billType == BillType.SERVICE_REQ_LOG) {
				return String.valueOf(sn);
			}
			return billType.getCode() + sn;
		} else {
			return "";
		}

	}

	/**
	 * 获得某种单据序列
	 *
	 * @param billType 单据类型
	 * @return
	 */
	public Long getSn(BillType billType) {
		// Rejects a null type with code 0001 before any sequence is drawn.
		if(billType == null) throw new PfscExtBusinessException("0001", "单据类型不允许为空");
		long seqNo = 0;
		OrderSequence service = null;
		if (billType == BillType.SERVICE_REQ_LOG) {// 因为报文要求必须是值为数字，所以特殊处理
			service = this.publicSeqNoService;
			try {
				seqNo = service.nextId();
			} catch (Exception e) {
				LOGGER.error(e.getMessage());
				// The cause's message is passed through here, unlike the fixed message used for
				// the other types.
				throw new PfscExtBusinessException("18000", e.getMessage());
			}
		} else {
			if (billType == BillType.INVOICE_NOTIFYCATION) {
				service = this.invoiceNotificationSeq;
			} else if (billType == BillType.PAYABLE_ACCOUNT) {
				service = this.payableSeq;
			} else if (billType == BillType.RECVABLE_ACCOUNT) {
				service = this.recvableSeq;
			} else if (billType == BillType.PAY_APPLICATION) {
				service = this.payApplicationSeq;
			} else if (billType == BillType.PURCHASE_STORAGE) {
				service = this.purchaseStorageSeq;
			} else if (billType == BillType.MATERIAL_COLLECT) {
				service = this.materialSeq;
			} else if (billType == BillType.INVOICE_APPLICATION) {
				service = this.invoiceApplication;
			} else if (billType == BillType.STOCK_OUT) {
				service = this.stockOutSeq;
			} else if (billType == BillType.ORDER_ID) {
				service = this.orderIdSeq;
			}else if (billType == BillType.INCOME_CALC){//收入计算单
				service = this.publicSeqNoService2;
			} else if (billType == BillType.INVOICE_RETURN) {
				service = this.publicSeqNoService2;
			} else if (billType == BillType.INVOICE_RETURN_REGISTER) {
				service = this.returnRegisterSeq;
			} else if (billType == BillType.REFUND_APPLICATION) {
                service = this.refundApplicationSeq;
            } else if (billType == BillType.CANCLE_APPLICATION) {
                service = this.cancleApplySeq;
            }
			try {
				// A type not listed above leaves service null, so no value is drawn and the method
				// returns 0.
				if (service != null) {
					// INVOICE_RETURN_REGISTER leaves three digits for the sequence value and the
					// rest leave six: for day D and value 42 this gives D*1000+42 versus
					// D*1000000+42. The value stays apart from the date digits only while it is
					// below 1000 or 1000000 respectively. Either form fits in a long.
					if (billType == BillType.INVOICE_RETURN_REGISTER) {
						seqNo = dateToLong()*1000 + service.nextId();
					}else{
						seqNo = dateToLong()*1000000 + service.nextId();
					}
				}
			} catch (Exception e) {
				// Any error, including one from dateToLong, is rethrown with a fixed message and
				// code 18000, so the cause appears only in the log.
				LOGGER.error("生成序列号异常" + e.getMessage());
				throw new PfscExtBusinessException("18000", "生成序列号异常");
			}
		}
		return seqNo;
	}

	/**
	 * date转换数字流水
	 *
	 * @return
	 */
	private long dateToLong() {
		// A new formatter per call keeps it unshared, as SimpleDateFormat holds mutable state. It
		// uses the JVM default time zone, so the day number changes at local midnight.
		SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
		String dt = fmt.format(new Date());
		return Long.valueOf(dt);
	}
}
