/*
 * Robolectric tests for four pieces of the platform code: the login report sent back after a
 * third-party login, the stored user tokens, the HTTP client's asynchronous GET against a local
 * server, and reading config flags and values by key. Each test builds its own inputs, except that
 * all four use the same Robolectric application as their Android context.
 */
package com.jalveren.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jalveren.fyplatform.Script;
import com.jalveren.platform.config.ConfigFlags;
import com.jalveren.platform.config.ConfigValues;
import com.jalveren.platform.entity.ThirdSdkLoginParam;
import com.jalveren.platform.entity.UserToken;
import com.jalveren.platform.token.UserTokenDao;
import com.jalveren.platform.token.UserTokenLookup;
import com.jalveren.platform.util.HttpClient;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    /**
     * Robolectric's application serves as the Context for table registration, the HTTP client and
     * the config lookups.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void loginReportCarriesTheUidAndSession() {
        ThirdSdkLoginParam param = new ThirdSdkLoginParam();
        param.sdkUid = "u1";
        param.sdkSession = "s1";
        final String[] answer = new String[1];
        // A lambda cannot assign a local variable, so the callback writes into a one-element
        // array. The assertion right after expects the callback to have run before
        // reportLoginSuccess returns.
        LoginReporter.reportLoginSuccess(param, result -> answer[0] = result);
        assertEquals("{\"result\":0,\"userid\":\"u1\"}", answer[0]);
        // The param map is expected to carry sdkUid under ucusername and sdkSession under
        // sessionId.
        assertEquals("u1", param.getParamMap().get("ucusername"));
        assertEquals("s1", param.getParamMap().get("sessionId"));
    }

    @Test
    public void tokenStore() {
        // The tables are registered before any lookup, and a fresh store answers null.
        BaseSdk.registerTables(app);
        assertNull(UserTokenLookup.findFirst());
        UserTokenDao dao = new UserTokenDao();
        UserToken token = new UserToken();
        token.uid = "u1";
        token.token = "t1";
        dao.insert(token);
        UserToken second = new UserToken();
        second.uid = "u2";
        // The second row is inserted with no token set.
        dao.insert(second);
        token.token = "t2";
        dao.update(token);
        // After the update, findFirst still gives u1, now with t2, so the test expects findFirst
        // to return the earliest inserted row.
        assertEquals("t2", UserTokenLookup.findFirst().token);
        // Once u1 is deleted, u2 becomes the first row and is the only one left.
        dao.deleteById(token.id);
        assertEquals("u2", UserTokenLookup.findFirst().uid);
        assertEquals(1, dao.queryAll().size());
    }

    @Test
    public void asyncGetAnswersItsCallback() throws Exception {
        assertEquals("pong", asyncGet(200, "pong", 1));
        // A 500 status gets three requests and then a null answer, so the client is expected to
        // try three times before giving up.
        assertNull("three failed tries answer null", asyncGet(500, "", 3));
    }

    /**
     * Starts a local server that answers every request with the given status and body and records
     * each request line. The helper returns whatever the callback received.
     */
    private String asyncGet(int status, String body, int tries) throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer server = Script.serve(status, body, requests);
        LinkedBlockingQueue<String> answers = new LinkedBlockingQueue<>();
        try {
            new HttpClient().asyncGet(app, "http://127.0.0.1:" + server.getAddress().getPort() + "/t",
                    Collections.singletonMap("k", "v"), response -> answers.add(String.valueOf(response)));
            // The poll gives null if no answer comes within 10 seconds. String.valueOf(null) gives
            // "null", so the return maps both a timeout and a null response to null.
            String answer = answers.poll(10, TimeUnit.SECONDS);
            assertEquals(tries, requests.size());
            // The single-entry map is expected to appear as the query string k=v.
            assertEquals("GET /t?k=v ", requests.get(0));
            return "null".equals(answer) ? null : answer;
        } finally {
            // Stopping the server in finally frees its port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void configFlagsAndValuesComeFromTheManifest() {
        assertTrue(ConfigFlags.isEnabled(app, "JALVEREN_IS_3RD_LOGOUT_KEY"));
        assertFalse(ConfigFlags.isEnabled(app, "JALVEREN_ABSENT_KEY"));
        assertEquals("huawei", ConfigValues.get(app, "JALVEREN_CHANNEL_SRC_KEY"));
        assertNull(ConfigValues.get(app, "JALVEREN_ABSENT_KEY"));
    }
}
