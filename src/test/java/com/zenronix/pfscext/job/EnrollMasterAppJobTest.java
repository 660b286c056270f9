/*
 * Checks the master registrations kept in JOB_MASTER rows. One test covers what the enrolment job
 * writes to the MASTER_APP row. The other covers JobMasterService.enRollAsMaster on a freshly
 * named job: holding the registration, renewing it, taking it over after expiry, and locking it.
 * enRollAsMaster returns the holder's check code on success and null on refusal. The tests compare
 * that code with the CHECK_CODE column.
 */
package com.zenronix.pfscext.job;

import com.zenronix.pfscext.service.atom.IAmMasterAppService;
import com.zenronix.pfscext.service.atom.JobMasterService;

import java.sql.Timestamp;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class EnrollMasterAppJobTest {

    @Autowired
    private EnrollMasterAppJob enrollMasterAppJob;
    @Autowired
    private JobMasterService jobMasterService;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void enrolsThisInstanceAsMasterFor660Seconds() {
        // Moving the expiry into the past frees the registration, so this instance can take it
        // whichever instance held it before.
        jdbc.update("UPDATE JOB_MASTER SET EXPIRED_DATE = '2000-01-01' WHERE JOB_NAME = 'MASTER_APP'");
        enrollMasterAppJob.execute();
        assertThat(IAmMasterAppService.isMasterApp()).isTrue();
        Map<String, Object> row = jdbc.queryForMap(
                "SELECT CHECK_CODE, EXPIRED_DATE FROM JOB_MASTER WHERE JOB_NAME = 'MASTER_APP' LIMIT 1");
        // The check code must be exactly 16 digits.
        assertThat((String) row.get("CHECK_CODE")).matches("\\d{16}");
        long left = ((Timestamp) row.get("EXPIRED_DATE")).getTime() - System.currentTimeMillis();
        // 660 seconds is 660000 ms; the window from 600000 to 661000 ms leaves room for time spent
        // between the write and this read.
        assertThat(left).isBetween(600_000L, 661_000L);
        // a renewal keeps the code
        enrollMasterAppJob.execute();
        assertThat(jdbc.queryForObject("SELECT CHECK_CODE FROM JOB_MASTER WHERE JOB_NAME = 'MASTER_APP' LIMIT 1",
                String.class)).isEqualTo(row.get("CHECK_CODE"));
    }

    @Test
    void registrationIsHeldUntilExpiryThenTakenOver() {
        String job = "JOB_" + System.nanoTime();
        // A job name new to this run means no row exists yet; null is passed as extData and 660 as
        // the seconds to hold.
        String code = jobMasterService.enRollAsMaster(job, "@none", null, 660);
        assertThat(code).isNotNull();
        // another instance with another code is refused while the registration is live
        assertThat(jobMasterService.enRollAsMaster(job, "@other", null, 660)).isNull();
        // the holder renews with its own code
        assertThat(jobMasterService.enRollAsMaster(job, code, null, 660)).isEqualTo(code);
        // after expiry anyone takes it over with a new code
        jdbc.update("UPDATE JOB_MASTER SET EXPIRED_DATE = '2000-01-01' WHERE JOB_NAME = ?", job);
        // After the expiry is pushed into the past, a caller with another code succeeds and gets a
        // code different from the old one.
        String taken = jobMasterService.enRollAsMaster(job, "@other", null, 660);
        assertThat(taken).isNotNull().isNotEqualTo(code);
        assertThat(jdbc.queryForObject("SELECT CHECK_CODE FROM JOB_MASTER WHERE JOB_NAME = ?", String.class, job))
                .isEqualTo(taken);
        // equal extData locks the registration even after expiry
        jdbc.update("UPDATE JOB_MASTER SET EXPIRED_DATE = '2000-01-01', EXT_DATA = 'X' WHERE JOB_NAME = ?", job);
        // With EXT_DATA now equal to the extData passed, the call is refused although the expiry
        // is past.
        assertThat(jobMasterService.enRollAsMaster(job, "@third", "X", 660)).isNull();
    }
}
