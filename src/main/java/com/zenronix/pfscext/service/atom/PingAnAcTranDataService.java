/*
 * Reconciles one day of Ping An bank statement data against the system's own transactions and
 * stores the outcome as AcctCheckingResult rows. The main process call runs steps chosen by digits
 * in actType: clear old results, archive and empty the bank-data table, download statement files
 * over SFTP and batch-insert them, then write bank-only and system-only differences plus one
 * summary row. After the day is found to have no results, a holder row and a short wait decide
 * which cluster node runs. A finally block then removes the holder rows. The timeDelayRecords
 * field carries the previous day's time-difference rows from loading, through file import, to the
 * update step, so those calls must run in that order within one run. A separate public method
 * fetches receipt zip files from another SFTP host and uploads the entries whose names contain
 * given serial numbers.
 */
package com.zenronix.pfscext.service.atom;

import com.ohaotian.plugin.file.FileProcessing;
import com.zenronix.pfscext.dao.AcctCheckingResultMapper;
import com.zenronix.pfscext.dao.AcctPinganDataArchiveMapper;
import com.zenronix.pfscext.dao.AcctPinganDataMapper;
import com.zenronix.pfscext.dao.AdvanceReceiveMapper;
import com.zenronix.pfscext.dao.bo.TranDetailExt;
import com.zenronix.pfscext.dao.po.AcctCheckingResult;
import com.zenronix.pfscext.dao.po.AcctPinganData;
import com.zenronix.pfscext.dao.vo.AdvanceReceiveVO;
import com.zenronix.pfscext.enums.BusinessType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.PingAnBankAcCheckingFile;
import com.zenronix.pfscext.utils.Rnd;
import com.zenronix.pfscext.utils.SftpClient;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 平安银行对账服务：从SFTP下载对账数据文件并导入平安数据表，生成对账结果数据
 */
@Service("pingAnAcTranDataService")
public class PingAnAcTranDataService
{
	private static final Logger logger = LoggerFactory.getLogger(PingAnAcTranDataService.class);
	// 对账处理，对账结果数据类型
	private static final Integer CHECK_DELAY_DETAIL = 4;
	/**
	 * Result types: 1 is the summary row, 2 an error detail, 3 a time-difference detail that the
	 * next day's run rereads; 4 only marks matched time-difference records in memory and is turned
	 * into 2 before being written.
	 */
	private static final Integer CHECK_TIME_DETAIL = 3;
	private static final Integer CHECK_ERR_DETAIL = 2;
	private static final Integer CHECK_INDEX = 1;
	/**
	 * If an injected setting still contains this text, its placeholder was not resolved and the
	 * setting counts as missing.
	 */
	private static final String SFTP_PARAM = "${";
	/**
	 * Digits looked for inside actType: 0 clears the day's results, 1 archives and empties the
	 * bank-data table, 2 imports files, 3 writes result rows.
	 */
	private static final String ACTTYPE_0 = "0";
	private static final String ACTTYPE_1 = "1";
	private static final String ACTTYPE_2 = "2";
	private static final String ACTTYPE_3 = "3";

	/**
	 * File names containing this text are imported as incoming entries (direction 1, keyed by the
	 * business serial); all others as outgoing (direction 2, keyed by the bank serial).
	 */
	private static final String FILE_NAME_CONTAIN = "zhuanru";

	@Autowired private AcctPinganDataMapper acctPinganDataMapper;
	@Autowired private AcctPinganDataArchiveMapper acctPinganDataArchiveMapper;
	@Autowired private AcctCheckingResultMapper resultMapper;
	@Autowired private AdvanceReceiveMapper advanceReceiveMapper;
	@Autowired(required=false) private PingAnCustIDService pingAnCustIDService;

	@Value("${sftp.accounting.host}") private String host = "";
	@Value("${sftp.accounting.host2}") private String host2 = "";
	@Value("${sftp.accounting.port}") private String hostPort = "22";
	@Value("${sftp.accounting.user}") private String userName = "tomcat";
	@Value("${sftp.accounting.password}") private String password ;
	@Value("${sftp.accounting.dir}") private String filePath ;
	/**
	 * Format pattern whose two %s slots are filled with custId and then the yyyyMMdd date before
	 * listing remote files.
	 */
	@Value("${sftp.accounting.fileFilter}") private String filesFilter = "pab_%s_%s_*.txt"; 

