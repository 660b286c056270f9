/*
 * Builds payable numbers of the form prefix + yyyyMMdd + a four-digit sequence, with the prefix
 * either chosen from a payable type or given directly. The last number issued for each prefix is
 * cached and the next number is derived from it. On a cache miss, the sequence is seeded from the
 * value returned by selectMaxPayNoNumByLength.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.pfscext.api.busi.FscCreatePayableNoService;
import com.zenronix.pfscext.dao.PayableDetailMapper;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description:生成应付单号
 */
@Service
public class FscCreatePayableNoServiceImpl implements FscCreatePayableNoService {

    private static final Logger log = LoggerFactory.getLogger(FscCreatePayableNoServiceImpl.class);

    @Autowired
    private PayableDetailMapper payableDetailMapper;
    @Autowired
    private CacheClient cacheClient;

    /**
     * Suffix of the cache key, giving each prefix its own key, such as CGpayableNo.
     */
    private final static String PAYABLE_NO_KEY = "payableNo";

    @Override
    public String createPayableNoByType(Integer payableType) {
        return getPayableNo(payableType);
    }

    @Override
    public String createPayableNo(String prefix) {
        return getPayInfoId(prefix);
    }

    /**
     * 生成应付单号
     * 规则 prefix + yyyyMMdd + 4位流水号
     */
    private synchronized String getPayInfoId(String prefix) {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");// 设置日期格式
        String dateL = Long.valueOf(df.format(new Date())).toString();
        StringBuilder sb = new StringBuilder();
        //默认值4位流水
        String num = "0001";

        //key
        String cacheKey = prefix + PAYABLE_NO_KEY;

        if (null == cacheClient.get(cacheKey)) {
            String maxNum = payableDetailMapper.selectMaxPayNoNumByLength(prefix + dateL,String.valueOf(prefix.length()));
            // A null or empty result keeps 0001; otherwise the returned number is parsed and
            // incremented, so "0007" yields "0008".
            if(maxNum !=null && !"".equals(maxNum)){
                // 截取原序号下一个流水号
                num = String.format("%04d", Integer.parseInt(maxNum) + 1);
            }
        } else {
            // 原应付单号
            String oldNo = cacheClient.get(cacheKey).toString();
            log.debug("原应付单号oldNo:{}",oldNo);
            // A cached number from another day does not contain today's date string, so the
            // sequence restarts at 0001.
            if (oldNo.contains(dateL)) {
                // 截取原应付单号的末尾4位流水号
                num = oldNo.substring(oldNo.length() - 4);
                log.debug("原应付单号截取末尾4位:{}",num);
                // 截取原序号下一个流水号
                num = String.format("%04d", Integer.parseInt(num) + 1);
                log.debug("新应付单号末尾4位:{}",num);
            }
        }
        sb.append(prefix).append(dateL).append(num);
        // The new number is stored under the prefix key with an expiry argument of 60*60*24, and
        // the next call continues from it.
        cacheClient.set(cacheKey, sb.toString(), 60 * 60 * 24);
        log.debug("生成应付单号:{}",sb.toString());
        return sb.toString();
    }

    public String getPayableNo(Integer payableType){
        String prefix ="CG";
        // payableType is unboxed for each comparison, so a null type throws NullPointerException;
        // unlisted types keep the prefix CG.
        if(payableType==2){
            prefix = "DH";
        }else if(payableType==3){
            prefix ="YS";
        }else if(payableType==8){
            prefix = "SH";
        }else if(payableType==9){
            prefix = "YFYS";
        }else if(payableType==10){
            prefix = "YF";
        }else if(payableType==11){
            prefix = "RY";
        }else if(payableType==12){
            prefix = "SF";
        }
        return getPayInfoId(prefix);
    }
}
