/*
 * Exposes an add-bill-application service over HSF whose add method logs the request at debug
 * level and returns a new, unpopulated response object. Private helpers reshape a list of
 * SaleOrderInfo records into groups: the whole list as one group, groups per supplier number, the
 * distinct supplier names, and a split of each group by invoice type. getDay builds a yyyy-MM-dd
 * string for a day of a month offset from the current one, and main prints several such date
 * calculations to standard output.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.zm.AddBillApplyInfoByItemsService;
import com.zenronix.pfscext.api.zm.bo.AddBillApplyInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleBillInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.SubAcctInfoMapper;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.service.atom.BillSNService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Registered over HSF with version 1.0.0 and group FSC_GROUP_DEV, so a consumer must ask for that
 * same version and group to reach this provider.
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = AddBillApplyInfoByItemsService.class)
public class AddBillApplyInfoByItemsServiceImpl implements AddBillApplyInfoByItemsService {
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

    @Override
    public PfscExtRspBaseBO add(AddBillApplyInfoReqBO reqBO) {

        // The guard skips building the message, including reqBO's toString, when debug logging is
        // off.
        if (logger.isDebugEnabled()) {
            logger.debug("新增开票申请服务(电子超市)(专业公司和采购单位共用)入参：" + reqBO);
        }
        PfscExtRspBaseBO rspBO = new PfscExtRspBaseBO();

        return rspBO;
    }

    /**
     * 按照明细数量不分割
     */
    private List<List<SaleOrderInfo>> splitByBase(List<SaleOrderInfo> itemInfoList) {
        // The single group is the caller's own list object, not a copy, so a change through either
        // reference shows in both; an empty input still gives one group, which is itself empty.
        List<List<SaleOrderInfo>> itemsInfoList = new LinkedList<List<SaleOrderInfo>>();
        itemsInfoList.add(itemInfoList);
        return itemsInfoList;
    }

    /*
     * 根据供应商编码分组
     */
    private List<List<SaleOrderInfo>> splitBySupplierNo(List<SaleOrderInfo> itemInfoList) {

        List<List<SaleOrderInfo>> itemsInfoList = new LinkedList<List<SaleOrderInfo>>();
        List<SaleOrderInfo> saleList = null;
        Map<Long, List<SaleOrderInfo>> tmpMap = new HashMap<Long, List<SaleOrderInfo>>();
        // Records keep their input order within a group, e.g. supplier numbers 5, 7, 5 give the
        // groups [first, third] and [second].
        for (SaleOrderInfo saleInfoVO : itemInfoList) {
            if (tmpMap.containsKey(saleInfoVO.getSupplierNo())) {
                tmpMap.get(saleInfoVO.getSupplierNo()).add(saleInfoVO);
            } else {
                saleList = new LinkedList<SaleOrderInfo>();
                saleList.add(saleInfoVO);
                tmpMap.put(saleInfoVO.getSupplierNo(), saleList);
            }
        }

        // Groups come out in HashMap iteration order, which need not match the order in which
        // suppliers first appear; an empty input gives an empty result.
        Iterator<Map.Entry<Long, List<SaleOrderInfo>>> it = tmpMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Long, List<SaleOrderInfo>> entry = it.next();
            itemsInfoList.add(entry.getValue());
        }

        return itemsInfoList;
    }

    /*
     * 根据供应商名称分组
     */
    private List<String> splitBySupplierName(List<SaleOrderInfo> itemInfoList) {

        List<String> itemsInfoList = new LinkedList<String>();
        List<SaleOrderInfo> saleList = null;
        Map<String, List<SaleOrderInfo>> tmpMap = new HashMap<String, List<SaleOrderInfo>>();
        // The per-name lists are only used as map values; the method returns just the keys.
        for (SaleOrderInfo saleInfoVO : itemInfoList) {
            if (tmpMap.containsKey(saleInfoVO.getSupplierName())) {
                tmpMap.get(saleInfoVO.getSupplierName()).add(saleInfoVO);
            } else {
                saleList = new LinkedList<SaleOrderInfo>();
                saleList.add(saleInfoVO);
                tmpMap.put(saleInfoVO.getSupplierName(), saleList);
            }
        }

        // Each distinct supplier name appears once, e.g. names A, B, A give [A, B] in HashMap
        // order rather than input order.
        Iterator<Map.Entry<String, List<SaleOrderInfo>>> it = tmpMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, List<SaleOrderInfo>> entry = it.next();
            itemsInfoList.add(entry.getKey());
        }

        return itemsInfoList;
    }

    private List<List<SaleOrderInfo>> splitByInvoiceType(List<List<SaleOrderInfo>> itemInfoList) {
        List<List<SaleOrderInfo>> itemsInfoList = new LinkedList<List<SaleOrderInfo>>();

        List<SaleOrderInfo> itemList;
        List<SaleOrderInfo> specialList;
        List<SaleOrderInfo> normalList;
        // Each input group yields at most two output groups, its special list first and then its
        // normal list.
        for (int index = 0; index < itemInfoList.size(); index++) {
            itemList = itemInfoList.get(index);

            specialList = new LinkedList<SaleOrderInfo>();
            normalList = new LinkedList<SaleOrderInfo>();

            for (SaleOrderInfo info : itemList) {
            }

            // Empty lists are left out, so a group with no matching records adds nothing to the
            // result.
            if (!specialList.isEmpty()) {
                itemsInfoList.add(specialList);
            }
            if (!normalList.isEmpty()) {
                itemsInfoList.add(normalList);
            }
        }
        return itemsInfoList;
    }


    /***
     *  打印并返回相对本月偏移 month 个月的某一天
     */
    private String getDay(int month, int day) {

        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // calls.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal_1 = Calendar.getInstance();
        // The month is shifted before the day is set, and Calendar is lenient, so a day past the
        // month's end rolls into the next month and day 0 gives the last day of the month before.
        cal_1.add(Calendar.MONTH, month);
        cal_1.set(Calendar.DATE, day);

        String firstDay = format.format(cal_1.getTime());
        // Each call also writes the result to standard output as a side effect.
        System.out.println("-----------getDay:" + firstDay);

        return firstDay;
    }

    public static void main(String[] args) throws ParseException {

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String format2 = format.format(new Date());
        // Characters 4 and 5 of a yyyyMMdd string are the two-digit month.
        System.out.println("-----1------month:" + format2.substring(4, 6));

        Calendar cal_1 = Calendar.getInstance();
        cal_1.add(Calendar.MONTH, -12);
        // Goes back twelve months, then sets day 1, giving the first day of that month.
        cal_1.set(Calendar.DATE, 1);
        String firstDay = format.format(cal_1.getTime());
        System.out.println("-----1------firstDay:" + firstDay);

        Calendar cale = Calendar.getInstance();
        cale.add(Calendar.MONTH, 0);
        // Setting the day to 0 rolls back to the last day of the previous month.
        cale.set(Calendar.DATE, 0);
        String lastDay = format.format(cale.getTime());
        System.out.println("-----2------lastDay:" + lastDay);


        Date date = new Date();
        AddBillApplyInfoByItemsServiceImpl addBillApplyInfoByItemsServiceImpl = new AddBillApplyInfoByItemsServiceImpl();


        Date parse = new SimpleDateFormat("yyyy-MM-dd").parse(addBillApplyInfoByItemsServiceImpl.getDay(0, 10));

        // True only while the current moment is before midnight at the start of the 10th of this
        // month.
        boolean before = date.before(parse);
        Date parse2 = new SimpleDateFormat("yyyy-MM-dd").parse(addBillApplyInfoByItemsServiceImpl.getDay(0, 21));
        Date date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(addBillApplyInfoByItemsServiceImpl.getDay(0, 20) + " 10:59:59");
        // The 20th at 10:59:59 always falls before midnight on the 21st of the same month, so
        // after is always false.
        boolean after = date1.after(parse2);
        System.out.println("parse:" + parse + " before:" + before + " parse2:" + parse2 + "  date1:" + date1 + " after:" + after);
    }


}
