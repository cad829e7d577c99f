/*
 * Builds asynchronous HTTP calls to four backend services (UIC, the fundOnLine account system, CRM
 * and fund direct sales) over one shared OkHttpClient, and decodes each JSON reply with Gson into
 * the type the caller's PrivatePlacementOkHttpCallback reports through getType(). Public methods
 * collect form fields, multipart parts, a JSON object or query parameters, prepend one of four
 * static base URLs and hand off to the okHttpGet/okHttpPost overloads, which enqueue the call.
 * Transport errors, non-2xx status and JSON syntax errors reach onFailure with a service prefix
 * from getMessagePrefix; parsed data reaches onSuccess. Four interceptors on the client pick
 * requests by finding a base URL inside the request URL, then add headers or query parameters. The
 * base URLs come from PrivatePlacement.getParams() in the static initializer and can be replaced
 * through setParams; TLS trust combines the platform store with a certificate bundled in the app
 * assets.
 */
package com.wellebex.privateplacement.network;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.wellebex.privateplacement.PrivatePlacement;
import com.wellebex.privateplacement.app.PrivateApplication;
import com.wellebex.privateplacement.beans.CRMApply;
import com.wellebex.privateplacement.beans.CRMSelectApplyType;
import com.wellebex.privateplacement.beans.ContractListBeans;
import com.wellebex.privateplacement.beans.ContractUrlBean;
import com.wellebex.privateplacement.beans.CrmCancelDetail;
import com.wellebex.privateplacement.beans.CrmCancelOrderList;
import com.wellebex.privateplacement.beans.CrmContractFundList;
import com.wellebex.privateplacement.beans.CrmCustFinish;
import com.wellebex.privateplacement.beans.CrmGetAllBranchNos;
import com.wellebex.privateplacement.beans.CrmOrderCancel;
import com.wellebex.privateplacement.beans.CrmOrderDetail;
import com.wellebex.privateplacement.beans.CrmOrderList;
import com.wellebex.privateplacement.beans.CrmSearchCurrentNode;
import com.wellebex.privateplacement.beans.CrmSubmitNode;
import com.wellebex.privateplacement.beans.CrmfundFielinfo;
import com.wellebex.privateplacement.beans.FundAccountLoginCheck;
import com.wellebex.privateplacement.beans.FundBankAccountQuery;
import com.wellebex.privateplacement.beans.FundModifyBonus;
import com.wellebex.privateplacement.beans.FundOnLineAddPreofccoBank;
import com.wellebex.privateplacement.beans.FundOnLineAddTask;
import com.wellebex.privateplacement.beans.FundOnLineAddVideoWitness;
import com.wellebex.privateplacement.beans.FundOnLineAuthBankInfo;
import com.wellebex.privateplacement.beans.FundOnLineDelPreofaccobank;
import com.wellebex.privateplacement.beans.FundOnLineExtModifyQualifiedInvestor;
import com.wellebex.privateplacement.beans.FundOnLineGetAgreeTemplateInfoDetail;
import com.wellebex.privateplacement.beans.FundOnLineGetAllBanks;
import com.wellebex.privateplacement.beans.FundOnLineGetAllBranchNos;
import com.wellebex.privateplacement.beans.FundOnLineGetClientId;
import com.wellebex.privateplacement.beans.FundOnLineIdEntityIdNumberVerificationStateless;
import com.wellebex.privateplacement.beans.FundOnLineIdRecognize;
import com.wellebex.privateplacement.beans.FundOnLineModVideoWitness;
import com.wellebex.privateplacement.beans.FundOnLineOpenAccountAndProductMatch;
import com.wellebex.privateplacement.beans.FundOnLineQryAdequacy;
import com.wellebex.privateplacement.beans.FundOnLineQueryPreofaccobank;
import com.wellebex.privateplacement.beans.FundOnLineSaveTask;
import com.wellebex.privateplacement.beans.FundPurchaseApply;
import com.wellebex.privateplacement.beans.FundQueryRemitDetailQuery;
import com.wellebex.privateplacement.beans.FundQuoteQueryData;
import com.wellebex.privateplacement.beans.FundQuoteQueryDataS428;
import com.wellebex.privateplacement.beans.FundRedeem;
import com.wellebex.privateplacement.beans.FundRemittanceBalanceQuery;
import com.wellebex.privateplacement.beans.FundTradeReturnRemit;
import com.wellebex.privateplacement.beans.GetAgreeTemplateInfo;
import com.wellebex.privateplacement.beans.SearchSignFileBean;
import com.wellebex.privateplacement.beans.SubmitSignUrlBean;
import com.wellebex.privateplacement.beans.SupplementAgrementListBeans;
import com.wellebex.privateplacement.beans.UicCheckQualifiedInvestor;
import com.wellebex.privateplacement.beans.UicClientLogin;
import com.wellebex.privateplacement.beans.UicDoBindYALC;
import com.wellebex.privateplacement.beans.UicQueryYALC;
import com.wellebex.privateplacement.beans.UicSendYALC;
import com.wellebex.privateplacement.beans.UicSmsAuthCodeCheck;
import com.wellebex.privateplacement.beans.UicSmsAuthCodeSend;
import com.wellebex.privateplacement.filedownload.ByteCallBack;
import com.wellebex.privateplacement.tools.AES128CBCNoPaddingCrptUtil;
import com.wellebex.privateplacement.tools.HSBase64;
import com.wellebex.privateplacement.tools.Tool;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * OkHttp相关封装
 * 封装入参出参，格式化json数据把数据通过回调接口进行回调
 */
public class PrivatePlacementOkHttpUtils {

    /**
     * Relative endpoint path; the UIC methods below append it to UIC_BASE_URL, so it must start
     * with a slash and the base URL must not end with one.
     */
    private static final String UIC_CLIENT_LOGIN = "/client/login";

    /**
     * Used by uicSendYALC as a form POST carrying client id, name and id number.
     */
    private static final String UIC_CLIENT_SMS_AUTH_CODE_SENDYALC = "/client/sms/auth_code/sendYALC";

    /**
     * Used by uicQueryYALC as a GET whose only query parameter is the UIC client id.
     */
    private static final String UIC_CLIENT_TRANS_QUERY_YALC = "/clienttrans/queryYALC";

    /**
     * Used by uicDoBindYALC, which puts every field in the query string and posts an empty form
     * body.
     */
    private static final String UIC_CLIENT_TRANS_DO_BIND_YALC = "/clienttrans/doBindYALC";

    /**
     * Used by uicDoBindYALC2, which posts the same query fields as doBindYALC but without
     * auth_check_code and with the stored phone number.
     */
    private static final String UIC_CLIENT_TRANS_AUTO_BIND_YALC = "/clienttrans/doBindYALC2";

    // 发送验证码
    private static final String UIC_SMS_AUTH_CODE_SEND = "/client/sms/auth_code/send";

    // 注册账号
    private static final String UIC_REGIST = "/client/regist";

    // 短信验证码验证
    private static final String UIC_SMS_AUTH_CODE_CHECK = "/client/sms/auth_code/check";

    //合格投资者信息更新
    private static final String FUND_ON_LINE_EXT_MODIFY_QUALIFIED_INVESTOR = "/ext/modifyQualifiedInvestor.json";

    //获取所有营业网点
    private static final String FUND_ON_LINE_GET_ALL_BRANCHNOS = "/fundOnLine/getAllBranchNos.json";

    //根据基本信息获取客户号
    private static final String FUND_ON_LINE_GET_CLIENT_ID = "/fundOnLine/GetClientId.json";

    // 交易适当性查询
    private static final String FUND_ON_LINE_QRY_ADEQUACY = "/fundOnLine/qryAdequacy.json";

    // 是否为合格投资者查询
    private static final String FUND_ON_LINE_CHECK_QUALIFIED_INVESTOR = "/fundOnLine/checkQualifiedInvestor.json";

    // 添加待处理事务
    private static final String FUND_ON_LINE_ADD_TASK = "/fundOnLine/addTask.json";

    // 添加并关联影像文件  保存发送文件
    private static final String FUND_ON_LINE_SAVE_TASK = "/fundOnLine/saveTask.json";

    // 添加并关联影像文件  保存发送路径
    private static final String FUND_ON_LINE_SAVE_TASK_URL = "/fundOnLine/saveTaskUrl.json";

    //视频见证信息保存
    private static final String FUND_ON_LINE_VIDEO_ADD_VIDEO_WITNESS = "/video/addVideoWitness.json";

    //视频见证信息修改
    private static final String FUND_ON_LINE_VIDEO_MOD_VIDEO_WITNESS = "/video/modVideoWitness.json";

    //根据协议相关信息获取协议内容
    private static final String FUND_ON_LINE_GET_AGREE_TEMPLATE_INFO = "/fundOnLine/getAgreeTemplateInfo.json";

    //协议签署
    private static final String FUND_ON_LINE_GET_AGREE_TEMPLATE_INFO_DETAIL = "/fundOnLine/getAgreeTemplateInfoDetail.json";

    //开户申请
    private static final String FUND_ON_LINE_OPEN_ACCOUNT_AND_PRODUCT_MATCH = "/fundOnLine/openAccountAndProductMatch.json";

    //高拍仪
    private static final String FUND_ON_LINE_ID_RECOGNIZE = "/fundOnLine/IdRecognize.json";

    //鉴权
    private static final String FUND_ON_LINE_AUTH_BANK_INFO = "/fundOnLine/authBankInfo.json";

    //查询预设的交易账号
    private static final String FUND_ON_LINE_QUERY_PREOFACCOBANK = "/fundOnLine/queryPreofaccobank.json";

    //添加预设交易账号
    private static final String FUND_ON_LINE_ADD_PREOFACCOBANK = "/fundOnLine/addPreofaccobank.json";

    //删除预设交易账号
    private static final String FUND_ON_LINE_DEL_PREOFACCOBANK = "/fundOnLine/delPreofaccobank.json";

    //更新预设交易账号
    private static final String FUND_ON_LINE_UPDATE_PREOFACCOBANK = "/fundOnLine/updatePreofaccobank";

    //获取所有银行列表
    private static final String FUND_ON_LINE_GET_ALL_BANKS = "/fundOnLine/getAllBanks.json";

    //证件上传(图片相似度检测)
    private static final String FUND_ON_LINE_IDENTITY_IMAGE_VERIFICATION_STATELESS = "/fundOnLine/identity/image_verification/stateless.json";

    //失效证件校验
    private static final String FUND_ON_LINE_IDENTITY_IDNUMBER_VERIFICATION_STATELESS = "/fundOnLine/identity/idnumber_verification/stateless.json";

    /**
     * CRM paths are appended to CRM_BASE_URL and, except for the branch lookup, posted as JSON
     * bodies; CrmFixParamsInterceptor adds the signing headers to them.
     */
    private static final String CRM_CONTRACT_FUND_LIST = "/privateFundFinancingController/contractFundList";

