/*
 * Creates invoice applications for electronic-market sales orders, for both operating-unit and
 * purchasing-unit callers. The add method checks the request and its invoice and mailing details
 * and turns the string purchase ids into longs. It then builds a query from the request, which can
 * be narrowed by the inspection ids already recorded on a given bill and by a comma-separated
 * order code list, and loads the matching unapplied orders. All found orders form one group. Each
 * group draws a fresh application number, moves its orders and items from unapplied to applied
 * under that number, and adds one application record carrying the summed amount; the records are
 * then batch-inserted. Last, the given bill records the number, and each order's bill gets a
 * status chosen from a per-bill check count.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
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
import com.zenronix.pfscext.exception.PfscExtBusinessException;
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
 * @description: 新增开票申请(电子超市)(专业公司和采购单位共用)
 */

@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = AddBillApplyInfoByItemsService.class)
public class AddBillApplyInfoByItemsServiceImpl implements AddBillApplyInfoByItemsService {
    private final static Logger logger = LoggerFactory.getLogger(AddBillApplyInfoByItemsServiceImpl.class);

    /**
     * Source of the application numbers; one number is drawn for each order group in add.
     */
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
     * Every input check throws before the first query or write runs, so a rejected request changes
     * no table; most checks use business code 0001.
     */
    @Override
    public PfscExtRspBaseBO add(AddBillApplyInfoReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("新增开票申请服务(电子超市)(专业公司和采购单位共用)入参：" + reqBO);
        }

        if(reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }

        // Only the presence of text is checked here; later, just the exact value "1" makes the
        // query filter by the caller's company as operating unit.
        if(!StringUtils.hasText(reqBO.getIsOperUnit())) {
            throw new PfscExtBusinessException("0001", "入参是否专业公司用户【isOperUnit】不能为空");
        }
        String strPurchaseNo=reqBO.getStrPurchaseNo();
        if(strPurchaseNo==null || "".equals(strPurchaseNo)) {
            throw new PfscExtBusinessException("0001", "入参采购单位【strPurchaseNo】不能为空");
        }else{
            // A non-numeric value such as "12a" makes Long.valueOf throw NumberFormatException
            // rather than a business exception; the parsed value is stored back on the request so
            // the property copy into the query object can carry it.
            reqBO.setPurchaseNo(Long.valueOf(strPurchaseNo));
        }
        String strPurchaseProjectId=reqBO.getStrPurchaseProjectId();
        if(strPurchaseProjectId==null || "".equals(strPurchaseProjectId)) {
            throw new PfscExtBusinessException("0001", "入参采购单位账套【strPurchaseProjectId】不能为空");
        }else{
            // Parsed and stored back on the request in the same way as the purchase number, ready
            // for the property copy below.
            reqBO.setPurchaseProjectId(Long.valueOf(strPurchaseProjectId));
        }

        InvoiceHeaderVO invoiceInfo = reqBO.getInvoiceInfo();
        InvoiceMailAddrInfoVO mailAddrInfo = reqBO.getMailAddrInfo();

