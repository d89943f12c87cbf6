package com.talnelin.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;
import com.talnelin.stubs.backend.BackendStub;
import com.talnelin.stubs.oss.OssStorageStub;
import com.talnelin.upload.aliyun.UploadResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

/** YTOUpload authorises at the back-end stand-in, then puts the file into the storage stand-in. */
@RunWith(RobolectricTestRunner.class)
public class YTOUploadTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStub backend;
    private OssStorageStub storage;
    private UploadClient client;

    @Before
    public void setUp() throws Exception {
        backend = BackendStub.start(0).loadData(Paths.get("stubs/com/talnelin/stubs/backend/sample-data.json"));
        storage = OssStorageStub.start(0);
        HttpURLConnection set = (HttpURLConnection) new URL(backend.baseUrl() + "/stub/config?ossEndpoint="
                + URLEncoder.encode("http://127.0.0.1:" + storage.port(), "UTF-8")).openConnection();
        set.setRequestMethod("POST");
        assertEquals(200, set.getResponseCode());
        Application app = RuntimeEnvironment.getApplication();
        // as station.data.app.AppLifeCyclesImpl builds it from the settings
        UploadAuthRequest out = new UploadAuthRequest();
        out.setAuthOpCode("745");
        out.setAppId("stub-out-stage");
        out.setKey("stub-out-key");
        UploadAuthRequest in = new UploadAuthRequest();
        in.setAuthOpCode("751");
        in.setAppId("stub-in-stage");
        in.setKey("wrong-key");
        client = YTOUpload.withAliOss(app)
                .setCallbackUrl(backend.baseUrl() + "/upload/callback")
                .setStsServer(backend.baseUrl() + "/upload/auth")
                .setAuthInfo(out, in)
                .setSnNumber("驿站+")
                .build();
    }

    @After
    public void tearDown() {
        storage.stop();
        backend.stop();
    }

    private static UploadInfo info(String opCode, String path) {
        UploadInfo info = new UploadInfo();
        info.setAuthOpCode(opCode);
        info.setWaybillNo("YT9001");
        info.setStationCode("S001");
        info.setPath(path);
        return info;
    }

    @Test
    public void uploadsFileAfterAuthAndStorageCallsBack() throws Exception {
        File photo = tmp.newFile("sign.jpg");
        Files.write(photo.toPath(), new byte[]{9, 8, 7, 6, 5});

        UploadResult result = client.upload(info("745", photo.getPath()));

        assertTrue(result.getMessage(), result.isSuccess());
        assertTrue(result.getData().endsWith("YT9001"));
        List<JsonObject> issued = backend.state().ossCredentials();
        assertEquals(1, issued.size());
        assertEquals("745", issued.get(0).get("opCode").getAsString());
        Map<String, byte[]> objects = storage.objects();
        assertEquals(1, objects.size());
        Map.Entry<String, byte[]> stored = objects.entrySet().iterator().next();
        assertTrue(stored.getKey().endsWith(result.getData()));
        assertArrayEquals(new byte[]{9, 8, 7, 6, 5}, stored.getValue());
        assertEquals(1, backend.state().ossCallbacks().size());
    }

    @Test
    public void refusedAuthFailsWithoutUploading() throws Exception {
        File photo = tmp.newFile("in.jpg");
        Files.write(photo.toPath(), new byte[]{1});

        UploadResult result = client.upload(info("751", photo.getPath()));

        assertFalse(result.isSuccess());
        assertTrue(result.getMessage(), result.getMessage().contains("1302"));
        assertTrue(storage.objects().isEmpty());
    }
}
