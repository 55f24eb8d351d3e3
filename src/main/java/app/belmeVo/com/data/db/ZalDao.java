/*
 * Room queries over the seven tables. While observed, LiveData results rerun and post again
 * whenever a table they read changes. Plain List and object results run at once on the caller's
 * thread. Several channel queries exist in both forms. Favourites are matched with favorite = 1
 * because Room stores a boolean as 0 or 1.
 */
package app.belmeVo.com.data.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.belmeVo.com.data.model.liveCategories.LiveCategoryModel;
import app.belmeVo.com.data.model.liveChannels.ChannelModel;
import app.belmeVo.com.data.model.movies.MoviesModel;
import app.belmeVo.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.belmeVo.com.data.model.series.Episodes.EpisodeModel;
import app.belmeVo.com.data.model.series.SeriesModel;
import app.belmeVo.com.data.model.seriesCategory.SeriesCategoriesModel;

import java.util.List;

@Dao
public interface ZalDao {
    @Query("SELECT * FROM LiveCategoryModel")
    LiveData<List<LiveCategoryModel>> getAllCategories();

    /**
     * While observed, this reruns on every ChannelModel write, favourite updates included.
     */
    @Query("SELECT * FROM ChannelModel")
    LiveData<List<ChannelModel>> getAllChannels();

    @Query("SELECT * FROM ChannelModel WHERE favorite = 1")
    LiveData<List<ChannelModel>> getFavoritosChannels();

    @Query("SELECT * FROM ChannelModel WHERE category_id = :categoryId")
    LiveData<List<ChannelModel>> getChannelsByCategoryId(String categoryId);

    /**
     * Returns the same rows as getAllChannels, but synchronously.
     */
    @Query("SELECT * FROM ChannelModel")
    List<ChannelModel> getAllChannelsForChannelNumberSearch();

    @Query("SELECT * FROM ChannelModel WHERE favorite = 1")
    List<ChannelModel> getFavoritosList();

    @Query("SELECT * FROM ChannelModel WHERE category_id = :categoryId")
    List<ChannelModel> getListChannelsByCategoryId(String categoryId);

    /**
     * num is not a key, so LIMIT 1 returns a single match when several channels share a number,
     * and null when none does.
     */
    @Query("SELECT * FROM ChannelModel WHERE num = :num LIMIT 1")
    ChannelModel getChannelsForChannelNumberSearch(int num);

    /**
     * stream_id is the primary key, so this returns at most one row, or null when it is absent.
     */
    @Query("SELECT * FROM ChannelModel WHERE stream_id = :streamId")
    ChannelModel getChannelById(int streamId);

    /**
     * Matches the row by primary key and writes every column from the object. A key with no row
     * changes nothing.
     */
    @Update
    void updateChannel(ChannelModel channel);

    @Query("SELECT * FROM MoviesCategoriesModel")
    LiveData<List<MoviesCategoriesModel>> getAllMoviesCategories();

    @Query("SELECT * FROM MoviesModel WHERE favorite = 1")
    List<MoviesModel> getFavoritosMovies();

    @Query("SELECT * FROM MoviesModel WHERE category_id = :categoryId")
    List<MoviesModel> getListMoviesByCategoryId(String categoryId);

    @Query("SELECT * FROM MoviesModel")
    List<MoviesModel> getAllMovies();

    @Query("SELECT * FROM MoviesModel WHERE stream_id = :streamId")
    MoviesModel getMovieById(int streamId);

    @Update
    void updateMovie(MoviesModel movie);

    @Query("SELECT * FROM SeriesCategoriesModel")
    LiveData<List<SeriesCategoriesModel>> getAllSeriesCategories();

    @Query("SELECT * FROM SeriesModel WHERE favorite = 1")
    List<SeriesModel> getFavoritosSeries();

    @Query("SELECT * FROM SeriesModel WHERE category_id = :categoryId")
    List<SeriesModel> getListSeriesByCategoryId(String categoryId);

    @Query("SELECT * FROM SeriesModel")
    List<SeriesModel> getAllSeries();

    @Query("SELECT * FROM SeriesModel WHERE series_id = :seriesId")
    SeriesModel getSeriesById(int seriesId);

    @Update
    void updateSeries(SeriesModel series);

    /**
     * REPLACE deletes any row with the same id and inserts the new one, so refetched episodes
     * overwrite the old rows instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertEpisodes(List<EpisodeModel> episodes);

    /**
     * Filters on season alone, with no series condition, and sorts ascending by episode_num.
     */
    @Query("SELECT * FROM EpisodeModel WHERE season = :season ORDER BY episode_num")
    LiveData<List<EpisodeModel>> getEpisodesBySeason(int season);
}
