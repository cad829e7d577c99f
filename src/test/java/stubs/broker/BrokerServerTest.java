package stubs.broker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsBankFutuTransBillPacket;
import com.wellebex.armo.sdk.common.busi.trade.stock.EntrustCfmPacket;
import com.wellebex.armo.sdk.common.busi.trade.stock.StockPositionQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsClientFundQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustCancelPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsHoldPositionQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsLoginPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsTodayEntrustQuery;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.event.EventFactory;
import com.wellebex.armo.sdk.common.net.NetworkFactory;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.net.NetworkListener;
import com.wellebex.armo.sdk.interfaces.net.NetworkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/** The broker stub, reached over the trade manager's SSL channel: login, orders, queries, a cancel and a refusal. */
@RunWith(RobolectricTestRunner.class)
public class BrokerServerTest {

    private BrokerServer server;
    private NetworkManager trade;

    @Before
    public void setUp() throws Exception {
        DtkConfig.getInstance().setContext(RuntimeEnvironment.getApplication());
        server = BrokerServer.create(new File("stubs/server/data"));
        server.start(0, 0);
        NetworkAddr addr = new NetworkAddr("127.0.0.1:" + server.getSslPort(), true);
        addr.setCertificatePath("stubs/server/data/broker.pem");
        trade = NetworkFactory.createNetworkService();
        trade.setSslNetworkAddrList(new ArrayList<>(Arrays.asList(addr)));
        trade.setBalanceProtocol(true);
        trade.setNetworkType(NetworkManager.CONN_TYPE_SSL);
        trade.establishConnection();
    }

    @After
    public void tearDown() throws Exception {
        trade.terminate();
        server.stop();
    }

    private INetworkEvent send(TablePacket packet) throws InterruptedException {
        final AtomicReference<INetworkEvent> answer = new AtomicReference<>();
        INetworkEvent event = EventFactory.createNetworkEvent();
        event.setBizPacket(packet);
        trade.postEvent(event, new NetworkListener() {
            @Override
            public void onNetworkEvent(INetworkEvent e) {
                answer.set(e);
            }
        });
        for (int i = 0; i < 400 && answer.get() == null; i++) {
            Thread.sleep(25);
        }
        assertNotNull("no answer to " + packet.getFunctionId(), answer.get());
        return answer.get();
    }

    private static FutsEntrustConfirmPacket order(String account, String contract, String bs, String price, int amount) {
        FutsEntrustConfirmPacket order = new FutsEntrustConfirmPacket();
        order.setFundAccount(account);
        order.setFutuExchType(contract.startsWith("IF") ? "F4" : "F3");
        order.setContractCode(contract);
        order.setEntrustBs(bs);
        order.setFuturesDirection("1");
        order.setHedgeType("0");
        order.setFutuEntrustPrice(price);
        order.setEntrustAmount(String.valueOf(amount));
        return order;
    }