    /**
     * Posted by crmOrderList with c_custno and status.
     */
    private static final String CRM_ORDER_LIST = "/privateFundFinancingController/orderList";

    /**
     * Posted by crmOrderDetail with order_no.
     */
    private static final String CRM_ORDER_DETAIL = "/privateFundFinancingController/orderDetail";

    /**
     * Posted by crmOrderCancel with order_no.
     */
    private static final String CRM_ORDER_CANCEL = "/privateFundFinancingController/orderCancel";

    /**
     * Posted by crmCustFinish with trade account, bank account, trade code, order number and bonus
     * code.
     */
    private static final String CRM_CUST_FINISH = "/privateFundProcedureManageController/custFinish";

    /**
     * Posted by crmSubmitNode; video_type is included only when the caller passes a non-empty
     * value.
     */
    private static final String CRM_SUBMIT_NODE = "/privateFundProcedureManageController/submitNode";

    /**
     * Posted by crmSaveStandardSignUrl, whose files field is a nested JSON array.
     */
    private static final String CRM_SAVE_STANDARD_SIGN_URL = "/privateFundProcedureManageController/saveStandardSignUrl";

    /**
     * Posted by crmSearchCurrentNode with order_no.
     */
    private static final String CRM_SEARCH_CURRENT_NODE = "/privateFundProcedureManageController/searchCurrentNode";

    /**
     * Requested with GET and no query parameters by crmGetAllBranchNos.
     */
    private static final String CRM_GET_ALL_BRANCHNOS = "/SaleScheduleController/selectSaleDepart";

    /**
     * Posted by crmSelectFundinfofileForLc; the reply is decoded as a list.
     */
    private static final String CRM_SELECT_FUNDINFOFILE_FOR_LC = "/FundInfoController/selectFundInfoFileForLC";

    /**
     * Posted by crmFileDownloadurl; the reply is decoded straight into a String.
     */
    private static final String CRM_FILE_DOWNLOADURL = "/FileController/FileDownloadURL";

    /**
     * Posted by crmContractList with ttd_order_no.
     */
    private static final String CRM_CONTRACT_LIST = "/privateFundFinancingController/contractList";

    /**
     * Posted by crmContractUrl with objectKey and bucketName.
     */
    private static final String CRM_CONTRACT_EXPORT = "/privateFundFinancingController/contractExport";

    /**
     * Posted by crmSupplementList with sign_status and c_custno.
     */
    private static final String CRM_SUPPLEMENTARY_AGGREMENT_LIST = "/privateFundSupplementController/supplementList";

    /**
     * Posted by crmSearchSignfile with private_task_no.
     */
    private static final String CRM_SEARCH_SIGNFILE = "/privateFundSupplementController/searchSignFile";

    /**
     * Posted by crmSubmitSignUrl with task number, order status and a files array.
     */
    private static final String CRM_SAVESPPPLEMENT_SIGNURL = "/privateFundSupplementController/saveSupplementSignUrl";

    /**
     * Posted by crmSelectApplyType with an empty JSON object.
     */
    private static final String CRM_SELECT_APPLY_TYPE = "/CustomerQualificationController/selectApplyType";

    /**
     * Posted by crmApply with apply_type.
     */
    private static final String CRM_APPLY = "/CustomerQualificationController/apply";

    /**
     * Fund direct-sales paths are appended to FUND_BASE_URL and sent as GET requests whose
     * parameters sit in the query string; FundFixParamsInterceptor adds merid and channel to each
     * of them.
     */
    private static final String FUND_TRADE_PURCHASE_APPLY = "/ds/pub/trade/purchaseapply";

    /**
     * Requested by fundAccountLoginCheck, which fundRemittanceBalanceQuery runs before the balance
     * query itself.
     */
    private static final String FUND_ACCOUNT_LOGIN_CHECK = "/ds/pub/account/logincheck";

    /**
     * Requested by fundAntMoneyLaunderIpInfocollect, which sends its device data Base64-encoded in
     * json_content.
     */
    private static final String FUND_TRADE_ANTUMONEYLAUNDERIPINFOCOLLECT = "/ds/pub/trade/antimoneylaunderipinfocollect";

    /**
     * Requested by realFundRemittanceBalanceQuery with client_id and money_type.
     */
    private static final String FUND_QUERY_REMITTANCE_BALANCE_QUERY = "/ds/pub/query/remittancebalancequery";

    //私募基金行情查询
    private static final String FUND_QUERY_PRIFUNDMARKET_CACHE_INFO_QUERY = "/ds/pri/query/prifundmarketcacheinfoquery";

    //基金行情查询
    private static final String FUND_QUERY_FUNDMARKET_INFO_QUERY = "/ds/pub/query/fundmarketinfoquery";

    //银行账号查询
    private static final String FUND_QUERY_BANK_ACCOUNT_QUERY = "/ds/pub/query/bankaccountquery";

    //退款
    private static final String FUND_TRADE_RETURN_REMIT = "/ds/pub/trade/returnremit";

    //退款明细查询
    private static final String FUND_QUERY_REMIT_DETAIL_QUERY = "/ds/pub/query/remitdetailquery";

    //认购/申购
    private static final String FUND_TRADE_SUBSCRIBE_APPLY = "/ds/pub/trade/subscribeapply";

    /**
     * Requested by fundSubscribeOrPurchaseApply, which adds discount_rate and broker for confirm
     * types "1" and "2".
     */
    private static final String FUND_TRADE_REMITTANCE_APPLY = "/ds/pub/trade/remittanceapply";

    //赎回
    private static final String FUND_TRADE_REDEEM = "/ds/pub/trade/redeem";

    //修改分红方式
    private static final String FUND_TRADE_MODIFY_BONUS = "/ds/pub/trade/modifybonus";

    //提交取消订单
    private static final String FUND_ON_LINE_CANCEL_ORDER = "/privateFundCancelController/submitCancelOrder";

    //取消申请查询
    private static final String FUND_ON_LINE_GET_CANCEL_ORDER_LIST = "/privateFundCancelController/customCancelOrderList";

    /**
     * Mutable and package-visible; null until the static block or setParams fills it.
     * Interceptors, request builders and getMessagePrefix read it at call time, so a change
     * affects requests built afterwards.
     */
    static String UIC_BASE_URL;

    /**
     * Base URL for the fundOnLine account endpoints; FundOnlineFixParamsInterceptor matches
     * requests against it when deciding whether to sign them.
     */
    static String FUND_ON_LINE_BASE_URL;

    /**
     * Base URL for CRM endpoints; also the input to getCRMHtmlUrl. It is private, unlike the other
     * three base URLs.
     */
    private static String CRM_BASE_URL;

    /**
     * Base URL for fund direct-sales endpoints; FundFixParamsInterceptor appends merid and channel
     * to any request URL that contains it.
     */
    static String FUND_BASE_URL;

    /**
     * Static fields initialize in textual order, and createSSLSocketFactory2 below reads
     * sTrustManager while sOkHttpClient is being built. Moving this field after the client would
     * hand a null trust manager to the SSL context.
     */
    private static final X509TrustManager sTrustManager = createTrustManager();

    /**
     * One client serves every request in this class. Each timeout is 15 seconds, and the
     * interceptors run in the order added; each one leaves a request untouched unless the request
     * URL contains that interceptor's base URL.
     */
    private static final OkHttpClient sOkHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .sslSocketFactory(createSSLSocketFactory2(), sTrustManager)
            .addInterceptor(new UICFixParamsInterceptor())
            .addInterceptor(new FundOnlineFixParamsInterceptor())
            .addInterceptor(new CrmFixParamsInterceptor())
            .addInterceptor(new FundFixParamsInterceptor())
            .build();

    /**
     * Shared by both response handlers and exposed through getGson; the decode target type comes
     * from each callback rather than from this instance.
     */
    static final Gson sGson = new Gson();

    static {
        // Runs after the client above is built. That order works because the interceptors read the
        // base URLs per request, not when they are created. If getParams returns null, all four
        // URLs stay null until setParams supplies them.
        PrivatePlacement.Params params = PrivatePlacement.getParams();
        if (params != null) {
            UIC_BASE_URL = params.uicBaseUrl;
            FUND_ON_LINE_BASE_URL = params.fundOnLineBaseUrl;
            CRM_BASE_URL = params.crmBaseUrl;
            FUND_BASE_URL = params.fundBaseUrl;
        }
    }

    /**
     * Wraps sTrustManager, the combined platform and bundled trust, in a TLS context so OkHttp
     * receives a socket factory and trust manager that agree. Any exception while creating or
     * initializing the context is swallowed, and the method then returns null.
     */
    private static SSLSocketFactory createSSLSocketFactory2() {
        SSLSocketFactory ssfFactory = null;

        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // A null key-manager array means no client certificate is presented; a fresh
            // SecureRandom seeds the context.
            sc.init(null, new TrustManager[]{sTrustManager}, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }

        return ssfFactory;
    }

    /**
     * Returns the platform trust manager on its own when the bundled certificate cannot be loaded.
     * Otherwise it returns a wrapper that accepts a server chain if either the platform store or
     * the bundled certificate validates it. Example: a server chain issued by the bundled CA but
     * absent from the system store fails the platform check, then passes the bundled check.
     */
    private static X509TrustManager createTrustManager() {
        final X509TrustManager platformTrustManager;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Initializing with a null KeyStore makes the factory use the system's default trusted
            // CAs.
            factory.init((KeyStore) null);
            platformTrustManager = findX509TrustManager(factory.getTrustManagers());
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            // Both checked exceptions are rethrown unchecked. Because this runs during static
            // field initialization, the failure surfaces as ExceptionInInitializerError the first
            // time the class is used.
            throw new IllegalStateException(e);
        }
        final X509TrustManager bundledTrustManager = createBundledTrustManager();
        if (bundledTrustManager == null) {
            return platformTrustManager;
        }
        return new X509TrustManager() {
            @Override
            public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType)
                    throws CertificateException {
                // Client-chain checks go only to the platform manager; the bundled certificate
                // plays no part here.
                platformTrustManager.checkClientTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType)
                    throws CertificateException {
                try {
                    // The platform store is tried first, so the bundled certificate is consulted
                    // only after a platform rejection.
                    platformTrustManager.checkServerTrusted(chain, authType);
                } catch (CertificateException e) {
                    // If the bundled manager also rejects the chain, its CertificateException
                    // propagates and the TLS handshake fails.
                    bundledTrustManager.checkServerTrusted(chain, authType);
                }
            }

