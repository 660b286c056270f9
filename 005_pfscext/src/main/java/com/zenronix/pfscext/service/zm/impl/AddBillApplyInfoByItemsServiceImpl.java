/*
 * Turns a filtered set of unapplied electronic-market sale orders into invoice application
 * records. The request is checked and its string ids converted, then copied into a query object
 * that selects orders and, when a statement number is given, limits them to that statement's
 * inspection ids. The matched orders are grouped; each group gets a new application number, which
 * is stamped on its orders and items. The application is built from the invoice header, the
 * mailing address and the group's first order. The records are batch-inserted, after which the
 * linked statements get the notification number and a status.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import com.zenronix.pfscext.api.zm.AddBillApplyInfoByItemsService;
import com.zenronix.pfscext.api.zm.bo.AddBillApplyInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleBillInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.SubAcctInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.SaleBillInfoPO;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.BillStatus1;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.service.atom.BillSNService;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * 新增开票申请服务(电子超市)(专业公司和采购单位共用) 
 *
 */
public class AddBillApplyInfoByItemsServiceImpl implements AddBillApplyInfoByItemsService {
    /**
     * Used for request tracing and for the progress messages written while statement statuses are
     * updated.
     */
    private static final Logger logger = LoggerFactory.getLogger(AddBillApplyInfoByItemsServiceImpl.class);
    @Autowired
    private BillSNService billSNService;

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private SaleBillInfoMapper saleBillInfoMapper;
    
    @Autowired
    private SubAcctInfoMapper subAcctInfoMapper;
    /** 
     * <p>方法描述： 新增开票申请服务(电子超市)(专业公司和采购单位共用)</p>  
     * @param reqBO
     * @return
     */
    @Override
    public PfscExtRspBaseBO add(AddBillApplyInfoReqBO reqBO) {
        // The guard skips building the request string when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug("新增开票申请服务(电子超市)(专业公司和采购单位共用)入参：" + reqBO);
        }
        if (reqBO == null) {
            throw new BusinessException("0001", "入参不能为空");
        }
        if (!StringUtils.hasText(reqBO.getIsOperUnit())) {
            throw new BusinessException("0001", "入参是否专业公司用户【isOperUnit】不能为空");
        }
        String strPurchaseNo = reqBO.getStrPurchaseNo();
        if(strPurchaseNo == null || "".equals(strPurchaseNo)){
        	throw new BusinessException("0001", "入参采购单位【strPurchaseNo】不能为空");
        }
        // Long.valueOf throws NumberFormatException for non-numeric text, which is not turned into
        // a BusinessException. This must run before copyProperties below so the numeric id reaches
        // the query object.
        reqBO.setPurchaseNo(Long.valueOf(strPurchaseNo));
        
        String strPurchaseProjectId = reqBO.getStrPurchaseProjectId();
        if(strPurchaseProjectId == null || "".equals(strPurchaseProjectId)){
        	throw new BusinessException("0001", "入参采购单位账套【strPurchaseProjectId】不能为空");
        }
        reqBO.setPurchaseProjectId(Long.valueOf(strPurchaseProjectId));
        
        InvoiceHeaderVO invoiceInfo = reqBO.getInvoiceInfo();
        InvoiceMailAddrInfoVO mailAddrInfo = reqBO.getMailAddrInfo();
        if (invoiceInfo == null) {
            throw new BusinessException("0001", "入参中的发票信息【invoiceInfo】不能为空");
        }
        if (!StringUtils.hasText(invoiceInfo.getInvoiceTitle())) {
            throw new BusinessException("0001", "发票的发票抬头不能为空");
        }

        if (invoiceInfo.getInvoiceType() == null) {
            throw new BusinessException("0001", "发票的类型不能为空");
        }
        // Only invoice type 2 needs a taxpayer id; other types may leave it blank and store a null
        // tax number.
        if (2==invoiceInfo.getInvoiceType()) {
            if (!StringUtils.hasText(invoiceInfo.getTaxpayerId())) {
                throw new BusinessException("0001", "发票的纳税人识别号不能为空");
            }

        }
        if (mailAddrInfo == null) {
            throw new BusinessException("0001", "入参中的邮寄信息【mailAddrInfo】不能为空");
        }

        // The recipient name is the only mailing field that must be present.
        if (!StringUtils.hasText(mailAddrInfo.getName())) {
            throw new BusinessException("0001", "入参中的邮寄信息【mailAddrInfo】不能为空");
        }

        String saleOrderCode  = reqBO.getSaleOrderCode();
        
