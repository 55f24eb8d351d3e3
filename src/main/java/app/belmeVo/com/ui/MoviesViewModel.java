/*
 * Serves movie categories, movie lists, single movies and favourites from ZalDB, and fetches
 * details for one VOD item through MoviesRepository. Lists and lookups go straight to the DAO; the
 * detail request goes through a trigger that switchMap turns into a repository call, so the UI
 * observes getVodInfoLiveData and then calls setVodInfoTrigger with an id.
 */
package app.belmeVo.com.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.belmeVo.com.ZalApp;
import app.belmeVo.com.data.MoviesRepository;
import app.belmeVo.com.data.db.ZalDB;
import app.belmeVo.com.data.model.Resource;
import app.belmeVo.com.data.model.movies.MoviesModel;
import app.belmeVo.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.belmeVo.com.data.model.vodInfo.VodInfo;
import app.belmeVo.com.data.sharedPreference.PreferencesHelper;

import java.util.List;

public class MoviesViewModel extends ViewModel {
    private PreferencesHelper helper;
    private ZalDB db;
    private MoviesRepository repository;
    private String userName;
    private String password;
    /**
     * Holds only the path until the constructor prefixes the stored server URL; if either
     * credential is missing, no prefix is added.
     */
    private String BASE_URL = "/player_api.php";
    public MoviesViewModel() {
        helper = ZalApp.getPreferencesHelper();
        db = ZalApp.getDb();
        repository = MoviesRepository.getInstance();
        if (helper.getUserName()!=null && helper.getPassword()!=null){
            userName = helper.getUserName();
            password = helper.getPassword();
            BASE_URL = helper.getUrl()+BASE_URL;
        }
    }

    private MutableLiveData<String> VodInfoTrigger = new MutableLiveData<>();
    /**
     * Initialized before the constructor body runs despite its position, yet BASE_URL and the
     * credentials are read only when a vod id arrives, so they carry the constructor's values.
     */
    private LiveData<Resource<VodInfo>> VodInfoLiveData =
            Transformations.switchMap(VodInfoTrigger,
                    input -> repository.getVodInfoLiveData(BASE_URL,userName,password,"get_vod_info",input));

    public LiveData<List<MoviesCategoriesModel>> getMoviesCategoryLiveData() {
        return db.getDao().getAllMoviesCategories();
    }
    public List<MoviesModel> getListMoviesByCategoryId (String categoryId){
        // "-1" selects favourites; with no "-2" case here, "-2" is queried as an ordinary category
        // id.
        switch (categoryId){
            case "-1" : return db.getDao().getFavoritosMovies();
            default: return db.getDao().getListMoviesByCategoryId(categoryId);

        }
    }

    public void setVodInfoTrigger(String vodId) {
        VodInfoTrigger.setValue(vodId);
    }

    public void AddMovieTofavoritos(MoviesModel movie){
        repository.AddMovieTofavoritos(movie);
    }
    public void RemoveMovieFromfavoritos(MoviesModel movie){
        repository.RemoveMovieFromfavoritos(movie);
    }

    public List<MoviesModel> getAllMovies(){
        return db.getDao().getAllMovies();
    }

    public MoviesModel getMovieById(int streamId){
        return db.getDao().getMovieById(streamId);
    }

    public LiveData<Resource<VodInfo>> getVodInfoLiveData() {
        return VodInfoLiveData;
    }
}
