/*
 * Base for services that keep one log row per request, keyed by the request's reqLogNo and holding
 * the request and response packages as JSON. The private helpers either find an existing row and
 * rebuild its stored response through the subclass's fillRspBO, or insert a new row whose response
 * is marked "18000". The updateLog overloads later overwrite the response with the service's
 * result or with an exception message. Each write runs in its own REQUIRES_NEW transaction, taken
 * from SpringApplicationContext and committed at once. Requests without a reqLogNo are never
 * logged.
 */
package com.zenronix.pfscext.base;

import com.zenronix.pfscext.dao.ServiceReqLogMapper;
import com.zenronix.pfscext.dao.po.ServiceReqLog;
import com.zenronix.pfscext.utils.SpringApplicationContext;

import java.util.Date;

import net.sf.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.util.StringUtils;

/**
 * T is the response type that fillRspBO rebuilds from a stored response package and that updateLog
 * serializes back into one.
 */
public abstract class BasePayService<T> {

    private final static Logger logger = LoggerFactory.getLogger(BasePayService.class);

    /**
     * 服务请求日志Mapper
     */
    @Autowired
    private ServiceReqLogMapper serviceReqLogMapper;

    /**
     * <p>Description: 当前不做查询也不保存日志，直接返回null</p>
     *
     * @param reqBO 请求bo
     * @return
     */
    protected T queryRspOrSaveLog(PfscExtReqBaseBO reqBO) {
        // Callers of this method always get null, so every request is handled as new.
        return null;
    }

    /**
     * <p>Description: 请求在发生异常时更新日志，不回滚</p>
     *
     * @param reqBO
     * @param exception
     */
    protected void updateLog(PfscExtReqBaseBO reqBO, Exception exception) {
        String reqLogNo = reqBO.getReqLogNo();
        // A blank serial number means the request is not tracked, so nothing is written.
        if (!StringUtils.hasText(reqLogNo)) {
            return;
        }
        // Any failure in the log update is caught and logged, so logging problems never change the
        // outcome of the service call.
        try {
            updateLogCommitImmediate(reqBO, exception);
        } catch (Exception e) {
            logger.error("更新服务请求日志失败。流水号:" + reqBO.getReqLogNo());
        }
    }

    /**
     * <p>Description: 请求成功返回时更新日志，不回滚</p>
     *
     * @param reqBO 请求bo
     * @param rspBO 响应bo
     */
    protected void updateLog(PfscExtReqBaseBO reqBO, T rspBO) {
        String reqLogNo = reqBO.getReqLogNo();
        if (!StringUtils.hasText(reqLogNo)) {
            return;
        }
        try {
            updateLogCommitImmediate(reqBO, rspBO);
        } catch (Exception e) {
            logger.error("更新服务请求日志失败。流水号:" + reqLogNo);
        }
    }

    /**
     * @param respPackage
     * @return
     */
    protected abstract T fillRspBO(String respPackage);

    /**
     * <p>Description: fillRspBO发生异常时的默认实现</p>
     *
     * @param respPackage
     * @return
     */
    private T fillRspBODefault(String respPackage) {
        // Used when fillRspBO throws: json-lib turns the stored JSON into a generic bean, which is
        // returned as T.
        JSONObject jsonObject = JSONObject.fromObject(respPackage);
        return (T) JSONObject.toBean(jsonObject);
    }

    /**
     * <p>Description: 查询已有的服务请求日志，不存在则在新事务中保存日志。</p>
     *
     * @param reqBO
     * @return
     */
    private T queryRspOrSaveLogCommitImmediate(PfscExtReqBaseBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("查询服务请求结果或者保存服务请求日志（立即提交事务）入参：" + reqBO);
        }
        // 流水号
        String reqLogNo = reqBO.getReqLogNo();
        if (!StringUtils.hasText(reqLogNo)) {
            return null;
        }
        // An existing row means this reqLogNo was seen before, so its stored response is rebuilt
        // and returned instead of inserting again. If both fillRspBO and the default conversion
        // fail, null comes back, just as for a new request.
        ServiceReqLog serviceReqLog = serviceReqLogMapper.selectByPrimaryKey(reqLogNo);
        if (serviceReqLog != null) {
            // 查询到了
            T t = null;
            try {
                t = fillRspBO(serviceReqLog.getRespPackage());
            } catch (Exception e) {
                logger.error("根据响应报文填充出参失败。流水号:" + reqLogNo, e);
                try {
                    t = fillRspBODefault(serviceReqLog.getRespPackage());
                } catch (Exception ex) {
                    logger.error("根据响应报文填充出参（默认方式）失败。流水号:" + reqLogNo, ex);
                }
            }
            return t;
        }
        serviceReqLog = new ServiceReqLog();
        // 服务请求流水号
        serviceReqLog.setReqLogNo(reqLogNo);
        // 请求报文
        JSONObject jsonObject = JSONObject.fromObject(reqBO);
        serviceReqLog.setReqPackage(jsonObject.toString());
        // 响应报文
        jsonObject = new JSONObject();
        // New rows start with respCode "18000" as a placeholder until updateLog overwrites the
        // response package.
        jsonObject.put("respCode", "18000");
        jsonObject.put("respDesc", "处理中");
        serviceReqLog.setRespPackage(jsonObject.toString());
        // 创建时间
        serviceReqLog.setCreateDate(new Date());