        if(invoiceInfo == null) {
            throw new PfscExtBusinessException("0001", "入参中的发票信息【invoiceInfo】不能为空");
        }
        if(!StringUtils.hasText(invoiceInfo.getInvoiceTitle())) {
            throw new PfscExtBusinessException("0001", "发票的发票抬头不能为空");
        }
        if(null == invoiceInfo.getInvoiceType()) {
            throw new PfscExtBusinessException("0001", "发票的类型不能为空");
        }
        // A taxpayer id is required only when the invoice type is 2; for any other type it may be
        // empty and is stored as given.
        if(2 == invoiceInfo.getInvoiceType() && !StringUtils.hasText(invoiceInfo.getTaxpayerId())) {
            throw new PfscExtBusinessException("0001", "发票的纳税人识别号不能为空");
        }
        if(mailAddrInfo == null) {
            throw new PfscExtBusinessException("0001", "入参中的邮寄信息【mailAddrInfo】不能为空");
        }
        // Only the recipient name is required; the other address fields are copied onto the record
        // as given, possibly null.
        if(!StringUtils.hasText(mailAddrInfo.getName())) {
            throw new PfscExtBusinessException("0001", "入参中的邮寄信息【mailAddrInfo】不能为空");
        }
        String saleOrderCode =  reqBO.getSaleOrderCode();
        //将订单编号格式化为list的List<String>
        List<String> saleOrderCodeList = new ArrayList<>();
        List<Long> inspectionIdList = new ArrayList<>();
        // When a bill number is supplied, the inspection ids of the orders already stored under
        // that bill are collected and passed to the query as extra criteria.
        if(null != reqBO.getBillNo()){
            SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
            saleOrderInfo.setBillNo(reqBO.getBillNo());
            List<SaleOrderInfo> saleBillInfoPO = saleOrderInfoMapper.getModelByBillNo(saleOrderInfo);
            for(SaleOrderInfo item : saleBillInfoPO){
                inspectionIdList.add(item.getInspectionId());
            }
        }
        //订单编号参数解析成List<String>
        if (StringUtils.hasText(saleOrderCode)) {
            try {
                // String.split on commas turns "A1,A2" into ["A1","A2"]; an inner empty segment,
                // as in "A1,,A2", stays as an empty string, while trailing empty segments are
                // dropped.
                for (String element: saleOrderCode.split(",") ) {
                    saleOrderCodeList.add(element);
                }
            } catch(Exception e) {
                throw new PfscExtBusinessException("0001", "入参中的订单编号【orderId】格式不正确");
            }
        }
        SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
        // BeanUtils.copyProperties copies each same-named property the request can read and the
        // query object can write, so shared filter fields such as the parsed purchase ids become
        // query criteria.
        BeanUtils.copyProperties(reqBO,saleOrderInfoVO);
        saleOrderInfoVO.setInspectionIdList(inspectionIdList);
        if(("1").equals(reqBO.getIsOperUnit())){
            // Set only when the caller is flagged as an operating unit with exactly "1"; any other
            // flag leaves whatever value the copy put there.
            saleOrderInfoVO.setOperUnitNo(reqBO.getCompanyId());//当前操作单位的UnitNo
        }

        // Source and status are set after the copy so they override any copied value; the query
        // then matches only electronic-market orders that have not yet been applied for.
        saleOrderInfoVO.setSource(OrderSource.ELECTRIC_MARKET.getCode());//来源为电子超市
        saleOrderInfoVO.setOrderStatus(OrderStatus.NO_APPLY.getCode());//未申请状态
        if(saleOrderInfoVO.getOrderDateEnd()!=null){
        try {
            // The end date is reformatted to its day plus 23:59:59, so an end value at any time of
            // day covers orders placed up to the last second of that day; both formats use the
            // default time zone.
            String orderDateEndString = new SimpleDateFormat("yyyy-MM-dd").format(saleOrderInfoVO.getOrderDateEnd())+" "+"23:59:59";
            saleOrderInfoVO.setOrderDateEnd(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(orderDateEndString));//结束时间取这一天末尾的时分秒
        } catch (ParseException e) {
            throw new PfscExtBusinessException("失败", "格式化日期出错");
        }
        }
        // The code list is set only when at least one code was given; otherwise the query object's
        // list is left as it was after the copy.
        if(!saleOrderCodeList.isEmpty()){
            saleOrderInfoVO.setSaleOrderCodeList(saleOrderCodeList);
        }
        //1、查询销售订单中间表，根据saleorderinfoVO中条件查询
        List<SaleOrderInfo> orderList = saleOrderInfoMapper.getListJoin(saleOrderInfoVO);
        // Stops with code 18001 before any number is drawn or row changed when nothing matches.
        if(orderList.isEmpty()){
            throw new PfscExtBusinessException("18001", "没有满足条件的订单");
        }

        //2、所有订单作为一组
        List<List<SaleOrderInfo>> orderGroups = splitByBase(orderList);

        //3、供方名称去重后以逗号拼接
        List<String> supplierNameList = splitBySupplierName(orderList);
        String supplierName = "";
        // Joins the distinct supplier names with commas, e.g. ["X","Y"] gives "X,Y"; the order
        // follows the HashMap iteration in splitBySupplierName, not the order list.
        for(int i = 0;i < supplierNameList.size();i++){
            if(i==0){
                supplierName = supplierNameList.get(i);
            }else{
                supplierName = supplierName + "," + supplierNameList.get(i);
            }
        }


        //4、每组生成一个申请开票编号和一条申请开票记录
        List<BillApplyInfo> billApplyInfoList = new ArrayList<>();

        // Declared outside the loop so the number drawn there is still available for the bill
        // update after the batch insert.
        String applyNo = "";//申请编号

