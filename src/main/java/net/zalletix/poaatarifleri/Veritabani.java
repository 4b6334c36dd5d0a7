/*
 * Opens the bundled pogacatarifleri.db at version 1 through SQLiteAssetHelper, which copies it
 * from the app's assets on first open.
 */
package net.zalletix.poaatarifleri;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class Veritabani extends SQLiteAssetHelper {
    private static final String VeritabaniAdi = "pogacatarifleri.db";
    private static final int Versiyonu = 1;

    public Veritabani(Context context) {
        super(context, VeritabaniAdi, null, Versiyonu);
    }
}