    @Test
    public void loginOrderQueryAndCancel() throws Exception {
        FutsLoginPacket login = new FutsLoginPacket();
        login.setInputContent("1");
        login.setAccountContent("10001");
        login.setPassword("111111");
        INetworkEvent loggedIn = send(login);
        assertEquals(0, loggedIn.getReturnCode());
        assertEquals("测试客户一", new FutsLoginPacket(loggedIn.getMessageBody()).getStringValue("client_name"));

        // a buy above the market fills at once and shows as a position
        INetworkEvent filled = send(order("10001", "cu2602", "1", "999999", 2));
        assertEquals(0, filled.getReturnCode());
        FutsHoldPositionQuery holdQuery = new FutsHoldPositionQuery();
        holdQuery.setFundAccount("10001");
        FutsHoldPositionQuery holds = new FutsHoldPositionQuery(send(holdQuery).getMessageBody());
        assertEquals(1, holds.getRowCount());
        assertEquals("cu2602", holds.getStringValue("contract_code"));
        assertEquals("2", holds.getStringValue("real_amount"));

        // a buy far below the market waits, and can be cancelled
        String entrustNo = new FutsEntrustConfirmPacket(send(order("10001", "au2602", "1", "1", 1)).getMessageBody())
                .getStringValue("entrust_no");
        FutsEntrustCancelPacket cancel = new FutsEntrustCancelPacket();
        cancel.setFundAccount("10001");
        cancel.putString("entrust_no", entrustNo);
        assertEquals(0, send(cancel).getReturnCode());
        FutsTodayEntrustQuery ordersQuery = new FutsTodayEntrustQuery();
        ordersQuery.setFundAccount("10001");
        FutsTodayEntrustQuery orders = new FutsTodayEntrustQuery(send(ordersQuery).getMessageBody());
        assertEquals(2, orders.getRowCount());
        orders.setRowIndex(1);
        assertEquals(entrustNo, orders.getStringValue("entrust_no"));
        assertEquals("6", orders.getStringValue("entrust_status"));
        assertEquals("-54", send(cancel).getErrorNo()); // a cancelled order cannot be cancelled again

        FutsClientFundQuery fundQuery = new FutsClientFundQuery();
        fundQuery.setFundAccount("10001");
        FutsClientFundQuery funds = new FutsClientFundQuery(send(fundQuery).getMessageBody());
        assertTrue(Double.parseDouble(funds.getBailBalance()) > 0);
        assertEquals("0.00", funds.getStringValue("frozen_balance"));
    }

    @Test
    public void orderBeyondTheFundsIsRefusedWithItsText() throws Exception {
        INetworkEvent refused = send(order("10002", "IF2601", "1", "999999", 10));
        assertEquals(1, refused.getReturnCode());
        assertEquals("-53", refused.getErrorNo());
        assertTrue(new TablePacket(refused.getMessageBody()).getErrorInfo().startsWith("可用资金不足"));
    }

    @Test
    public void bankTransferMovesMoneyIntoTheAccount() throws Exception {
        FutsBankFutuTransBillPacket transfer = new FutsBankFutuTransBillPacket();
        transfer.setFundAccount("10002");
        transfer.setBankNo("3");
        transfer.setTransferDirection("1");
        transfer.setOccurBalance("20000");
        transfer.setBankPassword("654321");
        assertEquals("-58", send(transfer).getErrorNo()); // wrong bank password
        transfer.setBankPassword("123456");
        assertEquals("0", new FutsBankFutuTransBillPacket(send(transfer).getMessageBody()).getStringValue("error_no"));

        FutsClientFundQuery fundQuery = new FutsClientFundQuery();
        fundQuery.setFundAccount("10002");
        assertEquals("70000.00", new FutsClientFundQuery(send(fundQuery).getMessageBody()).getStringValue("current_balance"));
        transfer.setOccurBalance("70000"); // the bank has 60000 left
        assertEquals("-59", send(transfer).getErrorNo());
    }

    @Test
    public void stockBuyFillsAndOversellIsRefused() throws Exception {
        EntrustCfmPacket buy = new EntrustCfmPacket();
        buy.setFundAccount("10001");
        buy.setStockCode("600000");
        buy.setEntrustBs("1");
        buy.setEntrustPrice("99.00");
        buy.setEntrustAmount("300");
        assertEquals(0, send(buy).getReturnCode());
        StockPositionQuery positionQuery = new StockPositionQuery();
        positionQuery.setFundAccount("10001");
        StockPositionQuery positions = new StockPositionQuery(send(positionQuery).getMessageBody());
        assertEquals("600000", positions.getStringValue("stock_code"));
        assertEquals("300", positions.getStringValue("current_amount"));

        EntrustCfmPacket sell = new EntrustCfmPacket();
        sell.setFundAccount("10001");
        sell.setStockCode("600000");
        sell.setEntrustBs("2");
        sell.setEntrustPrice("1.00");
        sell.setEntrustAmount("400");
        INetworkEvent refused = send(sell);
        assertEquals("-52", refused.getErrorNo());
        assertEquals("可卖数量不足", new TablePacket(refused.getMessageBody()).getErrorInfo());
    }
}
