/*
 * Calls /triggerBill for one accounting day while the SFTP server stub serves the bank statement
 * from a local folder, and checks what the import wrote. The first test writes a GBK statement
 * into the stub's folder under `sftp.accounting.dir` and seeds a matching transaction for one of
 * its two lines. It then expects both lines in ACCT_PINGAN_DATA, plus checking results for the
 * line the program lacks. The second test expects a day with no file to succeed without any
 * checking rows. The third reads the stub's active sessions by reflection and expects the count to
 * return to its earlier value once the fetch is done.
 */
package com.zenronix.pfscext.controller012;

import com.zenronix.pfscext.stub.sftp.BankSftpServerStub;
import org.apache.sshd.server.SshServer;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.util.ReflectionTestUtils;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 012 FscPianAnRestController /triggerBill with the bank's statement file fetched over SFTP (005 PingAnAcTranDataService,
 * SftpClient) from the bank's SFTP server that the program starts (stub BankSftpServerStub), holding the file in its folder.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscPianAnTriggerBillSftpTest {

    /**
     * The fields are the HTTP client, direct database access, the running SFTP stub, and the
     * folder path the application is configured to read statements from.
     */
    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;
    @Autowired private BankSftpServerStub bankSftp;
    @Value("${sftp.accounting.dir}") private String dir;

    @Test
    void importsTheBanksInboundFileAndRecordsWhatTheProgramLacks() throws Exception {
        long n = System.nanoTime();
        // A day from a far-future base plus nanoTime modulo 100000 days keeps each run's checking
        // rows apart.
        LocalDate day = LocalDate.of(2500, 1, 1).plusDays(n % 100000);
        // The date in yyyyMMdd form is used both in the file name and in the request parameter.
        String d = day.format(DateTimeFormatter.BASIC_ISO_DATE);
        // The file name carries the run key and the day, and ends in "_zhuanru"; folder(dir) gives
        // the local directory the stub serves for that path.
        Path statement = Files.createDirectories(bankSftp.folder(dir)).resolve("pab_" + n + "_" + d + "_zhuanru.txt");
        // The statement is written in GBK. It has one '#'-separated line holding "M" + n, then two
        // '|'-separated lines for bank serials "A" + n and "B" + n.
        Files.write(statement, List.of(
                "M" + n + "#x#y#1#1#2#30.50",
                "A" + n + "|PA|RA|4|5|6|7|8|10.25",
                "B" + n + "|PB|RB|4|5|6|7|8|20.25"), Charset.forName("GBK"));
        // Only A's 10.25 is recorded as a local transaction for the day, so B is the line the
        // program lacks.
        jdbc.update("INSERT INTO TRAN_DETAIL (SSN, TRAN_AMT, TRAN_DATE, TXN_NO) VALUES (?, 10.25, ?, ?)", "A" + n, day.atTime(10, 0), n);

        Map<?, ?> rsp;
        try {
            // finally deletes the file even when the call throws, so no statement stays behind in
            // the served folder.
            rsp = rest.postForObject("/fsc/pingan/triggerBill?yyyyMMddAcDate={d}&actType=0123", null, Map.class, d);
        } finally {
            Files.delete(statement);
        }

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // Both bank lines are expected in file order, with direction 1, their amounts, and the
        // main account taken from the '#' line.
        assertThat(jdbc.queryForList("SELECT CONCAT(BANK_SSN, ' ', TRAN_DIR, ' ', CAST(TXN_AMT AS DECIMAL(10,2)), ' ', MAIN_ACCT_NO) FROM ACCT_PINGAN_DATA"
                + " WHERE BANK_SSN LIKE ? ORDER BY ID", String.class, "%" + n))
                .containsExactly("A" + n + " 1 10.25 M" + n, "B" + n + " 1 20.25 M" + n);
        // Expects one detail row for B (CR, sub-account PB/RB, bank has it but we do not) and then
        // a summary row of 1 error; A matched and gets no row.
        assertThat(jdbc.queryForList("SELECT CONCAT(RESULT_TYPE, ' ', IFNULL(BANK_SSN, '-'), ' ', IFNULL(DR_CR, '-'), ' ', IFNULL(SUB_ACCT_NO, '-'), ' ', REMARK)"
                + " FROM ACCT_CHECKING_RESULT WHERE DATE(CHECK_DATE) = ? ORDER BY ID", String.class, day))
                .containsExactly("2 B" + n + " CR PB/RB 银行有,我无入账记录", "1 - - - 对账发现1笔错账");
    }

    @Test
    void withoutAStatementFileTheDayStaysOpen() {
        // No statement is written for this day, so the fetch finds no file.
        LocalDate day = LocalDate.of(2500, 1, 1).plusDays(System.nanoTime() % 100000);

        Map<?, ?> rsp = rest.postForObject("/fsc/pingan/triggerBill?yyyyMMddAcDate={d}&actType=0123", null, Map.class,
                day.format(DateTimeFormatter.BASIC_ISO_DATE));

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM ACCT_CHECKING_RESULT WHERE DATE(CHECK_DATE) = ?", Long.class, day)).isZero();
    }

    /** the number of sessions that clients hold open on the bank's SFTP server */
    private static int openSessions() {
        // Reads the stub's static "server" field by reflection and counts the sessions it still
        // has open.
        return ((SshServer) ReflectionTestUtils.getField(BankSftpServerStub.class, "server")).getActiveSessions().size();
    }

    @Test
    void theBanksSessionIsClosedAfterTheFetch() throws Exception {
        LocalDate day = LocalDate.of(2500, 1, 1).plusDays(System.nanoTime() % 100000);
        // The baseline covers sessions that other tests may still hold.
        int open = openSessions();

        Map<?, ?> rsp = rest.postForObject("/fsc/pingan/triggerBill?yyyyMMddAcDate={d}&actType=0123", null, Map.class,
                day.format(DateTimeFormatter.BASIC_ISO_DATE));

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // the server sees the client's close a moment later
        for (int i = 0; i < 100 && openSessions() > open; i++) {
            // Polls for up to 100 × 50 ms = 5 s before the final check.
            Thread.sleep(50);
        }
        assertThat(openSessions()).isEqualTo(open);
    }
}
