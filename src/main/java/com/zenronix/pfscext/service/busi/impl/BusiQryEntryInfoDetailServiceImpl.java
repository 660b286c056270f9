/*
 * Returns one page of receipt (inbound entry) detail rows for a single SKU and purchase unit
 * price. Both of those fields must be present. The request's properties are copied into a
 * ReceiptInfoPO, which is passed with a Page to the mapper, ordered by "t.ENTRY_DATE". Rows that
 * share an entry number, SKU and unit price are then folded into one detail whose quantity is
 * their sum. Paging totals are read back from the same Page after the query.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQryEntryInfoDetailService;
import com.zenronix.pfscext.api.busi.bo.BusiQryEntryInfoDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryEntryInfoDetailRspBO;
import com.zenronix.pfscext.api.busi.bo.EntryInfoDetailBO;
import com.zenronix.pfscext.dao.ReceiptInfoMapper;
import com.zenronix.pfscext.dao.po.ReceiptInfoPO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiQryEntryInfoDetailService.class)
public class BusiQryEntryInfoDetailServiceImpl implements BusiQryEntryInfoDetailService {

    @Autowired
    private ReceiptInfoMapper receiptInfoMapper;

    /**
     * 查询入库单详情
     */
    @Override
    public BusiQryEntryInfoDetailRspBO qryEntryInfoDetail(BusiQryEntryInfoDetailReqBO reqBO) {
        // Both required fields are checked before any query runs, and a null in either raises a
        // business exception at once.
        if(reqBO.getSkuId() == null){
            throw new PfscExtBusinessException("失败", "入库单查看商品编码不能为空！");
        }
        if(reqBO.getPurchaseUnitPrice() == null){
            throw new PfscExtBusinessException("失败", "入库单查看商品价格不能为空！");
        }
        BusiQryEntryInfoDetailRspBO rspBO = new BusiQryEntryInfoDetailRspBO();
        // The response takes its totals and page number from this object after the query, so it
        // must be the same instance passed to getListByCon.
        Page<Map<String,Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        ReceiptInfoPO receiptInfoPO = new ReceiptInfoPO();
        List<EntryInfoDetailBO> receiptInfoList = new ArrayList<>();
        try {
            boolean flag = true;
            BeanUtils.copyProperties(reqBO, receiptInfoPO);
            List<ReceiptInfoPO> receiptInfoBOS = receiptInfoMapper.getListByCon(receiptInfoPO, page, "t.ENTRY_DATE");
            if(!CollectionUtils.isEmpty(receiptInfoBOS)) {
                for (ReceiptInfoPO bo : receiptInfoBOS) {
                    // Reset for each row, true means no earlier merged entry matched this row, so
                    // it needs a new entry.
                    flag = true ;
                    // 同一入库单中商品编码与单价相同的记录合并数量
                    for(EntryInfoDetailBO detailBO : receiptInfoList){
                        // A match needs all three keys: SKU compared as long values, price
                        // compared with compareTo, and an equal entry number. For example, two
                        // rows with SKU 5, price 10 and entry E1, with quantities 2 and 3, become
                        // one entry with quantity 5. The scan is linear over the merged list, so
                        // the whole loop is quadratic in the page size.
                        if(detailBO.getSkuId().longValue()==bo.getSkuId().longValue() && detailBO.getPurchaseUnitPrice().compareTo(bo.getPurchaseUnitPrice())==0 && bo.getEntryNo().equals(detailBO.getEntryNo())){
                            // The entry already in the list is changed in place, and its other
                            // fields stay as copied from the first matching row.
                            detailBO.setQuantity(detailBO.getQuantity().add(bo.getQuantity()));
                            flag = false ;
                            break;
                        }
                    }
                    if(flag){
                        EntryInfoDetailBO entryInfoDetailBO = new EntryInfoDetailBO();
                        BeanUtils.copyProperties(bo,entryInfoDetailBO);
                        receiptInfoList.add(entryInfoDetailBO);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            throw new PfscExtBusinessException("失败","入库单查询"+e.getMessage());
        }
        rspBO.setRows(receiptInfoList);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("查询成功");
        // The totals count raw rows before merging, so recordsTotal can be larger than the number
        // of rows returned.
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        return rspBO;
    }
}
