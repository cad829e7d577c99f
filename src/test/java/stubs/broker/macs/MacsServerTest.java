package stubs.broker.macs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsBalanceAddressPacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsFileDownPacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsParamUpdatePacket;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

/**
 * The MACS stand-in gives the app its parameters, addresses on this machine, files and info columns,
 * read back with the app's own packets.
 */
public class MacsServerTest {

    @Test
    public void answersParametersAddressesFilesAndInfo() throws Exception {
        File data = new File("stubs/server/data");
        MacsServer server = new MacsServer(data);
        server.setPorts(4001, 4002);

        MacsParamUpdatePacket params = new MacsParamUpdatePacket(server.answer(104, 300, new MacsParamUpdatePacket().pack()));
        boolean found = false;
        for (int i = 0; i < params.getRowCount(); i++) {
            params.setRowIndex(i);
            if (params.getKey().equals("site_current")) {
                found = true;
                assertEquals("127.0.0.1:17002", params.getValue());
            }
        }
        assertTrue(found);

        MacsBalanceAddressPacket balance = new MacsBalanceAddressPacket(server.answer(518, 1008, new MacsBalanceAddressPacket().pack()));
        assertTrue(balance.getDataset().getString("macs_ssl_trade").contains("\"port\":4002"));

        File file = new File(data, "files/stub-test.bin");
        byte[] bytes = {1, 2, 3, 0, 5};
        Files.write(file.toPath(), bytes);
        try {
            MacsFileDownPacket request = new MacsFileDownPacket();
            request.setFileName("stub-test.bin");
            MacsFileDownPacket down = new MacsFileDownPacket(server.answer(104, 303, request.pack()));
            assertEquals("stub-test.bin", down.getFileName());
            assertArrayEquals(bytes, down.getFileContentBytes());
        } finally {
            file.delete();
        }
        request404(server);

        TablePacket columns = new TablePacket(server.answer(100, 20018, new TablePacket(100, 20018).pack()));
        assertEquals(3, columns.getRowCount());
        TablePacket query = new TablePacket(100, 730011);
        query.putString("stock_code", "600000");
        TablePacket articles = new TablePacket(server.answer(100, 730011, query.pack()));
        assertEquals(1, articles.getRowCount());
        assertEquals("1002", articles.getStringValue("index_no"));
    }

    static void request404(MacsServer server) throws Exception {
        MacsFileDownPacket request = new MacsFileDownPacket();
        request.setFileName("no-such-file");
        TablePacket answer = new TablePacket(server.answer(104, 303, request.pack()));
        assertEquals("-1", answer.getStringValue("error_no"));
    }
}
