/*
 * Exposes live TV, login, recording, download, programme guide and favourites operations to the UI
 * as LiveData streams backed by LiveZalRepository and the local ZalDB. Each network request
 * follows one pattern: a caller pushes an input into a private MutableLiveData trigger, and
 * Transformations.switchMap turns each new value into a fresh repository LiveData, dropping the
 * previous source. A screen observes the matching getter and calls the trigger method; until the
 * result stream has an active observer, switchMap does not start the request. Credentials come
 * from PreferencesHelper in the constructor, while the stored base URL is read each time an info
 * trigger fires.
 */
package app.belmeVo.com.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.belmeVo.com.ZalApp;
import app.belmeVo.com.data.LiveZalRepository;
import app.belmeVo.com.data.db.ZalDB;
import app.belmeVo.com.data.model.Resource;
import app.belmeVo.com.data.model.guide.ChannelGuide;
import app.belmeVo.com.data.model.guide.Epg;
import app.belmeVo.com.data.model.liveCategories.LiveCategoryModel;
import app.belmeVo.com.data.model.liveChannels.ChannelModel;
import app.belmeVo.com.data.model.liveChannels.RecordResponse;
import app.belmeVo.com.data.model.login.LoginBody;
import app.belmeVo.com.data.model.login.LoginResponse;
import app.belmeVo.com.data.model.login.MacResponse;
import app.belmeVo.com.data.sharedPreference.PreferencesHelper;

import java.util.List;

import okhttp3.ResponseBody;

public class LiveViewModel extends ViewModel {
    private PreferencesHelper helper;
    private LiveZalRepository repository;
    private ZalDB db;
    private String ACTIVE_CODE_URL = "http://code.provider.example/panel/activecode2.php";
    private String PLAYER_API_URL = "http://stream.example:80/ott/player_api.php";
    /**
     * Both stay null when either stored credential is missing at construction, and the info, short
     * info and guide requests then pass those nulls to the repository.
     */
    private String userName;
    private String password;
    private MutableLiveData<String> macTrigger = new MutableLiveData<>();
    /**
     * The lambda reads repository only when a trigger fires, after the constructor has assigned
     * it, even though field initializers run before the constructor body. A later getMac call
     * replaces the earlier result stream.
     */
    private LiveData<Resource<MacResponse>> macLiveData = Transformations.switchMap(macTrigger, input ->
            repository.generateMacLiveData("http://tools.provider.example/genmac.php",input));

    private MutableLiveData<LoginBody> loginTrigger = new MutableLiveData<>();
    /**
     * Activation login: sends the active code, uid, MAC address and app taken from the LoginBody
     * to the activation URL.
     */
    private LiveData<Resource<LoginResponse>> loginLiveData = Transformations.switchMap(loginTrigger, input ->
            repository.getLoginLiveData(ACTIVE_CODE_URL,input.getActiveCode(),input.getUid(),
                    input.getMacAddress(),input.getApp()));
    private MutableLiveData<LoginBody> loginUserTrigger = new MutableLiveData<>();
    /**
     * Username and password login, fed by login(String, String) and kept apart from activation
     * login so each has its own result stream.
     */
    private LiveData<Resource<LoginResponse>> loginUserLiveData = Transformations.switchMap(loginUserTrigger, input ->
            repository.getLoginUserLiveData("http://stream.example:80/player_api.php?",input.getUsername(),
                    input.getPassword()));

    private MutableLiveData<String> channelsTrigger = new MutableLiveData<>();
    /**
     * The pushed category id decides which Room query is observed; see getChannelsLiveData(String)
     * for the special ids.
     */
    private LiveData<List<ChannelModel>> channelsLiveData = Transformations.switchMap(channelsTrigger, input ->
            getChannelsLiveData(input));

    private MutableLiveData<String> recordTrigger = new MutableLiveData<>();
    private LiveData<Resource<RecordResponse>> recordLiveData = Transformations.switchMap(recordTrigger, input ->
            repository.getRecordLiveData(input));

    private MutableLiveData<String> downloadTrigger = new MutableLiveData<>();
    private LiveData<ResponseBody> downloadLiveData = Transformations.switchMap(downloadTrigger, input ->
            repository.getDownloadLiveData(input));

    private MutableLiveData<String> infoTrigger = new MutableLiveData<>();
    /**
     * helper.getUrl() is read when an id arrives, so a base URL saved after construction is used,
     * but userName and password keep the values set in the constructor.
     */
    private LiveData<Resource<Epg>> infoLiveData = Transformations.switchMap(infoTrigger, input ->
            repository.getChannelInfoLiveData(helper.getUrl()+"/player_api.php?",userName,password,"get_simple_data_table",input));

