/*
 * Room database over the seven entity tables for live, movie and series data. It is at schema
 * version 1, exports no schema, and is reached through a single DAO.
 */
package app.belmeVo.com.data.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.belmeVo.com.data.model.liveCategories.LiveCategoryModel;
import app.belmeVo.com.data.model.liveChannels.ChannelModel;
import app.belmeVo.com.data.model.movies.MoviesModel;
import app.belmeVo.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.belmeVo.com.data.model.series.Episodes.EpisodeModel;
import app.belmeVo.com.data.model.series.SeriesModel;
import app.belmeVo.com.data.model.seriesCategory.SeriesCategoriesModel;

/**
 * If any entity's columns change without a raise in version, Room fails when it opens an existing
 * database.
 */
@Database(entities = {LiveCategoryModel.class, ChannelModel.class, MoviesCategoriesModel.class, MoviesModel.class,
        SeriesCategoriesModel.class, SeriesModel.class, EpisodeModel.class}, version = 1, exportSchema = false)
public abstract class ZalDB extends RoomDatabase {
    public abstract ZalDao getDao();
}