	/**
	 * A separate SFTP connection, used only by downloadAndUploadReceipts.
	 */
	@Value("${sftp.accounting.directLinkHost}") private String directLinkHost;
	@Value("${sftp.accounting.directLinkPort}") private String directLinkPort;
	@Value("${sftp.accounting.directLinkUser}") private String directLinkUser;
	@Value("${sftp.accounting.directLinkPassword}") private String directLinkPassword;
	@Value("${sftp.accounting.directLinkDir}") private String directLinkDir;
	@Value("${sftp.accounting.directLinkFileFilter}") private String directLinkFileFilter;

	//时差记录
	private List<AcctCheckingResult> timeDelayRecords;

	
	// postDate为空时默认取昨天
	public void process(Date postDate, String actType)
	{
		if (postDate == null)
		{
			// A null date becomes the current moment minus one day; only its yyyyMMdd text is
			// passed on, so the time of day is dropped.
			postDate = getYestoday(null);
		}
		String dt = dateToStr(postDate, "yyyyMMdd");
		this.process(dt, "", actType);
	}

	public void process(String yyyyMMddDate, String actType)
	{
		this.process(yyyyMMddDate, "", actType);
	}

	public void process(String yyyyMMddDate, String custId, String actType)
	{
		if (!StringUtils.hasText(custId)){
			// A blank custId is replaced by the one PingAnCustIDService supplies.
			custId = this.pingAnCustIDService.getCustID();
		}

		SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
		Date postDate = null;
		try
		{
			// An unparseable date ends the run before anything is cleared or claimed.
			postDate = fmt.parse(yyyyMMddDate);
		}
		catch (ParseException e)
		{
			logger.error("对账处理日期转换异常：{}", e.toString());
			return;
		}

		logger.debug("<<<< =========平安银行数据对账处理===== >>>>" + " CUSTID=" + custId + " 对账日期=" + yyyyMMddDate + " actType=" + actType);
		//未配置SFTP端口参数时不处理
		if (this.hostPort == null || this.hostPort.contains(SFTP_PARAM)){
			logger.error("-----env.property中未定义SFTP相关的参数 sftp.accounting.port");
			return;
		}

		//******** 1 对账结果数据清空 ********
		if (actType != null && actType.contains(ACTTYPE_0))
		{
			// Runs only when actType is non-null and contains 0, so a null actType never clears
			// results. Because of the existence check below, this is what lets a day that already
			// has results be rerun. Example: "0123" clears and then runs every step, while "23"
			// skips clearing and archiving and goes on only if the date has no results yet.
			clearAccountingResult(postDate);
		}

		//******** 2 放弃对账的判断 ********
		AcctCheckingResult result = new AcctCheckingResult();
		result.setCheckDate(postDate);

		// The filter has only checkDate set, and any counted row stops the run; the same object is
		// then reused and changed by launchAllowCheck.
		int hisCnt = this.resultMapper.countResult(result);
		if (hisCnt > 0)
		{
			logger.debug("放弃对账处理,已经存在" + yyyyMMddDate + "的对账结果数据" + hisCnt + "笔.");
			return;
		}

		//******** 3 对账权 ********
		long[] flagIds = launchAllowCheck(result);
		// null means another node won or no holder row was found; returning here is before the
		// try, so this node removes no holder rows.
		if (flagIds == null)
		{
			return;
		}

		//******** 4 对账表数据清空 ********
		if (actType == null || actType.contains(ACTTYPE_1))
		{
			logger.debug("对账处理,准备清空平安对账数据表");
			long tick = System.currentTimeMillis();

			// 清空表数据，先归档历史
			try 
			{
				// Archiving must succeed before clearAll; on failure the exception ends the run
				// with the table still holding its old rows.
				acctPinganDataArchiveMapper.archive();
			} 
			catch (Exception e) 
			{
				logger.error("归档失败", e);
				throw new PfscExtBusinessException("18000", "插入表：d_acct_pingan_data_archive异常", e);
			}				
			int clearCnt = acctPinganDataMapper.clearAll();

			logger.debug("** 平安对账旧数据清空完成,记录数=" + clearCnt + ",耗时" + (System.currentTimeMillis() - tick) + "ms");
		}

		try
		{
			//******** 5 对账数据文件 ********
			if (actType == null || actType.contains(ACTTYPE_2))
			{
				//加载时差记录
				loadTimeDelayRecords(postDate);
				//下载并导入对账文件
				int fileCount = doanloadAndImportFiles(postDate, yyyyMMddDate, custId);
				// Zero means no file was listed on either server. The result steps are skipped,
				// and the finally still removes the holder rows. A listed file that failed to open
				// still counts toward this number.
				if (fileCount == 0)
				{
					logger.debug("对账处理，未发现有效的数据文件,退出处理!!!!!!,对账日期=" + yyyyMMddDate);
					return;
				}
				// 根据交易明细，更新时差记录(转成错账)
				updateTimeDelayRecords();
			}

			//******** 6 对账结果数据生成 ********
			if (actType == null || actType.contains(ACTTYPE_3))
			{
				// err sums the rows written by both checks, including time-difference rows from
				// checkTranDate. Example: 2 bank-only rows plus 3 system-only rows give err = 5
				// and a remark reporting 5 errors; err = 0 gives the no-error remark.
				int err = 0;
				// 3.1-银行多我无的记录
				err += checkBankData(postDate);
				// 3.2-我多银行无的记录，不包括我无银行有的情况
				err += checkTranDate(postDate);

				//汇总记录
				result = new AcctCheckingResult();
				result.setResultType(CHECK_INDEX);
				result.setCreatedDate(new Date());
				result.setCheckDate(postDate);
				result.setDataCount(((long) err));
				if (err == 0)
				{
					result.setRemark("对账成功无错账");
				}
				else
				{
					result.setRemark("对账发现" + err + "笔错账");
				}
				logger.debug("准备建立对账结果汇总记录,错账数=" + err);
				this.resultMapper.insert(result);
			}
		}
		finally
		{
			//释放占权的标记
			clearExecutePermisionFlags(postDate, flagIds);
		}
		logger.debug("<<<< 对账处理全部完成 >>>>");
	}

