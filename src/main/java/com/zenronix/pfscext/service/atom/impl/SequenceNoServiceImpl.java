/*
 * Hands out long sequence numbers for one named row in a database table, reserving them in batches
 * so that most calls are served from memory. generateSeqNo holds the instance lock and calls
 * selectNewSeqNo only when the in-memory counter has passed the end of the current batch.
 * selectNewSeqNo locks the row with select for update, works out the batch end and the next stored
 * value, and writes that value back with a conditional update. Each connection is opened with
 * auto-commit off and is committed when closeConnection closes it.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.SequenceNoService;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class SequenceNoServiceImpl implements SequenceNoService {
	private static final Log LOGGER = LogFactory.getLog(SequenceNoServiceImpl.class);
	
	/**
	 * Each database operation borrows its own connection from this pool and hands it back through
	 * closeConnection.
	 */
	@Autowired
	private DataSource dataSource;

	private String tableName = "ohaotian_order_sequence";// 序列号表名称
	/**
	 * The selects read result columns by position (2 is the current value, 3 is the step) and the
	 * insert binds three values in this order, so the list must stay as name, current value, step.
	 */
	private String fieldsName = "name,current_value,step";// 表字段,名称
	private String seqName = "FSC_SEQ_NO";// 使用序列号主键
	private String seqNameField = "name";// 序列表中定义序列名称的字段名
	private String seqField = "current_value";// 序列表中当前值的字段名
	
	private Integer bufferSize = 1;// 批量获取,默认值1
	private Integer incStep = 1;// 自增步长，默认值1,字段缺省时候默认值
	private Long startSeqNo = 1L;// 序列号起始值
	/**
	 * When this is not -1 it caps the end of each batch, and a stored next value above it wraps to
	 * 1.
	 */
	private Long maxSeqNo = -1L;// 序列号最大值,默认-1为不设置最大值
	private String resetType = "Y";// 重置类型，Y(yes)，N(no)

	/**
	 * Starts at 0 while bufMaxSeqNo starts at -1, so the first generateSeqNo call always reserves
	 * a batch from the database; both are changed under the instance lock taken in generateSeqNo.
	 */
	private Long seqNo = 0L;// 内存缓存序号
	private Long bufMaxSeqNo = -1L;// 内存缓存最大序号，seqNo超过该值时需要到数据库中取下一批次编号

	/**
	 * 生成序列号
	 */
	@Override
	public long generateSeqNo() {
		long result = -1L;
		String fail="";
		// Makes the cache check, the batch fetch and the advance one step, so two threads of this
		// instance never receive the same number; callers in other processes are kept apart by the
		// row lock and the conditional update.
		synchronized (this) {
			if (seqNo > bufMaxSeqNo) {// 如果超过最大序列，或者序列对象从未使用时，从数据库申请批量序列号
				// An attempt that finds no row inserts one, and the commit in closeConnection
				// makes it visible, so the next attempt can reserve a batch from it.
				for (int i = 0; i < 3; i++) {// 如果获取失败，最多尝试3次
					Connection conn = getConn();
					if (conn != null) {
						try {
							result = selectNewSeqNo(conn);
							if (result != -1L) {
								break;
							} else {
								fail=",无法获取有效的序号";
							}
						} finally {
							// Committing here releases the for update lock and keeps the
							// write-back, even when the attempt failed.
							closeConnection(conn);
						}
					}else{
						fail=",获取数据库连接失败";
					}
					// Reached only after a failed attempt, because a success breaks out of the
					// loop before this line.
					LOGGER.warn("第"+(i+1)+"次尝试产生序列号"+seqName+"失败,"+fail);
				}
			} else {// 没有超过则直接返回序列号
				result = seqNo;
			}
			// After a fresh batch, selectNewSeqNo has set seqNo to the batch start, so this
			// advances past the number just returned. Example: bufferSize 10, incStep 1, stored
			// value 5 gives 5 now, then 6 to 14 from memory, and the call after 14 fetches again.
			seqNo += incStep;
		}
		if (result == -1L) {// 获取失败则抛出异常
			throw new PfscExtBusinessException("18000","产生序列号失败"+fail);
		}
		return result;
	}
	
	/**
	 * 生成序列号,并格式化输出
	 * @param length 输出的长度
	 * @param prefix 序列前缀
	 */
	@Override
	public String generateSeqNoFormated(int length,String prefix){
		// A null or blank prefix becomes empty so that its length can be subtracted.
		prefix = StringUtils.hasText(prefix) ? prefix : "";
		int lengthWithoutPrefix = length - prefix.length();
		// %0Nd pads with zeros up to the remaining width but never truncates: length 10, prefix
		// "AB" and number 42 give "AB00000042", while a number wider than 8 digits makes the
		// result longer than length.
		String withoutPrefix = String.format("%0" + lengthWithoutPrefix + "d", generateSeqNo());
		return prefix + withoutPrefix;
	}
	
	/**
	 * 获取序列当前值
	 */
	@Override
	public long getCurrentSeqNo() {
		// Reads the value stored in the table, which is the start of the next batch, not the
		// in-memory counter; the result is -1 when there is no connection or no row.
		long sn = -1L;
		Connection conn = getConn();
		if(conn!=null){
			sn = getCurrentSeqNo(conn);
			closeConnection(conn);
		}
		return sn;
	}

	/**
	 * Makes sure the sequence row exists, seeding a missing row with startSeqNo and incStep; the
	 * commit in closeConnection keeps the insert.
	 */
	public void init() {
		// 初始化：如果没有序号记录则创建，如果有则记录当前值
		LOGGER.info("-----[Sequence Service init process--["+seqName+"]-----");
		long nowSeqNo = -1L;
		Connection conn = getConn();
		if(conn!=null){
			nowSeqNo = getCurrentSeqNo(conn);	
			if (nowSeqNo < 0L) {// 没有找到记录
				int cnt = doInsert(conn);
				LOGGER.info("-----[Sequence Service ["+seqName+"] init,not found ["+seqName+"]sequeue row,insert="+cnt);
			} else {
				LOGGER.info("-----[Sequence Service ["+seqName+"] init,current seqNo="+nowSeqNo);
			}
			closeConnection(conn);
		}
	}

	/**
	 * 获取当前值
	 * 
	 * @param conn 数据库连接
	 * @return 不存在则返回-1
	 */
	protected long getCurrentSeqNo(Connection conn) {
		// Only the sequence name is bound as a parameter; the table and column names come straight
		// from the configured fields.
		String sql = "select " + fieldsName + " from " + tableName + " where " + seqNameField + "=?";
		long result = -1L;
		PreparedStatement pstm = getPreparedStatement(conn, sql);
		// The statement is null when preparing it failed, so the method returns -1 without
		// querying.
		if(pstm==null){
			return result;
		}

		ResultSet resultSet = null;
		try {
			pstm.setString(1, seqName);
			resultSet = pstm.executeQuery();
			if (resultSet.next()) {
				result = resultSet.getLong(2);
			}
		} catch (Exception e) {
			LOGGER.error("Sequence Service select ["+seqName+"] current seqNo failed,"+e.getMessage(), e);
		}finally{
			if (pstm != null) {
				try {
					pstm.close();
				} catch (SQLException e) {
					LOGGER.error("关闭PreparedStatement异常，", e);
				}
			}
			if(resultSet!=null){
				try {
					resultSet.close();
				} catch (SQLException e) {
					LOGGER.error("关闭resultSet异常，", e);
				}
			}
		}
		return result;
	}

	/**
	 * 申请一批序列号，result=当前字段值，bufMaxSeqNo=current+bufSize-1(不超过maxSeqNo),如果nextNo>maxSeqNo,则从1开始
	 * 
	 * @param conn 数据库连接
	 * @return 当前批次起始序号，失败返回-1
	 */
	protected long selectNewSeqNo(Connection conn) {
		long result = -1L;
		// The row lock lasts until the commit in closeConnection, so other instances sharing the
		// table wait here instead of reading the same current value.
		String sql = "select " + fieldsName + " from " + tableName + " where " + seqNameField + "=? for update";
		PreparedStatement pstm = getPreparedStatement(conn, sql);
		ResultSet resultSet = null;
		try {
			pstm.setString(1, seqName);
			resultSet = pstm.executeQuery();
			if (resultSet.next()) {
				result = resultSet.getLong(2);//当前值 
				long batchMaxSeqNo = result + bufferSize - 1;//当前批次最大序号
				// Example: maxSeqNo 100, current 95, bufferSize 10 gives 104, which is capped to
				// 100. Math.max keeps the end no lower than the start when the current value
				// already exceeds the cap.
				if (this.maxSeqNo != -1L && batchMaxSeqNo > this.maxSeqNo) {
					batchMaxSeqNo = Math.max(result, this.maxSeqNo);
				}
				// The next stored value advances by the step held in the row, not by incStep,
				// which only moves the in-memory counter.
				int step = resultSet.getInt(3);// 自增
				long nextNo = batchMaxSeqNo + step; //下一批次的序号nextNo，如果nextNo>指定的最大序号则从1开始
				// Continuing the example, 100 plus step 1 is 101, which exceeds 100, so the next
				// batch restarts at 1.
				if (this.maxSeqNo != -1L && nextNo > this.maxSeqNo) {
					nextNo = 1L;
				}
				int updateCnt = doUpdate(conn, result, nextNo);
				LOGGER.info("-----[Sequence Service ["+seqName+"] generate number,currentNo="+result+",nextNo="+nextNo+",updateSuccess="+updateCnt);
				// No row matched because the current value changed after it was read, so the batch
				// is discarded and the cache is left as it was.
				if (updateCnt == 0) {//更新失败，返回-1
					result = -1L;
				} else {
					// The cache takes the new batch only after the write-back has succeeded.
					seqNo = result;
					this.bufMaxSeqNo = batchMaxSeqNo;
				}
			} else {
				//如果没有当前序号，先增加一条记录，后续调用拿到当前序号。
				int cnt = doInsert(conn);
				LOGGER.info("-----[Sequence Service generate number,not found ["+seqName+"] seq,Insert="+cnt);
			}
		} catch (Exception e) {
			LOGGER.error("Sequence Service select "+seqName+" seqno for update error," + e.getMessage(), e);
		}finally{
			if (pstm != null) {
				try {
					pstm.close();
				} catch (SQLException e) {
					LOGGER.error("关闭PreparedStatement异常，", e);
				}
			}
			if (resultSet != null) {
				try {
					resultSet.close();
				} catch (SQLException e) {
					LOGGER.error("关闭resultSet异常，", e);
				}
			}
		}
		return result;
	}

	/**
	 * 更新当前值为newSeqNo,条件为当前值=oldSeqNo
	 * @param conn
	 * @param oldSeqNo 当前值
	 * @param newSeqNo nextNo 下一批次缓存最小序号
	 * @return int
	 */
	protected int doUpdate(Connection conn,long oldSeqNo,long newSeqNo) {
		int result = 0;
		// The condition on the old current value makes this a compare-and-set: it changes the row
		// only if no one advanced it since the read.
		String sql = "update " + tableName + " set " + seqField + "=? where " + seqNameField + "=? and "+ seqField+"=?"; 
		PreparedStatement pstm = getPreparedStatement(conn, sql);
		try {
			pstm.setLong(1, newSeqNo);// new Current
			pstm.setString(2, seqName);
			pstm.setLong(3, oldSeqNo);//old
			result = pstm.executeUpdate();
			LOGGER.info("");
		} catch (SQLException e) {
			LOGGER.error("Sequence Service ["+seqName+"] Update sequence record failed:" + e.getMessage(), e);
		}finally{
			if (pstm != null) {
				try {
					pstm.close();
				} catch (SQLException e) {
					LOGGER.error("close PreparedStatement failed:" + e.getMessage(), e);
				}
			}
		}
		return result;
	}

	/**
	 * insert数据
	 * @param conn
	 * @return int
	 */
	protected int doInsert(Connection conn) {
		int result = 0;
		// The row starts at startSeqNo, so the first batch reserved from it begins there.
		String sql = "insert into " + tableName + "(" + fieldsName + ") values (?,?,?) ";// (name,current_value,step)
		PreparedStatement pstm = getPreparedStatement(conn, sql);
		try {
			pstm.setString(1, seqName);// key
			pstm.setLong(2, startSeqNo);// current
			pstm.setInt(3, incStep);// step
			result = pstm.executeUpdate();
			LOGGER.info("-----[Sequence Service ["+seqName+"] ,create sequence row,seqName="+seqName+",success="+result);
		} catch (SQLException e) {
			LOGGER.error("Sequence Service ["+seqName+"] Insert sequence record failed:" + e.getMessage(), e);
		}finally{
			if (pstm != null) {
				try {
					pstm.close();
				} catch (SQLException e) {
					LOGGER.error("关闭PreparedStatement异常，", e);
				}
			}
		}
		return result;
	}

	/**
	 * Auto-commit is off so the select for update lock and the update stay in one transaction
	 * until closeConnection; on failure the method returns null, which its callers check.
	 */
	protected Connection getConn() {
		Connection connection = null;
		try {
			connection=dataSource.getConnection();  
			connection.setAutoCommit(false);
		} catch (SQLException e) {
			LOGGER.error("Sequence Service ["+seqName+"] get connection failed:" + e.getMessage(), e);
		}
		return connection;
	}

	/**
	 * Commit or rollback errors are logged and not thrown, so close is still attempted afterwards.
	 */
	protected void closeConnection(Connection conn, boolean rollBack) {
		try {
			if (rollBack) {
				conn.rollback();
			} else {
				conn.commit();
			}
		} catch (SQLException e1) {
			LOGGER.error("Sequence Service ["+seqName+"] commit/rollback("+rollBack+") failed:" + e1.getMessage(), e1);
		}
		try {
			conn.close();
		} catch (SQLException e) {
			LOGGER.error("关闭Connection异常，", e);
		}
	}

	protected void closeConnection(Connection conn) {
		this.closeConnection(conn, false);
	}

	protected Statement getStatement(Connection conn) {
		Statement statement = null;
		try {
			statement =conn.createStatement();
		} catch (SQLException e) {
			LOGGER.error("Sequence Service ["+seqName+"] get Statement failed:" + e.getMessage(), e);
		}
		return statement;
	}

	protected void closeStatement(Statement stm) {
		try {
			stm.close();
		} catch (SQLException e) {
			LOGGER.error("关闭Statement异常，", e);
		}
	}

	/**
	 * Returns null when preparing fails; getCurrentSeqNo checks for this before using the
	 * statement.
	 */
	protected PreparedStatement getPreparedStatement(Connection conn, String sql) {
		PreparedStatement statement = null;
		try {
			statement =conn.prepareStatement(sql);
		} catch (SQLException e) {
			LOGGER.error("Sequence Service ["+seqName+"] get PreparedStatement failed:" + e.getMessage(), e);
		}
		return statement;
	}

	public DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}
	
	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getFieldsName() {
		return fieldsName;
	}

	public void setFieldsName(String fieldsName) {
		this.fieldsName = fieldsName;
	}

	public String getSeqName() {
		return seqName;
	}

	public void setSeqName(String seqName) {
		this.seqName = seqName;
	}

	public Integer getBufferSize() {
		return bufferSize;
	}

	public void setBufferSize(Integer bufferSize) {
		// Null or values below 1 become 1, so every batch holds at least one number.
		if(bufferSize==null || bufferSize<1){
			bufferSize=1;
		}
		this.bufferSize = bufferSize;
	}

	public String getResetType() {
		return resetType;
	}

	public void setResetType(String resetType) {
		this.resetType = resetType;
	}

	public String getSeqNameField() {
		return seqNameField;
	}

	public void setSeqNameField(String seqNameField) {
		this.seqNameField = seqNameField;
	}

	public String getSeqField() {
		return seqField;
	}

	public void setSeqField(String seqField) {
		this.seqField = seqField;
	}

	public Integer getIncStep() {
		return incStep;
	}

	public void setIncStep(Integer incStep) {
		// Null or values below 1 become 1, so the counter always moves forward.
		if(incStep==null || incStep<1){
			incStep=1;
		}
		this.incStep = incStep;
	}

	public Long getStartSeqNo() {
		return startSeqNo;
	}

	public void setStartSeqNo(Long startSeqNo) {
		// Null or values below 1 become 1.
		if(startSeqNo==null || startSeqNo<1){
			startSeqNo=1L;
		}
		this.startSeqNo = startSeqNo;
	}

	public Long getMaxSeqNo() {
		return maxSeqNo;
	}

	public void setMaxSeqNo(Long maxSeqNo) {
		// No check is made here; -1 disables the cap, and any other value is used as the upper
		// bound.
		this.maxSeqNo = maxSeqNo;
	}

}
