/*
 * Gson model of an EPG answer: a list of listings, each with title, start and end strings.
 */
package app.belmeVo.com.data.model.guide;

import java.util.List;

public class Epg {
    public List<Listing> epg_listings;

    public static class Listing {
        public String title;
        public String start;
        public String end;
    }
}