	/**
	 * 读取前一对账日的时差记录
	 * @param postDate 对账日期
	 */
	private void loadTimeDelayRecords(Date postDate)
	{
		AcctCheckingResult record = new AcctCheckingResult();
		// Uses the calendar day before postDate, so these are the type 3 rows checkTranDate wrote
		// on the previous run; importData needs them loaded to mark matches.
		postDate = getYestoday(postDate);

		record.setCheckDate(postDate);
		record.setResultType(CHECK_TIME_DETAIL);

		this.timeDelayRecords = this.resultMapper.selectSelective(record);

		logger.debug("对账,载入时差结果数据,记录数=" + this.timeDelayRecords.size() + ",时差日期=" + postDate);
	}

	private void clearExecutePermisionFlags(Date postDate, long[] flagIds)
	{
		// null or empty means nothing was claimed.
		if (flagIds == null){	return;	}

		logger.debug("准备清除占权标志记录,ids=" + Arrays.toString(flagIds));

		if (flagIds.length == 0){	return;	}

		AcctCheckingResult result = new AcctCheckingResult();
		// Deletes through clearDayResult with type 9, the date and each holder id set as the
		// filter.
		result.setResultType(9);
		result.setCheckDate(postDate);
		for (long flagId : flagIds)
		{
			result.setId(flagId);
			this.resultMapper.clearDayResult(result);
		}
		logger.debug("-------清除占权标志记录完毕");
	}

	/**
	 * 因重新对账时，避免重复,把上次对账的结果数据清除
	 */
	private void clearAccountingResult(Date postDate)
	{
		logger.debug("对账处理,清除对账结果数据,对账日期=" + postDate);

		AcctCheckingResult result = new AcctCheckingResult();
		result.setCheckDate(postDate);
		// With only checkDate set, the filter covers the whole date.
		int cnt = this.resultMapper.clearDayResult(result);

		logger.debug("------清除对账结果数据完毕,记录数=" + cnt);
	}

	/**
	 * 根据银行流水号比较时差记录<br>
	 *  
	 * 发现则标记，后面更新对账结果数据时转成错账
	 */
	private void checkTimeDelayRecords(String ssn)
	{
		// Every loaded record is compared, so a serial present in several records marks all of
		// them; changes stay in memory until updateTimeDelayRecords.
		for (AcctCheckingResult rec : this.timeDelayRecords)
		{
			// 发现银行记录
			if (rec.getBankSsn().equals(ssn))
			{
				rec.setResultType(CHECK_DELAY_DETAIL);
			}
		}
	}
	
