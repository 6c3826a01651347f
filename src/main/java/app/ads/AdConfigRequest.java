package app.ads;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.lifecycle.f0_2;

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
 * fields of f0_2 and saved to the database. Cache headers are turned into a Volley cache entry.
 */
public final class AdConfigRequest extends Request {

    public final Object lock = new Object();

    public Response.Listener<String> listener;

    @Override
    public final void deliverResponse(Object obj) {
        String response = (String) obj;
        Response.Listener<String> listener;
        // The listener field is read under the lock, and the call happens outside it. If the
        // listener is null, the response is dropped.
        synchronized (lock) {
            listener = this.listener;
        }
        if (listener != null) {
            // This cast assumes the listener is a SplashStringListener. Any other listener throws
            // ClassCastException.
            SplashStringListener splashStringListener = (SplashStringListener) listener;
            try {
                JSONArray message = new JSONObject(response).getJSONArray("message");
                SQLiteOpenHelper databaseHelper = splashStringListener.splash.databaseHelper;
                Objects.requireNonNull(databaseHelper);
                try {
                    SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
                    // Old rows are cleared so the table holds only this response. If the delete
                    // fails, the error is ignored and the new rows are still saved.
                    writableDatabase.execSQL("delete from adview");
                } catch (Exception ignored) {
                }

                // Every entry overwrites the same static fields, so afterwards they hold the last
                // entry. Each entry is also saved as its own row. With an empty array, nothing is
                // saved and the static fields keep their old values.
                for (int i = 0; i < message.length(); i++) {
                    JSONObject jSONObject = message.getJSONObject(i);
                    // getString throws JSONException for any missing key. That stops the loop
                    // midway: rows saved so far stay, and the catch below runs.
                    f0_2.b = jSONObject.getString("admob_banner");
                    f0_2.c = jSONObject.getString("admob_inter");
                    f0_2.d = jSONObject.getString("admob_banner1");
                    f0_2.e = jSONObject.getString("admob_inter1");
                    f0_2.f = jSONObject.getString("admob_intervid");
                    f0_2.g = jSONObject.getString("admob_native");
                    f0_2.h = jSONObject.getString("admob_reward");
                    f0_2.i = jSONObject.getString("fb_banner");
                    f0_2.j = jSONObject.getString("fb_inter");
                    f0_2.k = jSONObject.getString("fb_banner1");
                    f0_2.l = jSONObject.getString("fb_inter1");

                    f0_2.m = jSONObject.getString("fb_reward");
                    f0_2.n = jSONObject.getString("fb_native");
                    f0_2.o = jSONObject.getString("fb_nativebanner");
                    f0_2.p = jSONObject.getString("web_link");
                    f0_2.q = jSONObject.getString("startapp");
                    f0_2.r = jSONObject.getString("isupdate");

                    f0_2.s = jSONObject.getString("console");
                    f0_2.t = jSONObject.getString("loadersec");

                    f0_2.u = jSONObject.getString("admob_inter2");
                    f0_2.v = jSONObject.getString("admob_inter3");
                    f0_2.w = jSONObject.getString("admob_inter4");
                    f0_2.x = jSONObject.getString("admob_banner2");
                    f0_2.y = jSONObject.getString("admob_banner3");
                    f0_2.z = jSONObject.getString("admob_banner4");
                    f0_2.A = jSONObject.getString("admob_native1");
                    f0_2.B = jSONObject.getString("admob_native2");
                    f0_2.C = jSONObject.getString("admob_native3");
                    f0_2.D = jSONObject.getString("admob_native4");
                    f0_2.E = jSONObject.getString("fb_inter2");
                    f0_2.F = jSONObject.getString("fb_inter3");
                    f0_2.G = jSONObject.getString("fb_inter4");
                    f0_2.H = jSONObject.getString("fb_banner2");
                    f0_2.I = jSONObject.getString("fb_banner3");
                    f0_2.J = jSONObject.getString("fb_banner4");
                    f0_2.K = jSONObject.getString("fb_native1");
                    f0_2.L = jSONObject.getString("fb_native2");
                    f0_2.M = jSONObject.getString("fb_native3");
                    f0_2.N = jSONObject.getString("fb_native4");
                    f0_2.O = jSONObject.getString("admob_count");
                    f0_2.P = jSONObject.getString("fb_count");

                    f0_2.Q=jSONObject.getString("show_ads");
                    f0_2.R=jSONObject.getString("admob_open");

                    f0_2.S=jSONObject.getString("admob_intervid1");
                    f0_2.T=jSONObject.getString("admob_reward1");
                    f0_2.U=jSONObject.getString("fb_intervid1");
                    f0_2.V=jSONObject.getString("fb_nativebanner1");
                    f0_2.W=jSONObject.getString("fb_reward1");
                    f0_2.X=jSONObject.getString("link");
                    // link1 is only saved to the database, not kept in a static field.
                    String link1=jSONObject.getString("link1");
                    splashStringListener.splash.databaseHelper.saveAdConfig(f0_2.b, f0_2.c, f0_2.d, f0_2.e, f0_2.f, f0_2.g, f0_2.h, f0_2.i, f0_2.j, f0_2.k, f0_2.l,
                            f0_2.m, f0_2.n, f0_2.o, f0_2.p, f0_2.q, f0_2.r, f0_2.s, f0_2.t, f0_2.u, f0_2.v, f0_2.w,
                            f0_2.x, f0_2.y, f0_2.z, f0_2.A, f0_2.B, f0_2.C, f0_2.D, f0_2.E, f0_2.F, f0_2.G,
                            f0_2.H, f0_2.I, f0_2.J, f0_2.K, f0_2.L, f0_2.M, f0_2.N,f0_2.O,f0_2.P,f0_2.Q,
                            f0_2.R,f0_2.S,f0_2.T,f0_2.U,f0_2.V,f0_2.W,f0_2.X,link1);
                    // The match is exact and case-sensitive. Any value other than "yes" skips
                    // creating the listener and the a_2.a call.
                    if(f0_2.Q.equals("yes")){
                        Splash splash = splashStringListener.splash;
                        Objects.requireNonNull(splash);
                        splash.preferenceHelper=new SplashAdListener(splash);
                        e_2.a_2 builder = new e_2.a_2();
                        e_2 build = new e_2(builder);
                        a_2.a(f0_2.Y, f0_2.R, build, splash.preferenceHelper);
                    }
                }
            } catch (JSONException e) {
                // Bad JSON or a missing key falls back to loadAdViews(). Other exceptions are not
                // caught here.
                Splash splash = splashStringListener.splash;
                int initialState = Splash.initialState;
                splash.loadAdViews();
                e.printStackTrace();
            }
        }
    }

