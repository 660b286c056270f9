/*
 * Builds a landscape A4 PDF listing the stock-out records and invoices of one stock-out summary,
 * uploads it to OSS and returns the file URL. exportData first checks totalNo, then copies the
 * request into a busi request and loads the detail rows from the export service. It then writes,
 * in order, a title, an info line, a header, one line per invoice and a totals line into an
 * in-memory buffer. After the document is closed, it asks the attachment-name service for a file
 * name and uploads the bytes under that name. Each failing step logs and returns code 18000 with a
 * description, and a finished upload sets code 0000 and the URL.
 */
package com.zenronix.pfscext.service.comb.impl;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.pfscext.api.busi.BusiExportOutstockDetailInfoService;
import com.zenronix.pfscext.api.busi.BusiGetYuanGuangAttachmentNameService;
import com.zenronix.pfscext.api.busi.bo.BusiExportListOutstockInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportOutstockDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportRowOutstockDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetYuanGuangAttachmentNameReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetYuanGuangAttachmentNameRspBO;
import com.zenronix.pfscext.api.busi.vo.SaleInvoiceVO;
import com.zenronix.pfscext.api.comb.FscExportOutStockDetailInfoCombService;
import com.zenronix.pfscext.api.comb.bo.FscExportOutStockInfoCombReqBo;
import com.zenronix.pfscext.api.comb.bo.FscExportOutStockInfoCombRspBo;
import com.zenronix.pfscext.config.FscProperties;
import com.zenronix.pfscext.enums.YuanGuangBillType;
import com.zenronix.pfscext.utils.FileUploadUtil;
import com.zenronix.pfscext.utils.FscCommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * comb接口实现
 */
@Service
public class FscExportOutStockDetailInfoCombServiceImpl implements FscExportOutStockDetailInfoCombService {

    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    private static final String BASE_UPLOAD_PATH = "fsc";

    @Autowired
    private  BusiExportOutstockDetailInfoService busiExportOutstockDetailInfoService;
    @Autowired
    private  BusiGetYuanGuangAttachmentNameService busiGetYuanGuangAttachmentNameService;
    @Autowired
    private  FscProperties fscProperties;
    @Resource
    FileClient fileClient;