	/**
	 * 对账,对结果处理(修改对账结果)
	 */
	private void updateTimeDelayRecords()
	{
		int err = 0;

		int size = this.timeDelayRecords.size();
		// With no loaded records nothing is written.
		if (size == 0)
		{
			return;
		}

		// Every loaded record is written back with its current type: marked ones (4) become errors
		// (2) and the rest keep 3. Example: 5 loaded and 2 matched gives two updates to type 2,
		// three rewrites as 3, and a log of 2/5. The list is emptied afterwards.
		for (AcctCheckingResult rec : this.timeDelayRecords)
		{
			if (rec.getResultType().equals(CHECK_DELAY_DETAIL))
			{
				rec.setResultType(CHECK_ERR_DETAIL);
				err++;
			}
			AcctCheckingResult param = new AcctCheckingResult();
			param.setId(rec.getId());
			param.setResultType(rec.getResultType());
			this.resultMapper.updateByPrimaryKeySelective(param);
		}

		logger.debug("对账,更新时差结果,被转成错账的记录 " + err + "/" + size);
		this.timeDelayRecords.clear();
	}

	/**
	 *  从SFTP下载文件并装载
	 */
	private int doanloadAndImportFiles(Date postDate, String yyyyMMddDate, String custId)
	{
		// With the initial pattern, custId X gives pab_X_ followed by the date and _*.txt.
		String filter = String.format(this.filesFilter, custId, yyyyMMddDate);

		logger.debug("** 开始处理对账数据文件,对账日期=" + yyyyMMddDate + ",客户码=" + custId);

		//从平安银行ftp 下载文件
		SftpClient ftp = new SftpClient();
		try {
		// Both servers use this port and the same user, password and directory; a non-numeric port
		// throws before connecting.
		int port = Integer.valueOf(hostPort);
		ftp.connect(this.host, port, this.userName, this.password, this.filePath);

		//列出符合过滤条件的文件名
		List<String> files = ftp.list("", filter);
		//总记录数
		int allTot = 0;
		int fileCount = files.size();
		logger.debug("查找符合条件的对账数据文件,文件数量=" + fileCount);
		
		long tick = System.currentTimeMillis();
		
		for (int i = 0; i < fileCount; i++)
		{
			String fn = files.get(i);

			logger.debug((i + 1) + ") 准备下载对账数据文件 " + fn);
			byte[] buf = ftp.download(fn);

			PingAnBankAcCheckingFile f = new PingAnBankAcCheckingFile();
			f.setFilename(fn);
			if (f.open(buf, true))
			{
				logger.debug("----下载完成,开始导入数据文件,文件=" + fn);
				// Index i + 1 selects this file's id block in importData.
				allTot += importData(f, postDate, i + 1);
			}
			else
			{
				logger.error("----打开对账文件失败,文件=" + fn);
			}
			// Closed whether or not open succeeded.
			f.close();
		}
		
		files.clear();

		//==========第二个服务器==========
		if (StringUtils.hasText(this.host2) && !this.host2.startsWith(SFTP_PARAM))
		{
			// The first connection is closed before switching; the outer finally disconnects
			// whichever client is current.
			ftp.disconnect();
			ftp = new SftpClient();
			ftp.connect(this.host2, port, this.userName, this.password, this.filePath);

			files = ftp.list("", filter);
			int fileCount2 = files.size();
			logger.debug("查找符合条件的对账数据文件,文件数量=" + fileCount2);
			
			for (int i = 0; i < fileCount2; i++)
			{
				String fn = files.get(i);

				logger.debug((i + 1) + ") 准备下载对账数据文件 " + fn);
				byte[] buf = ftp.download(fn);

				PingAnBankAcCheckingFile f = new PingAnBankAcCheckingFile();
				f.setFilename(fn);
				if (f.open(buf, true))
				{
					logger.debug("----下载完成,开始导入数据文件,文件=" + fn);
					// Indexes continue after the first server's count: with 3 files there, the
					// second server's files get 4, 5 and onward, so their id blocks do not
					// overlap.
					allTot += importData(f, postDate, fileCount + i + 1);
				}
				else
				{
					logger.error("----打开对账文件失败,文件=" + fn);
				}
				f.close();
			}
			fileCount += fileCount2;
		}
		
		logger.info("** 所有对账数据文件导入处理完毕,总记录数=" + allTot + ",总耗时=" + (System.currentTimeMillis() - tick));
		return fileCount;
		} finally {
			ftp.disconnect();
		}
	}

