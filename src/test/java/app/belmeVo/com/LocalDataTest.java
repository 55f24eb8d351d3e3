/*
 * Robolectric tests for the ViewModels' database work. Before each test, rows are written with raw
 * SQL through Room's open helper, skipping the DAO, and three new ViewModels are made. Each test
 * then calls ViewModel methods and checks row counts, ids and names. LiveData results are read
 * through Await because Room runs those queries off the main thread, while list results come back
 * at once.
 */
package app.belmeVo.com;

import static org.junit.Assert.*;

import app.belmeVo.com.ui.LiveViewModel;
import app.belmeVo.com.ui.MoviesViewModel;
import app.belmeVo.com.ui.SeriesViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The database jobs on rows put in: of each kind, item 1 in category "5" and item 2 in category "6". */
@RunWith(RobolectricTestRunner.class)
public class LocalDataTest {
    /**
     * Values shared by the movies and series inserts, four per row in column order, e.g. 1, "One",
     * "5", 0 is id 1, named One, in category 5, not a favourite.
     */
    private static final Object[] ROWS = {1, "One", "5", 0, 2, "Two", "6", 0};
    private LiveViewModel live;
    private MoviesViewModel movies;
    private SeriesViewModel series;

    @Before
    public void putRows() {
        // These are positional inserts, so the values must follow the table's column order: id
        // first, then name.
        for (String table : new String[]{"LiveCategoryModel", "MoviesCategoriesModel", "SeriesCategoriesModel"}) {
            sql("INSERT INTO " + table + " VALUES (?, ?)", "5", "News");
        }
        // Channel numbers 101 and 102 give the number-search test its targets.
        sql("INSERT INTO ChannelModel (stream_id, num, name, category_id, favorite) VALUES (?, ?, ?, ?, ?), (?, ?, ?, ?, ?)",
                1, 101, "One", "5", 0, 2, 102, "Two", "6", 0);
        sql("INSERT INTO MoviesModel (stream_id, name, category_id, favorite) VALUES (?, ?, ?, ?), (?, ?, ?, ?)", ROWS);
        sql("INSERT INTO SeriesModel (series_id, name, category_id, favorite) VALUES (?, ?, ?, ?), (?, ?, ?, ?)", ROWS);
        live = new LiveViewModel();
        movies = new MoviesViewModel();
        series = new SeriesViewModel();
    }

    private static void sql(String sql, Object... args) {
        // Raw SQL takes booleans as 0 or 1, the form Room stores them in.
        ZalApp.getDb().getOpenHelper().getWritableDatabase().execSQL(sql, args);
    }

    @Test
    public void liveCategories() throws Exception {
        assertEquals("News", Await.value(live.getCategoryLiveData()).get(0).category_name);
    }

    @Test
    public void channelsByCategoryAndFavourites() throws Exception {
        // Category "-2" selects every channel, so both rows come back, while "6" holds only
        // channel 2.
        live.getChannelsByCategoryId("-2");
        assertEquals(2, Await.value(live.getChannelsLiveData()).size());
        assertEquals(2, live.getListChannelsByCategoryId("6").get(0).stream_id);
        assertEquals(1, live.getListChannelsByCategoryId("6").size());
        // An unknown category yields an empty list, not null.
        assertTrue(live.getListChannelsByCategoryId("99").isEmpty());
        // Favouriting channel 2 puts it alone in category "-1", the favourites list, and removing
        // it empties that list again.
        live.AddChannelTofavoritos(live.getChannelById(2));
        assertEquals(2, live.getListChannelsByCategoryId("-1").get(0).stream_id);
        assertEquals(1, live.getListChannelsByCategoryId("-1").size());
        live.RemoveChannelFromfavoritos(live.getChannelById(2));
        assertTrue(live.getListChannelsByCategoryId("-1").isEmpty());
    }

    @Test
    public void channelByIdAndNumber() {
        assertEquals("One", live.getChannelById(1).name);
        // Number 102 was inserted with stream_id 2.
        assertEquals(2, live.getChannelsForChannelNumberSearch(102).stream_id);
        assertEquals(2, live.getAllChannelsForChannelNumberSearch().size());
    }

    @Test
    public void clearEmptiesTheDatabase() {
        // One clear empties the channel, movie and series tables alike.
        live.clear();
        assertTrue(live.getAllChannelsForChannelNumberSearch().isEmpty());
        assertTrue(movies.getAllMovies().isEmpty());
        assertTrue(series.getAllSeries().isEmpty());
    }

    @Test
    public void moviesAndFavourites() throws Exception {
        // Each category table got the same "5", "News" row.
        assertEquals("News", Await.value(movies.getMoviesCategoryLiveData()).get(0).category_name);
        assertEquals(1, movies.getListMoviesByCategoryId("5").size());
        assertEquals(2, movies.getAllMovies().size());
        // Same favourite round trip as for channels, keyed by stream_id.
        movies.AddMovieTofavoritos(movies.getMovieById(2));
        assertEquals(2, movies.getListMoviesByCategoryId("-1").get(0).stream_id);
        assertEquals(1, movies.getListMoviesByCategoryId("-1").size());
        movies.RemoveMovieFromfavoritos(movies.getMovieById(2));
        assertTrue(movies.getListMoviesByCategoryId("-1").isEmpty());
    }

    @Test
    public void seriesAndFavourites() throws Exception {
        assertEquals("News", Await.value(series.getSeriesCategoryLiveData()).get(0).category_name);
        assertEquals(1, series.getListSeriesByCategoryId("5").size());
        assertEquals(2, series.getAllSeries().size());
        series.AddSeriesTofavoritos(series.getSeriesById(2));
        assertEquals(2, series.getListSeriesByCategoryId("-1").get(0).series_id);
        assertEquals(1, series.getListSeriesByCategoryId("-1").size());
        series.RemoveSeriesFromfavoritos(series.getSeriesById(2));
        assertTrue(series.getListSeriesByCategoryId("-1").isEmpty());
    }
}