            @Override
            public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                // Only the platform issuers are reported, so the bundled CA is not advertised as
                // an accepted issuer.
                return platformTrustManager.getAcceptedIssuers();
            }
        };
    }

    /**
     * Loads the asset certificate into an empty in-memory KeyStore under the alias "CA" and builds
     * a trust manager that trusts only that certificate. Any exception, including a missing asset
     * or an unparsable certificate, yields null, and createTrustManager then falls back to
     * platform trust alone. The try-with-resources closes the asset stream on both paths.
     */
    private static X509TrustManager createBundledTrustManager() {
        try (InputStream in = PrivateApplication.getApplication().getAssets().open("yafco_user_my_key_store.cer")) {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null) initializes an empty store; without it, setCertificateEntry would throw
            // because the KeyStore is not yet loaded.
            keyStore.load(null);
            keyStore.setCertificateEntry("CA", CertificateFactory.getInstance("X.509").generateCertificate(in));
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore);
            return findX509TrustManager(factory.getTrustManagers());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the first X509TrustManager in array order. When none is present it throws
     * IllegalStateException; createBundledTrustManager turns that into null, while
     * createTrustManager lets it propagate.
     */
    private static X509TrustManager findX509TrustManager(TrustManager[] trustManagers) {
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    /**
     * Builds a TLS socket factory that trusts only the bundled certificate, parsing it through the
     * "BC" provider and printing it to stdout. Unlike createSSLSocketFactory2 it does not consult
     * the platform store. Every exception is printed, and the method returns null.
     */
    private static SSLSocketFactory createSSLSocketFactory() {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509", "BC");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null);
            Certificate cert = certificateFactory.generateCertificate(PrivateApplication.getApplication().getAssets().open("yafco_user_my_key_store.cer"));
            keyStore.setCertificateEntry("CA", cert);
            SSLContext context = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            System.out.println(keyStore.getCertificate("CA"));

            context.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            return context.getSocketFactory();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 动态设置参数
     * 注:修改后之前创建的所有对象都自动变化
     *
     * @param params 参数
     */
    public static void setParams(PrivatePlacement.Params params) {
        // A null argument is ignored and the previous four URLs stay in place. Calls already
        // enqueued keep the URL they were built with; the interceptors, however, compare against
        // the new values.
        if (params == null) return;
        UIC_BASE_URL = params.uicBaseUrl;
        FUND_ON_LINE_BASE_URL = params.fundOnLineBaseUrl;
        CRM_BASE_URL = params.crmBaseUrl;
        FUND_BASE_URL = params.fundBaseUrl;
    }

    /**
     * Returns the shared instance, so callers decode with the same default Gson configuration as
     * the response handlers.
     */
    public static Gson getGson() {
        return sGson;
    }

    /**
     * Uic 登录
     *
     * @param mobileTel 手机号
     * @param password  密码
     * @param callback  回调
     */
    public static void uicLogin(String mobileTel,
                                String password,
                                PrivatePlacementOkHttpCallback<UicClientLogin> callback) {
        // The password goes through getAESPassword, which sends the text unencrypted if encryption
        // throws. op_station is a hand-built JSON string of device data from getOpStation, and
        // channel is a fixed literal rather than PrivatePlacement.getChannel().
        RequestBody requestBody = new FormBody.Builder()
                .add("mobile_tel", mobileTel)
                .add("password", getAESPassword(password))
                .add("op_station", getOpStation())
                .add("channel", "yaqhhq")
                .build();
        // UICFixParamsInterceptor adds the access_token header because this URL contains
        // UIC_BASE_URL.
        okHttpPost(UIC_BASE_URL + UIC_CLIENT_LOGIN, requestBody, callback);
    }

    /**
     * Uic 获取短信验证码
     *
     * @param phoneNumber 手机号
     * @param callback    回调
     */
    public static void uicSmsAuthCodeSend(String phoneNumber,
                                          PrivatePlacementOkHttpCallback<UicSmsAuthCodeSend> callback) {
        // business_type "0" and the channel_name literal match the values uicSmsAuthCodeCheck
        // sends, so a code issued here is checked under the same pair.
        RequestBody requestBody = new FormBody.Builder()
                .add("mobile_tel", phoneNumber)
                .add("business_type", "0")
                .add("channel", PrivatePlacement.getChannel())
                .add("channel_name", "tzyjqhysb")
                .build();
        okHttpPost(UIC_BASE_URL + UIC_SMS_AUTH_CODE_SEND, requestBody, callback);
    }

    /**
     * Uic 注册新用户
     *
     * @param phoneNumber 号码
     * @param password    密码
     * @param authCode    短信验证码
     * @param callback    回调
     */
    public static void uicRegist(String phoneNumber,
                                 String password,
                                 String authCode,
                                 PrivatePlacementOkHttpCallback<UicSmsAuthCodeSend> callback) {
        // The password is encrypted the same way as at login, and the reply is decoded with the
        // UicSmsAuthCodeSend bean, the same type the code-send call uses.
        RequestBody requestBody = new FormBody.Builder()
                .add("mobile_tel", phoneNumber)
                .add("password", getAESPassword(password))
                .add("auth_check_code", authCode)
                .add("channel", PrivatePlacement.getChannel())
                .add("op_station", getOpStation())
                .build();
        okHttpPost(UIC_BASE_URL + UIC_REGIST, requestBody, callback);
    }

    /**
     * Uic 校验短信验证码
     *
     * @param phone    手机号
     * @param authCode 短信验证码
     * @param callback 回调
     */
    public static void uicSmsAuthCodeCheck(String phone, String authCode,
                                           PrivatePlacementOkHttpCallback<UicSmsAuthCodeCheck> callback) {
        // Sent as GET, so these values travel in the query string; HashMap iteration order decides
        // the order of the query parameters.
        Map<String, String> params = new HashMap<>();
        params.put("mobile_tel", phone);
        params.put("auth_check_code", authCode);
        params.put("business_type", "0");
        params.put("channel", PrivatePlacement.getChannel());
        params.put("channel_name", "tzyjqhysb");
        okHttpGet(UIC_BASE_URL + UIC_SMS_AUTH_CODE_CHECK, params, callback);
    }

    /**
     * Uic 查询已绑定列表
     *
     * @param callback 回调
     */
    public static void uicQueryYALC(PrivatePlacementOkHttpCallback<List<UicQueryYALC>> callback) {
        Map<String, String> params = new HashMap<>();
        // Uses PrivatePlacement.getClientId(), the UIC identifier, whereas fundOnLine and CRM
        // requests use getAppClientId().
        params.put("client_id", PrivatePlacement.getClientId());
        // Wrapping the caller's callback in an empty anonymous subclass records List<UicQueryYALC>
        // in the subclass's generic superclass, where reflection can read it at run time.
        okHttpGet(UIC_BASE_URL + UIC_CLIENT_TRANS_QUERY_YALC, params, new PrivatePlacementOkHttpCallback<List<UicQueryYALC>>(callback) {
        });
    }

    /**
     * Uic 获取YALC
     *
     * @param clientName 用户名
     * @param idNo       证件号码
     * @param callback   回调
     */
    public static void uicSendYALC(String clientName, String idNo,
                                   PrivatePlacementOkHttpCallback<UicSendYALC> callback) {
        // id_kind is fixed at "0"; the same value goes with id_no in the other bind and client-id
        // requests.
        RequestBody requestBody = new FormBody.Builder()
                .add("client_id", PrivatePlacement.getClientId())
                .add("client_name", clientName)
                .add("id_no", idNo)
                .add("id_kind", "0")
                .build();
        okHttpPost(UIC_BASE_URL + UIC_CLIENT_SMS_AUTH_CODE_SENDYALC, requestBody, callback);
    }

    /**
     * Uic 确认绑定
     *
     * @param clientName 用户名
     * @param idNo       证件号码
     * @param authCode   认证码
     * @param phone      手机号
     * @param callback   回调
     */
    public static void uicDoBindYALC(String clientName, String idNo, String authCode, String phone,
                                     PrivatePlacementOkHttpCallback<List<UicDoBindYALC>> callback) {
        // The fields go into the URL query through the Map overload of okHttpPost, while the POST
        // body is an empty form; that overload iterates params, so the map must not be null.
        Map<String, String> params = new HashMap<>();
        params.put("client_id", PrivatePlacement.getClientId());
        params.put("client_name", clientName);
        params.put("id_no", idNo);
        params.put("id_kind", "0");
        params.put("mobile_tel", phone);
        params.put("auth_check_code", authCode);
        // The anonymous subclass fixes List<UicDoBindYALC> as a type argument visible through
        // reflection, as in uicQueryYALC.
        okHttpPost(UIC_BASE_URL + UIC_CLIENT_TRANS_DO_BIND_YALC, params, new FormBody.Builder().build(),
                new PrivatePlacementOkHttpCallback<List<UicDoBindYALC>>(callback) {
                });
    }

    /**
     * Uic 确认绑定 不需要验证码，直接绑定
     *
     * @param clientName 用户名
     * @param idNo       证件号码
     * @param callback   回调
     */
    public static void uicDoBindYALC2(String clientName, String idNo, PrivatePlacementOkHttpCallback<List<UicDoBindYALC>> callback) {

        // Like uicDoBindYALC but with no auth_check_code; the phone number comes from
        // PrivatePlacement rather than from the caller.
        Map<String, String> params = new HashMap<>();
        params.put("client_id", PrivatePlacement.getClientId());
        params.put("client_name", clientName);
        params.put("id_no", idNo);
        params.put("id_kind", "0");
        params.put("mobile_tel", PrivatePlacement.getPhoneNumber());
        okHttpPost(UIC_BASE_URL + UIC_CLIENT_TRANS_AUTO_BIND_YALC, params, new FormBody.Builder().build(),
                new PrivatePlacementOkHttpCallback<List<UicDoBindYALC>>(callback) {
                });
    }

    /**
     * fundOnLine 获取所有营业网点
     *
     * @param callback 回调
     */
    public static void fundOnLineGetAllBranchNos(PrivatePlacementOkHttpCallback<FundOnLineGetAllBranchNos> callback) {
        // An empty FormBody still yields a POST with a form content type and a zero-length body.
        RequestBody requestBody = new FormBody.Builder().build();
        okHttpPost(FUND_ON_LINE_BASE_URL + FUND_ON_LINE_GET_ALL_BRANCHNOS, requestBody, callback);
    }

    /**
     * fundOnLine 根据基本信息获取客户号
     *
     * @param clientName  客户名称
     * @param idNo        证件号码
     * @param branchNo    营业网点id
     * @param email       邮箱
     * @param idBeginDate 证件有效起始时期
     * @param idEndDate   证件有效终止时期
     * @param callback    回调
     */
    public static void fundOnLineGetClientId(String clientName,
                                             String idNo,
                                             String branchNo,
                                             String email,
                                             String idBeginDate,
                                             String idEndDate,
                                             PrivatePlacementOkHttpCallback<FundOnLineGetClientId> callback) {
        // mobile comes from the stored phone number and id_kind is fixed at "0"; date strings are
        // forwarded exactly as the caller formats them.
        RequestBody requestBody = new FormBody.Builder()
                .add("client_name", clientName)
                .add("id_kind", "0")
                .add("id_no", idNo)
                .add("e_mail", email)
                .add("mobile", PrivatePlacement.getPhoneNumber())
                .add("branch_no", branchNo)
                .add("id_begindate", idBeginDate)
                .add("id_enddate", idEndDate)
                .build();
        okHttpPost(FUND_ON_LINE_BASE_URL + FUND_ON_LINE_GET_CLIENT_ID, requestBody, callback);
    }

    /**
     * fundOnLine 查询交易适当性
     *
     * @param callback 回调
     */
    public static void fundOnLineQryAdequacy(PrivatePlacementOkHttpCallback<FundOnLineQryAdequacy> callback) {
        // The sole field is the app client id, so results depend on the session stored in
        // PrivatePlacement.
        RequestBody requestBody = new FormBody.Builder()
                .add("client_id", PrivatePlacement.getAppClientId())
                .build();
        okHttpPost(FUND_ON_LINE_BASE_URL + FUND_ON_LINE_QRY_ADEQUACY, requestBody, callback);
    }

    /**
     * fundOnLine 查询是否是合格投资者
     *
     * @param callback 回调
     */
    public static void fundOnLineCheckQualifiedInvestor(PrivatePlacementOkHttpCallback<UicCheckQualifiedInvestor> callback) {
        // The overload below posts to the same path and additionally scopes the check to one
        // product and agency.
        RequestBody requestBody = new FormBody.Builder()
                .add("client_id", PrivatePlacement.getAppClientId())
                .build();
        okHttpPost(FUND_ON_LINE_BASE_URL + FUND_ON_LINE_CHECK_QUALIFIED_INVESTOR, requestBody, callback);
    }

    /**
     * fundOnLine 查询是否是合格投资者带参数
     *
     * @param prod_code  产品ID
     * @param prodta_no  销售/代理机构编码
     * @param callback   回调
     */
    public static void fundOnLineCheckQualifiedInvestor(String prod_code, String prodta_no,
                                             PrivatePlacementOkHttpCallback<UicCheckQualifiedInvestor> callback) {
        // Same endpoint as the no-argument version, with prod_code and prodta_no added to the
        // form.
        RequestBody requestBody = new FormBody.Builder()
                .add("client_id", PrivatePlacement.getAppClientId())
                .add("prod_code", prod_code)
                .add("prodta_no", prodta_no)
                .build();
        okHttpPost(FUND_ON_LINE_BASE_URL + FUND_ON_LINE_CHECK_QUALIFIED_INVESTOR, requestBody, callback);
    }

    /**
     * fundOnLine 添加待处理事务
     *
     * @param taskType   事务类别
     * @param subTaskId  子事务类别
     * @param subOpType  子事务操作类别
     * @param callback   回调
     */
    public static void fundOnLineAddTask(String taskType, String subTaskId, String subOpType,
                                         PrivatePlacementOkHttpCallback<FundOnLineAddTask> callback) {
        // The subTaskId argument is sent under the key sub_task_type.
        RequestBody requestBody = new FormBody.Builder()
                .add("client_id", PrivatePlacement.getAppClientId())
                .add("task_type", taskType)
                .add("sub_task_type", subTaskId)
                .add("sub_op_type", subOpType)
                .build();
        okHttpPost(FUND_ON_LINE_BASE_URL + FUND_ON_LINE_ADD_TASK, requestBody, callback);
    }

    /**
     * fundOnLine 添加并关联影像文件
     * 保存文件到服务器
     *
     * @param scanTaskId 任务id
     * @param imageNo    影像编号
     * @param taskStatus 任务状态
     * @param file       文件
     * @param callback   回调
     */
    public static void fundOnLineSaveTask(String scanTaskId, String imageNo, String taskStatus, File file,
                                          PrivatePlacementOkHttpCallback<FundOnLineSaveTask> callback) {
        // Multipart form upload. The file part is named file_stream and labeled application/pdf
        // whatever its extension; OkHttp reads the file from disk while writing the request, so it
        // must still exist when the call runs.
        RequestBody requestBody;
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        bodyBuilder.setType(MultipartBody.FORM)
                .addFormDataPart("client_id", PrivatePlacement.getAppClientId())
                .addFormDataPart("scantask_id", scanTaskId)
                .addFormDataPart("image_no", imageNo)
                .addFormDataPart("task_status", taskStatus)
                .addFormDataPart("file_stream", file.getName(), RequestBody.create(MediaType.parse("application/pdf"), file));
        requestBody = bodyBuilder.build();
        okHttpPost(FUND_ON_LINE_BASE_URL + FUND_ON_LINE_SAVE_TASK, requestBody, callback);
    }

    /**
     * fundOnLine 添加并关联影像文件
     * 保存URL到服务器
     *
     * @param scanTaskId 任务id
     * @param imageNo    影像编号
     * @param taskUrl    文件路径
     * @param callback   回调
     */
    public static void fundOnLineSaveTaskUrl(String scanTaskId, String imageNo, String taskUrl,
                                             PrivatePlacementOkHttpCallback<FundOnLineSaveTask> callback) {
        // Posts to the saveTaskUrl path with the file's location instead of its bytes, and
        // task_status is fixed at "0" rather than supplied by the caller.
        RequestBody requestBody;
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        bodyBuilder.setType(MultipartBody.FORM)
                .addFormDataPart("client_id", PrivatePlacement.getAppClientId())
                .addFormDataPart("scantask_id", scanTaskId)
                .addFormDataPart("image_no", imageNo)
                .addFormDataPart("task_status", "0")
                .addFormDataPart("scantask_url", taskUrl);
        requestBody = bodyBuilder.build();
        okHttpPost(FUND_ON_LINE_BASE_URL + FUND_ON_LINE_SAVE_TASK_URL, requestBody, callback);
    }

    /**
     * fundOnLine 合格投资者信息更新
     *
     * @param investorType 合格投资者类型，"A"对应1，其余对应2
     * @param scantaskId   影像任务id
     * @param callback     回调
     */
    public static void fundOnLineExtModifyQualifiedInvestor(String investorType, String scantaskId,
                                                            PrivatePlacementOkHttpCallback<FundOnLineExtModifyQualifiedInvestor> callback) {
        // Maps investorType "A" to "1" and anything else, null included, to "2"; for example "B"
        // sends "2". Unlike the other fundOnLine calls this one uses the camelCase key clientId
        // and carries form-name and source-URL fields.
        RequestBody requestBody = new FormBody.Builder()
                .add("clientId", PrivatePlacement.getAppClientId())
                .add("qualified_investor_type", "A".equals(investorType) ? "1" : "2")
                .add("archivesScan.scantaskId", scantaskId)
                .add("_submit_form_name", "modifyQualifiedInvestorForm")
                .add("sourceurl", "/ext/modifyQualifiedInvestor")
                .build();
        okHttpPost(FUND_ON_LINE_BASE_URL + FUND_ON_LINE_EXT_MODIFY_QUALIFIED_INVESTOR, requestBody, callback);
    }

    /**
     * fundOnLine 视频见证信息保存
     *
     * @param opLevel        操作级别
     * @param prodta_no      销售/代理机构
     * @param prod_code      产品id
     * @param image_no       影像id
     * @param business_scene 业务场景
     * @param scantaskId     影像任务id
     * @param callback       回调
     */
    public static void fundOnLineAddVideoWitness(String opLevel, String prodta_no, String prod_code, String image_no, String business_scene,
                                                 String scantaskId, PrivatePlacementOkHttpCallback<FundOnLineAddVideoWitness> callback) {
        // Every value except client_id comes from the caller; scantaskId is sent as scantask_id.
        RequestBody requestBody = new FormBody.Builder()
                .add("client_id", PrivatePlacement.getAppClientId())
                .add("op_level", opLevel)
                .add("prodta_no", prodta_no)
                .add("prod_code", prod_code)
                .add("image_no", image_no)
                .add("scantask_id", scantaskId)
                .add("business_scene", business_scene)
                .build();
        okHttpPost(FUND_ON_LINE_BASE_URL + FUND_ON_LINE_VIDEO_ADD_VIDEO_WITNESS, requestBody, callback);
    }

    /**
     * fundOnLine 视频见证信息修改
     *
     * @param positionStr  定位串
     * @param callback     回调
     */
    public static void fundOnLineModVideoWitness(String positionStr,
                                                 PrivatePlacementOkHttpCallback<FundOnLineModVideoWitness> callback) {
        // Only position_str is sent; the record is identified by that string, not by the client
        // id.
        RequestBody requestBody = new FormBody.Builder()
                .add("position_str", positionStr)
                .build();
        okHttpPost(FUND_ON_LINE_BASE_URL + FUND_ON_LINE_VIDEO_MOD_VIDEO_WITNESS, requestBody, callback);
    }

    /**
     * fundOnLine 根据协议相关信息获取协议内容
     * 返回模板信息列表
     *
     * @param prodta_no 销售/代理机构编码
     * @param prod_code 产品id
     * @param callback  回调
     */
    public static void fundOnLineGetAgreeTemplateInfo(String prodta_no, String prod_code,
                                                      PrivatePlacementOkHttpCallback<GetAgreeTemplateInfo> callback) {
        // The reply is decoded with GetAgreeTemplateInfo; image ids taken from it can feed
        // fundOnLineGetAgreeTemplateInfoDetail.
        RequestBody requestBody = new FormBody.Builder()
                .add("client_id", PrivatePlacement.getAppClientId())
                .add("prodta_no", prodta_no)
                .add("prod_code", prod_code)
                .build();
        okHttpPost(FUND_ON_LINE_BASE_URL + FUND_ON_LINE_GET_AGREE_TEMPLATE_INFO, requestBody, callback);
    }

    /**
     * fundOnLine 证件上传(图片相似度检测)
     *
     * @param imageByteArray1  证件正面照片
     * @param imageByteArray2  证件反面照片
     * @param callback         回调
     */
    public static void fundOnLineIdentityImageVerificationStateless(byte[] imageByteArray1, byte[] imageByteArray2,
            PrivatePlacementOkHttpCallback<FundOnLineIdEntityIdNumberVerificationStateless> callback) {
        // Both images travel as octet-stream multipart parts under fixed file names, whatever the
        // real format. No client id is added; the fundOnLine interceptor can still add headers
        // when encryption is enabled.
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart( "filepath1","filepath1.png", RequestBody.create(MediaType.parse("application/octet-stream"), imageByteArray1))
                .addFormDataPart( "filepath2","filepath2.png", RequestBody.create(MediaType.parse("application/octet-stream"), imageByteArray2));
        RequestBody requestBody = bodyBuilder.build();
        okHttpPost(FUND_ON_LINE_BASE_URL + FUND_ON_LINE_IDENTITY_IMAGE_VERIFICATION_STATELESS, requestBody, callback);
    }

    /**
     * fundOnLine 失效证件校验
     *
     * @param imageByteArray  证件正面照片
     * @param callback        回调
     */
    public static void fundOnLineIdEntityIdNumberVerificationStateless(byte[] imageByteArray, PrivatePlacementOkHttpCallback<FundOnLineIdEntityIdNumberVerificationStateless> callback) {
        // The image is sent together with the stored user name and id number, so both must be set
        // in PrivatePlacement before this call.
        RequestBody requestBody;
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        bodyBuilder.setType(MultipartBody.FORM)
                .addFormDataPart("filepath", "image.png", RequestBody.create(MediaType.parse("application/octet-stream"), imageByteArray))
                .addFormDataPart("username", PrivatePlacement.getUserName())
                .addFormDataPart("id_number", PrivatePlacement.getIdNO());
        requestBody = bodyBuilder.build();
        okHttpPost(FUND_ON_LINE_BASE_URL + FUND_ON_LINE_IDENTITY_IDNUMBER_VERIFICATION_STATELESS, requestBody, callback);
    }

    /**
     * fundOnLine 协议签署
     * 获得待操作的协议的影像id,以便保存时候使用
     *
     * @param image_no        影像任务编号
     * @param business_scene  业务场景
     * @param prodta_no       销售/代理机构编码
     * @param prod_code       产品id
     * @param callback        回调
     */
    public static void fundOnLineGetAgreeTemplateInfoDetail(String image_no, String business_scene, String prodta_no,
                                                            String prod_code,
                                                            PrivatePlacementOkHttpCallback<FundOnLineGetAgreeTemplateInfoDetail> callback) {
        // The business scene goes under the camelCase key businessScene, while the video-witness
        // call sends the same kind of value as business_scene.
        RequestBody requestBody = new FormBody.Builder()
                .add("client_id", PrivatePlacement.getAppClientId())
                .add("image_no", image_no)
                .add("businessScene", business_scene)
                .add("prodta_no", prodta_no)
                .add("prod_code", prod_code)
                .build();
        okHttpPost(FUND_ON_LINE_BASE_URL + FUND_ON_LINE_GET_AGREE_TEMPLATE_INFO_DETAIL, requestBody, callback);
    }

    /**
     * CRM 系统
     * 查询订单
     *
     * @param statusId 订单状态
     * @param callback 回调
     */
    public static void crmOrderList(String statusId, PrivatePlacementOkHttpCallback<CrmOrderList> callback) {
        // The JSON text goes through the String overload of okHttpPost, which labels it
        // application/json with UTF-8. The post sits inside the try, so if a put throws, no
        // request is sent and the callback is never invoked.
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("c_custno", PrivatePlacement.getAppClientId());
            requestBody.put("status", statusId);
            okHttpPost(CRM_BASE_URL + CRM_ORDER_LIST, requestBody.toString(), callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The path constant carries a fundOnLine name but is joined to CRM_BASE_URL, so
     * CrmFixParamsInterceptor signs this request.
     */
    public static void crmRequestOrderCancel(String statusId, PrivatePlacementOkHttpCallback<CrmCancelOrderList> callback) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("cancel_status", statusId);
            okHttpPost(CRM_BASE_URL + FUND_ON_LINE_GET_CANCEL_ORDER_LIST, requestBody.toString(), callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Submits the cancellation identified by cancel_no to the CRM cancel endpoint; as above, a
     * JSONException skips the request.
     */
    public static void crmCancelRequest(String cancelNo, PrivatePlacementOkHttpCallback<CrmCancelDetail> callback) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("cancel_no", cancelNo);
            okHttpPost(CRM_BASE_URL + FUND_ON_LINE_CANCEL_ORDER, requestBody.toString(), callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * CRM 系统
     * 查询订单详情
     *
     * @param orderNo  订单id
     * @param callback 回调
     */
    public static void crmOrderDetail(String orderNo, PrivatePlacementOkHttpCallback<CrmOrderDetail> callback) {
        // Here the post follows the try block, so the request is sent even if put fails, just
        // without order_no.
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("order_no", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        okHttpPost(CRM_BASE_URL + CRM_ORDER_DETAIL, requestBody.toString(), callback);
    }

    /**
     * CRM 系统
     * 取消订单
     *
     * @param orderNo  订单id
     * @param callback 回调
     */
    public static void crmOrderCancel(String orderNo, PrivatePlacementOkHttpCallback<CrmOrderCancel> callback) {
        // Same body shape as crmOrderDetail, sent to the cancel path.
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("order_no", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        okHttpPost(CRM_BASE_URL + CRM_ORDER_CANCEL, requestBody.toString(), callback);
    }

    /**
     * CRM 系统
     * 提交节点和节点链接
     *
     * @param nodeId      节点id
     * @param url         节点链接
     * @param orderStatus 提交操作
     * @param video_type  视频类型，为空串时不提交
     * @param callback    回调
     */
    public static void crmSubmitNode(String nodeId, String url,String orderStatus,String video_type, PrivatePlacementOkHttpCallback<CrmSubmitNode> callback) {
        // orderStatus keeps its camelCase key next to the snake_case node_id. video_type is added
        // only when it differs from "", so an empty string leaves the key out of the body.
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("node_id", nodeId);
            requestBody.put("url", url);
            requestBody.put("orderStatus",orderStatus);
            if(!video_type.equals(""))   {
                requestBody.put("video_type",video_type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        okHttpPost(CRM_BASE_URL + CRM_SUBMIT_NODE, requestBody.toString(), callback);
    }

    /**
     * CRM 系统
     * 提交标准节点和节点链接
     *
     * @param nodeId   节点id
     * @param files    节点链接列表(JSON数组)
     * @param callback 回调
     */
    public static void crmSaveStandardSignUrl(String nodeId, String files, PrivatePlacementOkHttpCallback<CrmSubmitNode> callback) {
        // files is parsed into a JSONArray so it is embedded as an array rather than a quoted
        // string; for example [{"url":"a"}] is sent as "files":[{"url":"a"}]. If parsing fails,
        // the request still goes out with node_id alone.
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("node_id", nodeId);
            requestBody.put("files", new JSONArray(files));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        okHttpPost(CRM_BASE_URL + CRM_SAVE_STANDARD_SIGN_URL, requestBody.toString(), callback);
    }

    /**
     * CRM 系统
     * 查询节点
     *
     * @param orderNo  订单id
     * @param callback 回调
     */
    public static void crmSearchCurrentNode(String orderNo, PrivatePlacementOkHttpCallback<CrmSearchCurrentNode> callback) {
        // Queries the current process node for the given order_no.
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("order_no", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        okHttpPost(CRM_BASE_URL + CRM_SEARCH_CURRENT_NODE, requestBody.toString(), callback);
    }

    /**
     * CRM 系统
     * 营业网点查询
     *
     * @param callback 回调
     */
    public static void crmGetAllBranchNos(PrivatePlacementOkHttpCallback<CrmGetAllBranchNos> callback) {
        // Passing null params makes okHttpGet skip the query builder and use the URL exactly as
        // parsed.
        okHttpGet(CRM_BASE_URL + CRM_GET_ALL_BRANCHNOS, null, callback);
    }

    /**
     * CRM 系统
     * 查询产品文件信息
     *
     * @param c_fundcode 产品代码
     * @param callback   回调
     */
    public static void crmSelectFundinfofileForLc(String c_fundcode, PrivatePlacementOkHttpCallback<List<CrmfundFielinfo>> callback) {
        // Builds the RequestBody here instead of using the String overload so that the RequestBody
        // overload receives the wrapped List callback; the media type is the same as in the other
        // JSON posts.
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("c_fundcode", c_fundcode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestBody.toString());
        // The anonymous subclass fixes List<CrmfundFielinfo> as its type argument for run-time
        // reflection.
        okHttpPost(CRM_BASE_URL + CRM_SELECT_FUNDINFOFILE_FOR_LC, requestBody1, new PrivatePlacementOkHttpCallback<List<CrmfundFielinfo>>(callback) {
        });
    }

    /**
     * CRM 系统
     * 文件下载
     *
     * @param l_storageid 文件存储id
     * @param callback    回调
     */
    public static void crmFileDownloadurl(String l_storageid, PrivatePlacementOkHttpCallback<String> callback) {
        // The callback type is String, so Gson decodes the whole reply as a single string value
        // rather than a bean.
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("l_storageid", l_storageid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        okHttpPost(CRM_BASE_URL + CRM_FILE_DOWNLOADURL, requestBody.toString(), callback);
    }

    /**
     * CRM 系统
     * 客户签字反馈
     * @param bankAccount 银行账号
     * @param orderNo 委托单号
     * @param callback    回调
     */
    public static void crmCustFinish(String bankAccount,String FundAccount,String orderNo,String is_finish,String bonusIsCash, PrivatePlacementOkHttpCallback<CrmCustFinish> callback) {
        // The parameter names do not match the JSON keys: FundAccount goes to c_tradeacco,
        // bankAccount to vc_bankacco, is_finish to trade_code and bonusIsCash to bonus_trade_code.
        // Both accounts are also written to the error log.
        JSONObject requestBody = new JSONObject();
        try {
            Log.e("------vcBankacco","------vcBankacco"+bankAccount);
            Log.e("------c_tradeacco","------c_tradeacco"+FundAccount);
            requestBody.put("c_tradeacco", FundAccount);
            requestBody.put("vc_bankacco", bankAccount);
            requestBody.put("trade_code",is_finish);
            requestBody.put("order_no",orderNo);
            requestBody.put("bonus_trade_code",bonusIsCash);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        okHttpPost(CRM_BASE_URL + CRM_CUST_FINISH, requestBody.toString(), callback);
    }

    /**
     * CRM 系统
     * 查询各基金状态
     *
     * @param callback 回调
     */
    public static void crmContractFundList(PrivatePlacementOkHttpCallback<CrmContractFundList> callback) {
        // Posts an empty object "{}"; the CRM interceptor headers carry the caller's identity.
        JSONObject requestBody = new JSONObject();
        okHttpPost(CRM_BASE_URL + CRM_CONTRACT_FUND_LIST, requestBody.toString(), callback);
    }

    /**
     * CRM 系统
     * 查询合同列表
     *
     * @param ttd_order_no 委托单号
     * @param callback        回调
     */
    public static void crmContractList(String ttd_order_no, PrivatePlacementOkHttpCallback<ContractListBeans> callback) {
        // The single key ttd_order_no carries the commission order number.
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("ttd_order_no", ttd_order_no);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        okHttpPost(CRM_BASE_URL + CRM_CONTRACT_LIST, requestBody.toString(), callback);
    }

    /**
     * CRM 系统
     * 查询合同信息
     *
     * @param bucketName 存储桶名称
     * @param objectKey  对象key
     * @param callback   回调
     */
    public static void crmContractUrl(String bucketName,String objectKey, PrivatePlacementOkHttpCallback<ContractUrlBean> callback) {
        // objectKey and bucketName are passed through unchanged to the contract export endpoint.
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("objectKey", objectKey);
            requestBody.put("bucketName", bucketName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        okHttpPost(CRM_BASE_URL + CRM_CONTRACT_EXPORT, requestBody.toString(), callback);
    }

    /**
     * CRM 系统
     * 查询补充协议列表
     *
     * @param signStatus   状态
     * @param callback     回调
     */
    public static void crmSupplementList(String signStatus, PrivatePlacementOkHttpCallback<SupplementAgrementListBeans> callback) {
        // c_custno is taken from getAppClientId(), as in crmOrderList.
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("sign_status", signStatus);
            requestBody.put("c_custno",PrivatePlacement.getAppClientId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        okHttpPost(CRM_BASE_URL + CRM_SUPPLEMENTARY_AGGREMENT_LIST, requestBody.toString(), callback);
    }

    /**
     * CRM 系统
     * 查询签字文件
     *
     * @param private_task_no   任务编号
     * @param callback     回调
     */
    public static void crmSearchSignfile(String private_task_no, PrivatePlacementOkHttpCallback<SearchSignFileBean> callback) {
        // The task number is printed to stdout before being put into the body.
        JSONObject requestBody = new JSONObject();
        try {
            System.out.println("======="+private_task_no);
            requestBody.put("private_task_no", private_task_no);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        okHttpPost(CRM_BASE_URL + CRM_SEARCH_SIGNFILE, requestBody.toString(), callback);
    }

    /**
     * CRM 系统
     * 提交签字文件
     *
     * @param private_task_no   任务编号
     * @param orderStatus       提交操作
     * @param files             文件列表(JSON数组)
     * @param callback     回调
     */
    public static void crmSubmitSignUrl(String private_task_no, String orderStatus, String files, PrivatePlacementOkHttpCallback<SubmitSignUrlBean> callback) {

        // files is parsed into a nested JSONArray as in crmSaveStandardSignUrl; the whole body is
        // printed before it is posted.
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("private_task_no", private_task_no);
            requestBody.put("orderStatus",orderStatus);
            requestBody.put("files", new JSONArray(files));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("==========="+requestBody.toString());
        okHttpPost(CRM_BASE_URL + CRM_SAVESPPPLEMENT_SIGNURL, requestBody.toString(), callback);
    }

    /**
     * CRM 系统
     * 查询适当性类型
     *
     * @param callback     回调
     */
    public static void crmSelectApplyType(PrivatePlacementOkHttpCallback<CRMSelectApplyType> callback) {
        // Empty JSON object body, like crmContractFundList.
        JSONObject requestBody = new JSONObject();
        okHttpPost(CRM_BASE_URL + CRM_SELECT_APPLY_TYPE, requestBody.toString(), callback);
    }

    /**
     * CRM 系统
     * 适当性修改申请
     *
     * @param applyType     类型
     * @param callback     回调
     */
    public static void crmApply(String applyType, PrivatePlacementOkHttpCallback<CRMApply> callback) {
        // apply_type is the only field; other identification comes from the CRM headers.
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("apply_type", applyType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        okHttpPost(CRM_BASE_URL + CRM_APPLY, requestBody.toString(), callback);
    }

    /**
     * fundOnLine 开户申请
     *
     * @param prodta_no      销售/代理机构编码
     * @param prod_code      产品id
     * @param bankNo         银行代码
     * @param bankName       银行名称
     * @param bankAccount    银行账号
     * @param branchNo       营业网点
     * @param realShares     真实份额
     * @param appType        申请类型
     * @param callback       回调
     */
    public static void fundOnLineOpenAccountAndProductMatch(String prodta_no, String prod_code, String bankNo, String bankName,
                                                            String bankAccount, String branchNo,
                                                            String realShares,String appType,
                                                            PrivatePlacementOkHttpCallback<FundOnLineOpenAccountAndProductMatch> callback) {
        // realShares is sent as f_realshares and appType as app_type; client_id is added from the
        // stored session.
        RequestBody requestBody = new FormBody.Builder()
                .add("client_id", PrivatePlacement.getAppClientId())
                .add("prodta_no", prodta_no)
                .add("prod_code", prod_code)
                .add("bank_no", bankNo)
                .add("bank_name", bankName)
                .add("bank_account", bankAccount)
                .add("branch_no", branchNo)
                .add("f_realshares", realShares)
                .add("app_type",appType)
                .build();
        okHttpPost(FUND_ON_LINE_BASE_URL + FUND_ON_LINE_OPEN_ACCOUNT_AND_PRODUCT_MATCH, requestBody, callback);
    }

    /**
     * fundOnLine 查询预设交易账号
     *
     * @param callback       回调
     */
    public static void queryPreofaccobank(PrivatePlacementOkHttpCallback<FundOnLineQueryPreofaccobank> callback) {
        // Returns the preset accounts for the stored app client id.
        RequestBody requestBody = new FormBody.Builder()
                .add("client_id", PrivatePlacement.getAppClientId())
                .build();
        okHttpPost(FUND_ON_LINE_BASE_URL + FUND_ON_LINE_QUERY_PREOFACCOBANK, requestBody, callback);
    }

    /**
     * fundOnLine 添加预设交易账号
     *
     * @param bank_no            银行代码
     * @param bank_name          银行名称
     * @param bank_account       银行账号
     * @param bank_account_name  银行账户名
     * @param callback           回调
     */
    public static void addPreofaccobank(String bank_no, String bank_name, String bank_account,
                                        String bank_account_name,
                                        PrivatePlacementOkHttpCallback<FundOnLineAddPreofccoBank> callback) {
        // bank_account_name is the only field the delete call below does not need.
        RequestBody requestBody = new FormBody.Builder()
                .add("client_id", PrivatePlacement.getAppClientId())
                .add("bank_no", bank_no)
                .add("bank_name", bank_name)
                .add("bank_account", bank_account)
                .add("bank_account_name", bank_account_name)
                .build();
        okHttpPost(FUND_ON_LINE_BASE_URL + FUND_ON_LINE_ADD_PREOFACCOBANK, requestBody, callback);
    }

    /**
     * fundOnLine 删除预设交易账号
     *
     * @param bank_no            银行代码
     * @param bank_account       银行账号
     * @param callback           回调
     */
    public static void delPreofaccobank(String bank_no, String bank_account,
                                        PrivatePlacementOkHttpCallback<FundOnLineDelPreofaccobank> callback) {
        // An account is identified by bank_no together with bank_account.
        RequestBody requestBody = new FormBody.Builder()
                .add("client_id", PrivatePlacement.getAppClientId())
                .add("bank_no", bank_no)
                .add("bank_account", bank_account)
                .build();
        okHttpPost(FUND_ON_LINE_BASE_URL + FUND_ON_LINE_DEL_PREOFACCOBANK, requestBody, callback);
    }

    /**
     * fundOnLine 获取所有银行列表
     *
     * @param callback           回调
     */
    public static void getAllBanks(PrivatePlacementOkHttpCallback<FundOnLineGetAllBanks> callback) {
        // Empty form body; the bank list needs no client data.
        RequestBody requestBody = new FormBody.Builder()
                .build();
        okHttpPost(FUND_ON_LINE_BASE_URL + FUND_ON_LINE_GET_ALL_BANKS, requestBody, callback);
    }

    /**
     * fundOnLine 高拍仪识别
     *
     * @param file     图片文件
     * @param callback 回调
     */
    public static void fundOnLineIdRecognize(File file,PrivatePlacementOkHttpCallback<FundOnLineIdRecognize> callback) {
        RequestBody requestBody = new MultipartBody.Builder()
                .addFormDataPart("imgData", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        okHttpPost(FUND_ON_LINE_BASE_URL + FUND_ON_LINE_ID_RECOGNIZE, requestBody, callback);
    }

    /**
     * 鉴权
     *
     * @param account   银行账号
     * @param callback 回调
     */
    public static void fundOnLineAuthBankInfo(String account,PrivatePlacementOkHttpCallback<FundOnLineAuthBankInfo> callback) {

        // Holder name and id number come from the stored profile; verify_element is a fixed
        // literal.
        RequestBody requestBody = new FormBody.Builder()
                .add("id_holder",PrivatePlacement.getUserName())
                .add("id_card",PrivatePlacement.getIdNO())
                .add("acc_no",account)
                .add("verify_element","123")
                .build();
        // The anonymous subclass fixes FundOnLineAuthBankInfo as its type argument for run-time
        // reflection.
        okHttpPost(FUND_ON_LINE_BASE_URL + FUND_ON_LINE_AUTH_BANK_INFO, requestBody, new PrivatePlacementOkHttpCallback<FundOnLineAuthBankInfo>(callback) {
        });

    }

    /**
     * private 登录前检测
     *
     * @param callback 回调
     */
    private static void fundAccountLoginCheck(PrivatePlacementOkHttpCallback<FundAccountLoginCheck> callback) {
        // Private helper run before the balance query. It sends a fixed log type and id kind with
        // the stored id number; FundFixParamsInterceptor appends merid and channel.
        Map<String, String> params = new HashMap<>();
        params.put("log_type","2");
        params.put("id_kind_gb","0");
        params.put("id_no",PrivatePlacement.getIdNO());
        okHttpGet(FUND_BASE_URL + FUND_ACCOUNT_LOGIN_CHECK, params, callback);
    }

    /**
     * private 反洗钱IP信息采集
     *
     * @param callback 回调
     */
    public static void fundAntMoneyLaunderIpInfocollect(String allotNo, String tradeAcco, String tradeFlag,
                                                        PrivatePlacementOkHttpCallback<FundAccountLoginCheck> callback) {
        // allotNo goes both into the query as allot_no and into the JSON as requestno.
        // tradecomefrom is a JSON number, not a string. Fields with no value are sent as empty
        // strings, not left out.
        Map<String, String> params = new HashMap<>();
        params.put("allot_no",allotNo);
        params.put("trade_acco",tradeAcco);
        params.put("trade_flag",tradeFlag);

        JSONObject jsonContent = new JSONObject();
        try
        {
            jsonContent.put("requestno",allotNo);
            jsonContent.put("tradecomefrom",2);
            jsonContent.put("ip", Tool.getLocalHostIp());
            jsonContent.put("capitalinip","");
            jsonContent.put("capitaloutip","");
            jsonContent.put("imei", PrivatePlacement.getTerminalId());
            jsonContent.put("udid","");
            jsonContent.put("openid","");
        }catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON text is turned into bytes with the platform default charset, UTF-8 on Android,
        // then Base64-encoded and placed in a query parameter, which HttpUrl percent-encodes as
        // needed.
        params.put("json_content", HSBase64.encode((jsonContent.toString().getBytes())));
        okHttpGet(FUND_BASE_URL + FUND_TRADE_ANTUMONEYLAUNDERIPINFOCOLLECT, params, callback);

    }

    /**
     * 正式的查询余额
     *
     * @param callback 回调
     */
    public static void fundRemittanceBalanceQuery(PrivatePlacementOkHttpCallback<FundRemittanceBalanceQuery> callback) {

        // Read before the login check starts, so the balance query uses the fund client id from
        // the moment of this call even if it changes while the check is in flight.
        String clientId = PrivatePlacement.getFundClientId();

        // Two requests in sequence: the login check runs first, and only when it reaches onSuccess
        // is the balance query sent. The check's response content is not examined, so any 2xx
        // reply that Gson can parse lets the second request go.
        fundAccountLoginCheck(new PrivatePlacementOkHttpCallback<FundAccountLoginCheck>(callback) {
            @Override
            public void onSuccess(FundAccountLoginCheck response) {
                realFundRemittanceBalanceQuery(clientId, callback);
            }

            @Override
            public void onFailure(final String msg) {
                // A failure of the login check is forwarded unchanged, prefix included, and the
                // balance query is not sent.
                callback.onFailure(msg);
            }
        });
    }

    /**
     * private 查询余额
     *
     * @param callback 回调
     */
    static void realFundRemittanceBalanceQuery(String tradeAcco, PrivatePlacementOkHttpCallback<FundRemittanceBalanceQuery> callback) {
        // The tradeAcco argument is sent under the key client_id.
        Map<String, String> params = new HashMap<>();
        params.put("client_id",tradeAcco);
        // 币种：人民币
        params.put("money_type","156");

        okHttpGet(FUND_BASE_URL + FUND_QUERY_REMITTANCE_BALANCE_QUERY, params, callback);
    }

    /**
     * private 查询私募行情
     *
     * @param callback 回调
     */
    public static void fundQuoteQuery(String outFundCode, PrivatePlacementOkHttpCallback<FundQuoteQueryData> callback) {
        // Private-fund quote lookup; the reply is decoded into FundQuoteQueryData.
        Map<String, String> params = new HashMap<>();
        params.put("out_fund_code",outFundCode);
        okHttpGet(FUND_BASE_URL + FUND_QUERY_PRIFUNDMARKET_CACHE_INFO_QUERY, params, callback);
    }

    /**
     * private 查询行情
     *
     * @param callback 回调
     */
    public static void fundQuoteQuery428(String outFundCode, PrivatePlacementOkHttpCallback<FundQuoteQueryDataS428> callback) {
        // Same query key as fundQuoteQuery but a different path and reply type
        // (FundQuoteQueryDataS428).
        Map<String, String> params = new HashMap<>();
        params.put("out_fund_code",outFundCode);
        okHttpGet(FUND_BASE_URL + FUND_QUERY_FUNDMARKET_INFO_QUERY, params, callback);
    }

    /**
     * private 查询银行账号
     *
     * @param callback 回调
     */
    public static void fundBankAccountQuery(String tradeAcco,PrivatePlacementOkHttpCallback<FundBankAccountQuery> callback) {
        // client_id comes from the stored fund client id and trade_acco from the caller.
        Map<String, String> params = new HashMap<>();
        params.put("client_id",PrivatePlacement.getFundClientId());
        params.put("trade_acco",tradeAcco);
        okHttpGet(FUND_BASE_URL + FUND_QUERY_BANK_ACCOUNT_QUERY, params, callback);
    }

    /**
     * private 退款
     *
     * @param callback 回调
     */
    public static void fundTradeReturnRemit(String cashAmount, String tradeAcco, PrivatePlacementOkHttpCallback<FundTradeReturnRemit> callback) {
        // The refund amount travels as a query parameter of a GET request, like every other
        // direct-sales call here.
        Map<String, String> params = new HashMap<>();
        params.put("cash_amount",cashAmount);
        params.put("trade_acco",tradeAcco);
        okHttpGet(FUND_BASE_URL + FUND_TRADE_RETURN_REMIT, params, callback);
    }

    /**
     * private 退款明细查询
     *
     * @param callback 回调
     */
    public static void fundQueryRemitDetailQuery(String beginDate,String endDate,PrivatePlacementOkHttpCallback<FundQueryRemitDetailQuery> callback) {
        // An empty or null fund client id fails fast on the calling thread. Network results, by
        // contrast, arrive on OkHttp dispatcher threads.
        String tradeAcco = PrivatePlacement.getFundClientId();

        if(TextUtils.isEmpty(tradeAcco))
        {
            // FUND_BASE_URL starts with itself, so the prefix here is "[基金直销]" unless an earlier
            // base URL in getMessagePrefix matches first.
            callback.onFailure(getMessagePrefix(FUND_BASE_URL) + "获取退款明细参数出错");
            return;
        }

        // query_type and capital_state are fixed codes, and request_num asks for up to 10000 rows
        // in a single page.
        Map<String, String> params = new HashMap<>();
        params.put("client_id",tradeAcco);
        params.put("begin_date",beginDate);
        params.put("end_date",endDate);
        params.put("query_type","1");
        params.put("capital_state","-1");
        params.put("request_num","10000");

        okHttpGet(FUND_BASE_URL + FUND_QUERY_REMIT_DETAIL_QUERY, params, callback);
    }

    /**
     * private 认购/申购
     *
     * @param callback 回调
     */
    public static void fundSubscribeOrPurchaseApply(String balance, String fund_code, String tradeCode, String order_no,
                                                    CrmOrderDetail.DataBean item,String password,
                                                    PrivatePlacementOkHttpCallback<FundPurchaseApply> callback) {
        // tradeCode is sent as share_type and order_no as trade_acco, and the request goes to the
        // remittance-apply path. When confirm_type is "1" or "2", discount_rate and broker are
        // added from item; for example confirm_type "2" adds both keys, while "0" or null adds
        // neither.
        Map<String, String> params = new HashMap<>();
        params.put("balance",balance);
        params.put("fund_code",fund_code);
        params.put("share_type",tradeCode);
        params.put("trade_acco",order_no);
        params.put("password",password);

        if("1".equals(item.getConfirm_type()) || "2".equals(item.getConfirm_type())) {
            params.put("discount_rate",item.getDiscount_rate());
            params.put("broker",item.getC_usercode());
        }
        okHttpGet(FUND_BASE_URL + FUND_TRADE_REMITTANCE_APPLY, params, callback);
    }

    /**
     * private 赎回
     *
     * @param callback 回调
     */
    public static void fundRedeem(String shares, String fund_code, String tradeCode, String order_no,String appdate,
                                  PrivatePlacementOkHttpCallback<FundRedeem> callback) {
        // shares, fund code, share type and trade account go to the redeem path as query
        // parameters.
        Map<String, String> params = new HashMap<>();
        params.put("shares",shares);
        params.put("fund_code",fund_code);
        params.put("share_type",tradeCode);
        params.put("trade_acco",order_no);
        okHttpGet(FUND_BASE_URL + FUND_TRADE_REDEEM, params, callback);
    }

    /**
     * private 修改分红登记方式
     *
     * @param callback 回调
     */
    public static void fundModifyBonus(String auto_buy, String fund_code, String tradeCode, String order_no,
                                  PrivatePlacementOkHttpCallback<FundModifyBonus> callback) {
        // auto_buy carries the dividend choice; the other three keys follow the same mapping as in
        // fundRedeem.
        Map<String, String> params = new HashMap<>();
        params.put("auto_buy",auto_buy);
        params.put("fund_code",fund_code);
        params.put("share_type",tradeCode);
        params.put("trade_acco",order_no);
        okHttpGet(FUND_BASE_URL + FUND_TRADE_MODIFY_BONUS, params, callback);
    }

    /**
     * Okhttp get访问
     *
     * @param url      请求链接
     * @param params   参数
     * @param callback 回调
     */
    private static <T> void okHttpGet(String url, Map<String, String> params,
                                      PrivatePlacementOkHttpCallback<T> callback) {
        // Adapts OkHttp's Callback to PrivatePlacementOkHttpCallback; every branch below runs on
        // an OkHttp dispatcher thread, not the thread that made the call.
        okHttpGet(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // I/O failures, such as a timeout after 15 seconds, report the service prefix
                // followed by the exception message.
                callback.onFailure(getMessagePrefix(url) + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body closes the response and reports prefix plus
                // status code; for example a 404 from a UIC URL yields "[UIC]404".
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    callback.onFailure(getMessagePrefix(url) + response.code());
                    return;
                }
                try {
                    // body.string() reads the whole body and closes it. The result is decoded with
                    // callback.getType(); Gson returns null for an empty body, which reaches
                    // onSuccess as null. Only JsonSyntaxException is turned into onFailure; an
                    // IOException from reading propagates to OkHttp.
                    T data = sGson.fromJson(body.string(), callback.getType());
                    callback.onSuccess(data);
                } catch (JsonSyntaxException e) {
                    callback.onFailure(getMessagePrefix(url) + e.getMessage());
                }
            }
        });
    }

    /**
     * url must be an absolute http or https URL, because HttpUrl.parse returns null for anything
     * else. With params it rebuilds the URL and appends each entry as an encoded query parameter;
     * with null it uses the parsed URL unchanged.
     */
    private static void okHttpGet(String url, Map<String, String> params,
                                  Callback callback) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (params != null) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
            httpUrl = urlBuilder.build();
        }
        Request request = new Request.Builder()
                .get()
                .url(httpUrl)
                .build();
        // enqueue returns at once; the response is delivered later to the given Callback on an
        // OkHttp thread.
        sOkHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * Okhttp post访问
     * 传递参数为字符串
     *
     * @param url      请求链接
     * @param json     参数
     * @param callback 回调
     */
    private static <T> void okHttpPost(String url, String json, PrivatePlacementOkHttpCallback<T> callback) {
        // Wraps a JSON string as an application/json UTF-8 body; the string is not validated here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        okHttpPost(url, requestBody, callback);
    }

    /**
     * Okhttp post访问
     * 传递参数为body
     *
     * @param url      请求链接
     * @param body     参数
     * @param callback 回调
     */
    private static <T> void okHttpPost(String url, RequestBody body, PrivatePlacementOkHttpCallback<T> callback) {
        // Same status, body and parse handling as the typed okHttpGet, applied to POST requests.
        okHttpPost(url, body, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(getMessagePrefix(url) + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody responseBody = response.body();
                if (!response.isSuccessful() || responseBody == null) {
                    response.close();
                    callback.onFailure(getMessagePrefix(url) + response.code());
                    return;
                }
                try {
                    T data = sGson.fromJson(responseBody.string(), callback.getType());
                    callback.onSuccess(data);
                } catch (JsonSyntaxException e) {
                    callback.onFailure(getMessagePrefix(url) + e.getMessage());
                }
            }
        });
    }

    /**
     * Moves params into the URL query and posts body unchanged. params must not be null here,
     * because the loop iterates it directly.
     */
    private static <T> void okHttpPost(String url, Map<String, String> params,
                                       RequestBody body, PrivatePlacementOkHttpCallback<T> callback) {
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }
        okHttpPost(urlBuilder.build().toString(), body, callback);
    }

    /**
     * Unlike the typed overload above, this one accepts null params and then posts to the URL as
     * parsed.
     */
    private static void okHttpPost(String url, Map<String, String> params,
                                   RequestBody body, Callback callback) {
        HttpUrl httpUrl = null;
        if (params != null) {
            HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
            httpUrl = urlBuilder.build();
        } else {
            httpUrl = HttpUrl.parse(url);
        }
        okHttpPost(httpUrl, body, callback);
    }

    /**
     * Builds the POST request from an already parsed HttpUrl.
     */
    private static void okHttpPost(HttpUrl url, RequestBody body, Callback callback) {
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        okHttpPost(request, callback);
    }

    /**
     * Builds the POST from a URL string; Request.Builder rejects strings that are not valid http
     * or https URLs.
     */
    private static void okHttpPost(String url, RequestBody body, Callback callback) {
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        okHttpPost(request, callback);
    }

    /**
     * Final step of every POST overload: enqueues on the shared client, so all interceptors and
     * TLS settings apply.
     */
    private static void okHttpPost(Request request, Callback callback) {
        sOkHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * Encrypts with AES128CBCNoPaddingCrptUtil. If encryption throws, the exception is dropped and
     * the password is returned as given, so the request still goes out.
     */
    private static String getAESPassword(String password) {
        try {
            return AES128CBCNoPaddingCrptUtil.encrypt(password);
        } catch (Exception ignore) {
        }
        return password;
    }

    private static String getOpStation() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("{");
        //设备唯一标识符
        buffer.append("\"mobile_uuid\":\"").append(Tool.getMacAddr()).append("\",");
        //设备操作系统版本
        buffer.append("\"terminal_os\":\"").append(Build.VERSION.RELEASE + "").append("\",");
        //平台版本
        buffer.append("\"terminal_platform\":\"").append("6.3.2.10").append("\",");
        //终端设备类型
        buffer.append("\"terminal_device\":\"Android\"}");

        return buffer.toString();
    }

    /**
     * Checks prefixes in the order UIC, account system, fund direct sales and returns the first
     * match. CRM URLs match none of the three and get "", so CRM failures carry no prefix.
     */
    public static String getMessagePrefix(String url) {
        if (url.startsWith(UIC_BASE_URL)) {
            return "[UIC]";
        }
        if (url.startsWith(FUND_ON_LINE_BASE_URL)) {
            return "[账户系统]";
        }
        if (url.startsWith(FUND_BASE_URL)) {
            return "[基金直销]";
        }
        return "";
    }

    /**
     * Uses contains rather than startsWith, so any URL that includes UIC_BASE_URL receives
     * access_token. addHeader appends, leaving any existing header of the same name in place.
     */
    private static class UICFixParamsInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl url = request.url();
            if (url.toString().contains(UIC_BASE_URL)) {
                request = request.newBuilder()
                        .addHeader("access_token", PrivatePlacement.getAccessToken())
                        .build();
            }
            return chain.proceed(request);
        }
    }

    /**
     * Signs a fundOnLine request only when the accountRequestEncrypt parameter, read fresh for
     * each request, equals "1"; otherwise the request passes through unchanged.
     */
    private static class FundOnlineFixParamsInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl url = request.url();
            String isAccountRequestEncrypt = PrivatePlacement.getParams().accountRequestEncrypt;
            if ("1".equals(isAccountRequestEncrypt) && url.toString().contains(FUND_ON_LINE_BASE_URL)) {
                // A new 8-character nonce is generated per request, so the signature differs even
                // for identical calls.
                String nonce = Tool.getRandom(8);
                // 签名格式: appId&随机数&HMAC-SHA1(appId+随机数)
                String signature = String.format("%s&%s&%s", "YOUR_APP_ID", nonce,
                        Tool.hmacSha1("YOUR_APP_ID" + nonce, "YOUR_APP_SECRET"));
                // These lines print the terminal and user identifiers to stdout each time a
                // request is signed.
                System.out.println("terminal_app_id:YOUR_TERMINAL_APP_ID");
                System.out.println("terminal_id:"+PrivatePlacement.getTerminalId());
                System.out.println("user_id:"+PrivatePlacement.getClientId());
                // The same header set as the CRM interceptor, minus mobile_tel; user_id comes from
                // the UIC client id.
                request = request.newBuilder()
                        .addHeader("Signature", signature)
                        .addHeader("access_token", PrivatePlacement.getAccessToken())
                        .addHeader("terminal_app_id", "YOUR_TERMINAL_APP_ID")
                        .addHeader("terminal_id", PrivatePlacement.getTerminalId())
                        .addHeader("terminal_type", "1")
                        .addHeader("org_code", "YAQH001")
                        .addHeader("user_id", PrivatePlacement.getClientId())
                        .build();
            }
            return chain.proceed(request);
        }
    }

    /**
     * Applies to every request whose URL contains CRM_BASE_URL, with no switch like the fundOnLine
     * one, and adds the encrypted phone number plus the signing headers.
     */
    private static class CrmFixParamsInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if (request.url().toString().contains(CRM_BASE_URL)) {
                String phoneNumber = PrivatePlacement.getCrmEncryptPhoneNumber();
                // OkHttp rejects null header values, so a missing phone number is sent as an empty
                // mobile_tel header.
                if (phoneNumber == null) {
                    phoneNumber = "";
                }
                String nonce = Tool.getRandom(8);
                // 签名格式: appId&随机数&HMAC-SHA1(appId+随机数)
                String signature = String.format("%s&%s&%s", "YOUR_APP_ID", nonce,
                        Tool.hmacSha1("YOUR_APP_ID" + nonce, "YOUR_APP_SECRET"));
                request = request.newBuilder()
                        .addHeader("mobile_tel", phoneNumber)
                        .addHeader("Signature", signature)
                        .addHeader("access_token", PrivatePlacement.getAccessToken())
                        .addHeader("terminal_app_id", "YOUR_TERMINAL_APP_ID")
                        .addHeader("terminal_id", PrivatePlacement.getTerminalId())
                        .addHeader("terminal_type", "1")
                        .addHeader("org_code", "YAQH001")
                        .addHeader("user_id", PrivatePlacement.getClientId())
                        .build();
            }
            return chain.proceed(request);
        }
    }

    /**
     * Rewrites any request whose URL contains FUND_BASE_URL, appending merid and channel=android
     * after the caller's parameters; for example ...?out_fund_code=X becomes
     * ...?out_fund_code=X&merid=M&channel=android.
     */
    private static class FundFixParamsInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl url = request.url();

            if (url.toString().contains(FUND_BASE_URL)) {
                url = url.newBuilder()
                        .addQueryParameter("merid", PrivatePlacement.getMerId())
                        .addQueryParameter("channel", "android")
                        .build();
                // The request is rebuilt with the new URL; method, headers and body are carried
                // over by newBuilder.
                request = request.newBuilder()
                        .url(url)
                        .build();
            }

            return chain.proceed(request);
        }
    }

    /**
     * Replaces everything from "crmapi" onward with the risk-disclosure page path; for example
     * prefix/crmapi/rest becomes prefix/crmapi/jsp/mobilePage2/wealth/riskDisclosure.html. Without
     * "crmapi" the base URL is returned unchanged. CRM_BASE_URL must be non-null.
     */
    public static String getCRMHtmlUrl() {
        int crmApiIndex = CRM_BASE_URL.indexOf("crmapi");
        if (crmApiIndex != -1) {
            return CRM_BASE_URL.substring(0, crmApiIndex) + "crmapi/jsp/mobilePage2/wealth/riskDisclosure.html";
        }
        return CRM_BASE_URL;
    }

    /**
     * Installs sTrustManager, the same combined platform-plus-bundled validation the OkHttp client
     * uses, as the process-wide default socket factory for HttpsURLConnection. Setup failures are
     * only printed, leaving the previous default in place.
     */
    public static void trustAllHosts()
    {
        try
        {
            // Use the trust manager that validates
            // certificate chains
            TrustManager[] trustAllCerts = new TrustManager[] { sTrustManager };

            // Install the trust manager
            SSLContext sc = SSLContext.getInstance("TLS");
            // The null key managers and fresh SecureRandom match createSSLSocketFactory2.
            sc.init(null, trustAllCerts,
                    new java.security.SecureRandom());
            HttpsURLConnection
                    .setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 需要子线程下载
     */
    public static void getPDFByte(String url, Callback callback) {
        // Runs the request synchronously with execute(), so the caller's thread blocks until the
        // whole body has been read.
        byte[] pdf = null;
        Request request = new Request.Builder() .url(url).build();
        ResponseBody body=null;
        try {
            // A plain GET through the shared client, so interceptors apply if the URL contains a
            // base URL; the status code is not examined.
            Response response = sOkHttpClient.newCall(request) .execute();
            body = response.body();
        } catch (IOException e) {
            e.printStackTrace();
            // An execute failure reaches onFailure with a null Call, so the callback must not rely
            // on that argument.
            callback.onFailure(null, e);
            return;
        }
        // When the response has no body the method returns without calling the callback.
        if(body==null){
            return;
        }
        if (body != null) {
            InputStream is = body.byteStream();
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            int hasRead = 0;
            byte[] buffer = new byte[100];
            try {
                // Copies the stream in 100-byte chunks into memory; the whole file is held as one
                // byte array.
                while ((hasRead = is.read(buffer, 0, 100)) > 0) {
                    os.write(buffer, 0, hasRead);
                }
            } catch (IOException e) {
                e.printStackTrace();
                callback.onFailure(null, e);
                return;
            } finally {
                // The finally block closes the body on both the success and the read-error path.
                body.close();
            }
            pdf = os.toByteArray();
            // The success path casts callback to ByteCallBack, so a plain Callback passed here
            // throws ClassCastException after the download.
            ByteCallBack byteCallBack=(ByteCallBack)callback;
            try {
                // Delivers the bytes with a null Call; an IOException thrown by the callback is
                // printed and not rethrown.
                byteCallBack.onResponse(null,pdf);

            } catch (IOException e) {
                e.printStackTrace();
            }

        }else{
            ((ByteCallBack)callback).onFailure(null,null);
        }

    }

}