        List<String> saleOrderCodeList = new ArrayList<String>();

        // Stays empty unless a statement number is given; an empty list is still set on the query
        // object.
        List<Long> inspectionIdList = new ArrayList<Long>();
        //判断订单账单对账单非空空
        if(reqBO.getBillNo()!=null){
        	SaleOrderInfo saleOrderInfo= new SaleOrderInfo();
        	saleOrderInfo.setBillNo(reqBO.getBillNo());
        	// Collects the inspection id of every order already on this statement, so the later
        	// query can be limited to those orders.
        	List<SaleOrderInfo> saleBillInfoPO = saleOrderInfoMapper.getModelByBillNo(saleOrderInfo);
        	for(SaleOrderInfo saleOrderInfo1:saleBillInfoPO){
        		inspectionIdList.add(saleOrderInfo1.getInspectionId());
        	}

        }
    	
        if (StringUtils.hasText(saleOrderCode)) {
            try {
                // Splits on commas with no trimming, so "A, B" yields "A" and " B". The catch is
                // there only to map an unexpected failure to a format error.
                final String[] split = saleOrderCode.split(",");
                for (String ordride : split) {
                	saleOrderCodeList.add(ordride);
                }
            } catch (Exception e) {
                throw new BusinessException("0001", "入参中的订单编号【orderId】格式不正确");
            }
        }
        SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
        // Copies every same-named property from the request, including the purchase ids set above
        // and any date range, into the query object.
        BeanUtils.copyProperties(reqBO,saleOrderInfoVO);
        saleOrderInfoVO.setInspectionIdList(inspectionIdList);
        // "1" marks a professional-company user. For that user the query is also limited to the
        // company id as the operating unit.
        if("1".equals(reqBO.getIsOperUnit())){
            saleOrderInfoVO.setOperUnitNo(reqBO.getCompanyId());
        }
        // The query always asks for electronic-market orders that have not been applied for yet.
        saleOrderInfoVO.setSource(OrderSource.ELECTRIC_MARKET.getCode());
        saleOrderInfoVO.setOrderStatus(OrderStatus.NO_APPLY.getCode());
        if(saleOrderInfoVO.getOrderDateEnd()!=null){
			try {
				// Widens the end date to the last second of its day, so orders placed later on
				// that day still match. Any time of day becomes the same day at 23:59:59.
				String orderDateEndString = new SimpleDateFormat("yyyy-MM-dd").format(saleOrderInfoVO.getOrderDateEnd())+" 23:59:59";
				saleOrderInfoVO.setOrderDateEnd(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(orderDateEndString));
			} catch (ParseException e) {
				throw new BusinessException("失败","格式化日期出错");
			}
        }
        if(!saleOrderCodeList.isEmpty()){
            saleOrderInfoVO.setSaleOrderCodeList(saleOrderCodeList);
        }

        
        // Throws a business error with code 18001 when nothing matches, so no number is issued and
        // nothing is written.
        List<SaleOrderInfo> orderList=saleOrderInfoMapper.getListJoin(saleOrderInfoVO);

        if(orderList.isEmpty()){

            throw new BusinessException("18001","没有满足条件的订单");
        }

        //按基数拆分
        List<List<SaleOrderInfo>> saleItemInfosList =splitByBase(orderList);
        
        //拼接字符
		List<String> saleItemInfosList1 =splitBySupplierName(orderList);
		// Joins the distinct supplier names with commas in HashMap iteration order. Two orders
		// from supplier A and one from B give "A,B" or "B,A".
		String supplierName = "";
		for (int i = 0; i < saleItemInfosList1.size(); i++) {
			if(i == 0) {
				supplierName = (String)saleItemInfosList1.get(i);
			}else {
				supplierName = supplierName+","+(String)saleItemInfosList1.get(i);
			}
			
		}
        