        for(List<SaleOrderInfo> orderGroup : orderGroups){

            applyNo = billSNService.getSnAsString(BillType.INVOICE_APPLICATION);


            // The first order of the group supplies the purchaser, operating unit and supplier
            // number for the whole application record.
            SaleOrderInfo firstSaleOrder = orderGroup.get(0);
            BigDecimal amt = BigDecimal.ZERO;

            for (SaleOrderInfo order : orderGroup) {
                //4.1：更新销售订单中间表
                saleOrderInfoVO = new SaleOrderInfoVO();
                // The update condition matches the order by inspection id only while it is still
                // unapplied, and writes the application number with applied status, so rows
                // already applied for are not renumbered.
                saleOrderInfoVO.setOrderStatus(OrderStatus.NO_APPLY.getCode());
                saleOrderInfoVO.setInspectionId(order.getInspectionId());
                SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
                saleOrderInfo.setApplyNo(applyNo);
                saleOrderInfo.setOrderStatus(OrderStatus.APPLIED.getCode());
                saleOrderInfoMapper.updateByCondition(saleOrderInfoVO,saleOrderInfo);
                //4.2：更新销售明细表信息
                SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
                // Sale items are matched the same way, by inspection id and unapplied status, and
                // get the same application number and applied status as their order.
                saleItemInfoVO.setItemStatus(OrderStatus.NO_APPLY.getCode());
                saleItemInfoVO.setInspectionId(order.getInspectionId());
                SaleItemInfo saleItemInfo = new SaleItemInfo();
                saleItemInfo.setApplyNo(applyNo);
                saleItemInfo.setItemStatus(OrderStatus.APPLIED.getCode());

                saleItemInfoMapper.updateByCondition(saleItemInfoVO,saleItemInfo);

                // Running total of the group's order amounts; orders of 100.00 and 50.50 give
                // 150.50, which becomes the application amount.
                amt = amt.add(order.getOrderAmt());
            }

                BillApplyInfo billApplyInfo = new BillApplyInfo();
                //发票信息
                billApplyInfo.setInvoiceType(String.valueOf(invoiceInfo.getInvoiceType()));
                billApplyInfo.setInvoceName(invoiceInfo.getInvoiceTitle());
                billApplyInfo.setTaxNo(invoiceInfo.getTaxpayerId());
                billApplyInfo.setAddr(invoiceInfo.getAddress());
                billApplyInfo.setPhone(invoiceInfo.getPhone());
                billApplyInfo.setBankName(invoiceInfo.getBank());
                billApplyInfo.setBankAcctNo(invoiceInfo.getAccount());
                //邮寄信息
                billApplyInfo.setName(mailAddrInfo.getName());
                billApplyInfo.setProvince(mailAddrInfo.getProvince());
                billApplyInfo.setCity(mailAddrInfo.getCity());
                billApplyInfo.setCounty(mailAddrInfo.getCounty());
                // A town value of "0" is stored as null; any other value, including null, is
                // stored unchanged.
                billApplyInfo.setTown("0".equals(mailAddrInfo.getTown())?null:mailAddrInfo.getTown());
                billApplyInfo.setProvId(mailAddrInfo.getProvId());
                billApplyInfo.setCityId(mailAddrInfo.getCityId());
                billApplyInfo.setCountyId(mailAddrInfo.getCountyId());
                billApplyInfo.setTownId(mailAddrInfo.getTownId());
                billApplyInfo.setAddrDesc(mailAddrInfo.getAddrDesc());
                // The mailing tel value goes into the mobile column and the specialPlane value
                // into the tel column.
                billApplyInfo.setMobile(mailAddrInfo.getTel());
                billApplyInfo.setTel(mailAddrInfo.getSpecialPlane());
                billApplyInfo.setPostCode(mailAddrInfo.getPostCode());
                //订单基础信息
                billApplyInfo.setApplyNo(applyNo);
                billApplyInfo.setApplyDate(new Date());//当前时间
                billApplyInfo.setAmt(amt);// 申请开票金额
                billApplyInfo.setBillStatus(BillStatus.NO_APPLY.getCode());//未申请状态
                billApplyInfo.setUserId(reqBO.getUserId());
                billApplyInfo.setSource(OrderSource.ELECTRIC_MARKET.getCode());//来源为电子超市
                billApplyInfo.setPurchaseNo(firstSaleOrder.getPurchaseNo());
                billApplyInfo.setPurchaseName(firstSaleOrder.getPurchaseName());
                billApplyInfo.setPurchaseProjectId(firstSaleOrder.getPurchaseProjectId());
                billApplyInfo.setOperUnitNo(firstSaleOrder.getOperUnitNo());
                billApplyInfo.setOperUnitName(firstSaleOrder.getOperUnitName());
                // The supplier number is filled only when exactly one distinct supplier name was
                // found; with several suppliers the record carries just the joined names.
                if(supplierNameList.size()==1){
                    billApplyInfo.setSupplierNo(firstSaleOrder.getSupplierNo());
                }
                billApplyInfo.setSupplierName(supplierName);

                billApplyInfoList.add(billApplyInfo);
            }

