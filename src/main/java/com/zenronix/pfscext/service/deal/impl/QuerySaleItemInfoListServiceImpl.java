/*
 * Exposes three POST endpoints over sale item data. The paged list query copies each stored row
 * into a response BO and fills the sale and purchase fields from the row's own quantity, price and
 * amount. The update writes one tax category code first to the sale item and then to the matching
 * pay item. The zero-tax check finds items for a list of inspection ids, exports them to an Excel
 * file and uploads it through the file client. It then turns the stored path into a public URL
 * according to the configured file storage type.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.BusinessException;
import com.ohaotian.plugin.db.Page;
import com.ohaotian.plugin.file.FileClient;
import com.ohaotian.plugin.file.fastdfs.FastdfsFileInfo;
import com.zenronix.pfscext.api.busi.bo.CheckApplyZeroTaxReqBO;
import com.zenronix.pfscext.api.busi.bo.CheckApplyZeroTaxRspBO;
import com.zenronix.pfscext.api.busi.bo.SaleItemInfoRepBO;
import com.zenronix.pfscext.api.busi.bo.SaleItemInfoRspBO;
import com.zenronix.pfscext.api.deal.QuerySaleItemInfoListService;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleItemServfeeInfoMapper;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.vo.PayItemInfoVO;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.ExcelUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.poi.util.IOUtils;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 通过销售单查询销售单明细列表
 *
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.QuerySaleItemInfoListService")
public class QuerySaleItemInfoListServiceImpl implements QuerySaleItemInfoListService {

    private static final Logger LOGGER = LoggerFactory.getLogger(QuerySaleItemInfoListServiceImpl.class);

    @Autowired
    private SaleItemServfeeInfoMapper saleItemServfeeInfoMapper;
    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;
    @Autowired
    private PayItemInfoMapper payItemInfoMapper;
    @Autowired
    private FileClient fileClient;
    /**
     * Storage type that checkBillApplyZeroTax compares against "OSS" and "FASTDFS" when it builds
     * the download URL.
     */
    @Value("${plugin.file.type}")
    private  String fileType;
    @Value("${oss.fileUrl}")
    private  String ossFileUrl;
    @Value("${fastdfs.httpTrackerHttpPort}")
    private String fastdfsHttpTrackerHttpPort;
    @Value("${fastdfs.trackerServers}")
    private String fastdfsTrackerServers;
    /**
     * Base URL that is put before the group and file name of a FastDFS upload.
     */
    @Value("${export.file.public.url}")
    private String exportFilePublicUrl;

    private final String DOWN_LOAD = "1";

    /**
     * 通过订单id查询明细列表
     */
    @PostMapping("querySaleItemInfoList")
    public PfscExtRspPageBaseBO<SaleItemInfoRspBO> querySaleItemInfoList(@RequestBody SaleItemInfoRepBO saleItemInfoRepBO){
        PfscExtRspPageBaseBO<SaleItemInfoRspBO> rspPage=new PfscExtRspPageBaseBO<>();
        try {
            SaleItemInfoVO saleItemInfoVO=new SaleItemInfoVO();
            // Spring's BeanUtils copies the properties with matching names from the request into
            // the query filter VO, including the fields used for paging.
            BeanUtils.copyProperties(saleItemInfoRepBO,saleItemInfoVO);
            Page<Map<String, Object>> page = new Page<>(saleItemInfoRepBO.getPageNo(), saleItemInfoRepBO.getPageSize());
            // The list comes from the service-fee mapper with a null ordering clause, so the
            // mapper decides the row order.
            List<SaleItemInfo> saleItemInfos = saleItemServfeeInfoMapper.getListPage(saleItemInfoVO,page,null);
            PayItemInfoVO payItemInfoVO=new PayItemInfoVO();
            payItemInfoVO.setInspectionId(saleItemInfoRepBO.getInspectionId());
            payItemInfoVO.setOrderId(saleItemInfoRepBO.getOrderId());
            List<SaleItemInfoRspBO> saleItemInfoRspBOs = saleItemInfos.stream().map(saleItemInfo -> {
                SaleItemInfoRspBO saleItemInfoRspBO = new SaleItemInfoRspBO();
                BeanUtils.copyProperties(saleItemInfo, saleItemInfoRspBO);
                // The quantity and unit price values are copied into their "Sale" variants, so
                // both forms of each value hold the same number in the response.
                saleItemInfoRspBO.setQuantitySale(saleItemInfoRspBO.getQuantity());
                saleItemInfoRspBO.setSaleUnitPriceSale(saleItemInfoRspBO.getSaleUnitPrice());
                return saleItemInfoRspBO;
            }).collect(Collectors.toList());
            for (SaleItemInfoRspBO rspBO : saleItemInfoRspBOs) {
                // The purchase amount and purchase unit price are taken from the same row's amount
                // and sale unit price, not from separate purchase data.
                rspBO.setPurchaseAmount(rspBO.getAmount());
                rspBO.setPurchaseUnitPrice(rspBO.getSaleUnitPrice());
            }
            rspPage.setRows(saleItemInfoRspBOs);
            rspPage.setRecordsTotal(page.getTotalCount());
            rspPage.setTotal(page.getTotalPages());
            rspPage.setPageNo(page.getPageNo());
            return rspPage;
        }catch (Exception e){
            // Any failure is logged with its stack trace and replaced by a business exception with
            // code 18000.
            LOGGER.error("通过订单id查询明细列表失败",e);
            throw  new PfscExtBusinessException("18000","通过订单id查询明细列表失败");
        }
    }


    /**
     * 通过销售单明细更新税收分类编码
     */

    @PostMapping("update")
    public PfscExtRspBaseBO update(@RequestBody SaleItemInfoRepBO saleItemInfoRepBO){
        PfscExtRspBaseBO rspBaseBO =new PfscExtRspBaseBO();
        try {
            SaleItemInfo saleItemInfo =new SaleItemInfo();
            // The item number and inspection id select the row, and the tax category code is the
            // value written to it.
            saleItemInfo.setItemNo(saleItemInfoRepBO.getItemNo());
            saleItemInfo.setTaxCatCode(saleItemInfoRepBO.getTaxCatCode());
            saleItemInfo.setInspectionId(saleItemInfoRepBO.getInspectionId());
            // The sale item row is updated before the pay item row, and an exception from either
            // call is turned into code 18000. The success code is set only when both calls return.
            saleItemInfoMapper.updateByItemNo(saleItemInfo);
            PayItemInfo record =new PayItemInfo();
            record.setItemNo(saleItemInfo.getItemNo());
            // The pay item keeps the tax category code as a string in its tax id field.
            record.setTaxId(saleItemInfo.getTaxCatCode().toString());
            record.setInspectionId(saleItemInfoRepBO.getInspectionId());
            payItemInfoMapper.updateByPrimaryKeySelective(record);
        }catch (Exception e){
            throw  new PfscExtBusinessException("18000","通过订单明细更新税收分类编码失败");
        }
        rspBaseBO.setRespCode("0000");
        rspBaseBO.setRespDesc("通过订单明细更新税收分类编码成功");
        return rspBaseBO;

    }
    /**
     * 判断订单明细是否有0税率商品
     */
    @PostMapping("checkBillApplyZeroTax")
    public CheckApplyZeroTaxRspBO checkBillApplyZeroTax(@RequestBody CheckApplyZeroTaxReqBO reqBO) {

        LOGGER.info("查询订单明细0税率商品入参:" + JSON.toJSONString(reqBO));
        // 出参实例化
        CheckApplyZeroTaxRspBO rspBO = new CheckApplyZeroTaxRspBO() ;

        List<String> inspectionIdList = reqBO.getInspectionIdList();
        List<Long> inspectionIds = new ArrayList<>();
        // Each id string is parsed with Long.valueOf, so a non-numeric entry throws
        // NumberFormatException, which this method does not catch.
        inspectionIdList.forEach(s -> inspectionIds.add(Long.valueOf(s)));
        List<SaleItemInfo> saleItemInfoList = saleItemInfoMapper.getZeroTaxItemByInspectionIds(inspectionIds);
        // When no zero-tax item is found, the response carries only the success code, with no file
        // URL and no rows.
        if (!CollectionUtils.isEmpty(saleItemInfoList)) {
            int index = 0;
            List<Map<String, Object>> exportData = new ArrayList<>();
            for (SaleItemInfo saleItemInfo : saleItemInfoList) {
                Map<String, Object> item = new LinkedHashMap<>();
                // The counter is increased before it is stored, so numbering starts at 1; three
                // items are numbered 1, 2 and 3.
                index++;
                item.put("序号", index);
                // Null order codes and null inspection ids are written as empty strings.
                // LinkedHashMap keeps the keys in insertion order.
                item.put("订单号", saleItemInfo.getSaleOrderCode() == null ? "" : saleItemInfo.getSaleOrderCode());
                item.put("验收单号", saleItemInfo.getInspectionId() == null ? "" : saleItemInfo.getInspectionId());
                exportData.add(item);
            }

            // uploadFile stores the raw path returned by the file client in rspBO.fileUrl, and the
            // lines below read that path and replace it.
            uploadFile(exportData, rspBO);
            // 拼接导出文件的访问地址
            String fullFilePath = "";
            // For OSS the returned path is used as it is. For FASTDFS it is split into group and
            // file name and joined as publicUrl/group/fileName. Any other storage type leaves the
            // URL as an empty string.
            if ( "OSS".equals(fileType) ) {
                fullFilePath = rspBO.getFileUrl();
            } else if ( "FASTDFS".equals(fileType) ) {
                FastdfsFileInfo fastdfsFileInfo = FastdfsFileInfo.toFastdfsFileInfo(rspBO.getFileUrl());
                fullFilePath = exportFilePublicUrl + "/" + fastdfsFileInfo.getGroupName() + "/" + fastdfsFileInfo.getFileName();
            }
            rspBO.setFileUrl(fullFilePath);

            //0税率的商品
            List<SaleItemInfoRspBO> rows = new ArrayList<>();
            // Each zero-tax item adds one row, and each row carries only the order code and the
            // inspection id.
            for (SaleItemInfo saleItemInfo : saleItemInfoList) {
                SaleItemInfoRspBO bo = new SaleItemInfoRspBO();
                bo.setSaleOrderCode(saleItemInfo.getSaleOrderCode());
                bo.setInspectionId(saleItemInfo.getInspectionId());
                rows.add(bo);
            }
            rspBO.setRows(rows);
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * The rows are written to a streaming workbook and the whole file is serialized into memory.
     * The bytes are then uploaded under the "fsc" path with a timestamped name, and the returned
     * path is stored in rspBO.
     */
    private void uploadFile(List<Map<String, Object>> data, CheckApplyZeroTaxRspBO rspBO) {
        SXSSFWorkbook workbook = ExcelUtils.createWorkbook(data, "0税率商品所在订单号");
        ByteArrayOutputStream out = null;
        ByteArrayInputStream in = null;
        String uploadPath = "fsc";
        // The timestamp only goes down to the minute, so two exports in the same minute get the
        // same file name.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmm");
        String date = df.format(new Date());
        String name = "0税率商品所在订单号" + date;
        String fileName = name + ".xlsx";


        try {
            out = new ByteArrayOutputStream();
            workbook.write(out);
            // The full workbook is held as a byte array and uploaded from an in-memory input
            // stream built over it.
            byte[] buff = out.toByteArray();
            in = new ByteArrayInputStream(buff);
            String result = fileClient.uploadFileByInputStream(uploadPath, fileName, in);
            rspBO.setFileUrl(result);
            out.flush();
        } catch (IOException e) {
            // Only an IOException becomes BusinessException 0001; a runtime exception from the
            // upload goes to the caller unchanged.
            throw new BusinessException("0001","文件上传失败！");
        } finally {
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
            // SXSSFWorkbook.dispose deletes the temporary files that back the streamed sheets.
            // Because it runs in finally, this also happens when the upload fails.
            workbook.dispose();
        }
    }
}