	/**
	 *  从sftp下载平安回单zip文件，将匹配流水号的回单上传到oss平台，并更新预收记录的回单文件名
	 *
	 * @return int 返回文件个数
	 */
	public int downloadAndUploadReceipts(Set<String> hexlshSet){
		SftpClient ftp = new SftpClient();
		try {
		ftp.connect(this.directLinkHost, Integer.valueOf(directLinkPort), this.directLinkUser, this.directLinkPassword, this.directLinkDir);

		String filter = this.directLinkFileFilter;

		List<String> fileNames = ftp.list("", filter);
		int fileCount = fileNames.size();
		logger.debug("zip文件数："+fileCount);

		long tick = System.currentTimeMillis();

		for (String fileName : fileNames)
		{
			byte[] buf = ftp.download(fileName);
			File file = null;
			// ZipFile needs a file, so each zip is written to a local file of the same name
			// relative to the working directory and deleted in the finally below; a write failure
			// skips that zip.
			try (OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file = new File(fileName)));){
				outputStream.write(buf);
			}catch (Exception e){
				logger.error("生成文件失败。文件名："+fileName, e);
				continue;
			}

			//对获取的二进制文件zip进行存储和解析
			try ( ZipFile zipFile = new ZipFile(file, Charset.forName("GBK"));){
				Enumeration<? extends ZipEntry> entries = zipFile.entries();
				while(entries.hasMoreElements()){
					ZipEntry zipEntry = entries.nextElement();
					if (zipEntry.isDirectory()) {
						continue;
					}
					String receiptFileName = zipEntry.getName();
					logger.debug("回单文件名："+receiptFileName);

					//匹配业务流水号
					boolean matchFlag = false;
					String hexlsh = null;
					// The first non-blank serial found inside the entry name wins and is removed
					// from the caller's set. Each serial therefore matches at most one receipt
					// across all zips, and the set left afterwards holds the serials with no
					// receipt. The removal happens even if the upload below fails.
					Iterator<String> iterator = hexlshSet.iterator();
					while (iterator.hasNext()) {
						hexlsh = iterator.next();
						if(StringUtils.hasText(hexlsh)){
							if(receiptFileName.contains(hexlsh)){
								matchFlag = true;
								iterator.remove();
								break;
							}
						}
					}

					if(matchFlag){
						InputStream inputStream = null;
						String newReceiptFileName = null;
						try{
							inputStream = zipFile.getInputStream(zipEntry);

							//执行上传操作
							newReceiptFileName = FileProcessing.uploadFileByInputStream(receiptFileName, inputStream, "", "PAY", false);
						}catch (Exception e){
							logger.error("上传文件到OSS失败。回单文件名："+receiptFileName, e);
							// An upload failure skips only this entry; the finally still closes
							// the stream.
							continue;
						}finally {
							if (inputStream != null) {
								try {
									inputStream.close();
								} catch (IOException e) {
									logger.error("关闭输入流出错", e);
								}
							}
						}

						// A blank name from the upload means no update. On success the record is
						// keyed by the serial and stores the entry name, and any count other than
						// one is logged, not thrown.
						if(StringUtils.hasText(newReceiptFileName)){
							AdvanceReceiveVO vo = new AdvanceReceiveVO();
							vo.setHexlsh(hexlsh);
							vo.setReceipt(receiptFileName);
							int count = advanceReceiveMapper.updateByCondition(vo);
							if(count != 1){
								logger.error("保存回单文件名失败。回单文件名："+receiptFileName+"，更新记录数："+count);
							}
						}
					}
				}
			}catch (IOException e){
				logger.error("生成文件失败。文件名："+fileName, e);
			}finally {
				file.delete();
			}
		}