        //批量插入
        billApplyInfoMapper.insertByBatch(billApplyInfoList);
        //如果billNo存在，则在账单上记录申请编号
        if(null != reqBO.getBillNo()){
            logger.error("第一步1");
            // The bill supplied in the request gets the application number drawn in the loop as
            // its notification number.
            SaleBillInfoPO saleBillInfoPO = new SaleBillInfoPO();
            saleBillInfoPO.setNotificationNo(applyNo);
            saleBillInfoPO.setBillNo(reqBO.getBillNo());
            saleBillInfoMapper.updateByBillNo(saleBillInfoPO);
        }

        //区分开具中和已开具账单的状态
        for(SaleOrderInfo saleOrderInfo : orderList){
            logger.error("BILL_NO"+saleOrderInfo.getBillNo());
            // The check count for each order's bill picks the bill status: 0 gives SENDING_BILL,
            // any other count gives SEND_BILL; an update is issued once per order, so a bill
            // shared by several orders is written several times.
            int num = saleOrderInfoMapper.getCheck(saleOrderInfo.getBillNo());
            logger.error("NUM"+num);
            if(num == 0){
                logger.error("111");
                SaleBillInfoPO saleBillInfoPO = new SaleBillInfoPO();
                saleBillInfoPO.setBillStatus(BillStatus1.SENDING_BILL.getCode());
                saleBillInfoPO.setBillNo(saleOrderInfo.getBillNo());
                saleBillInfoMapper.updateByBillNo(saleBillInfoPO);
            }else{
                logger.error("222");
                SaleBillInfoPO saleBillInfoPO = new SaleBillInfoPO();
                saleBillInfoPO.setBillStatus(BillStatus1.SEND_BILL.getCode());
                saleBillInfoPO.setBillNo(saleOrderInfo.getBillNo());
                saleBillInfoMapper.updateByBillNo(saleBillInfoPO);
            }
        }

