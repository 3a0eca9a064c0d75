/*
 * Holds one saved result as four strings, set once through the constructor and never changed
 * afterwards; the getters hand the stored values back as given.
 */
package pl.com.raldevex.XIXwiek;

/**
 * One row of the results list: its number, the stored OBSZAR text, the score and the level.
 */
public class WynikiDataProvider {

    private String id_res;
    private String obszar_res;
    private String poprawne_res;
    private String data_res;

    /**
     * Takes the values in field order and stores them without checks, null included.
     */
    public WynikiDataProvider(String id_res, String obszar_res, String poprawne_res, String data_res) {
        this.id_res = id_res;
        this.obszar_res = obszar_res;
        this.poprawne_res = poprawne_res;
        this.data_res = data_res;
    }

    public String getId_res() {
        return id_res;
    }

    public String getObszar_res() {
        return obszar_res;
    }

    public String getPoprawne_res() {
        return poprawne_res;
    }
}
