/*
 * Keeps a lease on a named job record so that only one holder at a time owns it. enRollAsMaster
 * reads the record, then inserts it when absent, takes it over with a fresh code when the lease
 * has expired, or renews it when the caller's code matches. It returns the code the caller now
 * holds, or null when it holds none.
 */
package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.dao.JobMasterMapper;
import com.zenronix.pfscext.dao.po.JobMaster;
import com.zenronix.pfscext.utils.DatesUtils;
import com.zenronix.pfscext.utils.Rnd;

import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * MASTER模式：作业登记控制，通过登记码保证同一作业同一时间只由一个实例持有。*/
@Service("jobMasterService")
public class JobMasterService {
    private static final Log logger= LogFactory.getLog(JobMasterService.class);
    @Autowired
    private JobMasterMapper jobMasterMapper;

    /**
     * 主作业登记检查：无记录时新增登记；登记已过期时抢占并产生新的登记码；
     * 未过期且登记码与自身一致时续期。
     *
     * @return 新的登记码或续期后的原登记码，登记失败返回NULL
     */
    public String enRollAsMaster(String jobName, String oldCheckCode, String extData, int expiredSeconds){
        JobMaster jb = jobMasterMapper.selectByPrimaryKey(jobName);
        // A fresh code is drawn on every call but used only when inserting or taking over.
        String checkC=createCheckCode();
        Date nowD = new Date();
        //无登记记录时新增
        if(null==jb) {
            jb=new JobMaster();
            jb.setJobName(jobName);
            jb.setJobDescr(jobName);
            jb.setCheckCode(checkC);
            jb.setLastDate(nowD);
            if(extData!=null) jb.setExtData(extData);
            if(expiredSeconds>0) jb.setExpiredDate(DatesUtils.dateAddSeconds(nowD, expiredSeconds));
            try {
            // Any insert failure is logged and returns null, so the caller is not treated as
            // holder.
            jobMasterMapper.insert(jb);
            return checkC;
            }catch(Exception e){
                logger.error("新增主APP登记失败,jobName="+jobName);
                return null;
            }
        }else{

            boolean masterCanWrite=true;
            boolean extDataLock =false;
            // With expiredSeconds of 0 or less the lease counts as expired on every call;
            // otherwise it expires only once now is after the stored expiry, e.g. expiry 10:00:00
            // and now 10:00:01.
            if(expiredSeconds>0){
                masterCanWrite= (nowD.compareTo(jb.getExpiredDate())>0);
            }
            // An extData equal to the stored value blocks takeover, and control falls to the code
            // comparison below.
            if(extData!=null ){
                if(extData.equals(jb.getExtData())){
                    extDataLock=true;
                }
            }
            logger.debug("MASTER APP:isExp="+masterCanWrite+","+jb.getExpiredDate()+",mine="+oldCheckCode+",now="+jb.getCheckCode());

            if(masterCanWrite && !extDataLock){
                JobMaster updateJb=new JobMaster();
                updateJb.setJobName(jobName);
                // The code read above is passed as the old code; a zero update count means no row
                // changed and returns null.
                updateJb.setOldCheckCode(jb.getCheckCode());
                updateJb.setCheckCode(checkC);
                updateJb.setLastDate(nowD);
                if(extData!=null) updateJb.setExtData(extData);
                if(expiredSeconds>0) updateJb.setExpiredDate(DatesUtils.dateAddSeconds(nowD, expiredSeconds));
                try {
                    int cnt= jobMasterMapper.updateCheckCode(updateJb);
                    logger.debug("主APP登记,数量:"+cnt+",newCode:"+updateJb.getCheckCode()+",old:"+updateJb.getOldCheckCode());
                    return (cnt==0?null:checkC);
                }catch(Exception e){
                    logger.error("主APP登记更新失败,jobName="+jobName, e);
                    return null;
                }
            }else if(!jb.getCheckCode().equals(oldCheckCode)){
                logger.error("主APP登记失败,已存在其它主APP活跃:"+jb.getCheckCode()+",mine:"+oldCheckCode);
                return null;
            }else {
                // Renewal uses a fresh object with no check code, so only the dates and extData
                // are written, and the caller's own code is returned whatever the update count.
                jb=new JobMaster();
                jb.setJobName(jobName);
                jb.setLastDate(nowD);
                if(extData!=null) jb.setExtData(extData);
                if(expiredSeconds>0) jb.setExpiredDate(DatesUtils.dateAddSeconds(nowD, expiredSeconds));
                try {
                    int cnt= jobMasterMapper.updateByPrimaryKeySelective(jb);
                    logger.debug("主APP续订,数量:"+cnt+",myCode:"+oldCheckCode);
                    return oldCheckCode;
                }catch(Exception e){
                    logger.error("主APP登记更新失败,jobName="+jobName, e);
                    return null;
                }
            }
        }
    }

    public static String createCheckCode(){
        // Two random eight-digit numbers joined as text give a 16-digit code, e.g. 12345678 and
        // 87654321 become 1234567887654321.
        int d1= Rnd.rnd(10000000,99999999);
        int d2= Rnd.rnd(10000000,99999999);
        return d1+""+d2;
    }
}
