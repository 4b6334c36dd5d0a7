/*
 * Checks the recipe details screen: opening it from a list row, the error toast for an id with no
 * recipe, and that back closes it. detaylar builds the screen directly from an intent carrying a
 * long "ID" extra, skipping the list.
 */
package net.zalletix.poaatarifleri;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetaylarTest {

    private static Detaylar detaylar(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Detaylar.class).putExtra("ID", id);
        return Robolectric.buildActivity(Detaylar.class, intent).setup().get();
    }

    private static String metin(Detaylar detay, int id) {
        return ((TextView) detay.findViewById(id)).getText().toString();
    }

    @Test
    public void satiraTiklayincaTarifinDetaylariAcilir() {
        MainActivity ana = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView liste = (ListView) ana.findViewById(R.id.listView);
        // Position 4 is the fifth row; with the list ordered as ids 6 down to 1 (see
        // TarifListesiTest), that is id 2.
        liste.performItemClick(null, 4, liste.getAdapter().getItemId(4));
        Intent intent = shadowOf(ana).getNextStartedActivity();
        assertEquals(Detaylar.class.getName(), intent.getComponent().getClassName());
        // The recorded intent is launched by hand, since Robolectric does not start it.
        Detaylar detay = Robolectric.buildActivity(Detaylar.class, intent).setup().get();
        assertEquals("Patatesli Poğaça", metin(detay, R.id.BaslikDetay));
        assertEquals("Pişirme Süresi: 30 dk", metin(detay, R.id.PisirmeSuresiDetay));
        assertEquals("Kaç Kişilik: 8", metin(detay, R.id.KacKisilikDetay));
        assertTrue(metin(detay, R.id.MalzemelerDetay).startsWith("3 adet patates"));
        assertTrue(metin(detay, R.id.AciklamaDetay).startsWith("Patatesleri haşlayıp ezin"));
        // The ad container gets an AdView as its first child.
        assertTrue(((LinearLayout) detay.findViewById(R.id.Reklam)).getChildAt(0) instanceof AdView);
        // A found recipe shows no toast, unlike the missing-id case below.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void olmayanIdHataToastuVerir() {
        Detaylar detay = detaylar(99);
        String toast = ShadowToast.getTextOfLatestToast();
        // Only the prefix and the id suffix are pinned, so the error text between them is not
        // checked; passing the toast as the message prints it on failure.
        assertTrue(toast, toast.startsWith("Hata: ") && toast.endsWith("----ID: 99"));
        // After the error the screen stays open instead of finishing.
        assertFalse(detay.isFinishing());
    }

    @Test
    public void geriTusuEkraniKapatir() {
        Detaylar detay = detaylar(1);
        detay.onBackPressed();
        assertTrue(detay.isFinishing());
    }
}
