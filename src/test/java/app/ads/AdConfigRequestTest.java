/*
 * Checks that AdConfigRequest keeps the response body and derives a Volley cache entry from
 * Cache-Control, or from Expires measured against Date.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdConfigRequestTest {
    private static final String DATE = "Tue, 15 Dec 2026 10:00:00 GMT";

    /**
     * Takes alternating header names and values; an odd count throws when reading past the end.
     */
    private static Response<String> parse(String... headers) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < headers.length; i += 2) {
            map.put(headers[i], headers[i + 1]);
        }
        // Set after the loop, so it overrides any Content-Type the caller passes.
        map.put("Content-Type", "text/plain; charset=UTF-8");
        AdConfigRequest request = new AdConfigRequest("https://settings.invalid/?p=x", null, null);
        return request.parseNetworkResponse(new NetworkResponse("{\"message\":[]}".getBytes(StandardCharsets.UTF_8), map));
    }

    /**
     * Allows 5 seconds between the clock read in the test and the one taken inside parsing.
     */
    private static void assertNear(long expected, long actual) {
        assertTrue(expected + " vs " + actual, Math.abs(expected - actual) < 5000);
    }

    @Test
    public void cacheControlDecidesTheCacheEntry() {
        Response<String> noStore = parse("Cache-Control", "max-age=60, no-store");
        assertEquals("{\"message\":[]}", noStore.result);
        // no-store keeps the body but yields no cache entry.
        assertNull(noStore.cacheEntry);

        long now = System.currentTimeMillis();
        Cache.Entry stale = parse("Cache-Control", "max-age=60, stale-while-revalidate=30", "ETag", "v1").cacheEntry;
        // max-age=60 sets softTtl to now plus 60000 ms, and stale-while-revalidate=30 stretches
        // ttl to now plus 90000 ms.
        assertNear(now + 60000, stale.softTtl);
        assertNear(now + 90000, stale.ttl);
        assertEquals("v1", stale.etag);

        Cache.Entry revalidate = parse("Cache-Control", "max-age=60, stale-while-revalidate=30, must-revalidate").cacheEntry;
        // must-revalidate drops the stale window, so ttl equals softTtl at now plus 60000 ms.
        assertEquals(revalidate.softTtl, revalidate.ttl);
        assertNear(now + 60000, revalidate.ttl);
    }

    @Test
    public void expiresCountsFromTheServerDate() {
        long now = System.currentTimeMillis();
        Cache.Entry later = parse("Date", DATE, "Expires", "Tue, 15 Dec 2026 10:01:00 GMT").cacheEntry;
        // Expires one minute after Date gives a ttl of now plus 60000 ms. The gap is measured
        // between the server's two headers and then added to the local clock.
        assertNear(now + 60000, later.ttl);
        assertEquals(later.ttl, later.softTtl);

        // An Expires before Date, or an Expires with no Date, yields ttl 0.
        assertEquals(0, parse("Date", DATE, "Expires", "Tue, 15 Dec 2026 09:59:00 GMT").cacheEntry.ttl);
        assertEquals(0, parse("Expires", DATE).cacheEntry.ttl);
    }
}
