/*
 * One shared instance for live-channel work, both network and local. Each network method builds a
 * Retrofit call from ZalApi.API, hands it to a new ResourceCallback and returns that callback's
 * LiveData, which later receives one Resource. Sign-in calls go through LoginCallback, whose
 * success hook stores the account. Local methods call the DAO directly on the caller's thread.
 */
package app.belmeVo.com.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.belmeVo.com.ZalApp;
import app.belmeVo.com.data.model.Resource;
import app.belmeVo.com.data.model.guide.ChannelGuide;
import app.belmeVo.com.data.model.guide.Epg;
import app.belmeVo.com.data.model.liveChannels.ChannelModel;
import app.belmeVo.com.data.model.liveChannels.RecordResponse;
import app.belmeVo.com.data.model.login.LoginResponse;
import app.belmeVo.com.data.model.login.MacResponse;
import app.belmeVo.com.data.remote.ResourceCallback;
import app.belmeVo.com.data.remote.ZalApi;

import java.util.List;

import okhttp3.ResponseBody;

public class LiveZalRepository {
    private static final LiveZalRepository INSTANCE = new LiveZalRepository();

    public static LiveZalRepository getInstance() {
        return INSTANCE;
    }

    /** A good sign-in saves the account. */
    private static class LoginCallback extends ResourceCallback<LoginResponse> {
        @Override
        protected void onSuccess(LoginResponse response) {
            ZalApp.getPreferencesHelper().saveAccount(response.user_info.username, response.user_info.password,
                    "http://" + response.server_info.url + ":" + response.server_info.port);
        }
    }

    public LiveData<Resource<MacResponse>> generateMacLiveData(String url, String body) {
        return new ResourceCallback<MacResponse>().enqueue(ZalApi.API.generateMac(url, body));
    }

    public LiveData<Resource<LoginResponse>> getLoginLiveData(String url, String code, String uid, String macAddress, String app) {
        // Activation-code sign-in. It shares LoginCallback with the username form, so a success
        // from either one overwrites the stored account.
        return new LoginCallback().enqueue(ZalApi.API.login(url, code, uid, macAddress, app));
    }

    public LiveData<Resource<LoginResponse>> getLoginUserLiveData(String url, String userName, String password) {
        return new LoginCallback().enqueue(ZalApi.API.login(url, userName, password));
    }

    public LiveData<Resource<RecordResponse>> getRecordLiveData(String link) {
        return new ResourceCallback<RecordResponse>().enqueue(ZalApi.API.record(link));
    }

    public LiveData<ResponseBody> getDownloadLiveData(String link) {
        // Maps each Resource to its body alone, so an error arrives as a null value.
        return Transformations.map(new ResourceCallback<ResponseBody>().enqueue(ZalApi.API.download(link)), resource -> resource.data);
    }

    public LiveData<Resource<Epg>> getChannelInfoLiveData(String url, String userName, String password, String action, String streamId) {
        return new ResourceCallback<Epg>().enqueue(ZalApi.API.epg(url, userName, password, action, streamId));
    }

    public LiveData<Resource<List<ChannelGuide>>> getTvGuide(String url, String userName, String password, String channelId) {
        return new ResourceCallback<List<ChannelGuide>>().enqueue(ZalApi.API.guide(url, userName, password, channelId));
    }

    public ChannelModel getChannelById(int channelId) {
        // Looks up the row by its stream_id primary key and returns null when no row matches.
        return ZalApp.getDb().getDao().getChannelById(channelId);
    }

    public List<ChannelModel> getAllChannelsForChannelNumberSearch() {
        return ZalApp.getDb().getDao().getAllChannelsForChannelNumberSearch();
    }

    public void AddChannelTofavoritos(ChannelModel channel) {
        // The flag also changes on the caller's object. The update finds the row by stream_id and
        // rewrites all of its columns from this object.
        channel.favorite = true;
        ZalApp.getDb().getDao().updateChannel(channel);
    }

    public void RemoveChannelFromfavoritos(ChannelModel channel) {
        channel.favorite = false;
        ZalApp.getDb().getDao().updateChannel(channel);
    }

    public void clearDB() {
        ZalApp.getDb().clearAllTables();
    }
}
