/*
 * Reads and refreshes the stored express-delivery token of a business unit, keyed by operUnitNo.
 * An update requires operUnitNo and custCode and stamps creation and expiry dates. Any failure,
 * including a missing row, is reported as a business exception with code 18000.
 */
package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.dao.JdexpressTokenMapper;
import com.zenronix.pfscext.dao.po.JdexpressToken;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.DatesUtils;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("jdExpressTokenService")
  public class JdExpressTokenService{
    private static final Logger logger = LoggerFactory.getLogger(JdExpressTokenService.class);

    @Autowired
   private JdexpressTokenMapper jdexpressTokenMapper;

    public JdexpressToken getToken(Long operUnitNo){

      return jdexpressTokenMapper.selectByPrimaryKey(operUnitNo);
}

    public JdexpressToken updateToken(JdexpressToken jdexpressToken) {

        if(jdexpressToken.getOperUnitNo()==null){
            throw new PfscExtBusinessException("0001","请指定专业公司ID(operUnitNo)");
        }

        if(jdexpressToken.getCustCode()==null){
            throw new PfscExtBusinessException("0001","京东客户号必须指定(custNo)");
        }

        try {
            jdexpressToken.setTokenCreateDate(new Date());
            jdexpressToken.setTokenExpiredDate(DatesUtils.dateBefore(365));
            // A count of 0 means no row with this operUnitNo exists, so nothing was written.
            int cnt= jdexpressTokenMapper.updateByPrimaryKeySelective(jdexpressToken);
            logger.info("更新京东快递Token,数量="+cnt);
            if(cnt==0) {
                throw new PfscExtBusinessException("18006", "更新京东快递Token失败,找不到要更新的记录");
            }
          }catch (Exception e){
            // The catch also wraps the 18006 exception thrown above, so callers see code 18000
            // with that message appended.
            logger.error("更新京东快递Token失败",e);
            throw new PfscExtBusinessException("18000", "更新京东快递Token失败"+e.getMessage());
        }

        return jdexpressToken;
    }
}
