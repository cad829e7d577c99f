package com.wellebex.message.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.message.HSMessageFoctory;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.HsProtoHeader;
import com.wellebex.message.HsSdkMessage;
import com.wellebex.message.ZlibUtils;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.template.TemplateParser;
import com.wellebex.message.utils.ByteUtils;
import com.wellebex.message.utils.HSBlowfish;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The H5 quote session: template sync, login and a pushed quote, against a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class HsH5SessionTest {
    static final String TEMPLATE = "0 0 0 1 2 3 4 8\n3 1001 0 20123 20005 20124\n3 1001 1 20123 108\n3 5001 4 20030\n";
    IH5Session session;

    @After
    public void tearDown() {
        if (session != null) {
            session.destroy();
        }
    }

    /** The server side: reads frames and answers the template request, the login, then pushes a quote. */
    static void serve(ServerSocket server, File templateFile) throws Exception {
        Socket socket = server.accept();
        DataInputStream in = new DataInputStream(socket.getInputStream());
        OutputStream out = socket.getOutputStream();
        HSMessageFoctory factory = new HSMessageFoctory() {
            @Override
            public void loadBizs() {
                bizMap = new TemplateParser(templateFile.getPath()).parse();
            }
        };
        while (true) {
            byte[] head = new byte[HsProtoHeader.LENGTH];
            in.readFully(head);
            HsProtoHeader header = HsProtoHeader.parse(head);
            byte[] body = new byte[header.getBodyLength()];
            in.readFully(body);
            if (header.getFunctionId() == 1) {
                byte[] zipped = ZlibUtils.compress(TEMPLATE.getBytes("UTF-8"));
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                b.write(1);
                b.write(ByteUtils.intToBytes(7));
                b.write(ByteUtils.intToBytes(1));
                b.write(ByteUtils.intToBytes(zipped.length));
                b.write(zipped);
                HsSdkMessage answer = new HsSdkMessage(factory);
                answer.setHeader(header);
                answer.setBody(b.toByteArray());
                out.write(answer.toBytes());
                continue;
            }
            HsCommMessage request = new HsCommMessage(body, factory);
            if (request.getFuncId() != 1001) {
                continue;
            }
            byte[] info = HSBlowfish.encryptWithKey("{\"auth_id\":\"a1\",\"token\":\"t1\"}".getBytes(), "secret".getBytes());
            HsCommMessage login = factory.createMessage(3, 1001, 1);
            login.getHeader().putLong(4, request.getHeader().getLong(4));
            login.getHeader().putBytes(8, new byte[]{9, 9});
            login.getRecord().putBytes(20123, info);
            out.write(frame(factory, login));
            HsCommMessage push = factory.createMessage(3, 5001, 4);
            HsCommRecord row = push.getRecord().putSequence(20030).addRecord();
            row.putString(48, "600000");
            row.putLong(31, 1234);
            out.write(frame(factory, push));
            out.flush();
        }
    }

    static byte[] frame(HSMessageFoctory factory, HsCommMessage msg) {
        HsSdkMessage sdk = new HsSdkMessage(factory);
        HsProtoHeader h = new HsProtoHeader();
        h.setFuncId(msg.getFuncId());
        sdk.setHeader(h);
        sdk.setMessage(msg);
        return sdk.toBytes();
    }

    @Test
    public void logsInAndReceivesPushedQuote() throws Exception {
        File dir = Files.createTempDirectory("h5").toFile();
        File serverTemplate = new File(dir, "server_template");
        try (FileOutputStream f = new FileOutputStream(serverTemplate)) {
            f.write(TEMPLATE.getBytes("UTF-8"));
        }
        final ServerSocket server = new ServerSocket(0);
        Thread serverThread = new Thread(() -> {
            try {
                serve(server, serverTemplate);
            } catch (Exception ignored) {
            }
        });
        serverThread.setDaemon(true);
        serverThread.start();

        H5Application.getInstance().init(RuntimeEnvironment.getApplication());
        session = HsSessionManager.createSession("quote-test");
        session.getSessionSettings().addNetworkAddr("127.0.0.1", server.getLocalPort());
        session.getSessionSettings().setTemplatePath(dir.getPath() + "/");
        session.getSessionSettings().setAppSecret("secret");
        session.getSessionSettings().setAppKey("key");

        final CountDownLatch loggedIn = new CountDownLatch(1);
        final CountDownLatch pushed = new CountDownLatch(1);
        final String[] authId = new String[1];
        final long[] price = new long[1];
        session.setPushCallback((errors, msg, s) -> {
            HsCommSequenceItem rows = (HsCommSequenceItem) msg.getRecord().getItem(20030);
            price[0] = rows.getRecord(0).getLong(31);
            pushed.countDown();
        });
        session.initiate((event, message, s) -> {
            if (event == SessionEvents.TEMPLATE_SYNC_SUCCESS) {
                // The callback runs after LOGIN_SUCCESS, with the user information.
                s.loginByUser("user", "pwd", (result, s2) -> {
                    authId[0] = result.get("auth_id");
                    loggedIn.countDown();
                });
            }
        });

        assertTrue(loggedIn.await(10, TimeUnit.SECONDS));
        assertEquals(IH5Session.SessionStatus.INITIATED, session.getStatus());
        assertEquals("a1", authId[0]);
        assertTrue(pushed.await(10, TimeUnit.SECONDS));
        assertEquals(1234, price[0]);
        server.close();
    }
}
