/*
 * Builds the detail view of one reconciliation bill for a remote caller. It loads the bill header
 * by its code, copies the names and reformats the bill date, then calls selectDetails three times
 * with different filters to fill three lists. selectDetails maps each raw row into a display
 * object: code fields become text labels, three dates are reformatted, and the supplier amount is
 * read from the history mapper. The two dictionary helpers return code-to-label maps from the
 * dictionary service and are called again for each row. The three collaborators are set once in
 * the constructor and only read afterwards.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.zenronix.pfscext.api.zm.ExportReconcilitionDetailsService;
import com.zenronix.pfscext.api.zm.bo.ExtReconcilitionDetailsRspBO;
import com.zenronix.pfscext.api.zm.bo.ReconcilitionDetails;
import com.zenronix.pfscext.api.zm.bo.ReconcilitionDetailsReqBO;
import com.zenronix.pfscext.dao.CheckBillInfoMapper;
import com.zenronix.pfscext.dao.ReconcilitionHisMapper;
import com.zenronix.pfscext.dao.po.ReconcilitionDetailsReqPO;
import com.zenronix.pfscext.dao.po.ReconcilitionDetailsRspPO;
import com.zenronix.pfscext.dao.po.ReconcilitionZmPO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.DictionaryAtomService;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomReqBo;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomRspBo;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@Service(version = "1.0.0", group = "FSC_GROUP_DEV", interfaceClass = ExportReconcilitionDetailsService.class)
public class ExportReconcilitionDetailsServiceImpl implements ExportReconcilitionDetailsService {


    private static final Logger LOGGER = LoggerFactory.getLogger(ExportReconcilitionDetailsServiceImpl.class);


    private CheckBillInfoMapper checkBillInfoMapper;
    private ReconcilitionHisMapper reconcilitionHisMapper;
    private DictionaryAtomService dicDictionaryService;
    /**
     * All three dependencies come in through this constructor, and no setter changes them later.
     */
    @Autowired
    public ExportReconcilitionDetailsServiceImpl(CheckBillInfoMapper checkBillInfoMapper,
                                                 ReconcilitionHisMapper reconcilitionHisMapper,
                                                 DictionaryAtomService dicDictionaryService) {
        this.checkBillInfoMapper = checkBillInfoMapper;
        this.reconcilitionHisMapper = reconcilitionHisMapper;
        this.dicDictionaryService = dicDictionaryService;
    }

    @Override
    public ExtReconcilitionDetailsRspBO extReconcilitionDetails(ReconcilitionDetailsReqBO reconcilitionDetailsReqBO) {

        ExtReconcilitionDetailsRspBO rspBO = new ExtReconcilitionDetailsRspBO();
        // Only null is rejected here; an empty code is not rejected and reaches the bill lookup.
        if (reconcilitionDetailsReqBO.getReconciliationCode() == null) {
            throw new PfscExtBusinessException("18000", "对账单号不能为空");
        }
        List<ReconcilitionDetails> noacceptanceDetails = new ArrayList<>();   //列表详情（未验收）
        List<ReconcilitionDetails> reconciliationY = new ArrayList<>();  //列表详情（对账成功 ）
        List<ReconcilitionDetails> reconciliationN = new ArrayList<>();  //列表详情（对账失败）
        ReconcilitionDetailsRspPO reconcilitionDetailsRspPO = new ReconcilitionDetailsRspPO();
        List<ReconcilitionDetailsRspPO> reconcilitionDetailsRspPOList = new ArrayList<>();
        //处理对账单信息
        ReconcilitionZmPO reconcilitionZmPO = checkBillInfoMapper.selectByCode(reconcilitionDetailsReqBO.getReconciliationCode());
        // A code with no bill record is rejected before its fields are read.
        if (reconcilitionZmPO == null) {
            throw new PfscExtBusinessException("18000", "对账单不存在");
        }
        rspBO.setUserName(reconcilitionZmPO.getUserName());
        rspBO.setSupName(reconcilitionZmPO.getSupName());
        rspBO.setReconciliationCode(reconcilitionZmPO.getReconcilitionCode());
        // The bill date's toString text is parsed back with the pattern java.util.Date.toString
        // produces (day name, month name, day, time, zone, year, US locale) and rewritten as
        // yyyy-MM-dd HH:mm:ss; on ParseException the date stays unset and the method still returns
        // a result.
        SimpleDateFormat format = null;
        try {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dd =  format.format(
                    new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(reconcilitionZmPO.getReconcilitionDate().toString()));

            LOGGER.error("时间格式：" + dd);
            System.out.println("时间格式："+dd);
            rspBO.setReconcilitionDate(dd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //分别查询对账未验收、已验收成功、已验收失败列表信息
        //查询未验收列表
        ReconcilitionDetailsReqPO noacceptancereqPO = new ReconcilitionDetailsReqPO();
        // Each of the three request objects carries the bill code and exactly one filter: this one
        // sets orderStatus2, while the next two set reconciliationStatus, so the same mapper query
        // yields three different lists.
        noacceptancereqPO.setOrderStatus2("6");
        noacceptancereqPO.setReconciliationCode(reconcilitionDetailsReqBO.getReconciliationCode());
        noacceptanceDetails = selectDetails(noacceptancereqPO);
        //查询已验收成功列表
        ReconcilitionDetailsReqPO reconciliationYreqPO = new ReconcilitionDetailsReqPO();
        reconciliationYreqPO.setReconciliationStatus("1");
        reconciliationYreqPO.setReconciliationCode(reconcilitionDetailsReqBO.getReconciliationCode());
        reconciliationY = selectDetails(reconciliationYreqPO);
        //查询已验收失败列表
        ReconcilitionDetailsReqPO reconciliationNreqPO = new ReconcilitionDetailsReqPO();
        reconciliationNreqPO.setReconciliationStatus("2");
        reconciliationNreqPO.setReconciliationCode(reconcilitionDetailsReqBO.getReconciliationCode());
        reconciliationN = selectDetails(reconciliationNreqPO);
        rspBO.setNoacceptanceDetails(noacceptanceDetails);
        rspBO.setReconciliationY(reconciliationY);
        rspBO.setReconciliationN(reconciliationN);
        // "0000" is only reached when nothing above threw; lookup failures leave through
        // PfscExtBusinessException with code "18000" instead.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("对账单详情查询成功");
        return rspBO;
    }

    /**
     * Runs the detail query with the given filter and converts every returned row, in mapper
     * order, into a ReconcilitionDetails; the bill code inside reqPO is also reused for the
     * supplier amount lookup.
     */
    private List<ReconcilitionDetails> selectDetails(ReconcilitionDetailsReqPO reqPO) {
        List<ReconcilitionDetails> reconcilitionDetails = new ArrayList<>();
        List<ReconcilitionDetailsRspPO> rspPOList = checkBillInfoMapper.queryReconcilitionDetails(reqPO);
        // A null or empty query result gives an empty list, never null, so the caller can store it
        // directly.
        if (rspPOList != null && rspPOList.size() > 0) {
            for (ReconcilitionDetailsRspPO reconcilitionDetailsRspPO : rspPOList) {
                ReconcilitionDetails detailsBO = new ReconcilitionDetails();
                // The raw code is always kept, but only "01" and "02" get a label; any other value
                // leaves billConfirm unset.
                detailsBO.setBillConfirmStr(reconcilitionDetailsRspPO.getBillConfirm());
                if ("01".equals(reconcilitionDetailsRspPO.getBillConfirm())) {
                    detailsBO.setBillConfirm("未确认");
                }
                if ("02".equals(reconcilitionDetailsRspPO.getBillConfirm())) {
                    detailsBO.setBillConfirm("已确认");
                }
                // Anything other than the string "1", including null, is shown as "否".
                if ("1".equals(reconcilitionDetailsRspPO.getErpOrder())) {
                    detailsBO.setErpOrder("是");
                } else {
                    detailsBO.setErpOrder("否");
                }
                detailsBO.setErpOrderNo(reconcilitionDetailsRspPO.getErpOrderNo());
                detailsBO.setExtOrderId(reconcilitionDetailsRspPO.getExtOrderId());
                detailsBO.setOrderAmt(reconcilitionDetailsRspPO.getOrderAmt());

                // Same date round trip as for the bill header, applied to the order date; a failed
                // parse only leaves orderDate unset for this row.
                SimpleDateFormat format = null;
                try {
                    format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String dd =  format.format(
                            new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(reconcilitionDetailsRspPO.getOrderDate().toString()));
                    LOGGER.error("时间格式：" + dd);
                    System.out.println("时间格式："+dd);
                    detailsBO.setOrderDate(dd);
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
                // A null status leaves both the code and the label unset; a code missing from the
                // dictionary keeps its raw code but gets a null label from Map.get. The dictionary
                // is queried anew for each row that has a status.
                if (reconcilitionDetailsRspPO.getOrderStatus() != null) {
                    detailsBO.setOrderStatusStr(reconcilitionDetailsRspPO.getOrderStatus());
                    detailsBO.setOrderStatus(getSaleOrderStatusMap().get(reconcilitionDetailsRspPO.getOrderStatus()));
                }
                detailsBO.setPurchaseOrderCode(reconcilitionDetailsRspPO.getPurchaseOrderCode());
                detailsBO.setPurchaseProjectId(reconcilitionDetailsRspPO.getPurchaseProjectId().toString());
                // Reconciliation status follows the same rule as order status, using the
                // RECONCIL_STATUS dictionary.
                if (reconcilitionDetailsRspPO.getReconciliationStatus() != null) {
                    detailsBO.setReconciliationStatusStr(reconcilitionDetailsRspPO.getReconciliationStatus());
                    detailsBO.setReconciliationStatus(getReconcilStatusMap().get(reconcilitionDetailsRspPO.getReconciliationStatus()));
                }

                // The format variable is reassigned here; the receive date uses the same
                // conversion, and a failed parse leaves only recvDate unset.
                try {
                    format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String dd =  format.format(
                            new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(reconcilitionDetailsRspPO.getRecvDate().toString()));
                    LOGGER.error("时间格式：" + dd);
                    System.out.println("时间格式："+dd);
                    detailsBO.setRecvDate(dd);
                } catch (ParseException e2) {
                    e2.printStackTrace();
                }

                detailsBO.setStockOrgId(reconcilitionDetailsRspPO.getStockOrgId());
                detailsBO.setUseDepartmentId(reconcilitionDetailsRspPO.getUseDepartmentId());
                detailsBO.setUseDepartmentName(reconcilitionDetailsRspPO.getUseDepartmentName());
                // The amount is fetched per external order and per bill code, so the same order
                // can show different supplier amounts on different bills; the returned text must
                // be a decimal number, since the BigDecimal constructor throws
                // NumberFormatException otherwise.
                if (reconcilitionDetailsRspPO.getExtOrderId() != null) {
                    String outMat = reconcilitionHisMapper.selectOutAmtByExtOrderId(reconcilitionDetailsRspPO.getExtOrderId(), reqPO.getReconciliationCode());
                    detailsBO.setSupplierAmt(new BigDecimal(outMat));

                }
                // Rows are added whether or not their dates parsed, so a row may carry some empty
                // fields.
                reconcilitionDetails.add(detailsBO);
            }
        }

        return reconcilitionDetails;

    }

    /**
     * 获取对账状态字典项
     */
    private Map<String, String> getReconcilStatusMap() {
        // Starts as an empty map so a null service response still yields a usable map; when a
        // response exists, its data map is returned exactly as the service gave it.
        Map<String, String> map =  new HashMap<>(2);
        DictionaryAtomReqBo dictionaryAtomReqBo = new DictionaryAtomReqBo();
        dictionaryAtomReqBo.setpCode("RECONCIL_STATUS");
        DictionaryAtomRspBo dictionaryAtomRspBo = dicDictionaryService.qryDic(dictionaryAtomReqBo);
        if (null != dictionaryAtomRspBo) {
            map = dictionaryAtomRspBo.getData();
        }
        return map;
    }

    /**
     * 获取销售订单状态字典项
     */
    private Map<String, String> getSaleOrderStatusMap() {
        // Same pattern as getReconcilStatusMap, keyed on the sale order status dictionary code;
        // selectDetails only calls it for rows whose order status is not null.
        Map<String, String> map =  new HashMap<>(2);
        DictionaryAtomReqBo dictionaryAtomReqBo = new DictionaryAtomReqBo();
        dictionaryAtomReqBo.setpCode("D_SALE_ORDER_INFO_ORDER_STATUS");
        DictionaryAtomRspBo dictionaryAtomRspBo = dicDictionaryService.qryDic(dictionaryAtomReqBo);
        if (null != dictionaryAtomRspBo) {
            map = dictionaryAtomRspBo.getData();
        }
        return map;
    }
}
