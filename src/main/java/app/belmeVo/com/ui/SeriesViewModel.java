/*
 * Serves series categories, lists, favourites and episode data, mixing direct ZalDB queries with
 * network requests through SeriesRepository. Each network request, and the per-season episode
 * query, uses the same shape: a public method pushes a value into a private trigger, and
 * Transformations.switchMap replaces the observed source with a new repository or DAO LiveData.
 * Credentials and the base URL are read from PreferencesHelper once, in the constructor, so later
 * requests use the values stored at that moment. Because switchMap runs only with an active
 * observer, a screen should observe a result getter before relying on its trigger.
 */
package app.belmeVo.com.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.belmeVo.com.ZalApp;
import app.belmeVo.com.data.SeriesRepository;
import app.belmeVo.com.data.db.ZalDB;
import app.belmeVo.com.data.model.Resource;
import app.belmeVo.com.data.model.recordedChannel.RecordedChannel;
import app.belmeVo.com.data.model.series.Episodes.EpisodeModel;
import app.belmeVo.com.data.model.series.Episodes.EpisodesBody;
import app.belmeVo.com.data.model.series.SeriesModel;
import app.belmeVo.com.data.model.seriesCategory.SeriesCategoriesModel;
import app.belmeVo.com.data.model.seriesInfo.SeriesInfo;
import app.belmeVo.com.data.sharedPreference.PreferencesHelper;

import java.util.List;

public class SeriesViewModel extends ViewModel {
    private PreferencesHelper helper;
    private ZalDB db;
    private SeriesRepository repository;
    private String BASE_URL = "/player_api.php";
    private Integer season = 1;
    private String userName;
    private String password;

    public SeriesViewModel() {
        helper = ZalApp.getPreferencesHelper();
        db = ZalApp.getDb();
        repository = SeriesRepository.getInstance();
        userName = helper.getUserName();
        password = helper.getPassword();
        // The prefix is added unconditionally, so BASE_URL becomes the stored server URL followed
        // by /player_api.php.
        BASE_URL = helper.getUrl()+BASE_URL;
    }

    private MutableLiveData<EpisodesBody > episodesTrigger = new MutableLiveData<>();
    /**
     * Every request parameter comes from the EpisodesBody, not from the fields; getSeriesEpisodes
     * fills it with a fixed series API URL and the credentials read in the constructor.
     */
    private LiveData<Resource<List<EpisodeModel>>> episodesLiveData = Transformations.switchMap(episodesTrigger, input ->
            repository.getEpisodesLiveData(input.getUrl(),input.getUserName(),input.getPassword()
            ,input.getCatId(),input.getSerId()));


    private MutableLiveData<String > recordedTrigger = new MutableLiveData<>();
    /**
     * The pushed string is ignored; each new trigger value only makes switchMap request the
     * recorded list again from the fixed URL with a trailing "?" appended.
     */
    private LiveData<Resource<List<RecordedChannel>>> recordedLiveData = Transformations.switchMap(recordedTrigger, input ->
            repository.getRecordedLiveData("http://stream.example:80/ott/recordedshift.php"+"?"));


    public void getSeriesEpisodes( String catId , String serId ){
        episodesTrigger.setValue(new EpisodesBody("http://stream.example:80/ott/apiseries.php",userName,password,catId,serId));
    }

    public LiveData<Resource<List<EpisodeModel>>> getEpisodesLiveData() {
        return episodesLiveData;
    }
     public void getRecordedChannels(){
        // Any value would do, since the transformation does not use its input; setting it on each
        // call is what reissues the request.
        recordedTrigger.setValue("df");
     }
    public LiveData<Resource<List<RecordedChannel>>> getRecordedLiveData() {
        return recordedLiveData;
    }

    public LiveData<List<SeriesCategoriesModel>> getSeriesCategoryLiveData() {
        return db.getDao().getAllSeriesCategories();
    }
    public List<SeriesModel> getListSeriesByCategoryId (String categoryId){
        // "-1" selects favourites and any other value is a category id; a null id throws
        // NullPointerException from the String switch.
        switch (categoryId){
            case "-1" : return db.getDao().getFavoritosSeries();
            default: return db.getDao().getListSeriesByCategoryId(categoryId);
        }
    }

    public void AddSeriesTofavoritos(SeriesModel Series){
        repository.AddSeriesTofavoritos(Series);
    }
    public void RemoveSeriesFromfavoritos(SeriesModel Series){
        repository.RemoveSeriesFromfavoritos(Series);
    }
    public List<SeriesModel> getAllSeries(){
        return db.getDao().getAllSeries();
    }

    public SeriesModel getSeriesById(int streamId){
        return db.getDao().getSeriesById(streamId);
    }

    /**
     * Passes only the season number to the DAO; no series id is part of the query.
     */
    private LiveData<List<EpisodeModel>> getEpisodesBySeason(Integer season){
        return db.getDao().getEpisodesBySeason(season);
    }

    private MutableLiveData<Integer> seasonNum = new MutableLiveData<>();
    /**
     * getEpisodeBySeason(n) swaps this stream to the DAO query for season n, so pushing 2 makes
     * observers follow getEpisodesBySeason(2).
     */
    private LiveData<List<EpisodeModel>> EpisodeLiveData = Transformations.switchMap(seasonNum, input -> getEpisodesBySeason(input));

   public void getEpisodeBySeason(Integer num) {
        seasonNum.setValue(num);
    }

    private MutableLiveData<String> SeriesInfoTrigger = new MutableLiveData<>();
    /**
     * Combines the constructor-built BASE_URL, the stored credentials, the get_series_info action
     * and the pushed series id.
     */
    private LiveData<Resource<SeriesInfo>> SeriesInfoLiveData =
            Transformations.switchMap(SeriesInfoTrigger,
                    input -> repository.getSeriesInfoLiveData(BASE_URL,userName,password,"get_series_info",input));

    public LiveData<List<EpisodeModel>> getEpisodeLiveData() {
        return EpisodeLiveData;
    }

    public void setSeriesInfoTrigger(String serId) {
        SeriesInfoTrigger.setValue(serId);
    }

    public LiveData<Resource<SeriesInfo>> getSeriesInfoLiveData() {
        return SeriesInfoLiveData;
    }
}
