/*
 * Writes a receipt zip into the stubbed SFTP folder, seeds three advance receipts that have no
 * receipt, runs the receipt job, and checks which rows got a file name. A row gets a file name
 * when the zip holds an entry named after its bank serial (HEXLSH) plus .pdf. The rows for HA and
 * HB have such entries, HC has none and stays null, and the HZ entry matches no row.
 */
package com.zenronix.pfscext.job;

import com.zenronix.pfscext.stub.sftp.BankSftpServerStub;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 005 PingAnReceiptObtainJob: the bank's receipt zip is fetched from the direct-link folder of the bank's SFTP server
 * that the program starts (stub BankSftpServerStub), and each advance receipt without a receipt gets the file named by
 * its bank serial.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PingAnReceiptObtainJobTest {

    @Autowired private EnrollMasterAppJob enrollMasterAppJob;
    @Autowired private PingAnReceiptObtainJob job;
    @Autowired private JdbcTemplate jdbc;
    @Autowired private BankSftpServerStub bankSftp;
    /**
     * The folder under the SFTP root that the job reads; the test writes its zip there.
     */
    @Value("${sftp.accounting.directLinkDir}") private String dir;

    @Test
    void advanceReceiptsWithoutReceiptGetTheirBankReceipts() throws Exception {
        long n = System.nanoTime();
        String zipName = "receipts" + n + ".zip";
        // createDirectories makes the folder on first use, and the nanoTime in the file name keeps
        // one run from reusing another run's zip.
        Path zipFile = Files.createDirectories(bankSftp.folder(dir)).resolve(zipName);
        try (OutputStream out = Files.newOutputStream(zipFile); ZipOutputStream zip = new ZipOutputStream(out)) {
            // Three entries, each with a short text body; only the entry names matter for the
            // match.
            for (String name : List.of("HA" + n + ".pdf", "HB" + n + ".pdf", "HZ" + n + ".pdf")) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(("receipt " + name).getBytes());
                zip.closeEntry();
            }
        }
        // RECEIPT starts null on every seeded row, which is the state the job fills in.
        String sql = "INSERT INTO ADVANCE_RECEIVE (SEQ, HEXLSH, RECEIPT) VALUES (?, ?, ?)";
        jdbc.update(sql, n, "HA" + n, null);
        jdbc.update(sql, n + 1, "HB" + n, null);
        jdbc.update(sql, n + 2, "HC" + n, null);

        MasterApp.become(jdbc, enrollMasterAppJob);
        // The finally block removes the zip from both the SFTP folder and the working folder even
        // if the job throws, so a later run never picks up this run's zip.
        try {
            job.execute();
        } finally {
            Files.delete(zipFile);
            // the service keeps a copy of the zip in its working folder
            Files.deleteIfExists(Path.of(zipName));
        }

        assertThat(jdbc.queryForObject("SELECT RECEIPT FROM ADVANCE_RECEIVE WHERE SEQ = ?", String.class, n)).isEqualTo("HA" + n + ".pdf");
        assertThat(jdbc.queryForObject("SELECT RECEIPT FROM ADVANCE_RECEIVE WHERE SEQ = ?", String.class, n + 1)).isEqualTo("HB" + n + ".pdf");
        // The zip has no HC entry, so this row keeps its null receipt.
        assertThat(jdbc.queryForObject("SELECT RECEIPT FROM ADVANCE_RECEIVE WHERE SEQ = ?", String.class, n + 2)).isNull();
    }
}
