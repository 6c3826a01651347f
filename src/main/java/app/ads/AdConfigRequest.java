/*
 * Fetches ad configuration over Volley and applies it. parseNetworkResponse decodes the body with
 * the response charset and builds a cache entry from the HTTP caching headers. deliverResponse
 * then parses the JSON "message" array, copies each entry's keys into static AdConfig fields and
 * saves them through the splash screen's database helper. The adview table is cleared before any
 * entry is saved, so stored rows come only from the latest response. When an entry's show_ads is
 * "yes", an open-ad load is started with a new SplashAdListener; a JSON error instead hands
 * control to the splash screen's loadAdViews.
 */
package app.ads;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.listeners.SplashAdListener;
import app.listeners.SplashStringListener;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.caltanix.typingmaster.Splash;

import g2.e_2;

import i2.a_2;

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley request whose body string is parsed as ad configuration. Each entry is copied into static
 * fields of AdConfig and saved to the database. Cache headers are turned into a Volley cache entry.
 */
public final class AdConfigRequest extends Request {

    /**
     * Guards reads of listener so that deliverResponse works with one consistent reference.
     */
    public final Object lock = new Object();

    public Response.Listener<String> listener;

    @Override
    public final void deliverResponse(Object obj) {
        // Volley passes the string produced by parseNetworkResponse, so this cast holds for
        // responses of this request.
        String response = (String) obj;
        Response.Listener<String> listener;
        // Copying under the lock lets the null check and the use below see the same value even if
        // another thread changes the field.
        synchronized (lock) {
            listener = this.listener;
        }
        if (listener != null) {
            // The listener must be a SplashStringListener; any other type fails this cast with
            // ClassCastException, which the JSONException handler does not catch.
            SplashStringListener splashStringListener = (SplashStringListener) listener;
            try {
                // A body that is not a JSON object or lacks a "message" array throws JSONException
                // here. That happens before the table is cleared, so the stored config stays as it
                // was and loadAdViews runs.
                JSONArray message = new JSONObject(response).getJSONArray("message");
                SQLiteOpenHelper databaseHelper = splashStringListener.splash.databaseHelper;
                // A missing helper throws NullPointerException, which leaves this method instead
                // of reaching the loadAdViews fallback.
                Objects.requireNonNull(databaseHelper);
                // Clearing first means a response with several entries keeps all of them while an
                // earlier response's rows are dropped. A failure to clear is ignored and saving
                // still proceeds.
                try {
                    SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
                    writableDatabase.execSQL("delete from adview");
                } catch (Exception ignored) {
                }

                // Every entry overwrites the same static fields, so after the loop AdConfig holds
                // the last entry's values while the database holds one saved row per entry. An
                // empty array clears the table, saves nothing and leaves AdConfig unchanged.
                for (int i = 0; i < message.length(); i++) {
                    JSONObject jSONObject = message.getJSONObject(i);
                    // getString throws JSONException for any missing key. An entry lacking, say,
                    // fb_count leaves the fields before it updated, skips its own save and all
                    // later entries, and falls through to loadAdViews.
                    AdConfig.admobBanner = jSONObject.getString("admob_banner");
                    AdConfig.admobInter = jSONObject.getString("admob_inter");
                    AdConfig.admobBanner1 = jSONObject.getString("admob_banner1");
                    AdConfig.admobInter1 = jSONObject.getString("admob_inter1");
                    AdConfig.admobIntervid = jSONObject.getString("admob_intervid");
                    AdConfig.admobNative = jSONObject.getString("admob_native");
                    AdConfig.admobReward = jSONObject.getString("admob_reward");
                    AdConfig.fbBanner = jSONObject.getString("fb_banner");
                    AdConfig.fbInter = jSONObject.getString("fb_inter");
                    AdConfig.fbBanner1 = jSONObject.getString("fb_banner1");
                    AdConfig.fbInter1 = jSONObject.getString("fb_inter1");

                    AdConfig.fbReward = jSONObject.getString("fb_reward");
                    AdConfig.fbNative = jSONObject.getString("fb_native");
                    AdConfig.fbNativebanner = jSONObject.getString("fb_nativebanner");
                    AdConfig.webLink = jSONObject.getString("web_link");
                    AdConfig.startapp = jSONObject.getString("startapp");
                    AdConfig.isupdate = jSONObject.getString("isupdate");

                    AdConfig.console = jSONObject.getString("console");
                    AdConfig.loadersec = jSONObject.getString("loadersec");

                    AdConfig.admobInter2 = jSONObject.getString("admob_inter2");
                    AdConfig.admobInter3 = jSONObject.getString("admob_inter3");
                    AdConfig.admobInter4 = jSONObject.getString("admob_inter4");
                    AdConfig.admobBanner2 = jSONObject.getString("admob_banner2");
                    AdConfig.admobBanner3 = jSONObject.getString("admob_banner3");
                    AdConfig.admobBanner4 = jSONObject.getString("admob_banner4");
                    AdConfig.admobNative1 = jSONObject.getString("admob_native1");
                    AdConfig.admobNative2 = jSONObject.getString("admob_native2");
                    AdConfig.admobNative3 = jSONObject.getString("admob_native3");
                    AdConfig.admobNative4 = jSONObject.getString("admob_native4");
                    AdConfig.fbInter2 = jSONObject.getString("fb_inter2");
                    AdConfig.fbInter3 = jSONObject.getString("fb_inter3");
                    AdConfig.fbInter4 = jSONObject.getString("fb_inter4");
                    AdConfig.fbBanner2 = jSONObject.getString("fb_banner2");
                    AdConfig.fbBanner3 = jSONObject.getString("fb_banner3");
                    AdConfig.fbBanner4 = jSONObject.getString("fb_banner4");
                    AdConfig.fbNative1 = jSONObject.getString("fb_native1");
                    AdConfig.fbNative2 = jSONObject.getString("fb_native2");
                    AdConfig.fbNative3 = jSONObject.getString("fb_native3");
                    AdConfig.fbNative4 = jSONObject.getString("fb_native4");
                    AdConfig.admobCount = jSONObject.getString("admob_count");
                    AdConfig.fbCount = jSONObject.getString("fb_count");

                    AdConfig.showAds=jSONObject.getString("show_ads");
                    AdConfig.admobOpen=jSONObject.getString("admob_open");

                    AdConfig.admobIntervid1=jSONObject.getString("admob_intervid1");
                    AdConfig.admobReward1=jSONObject.getString("admob_reward1");
                    AdConfig.fbIntervid1=jSONObject.getString("fb_intervid1");
                    AdConfig.fbNativebanner1=jSONObject.getString("fb_nativebanner1");
                    AdConfig.fbReward1=jSONObject.getString("fb_reward1");
                    AdConfig.link=jSONObject.getString("link");
                    // link1 is only saved; it is not kept in AdConfig.
                    String link1=jSONObject.getString("link1");
                    // All arguments are Strings, so their order must follow saveAdConfig's
                    // parameter list exactly; a swapped pair would compile and store values in the
                    // wrong columns.
                    splashStringListener.splash.databaseHelper.saveAdConfig(AdConfig.admobBanner, AdConfig.admobInter, AdConfig.admobBanner1, AdConfig.admobInter1, AdConfig.admobIntervid, AdConfig.admobNative, AdConfig.admobReward, AdConfig.fbBanner, AdConfig.fbInter, AdConfig.fbBanner1, AdConfig.fbInter1,
                            AdConfig.fbReward, AdConfig.fbNative, AdConfig.fbNativebanner, AdConfig.webLink, AdConfig.startapp, AdConfig.isupdate, AdConfig.console, AdConfig.loadersec, AdConfig.admobInter2, AdConfig.admobInter3, AdConfig.admobInter4,
                            AdConfig.admobBanner2, AdConfig.admobBanner3, AdConfig.admobBanner4, AdConfig.admobNative1, AdConfig.admobNative2, AdConfig.admobNative3, AdConfig.admobNative4, AdConfig.fbInter2, AdConfig.fbInter3, AdConfig.fbInter4,
                            AdConfig.fbBanner2, AdConfig.fbBanner3, AdConfig.fbBanner4, AdConfig.fbNative1, AdConfig.fbNative2, AdConfig.fbNative3, AdConfig.fbNative4,AdConfig.admobCount,AdConfig.fbCount,AdConfig.showAds,
                            AdConfig.admobOpen,AdConfig.admobIntervid1,AdConfig.admobReward1,AdConfig.fbIntervid1,AdConfig.fbNativebanner1,AdConfig.fbReward1,AdConfig.link,link1);
                    // This is an exact, case-sensitive match, so "Yes" does not start the load.
                    // With several matching entries, a load is started once per entry.
                    if(AdConfig.showAds.equals("yes")){
                        Splash splash = splashStringListener.splash;
                        Objects.requireNonNull(splash);
                        // Each matching entry replaces splash.preferenceHelper with a fresh
                        // SplashAdListener, and that same instance is what a_2.a receives.
                        splash.preferenceHelper=new SplashAdListener(splash);
                        e_2.a_2 builder = new e_2.a_2();
                        e_2 build = new e_2(builder);
                        a_2.a(AdConfig.context, AdConfig.admobOpen, build, splash.preferenceHelper);
                    }
                }
            } catch (JSONException e) {
                // Falls back to the splash screen's own ad-view loading whenever the body cannot
                // be parsed or an entry lacks a key.
                Splash splash = splashStringListener.splash;
                splash.loadAdViews();
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the decoded string plus a Volley cache entry. The entry is null when there are no
     * headers or when Cache-Control forbids caching, so Volley does not store it.
     */
    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        String parsed;
        try {
            parsed = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
        } catch (UnsupportedEncodingException unused) {
            // An unknown charset name falls back to the platform default charset instead of
            // failing the request.
            parsed = new String(networkResponse.data);
        }
        Cache.Entry entry = null;

        long currentTimeMillis = System.currentTimeMillis();
        Map<String, String> headers = networkResponse.headers;
        if (headers != null) {
            String dateHeader = headers.get("Date");
            // A missing Date header gives 0, which later turns off the Expires-based lifetime.
            long serverDate = dateHeader != null ? HttpHeaderParser.parseDateAsEpoch(dateHeader) : 0;
            String cacheControl = networkResponse.headers.get("Cache-Control");
            int i = 0;
            boolean hasCacheControl = false;
            boolean mustRevalidate = false;
            long maxAge = 0;
            long staleWhileRevalidate = 0;
            if (cacheControl != null) {
                // Directives are scanned in order, and no-cache or no-store anywhere returns at
                // once; for example "max-age=60, no-store" yields no cache entry.
                String[] tokens = cacheControl.split(",", 0);
                while (i < tokens.length) {
                    String token = tokens[i].trim();
                    if (token.equals("no-cache") || token.equals("no-store")) {
                        // Responses that must not be cached get no cache entry
                        return Response.success(parsed, null);
                    } else if (token.startsWith("max-age=")) {
                        try {
                            // 8 is the length of "max-age="; a non-numeric value leaves maxAge at
                            // 0.
                            maxAge = Long.parseLong(token.substring(8));
                        } catch (Exception ignored) {
                        }
                    } else if (token.startsWith("stale-while-revalidate=")) {
                        try {
                            // 23 is the length of "stale-while-revalidate="; a bad value leaves it
                            // at 0.
                            staleWhileRevalidate = Long.parseLong(token.substring(23));
                        } catch (Exception ignored) {
                        }
                    } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                        mustRevalidate = true;
                    }
                    i++;
                }
                // This is set whenever the header exists, even with no recognised directive.
                // Expires is then ignored, and both lifetimes equal the current time.
                hasCacheControl = true;
            }
            String expiresHeader = networkResponse.headers.get("Expires");
            long serverExpires = expiresHeader != null ? HttpHeaderParser.parseDateAsEpoch(expiresHeader) : 0;
            String lastModifiedHeader = networkResponse.headers.get("Last-Modified");
            long lastModified = lastModifiedHeader != null ? HttpHeaderParser.parseDateAsEpoch(lastModifiedHeader) : 0;
            String etag = networkResponse.headers.get("ETag");
            long softExpire;
            long finalExpire;
            if (hasCacheControl) {
                // Example: max-age=60 and stale-while-revalidate=30 at time T give softTtl T+60000
                // and ttl T+90000. With must-revalidate, ttl is also T+60000, so no stale copy is
                // allowed.
                softExpire = currentTimeMillis + (maxAge * 1000);
                finalExpire = mustRevalidate ? softExpire : softExpire + staleWhileRevalidate * 1000;
            } else {
                // Without Cache-Control, the server's Expires minus Date is added to local time:
                // Date D and Expires D+120000 make both TTLs T+120000. A missing Date, or an
                // Expires earlier than Date, gives 0, meaning already expired.
                finalExpire = (serverDate <= 0 || serverExpires < serverDate) ? 0 : currentTimeMillis + (serverExpires - serverDate);
                softExpire = finalExpire;
            }
            Cache.Entry newEntry = new Cache.Entry();
            newEntry.data = networkResponse.data;
            newEntry.etag = etag;
            newEntry.softTtl = softExpire;
            newEntry.ttl = finalExpire;
            newEntry.serverDate = serverDate;
            newEntry.lastModified = lastModified;
            newEntry.responseHeaders = networkResponse.headers;
            newEntry.allResponseHeaders = networkResponse.allHeaders;
            entry = newEntry;
        }
        return Response.success(parsed, entry);
    }

    /**
     * Stores the success listener that deliverResponse reads; errors go to the ErrorListener
     * handed to Volley.
     */
    public AdConfigRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(url, errorListener);
        this.listener = listener;
    }
}
