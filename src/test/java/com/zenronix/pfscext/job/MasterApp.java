package com.zenronix.pfscext.job;

import com.zenronix.pfscext.service.atom.IAmMasterAppService;

import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/** The jobs work only on the master instance: lets this one take over the MASTER_APP registration. */
final class MasterApp {

    private MasterApp() {
    }

    static void become(JdbcTemplate jdbc, EnrollMasterAppJob enrollMasterAppJob) {
        jdbc.update("UPDATE JOB_MASTER SET EXPIRED_DATE = '2000-01-01' WHERE JOB_NAME = 'MASTER_APP'");
        enrollMasterAppJob.execute();
        assertThat(IAmMasterAppService.isMasterApp()).isTrue();
    }
}