        List<BillApplyInfo> billApplyInfoList= new ArrayList<BillApplyInfo>();
    	String applyNo="";
        for (List<SaleOrderInfo> orderList1 : saleItemInfosList) {

        	// A fresh number per group. After the loop, applyNo holds the number of the last
        	// group, which is the only group here.
        	applyNo = billSNService.getSnAsString(BillType.INVOICE_APPLICATION);
        	SaleOrderInfo firstOrder=orderList1.get(0);
        	
        	BigDecimal amt = BigDecimal.ZERO;
        	
            for (SaleOrderInfo order : orderList1) {

                // The query object is rebuilt for each order, so the filters from the search above
                // do not carry into the update.
                saleOrderInfoVO = new SaleOrderInfoVO();
                saleOrderInfoVO.setOrderStatus(OrderStatus.NO_APPLY.getCode());
                saleOrderInfoVO.setInspectionId(order.getInspectionId());

                SaleOrderInfo saleOrderInfo= new SaleOrderInfo();
                saleOrderInfo.setApplyNo(applyNo);
                saleOrderInfo.setOrderStatus(OrderStatus.APPLIED.getCode());
                // Marks orders with this inspection id that are still unapplied as applied and
                // links them to the application number.
                saleOrderInfoMapper.updateByCondition (saleOrderInfoVO,saleOrderInfo);


                SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
                saleItemInfoVO.setItemStatus(OrderStatus.NO_APPLY.getCode());
                saleItemInfoVO.setInspectionId(order.getInspectionId());
                SaleItemInfo saleItemInfo = new SaleItemInfo();
                saleItemInfo.setApplyNo(applyNo);
                saleItemInfo.setItemStatus(OrderStatus.APPLIED.getCode());
                // Applies the same unapplied-to-applied change and application number to the
                // order's line items.
                saleItemInfoMapper.updateByCondition(saleItemInfoVO,saleItemInfo);
                
                //订单总金额
                amt = amt.add(order.getOrderAmt());
            }

            BillApplyInfo billApplyInfo = new BillApplyInfo();

            billApplyInfo.setInvoiceType(String.valueOf(invoiceInfo.getInvoiceType()));
            billApplyInfo.setInvoceName(invoiceInfo.getInvoiceTitle());
            billApplyInfo.setTaxNo(invoiceInfo.getTaxpayerId());
            billApplyInfo.setAddr(invoiceInfo.getAddress());
            billApplyInfo.setPhone(invoiceInfo.getPhone());
            billApplyInfo.setBankName(invoiceInfo.getBank());
            billApplyInfo.setBankAcctNo(invoiceInfo.getAccount());
            billApplyInfo.setName(mailAddrInfo.getName());
            billApplyInfo.setProvince(mailAddrInfo.getProvince());
            billApplyInfo. setCity(mailAddrInfo.getCity());
            billApplyInfo.setCounty(mailAddrInfo.getCounty());
            //添加邮寄信息増加乡/镇名称
            billApplyInfo.setTown("0".equals(mailAddrInfo.getTown())?null:mailAddrInfo.getTown());
            billApplyInfo.setProvId(mailAddrInfo.getProvId());
            billApplyInfo.setCityId(mailAddrInfo.getCityId());
            billApplyInfo.setCountyId(mailAddrInfo.getCountyId());
            billApplyInfo.setTownId(mailAddrInfo.getTownId());
            billApplyInfo.setAddrDesc(mailAddrInfo.getAddrDesc());
            // The mailing tel field goes into mobile and the special line into tel.
            billApplyInfo.setMobile(mailAddrInfo.getTel());
            billApplyInfo.setTel(mailAddrInfo.getSpecialPlane());
            billApplyInfo.setPostCode(mailAddrInfo.getPostCode());
            billApplyInfo.setApplyNo(applyNo);
            billApplyInfo.setApplyDate(new Date());
            billApplyInfo.setAmt(amt);
            billApplyInfo.setBillStatus(BillStatus.NO_APPLY.getCode());
            billApplyInfo.setUserId(reqBO.getUserId());
            
            billApplyInfo.setSource(OrderSource.ELECTRIC_MARKET.getCode());
            // Purchaser and operating-unit fields come from the group's first order only.
            billApplyInfo.setPurchaseNo(firstOrder.getPurchaseNo());
            billApplyInfo.setPurchaseName(firstOrder.getPurchaseName());
            billApplyInfo.setPurchaseProjectId(firstOrder.getPurchaseProjectId());
            billApplyInfo.setOperUnitNo(firstOrder.getOperUnitNo());;
            billApplyInfo.setOperUnitName(firstOrder.getOperUnitName());
            // A supplier number is set only when the orders have exactly one distinct supplier
            // name. Otherwise it stays unset while the name field holds the joined list.
            if(saleItemInfosList1.size() == 1) {
            	billApplyInfo.setSupplierNo(firstOrder.getSupplierNo());
            }
            billApplyInfo.setSupplierName(supplierName);
            
            billApplyInfoList.add(billApplyInfo);
        }
		// All applications are inserted together after every order and item has been updated.
		billApplyInfoMapper.insertByBatch(billApplyInfoList);
		//判断是否调用了对账生成通知单
		if(reqBO.getBillNo()!=null){

			logger.error("第一步1");
        	// Writes the application number as the notification number on the statement named in
        	// the request.
        	SaleBillInfoPO saleBillInfoPO= new SaleBillInfoPO();
        	saleBillInfoPO.setNotificationNo(applyNo);
        	saleBillInfoPO.setBillNo(reqBO.getBillNo());
			saleBillInfoMapper.updateByBillNo(saleBillInfoPO);
		}
	

