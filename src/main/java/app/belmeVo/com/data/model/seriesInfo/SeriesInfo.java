/*
 * Gson model of series details: an info object holding name and plot.
 */
package app.belmeVo.com.data.model.seriesInfo;

public class SeriesInfo {
    public Info info;

    public static class Info {
        public String name;
        public String plot;
    }
}
