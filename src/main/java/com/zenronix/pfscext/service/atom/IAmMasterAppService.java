/*
 * Decides whether this instance is the single master among several deployed instances. Each call
 * to enRollMasterJob asks JobMasterService to register or renew the MASTER_APP record for 660
 * seconds. It then sets the static flag that isMasterApp reports to every caller. The enrollment
 * code starts as '@' plus the startup time and is replaced by the code returned on success.
 */
package com.zenronix.pfscext.service.atom;

import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * MASTER模式：多实例部署时，通过作业登记确定唯一的主应用。*/
@Service("iAmMasterService")
public class IAmMasterAppService {
    private static final Log logger= LogFactory.getLog(IAmMasterAppService.class);

    private final static char DEFAULT_ENROLLCODE_CHAR='@';
    private String enRollCode = DEFAULT_ENROLLCODE_CHAR + (new Date()).toString();
    private static boolean masterFlag = false;

    @Autowired
    private JobMasterService jobMasterService;

    /**
     * 是否是主应用 */
    public static boolean isMasterApp(){
        return masterFlag;
    }

    /**
     * 主应用登记-作业调用，登记有效期660秒**/
    public void enRollMasterJob(){
        logger.error("--APP MASTER JOB RUN:" +masterFlag+"--"+enRollCode);
        String code = jobMasterService.enRollAsMaster("MASTER_APP", enRollCode,null,660);
        boolean oldFlag =masterFlag;
        if(null == code){
            masterFlag=false;
            // A code still starting with '@' has never won a registration, so it is swapped for a
            // random one; a code once granted is kept after a failure, so a later renewal can
            // still match the stored record.
            if(null== enRollCode || enRollCode.charAt(0)== DEFAULT_ENROLLCODE_CHAR){
                enRollCode= JobMasterService.createCheckCode();
            }
        }else{
            masterFlag=true;
            enRollCode=code;
            if(!oldFlag){
                logger.error("======当前APP成功登记为主APP==IBeMaster=="+masterFlag+",code=" + code );
            }else{
                logger.debug("======当前APP成功续时为主APP==IBeMaster=="+masterFlag+",code=" + code );
            }
        }
    }


}
