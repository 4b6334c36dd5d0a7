/*
 * Lists recipes from the tarifler table and filters them by title as the user types.
 * TarifleriYukle handles both cases: it opens the database, runs either a full query ordered by
 * TarifID descending or a LIKE match on Baslik, turns each row into a TarifModel, sets a new
 * Adapter and closes the cursor and database. onCreate loads the full list once and then reloads
 * on every change to the text in yemekArama. Tapping a row starts Detaylar with the row id, which
 * is the recipe's TarifID, under the ID key.
 */
package net.zalletix.poaatarifleri;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    private ListView Listemiz;
    private Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Listemiz = (ListView) findViewById(R.id.listView);

        //ListView da bir tane elemanın seçilebileceğini garantiliyoruz.
        Listemiz.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        //ListView deki bir öğe tıklandığında...
        Listemiz.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //Detaylar activity sini başlatıcaz öğein detaylarını görücez.
                Intent intent = new Intent(getApplicationContext(), Detaylar.class);

                //Detaylar activitysine bilgileri taşımamıza yarayacak anahtarı ve değeri oluşturuyoruz.
                //ilk pametre detaylar activitysinde çağırılacak anahtar değeri belirliyoruz.
                //2. parametre tarifin veritabanındaki ID sini belirliyoruz.
                intent.putExtra("ID", id);

                //Detaylar activitysini başlatıyoruz.
                startActivity(intent);
            }
        });

        // The first load shows every recipe before any search text is entered.
        TarifleriYukle("");

        final EditText yemekArama = (EditText) findViewById(R.id.yemekArama);

        //Kullanıcı metin kutusuna basıp girdi ekledikçe dinleyecek
        yemekArama.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box, for example after the last character is deleted, reloads the full
                // list; any other text becomes a title search.
                if (s.length() == 0) {

                    TarifleriYukle("");
                } else {
                    TarifleriYukle(yemekArama.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    //Karşıladığı parametre ile aldığı değeri sorgu deyimin de kullanacak
    public void TarifleriYukle(String arama) {
        // Only a search detaches the old adapter first, so a search with no matches leaves the
        // list empty, while a full load with no rows keeps what was shown before.
        if (arama.length() > 0) {
            Listemiz.setAdapter(null);
        }
        // A new helper and connection are opened on each call, including each keystroke, and are
        // closed at the end.
        Veritabani vt = new Veritabani(getApplicationContext());
        SQLiteDatabase db = vt.getReadableDatabase();
        List<TarifModel> tarifModelsList = new ArrayList<>();
        String[] columns = new String[]{"TarifID", "Baslik", "KacKisilik", "PisirmeSuresi", "Icerik", "ResimYolu"};
        Cursor cursor = null;
        //parametre boşsa tüm kayıtları sıralayalım yoksa arama yapalım...
        if (arama == "") {
            cursor = db.query("tarifler", columns, null, null, null, null, "TarifID DESC");
        }
        //2.durum sorgumuzu çalıştırıyoruz...
        else {
            String sorgu = "Baslik LIKE ?";
            // Wrapping the text in % matches it anywhere in the title. Typing peynir becomes
            // %peynir%, which matches any Baslik containing peynir. The value is bound as an
            // argument, and the results are unordered.
            String[] argumanlar = new String[]{"%" + arama + "%"};
            cursor = db.query("tarifler", columns, sorgu, argumanlar, null, null, null);
        }

        /*Verilerin düzgün aktarimi icin parametreleri eslestirme*/
        int tarifid_db_id = cursor.getColumnIndex("TarifID");
        int baslik_db_kolonid = cursor.getColumnIndex("Baslik");
        int kacKisilik_db_kolonid = cursor.getColumnIndex("KacKisilik");
        int pisirmeSuresi_db_kolonid = cursor.getColumnIndex("PisirmeSuresi");
        int resimYolu_db_kolonID = cursor.getColumnIndex("ResimYolu");

        // A new cursor sits before the first row, so this moveToNext both reaches the first row
        // and reports whether any row exists. The do-while then reads that row before it advances.
        if (cursor.moveToNext()) {
            //Verileri aldık oluşturduğumuz tarif listesinde yerlerini yapıyoruz.
            do {
                TarifModel tarifModels = new TarifModel();
                tarifModels.setId(cursor.getLong(tarifid_db_id));
                tarifModels.setBaslik(cursor.getString(baslik_db_kolonid));
                tarifModels.setKacKisilik(cursor.getInt(kacKisilik_db_kolonid));
                tarifModels.setPisirmeSuresi(cursor.getInt(pisirmeSuresi_db_kolonid));
                tarifModels.setResimYolu(cursor.getString(resimYolu_db_kolonID));

                tarifModelsList.add(tarifModels);
            }
            while (cursor.moveToNext());
            adapter = new Adapter(MainActivity.this, tarifModelsList);
            Listemiz.setAdapter(adapter);
        } else if (arama.length() > 0) {
            // An empty search result gets a hint about matching a word from the title; an empty
            // full list gets the shorter message.
            Toast.makeText(getApplicationContext(), "Aradığınız Tarif Bulunamadı.\nİpucu: Tarifin başlığında geçen bir kelimeyi yazmanız yeterlidir.", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), "Tarif Bulunamadı", Toast.LENGTH_SHORT).show();
        }
        cursor.close();
        db.close();
    }
}
