package com.talnelin.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/** YTOUpload, set up at the app's start from its settings, authorises at the back-end stand-in, then stores the file. */
@RunWith(RobolectricTestRunner.class)
public class YTOUploadTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStub backend;
    private OssStorageStub storage;

    @Before
    public void setUp() throws Exception {
        backend = BackendStub.start(BackendStub.DEFAULT_PORT).loadData(BackendStub.SAMPLE_DATA);
        storage = OssStorageStub.start(OssStorageStub.DEFAULT_PORT);
        post("/stub/config?ossEndpoint=http%3A%2F%2F127.0.0.1%3A" + OssStorageStub.DEFAULT_PORT);
    }

    @After
    public void tearDown() {
        storage.stop();
        backend.stop();
    }

    private void post(String path) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
    }

    private UploadInfo photo(String opCode, byte[] bytes) throws IOException {
        File file = tmp.newFile();
        Files.write(file.toPath(), bytes);
        UploadInfo info = new UploadInfo();
        info.setAuthOpCode(opCode);
        info.setWaybillNo("YT9001");
        info.setStationCode("S001");
        info.setPath(file.getPath());
        return info;
    }

    @Test
    public void uploadsFileAfterAuthAndStorageCallsBack() throws Exception {
        UploadResult result = YTOUpload.getInstance().upload(photo("745", new byte[]{9, 8, 7, 6, 5}));

        assertTrue(result.getMessage(), result.isSuccess());
        assertTrue(result.getData().endsWith("YT9001"));
        List<JsonObject> issued = backend.state().ossCredentials();
        assertEquals(1, issued.size());
        assertEquals("stub-out-stage", issued.get(0).get("appId").getAsString());
        Map<String, byte[]> objects = storage.objects();
        assertEquals(1, objects.size());
        Map.Entry<String, byte[]> stored = objects.entrySet().iterator().next();
        assertTrue(stored.getKey().endsWith(result.getData()));
        assertArrayEquals(new byte[]{9, 8, 7, 6, 5}, stored.getValue());
        assertEquals("YT9001", backend.state().ossCallbacks().get(0).get("waybillNo").getAsString());
    }

    @Test
    public void refusedAuthFailsWithoutUploading() throws Exception {
        post("/stub/fault?path=/upload/auth&code=1302&message=sign&count=1");

        UploadResult result = YTOUpload.getInstance().upload(photo("751", new byte[]{1}));

        assertFalse(result.isSuccess());
        assertTrue(result.getMessage(), result.getMessage().contains("1302"));
        assertTrue(storage.objects().isEmpty());
    }

    /** Alternating op codes each upload with a credential issued for their own op code. */
    @Test
    public void eachOpCodeUploadsWithItsOwnAuthorisation() throws Exception {
        for (String opCode : new String[]{"745", "751", "745"}) {
            UploadResult result = YTOUpload.getInstance().upload(photo(opCode, new byte[]{4, 2}));
            assertTrue(result.getMessage(), result.isSuccess());
        }

        List<JsonObject> issued = backend.state().ossCredentials();
        assertEquals(3, issued.size());
        assertEquals("745", issued.get(2).get("opCode").getAsString());
    }
}
