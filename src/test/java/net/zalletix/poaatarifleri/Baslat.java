/*
 * Drives the app's screens from the command line by running them under Robolectric and printing
 * what each would show. Every activity start goes through baslatVeGoster, which runs the activity
 * through its lifecycle and prints its class name and any new toast. toastlariYaz keeps a static
 * count, so each toast is printed once across both screens. Rows are read through the list's
 * adapter. An optional row tap then follows the recorded intent into the details screen.
 */
package net.zalletix.poaatarifleri;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: Robolectric launches the manifest's launcher activity as a phone would, then
 * this passes on what a user does: -Darama=metin types into the search box, -Dsec=N taps row N and
 * then presses back on the details screen. Not a test; Surefire runs it only when named with -Dtest.
 */
@RunWith(RobolectricTestRunner.class)
public class Baslat {

    @Test
    public void baslat() throws Exception {
        Application uygulama = RuntimeEnvironment.getApplication();
        Activity ana = baslatVeGoster(uygulama.getPackageManager().getLaunchIntentForPackage(uygulama.getPackageName()));
        String arama = System.getProperty("arama");
        if (arama != null) {
            ((EditText) ana.findViewById(R.id.yemekArama)).setText(arama);
            toastlariYaz();
        }
        ListView liste = (ListView) ana.findViewById(R.id.listView);
        ListAdapter adapter = liste.getAdapter();
        // A search with no match can leave the list without an adapter, so a null adapter counts
        // as zero rows and no row is dereferenced.
        int satirSayisi = adapter == null ? 0 : adapter.getCount();
        System.out.println(satirSayisi + " tarif:");
        for (int i = 0; i < satirSayisi; i++) {
            // A null convertView makes the adapter inflate a fresh row, so rows are read without
            // the list ever being laid out.
            View satir = adapter.getView(i, null, liste);
            System.out.println(i + ": " + metin(satir, R.id.BaslikCutomList) + " | " + metin(satir, R.id.PisirmeSuresiCutomList)
                    + " | " + metin(satir, R.id.KacKisilikCutomList));
        }
        String sec = System.getProperty("sec");
        if (sec == null || sec.isEmpty()) {
            return;
        }
        // A non-numeric -Dsec ends the run with NumberFormatException, and with no adapter the
        // next line throws NullPointerException.
        int konum = Integer.parseInt(sec);
        // Calls the list's item-click listener with this row's view, position and id, as a real
        // tap would.
        liste.performItemClick(adapter.getView(konum, null, liste), konum, adapter.getItemId(konum));
        // Robolectric only records the started intent; if the tap started nothing this is null and
        // baslatVeGoster fails on it.
        Activity detay = baslatVeGoster(shadowOf(ana).getNextStartedActivity());
        for (int id : new int[]{R.id.BaslikDetay, R.id.PisirmeSuresiDetay, R.id.KacKisilikDetay, R.id.MalzemelerDetay, R.id.AciklamaDetay}) {
            // metin searches under a root view, so the content root is passed for each field id.
            System.out.println(metin(detay.findViewById(android.R.id.content), id));
        }
        detay.onBackPressed();
        // isFinishing is true only if the back press led the activity to finish.
        System.out.println(detay.isFinishing() ? "Geri: ekran kapandı" : "Geri: ekran açık");
    }

    private static Activity baslatVeGoster(Intent intent) throws ClassNotFoundException {
        // The class is taken from the intent's component, so any explicit intent can be launched;
        // asSubclass throws ClassCastException if it is not an Activity.
        Class<? extends Activity> sinif = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, resume and makes the window visible, so the views hold their
        // data when returned.
        Activity activity = Robolectric.buildActivity(sinif, intent).setup().get();
        System.out.println("== " + sinif.getSimpleName());
        toastlariYaz();
        return activity;
    }

    /**
     * Number of toasts already printed; static, so it carries across both screens in one run.
     */
    private static int gosterilenToast = 0;

    private static void toastlariYaz() {
        // ShadowToast gives only the latest text, so if several toasts appeared since the last
        // check only the last is printed.
        if (ShadowToast.shownToastCount() > gosterilenToast) {
            gosterilenToast = ShadowToast.shownToastCount();
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static CharSequence metin(View kok, int id) {
        // Throws ClassCastException if the view is not a TextView, or NullPointerException if no
        // view has that id.
        return ((TextView) kok.findViewById(id)).getText();
    }
}
