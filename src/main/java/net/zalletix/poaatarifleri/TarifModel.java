/*
 * Holds one recipe's fields behind plain getters and setters. MainActivity fills one per list row,
 * and Adapter reads it to draw that row.
 */
package net.zalletix.poaatarifleri;

public class TarifModel {
    /**
     * The recipe's database TarifID; Adapter.getItemId returns it as the row id.
     */
    private long id;
    /**
     * The list loader sets only Baslik and ResimYolu among these, so Aciklama and Malzemeler stay
     * null for list rows.
     */
    private String Baslik, Aciklama, Malzemeler, ResimYolu;
    /**
     * Adapter shows values below 1 as Bulunamadı.
     */
    private int KacKisilik, PisirmeSuresi;

    //Parametresiz yapıcı metodumuz kesinlike vardır.
    public TarifModel() {

    }

    //parametreli yapıcı metodumuzu kolay veri atamak için oluşturuyoruz...
    public TarifModel(String Baslik, int KacKisilik, int PisirmeSuresi, String Aciklama, String Malzemeler, String ResimYolu) {
        // This constructor does not set id, which stays 0 until setId is called.
        this.Baslik = Baslik;
        this.KacKisilik = KacKisilik;
        this.PisirmeSuresi = PisirmeSuresi;
        this.Aciklama = Aciklama;
        this.Malzemeler = Malzemeler;
        this.ResimYolu = ResimYolu;
    }

    public long getId() {return id;}

    public void setId(long id) {this.id = id;}

    public String getBaslik() {
        return Baslik;
    }

    public void setBaslik(String baslik) {this.Baslik = baslik;}

    public int getKacKisilik() {
        return KacKisilik;
    }

    public void setKacKisilik(int kacKisilik) {this.KacKisilik = kacKisilik;}

    public int getPisirmeSuresi() {
        return PisirmeSuresi;
    }

    public void setPisirmeSuresi(int pisirmeSuresi) {this.PisirmeSuresi = pisirmeSuresi;}

    public String getAciklama() {
        return Aciklama;
    }

    public void setAciklama(String aciklama) {this.Aciklama = aciklama;}

    public String getMalzemeler() {
        return Malzemeler;
    }

    public void setMalzemeler(String malzemeler) {this.Malzemeler = malzemeler;}

    public String getResimYolu() {
        return ResimYolu;
    }

    public void setResimYolu(String resimYolu) {this.ResimYolu = resimYolu;}
}
