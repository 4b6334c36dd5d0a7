/*
 * Checks the recipe list screen against its SQLite table: full listing and order, title search,
 * values below one, and an empty table. Each test may first edit the "tarifler" table through
 * Veritabani, then launches MainActivity and reads rows by inflating them from the adapter.
 */
package net.zalletix.poaatarifleri;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TarifListesiTest {

    private static ListView liste(MainActivity ana) {
        return (ListView) ana.findViewById(R.id.listView);
    }

    private static String metin(View satir, int id) {
        return ((TextView) satir.findViewById(id)).getText().toString();
    }

    @Test
    public void tumTariflerEnBuyukIdIleListelenir() throws InterruptedException {
        ListView liste = liste(Robolectric.buildActivity(MainActivity.class).setup().get());
        ListAdapter adapter = liste.getAdapter();
        assertEquals(6, adapter.getCount());
        for (int i = 0; i < 6; i++) {
            // Ids are expected in descending order, 6 at row 0 down to 1 at row 5.
            assertEquals(6 - i, adapter.getItemId(i));
        }
        View satir = adapter.getView(0, null, liste);
        assertEquals("Kaşarlı Poğaça", metin(satir, R.id.BaslikCutomList));
        assertEquals("Pişirme Süresi: 25 dk", metin(satir, R.id.PisirmeSuresiCutomList));
        assertEquals("Kaç Kişilik: 8", metin(satir, R.id.KacKisilikCutomList));
        ImageView resim = (ImageView) satir.findViewById(R.id.ListeleResim);
        // Up to 100 rounds, each sleeping 20 ms of real time and then advancing the main looper,
        // so the image has about 2 s of real time to arrive before the assert fails.
        for (int i = 0; i < 100 && resim.getDrawable() == null; i++) {
            // Picasso delivers its batch after a delay on the host's clock.
            Thread.sleep(20);
            // Runs main-looper tasks due within the next 100 ms of simulated time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(resim.getDrawable());
    }

    @Test
    public void aramaBaslikIcindeArar() {
        MainActivity ana = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView liste = liste(ana);
        EditText arama = (EditText) ana.findViewById(R.id.yemekArama);
        // Lower-case "peynir" matches "Peynirli Poğaça", so the test expects a case-insensitive
        // match inside the title.
        arama.setText("peynir");
        assertEquals(1, liste.getAdapter().getCount());
        assertEquals("Peynirli Poğaça", metin(liste.getAdapter().getView(0, null, liste), R.id.BaslikCutomList));
        arama.setText("");
        // Clearing the box brings back all six rows.
        assertEquals(6, liste.getAdapter().getCount());
        arama.setText("börek");
        // With no match the adapter is removed, not set to an empty one.
        assertNull(liste.getAdapter());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Aradığınız Tarif Bulunamadı."));
    }

    @Test
    public void birdenKucukDegerBulunamadiGosterilir() {
        ContentValues tarif = new ContentValues();
        tarif.put("Baslik", "Sade Poğaça");
        // Zero servings and zero cooking time exercise the below-one case.
        tarif.put("KacKisilik", 0);
        tarif.put("PisirmeSuresi", 0);
        tarif.put("ResimYolu", "mahlepli_pogaca");
        // The row is written before the activity starts, so the list's query already sees it.
        SQLiteDatabase db = new Veritabani(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.insert("tarifler", null, tarif);
        db.close();
        ListView liste = liste(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Row 0 is read because the list is ordered by descending id and the new row is expected
        // to get the largest id.
        View satir = liste.getAdapter().getView(0, null, liste);
        assertEquals("Sade Poğaça", metin(satir, R.id.BaslikCutomList));
        // A value below one is shown as "Bulunamadı" in place of a number.
        assertEquals("Pişirme Süresi: Bulunamadı", metin(satir, R.id.PisirmeSuresiCutomList));
        assertEquals("Kaç Kişilik: Bulunamadı", metin(satir, R.id.KacKisilikCutomList));
    }

    @Test
    public void bosTabloTarifBulunamadiDer() {
        SQLiteDatabase db = new Veritabani(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // A null where-clause deletes every row.
        db.delete("tarifler", null, null);
        db.close();
        ListView liste = liste(Robolectric.buildActivity(MainActivity.class).setup().get());
        // An empty table gives no adapter and a toast with exactly this text.
        assertNull(liste.getAdapter());
        assertEquals("Tarif Bulunamadı", ShadowToast.getTextOfLatestToast());
    }
}