        // 处理流水的超长字段
        processLog(serviceReqLog);

        DataSourceTransactionManager transactionManager = SpringApplicationContext.getTransactionManager();

        DefaultTransactionDefinition transDefinition = new DefaultTransactionDefinition();
        // REQUIRES_NEW suspends any active transaction, so the insert commits independently and
        // stays even if the caller's transaction rolls back.
        transDefinition.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);

        TransactionStatus transactionStatus = transactionManager.getTransaction(transDefinition);

        try {
            serviceReqLogMapper.insert(serviceReqLog);
            transactionManager.commit(transactionStatus);
        } catch (Exception e) {
            logger.error("保存服务请求日志失败。流水号:" + reqLogNo, e);
            transactionManager.rollback(transactionStatus);
        }
        return null;
    }

    /**
     * <p>Description: 在新事务中更新日志并立即提交</p>
     *
     * @param reqBO
     * @param rspBO
     */
    private void updateLogCommitImmediate(PfscExtReqBaseBO reqBO, T rspBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("更新服务请求日志（立即提交事务）入参：" + reqBO);
        }
        // 流水号
        String reqLogNo = reqBO.getReqLogNo();
        if (!StringUtils.hasText(reqLogNo)) {
            return;
        }
        // With no response there is nothing to serialize, so the row keeps its previous response
        // package.
        if (rspBO == null) {
            logger.error("更新服务请求日志（立即提交事务）失败，出参不能为空。流水号：" + reqLogNo);
            return;
        }
        // 响应报文
        JSONObject jsonObject = JSONObject.fromObject(rspBO);
        // A blank respCode or respDesc is replaced, so a result without explicit codes is stored
        // as a success: a response whose respCode is "" is saved with respCode "0000".
        if (!StringUtils.hasText(jsonObject.getString("respCode"))) {
            jsonObject.remove("respCode");
            jsonObject.put("respCode", "0000");
        }
        if (!StringUtils.hasText(jsonObject.getString("respDesc"))) {
            jsonObject.remove("respDesc");
            jsonObject.put("respDesc", "成功");
        }
        // The row object carries only the key and the new response package when handed to the
        // selective update.
        ServiceReqLog serviceReqLog = new ServiceReqLog();
        // 服务请求流水号
        serviceReqLog.setReqLogNo(reqLogNo);
        serviceReqLog.setRespPackage(jsonObject.toString());
        // 处理流水的超长字段
        processLog(serviceReqLog);
        DataSourceTransactionManager transactionManager = SpringApplicationContext.getTransactionManager();
        DefaultTransactionDefinition transDefinition = new DefaultTransactionDefinition();
        transDefinition.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);

        TransactionStatus transactionStatus = transactionManager.getTransaction(transDefinition);
        try {
            serviceReqLogMapper.updateByPrimaryKeySelective(serviceReqLog);
            transactionManager.commit(transactionStatus);
        } catch (Exception e) {
            logger.error("更新服务请求日志失败。流水号:" + reqLogNo, e);
            transactionManager.rollback(transactionStatus);
        }
    }

    /**
     * <p>Description: 在新事务中把异常信息写入日志并立即提交。</p>
     *
     * @param reqBO 要关联的服务请求bo
     * @param exception
     */
    private void updateLogCommitImmediate(PfscExtReqBaseBO reqBO, Exception exception) {
        if (logger.isDebugEnabled()) {
            logger.debug("更新服务请求日志（立即提交事务）入参：" + reqBO);
        }
        // 流水号
        String reqLogNo = reqBO.getReqLogNo();
        if (!StringUtils.hasText(reqLogNo)) {
            return;
        }
        // 响应报文
        JSONObject jsonObject = new JSONObject();
        // The exception path always records code "18000", with the exception message as the
        // description.
        jsonObject.put("respCode", "18000");
        // 异常信息
        jsonObject.put("respDesc", exception.getMessage());
        ServiceReqLog serviceReqLog = new ServiceReqLog();
        // 服务请求流水号
        serviceReqLog.setReqLogNo(reqLogNo);
        serviceReqLog.setRespPackage(jsonObject.toString());
        // 处理流水的超长字段
        processLog(serviceReqLog);
        DataSourceTransactionManager transactionManager = SpringApplicationContext.getTransactionManager();
        DefaultTransactionDefinition transDefinition = new DefaultTransactionDefinition();
        transDefinition.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);

        TransactionStatus transactionStatus = transactionManager.getTransaction(transDefinition);
        try {
            serviceReqLogMapper.updateByPrimaryKeySelective(serviceReqLog);
            transactionManager.commit(transactionStatus);
        } catch (Exception e) {
            logger.error("更新服务请求日志失败。流水号:" + reqLogNo, e);
            transactionManager.rollback(transactionStatus);
        }
    }

    /**
     * <p>Description: 处理服务请求日志的超长字段</p>
     * 
     * @param serviceReqLog
     */
    private void processLog(ServiceReqLog serviceReqLog) {
        // 请求报文
        String reqPackage = serviceReqLog.getReqPackage();
        // Only the request package is shortened, to its first 1000 characters: a 1500-character
        // request JSON is stored as characters 0 to 999.
        if (StringUtils.hasText(reqPackage) && reqPackage.length() > 1000) {
            serviceReqLog.setReqPackage(reqPackage.substring(0, 1000));
        }
    }

}