    private MutableLiveData<String> infoShortTrigger = new MutableLiveData<>();
    /**
     * Same request as infoLiveData with the get_short_epg action; the separate trigger lets both
     * be observed without one replacing the other.
     */
    private LiveData<Resource<Epg>> infoShortLiveData = Transformations.switchMap(infoShortTrigger, input ->
            repository.getChannelInfoLiveData(helper.getUrl()+"/player_api.php?",userName,password,"get_short_epg",input));
    private MutableLiveData<String> guideTrigger = new MutableLiveData<>();
    private LiveData<Resource<List<ChannelGuide>>> guideLiveData = Transformations.switchMap(guideTrigger, input ->
            repository.getTvGuide("http://stream.example:80/ott/recordedshift.php",userName,password,input));

    public LiveViewModel() {
        helper = ZalApp.getPreferencesHelper();
        repository = LiveZalRepository.getInstance();
        db = ZalApp.getDb();
        // Both values must be present; if either is null, neither field is set.
        if (helper.getUserName()!=null && helper.getPassword()!=null){
            userName = helper.getUserName();
            password = helper.getPassword();
        }
    }

    public void getMac(String body){
        // LiveData requires setValue on the main thread, so this and the other trigger methods
        // must be called from it.
        macTrigger.setValue(body);
    }

    public LiveData<Resource<MacResponse>> getMacLiveData() {
        return macLiveData;
    }

    public void login(LoginBody body){
        loginTrigger.setValue(body);
    }

    /**
     * Returns the same stream as getLoginLiveData, so observers of either getter see every
     * activation result.
     */
    public LiveData<Resource<LoginResponse>> getLoginMACLiveData() {
        return loginLiveData;
    }

    public void login(String userName , String password) {
        loginUserTrigger.setValue(new LoginBody(userName,password));
    }
    public LiveData<Resource<LoginResponse>> getLoginUserLiveData() {
        return loginUserLiveData;
    }

    public void record(String link){recordTrigger.setValue(link); }
    public void startDownload(String link){downloadTrigger.setValue(link); }

    /**
     * Unlike the other request streams, this one is not wrapped in Resource, so observers receive
     * the raw ResponseBody.
     */
    public LiveData<ResponseBody> getstartrDownRcordLiveData() {
        return downloadLiveData;
    }

    public LiveData<Resource<RecordResponse>> getRcordLiveData() {
        return recordLiveData;
    }

    public LiveData<Resource<LoginResponse>> getLoginLiveData() {
        return loginLiveData;
    }

    public LiveData<List<LiveCategoryModel>> getCategoryLiveData() {
        // Returned straight from the DAO and not tied to any trigger.
        return db.getDao().getAllCategories();
    }

    private LiveData<List<ChannelModel>> getChannelsLiveData(String categoryId) {
      // "-2" selects every channel, "-1" the favourites, and any other value is used as a real
      // category id; for example "-1" observes getFavoritosChannels(). A null id throws
      // NullPointerException, because a switch on a String dereferences it.
      switch (categoryId){
            case "-2" : return db.getDao().getAllChannels();
            case "-1" : return db.getDao().getFavoritosChannels();
          default: return db.getDao().getChannelsByCategoryId(categoryId);
      }
    }

    /**
     * Uses the same special ids as getChannelsLiveData(String) but returns a plain list at call
     * time instead of a stream that follows later changes.
     */
    public List<ChannelModel> getListChannelsByCategoryId (String categoryId){
        switch (categoryId){
            case "-2" : return db.getDao().getAllChannelsForChannelNumberSearch();
            case "-1" : return db.getDao().getFavoritosList();
            default: return db.getDao().getListChannelsByCategoryId(categoryId);
        }
    }
    public ChannelModel getChannelById(int channelId){
        return repository.getChannelById(channelId);
    }

    public LiveData<List<ChannelModel>> getChannelsLiveData() {
        return channelsLiveData;
    }

    /**
     * Each call makes switchMap swap channelsLiveData to a new DAO query for that id.
     */
    public void getChannelsByCategoryId(String categoryId) {
        channelsTrigger.setValue(categoryId);
    }

    public List<ChannelModel> getAllChannelsForChannelNumberSearch() {
        return repository.getAllChannelsForChannelNumberSearch();
    }
    public void AddChannelTofavoritos(ChannelModel channel){
        repository.AddChannelTofavoritos(channel);
    }
    public void RemoveChannelFromfavoritos(ChannelModel channel){
        repository.RemoveChannelFromfavoritos(channel);
    }

    public void clear(){
        repository.clearDB();
    }

    public void getChannelInfo(String id){
        infoTrigger.setValue(id);
    }

    public LiveData<Resource<Epg>> getChannelInfoLiveData() {
        return infoLiveData;
    }
    public void getChannelShortInfo(String id){
        infoShortTrigger.setValue(id);
    }
    public LiveData<Resource<Epg>> getChannelShortInfoLiveData() {
        return infoShortLiveData;
    }

    public ChannelModel getChannelsForChannelNumberSearch(int num){
        return db.getDao().getChannelsForChannelNumberSearch(num);
    }
    public void getChannelsGuide(String channelId){
        guideTrigger.setValue(channelId);
    }
    public LiveData<Resource<List<ChannelGuide>>> getChannelsGuideLiveData() {
        return guideLiveData;
    }
}
