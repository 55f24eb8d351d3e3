/*
 * Retrofit interface for the remote service, plus its one shared client, which decodes JSON with
 * Gson. Every method takes its endpoint through @Url: an absolute URL replaces the base, and a
 * relative one resolves against it. @Query arguments are appended to the URL, and Retrofit leaves
 * out any whose value is null.
 */
package app.belmeVo.com.data.remote;

import app.belmeVo.com.data.model.guide.ChannelGuide;
import app.belmeVo.com.data.model.guide.Epg;
import app.belmeVo.com.data.model.liveChannels.RecordResponse;
import app.belmeVo.com.data.model.login.LoginResponse;
import app.belmeVo.com.data.model.login.MacResponse;
import app.belmeVo.com.data.model.recordedChannel.RecordedChannel;
import app.belmeVo.com.data.model.series.Episodes.EpisodeModel;
import app.belmeVo.com.data.model.seriesInfo.SeriesInfo;
import app.belmeVo.com.data.model.vodInfo.VodInfo;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ZalApi {
    /**
     * Built once, when the interface is first loaded. Retrofit's builder rejects a base URL that
     * does not end in a slash.
     */
    ZalApi API = new Retrofit.Builder().baseUrl("http://stream.example/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(ZalApi.class);

    /**
     * With only the Gson converter, the String body is sent as a JSON string, quotes included.
     */
    @POST
    Call<MacResponse> generateMac(@Url String url, @Body String body);

    /**
     * Activation-code sign-in, e.g. code "123456" adds active=123456 to the query along with the
     * uid, mac and app parameters.
     */
    @GET
    Call<LoginResponse> login(@Url String url, @Query("active") String code, @Query("uid") String uid,
                              @Query("mac") String macAddress, @Query("app") String app);

    /**
     * Credential sign-in, told apart from the other login by its parameter count.
     */
    @GET
    Call<LoginResponse> login(@Url String url, @Query("username") String userName, @Query("password") String password);

    @GET
    Call<RecordResponse> record(@Url String link);

    @GET
    Call<ResponseBody> download(@Url String link);

    @GET
    Call<Epg> epg(@Url String url, @Query("username") String userName, @Query("password") String password,
                  @Query("action") String action, @Query("stream_id") String streamId);

    @GET
    Call<List<ChannelGuide>> guide(@Url String url, @Query("username") String userName,
                                   @Query("password") String password, @Query("channel") String channelId);

    @GET
    Call<VodInfo> vodInfo(@Url String url, @Query("username") String userName, @Query("password") String password,
                          @Query("action") String action, @Query("vod_id") String vodId);

    @GET
    Call<SeriesInfo> seriesInfo(@Url String url, @Query("username") String userName, @Query("password") String password,
                                @Query("action") String action, @Query("series_id") String seriesId);

    @GET
    Call<List<EpisodeModel>> episodes(@Url String url, @Query("username") String userName, @Query("password") String password,
                                      @Query("cat_id") String catId, @Query("ser_id") String serId);

    @GET
    Call<List<RecordedChannel>> recorded(@Url String url);
}
