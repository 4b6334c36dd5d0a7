/*
 * Shows one recipe in full. onCreate reads the TarifID passed as the ID extra, queries that row
 * from the tarifler table and fills the title, cooking time, serving count, instructions,
 * ingredients and image. Before the query it adds a banner ad, initializes Mobile Ads and starts
 * loading an interstitial through ReklamlariYukle. onBackPressed shows that interstitial if it has
 * loaded and closes the activity after it is dismissed. Any exception in the setup ends in an
 * error toast, and the cursor and database are closed in every case.
 */
package net.zalletix.poaatarifleri;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;

public class Detaylar extends AppCompatActivity {

    private long ID;
    private TextView Baslik, PisirmeSuresi, KacKisilik, Aciklama, Malzemeler;
    private ImageView ResimDetay;
    /**
     * Created in ReklamlariYukle and checked by onBackPressed to decide whether back shows an ad
     * first.
     */
    private InterstitialAd tamEkran;
    /**
     * Application ID given to MobileAds.initialize; the next two are the ad unit IDs for the
     * interstitial and the banner.
     */
    private String UygulamaID = "ca-app-pub-0000000000000000~0000000000";
    private String ReklamID = "ca-app-pub-0000000000000000/0000000000";
    private String BannerReklamID = "ca-app-pub-0000000000000000/1111111111";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detaylar);

        Baslik = (TextView) findViewById(R.id.BaslikDetay);
        PisirmeSuresi = (TextView) findViewById(R.id.PisirmeSuresiDetay);
        KacKisilik = (TextView) findViewById(R.id.KacKisilikDetay);
        Aciklama = (TextView) findViewById(R.id.AciklamaDetay);
        Malzemeler = (TextView) findViewById(R.id.MalzemelerDetay);
        ResimDetay = (ImageView) findViewById(R.id.ResimDetay);

        //Detaylar için tıkladıgı öğenin ID sini aldık
        ID = getIntent().getExtras().getLong("ID");

        // Declared outside the try so the finally block can close whichever of them was opened.
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            /*Banner reklam birimini üretip reklam alanına ekliyoruz*/
            View reklamAlani = findViewById(R.id.Reklam);
            // The banner is built in code and added to the Reklam view, which is cast to
            // LinearLayout. If that view is another type, the cast throws, the rest of the try is
            // skipped and only the error toast appears.
            AdView birim = new AdView(this);
            birim.setAdSize(AdSize.BANNER);
            birim.setAdUnitId(BannerReklamID);
            ((LinearLayout) reklamAlani).addView(birim);
            birim.loadAd(new AdRequest.Builder().build());

            //Reklam servisini uygulama ID si ile başlatıyoruz.
            MobileAds.initialize(this, UygulamaID);

            //Reklamların yüklenme isteği ve göstermeyi açıyoruz.
            ReklamlariYukle();

            Veritabani vt = new Veritabani(getApplicationContext());
            db = vt.getReadableDatabase();
            // Fetches the single recipe whose TarifID matches, with the ID bound as a query
            // argument.
            cursor = db.query("tarifler",
                    new String[]{"TarifID", "Baslik", "KacKisilik", "PisirmeSuresi", "Icerik", "Malzemeler", "ResimYolu"},
                    "TarifID = ?"
                    , new String[]{String.valueOf(ID)},
                    null, null, null);

            // If no row matches, moveToFirst returns false and the getString calls below throw,
            // which lands in the catch.
            cursor.moveToFirst();

            int Baslik_db_kolonid = cursor.getColumnIndex("Baslik");
            int KacKisilik_db_kolonid = cursor.getColumnIndex("KacKisilik");
            int PisirmeSuresi_db_kolonid = cursor.getColumnIndex("PisirmeSuresi");
            int Icerik_db_kolonid = cursor.getColumnIndex("Icerik");
            int Malzemeler_db_kolonid = cursor.getColumnIndex("Malzemeler");
            int ResimYolu_db_kolonid = cursor.getColumnIndex("ResimYolu");


            Baslik.setText(cursor.getString(Baslik_db_kolonid));
            // Cooking time and serving count are shown as stored, without the below-1 check used
            // in list rows.
            PisirmeSuresi.setText("Pişirme Süresi: " + cursor.getString(PisirmeSuresi_db_kolonid) + " dk");
            KacKisilik.setText("Kaç Kişilik: " + cursor.getString(KacKisilik_db_kolonid));
            Aciklama.setText(cursor.getString(Icerik_db_kolonid));
            Malzemeler.setText(cursor.getString(Malzemeler_db_kolonid));
            /*Resim ekliyoruz*/
            int resimID = getResources().getIdentifier("drawable/" + cursor.getString(ResimYolu_db_kolonid), null, getApplicationContext().getPackageName());
            Picasso.with(getApplicationContext()).load(resimID).into(ResimDetay);


        } catch (Exception HataMesaji) {

            // The toast includes the requested ID so the row that failed can be identified.
            Toast.makeText(getApplicationContext(), "Hata: " + HataMesaji.getMessage() + "----ID: " + ID, Toast.LENGTH_SHORT).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
    }

    //Reklamları yüklediğimiz metot
    private void ReklamlariYukle() {
        /*Tam Ekran Reklam Oluşturma*/
        tamEkran = new InterstitialAd(this);
        //Reklamı servisten çekmeye yarayacak Reklam ID si
        tamEkran.setAdUnitId(ReklamID);
        //reklamı yükleyip gösterilebilecek hale getiriyoruz.
        tamEkran.loadAd(new AdRequest.Builder().build());
    }

    /*Kullanıcı Geri Tuşuna Bastığında yapılacaklar*/
    @Override
    public void onBackPressed() {
        //Eğer reklam servisten yüklenmişse kullanıcıya göster, gösterdikten sonra aktiviteyi kapatmasına izin ver.
        if (tamEkran.isLoaded()) {
            tamEkran.show();
            // The listener finishes the activity only when the user closes the ad, so the back
            // press leaves through the ad.
            tamEkran.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    finish();
                }
            });
        } else {
        /*Eğer reklam servisten yuklenmemişse varsayılan geri tuşu davranışı aktiviteyi kapatır*/
            super.onBackPressed();
        }
    }
}
