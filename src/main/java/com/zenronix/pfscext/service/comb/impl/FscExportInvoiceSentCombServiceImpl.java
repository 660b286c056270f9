/*
 * Builds an Excel sheet of mailed-invoice records and uploads it, returning the file's URL.
 * exportData copies the request into a mail query, calls QueryBillApplyForMailService, and refuses
 * the export if the total number of invoice details is too large. Otherwise it writes a merged
 * title row and a header row. For each mail record it then writes a summary row, followed by a
 * sub-header and one row per invoice. The workbook is written to memory, turned into an input
 * stream and uploaded. A query failure, a non-"0000" query status or an upload failure returns
 * code 18000, and success returns "0000". getProp reads each cell's value from a bean by property
 * name.
 */
package com.zenronix.pfscext.service.comb.impl;

import com.ohaotian.plugin.file.FileClient;
import com.zenronix.pfscext.api.busi.QueryBillApplyForMailService;
import com.zenronix.pfscext.api.busi.bo.QueryBillApplyForMailReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryBillApplyForMailRspBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceForMailVO;
import com.zenronix.pfscext.api.busi.vo.PurchaseNoListVO;
import com.zenronix.pfscext.api.comb.FscExportInvoiceSentCombService;
import com.zenronix.pfscext.api.comb.bo.FscExportInvoiceSentCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscExportReceiptInfoCombRspBO;
import com.zenronix.pfscext.common.ExcelFile;
import com.zenronix.pfscext.config.FscProperties;
import com.zenronix.pfscext.utils.DateUtil;
import com.zenronix.pfscext.utils.FileUploadUtil;
import com.zenronix.pfscext.utils.FscCommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FscExportInvoiceSentCombServiceImpl  implements FscExportInvoiceSentCombService {
    private static final Logger log = LoggerFactory.getLogger( FscExportInvoiceSentCombServiceImpl.class );
    /**
     * The limit counts invoice details summed over all returned mail records, not the mail records
     * themselves.
     */
    public final int MAX_NUM = 10000;
    @Resource
    /**
     * 文件上传组件
     */
    FileClient fileClient;
    @Autowired
    private FscProperties fscProperties;
    private static final String BASE_UPLOAD_PATH = "fsc";


    @Autowired
    private QueryBillApplyForMailService queryBillApplyForMailService ;


    @Override
    public FscExportReceiptInfoCombRspBO exportData( FscExportInvoiceSentCombReqBO fscExportInvoiceSentCombReqBO ) {
        FscExportReceiptInfoCombRspBO retBO = new FscExportReceiptInfoCombRspBO();

        QueryBillApplyForMailReqBO reqBO = new QueryBillApplyForMailReqBO();
        BeanUtils.copyProperties( fscExportInvoiceSentCombReqBO, reqBO );
        // A page number of 0 is treated as the first page. Rows come back ordered by creation
        // date, so the sequence numbers written below follow creation order.
        reqBO.setPageNo( reqBO.getPageNo() == 0 ? 1 : reqBO.getPageNo() );
        reqBO.setOrderBy( "CREATE_DATE asc" );

        QueryBillApplyForMailRspBO rspBO = null;
        // Any exception from the query returns early, so rspBO is never null past this block.
        try {
            rspBO = queryBillApplyForMailService.queryInvoiceSent( reqBO );
        } catch(Exception e) {
            retBO.setRespCode( "18000" );
            retBO.setRespDesc("查询数据异常");
            return retBO;
        }

        // A failed query status keeps the query's own description but replaces its code with
        // 18000.
        if( ! "0000".equals(rspBO.getRespCode())  ) {
            retBO.setRespCode( "18000" );
            retBO.setRespDesc(rspBO.getRespDesc());
            return retBO;
        }

        // 发票明细总条数校验
        if(  rspBO.getRows() != null  ) {
            // For example, three records with 4000 invoices each give 12000, which exceeds 10000,
            // so the export is refused. A total of exactly 10000 is still allowed.
            int detailNum = 0;
            for( PurchaseNoListVO mail : rspBO.getRows() ) {
                if( mail.getInvoiceForMailList() != null ) {
                    detailNum = detailNum  + mail.getInvoiceForMailList().size();
                }
            }
            if( detailNum > MAX_NUM ) {
                retBO.setRespCode( "18000" );
                retBO.setRespDesc("数据量太大，发票明细不能超过"+MAX_NUM+"条，请录入查询条件后导出");
                return retBO;
            }
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ExcelFile excel = new ExcelFile();
        String[] sheetNames = {"已邮寄"};

        int sheetIdx = 0;
        excel.createSheet(sheetNames[sheetIdx]);
        
    	// No.1 设置表头
    	// 第一行，标题行
        String[] title1 = { "发票已邮寄信息列表" };
        // 第二行，大项分类
        String[] title2 = { "邮寄日期", "序号", "快递单号", "发票抬头", "收件人", "联系电话", "收件地址", "包含发票数量", "备注", "寄方地址", "寄件人", "寄件人电话"  };
        // 第三行，子项小分类
        String[] title3 = { "", "", "", "发票号码", "发票抬头", "发票金额", "开票日期","开票申请单号" };

        // 第二行，大项分类
        // A: 邮寄日期; B:序号, C:快递单号, D:发票抬头, E:收件人, F:联系电话, G:收件地址, H:包含发票数量, I:备注, J: 寄方地址, K: 寄件人, L: 寄件人电话
        String[][] fields2 = {
        		{"createDateString","A","S"}, {"","B","S"}, {"mailTicketNo","C","S"}, {"invoceName","D","S"}, {"name","E","S"}, {"mobile","F","S"}, 
        		{"detailAddress","G","S"}, {"count","H","N"}, {"failReason","I","S"},  {"senderAddress","J","S"}, {"sender","K","S"}, {"senderTel","L","S"} };
        // 第三行，子项小分类
        // A: 空; B:空, C:空, D:发票号码, E:发票抬头, F:发票金额, G:开票日期, H:开票申请单号
        String[][] fields3 = {
        		{"","A","S"}, {"","B","S"}, {"","C","S"}, {"invoiceNo","D","S"}, {"invoceName","E","S"}, {"amt","F","N"}, {"invoiceDateString","G","S"}, {"applyNo","H","S"}};


        // Each group of rows gets its own format array, sized to that row's column count and set
        // before the rows it styles are added.
        String cellFormat[] = new String[title1.length];
        excel.setArrayValueByNames(cellFormat, ",C,,黑体:20", new String[]{});
        excel.setCellsFormat(sheetIdx, cellFormat);
        // Twelve widths, one for each column A to L of the header row.
        Integer[] widths = {10,4,16, 40,40,14,40,22,20,40,6,14}; // 各列的宽度
        excel.setColumnsWidth(sheetIdx, widths);
        // 添加第一行
        excel.addRow(sheetIdx, title1, 22);
        // 第一行合并单元格
        excel.mergeCell(sheetIdx, 0, "A", 0, "L");


        cellFormat = new String[title2.length];
        excel.setArrayValueByNames(cellFormat, ",C,,黑体:12", new String[]{});
        excel.setCellsFormat(sheetIdx, cellFormat);
        // 添加第二行
        excel.addRow(sheetIdx, title2, 14);

        // Data rows share this format, which is set once before the loop, so it also covers the
        // invoice rows written inside it.
        cellFormat = new String[title2.length];
        excel.setArrayValueByNames(cellFormat, ",C,", new String[]{});
        excel.setCellsFormat(sheetIdx, cellFormat);

        for( int k = 0; rspBO.getRows() != null && k <  rspBO.getRows().size(); k++) {
        	PurchaseNoListVO mail = rspBO.getRows().get(k);

        	// 第二行数据
            // 第二行 A: 邮寄日期; B:序号, C:快递单号, D:发票抬头, E:收件人, F:联系电话, G:收件地址, H:包含发票数量, I:备注, J: 寄方地址, K: 寄件人, L: 寄件人电话
            String[] fieldsData = new String[ title2.length ];
            // fields2 maps a property name to a column letter, and cellNameToIndex turns the
            // letter into an array index. Column B has no property, so getProp leaves it null
            // until the sequence number is written into index 1.
            for( int i = 0; i < fields2.length; i++ ) {
                String fieldName = fields2[i][0];
                String cellName = fields2[i][1];
                int idx = ExcelFile.cellNameToIndex( cellName );
                Object v = getProp( mail, fieldName );
                // The cast holds because commons BeanUtils.getProperty returns property values as
                // strings.
                fieldsData[ idx ] = (String) v;
            }
            // The sequence is 1-based over the returned rows, so k=0 is written as "1".
            fieldsData[1] = String.valueOf(k+1);
            excel.addRow(sheetIdx, fieldsData, 14);

            // 第三行数据
            List<InvoiceForMailVO> invoices = mail.getInvoiceForMailList();
            if(  invoices != null ) {
            	for( int j = 0; j < invoices.size(); j++ ) {
            		// The invoice sub-header is written once, before the first invoice, and only
            		// when the list is non-empty.
            		if( j == 0 ) {
            			fieldsData = title3;
    		    		excel.addRow(sheetIdx, fieldsData, 14);
            		}
            		InvoiceForMailVO invoice = invoices.get(j);
		    		// 第三行 A: 空; B:空, C:空, D:发票号码, E:发票抬头, F:发票金额, G:开票日期, H:开票申请单号
		            fieldsData = new String[title3.length];
		            // The first three fields3 entries are empty, so the date, sequence and ticket
		            // columns stay blank and invoice details start under column D.
		            for( int i = 0; i < fields3.length; i++ ) {
		                String fieldName = fields3[i][0];
		                String cellName = fields3[i][1];
		                int idx = ExcelFile.cellNameToIndex( cellName );
		                Object v = getProp( invoice, fieldName );
		                fieldsData[ idx ] = (String) v;
		            }
		            excel.addRow(sheetIdx, fieldsData, 14);
            	}
            }


        }
        
        try {
			excel.getWorkBook().write(out);
		} catch (IOException e) {
			e.printStackTrace();
		}
		excel.close();

		// The name has the form Sent_<yyyyMMddHHmmss><n>.xls. Math.random()*9+1 lies in [1,10), so
		// after scaling and the int cast, n is a four-digit number from 1000 to 9999.
		String fileName = "Sent_" + DateUtil.dateToStr(new Date(), "yyyyMMddHHmmss" )
				+ (int)((Math.random() * 9 + 1) * 1000) +".xls";
		InputStream in = null;
		try {
		    in = FscCommonUtils.outputStreamToInputStream(out);

		    // 将文件上传到第三方存储
		    if( in != null ) {
		        // If the stream conversion yields null, no URL is set, but the method still
		        // reports success below.
		        String ossurl = FileUploadUtil.uploadFileToOss(in,fileName);
		        retBO.setUrl(ossurl);
		        log.debug("文件上传成功，保存到路径("+retBO.getUrl()+")中");
		    }
		}catch(Exception e) {
		    log.error("上传文件到OSS失败:" + e.getMessage());
		    retBO.setRespCode( "18000" );
		    retBO.setRespDesc("上传文件到OSS失败:" + e.getMessage());
		    return retBO;
		}

        retBO.setRespCode( "0000" );
        retBO.setRespDesc("上传成功");
        return retBO;
    }


    /**
     * An empty or null name returns null, which keeps placeholder columns blank. Any read failure
     * is logged and also yields null, so a missing property gives an empty cell instead of
     * aborting the export.
     */
    private Object getProp(Object bean, String name) {
        Object v = null;
        try {
            if( name == null || "".equals(name) ) return null;
            v = org.apache.commons.beanutils.BeanUtils.getProperty(bean, name);
        }catch(Exception e) {
            log.error("读取Bean属性到Excel数据列失败,name=" + name, e);
            v = null;
        }
        return v;
    }

}
