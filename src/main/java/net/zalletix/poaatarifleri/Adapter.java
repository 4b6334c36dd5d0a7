/*
 * Feeds recipe rows to a ListView. Each TarifModel in the constructor's list becomes one row,
 * showing its title, cooking time, serving count and a drawable image named by ResimYolu.
 * getItemId returns the model's database id, and the ListView hands that id to its click listener
 * so the recipe can be found again by TarifID. The list is kept by reference and read again on
 * every call.
 */
package net.zalletix.poaatarifleri;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class Adapter extends BaseAdapter {
    LayoutInflater layoutInflater;
    List<TarifModel> tarifModel;
    Activity activity;

    public Adapter(Activity a, List<TarifModel> tarifModel) {
         layoutInflater = (LayoutInflater)a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.tarifModel = tarifModel;
        activity = a;
    }

    //listedeki toplam nesne sayısını döndürüyoruz.
    @Override
    public int getCount() {
        return tarifModel.size();
    }

    //verilen pozisyondaki nesneyi döndürüyoruz
    @Override
    public Object getItem(int position) {
        return tarifModel.get(position);
    }

    //nesnenin idsini döndürüyoruz.
    @Override
    public long getItemId(int position) {
        // The row id is the recipe's TarifID, so MainActivity's click listener receives it as its
        // id argument.
        return tarifModel.get(position).getId();
    }
    public static int getImageId(Context context, String imageName) {
        // Looks the image up by name in the drawable folder; getIdentifier returns 0 when no
        // drawable has that name.
        return context.getResources().getIdentifier("drawable/" + imageName, null, context.getPackageName());
    }

    //ekrana listede yer alacak tasarım yerleşimini döndürüyoruz.
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View satir = layoutInflater.inflate(R.layout.listele, null);
        TextView BaslikCutomList = (TextView) satir.findViewById(R.id.BaslikCutomList);
        TextView PisirmeSuresiCutomList = (TextView) satir.findViewById(R.id.PisirmeSuresiCutomList);
        TextView KacKisilikCutomList = (TextView) satir.findViewById(R.id.KacKisilikCutomList);
        ImageView ListeleResim = (ImageView) satir.findViewById(R.id.ListeleResim);
        TarifModel model = tarifModel.get(position);
        int resimID = getImageId(activity, model.getResimYolu().toString());
        // Picasso scales the image and crops its centre to fill 200 by 200 pixels.
        Picasso.with(activity).load(resimID).
                resize(200, 200).
                centerCrop().
                into(ListeleResim);
        String pisirmeSuresi = model.getPisirmeSuresi() + " dk";
        String kacKisilik = model.getKacKisilik() + "";
        // Values below 1 are shown as Bulunamadı. A PisirmeSuresi of 0 gives Pişirme Süresi:
        // Bulunamadı, while 25 gives 25 dk.
        pisirmeSuresi = model.getPisirmeSuresi() < 1 ? "Bulunamadı" : pisirmeSuresi;
        kacKisilik = model.getKacKisilik() < 1 ? "Bulunamadı" : kacKisilik;
        BaslikCutomList.setText(model.getBaslik());
        PisirmeSuresiCutomList.setText("Pişirme Süresi: " + pisirmeSuresi);
        KacKisilikCutomList.setText("Kaç Kişilik: " + kacKisilik);
        return satir;
    }
}
