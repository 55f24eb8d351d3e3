/*
 * One shared instance for movie work. It fetches a movie's details through the API as a LiveData
 * Resource, and it sets or clears a movie's favourite flag, writing the whole row back by
 * stream_id.
 */
package app.belmeVo.com.data;

import androidx.lifecycle.LiveData;

import app.belmeVo.com.ZalApp;
import app.belmeVo.com.data.model.Resource;
import app.belmeVo.com.data.model.movies.MoviesModel;
import app.belmeVo.com.data.model.vodInfo.VodInfo;
import app.belmeVo.com.data.remote.ResourceCallback;
import app.belmeVo.com.data.remote.ZalApi;

public class MoviesRepository {
    private static final MoviesRepository INSTANCE = new MoviesRepository();

    public static MoviesRepository getInstance() {
        return INSTANCE;
    }

    public LiveData<Resource<VodInfo>> getVodInfoLiveData(String url, String userName, String password, String action, String vodId) {
        return new ResourceCallback<VodInfo>().enqueue(ZalApi.API.vodInfo(url, userName, password, action, vodId));
    }

    /**
     * Changes the passed object in place before the update, so any caller holding it sees the new
     * flag.
     */
    public void AddMovieTofavoritos(MoviesModel movie) {
        movie.favorite = true;
        ZalApp.getDb().getDao().updateMovie(movie);
    }

    public void RemoveMovieFromfavoritos(MoviesModel movie) {
        movie.favorite = false;
        ZalApp.getDb().getDao().updateMovie(movie);
    }
}