        // Runs once per matched order, so a statement shared by several orders is looked up and
        // updated several times with the same result.
        for(SaleOrderInfo saleOrderInfo:orderList){
        	logger.error("BILL_NO"+saleOrderInfo.getBillNo());
        	int num=saleOrderInfoMapper.getCheck(saleOrderInfo.getBillNo());
        	logger.error("NUM"+num);
        	// A count of zero from getCheck sets the statement to SENDING_BILL; any other count
        	// sets SEND_BILL.
        	if(num==0){
        		logger.error("111");
	        	SaleBillInfoPO saleBillInfoPO= new SaleBillInfoPO();
	        	saleBillInfoPO.setBillStatus(BillStatus1.SENDING_BILL.getCode());
	        	saleBillInfoPO.setBillNo(saleOrderInfo.getBillNo());
		        saleBillInfoMapper.updateByBillNo(saleBillInfoPO);
        	}else{
        		logger.error("222");
	        	SaleBillInfoPO saleBillInfoPO= new SaleBillInfoPO();
	        	saleBillInfoPO.setBillStatus(BillStatus1.SEND_BILL.getCode());
	        	saleBillInfoPO.setBillNo(saleOrderInfo.getBillNo());
		        saleBillInfoMapper.updateByBillNo(saleBillInfoPO);
        	}
        }
        