		logger.debug("处理完毕,总耗时=" + (System.currentTimeMillis() - tick));
		// This is the number of zip files listed, not the number of receipts matched.
		return fileCount;
		} finally {
			ftp.disconnect();
		}
	}

	/**
	 * 加载对账数据文件记录，批量插入平安数据表
	 */
	private int importData(PingAnBankAcCheckingFile paFile, Date postDate, int fileIndex)
	{
		String fileName = paFile.getFilename();
		boolean forAcIn = true;
		int id = 1;
		if (!fileName.contains(FILE_NAME_CONTAIN))
		{
			forAcIn = false;
			id = 2;
		}

		// Each file gets its own id block: the direction digit times 100 plus the file index,
		// times one million. Example: incoming file 3 starts at 103,000,000, so its records get
		// 103,000,001 upward, while outgoing file 2 starts at 202,000,000. Blocks stay apart while
		// a file has fewer than one million records.
		id = (id * 100 + fileIndex) * 1000000;

		String mainAcctNo = paFile.getMainAcctNo();

		logger.debug("成功打开数据文件,起始序号=" + id + ",主账号=" + mainAcctNo + 
				",记录数=" + paFile.getTotalCount() + ",fileName=" + fileName);

		int tot = 0;
		// 批量处理的基数
		int cnt = 0;
		int batchCnt = 1000;

		long tick = System.currentTimeMillis();

		List<AcctPinganData> records = new ArrayList<>();

		while (true)
		{
			// load returns the next chunk of parsed rows, and an empty list once the file is
			// exhausted.
			List<String[]> datas = paFile.load();

			int size = datas.size();
			if (size == 0){	break;	}
			tot += size;
			
			for (String[] fields : datas)
			{
				AcctPinganData rec = new AcctPinganData();
				records.add(rec);

				// Incrementing first means the first record gets the block start plus one.
				id++;
				rec.setId(id);
				rec.setTxnAmt(paFile.getTxnAmt(fields));
				// Every record takes the reconciliation date, not a date read from the file.
				rec.setTxnDate(postDate);
				rec.setMainAcctNo(mainAcctNo);
				String payAcctNo = paFile.getPayAcctNo(fields);
				String recvAcctNo = paFile.getRecvAcctNo(fields);
				rec.setMasterAcctNo(payAcctNo);
				rec.setRelateAcctNo(recvAcctNo);

				// 入账数据记录
				if (forAcIn)
				{
					rec.setTranDir(1);
					rec.setBankSsn(paFile.getBusiSsn(fields));
				}
				else
				{
					rec.setTranDir(2);
					// Outgoing serials are matched against the previous day's time-difference
					// records, which must already be loaded.
					rec.setBankSsn(paFile.getSsn(fields));
					// 出账记录与时差记录比对
					checkTimeDelayRecords(rec.getBankSsn());
				}

				cnt++;
				// batchSubmitData empties records, so inserts go in groups of 1000. Example: 2,500
				// rows give two inserts of 1000 here and one of 500 after the loop.
				if (cnt >= batchCnt)
				{
					batchSubmitData(records);
					cnt = 0;
				}
			}

		}

		// Flushes the remainder; an empty list inserts nothing.
		batchSubmitData(records);

		logger.debug("平安银行数据文件导入完成,实际记录数=" + tot + ",耗时:" + (System.currentTimeMillis() - tick) + "ms,fileName=" + fileName);

		return tot;
	}

	/**
	 * 批量插入数据库对账表中
	 */
	private void batchSubmitData(List<AcctPinganData> datas)
	{
		int size = datas.size();

		if (size == 0)
		{
			return;
		}

		long tick = System.currentTimeMillis();

		logger.debug("准备批量插入平安数据,size=" + size);

		this.acctPinganDataMapper.insertByBatch(datas);

		logger.debug("-----平安数据插入完成,耗时=" + (System.currentTimeMillis() - tick));

		// Emptied after the insert so the caller can refill the same list.
		datas.clear();
	}

	private void batchSubmitResult(List<AcctCheckingResult> results, String descr)
	{
		int size = results.size();
		if (size == 0)
		{
			return;
		}

		logger.debug("批量插入对账结果-" + descr + ",记录数=" + size);

		this.resultMapper.insertByBatch(results);

		logger.debug("-----插入对账结果数据完成");

		results.clear();
	}

	/**
	 * 只需处理银行多我无的情况(银行有我无)
	 * 查询平安数据表中在本系统交易记录里没有的流水，插入对账结果表.
	 *
	 * @param postDate 对账日期
	 * @return 错账数据
	 */
	private int checkBankData(Date postDate)
	{
		logger.debug("对账,准备查询[银有我无]的记录");
		long tick = System.currentTimeMillis();

		// The mapper query picks the imported rows without a matching system transaction, and each
		// returned row becomes one error detail.
		List<AcctPinganData> rows = this.acctPinganDataMapper.queryTranAbsence();

		AcctCheckingResult result = null;
		List<AcctCheckingResult> resultLs = new ArrayList<>();
		int size = rows.size();

		logger.debug("----查询[银有我无]的记录完成,记录数=" + size + ",耗时=" + (System.currentTimeMillis() - tick) + "ms");

		for (AcctPinganData data : rows)
		{
			// 三种结果类型 CHECK_ERR_DETAIL,CHECK_TIME_DETAIL,CHECK_INDEX
			result = new AcctCheckingResult();
			resultLs.add(result);

			result.setResultType(CHECK_ERR_DETAIL);
			result.setCreatedDate(new Date());
			result.setCheckDate(postDate);
			result.setDataCount((long) 1);
			result.setBankSsn(data.getBankSsn());
			result.setAmount(data.getTxnAmt());
			result.setMainAcctNo(data.getMainAcctNo());
			// Payer and receiver accounts joined as payer/receiver.
			result.setSubAcctNo(data.getMasterAcctNo() + "/" + data.getRelateAcctNo());
			// TranDir=1 入账，否则出账
			if (data.getTranDir().intValue() == 1)
			{
				// Direction 1 is a credit; any other value is a debit.
				result.setDrCr("CR");
				result.setRemark("银行有,我无入账记录");
			}
			else
			{
				result.setDrCr("DR");
				result.setRemark("银行有,我无出账记录");
			}
		}

		batchSubmitResult(resultLs, "[银行有我无]错账交易明细数据");

		logger.debug("对账,[银行有我无] 错账记录处理完成");

		// Equals the number of rows inserted above.
		return size;
	}

	/**
	 * 查询本系统在对账日期内有、平安数据表中没有的交易记录，插入对账结果表
	 *
	 * @param postDate 对账日期
	 * @return 错账数据
	 */
	private int checkTranDate(Date postDate)
	{
		//查询条件的结束时间为对账日期当天23:59:59
		TranDetailExt tranDetail = new TranDetailExt();
		tranDetail.setTranDateStart(postDate);
		Date tranDateEnd = null;
		try
		{
			// The end bound is 23:59:59 of the same day, built by formatting the date and
			// appending 235959; the start is postDate as given, which is midnight when it comes
			// from process.
			tranDateEnd = new SimpleDateFormat("yyyyMMddHHmmss").parse(new SimpleDateFormat("yyyyMMdd").format(postDate) + "235959");
		}
		catch (ParseException e)
		{
			logger.error("日期转换出错", e);
			throw new PfscExtBusinessException("18000", "日期转换出错");
		}
		tranDetail.setTranDateEnd(tranDateEnd);
		List<AcctCheckingResult> resultLs = new ArrayList<>();
		AcctCheckingResult result = null;

		logger.debug("对账,准备查询[我有银行无]的记录数");
		long tick = System.currentTimeMillis();

		List<TranDetailExt> ls = this.acctPinganDataMapper.queryBankAbsence(tranDetail);

		int size = ls.size();

		logger.debug("-----查询[我有银行无]的记录完成,记录数=" + size + ",耗时=" + (System.currentTimeMillis() - tick) + "ms");

		for (TranDetailExt data : ls)
		{
			result = new AcctCheckingResult();
			resultLs.add(result);
			// 三种结果类型 CHECK_ERR_DETAIL,CHECK_TIME_DETAIL,CHECK_INDEX
			result.setResultType(CHECK_ERR_DETAIL);
			result.setCreatedDate(new Date());
			result.setCheckDate(postDate);
			result.setDataCount(1L);
			result.setAmount(data.getTranAmt());
			result.setMainAcctNo(data.getMainAcctNo());
			result.setSubAcctNo(data.getPayAcctNo() + "/" + data.getRecvAcctNo());
			result.setTxnNo(data.getTxnNo() + "");
			String busiDescr = data.getBusinessType();
			BusinessType busiType = BusinessType.getInstance(busiDescr);
			if (busiType != null)
			{
				busiDescr = busiType.getDescr();
			}

			int tranDir = 0;
			// rowIndex carries the direction here; null is treated as 0, the undetermined case.
			if (data.getRowIndex() != null)
			{
				tranDir = data.getRowIndex().intValue();
			}

			if (tranDir == 1)
			{
				result.setDrCr("CR");
				result.setBankSsn(data.getBusiSsn());
				result.setRemark(busiDescr + " 我有,银行无入帐记录");
			}
			else if (tranDir == 2)
			{
				// Outgoing items missing from the bank file are stored as time-difference rows
				// (type 3). The next day's run loads them, and if their bank serial appears in
				// that day's outgoing file, they become errors.
				result.setResultType(CHECK_TIME_DETAIL);
				result.setDrCr("DR");
				result.setBankSsn(data.getSsn());
				result.setRemark(busiDescr + " 我有,银行无出帐记录," + dateToStr(data.getTranDate(), "MMdd HH:mm:ss"));
			}
			else
			{
				// Neither direction: the row stays an error detail with no bank serial.
				result.setRemark(busiDescr + " 我有银行无(借贷不明)");
			}
		}

		batchSubmitResult(resultLs, "[我有银行无]错账交易明细数据");

		logger.debug("对账,[我有银行无] 错账记录处理完成");

		// Counts all rows, time-difference ones included, and this feeds the summary's error
		// count.
		return size;
	}

	/**
	 * 集群环境下对账只能在单个节点上运行：提交占权记录后比较申请码，判断本机是否获得执行权
	 *
	 * @return 占权记录的id，未获得执行权时为null
	 */
	private long[] launchAllowCheck(AcctCheckingResult result)
	{
		// A random code that identifies this node's claim.
		String txnNo = ("" + Rnd.rnd( 100000, 900000 ));
		// 提交占权记录
		result.setResultType(9);
		result.setTxnNo(txnNo);

		logger.debug("对账,提交竞争执行权申请,申请码=" + txnNo);
		// 录入一条对账占权的记录, 避免多台服务器同时处理
		this.resultMapper.insertHolder( result );
		try
		{
			//等待其他节点提交申请
			Thread.sleep( 2000L);
		}
		catch (InterruptedException e)
		{
			// Restores the interrupt flag and goes on to the query without the full wait.
			Thread.currentThread().interrupt();
		}

		//清空申请码，查询所有节点的占权记录
		result.setTxnNo(null);
		// With txnNo cleared, the filter is type 9 and the date, so all nodes' holder rows come
		// back. The node whose code is on the first row returned runs, and it receives every id so
		// it can remove all holders afterwards.
		List<AcctCheckingResult> ls = this.resultMapper.selectSelective( result );

		logger.debug("对账,查询并发竞争执行权码的记录,数量=" + ls.size());

		if (ls.size() > 0)
		{
			long[] ids = new long[ls.size()];
			String txn = "";
			for (int i = 0; i < ls.size(); i++)
			{
				AcctCheckingResult rec = ls.get(i);
				long id = rec.getId();
				ids[i] = id;

				//保留第一个申请码,这是本次竞争的优先序
				if (i == 0)
				{
					txn = rec.getTxnNo();
				}
			}

			logger.debug("对账处理,可执行处理判断,优先码(可执行)=" + txn + ",本机申请码=" + txnNo);
			//只有申请码排在第一位的节点执行
			if (txnNo.equals(txn))
			{
				logger.debug("-----获得批量对账执行权");
				return ids;
			}
			logger.debug("对账处理,本机未获得处理优先权,退出处理");
			// Losing nodes leave their holder rows for the winner to remove.
			return null;
		}
		// No holder row found is treated like losing.
		return null;
	}

	/**
	 * 取执行的日期的前一天.
	 * @param date
	 * @return date
	 */
	private Date getYestoday(Date date)
	{
		// Subtracts one day from the given date, or from now, and keeps the time of day; Calendar
		// handles month and year boundaries.
		Calendar cal = Calendar.getInstance();
		if (date != null)
		{
			cal.setTime(date);
		}
		cal.add(Calendar.DAY_OF_MONTH, -1);
		return cal.getTime();
	}

	private String dateToStr(Date date, String fmtStr)
	{
		// A new formatter is made per call because SimpleDateFormat keeps internal state.
		SimpleDateFormat fmt = new SimpleDateFormat(fmtStr);
		return fmt.format(date);
	}

}