        // A default response object is returned on success; the response codes are not set here.
        return new PfscExtRspBaseBO();
    }

    /**
     * Returns a one-element list that holds the given list itself, not a copy.
     */
    private List<List<SaleOrderInfo>> splitByBase(List<SaleOrderInfo> itemInfoList) {
        List<List<SaleOrderInfo>> itemsInfoList = new LinkedList<>();
        itemsInfoList.add(itemInfoList);
        return itemsInfoList;
    }

    /**
     * Groups orders by supplier number in a HashMap, appending to an existing group or starting a
     * new one; groups come out in hash order, and a null supplier number forms its own group.
     */
    private List<List<SaleOrderInfo>> splitBySupplierNo(List<SaleOrderInfo> itemInfoList) {
        List<List<SaleOrderInfo>> itemsInfoList = new LinkedList<>();
        SaleOrderInfo saleInfoVO;
        List<SaleOrderInfo> saleList = null;
        Map<Long, List<SaleOrderInfo>> tmpMap = new HashMap<Long, List<SaleOrderInfo>>();
        for (int index = 0; index < itemInfoList.size(); index++) {
            saleInfoVO = itemInfoList.get(index);

            if (tmpMap.containsKey(saleInfoVO.getSupplierNo())) {
                tmpMap.get(saleInfoVO.getSupplierNo()).add(saleInfoVO);
            } else {
                // 创建list
                saleList = new LinkedList<>();
                saleList.add(saleInfoVO);
                tmpMap.put(saleInfoVO.getSupplierNo(), saleList);
            }
        }
        Map.Entry<Long, List<SaleOrderInfo>> entry;
        Iterator<Map.Entry<Long, List<SaleOrderInfo>>> it = tmpMap.entrySet().iterator();

        while (it.hasNext()) {
            entry = it.next();
            itemsInfoList.add(entry.getValue());
        }
        return itemsInfoList;
    }

    /**
     * Uses the same map grouping as splitBySupplierNo but keyed by supplier name, and returns only
     * the distinct keys in hash order.
     */
    private List<String> splitBySupplierName(List<SaleOrderInfo> itemInfoList) {
        List<String> itemsInfoList = new LinkedList<>();
        SaleOrderInfo saleInfoVO;
        List<SaleOrderInfo> saleList = null;
        Map<String, List<SaleOrderInfo>> tmpMap = new HashMap<String, List<SaleOrderInfo>>();
        for (int index = 0; index < itemInfoList.size(); index++) {
            saleInfoVO = itemInfoList.get(index);

            if (tmpMap.containsKey(saleInfoVO.getSupplierName())) {
                tmpMap.get(saleInfoVO.getSupplierName()).add(saleInfoVO);
            } else {
                // 创建list
                saleList = new LinkedList<>();
                saleList.add(saleInfoVO);
                tmpMap.put(saleInfoVO.getSupplierName(), saleList);
            }
        }
        Map.Entry<String, List<SaleOrderInfo>> entry;
        Iterator<Map.Entry<String, List<SaleOrderInfo>>> it = tmpMap.entrySet().iterator();

        while (it.hasNext()) {
            entry = it.next();
            itemsInfoList.add(entry.getKey());
        }
        return itemsInfoList;
    }

    private List<List<SaleOrderInfo>> splitByInvoiceType(List<List<SaleOrderInfo>> itemInfoList) {
        List<List<SaleOrderInfo>> itemsInfoList = new LinkedList<>();
        List<SaleOrderInfo> itemList;
        SaleOrderInfo item;
        List<SaleOrderInfo> specialList;
        List<SaleOrderInfo> normalList;
        for (int index = 0; index < itemInfoList.size(); index++) {
            itemList = itemInfoList.get(index);
            specialList = new LinkedList<>();
            normalList = new LinkedList<>();
            for (int i = 0; i <itemList.size(); i++) {
                item = itemList.get(i);
            }
            if (!specialList.isEmpty()) {
                itemsInfoList.add(specialList);
            }
            if (!normalList.isEmpty()) {
                itemsInfoList.add(normalList);
            }
        }
        return itemsInfoList;
    }
    /**
     * Prints date values built with getDay and Calendar: the current month, the first day of the
     * month twelve months back and the last day of the previous month, then compares the current
     * time with the 10th of this month and 10:59:59 on the 20th with the 21st.
     */
    public static void main(String[] args) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String month = format.format(new Date());
        System.out.println("-----1------month:" + month.substring(4, 6));

        Calendar cal_1 = Calendar.getInstance();//获取当前日期
        cal_1.add(Calendar.MONTH, -12);
        // After going back twelve months, setting the day to 1 moves to the first day of that
        // month.
        cal_1.set(Calendar.DATE, 1);//设置为12个月前那个月的1号
        String firstDay = format.format(cal_1.getTime());
        System.out.println("-----1------firstDay:" + firstDay);

        Calendar cale = Calendar.getInstance();
        cale.add(Calendar.MONTH, 0);
        // Calendar is lenient by default, so day 0 rolls back to the last day of the previous
        // month.
        cale.set(Calendar.DATE, 0);//设置为上个月最后一天
        String lastDay = format.format(cale.getTime());
        System.out.println("-----2------lastDay:" + lastDay);

        Date date = new Date();
        AddBillApplyInfoByItemsServiceImpl addBillApplyInfoByItemsService = new AddBillApplyInfoByItemsServiceImpl();
        Date parse = new SimpleDateFormat("yyyy-MM-dd").parse(addBillApplyInfoByItemsService.getDay(0, 10));
        boolean before = date.before(parse);

        Date parse2 = new SimpleDateFormat("yyyy-MM-dd").parse(addBillApplyInfoByItemsService.getDay(0, 21));
        Date date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(addBillApplyInfoByItemsService.getDay(0, 20) + " 10:59:59");
        // The 20th at 10:59:59 is earlier than midnight of the 21st, so when both calls fall in
        // the same month, after is false.
        boolean after = date1.after(parse2);
        System.out.println("parse:"+parse+" before:"+before+" parse2:"+parse2+"  date1:"+date1+" after:"+after);
    }

    /**
     * Shifts the current date by month months, then sets the day of month; leniency rolls
     * overflow, so day 31 in a 30-day month gives the 1st of the next month and day 0 gives the
     * last day of the previous month.
     */
    private String getDay(int month, int day) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        Calendar cal_1 = Calendar.getInstance();//获取当前日期
        cal_1.add(Calendar.MONTH, month);
        cal_1.set(Calendar.DATE, day);//设置为所在月的第day天
        String firstDay = format.format(cal_1.getTime());
        System.out.println("-----------getDay:" + firstDay);
        return firstDay;
    }
}
