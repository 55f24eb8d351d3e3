/*
 * Gson model of movie details: an info object holding name and plot.
 */
package app.belmeVo.com.data.model.vodInfo;

public class VodInfo {
    public Info info;

    public static class Info {
        public String name;
        public String plot;
    }
}