    /**
     * Returns a response whose respCode is 0000 only after a successful upload; every error branch
     * sets 18000, with the description taken from the exception or from the downstream response.
     */
    @Override
    public FscExportOutStockInfoCombRspBo exportData(FscExportOutStockInfoCombReqBo reqBo) {
        LOGGER.info("出库汇总单详情页导出出库单 comb服务:"+reqBo);
        FscExportOutStockInfoCombRspBo retBo = new FscExportOutStockInfoCombRspBo();

        // StringUtils.isEmpty is true for both null and "", so either value stops the export
        // before any query runs.
        if(StringUtils.isEmpty(reqBo.getTotalNo())){
            LOGGER.error("入参对象属性'totalNo'不能为空");
            retBo.setRespCode("18000");
            retBo.setRespDesc("入参对象属性'totalNo'不能为空");
            return retBo;
        }

        BusiExportListOutstockInfoReqBO busiExportListOutstockInfoReqBO = new BusiExportListOutstockInfoReqBO();
        // BeanUtils.copyProperties copies only properties whose names and types match on both
        // beans, so totalNo and any other shared fields are carried over to the busi request.
        BeanUtils.copyProperties(reqBo,busiExportListOutstockInfoReqBO);
        BusiExportOutstockDetailInfoRspBO rspBO = busiExportOutstockDetailInfoService.exportOutstockDetailInfo(busiExportListOutstockInfoReqBO);
         // Only a non-null response with code "0000" builds a PDF; anything else goes to the else
         // branch at the end.
         if(rspBO != null && "0000".equals(rspBO.getRespCode())) {
             List<BusiExportRowOutstockDetailInfoRspBO> rows = rspBO.getRows();

             //定义pdf文件大小
             Document document = new Document(PageSize.A4.rotate(), -60, -60, 15, 40);
             ByteArrayOutputStream baos = new ByteArrayOutputStream();

             // 设定字体
             BaseFont baseFont = null;
             try {
                 // STSong-Light with the UniGB-UCS2-H encoding is an iText Asian font that can
                 // render the Chinese labels. The false flag means the font is not embedded in the
                 // PDF.
                 baseFont = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false);
             } catch (Exception e) {
                 LOGGER.error("定义字体出错："+e);
                 retBo.setRespCode("18000");
                 retBo.setRespDesc("定义字体出错："+e);
                 return retBo;
             }
             // 设定字号和风格
             Font titleFont = new Font(baseFont, 14, Font.BOLD);
             Font contentFont = new Font(baseFont, 8, Font.NORMAL);
             Font cantentBoldFont = new Font(baseFont, 10, Font.BOLD);

             // All table widths derive from this value: the header, the invoice lines and the
             // totals use 6 columns, and the info line uses 8.
             int COLUMNS = 6;

             PdfWriter writer;
             try {
                 // The writer must be bound to the document before document.open(), so that
                 // everything added later is written as PDF bytes into baos.
                 writer = PdfWriter.getInstance(document, baos);
             } catch (Exception e) {
                 LOGGER.error("把pdf写到输出流出错 ："+e);
                 retBo.setRespCode("18000");
                 retBo.setRespDesc("把pdf写到输出流出错 ："+e);
                 return retBo;
             }
             FscCommonUtils.setFooter(writer, baseFont, 10, PageSize.A4);

             document.open();
             //第一个table
             PdfPTable titleTable1 = new PdfPTable(1);
             PdfPCell titleCell1 = new PdfPCell(new Phrase("物资销售出库单", titleFont));
             // COLUMNS / COLUMNS is 1, the same as the single column of titleTable1.
             titleCell1.setColspan(COLUMNS / COLUMNS);
             titleCell1.setBorder(0);
             titleCell1.setFixedHeight(30f);
             titleCell1.setHorizontalAlignment(Element.ALIGN_CENTER);//水平居中
             titleCell1.setVerticalAlignment(Element.ALIGN_MIDDLE);//设置垂直居中
             titleTable1.addCell(titleCell1);
             try {
                 document.add(titleTable1);
             } catch (DocumentException e) {
                 LOGGER.error("pdf追加table出错:"+e);
                 retBo.setRespCode("18000");
                 retBo.setRespDesc("pdf追加table出错:"+e);
                 return retBo;
             }

             //日期、汇总单号、金额单位
             PdfPTable table1 = new PdfPTable(COLUMNS + 2);
             // The spacer cell has a colspan of 6/6-1 = 0, which the table treats as 1. The date,
             // total number and unit cells then span 6/2=3, 6/3=2 and 2 columns, which adds up to
             // 8, matching the COLUMNS + 2 columns of table1.
             PdfPCell cell1 = new PdfPCell();
             cell1.setColspan(COLUMNS / COLUMNS - 1);
             cell1.setBorder(0);
             cell1.setHorizontalAlignment(Element.ALIGN_CENTER);//水平居中
             cell1.setVerticalAlignment(Element.ALIGN_MIDDLE);//设置垂直居中
             table1.addCell(cell1);
             // The same cell object is reused for each field. Its border 0 and vertical alignment
             // carry over, while the phrase, span and horizontal alignment are reset before each
             // addCell.
             cell1.setPhrase(new Phrase(rspBO.getCreateDate(), contentFont));
             cell1.setColspan(COLUMNS / 2);
             cell1.setHorizontalAlignment(Element.ALIGN_LEFT);//水平居左
             table1.addCell(cell1);
             cell1.setPhrase(new Phrase("出库汇总单号："+reqBo.getTotalNo(), contentFont));
             cell1.setColspan(COLUMNS / 3);
             cell1.setHorizontalAlignment(Element.ALIGN_LEFT);//水平居左
             table1.addCell(cell1);

             cell1.setPhrase(new Phrase("金额单位：元", contentFont));
             cell1.setColspan((COLUMNS / 3));
             cell1.setHorizontalAlignment(Element.ALIGN_CENTER);//水平居中
             table1.addCell(cell1);
             try {
                 document.add(table1);
             } catch (DocumentException e) {
                 LOGGER.error("pdf追加table出错:"+e);
                 retBo.setRespCode("18000");
                 retBo.setRespDesc("pdf追加table出错:"+e);
                 return retBo;
             }

             //*********************表头***************
             PdfPTable headTable = new PdfPTable(COLUMNS);
             PdfPCell headCell = new PdfPCell(new Phrase("序号", contentFont));
             headCell.setHorizontalAlignment(Element.ALIGN_CENTER);//水平居中
             headCell.setVerticalAlignment(Element.ALIGN_MIDDLE);//设置垂直居中
             headTable.addCell(headCell);
             headCell.setPhrase(new Phrase("出库单单号", contentFont));
             headTable.addCell(headCell);
             headCell.setPhrase(new Phrase("成本 ", contentFont));
             headTable.addCell(headCell);
             headCell.setPhrase(new Phrase("发票", contentFont));
             headTable.addCell(headCell);
             headCell.setPhrase(new Phrase("货款", contentFont));
             headTable.addCell(headCell);
             headCell.setPhrase(new Phrase("税金", contentFont));
             headTable.addCell(headCell);

             try {
                 document.add(headTable);
             } catch (DocumentException e) {
                 LOGGER.error("pdf追加table出错:"+e);
                 retBo.setRespCode("18000");
                 retBo.setRespDesc("pdf追加table出错:"+e);
                 return retBo;
             }


             //表格具体内容：每张发票一行
             int count = 1;
             for (BusiExportRowOutstockDetailInfoRspBO row : rows) {
                 List<SaleInvoiceVO> saleInvoiceList = row.getSaleInvoiceList();
                 for (SaleInvoiceVO saleInvoiceVO : saleInvoiceList) {
                     PdfPTable headTable2 = new PdfPTable(COLUMNS);

                     // Post-increment prints the current value before raising it: the first line
                     // shows 1, and count becomes 2.
                     PdfPCell cell2 = new PdfPCell(new Phrase(count+++"", contentFont));
                     cell2.setHorizontalAlignment(Element.ALIGN_CENTER);//水平居中
                     cell2.setVerticalAlignment(Element.ALIGN_MIDDLE);//设置垂直居中
                     headTable2.addCell(cell2);
                     cell2.setPhrase(new Phrase(row.getOutstockNo(), contentFont));
                     headTable2.addCell(cell2);
                     cell2.setPhrase(new Phrase(row.getAmt(), contentFont));
                     headTable2.addCell(cell2);
                     cell2.setPhrase(new Phrase(saleInvoiceVO.getInvoiceNo(), contentFont));
                     headTable2.addCell(cell2);
                     cell2.setPhrase(new Phrase(saleInvoiceVO.getUntaxAmt(), contentFont));
                     headTable2.addCell(cell2);
                     cell2.setPhrase(new Phrase(saleInvoiceVO.getTaxAmt(), contentFont));
                     headTable2.addCell(cell2);

                     try {
                         document.add(headTable2);
                     } catch (DocumentException e) {
                         LOGGER.error("pdf追加table出错:"+e);
                         retBo.setRespCode("18000");
                         retBo.setRespDesc("pdf追加table出错:"+e);
                         return retBo;
                     }
                 }
             }

             // ********************** 合计行 *****************************
             PdfPTable table2 = new PdfPTable(COLUMNS);
             PdfPCell cell21 = new PdfPCell(new Phrase("成本合计", contentFont));
             cell21.setColspan(COLUMNS / 3);
             cell21.setHorizontalAlignment(Element.ALIGN_CENTER);//水平居中
             cell21.setVerticalAlignment(Element.ALIGN_MIDDLE);//设置垂直居中
             table2.addCell(cell21);
             cell21.setPhrase(new Phrase(rspBO.getSum(), contentFont));
             cell21.setHorizontalAlignment(Element.ALIGN_CENTER);//水平居中
             cell21.setColspan(1);
             table2.addCell(cell21);
             cell21.setPhrase(new Phrase("发票合计", contentFont));
             cell21.setHorizontalAlignment(Element.ALIGN_CENTER);//水平居中
             cell21.setColspan(1);
             table2.addCell(cell21);
             cell21.setPhrase(new Phrase(rspBO.getSumAmt(), contentFont));
             cell21.setColspan(COLUMNS / 3);
             cell21.setHorizontalAlignment(Element.ALIGN_CENTER);//水平居中
             table2.addCell(cell21);
             try {
                 document.add(table2);
             } catch (DocumentException e) {
                 LOGGER.error("pdf追加table出错:"+e);
                 retBo.setRespCode("18000");
                 retBo.setRespDesc("pdf追加table出错:"+e);
                 return retBo;
             }
             // Closing the document completes the PDF in baos. The buffer is only read after this
             // call.
             document.close();
             InputStream inputStream = null;
             try {
                 // Turns the finished buffer into a stream for the upload. Stream creation, the
                 // name lookup and the upload all share the catch below.
                 inputStream = FscCommonUtils.outputStreamToInputStream(baos);

                 if (null != inputStream) {
                     // The attachment name is requested for the outstock-total bill type, keyed by
                     // the summary number and the organisation returned with the data, with a
                     // ".pdf" suffix.
                     BusiGetYuanGuangAttachmentNameReqBO nameReqBO = new BusiGetYuanGuangAttachmentNameReqBO();
                     nameReqBO.setBillTypeCode(YuanGuangBillType.OUTSTOCK_TOTAL_OUTBOUND.getCode());
                     nameReqBO.setBillNo(reqBo.getTotalNo());
                     nameReqBO.setCompanyId(rspBO.getOrgId());
                     nameReqBO.setSuffixName(".pdf");
                     BusiGetYuanGuangAttachmentNameRspBO nameRspBO = busiGetYuanGuangAttachmentNameService.query(nameReqBO);
                     //上传到oss
                     String  ossurl = FileUploadUtil.uploadFileToOss(inputStream,nameRspBO.getAttachmentName());
                     // Code 0000 and the URL are set only after uploadFileToOss returns without
                     // throwing.
                     retBo.setUrl(ossurl);
                     LOGGER.debug("文件上传成功，保存到路径(" + retBo.getUrl() + ")中");
                     retBo.setRespCode("0000");
                     retBo.setRespDesc("上传成功");
                 }
             } catch (Exception e) {
                 LOGGER.error("上传文件到OSS失败:" + e.getMessage());
                 retBo.setRespCode("18000");
                 retBo.setRespDesc("上传文件到OSS失败:" + e.getMessage());
             } finally {
                 // The stream is closed whether or not the upload worked. A failure to close also
                 // sets code 18000, even after a successful upload.
                 if (null != inputStream) {
                     try {
                         inputStream.close();
                     } catch (IOException e) {
                         LOGGER.error("关闭输入流出错:" + e.getMessage());
                         retBo.setRespCode("18000");
                         retBo.setRespDesc("上传文件到OSS失败:" + e.getMessage());
                     }
                 }
             }
         }else{
             // A null response gets a fixed message; otherwise the downstream description is
             // passed through unchanged.
             LOGGER.error("查询数据失败");
             retBo.setRespCode("18000");
             retBo.setRespDesc(rspBO == null ? "查询数据失败":rspBO.getRespDesc());
         }
        // Reached by the success path, by the upload and close error paths and by the query
        // failure path. The earlier validation and PDF-building errors return directly.
        return retBo;
    }
}
