/*
 * Creates an invoice application for one payment order and moves that order into the
 * to-be-invoiced state. add validates the request, takes a number from getBillApplyNo, and loads
 * the payment order, which must be in the CONFIRMED status. It then fills a BillApplyInfo from
 * that order, its first sale order and the request, inserts it, and updates the payment order with
 * the new number and status. Validation failures return a response with code 0001 and a message
 * instead of throwing. Each number continues the highest suffix already stored for today's prefix,
 * so the next call only sees a number once its insert has run.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.deal.AddBillApplyService;
import com.zenronix.pfscext.api.deal.bo.CreateBillApplyReqBO;
import com.zenronix.pfscext.api.deal.bo.SaleInvoiceInfoBO;
import com.zenronix.pfscext.api.deal.bo.SaleInvoiceMailInfoBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.PayOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.PayOrderInfoPO;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.enums.ApplyType;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.InvoiceClasses;
import com.zenronix.pfscext.enums.PayOrderStatus;
import com.zenronix.pfscext.service.atom.BillSNService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * 新增开票申请服务
 */
@HSFProvider(serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0", serviceInterface = AddBillApplyService.class)
public class AddBillApplyServiceImpl implements AddBillApplyService {

	/**
	 * Used both to insert the finished application and, in getBillApplyNo, to read the highest
	 * number already issued for today's prefix.
	 */
	@Autowired
	private BillApplyInfoMapper billApplyInfoMapper;
	/**创建开票申请单号的接口*/
	@Autowired
	private BillSNService billSNService;
	
	/**
	 * Reads the payment order to check its status and supplier, then updates it once the
	 * application is stored.
	 */
	@Autowired
	private PayOrderInfoMapper payOrderInfoMapper;
	
	@Autowired
	private SaleOrderInfoMapper saleOrderInfoMapper;
	
	/**
	 * 1、创建开票申请单。
	 * 2、将该缴费订单状态修改为：待开票。
	 */
	@Override
	public PfscExtRspBaseBO add(CreateBillApplyReqBO reqBO) {
		// Shared response: every rejection below sets code 0001 with a message and returns early,
		// while the success path returns it with no code or description set in this method.
		PfscExtRspBaseBO rspBO = new PfscExtRspBaseBO();
		if(reqBO == null){
			rspBO.setRespCode("0001"); 
			rspBO.setRespDesc("入参不能为空");
			return rspBO;
		}
		// The id arrives as text and must be non-empty because it is parsed to a Long further
		// down, where non-numeric text throws NumberFormatException.
		if(reqBO.getPayOrderId() == null || "".equals(reqBO.getPayOrderId())){
			rspBO.setRespCode("0001"); 
			rspBO.setRespDesc("缴费订单号不能为空");
			return rspBO;
		}
		
		Integer invoiceType =  reqBO.getInvoiceType();
		//发票类型不能为空
		if(null == invoiceType){
			rspBO.setRespCode("0001"); 
			rspBO.setRespDesc("发票类型不能为空");
			return rspBO;
		}
		
		SaleInvoiceInfoBO invoiceInfo= reqBO.getInvoiceInfoVO();
		if(invoiceInfo == null){
			rspBO.setRespCode("0001"); 
			rspBO.setRespDesc("发票信息不正确");
			return rspBO;
		}
		
		String invoiceClasses = reqBO.getInvoiceClasses();
		SaleInvoiceMailInfoBO mailAddrInfo = reqBO.getMailAddrInfo();
		// The invoice class decides which contact data is required. Paper needs a mail address
		// with receiver, phone and detailed address, and electronic needs a receiving phone and
		// email. Any other value is rejected, so only these two classes get past this block.
		if (!StringUtils.hasText(invoiceClasses)) {
			rspBO.setRespCode("0001");
			rspBO.setRespDesc("发票类别不能为空");
			return rspBO;
		} else {
			if (InvoiceClasses.PAPER_INVOICE.getCode().equals(invoiceClasses)) {
				if (mailAddrInfo == null) {
					rspBO.setRespCode("0001");
					rspBO.setRespDesc("邮寄信息不正确");
					return rspBO;
				}
				if (!StringUtils.hasText(mailAddrInfo.getReceiver())) {
					rspBO.setRespCode("0001");
					rspBO.setRespDesc("收件人不能为空");
					return rspBO;
				}
				if (!StringUtils.hasText(mailAddrInfo.getTel())) {
					rspBO.setRespCode("0001");
					rspBO.setRespDesc("收件人电话不能为空");
					return rspBO;
				}
				if (!StringUtils.hasText(mailAddrInfo.getAddrDesc())) {
					rspBO.setRespCode("0001");
					rspBO.setRespDesc("收件人地址不能为空");
					return rspBO;
				}
			} else if (InvoiceClasses.ELECTRONIC_INVOICE.getCode().equals(invoiceClasses)) {
				if (!StringUtils.hasText(reqBO.getReceiveInvoicePhone())) {
					rspBO.setRespCode("0001");
					rspBO.setRespDesc("收票人手机号不能为空");
					return rspBO;
				}
				if (!StringUtils.hasText(reqBO.getReceiveInvoiceEmail())) {
					rspBO.setRespCode("0001");
					rspBO.setRespDesc("收票人邮箱不能为空");
					return rspBO;
				}
			} else {
				rspBO.setRespCode("0001");
				rspBO.setRespDesc("发票类别不正确");
				return rspBO;
			}
		}
		
		// The number is generated before the payment order is looked up, so a request rejected
		// below still runs the max-number query but stores nothing.
		String applyNo = this.getBillApplyNo();
		 
		Long payOrderId = Long.valueOf(reqBO.getPayOrderId());
		
		//查询缴费订单信息
		PayOrderInfoPO payOrderInfoPO = payOrderInfoMapper.selectByPrimaryKey(payOrderId);
		if(null == payOrderInfoPO){
			rspBO.setRespCode("0001"); 
			rspBO.setRespDesc("未查到所勾选订单的信息");
			return rspBO;
		}
		// Only orders already confirmed as paid may be invoiced. A successful add moves the order
		// out of this status, so a second add for the same order is rejected here.
		if(!PayOrderStatus.CONFIRMED.getCode().equals(payOrderInfoPO.getPayOrderStatus())){
			rspBO.setRespCode("0001"); 
			rspBO.setRespDesc("请勾选单据状态为已确认缴费的订单");
			return rspBO;
		}
		List<Long> payOrderIds =  new ArrayList<Long>();
		payOrderIds.add(payOrderId);
		
		//查询销售单信息
		SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
		// The mapper takes a list of ids and an empty filter object; only the one id is passed.
		List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getOrderInfoByPayOrderId(payOrderIds, saleOrderInfo);
		
		BillApplyInfo billApplyInfo = new BillApplyInfo();
		//开票申请单号
		billApplyInfo.setApplyNo(applyNo);
		//供应商编号
		billApplyInfo.setSupplierNo(payOrderInfoPO.getSupplierId());
		//供应商名称
		billApplyInfo.setSupplierName(payOrderInfoPO.getSupplierName());
		//结算方式
		billApplyInfo.setPayFeeType("2");
		//申请日期
		billApplyInfo.setApplyDate(new Date());
		//开票状态：已申请
		billApplyInfo.setBillStatus(BillStatus.NO_APPLY.getCode());
		//操作用户id
		billApplyInfo.setUserId(reqBO.getUserId());
		//申请类型：按订单
		billApplyInfo.setApplyType(ApplyType.APPLY_TYPE_ORDER.getCode());
		//发票类别
		billApplyInfo.setInvoiceClasses(reqBO.getInvoiceClasses());
		 //开票总金额
		billApplyInfo.setAmt(reqBO.getAmt());
		
		// The operating unit comes from the first sale order found; with none, those two fields
		// stay unset.
		if(saleOrderInfos !=null && saleOrderInfos.size()>0){
			billApplyInfo.setOperUnitNo(saleOrderInfos.get(0).getOperUnitNo());
			billApplyInfo.setOperUnitName(saleOrderInfos.get(0).getOperUnitName());
		}
		
		// invoiceType was checked for null above, so toString is not called on null here.
		billApplyInfo.setInvoiceType(reqBO.getInvoiceType().toString());
		
		//发票信息：发票抬头、纳税人识别号
		billApplyInfo.setInvoceName(invoiceInfo.getInvoceName());
		billApplyInfo.setTaxNo(invoiceInfo.getTaxNo());
		
		billApplyInfo.setBankName(invoiceInfo.getBankName());
		//银行账号
		billApplyInfo.setBankAcctNo(invoiceInfo.getBankAcctNo());
		//公司地址
		billApplyInfo.setAddr(invoiceInfo.getAddress());
		// 公司电话
		billApplyInfo.setPhone(invoiceInfo.getPhone());
		
		// Validation accepted only paper or electronic, so the else branch handles electronic
		// invoices, and mailAddrInfo is known non-null in the paper branch. There the mail info's
		// tel is stored as the mobile number and its specialPlane as the landline tel.
		if (InvoiceClasses.PAPER_INVOICE.getCode().equals(invoiceClasses)) {
			// 省
			billApplyInfo.setProvince(mailAddrInfo.getProvince());
			// 市
			billApplyInfo.setCity(mailAddrInfo.getCity());
			// 区（县）
			billApplyInfo.setCounty(mailAddrInfo.getCounty());
			// 乡镇（街）
			billApplyInfo.setTown(mailAddrInfo.getTown());
			// 省ID
			billApplyInfo.setProvId(mailAddrInfo.getProvId());
			// 市ID
			billApplyInfo.setCityId(mailAddrInfo.getCityId());
			// 区（县）ID
			billApplyInfo.setCountyId(mailAddrInfo.getCountyId());
			// 乡镇（街）ID
			billApplyInfo.setTownId(mailAddrInfo.getTownId());
			// 详细地址
			billApplyInfo.setAddrDesc(mailAddrInfo.getAddrDesc());
			// 邮政编号
			billApplyInfo.setPostCode(mailAddrInfo.getPostCode());
			//邮寄信息名称（申请类型为邮寄必填）
			billApplyInfo.setName(mailAddrInfo.getReceiver());
			//收件座机
			billApplyInfo.setTel(mailAddrInfo.getSpecialPlane());
			//收件手机
			billApplyInfo.setMobile(mailAddrInfo.getTel());
			// Writes the same code already copied from the request, since this branch was chosen
			// by equality with it.
			billApplyInfo.setInvoiceClasses(InvoiceClasses.PAPER_INVOICE.getCode());
		} else {
			billApplyInfo.setReceiveInvoicePhone(reqBO.getReceiveInvoicePhone());
			billApplyInfo.setReceiveInvoiceEmail(reqBO.getReceiveInvoiceEmail());
			billApplyInfo.setInvoiceClasses(InvoiceClasses.ELECTRONIC_INVOICE.getCode());
		}
		
		//插入开票申请单
		billApplyInfoMapper.insert(billApplyInfo);
		
		// A fresh object carries only the id, the application number and the new status, so the
		// selective update is given just these fields and links the order to its application.
		PayOrderInfoPO po = new PayOrderInfoPO();
		po.setPayOrderId(payOrderId);
		po.setApplyNo(applyNo);
		po.setPayOrderStatus(PayOrderStatus.TO_BE_INVOICE.getCode());
		//更新订单状态为待开票
		payOrderInfoMapper.updateByPrimaryKeySelective(po);
		
		return rspBO;
	}

	 
	/**
	 * 生成开票申请编号
	 * @return
	 */
	public String getBillApplyNo(){
		 
		// Numbers have the form KPSQ, then yyyyMMdd, then a six-digit sequence. The sequence
		// restarts each day because the mapper is queried with the prefix plus today's date.
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		
		// The Long round trip returns the same eight digits for any four-digit year.
		String dateL = Long.valueOf(df.format(new Date())).toString();
		
		String prefix = "KPSQ"; //开票申请单前缀编号
		
		String maxNum =  billApplyInfoMapper.selectMaxPayNoNum(prefix+dateL);
		
		String num = "000001";
		// With no number yet for today the sequence starts at 000001. Otherwise the returned
		// suffix is parsed and incremented: "000042" becomes 43 and is padded to "000043". Values
		// past 999999 give seven digits because %06d only sets a minimum width.
		if(maxNum != null && !"".equals(maxNum)){
			num =  String.format("%06d",Integer.parseInt(maxNum)+1);
		}
		StringBuilder sb = new StringBuilder();
		sb.append(prefix).append(dateL).append(num);
		
		 
		return sb.toString();
	}
}
