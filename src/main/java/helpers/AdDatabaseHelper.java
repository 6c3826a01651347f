/*
 * Keeps the remote ad settings in the local SQLite table adview in adview.db. onCreate builds one
 * text column per name in COLUMNS. saveAdConfig appends one row whose values are bound in the same
 * order.
 */
package helpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.Collections;

/**
 * Stores the rows of the remote ad settings in table adview, one text column per setting in the
 * order of saveAdConfig, which Splash.loadAdViews reads back by index.
 */
public final class AdDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Fifty names whose order defines both the table layout and the positions of saveAdConfig's
     * values. Adding a name means adding a parameter and an array entry at the same place.
     */
    private static final String[] COLUMNS = "admob_banner admob_inter admob_banner1 admob_inter1 admob_intervid admob_native admob_reward fb_banner fb_inter fb_banner1 fb_inter1 fb_reward fb_native fb_nativebanner web_link startapp isupdate console loadersec admob_inter2 admob_inter3 admob_inter4 admob_banner2 admob_banner3 admob_banner4 admob_native1 admob_native2 admob_native3 admob_native4 fb_inter2 fb_inter3 fb_inter4 fb_banner2 fb_banner3 fb_banner4 fb_native1 fb_native2 fb_native3 fb_native4 admob_count fb_count show_ads admob_open admob_intervid1 admob_reward1 fb_intervid1 fb_nativebanner1 fb_reward1 link link1".split(" ");

    public AdDatabaseHelper(Context context) {
        // Version 1 with an empty onUpgrade, so raising the version would keep the existing table
        // unchanged.
        super(context, "adview.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Joining with " text, " types every name but the last, which the trailing " text" covers.
        // The statement reads create table adview(admob_banner text, admob_inter text, ..., link1
        // text).
        db.execSQL("create table adview(" + TextUtils.join(" text, ", COLUMNS) + " text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void saveAdConfig(String admob_banner, String admob_inter, String admob_banner1, String admob_inter1, String admob_intervid,
            String admob_native, String admob_reward, String fb_banner, String fb_inter, String fb_banner1,
            String fb_inter1, String fb_reward, String fb_native, String fb_nativebanner, String web_link,
            String startapp, String isupdate, String console, String loadersec, String admob_inter2,
            String admob_inter3, String admob_inter4, String admob_banner2, String admob_banner3, String admob_banner4,
            String admob_native1, String admob_native2, String admob_native3, String admob_native4, String fb_inter2,
            String fb_inter3, String fb_inter4, String fb_banner2, String fb_banner3, String fb_banner4,
            String fb_native1, String fb_native2, String fb_native3, String fb_native4, String admob_count,
            String fb_count, String show_ads, String admob_open, String admob_intervid1, String admob_reward1,
            String fb_intervid1, String fb_nativebanner1, String fb_reward1, String link, String link1) {
        // nCopies gives 50 question marks joined by commas, one per column. Values are bound by
        // position rather than written into the SQL. With no key and no delete here, each call
        // adds a further row.
        getWritableDatabase().execSQL("insert into adview values(" + TextUtils.join(",", Collections.nCopies(COLUMNS.length, "?")) + ")",
                new Object[]{admob_banner, admob_inter, admob_banner1, admob_inter1, admob_intervid, admob_native, admob_reward, fb_banner,
                        fb_inter, fb_banner1, fb_inter1, fb_reward, fb_native, fb_nativebanner, web_link, startapp,
                        isupdate, console, loadersec, admob_inter2, admob_inter3, admob_inter4, admob_banner2, admob_banner3,
                        admob_banner4, admob_native1, admob_native2, admob_native3, admob_native4, fb_inter2, fb_inter3, fb_inter4,
                        fb_banner2, fb_banner3, fb_banner4, fb_native1, fb_native2, fb_native3, fb_native4, admob_count,
                        fb_count, show_ads, admob_open, admob_intervid1, admob_reward1, fb_intervid1, fb_nativebanner1, fb_reward1,
                        link, link1});
    }
}