    /**
     * Decodes the body using the charset from the headers, or the platform default if that charset
     * is unsupported. It then derives cache times from the headers.
     */
    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        String parsed;
        try {
            parsed = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
        } catch (UnsupportedEncodingException unused) {
            parsed = new String(networkResponse.data);
        }
        // Without headers, the entry stays null and the response is not cached.
        Cache.Entry entry = null;

        long currentTimeMillis = System.currentTimeMillis();
        Map<String, String> headers = networkResponse.headers;
        if (headers != null) {
            String dateHeader = headers.get("Date");
            // A missing Date header gives 0, which disables the Expires rule below.
            long serverDate = dateHeader != null ? HttpHeaderParser.parseDateAsEpoch(dateHeader) : 0;
            String cacheControl = networkResponse.headers.get("Cache-Control");
            int i = 0;
            boolean hasCacheControl = false;
            boolean mustRevalidate = false;
            long maxAge = 0;
            long staleWhileRevalidate = 0;
            if (cacheControl != null) {
                // Directives are split on commas and trimmed. no-cache or no-store returns at once
                // with no cache entry.
                String[] tokens = cacheControl.split(",", 0);
                while (i < tokens.length) {
                    String token = tokens[i].trim();
                    if (token.equals("no-cache") || token.equals("no-store")) {
                        // Responses that must not be cached get no cache entry
                        return Response.success(parsed, null);
                    } else if (token.startsWith("max-age=")) {
                        try {
                            // 8 is the length of "max-age=". A value that does not parse leaves
                            // maxAge at 0.
                            maxAge = Long.parseLong(token.substring(8));
                        } catch (Exception ignored) {
                        }
                    } else if (token.startsWith("stale-while-revalidate=")) {
                        try {
                            // 23 is the length of "stale-while-revalidate=".
                            staleWhileRevalidate = Long.parseLong(token.substring(23));
                        } catch (Exception ignored) {
                        }
                    } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                        mustRevalidate = true;
                    }
                    i++;
                }
                // Set even when no directive was recognised. In that case maxAge stays 0 and the
                // entry expires immediately, and Expires is ignored.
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
                // Example at time T with max-age=60 and stale-while-revalidate=30: softTtl is
                // T+60000 and ttl is T+90000. With must-revalidate, both are T+60000.
                softExpire = currentTimeMillis + (maxAge * 1000);
                finalExpire = mustRevalidate ? softExpire : softExpire + staleWhileRevalidate * 1000;
            } else {
                // Expires is applied relative to the server Date, so server clock skew does not
                // matter. Example: Date 1000, Expires 61000 gives now+60000. No Date, or Expires
                // before Date (including a missing Expires), gives 0.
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

    public AdConfigRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(url, errorListener);
        this.listener = listener;
    }
}