		return new PfscExtRspBaseBO();
    }
    /**
    *
    * <p>方法描述：  按基数拆分订单 </p>
    * @param itemInfoList
    * @return
    */
   private List<List<SaleOrderInfo>> splitByBase(List<SaleOrderInfo> itemInfoList) {
       // Wraps the input list unchanged as the only group; a LinkedList of one element.
       List<List<SaleOrderInfo>> itemsInfoList = new LinkedList<List<SaleOrderInfo>>();
       itemsInfoList.add(itemInfoList);
       return itemsInfoList;
   }
   /**
    * <p>方法描述：  按供应商拆分订单 </p>
    * @param itemInfoList
    * @return
    */
   private List<List<SaleOrderInfo>> splitBySupplierNo(List<SaleOrderInfo> itemInfoList) {
	   // Groups orders by supplier number, keeping arrival order within each group. The group
	   // order follows the HashMap and is not fixed.
	   List<List<SaleOrderInfo>> itemsInfoList = new LinkedList<List<SaleOrderInfo>>();
	   List<SaleOrderInfo> saleList = null;
	   Map<Long, List<SaleOrderInfo>> tmpMap = new HashMap<Long, List<SaleOrderInfo>>();
	   for (SaleOrderInfo saleInfoVO : itemInfoList) {
		   // A null supplier number is a valid HashMap key, so orders without one form their own
		   // group.
		   if(tmpMap.containsKey(saleInfoVO.getSupplierNo())){
			   tmpMap.get(saleInfoVO.getSupplierNo()).add(saleInfoVO);
		   } else {
			   saleList = new LinkedList<SaleOrderInfo>();
			   saleList.add(saleInfoVO);
			   tmpMap.put(saleInfoVO.getSupplierNo(), saleList);
		   }
	   }

	   Iterator<Map.Entry<Long,List<SaleOrderInfo>>> it=tmpMap.entrySet().iterator();
       while(it.hasNext()){
           Map.Entry<Long, List<SaleOrderInfo>> entry=it.next();
           itemsInfoList.add(entry.getValue());
       }
       return itemsInfoList;
   }
   
   /**
    * <p>方法描述：  按供应商拆分订单 </p>
    * @param itemInfoList
    * @return
    */
   private List<String> splitBySupplierName(List<SaleOrderInfo> itemInfoList) {
	   // Returns each distinct supplier name once; the orders collected per name are not returned.
	   List<String> itemsInfoList = new LinkedList<String>();
	   List<SaleOrderInfo> saleList = null;
	   Map<String, List<SaleOrderInfo>> tmpMap = new HashMap<String, List<SaleOrderInfo>>();
	   for (SaleOrderInfo saleInfoVO : itemInfoList) {
		   if(tmpMap.containsKey(saleInfoVO.getSupplierName())){
			   tmpMap.get(saleInfoVO.getSupplierName()).add(saleInfoVO);
		   } else {
			   saleList = new LinkedList<SaleOrderInfo>();
			   saleList.add(saleInfoVO);
			   tmpMap.put(saleInfoVO.getSupplierName(), saleList);
		   }
	   }

	   Iterator<Map.Entry<String,List<SaleOrderInfo>>> it=tmpMap.entrySet().iterator();
       while(it.hasNext()){
           Map.Entry<String, List<SaleOrderInfo>> entry=it.next();
           itemsInfoList.add(entry.getKey());
       }
       return itemsInfoList;
   }
   
   /**
   *
   * <p>方法描述：  按发票类型拆分订单 </p>
   * @param itemInfoList
   * @return
   */
  private List<List<SaleOrderInfo>> splitByInvoiceType(List<List<SaleOrderInfo>> itemInfoList) {
      // Each input group would be split into up to two output groups, special first and normal
      // second, with empty ones dropped.
      List<List<SaleOrderInfo>> itemsInfoList = new LinkedList<List<SaleOrderInfo>>();
      for (int index = 0; index < itemInfoList.size(); index++) {
          // 获取原始分组
          List<SaleOrderInfo> itemList = itemInfoList.get(index);
          // 创建独立订单和普票订单分类
          List<SaleOrderInfo> specialList = new LinkedList<SaleOrderInfo>();
          List<SaleOrderInfo> normalList = new LinkedList<SaleOrderInfo>();
          for (SaleOrderInfo info : itemList) {
          }
          // 按分组依次返回列表
          if(!specialList.isEmpty()){
              itemsInfoList.add(specialList);
          }
          if(!normalList.isEmpty()){
              itemsInfoList.add(normalList);
          }
          
      }
      return itemsInfoList;
  }
  
  /**
	 * 获取当前日期偏移若干月后指定日的日期
	 * 
	 * @param month 相对当前月份的偏移月数
	 * @param day   几号
	 */
	private String getDay(int month, int day) {

		// Returns the given day of the month that is `month` months from today, as yyyy-MM-dd.
		// Calendar is lenient, so a day beyond the month's length rolls into the next month.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

		Calendar cal_1 = Calendar.getInstance();// 获取当前日期
		cal_1.add(Calendar.MONTH, month);
		// Setting the day after the month shift keeps the result in the shifted month, e.g. month
		// 0 and day 10 give the 10th of this month.
		cal_1.set(Calendar.DAY_OF_MONTH, day);
		String firstDay = format.format(cal_1.getTime());
		System.out.println("-----------getDay:" + firstDay);
		return firstDay;
	}
	public static void main(String[] args) throws ParseException{
    	
		// A console check of date arithmetic: the first day twelve months back, the day before
		// this month's first, and comparisons against days 10, 20 and 21 from getDay.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		System.out.println("-----1------month:"+format.format(new Date()).substring(4,6));
		Calendar cal_1=Calendar.getInstance();//获取当前日期
		cal_1.add(Calendar.MONTH, -12);
		cal_1.set(Calendar.DAY_OF_MONTH,1);
		String firstDay = format.format(cal_1.getTime());
		System.out.println("-----1------firstDay:"+firstDay);
		
		Calendar cale = Calendar.getInstance();
        cale.add(Calendar.MONTH, 0);
        // Day 0 on a lenient Calendar rolls back to the last day of the previous month.
        cale.set(Calendar.DAY_OF_MONTH,0);
		String lastDay = format.format(cale.getTime());
		System.out.println("-----2------lastDay:"+lastDay);
		
		Date date = new Date();
		AddBillApplyInfoByItemsServiceImpl service = new AddBillApplyInfoByItemsServiceImpl();
		
		// True only while today is before midnight at the start of the 10th.
		Date parse = new SimpleDateFormat("yyyy-MM-dd").parse(service.getDay(0, 10));
		boolean before = date.before(parse);
		
		
		Date parse2 = new SimpleDateFormat("yyyy-MM-dd").parse(service.getDay(0, 21));
		Date date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(service.getDay(0, 20)+" 10:59:59");
		// Compares 10:59:59 on the 20th with the start of the 21st, so this prints false.
		boolean after = date1.after(parse2);
		
		System.out.println("parse:"+parse+" before:"+before+" parse2:"+parse2+"  date1:"+date1+" after:"+after);
		
    }
}
