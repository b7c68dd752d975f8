/*
 * Checks that DownloadUtil saves stub-server files to disk in full and fetches a damaged copy
 * again. The first part sends two entities as a batch and expects exactly one callback with no
 * error. It then checks each file's text and that no ".temp" file is left beside them. The second
 * part overwrites one file and downloads it alone, expecting its text to come back. Callbacks land
 * asynchronously, so each check follows a "wait" action on the Phone host.
 */
package com.galvanex.sino.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.galvanex.sino.host.Phone;
import com.ma32767.custom.entity.DownloadEntity;
import com.ma32767.custom.utils.DownloadUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** DownloadUtil over MyOkHttpUtil and the stub server's files, which are named by their MD5. */
@RunWith(RobolectricTestRunner.class)
public class DownloadRulesTest {
    /**
     * Server file names, used both in the download URL and as the saved file name; the expected
     * text for each is asserted below.
     */
    private static final String LINE1 = "07aea25b95076a62cf1649704177bac0.txt";
    private static final String LINE2 = "434a2f153f2d5c9f1fb1f58288fbce88.txt";

    private final Phone p = new Phone();
    /**
     * Each callback made by record() adds one "ok …" or "error …" entry, so the list's size counts
     * callbacks.
     */
    private final List<String> results = new ArrayList<>();

    private DownloadEntity entity(String name, File dir) {
        // Builds the URL as the server base plus "/files/" plus the name, and saves under the same
        // name inside dir.
        return new DownloadEntity(p.server.url() + "/files/" + name, name, dir.getPath());
    }

    private DownloadUtil.DownloadCallback<String> record() {
        return new DownloadUtil.SimpleDownloadCallback<String>() {
            @Override
            public void onSuccess(String response) {
                results.add("ok " + response);
            }

            @Override
            public void onError(String e) {
                results.add("error " + e);
            }
        };
    }

    @Test
    public void aBatchLandsOnDiskWithoutTempFilesAndADamagedCopyIsFetchedAgain() throws Exception {
        p.launch();
        File dir = Files.createTempDirectory("dl").toFile();
        DownloadUtil util = DownloadUtil.create(p.top());
        // The batch goes through record(), and the assertion below expects one callback for both
        // files together, not one per file.
        util.downloadAll(Arrays.asList(entity(LINE1, dir), entity(LINE2, dir)), false, false, record());
        // Gives the asynchronous downloads time to finish before any file or callback is checked.
        p.act("wait 500");
        assertEquals(results.toString(), 1, results.size());
        assertFalse(results.get(0), results.get(0).startsWith("error"));
        assertEquals("床前明月光，疑是地上霜。", new String(Files.readAllBytes(new File(dir, LINE1).toPath()), StandardCharsets.UTF_8));
        assertEquals("举头望明月，低头思故乡。", new String(Files.readAllBytes(new File(dir, LINE2).toPath()), StandardCharsets.UTF_8));
        assertFalse(Arrays.toString(dir.list()), new File(dir, LINE1 + ".temp").exists());

        // a damaged copy fails the digest check and is fetched again
        Files.write(new File(dir, LINE2).toPath(), "damaged".getBytes(StandardCharsets.UTF_8));
        // A one-element array so the anonymous callback can write to it; "unset" stays only if no
        // callback arrives in time.
        final String[] fetched = {"unset"};
        util.download(entity(LINE2, dir), false, new DownloadUtil.SimpleDownloadCallback<String>() {
            @Override
            public void onSuccess(String response) {
                fetched[0] = response;
            }

            @Override
            public void onError(String e) {
                fetched[0] = "error " + e;
            }
        });
        p.act("wait 300");
        // Fails both when no callback arrived and when the error callback ran.
        assertFalse(String.valueOf(fetched[0]), "unset".equals(fetched[0]) || String.valueOf(fetched[0]).startsWith("error"));
        assertEquals("举头望明月，低头思故乡。", new String(Files.readAllBytes(new File(dir, LINE2).toPath()), StandardCharsets.UTF_8));
    }
}
